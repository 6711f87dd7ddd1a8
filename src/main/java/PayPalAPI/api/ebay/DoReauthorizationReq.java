/*
 * Keeps the DoReauthorizationRequestType passed to its constructor by reference. Without a setter
 * the wrapper cannot be pointed at another request, and the getter returns a null argument
 * unchanged.
 */
package PayPalAPI.api.ebay;

import java.io.Serializable;

/**
 * Wrapper that carries a {@link DoReauthorizationRequestType} to the DoReauthorization call of
 * the API interface.
 */
public class DoReauthorizationReq implements Serializable {

	private static final long serialVersionUID = -8907186339906318643L;

	private DoReauthorizationRequestType doReauthorizationRequest;

	public DoReauthorizationReq(DoReauthorizationRequestType doReauthorizationRequest) {
		this.doReauthorizationRequest = doReauthorizationRequest;
	}

	public DoReauthorizationRequestType getDoReauthorizationRequest() {
		return doReauthorizationRequest;
	}

}
