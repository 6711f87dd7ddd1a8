/*
 * Holds one receiver's data as plain fields with no checks. MassPayRequestType reads these fields
 * when it numbers the item's output.
 */
package PayPalAPI.api.ebay;

import CoreComponentTypes.apis.ebay.BasicAmountType;

import java.io.Serializable;

/**
 * One receiver of a MassPay request: who is paid (by email address or PayPal ID, according to
 * the request's receiver type), how much, an optional unique ID and a note.
 */
public class MassPayRequestItemType implements Serializable {

	private static final long serialVersionUID = -1937466093715216290L;

	/**
	 * Email and ID are independent: each non-null one is sent, so setting both sends both.
	 */
	private String receiverEmail;
	private String receiverID;
	/**
	 * Only the value text is sent per item. The currency is taken once for the whole request, from
	 * the first item whose amount has one.
	 */
	private BasicAmountType amount;
	private String uniqueId;
	private String note;

	public MassPayRequestItemType() {
	}

	public String getReceiverEmail() {
		return receiverEmail;
	}

	public void setReceiverEmail(String receiverEmail) {
		this.receiverEmail = receiverEmail;
	}

	public String getReceiverID() {
		return receiverID;
	}

	public void setReceiverID(String receiverID) {
		this.receiverID = receiverID;
	}

	public BasicAmountType getAmount() {
		return amount;
	}

	public void setAmount(BasicAmountType amount) {
		this.amount = amount;
	}

	public String getUniqueId() {
		return uniqueId;
	}

	public void setUniqueId(String uniqueId) {
		this.uniqueId = uniqueId;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

}
