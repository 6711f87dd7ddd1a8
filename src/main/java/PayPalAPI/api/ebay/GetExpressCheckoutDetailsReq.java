/*
 * Keeps the GetExpressCheckoutDetailsRequestType passed to its constructor. With no setter, the
 * reference is fixed once built.
 */
package PayPalAPI.api.ebay;

import java.io.Serializable;

/**
 * Wrapper that carries a {@link GetExpressCheckoutDetailsRequestType} to the
 * GetExpressCheckoutDetails call of the API interface.
 */
public class GetExpressCheckoutDetailsReq implements Serializable {

	private static final long serialVersionUID = -3610669597133284810L;

	private GetExpressCheckoutDetailsRequestType getExpressCheckoutDetailsRequest;

	/**
	 * The request is stored by reference and not copied, so a token set on it after wrapping is
	 * still what the getter returns.
	 */
	public GetExpressCheckoutDetailsReq(GetExpressCheckoutDetailsRequestType getExpressCheckoutDetailsRequest) {
		this.getExpressCheckoutDetailsRequest = getExpressCheckoutDetailsRequest;
	}

	public GetExpressCheckoutDetailsRequestType getGetExpressCheckoutDetailsRequest() {
		return getExpressCheckoutDetailsRequest;
	}

}
