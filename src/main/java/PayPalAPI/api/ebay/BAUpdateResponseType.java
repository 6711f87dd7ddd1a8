/*
 * Parses a BillAgreementUpdate reply, made of URL-encoded name=value pairs joined by '&', into a
 * BAUpdateResponseDetailsType. The stream constructor first runs the no-argument constructor so
 * the details object exists. It then reads line by line, passes names the base type recognises to
 * its common-field handling, and routes each other known name to a setter on the details, payer
 * info, payer name, address or merchant pull info. The amount limit and its currency are held back
 * and combined after each line. Any exception ends parsing and is recorded as a failure through
 * the base type's error setters.
 */
package PayPalAPI.api.ebay;

import CoreComponentTypes.apis.ebay.BasicAmountType;

import eBLBaseComponents.apis.ebay.AckCodeType;
import eBLBaseComponents.apis.ebay.AddressStatusCodeType;
import eBLBaseComponents.apis.ebay.BAUpdateResponseDetailsType;
import eBLBaseComponents.apis.ebay.CountryCodeType;
import eBLBaseComponents.apis.ebay.CurrencyCodeType;
import eBLBaseComponents.apis.ebay.MerchantPullStatusCodeType;
import eBLBaseComponents.apis.ebay.PayPalUserStatusCodeType;
import eBLBaseComponents.apis.ebay.SeverityCodeType;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Used for holding the individual parameters from the BillAgreementUpdate
 * response record.
 * 
 */
