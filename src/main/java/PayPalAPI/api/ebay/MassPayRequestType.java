/*
 * Turns a MassPay request into the ordered name-value pairs sent to the API, starting from the
 * credential fields that AbstractRequestType supplies. The request-level subject and receiver type
 * come first, then a single currency, then one numbered group of fields per non-null item, built
 * from MassPayRequestItemType and its BasicAmountType. Callers fill the object through the setters
 * and then call getNVPFields. Nothing is validated, so missing values just produce fewer fields.
 */
package PayPalAPI.api.ebay;

import eBLBaseComponents.apis.ebay.AbstractRequestType;
import eBLBaseComponents.apis.ebay.ReceiverInfoCodeType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

import org.apache.commons.httpclient.NameValuePair;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.zendetec.paypal.ws.APICredential;
import org.zendetec.paypal.ws.NVPConstants;

/**
 * Request for the MassPay call: the subject of the email sent to the receivers, how they are
 * identified, and one item per receiver.
 */
public class MassPayRequestType extends AbstractRequestType implements NVPConstants, Serializable {

	private static final long serialVersionUID = 4817226045938801573L;
	private static final Log LOG = LogFactory.getLog(MassPayRequestType.class.getName());

	private String emailSubject;
	private ReceiverInfoCodeType receiverType;
	/**
	 * May be null or contain null entries. The array is held by reference and not copied.
	 */
	private MassPayRequestItemType[] massPayItem;

	public MassPayRequestType() {
	}

	public String getEmailSubject() {
		return emailSubject;
	}

	public void setEmailSubject(String emailSubject) {
		this.emailSubject = emailSubject;
	}

	public ReceiverInfoCodeType getReceiverType() {
		return receiverType;
	}

	public void setReceiverType(ReceiverInfoCodeType receiverType) {
		this.receiverType = receiverType;
	}

	public MassPayRequestItemType[] getMassPayItem() {
		return massPayItem;
	}

	public void setMassPayItem(MassPayRequestItemType[] massPayItem) {
		this.massPayItem = massPayItem;
	}

	/**
	 * Base fields first, then METHOD and VERSION, EMAILSUBJECT, RECEIVERTYPE and CURRENCYCODE,
	 * then the numbered fields of each item, starting at 0. A mass payment has one currency, sent
	 * once, taken from the first item whose amount has one. Null items and null fields are left
	 * out; items are numbered in the order they are sent.
	 */
	public NameValuePair[] getNVPFields(APICredential _credentials) {
		NameValuePair[] baseFields = super.getNVPFields(_credentials);
		ArrayList<NameValuePair> fields = new ArrayList<NameValuePair>();
		fields.addAll(Arrays.asList(baseFields));

		fields.add(new NameValuePair(FIELD_METHOD, "MassPay"));
		fields.add(new NameValuePair(FIELD_VERSION, getVersion()));
		if (getEmailSubject() != null) {
			fields.add(new NameValuePair(FIELD_EMAILSUBJECT, getEmailSubject()));
		}
		if (getReceiverType() != null) {
			fields.add(new NameValuePair("RECEIVERTYPE", getReceiverType().toString()));
		}
		if (getMassPayItem() != null) {
			// First pass, for example with items [null, 10.00 with no currency, 5.00 EUR, 3.00
			// USD]: CURRENCYCODE is EUR, and the USD of the last item is never sent.
			for (int i = 0; i < getMassPayItem().length; i++) {
				MassPayRequestItemType item = getMassPayItem()[i];
				if (item != null && item.getAmount() != null && item.getAmount().getCurrencyID() != null) {
					fields.add(new NameValuePair(FIELD_CURRENCYCODE, item.getAmount().getCurrencyID().toString()));
					break;
				}
			}
			// Second pass: n counts only non-null items, so for items [a, null, b] the fields of a
			// get suffix 0 and those of b get suffix 1, with no gap.
			int n = 0;
			for (int i = 0; i < getMassPayItem().length; i++) {
				MassPayRequestItemType item = getMassPayItem()[i];
				if (item == null) {
					continue;
				}
				if (item.getReceiverEmail() != null) {
					fields.add(new NameValuePair(FIELD_L_EMAIL + n, item.getReceiverEmail()));
				}
				if (item.getReceiverID() != null) {
					fields.add(new NameValuePair("L_RECEIVERID" + n, item.getReceiverID()));
				}
				if (item.getAmount() != null && item.getAmount().get_value() != null) {
					fields.add(new NameValuePair(FIELD_L_AMT + n, item.getAmount().get_value()));
				}
				if (item.getUniqueId() != null) {
					fields.add(new NameValuePair("L_UNIQUEID" + n, item.getUniqueId()));
				}
				if (item.getNote() != null) {
					fields.add(new NameValuePair("L_NOTE" + n, item.getNote()));
				}
				// n advances for every non-null item even when none of its fields was sent, so an
				// empty item still uses up a number.
				n++;
			}
		}

		if (LOG.isDebugEnabled()) {
			LOG.debug("Creating request with " + fields.size() + " fields");
			for (int i = 0; i < fields.size(); i++) {
				// only the name is logged, the base fields carry credentials
				LOG.debug("Input pair " + fields.get(i).getName());
			}
		}

		// The list is copied into a new array sized to fit, so the caller gets a plain array that
		// is independent of the list.
		return fields.toArray(new NameValuePair[fields.size()]);
	}

}
