/*
 * Keeps the MassPayRequestType passed to its constructor by reference. There is no setter, and the
 * getter returns that same object or null.
 */
package PayPalAPI.api.ebay;

import java.io.Serializable;

/**
 * Wrapper that carries a {@link MassPayRequestType} to the MassPay call of the API interface.
 */
public class MassPayReq implements Serializable {

	private static final long serialVersionUID = 1739443552384596695L;

	private MassPayRequestType massPayRequest;

	public MassPayReq(MassPayRequestType massPayRequest) {
		this.massPayRequest = massPayRequest;
	}

	public MassPayRequestType getMassPayRequest() {
		return massPayRequest;
	}

}