public class BAUpdateResponseType extends
		eBLBaseComponents.apis.ebay.AbstractResponseType implements
		java.io.Serializable {

	private static final long serialVersionUID = -1686185722357656479L;
	private static final Log LOG = LogFactory
			.getLog(BAUpdateResponseType.class.getName());

	/**
	 * Created by the no-argument constructor. It can be null when it is supplied through the
	 * one-argument constructor or the setter, and equals and hashCode allow for that.
	 */
	private eBLBaseComponents.apis.ebay.BAUpdateResponseDetailsType BAUpdateResponseDetails;

	public BAUpdateResponseType() {
        BAUpdateResponseDetails = new BAUpdateResponseDetailsType();
    }

	public BAUpdateResponseType(InputStream _is) {
		this();
		// The reader uses the platform default charset, and only the percent-encoded values are
		// decoded as UTF-8.
		BufferedReader reader = new BufferedReader(new InputStreamReader(_is));
		String currentLine = null;
		// Collects MPMAX and CURRENCYCODE so the amount can be built whichever of the two arrives
		// first. The map is not cleared between lines, so each later line rebuilds the amount from
		// the latest values seen.
		Map<String, String> delayedFields = new HashMap<String, String>();
		try {
			while ((currentLine = reader.readLine()) != null) {
				String[] pairs = StringUtils.split(currentLine, "&");
				if (LOG.isDebugEnabled())
					LOG.debug("Read line [" + currentLine + "], split into "
							+ pairs.length + " pairs.");
				// For each pair, the base type's common fields are checked before the
				// call-specific names, so a name it claims never reaches the branches below. A
				// name that matches nothing is logged as an error and otherwise ignored.
				for (int i = 0; i < pairs.length; i++) {
					// Empty tokens are dropped, so "DESC=" or a bare "DESC" splits into one token
					// and leaves the value null. Only a two-token split is decoded, so
					// "DESC=a%20b" gives "a b".
					String[] nvp = StringUtils.split(pairs[i], "=");
					String name = nvp[0];
					String value = null;
					if (nvp.length == 2)
						value = URLDecoder.decode(nvp[1], "UTF-8");
					if (LOG.isDebugEnabled()) {
						LOG.debug("Read pair [" + name + "]/[" + value + "]");
					}

					// check to see if our name is a base field
					if (isCommonField(name))
						processCommonField(name, value);
					else if (name.equals("MPID"))
						getBAUpdateResponseDetails().setMpID(value);
					else if (name.equals("EMAIL"))
						getBAUpdateResponseDetails().getPayerInfo().setPayer(
								value);
					else if (name.equals("PAYERID"))
						getBAUpdateResponseDetails().getPayerInfo()
								.setPayerID(value);
					else if (name.equals("PAYERSTATUS"))
						getBAUpdateResponseDetails().getPayerInfo()
								.setPayerStatus(
										PayPalUserStatusCodeType
												.fromString(value));
					else if (name.equals("SALUTATION"))
						getBAUpdateResponseDetails().getPayerInfo()
								.getPayerName().setSalutation(value);
					else if (name.equals("FIRSTNAME"))
						getBAUpdateResponseDetails().getPayerInfo()
								.getPayerName().setFirstName(value);
					else if (name.equals("MIDDLENAME"))
						getBAUpdateResponseDetails().getPayerInfo()
								.getPayerName().setMiddleName(value);
					else if (name.equals("LASTNAME"))
						getBAUpdateResponseDetails().getPayerInfo()
								.getPayerName().setLastName(value);
					else if (name.equals("SUFFIX"))
						getBAUpdateResponseDetails().getPayerInfo()
								.getPayerName().setSuffix(value);
					else if (name.equals("COUNTRYCODE"))
						getBAUpdateResponseDetails().getPayerInfo()
								.setPayerCountry(CountryCodeType.fromString(value));
					else if (name.equals("BUSINESS"))
						getBAUpdateResponseDetails().getPayerInfo()
								.setPayerBusiness(value);
					else if (name.equals("MPSTATUS"))
						getBAUpdateResponseDetails()
								.getMerchantPullInfo().setMpStatus(
										MerchantPullStatusCodeType
												.fromString(value));
					else if (name.equals("MPMAX"))
						delayedFields.put("MPMAX", value);
					else if (name.equals("CURRENCYCODE"))
						delayedFields.put("CURRENCYCODE", value);
					else if (name.equals("MPCUSTOM"))
						getBAUpdateResponseDetails()
								.getMerchantPullInfo().setMpCustom(value);
					else if (name.equals("DESC"))
						getBAUpdateResponseDetails()
								.getMerchantPullInfo().setDesc(value);
					else if (name.equals("INVNUM"))
						getBAUpdateResponseDetails()
								.getMerchantPullInfo().setInvoice(value);
					else if (name.equals("CUSTOM"))
						getBAUpdateResponseDetails()
								.getMerchantPullInfo().setCustom(value);
					else if (name.equals("PAYMENTSOURCEID"))
						getBAUpdateResponseDetails()
								.getMerchantPullInfo().setPaymentSourceID(value);
					else if (name.equals("ADDRESSID"))
						getBAUpdateResponseDetails()
								.getPayerInfo().getAddress().setAddressID(value);
					else if (name.equals("ADDRESSSTATUS"))
						getBAUpdateResponseDetails()
								.getPayerInfo().getAddress().setAddressStatus(AddressStatusCodeType.fromString(value));
					else if (LOG.isErrorEnabled())
						LOG.error("Unknown field returned in BillAgreementUpdate: ["
								+ name + "]");
				}

				// handle delayed fields here
				if (delayedFields.containsKey("MPMAX")) {
					// For example, MPMAX=25.00 and CURRENCYCODE=USD give an amount of "25.00" with
					// currency USD. Without CURRENCYCODE, no currency is set on the amount here.
					BasicAmountType amount = new BasicAmountType(
							delayedFields.get("MPMAX"));
					if (delayedFields.containsKey("CURRENCYCODE"))
						amount.setCurrencyID(CurrencyCodeType.fromString(delayedFields
								.get("CURRENCYCODE")));
					getBAUpdateResponseDetails()
							.getMerchantPullInfo().setMpMax(amount);
				}
			}
		} catch (Exception e) {
			// Reached on any exception while reading or applying pairs. Values already applied
			// stay set, and the rest of the stream is not read.
			if (LOG.isErrorEnabled())
				LOG.error("Exception caught processing response: "
						+ e.getLocalizedMessage(), e);
			// add error params
			setAck(AckCodeType.Failure);
			// These error entries use index 0 and the code JC1000. Both come from this class, not
			// from the reply.
			addSeverityCode("L_SEVERITYCODE0", SeverityCodeType.Error
					.toString());
			addErrorCode("L_ERRORCODE0", "JC1000");
			addLongMessage("L_LONGMESSAGE0",
					"Error processing BAUpdateRequest API call");
			addShortMessage("L_SHORTMESSAGE0", "Error processing request");
		}
	}

	/**
	 * Does not run the no-argument constructor, so the details are exactly the argument given,
	 * which may be null.
	 */
	public BAUpdateResponseType(
			eBLBaseComponents.apis.ebay.BAUpdateResponseDetailsType BAUpdateResponseDetails) {
		this.BAUpdateResponseDetails = BAUpdateResponseDetails;
	}

	/**
	 * Gets the BAUpdateResponseDetails value for this BAUpdateResponseType.
	 * 
	 * @return BAUpdateResponseDetails
	 */
	public eBLBaseComponents.apis.ebay.BAUpdateResponseDetailsType getBAUpdateResponseDetails() {
		return BAUpdateResponseDetails;
	}

	/**
	 * Sets the BAUpdateResponseDetails value for this BAUpdateResponseType.
	 * 
	 * @param BAUpdateResponseDetails
	 */
	public void setBAUpdateResponseDetails(
			eBLBaseComponents.apis.ebay.BAUpdateResponseDetailsType BAUpdateResponseDetails) {
		this.BAUpdateResponseDetails = BAUpdateResponseDetails;
	}

	private java.lang.Object __equalsCalc = null;

	/**
	 * A re-entrant call for the object already being compared returns true at once, and a
	 * re-entrant call for any other object returns false. Otherwise the base fields and the
	 * details, with null matching null, decide the result.
	 */
	public synchronized boolean equals(java.lang.Object obj) {
		if ((obj instanceof BAUpdateResponseType) == false)
			return false;
		BAUpdateResponseType other = (BAUpdateResponseType) obj;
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
				&& ((this.BAUpdateResponseDetails == null && other
						.getBAUpdateResponseDetails() == null) || (this.BAUpdateResponseDetails != null && this.BAUpdateResponseDetails.equals(other.getBAUpdateResponseDetails())));
		__equalsCalc = null;
		return _equals;
	}

	private boolean __hashCodeCalc = false;

	/**
	 * Returns 0 on re-entry. Otherwise it adds the details' hash to the base hash when the details
	 * are not null.
	 */
	public synchronized int hashCode() {
		if (__hashCodeCalc) {
			return 0;
		}
		__hashCodeCalc = true;
		int _hashCode = super.hashCode();
		if (getBAUpdateResponseDetails() != null) {
			_hashCode += getBAUpdateResponseDetails().hashCode();
		}
		__hashCodeCalc = false;
		return _hashCode;
	}

}
