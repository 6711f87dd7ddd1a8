/*
 * Holds the BAUpdateRequestType given at construction by reference. There is no setter, so that
 * reference is fixed for the wrapper's life, and it may be null.
 */
package PayPalAPI.api.ebay;

import java.io.Serializable;

/**
 * Wrapper that carries a {@link BAUpdateRequestType} to the BillAgreementUpdate call of the API
 * interface.
 */
public class BillAgreementUpdateReq implements Serializable {

	private static final long serialVersionUID = 5883642157706449701L;

	private BAUpdateRequestType bAUpdateRequest;

	public BillAgreementUpdateReq(BAUpdateRequestType bAUpdateRequest) {
		this.bAUpdateRequest = bAUpdateRequest;
	}

	public BAUpdateRequestType getBAUpdateRequest() {
		return bAUpdateRequest;
	}

}
