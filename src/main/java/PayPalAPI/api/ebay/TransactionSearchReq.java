/*
 * Serializable holder that passes a TransactionSearch request to the API interface.
 */
package PayPalAPI.api.ebay;

import java.io.Serializable;

/**
 * Wrapper that carries a {@link TransactionSearchRequestType} to the TransactionSearch call of
 * the API interface.
 */
public class TransactionSearchReq implements Serializable {

	private static final long serialVersionUID = 3373367104834666434L;

	/**
	 * This stays null until setTransactionSearchRequest is called, because the constructor takes
	 * no argument.
	 */
	private TransactionSearchRequestType transactionSearchRequest;

	public TransactionSearchReq() {
	}

	public TransactionSearchRequestType getTransactionSearchRequest() {
		return transactionSearchRequest;
	}

	public void setTransactionSearchRequest(TransactionSearchRequestType transactionSearchRequest) {
		this.transactionSearchRequest = transactionSearchRequest;
	}

}
