/*
 * Holds the payment details for a BillUser call and turns them into its name/value request.
 * getNVPFields starts from the base type's pairs for the given credential and appends the method
 * name and version. When details are present, it then appends every pair the details object
 * produces. equals and hashCode cover the details on top of the base type, and a flag or field set
 * during each call stops re-entrant recursion.
 */
package PayPalAPI.api.ebay;

import eBLBaseComponents.apis.ebay.MerchantPullPaymentType;

import java.util.ArrayList;
import java.util.Arrays;

import org.apache.commons.httpclient.NameValuePair;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.zendetec.paypal.ws.APICredential;

public class BillUserRequestType extends
		eBLBaseComponents.apis.ebay.AbstractRequestType implements
		java.io.Serializable {

	private static final long serialVersionUID = -7501252260012147953L;
	private static final Log LOG = LogFactory.getLog(BillUserRequestType.class
			.getName());

	/* Payment details. */
	private MerchantPullPaymentType merchantPullPaymentDetails;

	public BillUserRequestType() {
	}

	public BillUserRequestType(
			MerchantPullPaymentType merchantPullPaymentDetails) {
		this.merchantPullPaymentDetails = merchantPullPaymentDetails;
	}

	public MerchantPullPaymentType getMerchantPullPaymentDetails() {
		return merchantPullPaymentDetails;
	}

	public void setMerchantPullPaymentDetails(
			MerchantPullPaymentType merchantPullPaymentDetails) {
		this.merchantPullPaymentDetails = merchantPullPaymentDetails;
	}

	/**
	 * Holds the object being compared, so a nested equals call returns true for that same object
	 * and false for any other until the outer call finishes.
	 */
	private java.lang.Object __equalsCalc = null;

	public synchronized boolean equals(java.lang.Object obj) {
		if ((obj instanceof BillUserRequestType) == false)
			return false;
		BillUserRequestType other = (BillUserRequestType) obj;
		if (obj == null)
			return false;
		if (this == obj)
			return true;
		if (__equalsCalc != null) {
			return (__equalsCalc == obj);
		}
		__equalsCalc = obj;
		boolean _equals;
		_equals = super.equals(obj)
				&& ((this.merchantPullPaymentDetails == null && other
						.getMerchantPullPaymentDetails() == null) || (this.merchantPullPaymentDetails != null && this.merchantPullPaymentDetails
						.equals(other.getMerchantPullPaymentDetails())));
		__equalsCalc = null;
		return _equals;
	}

	private boolean __hashCodeCalc = false;

	/**
	 * A re-entrant call returns 0. A null details object adds nothing to the base hash.
	 */
	public synchronized int hashCode() {
		if (__hashCodeCalc) {
			return 0;
		}
		__hashCodeCalc = true;
		int _hashCode = super.hashCode();
		if (getMerchantPullPaymentDetails() != null) {
			_hashCode += getMerchantPullPaymentDetails().hashCode();
		}
		__hashCodeCalc = false;
		return _hashCode;
	}

	public NameValuePair[] getNVPFields(APICredential _credentials) {
		NameValuePair[] baseFields = super.getNVPFields(_credentials);
		ArrayList<NameValuePair> fields = new ArrayList<NameValuePair>();
		fields.addAll(Arrays.asList(baseFields));

		fields.add(new NameValuePair("METHOD", "BillUser"));
		fields.add(new NameValuePair("VERSION", getVersion()));
		// With no details set, the request carries only the base pairs plus METHOD and VERSION.
		if (getMerchantPullPaymentDetails() != null)
			fields.addAll(Arrays.asList(getMerchantPullPaymentDetails()
					.getNVPFields()));

		if (LOG.isDebugEnabled()) {
			LOG.debug("Creating request with " + fields.size() + " fields");
			for (int i = 0; i < fields.size(); i++) {
				// only the name is logged, the base fields carry credentials
				LOG.debug("Input pair " + fields.get(i).getName());
			}
		}

		return fields.toArray(new NameValuePair[fields
				.size()]);
	}

}
