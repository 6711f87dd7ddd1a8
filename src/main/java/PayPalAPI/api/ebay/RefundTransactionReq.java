/*
 * Built empty and filled through the setter. Until setRefundTransactionRequest is called, the
 * getter returns null.
 */
package PayPalAPI.api.ebay;

import java.io.Serializable;

/**
 * Wrapper that carries a {@link RefundTransactionRequestType} to the RefundTransaction call of
 * the API interface.
 */
public class RefundTransactionReq implements Serializable {

	private static final long serialVersionUID = 4590918294016240934L;

	private RefundTransactionRequestType refundTransactionRequest;

	public RefundTransactionReq() {
	}

	public RefundTransactionRequestType getRefundTransactionRequest() {
		return refundTransactionRequest;
	}

	/**
	 * A second call replaces the wrapped request, which is held by reference and not copied.
	 */
	public void setRefundTransactionRequest(RefundTransactionRequestType refundTransactionRequest) {
		this.refundTransactionRequest = refundTransactionRequest;
	}

}
