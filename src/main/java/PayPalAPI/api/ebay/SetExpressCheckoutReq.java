/*
 * Wraps the SetExpressCheckout request payload so the API interface receives it as one
 * serializable argument.
 */
package PayPalAPI.api.ebay;

import java.io.Serializable;

/**
 * Wrapper that carries a {@link SetExpressCheckoutRequestType} to the SetExpressCheckout call of
 * the API interface.
 */
public class SetExpressCheckoutReq implements Serializable {

	private static final long serialVersionUID = 6723500122481604992L;

	/**
	 * This is set only by the constructor and has no setter, so it stays fixed for the life of the
	 * wrapper.
	 */
	private SetExpressCheckoutRequestType setExpressCheckoutRequest;

	public SetExpressCheckoutReq(SetExpressCheckoutRequestType setExpressCheckoutRequest) {
		this.setExpressCheckoutRequest = setExpressCheckoutRequest;
	}

	public SetExpressCheckoutRequestType getSetExpressCheckoutRequest() {
		return setExpressCheckoutRequest;
	}

}
