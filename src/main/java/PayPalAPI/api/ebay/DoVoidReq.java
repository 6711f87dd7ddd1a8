/*
 * Keeps the DoVoidRequestType passed to its constructor by reference and returns it unchanged.
 * There is no setter, and null is accepted.
 */
package PayPalAPI.api.ebay;

import java.io.Serializable;

/**
 * Wrapper that carries a {@link DoVoidRequestType} to the DoVoid call of the API interface.
 */
public class DoVoidReq implements Serializable {

	private static final long serialVersionUID = 3707909060780768994L;

	private DoVoidRequestType doVoidRequest;

	public DoVoidReq(DoVoidRequestType doVoidRequest) {
		this.doVoidRequest = doVoidRequest;
	}

	public DoVoidRequestType getDoVoidRequest() {
		return doVoidRequest;
	}

}
