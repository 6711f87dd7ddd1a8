/*
 * Keeps the DoAuthorizationRequestType passed to its constructor. No setter exists, so the wrapped
 * reference is fixed once built, and a null argument is accepted and later returned by the getter.
 */
package PayPalAPI.api.ebay;

import java.io.Serializable;

/**
 * Wrapper that carries a {@link DoAuthorizationRequestType} to the DoAuthorization call of the
 * API interface.
 */
public class DoAuthorizationReq implements Serializable {

	private static final long serialVersionUID = 5695970437767621970L;

	private DoAuthorizationRequestType doAuthorizationRequest;

	public DoAuthorizationReq(DoAuthorizationRequestType doAuthorizationRequest) {
		this.doAuthorizationRequest = doAuthorizationRequest;
	}

	public DoAuthorizationRequestType getDoAuthorizationRequest() {
		return doAuthorizationRequest;
	}

}
