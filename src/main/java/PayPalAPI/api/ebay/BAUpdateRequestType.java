/*
 * Holds the values for a BillAgreementUpdate call and turns them into the name/value pairs sent
 * with it. Values arrive through the four-argument constructor or the setters. getNVPFields then
 * takes the base type's pairs for the given credential, appends the method name and version, and
 * adds each of the four values only when it is not null. equals and hashCode compare and combine
 * those same four values on top of the base type's result.
 */
package PayPalAPI.api.ebay;

import eBLBaseComponents.apis.ebay.MerchantPullStatusCodeType;

import java.util.ArrayList;
import java.util.Arrays;

import org.apache.commons.httpclient.NameValuePair;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.zendetec.paypal.ws.APICredential;

/**
 * Builds the name/value input for the BillAgreementUpdate call.
 * 
 */
public class BAUpdateRequestType extends
		eBLBaseComponents.apis.ebay.AbstractRequestType implements
		java.io.Serializable {

	private static final long serialVersionUID = -4309241883011478272L;
	private static final Log LOG = LogFactory.getLog(BAUpdateRequestType.class
			.getName());

	private java.lang.String mpID;
	private java.lang.String custom;
	private java.lang.String desc;
	private MerchantPullStatusCodeType mpStatus;

	public BAUpdateRequestType() {
	}

	public BAUpdateRequestType(java.lang.String mpID, java.lang.String custom,
			java.lang.String desc, MerchantPullStatusCodeType mpStatus) {
		this.mpID = mpID;
		this.custom = custom;
		this.desc = desc;
		this.mpStatus = mpStatus;
	}

	public java.lang.String getMpID() {
		return mpID;
	}

	public void setMpID(java.lang.String mpID) {
		this.mpID = mpID;
	}

	public java.lang.String getCustom() {
		return custom;
	}

	public void setCustom(java.lang.String custom) {
		this.custom = custom;
	}

	public java.lang.String getDesc() {
		return desc;
	}

	public void setDesc(java.lang.String desc) {
		this.desc = desc;
	}

	public MerchantPullStatusCodeType getMpStatus() {
		return mpStatus;
	}

	public void setMpStatus(MerchantPullStatusCodeType mpStatus) {
		this.mpStatus = mpStatus;
	}

	/**
	 * Holds the object being compared while equals runs. A nested call back into equals for that
	 * same object returns true instead of recursing again, and a nested call for any other object
	 * returns false until the outer call clears the field.
	 */
	private java.lang.Object __equalsCalc = null;

	public synchronized boolean equals(java.lang.Object obj) {
		if ((obj instanceof BAUpdateRequestType) == false)
			return false;
		BAUpdateRequestType other = (BAUpdateRequestType) obj;
		if (obj == null)
			return false;
		if (this == obj)
			return true;
		if (__equalsCalc != null) {
			return (__equalsCalc == obj);
		}
		__equalsCalc = obj;
		boolean _equals;
		// Two null values count as equal, while a null on only one side makes the whole result
		// false.
		_equals = super.equals(obj)
				&& ((this.mpID == null && other.getMpID() == null) || (this.mpID != null && this.mpID
						.equals(other.getMpID())))
				&& ((this.custom == null && other.getCustom() == null) || (this.custom != null && this.custom
						.equals(other.getCustom())))
				&& ((this.desc == null && other.getDesc() == null) || (this.desc != null && this.desc
						.equals(other.getDesc())))
				&& ((this.mpStatus == null && other.getMpStatus() == null) || (this.mpStatus != null && this.mpStatus
						.equals(other.getMpStatus())));
		__equalsCalc = null;
		return _equals;
	}

	/**
	 * Set while hashCode runs, so a re-entrant call returns 0 instead of recursing. It is reset
	 * before the result is returned.
	 */
	private boolean __hashCodeCalc = false;

	public synchronized int hashCode() {
		if (__hashCodeCalc) {
			return 0;
		}
		__hashCodeCalc = true;
		// Adds the hash of each non-null value to the base hash, and a null adds nothing. For
		// example, with only mpID set, the result is the base hash plus mpID.hashCode().
		int _hashCode = super.hashCode();
		if (getMpID() != null) {
			_hashCode += getMpID().hashCode();
		}
		if (getCustom() != null) {
			_hashCode += getCustom().hashCode();
		}
		if (getDesc() != null) {
			_hashCode += getDesc().hashCode();
		}
		if (getMpStatus() != null) {
			_hashCode += getMpStatus().hashCode();
		}
		__hashCodeCalc = false;
		return _hashCode;
	}

	public NameValuePair[] getNVPFields(APICredential _credentials) {
		// The base pairs go first, so the credential fields come before METHOD, VERSION and the
		// call-specific pairs.
		NameValuePair[] baseFields = super.getNVPFields(_credentials);
		ArrayList<NameValuePair> fields = new ArrayList<NameValuePair>();
		fields.addAll(Arrays.asList(baseFields));

		fields.add(new NameValuePair("METHOD", "BillAgreementUpdate"));
		fields.add(new NameValuePair("VERSION", getVersion()));
		// A null value produces no pair at all rather than an empty one.
		if (getMpID() != null)
			fields.add(new NameValuePair("MPID", getMpID()));
		if (getCustom() != null)
			fields.add(new NameValuePair("CUSTOM", getCustom()));
		// The description is sent twice with the same value, once under L_DESC and once under
		// DESC.
		if (getDesc() != null) {
			fields.add(new NameValuePair("L_DESC", getDesc()));
			fields.add(new NameValuePair("DESC", getDesc()));
		}
		// The status is sent in its toString form.
		if (getMpStatus() != null)
			fields.add(new NameValuePair("MPSTATUS", getMpStatus().toString()));

		if (LOG.isDebugEnabled()) {
			LOG.debug("Creating request with " + fields.size() + " fields");
			for (int i = 0; i < fields.size(); i++) {
				// only the name is logged, the base fields carry credentials
				LOG.debug("Input pair " + fields.get(i).getName());
			}
		}

		return fields.toArray(new NameValuePair[fields.size()]);
	}
}
