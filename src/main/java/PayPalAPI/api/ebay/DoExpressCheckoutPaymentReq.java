/*
 * Keeps the DoExpressCheckoutPaymentRequestType passed to its constructor, fixed for the wrapper's
 * life.
 */
package PayPalAPI.api.ebay;

import java.io.Serializable;

/**
 * Wrapper that carries a {@link DoExpressCheckoutPaymentRequestType} to the
 * DoExpressCheckoutPayment call of the API interface.
 */
public class DoExpressCheckoutPaymentReq implements Serializable {

	private static final long serialVersionUID = -2420110653358283955L;

	private DoExpressCheckoutPaymentRequestType doExpressCheckoutPaymentRequest;

	/**
	 * The argument is stored by reference and not copied, so changes made to that request object
	 * afterwards are seen through the getter. Null is accepted.
	 */
	public DoExpressCheckoutPaymentReq(DoExpressCheckoutPaymentRequestType doExpressCheckoutPaymentRequest) {
		this.doExpressCheckoutPaymentRequest = doExpressCheckoutPaymentRequest;
	}

	public DoExpressCheckoutPaymentRequestType getDoExpressCheckoutPaymentRequest() {
		return doExpressCheckoutPaymentRequest;
	}

}
