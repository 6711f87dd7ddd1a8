/*
 * Builds the name-value pairs for a refund request. The credential fields from AbstractRequestType
 * come first, then the method name and version, then each request field that is non-null. The
 * amount is a BasicAmountType whose value text and currency go out as two separate fields, and the
 * memo is sent under the NOTE name. Callers set the fields and then call getNVPFields, which
 * checks no field.
 */
package PayPalAPI.api.ebay;

import CoreComponentTypes.apis.ebay.BasicAmountType;

import eBLBaseComponents.apis.ebay.AbstractRequestType;
import eBLBaseComponents.apis.ebay.RefundPurposeTypeCodeType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

import org.apache.commons.httpclient.NameValuePair;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.zendetec.paypal.ws.APICredential;
import org.zendetec.paypal.ws.NVPConstants;

/**
 * Request for the RefundTransaction call: the transaction to refund, the type of refund, the
 * amount for a partial refund and a memo.
 */
public class RefundTransactionRequestType extends AbstractRequestType implements NVPConstants, Serializable {

	private static final long serialVersionUID = -5263919846602410329L;
	private static final Log LOG = LogFactory.getLog(RefundTransactionRequestType.class.getName());

	private String transactionID;
	private RefundPurposeTypeCodeType refundType;
	/**
	 * Null means that neither AMT nor CURRENCYCODE is sent.
	 */
	private BasicAmountType amount;
	private String memo;

	public RefundTransactionRequestType() {
	}

	public String getTransactionID() {
		return transactionID;
	}

	public void setTransactionID(String transactionID) {
		this.transactionID = transactionID;
	}

	public RefundPurposeTypeCodeType getRefundType() {
		return refundType;
	}

	public void setRefundType(RefundPurposeTypeCodeType refundType) {
		this.refundType = refundType;
	}

	public BasicAmountType getAmount() {
		return amount;
	}

	public void setAmount(BasicAmountType amount) {
		this.amount = amount;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	/**
	 * Base fields first, then METHOD and VERSION, then only the fields that are set. The memo goes
	 * out as NOTE.
	 */
	public NameValuePair[] getNVPFields(APICredential _credentials) {
		NameValuePair[] baseFields = super.getNVPFields(_credentials);
		ArrayList<NameValuePair> fields = new ArrayList<NameValuePair>();
		// Arrays.asList gives a fixed-size view, so the base fields are copied into an ArrayList
		// that can grow.
		fields.addAll(Arrays.asList(baseFields));

		fields.add(new NameValuePair(FIELD_METHOD, METHOD_REFUND_TRANSACTION));
		fields.add(new NameValuePair(FIELD_VERSION, getVersion()));
		if (getTransactionID() != null) {
			fields.add(new NameValuePair(FIELD_TRANSACTIONID, getTransactionID()));
		}
		if (getRefundType() != null) {
			fields.add(new NameValuePair(FIELD_REFUNDTYPE, getRefundType().toString()));
		}
		// For example, an amount of "5.00" with USD adds AMT=5.00 and CURRENCYCODE=USD. An amount
		// with only a currency adds CURRENCYCODE alone.
		if (getAmount() != null) {
			// AMT and CURRENCYCODE are checked separately, each is sent only when set
			if (getAmount().get_value() != null) {
				fields.add(new NameValuePair(FIELD_AMT, getAmount().get_value()));
			}
			if (getAmount().getCurrencyID() != null) {
				fields.add(new NameValuePair(FIELD_CURRENCYCODE, getAmount().getCurrencyID().toString()));
			}
		}
		if (getMemo() != null) {
			fields.add(new NameValuePair(FIELD_NOTE, getMemo()));
		}

		if (LOG.isDebugEnabled()) {
			LOG.debug("Creating request with " + fields.size() + " fields");
			for (int i = 0; i < fields.size(); i++) {
				// only the name is logged, the base fields carry credentials
				LOG.debug("Input pair " + fields.get(i).getName());
			}
		}

		// The returned array is new on each call, and repeated calls rebuild every field from the
		// current state.
		return fields.toArray(new NameValuePair[fields.size()]);
	}

}
