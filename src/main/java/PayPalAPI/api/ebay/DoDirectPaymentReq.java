/*
 * Keeps the DoDirectPaymentRequestType passed to its constructor. There is no setter, so a new
 * wrapper is needed to send a different request, and null is stored and returned unchanged.
 */
package PayPalAPI.api.ebay;

import java.io.Serializable;

/**
 * Wrapper that carries a {@link DoDirectPaymentRequestType} to the DoDirectPayment call of the
 * API interface.
 */
public class DoDirectPaymentReq implements Serializable {

	private static final long serialVersionUID = 4744398170201443340L;

	private DoDirectPaymentRequestType doDirectPaymentRequest;

	public DoDirectPaymentReq(DoDirectPaymentRequestType doDirectPaymentRequest) {
		this.doDirectPaymentRequest = doDirectPaymentRequest;
	}

	public DoDirectPaymentRequestType getDoDirectPaymentRequest() {
		return doDirectPaymentRequest;
	}

}
