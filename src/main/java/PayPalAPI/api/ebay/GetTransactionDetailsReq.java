/*
 * Unlike most wrappers here, this one is built empty and filled through the setter, so the getter
 * returns null until setGetTransactionDetailsRequest has been called.
 */
package PayPalAPI.api.ebay;

import java.io.Serializable;

/**
 * Wrapper that carries a {@link GetTransactionDetailsRequestType} to the GetTransactionDetails
 * call of the API interface.
 */
public class GetTransactionDetailsReq implements Serializable {

	private static final long serialVersionUID = -1714666663652577519L;

	private GetTransactionDetailsRequestType getTransactionDetailsRequest;

	public GetTransactionDetailsReq() {
	}

	public GetTransactionDetailsRequestType getGetTransactionDetailsRequest() {
		return getTransactionDetailsRequest;
	}

	/**
	 * Calling the setter again replaces the wrapped request. It is stored by reference and not
	 * copied.
	 */
	public void setGetTransactionDetailsRequest(GetTransactionDetailsRequestType getTransactionDetailsRequest) {
		this.getTransactionDetailsRequest = getTransactionDetailsRequest;
	}

}
