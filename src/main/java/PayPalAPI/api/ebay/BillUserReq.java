/*
 * Keeps the BillUserRequestType passed to its constructor by reference. With no setter it never
 * changes, and a null argument is stored as given.
 */
package PayPalAPI.api.ebay;

import java.io.Serializable;

/**
 * Wrapper that carries a {@link BillUserRequestType} to the BillUser call of the API interface.
 */
public class BillUserReq implements Serializable {

	private static final long serialVersionUID = -2996026421960620552L;

	private BillUserRequestType billUserRequest;

	public BillUserReq(BillUserRequestType billUserRequest) {
		this.billUserRequest = billUserRequest;
	}

	public BillUserRequestType getBillUserRequest() {
		return billUserRequest;
	}

}
