/*
 * Parses a name/value reply stream into a response whose details object holds the token, custom
 * and invoice values, the contact phone, and a payer record with name and shipping address. The
 * stream constructor installs a fresh details object first, then reads each line, splits it on "&"
 * and "=", and percent-decodes values as UTF-8. It routes each name: base-class fields go to
 * processCommonField, known names go to setters reached through the details getter chain, and
 * anything else goes to an error log. Any exception ends parsing and marks the response as failed.
 * equals and hashCode fold in the details object under re-entry guards.
 */
package PayPalAPI.api.ebay;

import eBLBaseComponents.apis.ebay.AbstractResponseType;
import eBLBaseComponents.apis.ebay.AckCodeType;
import eBLBaseComponents.apis.ebay.AddressStatusCodeType;
import eBLBaseComponents.apis.ebay.CountryCodeType;
import eBLBaseComponents.apis.ebay.GetExpressCheckoutDetailsResponseDetailsType;
import eBLBaseComponents.apis.ebay.PayPalUserStatusCodeType;
import eBLBaseComponents.apis.ebay.SeverityCodeType;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.net.URLDecoder;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GetExpressCheckoutDetailsResponseType extends AbstractResponseType implements Serializable {


	private static final long serialVersionUID = 1861043331932289115L;
	
	private static final Log LOG = LogFactory.getLog(GetExpressCheckoutDetailsResponseType.class.getName()); 
	
	/**
	 * This is the only state the class owns; every parsed field except the common ones ends up in
	 * this object or in objects reached through it.
	 */
	private GetExpressCheckoutDetailsResponseDetailsType getExpressCheckoutDetailsResponseDetails; 
	
	
	public GetExpressCheckoutDetailsResponseType() {}
		
	public GetExpressCheckoutDetailsResponseType(GetExpressCheckoutDetailsResponseDetailsType getExpressCheckoutDetailsResponseDetails) {
		this.getExpressCheckoutDetailsResponseDetails = getExpressCheckoutDetailsResponseDetails;
	}
	
    /**
     * Instantiate with data returned in the HTTP response as an
     * InputStream.  The field/value pairs must be URL decoded prior
     * to being processed.
     * 
     * @param _is InputStream
     */
    public GetExpressCheckoutDetailsResponseType(InputStream _is) {
    	
    	// Bytes are read in the platform default charset; only the percent-escapes are decoded as
    	// UTF-8.
    	BufferedReader reader = new BufferedReader(new InputStreamReader(_is));
    	String currentLine = null;
    	
    	// Installed before parsing so the getter chains below have an object to write into; it
    	// stays set even if parsing later fails.
    	setGetExpressCheckoutDetailsResponseDetails(new GetExpressCheckoutDetailsResponseDetailsType());
    	
    	try {
	    	while ((currentLine = reader.readLine()) != null) {
	    		// StringUtils.split skips empty tokens, so "TOKEN=x&&EMAIL=y" yields two pairs and
	    		// a blank line yields none.
	    		String[] pairs = StringUtils.split(currentLine, "&");
				if (LOG.isDebugEnabled()) {
					LOG.debug("Read line [" + currentLine + "], split into " + pairs.length + " pairs.");
				}	    			
	    		for (int i = 0 ; i < pairs.length ; i++) {
	    			String[] nvp = StringUtils.split(pairs[i], "=");
	    			String name = nvp[0];
	    			String value = null;
	    			// A value is kept only when the pair splits into exactly two parts; "SUFFIX="
	    			// gives one part, so null is passed to the setter.
	    			if (nvp.length == 2) {
	    				value = URLDecoder.decode(nvp[1], "UTF-8");
	    			}
					if (LOG.isDebugEnabled()) {
						LOG.debug("Read pair [" + name + "]/[" + value + "]");
					}
	    			// Common names are tested first; the rest are matched case-sensitively, so
	    			// "token" would fall through to the unknown-field log.
	    			if (isCommonField(name)) {
	    				processCommonField(name, value);
	    			} else if (name.equals("TOKEN")) {
	    				getGetExpressCheckoutDetailsResponseDetails().setToken(value);
	    			} else if (name.equals("EMAIL")) {
	    				// These payer setters assume getPayerInfo returns an object; a null there
	    				// throws NullPointerException, which the catch below turns into a failed
	    				// response.
	    				getGetExpressCheckoutDetailsResponseDetails().getPayerInfo().setPayer(value);
	    			} else if (name.equals("PAYERID")) {
	    				getGetExpressCheckoutDetailsResponseDetails().getPayerInfo().setPayerID(value);
	    			} else if (name.equals("PAYERSTATUS")) {
	    				// The status text is converted through
	    				// PayPalUserStatusCodeType.fromString; anything that conversion throws
	    				// also ends parsing in the catch below.
	    				getGetExpressCheckoutDetailsResponseDetails().getPayerInfo().setPayerStatus(PayPalUserStatusCodeType.fromString(value));
	    			} else if (name.equals("SALUTATION")) {
	    				getGetExpressCheckoutDetailsResponseDetails().getPayerInfo().getPayerName().setSalutation(value);
	    			} else if (name.equals("FIRSTNAME")) {
	    				getGetExpressCheckoutDetailsResponseDetails().getPayerInfo().getPayerName().setFirstName(value);
	    			} else if (name.equals("MIDDLENAME")) {
	    				getGetExpressCheckoutDetailsResponseDetails().getPayerInfo().getPayerName().setMiddleName(value);
	    			} else if (name.equals("LASTNAME")) {
	    				getGetExpressCheckoutDetailsResponseDetails().getPayerInfo().getPayerName().setLastName(value);
	    			} else if (name.equals("SUFFIX")) {
	    				getGetExpressCheckoutDetailsResponseDetails().getPayerInfo().getPayerName().setSuffix(value);
	    			} else if (name.equals("COUNTRYCODE")) {
	    				getGetExpressCheckoutDetailsResponseDetails().getPayerInfo().setPayerCountry(CountryCodeType.fromString(value));
	    			} else if (name.equals("BUSINESS")) {
	    				getGetExpressCheckoutDetailsResponseDetails().getPayerInfo().setPayerBusiness(value);
	    			} else if (name.equals("SHIPTONAME")) {
	    				// The SHIPTO pairs, ADDRESSID and ADDRESSSTATUS all write into the single
	    				// address object under the payer record; each pair overwrites only its own
	    				// part, so their order does not matter.
	    				getGetExpressCheckoutDetailsResponseDetails().getPayerInfo().getAddress().setName(value);
	    			} else if (name.equals("SHIPTOSTREET")) {
	    				getGetExpressCheckoutDetailsResponseDetails().getPayerInfo().getAddress().setStreet1(value);
	    			} else if (name.equals("SHIPTOSTREET2")) {
	    				getGetExpressCheckoutDetailsResponseDetails().getPayerInfo().getAddress().setStreet2(value);
	    			} else if (name.equals("SHIPTOCITY")) {
	    				getGetExpressCheckoutDetailsResponseDetails().getPayerInfo().getAddress().setCityName(value);
	    			} else if (name.equals("SHIPTOSTATE")) {
	    				getGetExpressCheckoutDetailsResponseDetails().getPayerInfo().getAddress().setStateOrProvince(value);
	    			} else if (name.equals("SHIPTOCOUNTRY")) {
	    				// SHIPTOCOUNTRY is converted to a country code type, while
	    				// SHIPTOCOUNTRYNAME below keeps the raw text.
	    				getGetExpressCheckoutDetailsResponseDetails().getPayerInfo().getAddress().setCountry(CountryCodeType.fromString(value));
	    			} else if (name.equals("SHIPTOCOUNTRYNAME")) {
	    				getGetExpressCheckoutDetailsResponseDetails().getPayerInfo().getAddress().setCountryName(value);
	    			} else if (name.equals("SHIPTOZIP")) {
	    				getGetExpressCheckoutDetailsResponseDetails().getPayerInfo().getAddress().setPostalCode(value);
	    			} else if (name.equals("ADDRESSID")) {
	    				getGetExpressCheckoutDetailsResponseDetails().getPayerInfo().getAddress().setAddressID(value);
	    			} else if (name.equals("ADDRESSSTATUS")) {
	    				getGetExpressCheckoutDetailsResponseDetails().getPayerInfo().getAddress().setAddressStatus(AddressStatusCodeType.fromString(value));
	    			} else if (name.equals("CUSTOM")) {
	    				// CUSTOM, INVNUM and PHONENUM go onto the details object itself rather
	    				// than onto the payer record.
	    				getGetExpressCheckoutDetailsResponseDetails().setCustom(value);
	    			} else if (name.equals("INVNUM")) {
	    				getGetExpressCheckoutDetailsResponseDetails().setInvoiceID(value);
	    			} else if (name.equals("PHONENUM")) { 
	    				getGetExpressCheckoutDetailsResponseDetails().setContactPhone(value);
					} else {
						// Unknown names are logged and skipped; parsing continues with the next
						// pair.
						if (LOG.isErrorEnabled()) {
							LOG.error("Unknown field returned in GetExpressCheckoutDetails: [" + name + "]");
						}
	    			}
	    		}
	    	}
    	} catch (Exception e) {
			// Reached on I/O errors, on bad percent-escapes (URLDecoder throws
			// IllegalArgumentException) or on any failure in the setter chains; pairs applied
			// before the failure remain in the details object.
			if (LOG.isErrorEnabled()) {
				LOG.error("Exception caught processing response: " + e.getLocalizedMessage(), e);
			}
			setAck(AckCodeType.Failure);
			addSeverityCode("L_SEVERITYCODE0", SeverityCodeType.Error.toString());
			addErrorCode("L_ERRORCODE0", "JC1000");
			addLongMessage("L_LONGMESSAGE0", "Error processing GetExpressCheckoutDetails API call");
			addShortMessage("L_SHORTMESSAGE0", "Error processing request");
    	}
    }
        
    
    
    /*
     * Getter and setter
     */
       
	public GetExpressCheckoutDetailsResponseDetailsType getGetExpressCheckoutDetailsResponseDetails() {
		return getExpressCheckoutDetailsResponseDetails;
	}

	public void setGetExpressCheckoutDetailsResponseDetails(GetExpressCheckoutDetailsResponseDetailsType getExpressCheckoutDetailsResponseDetails) {
		this.getExpressCheckoutDetailsResponseDetails = getExpressCheckoutDetailsResponseDetails;
	}
	
	
	
    private Object __equalsCalc=null;
	@Override
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof GetExpressCheckoutDetailsResponseType)) return false;
        GetExpressCheckoutDetailsResponseType other = (GetExpressCheckoutDetailsResponseType) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        _equals = super.equals(obj) &&
            ((this.getExpressCheckoutDetailsResponseDetails==null && other.getGetExpressCheckoutDetailsResponseDetails()==null) || 
             (this.getExpressCheckoutDetailsResponseDetails!=null &&
              this.getExpressCheckoutDetailsResponseDetails.equals(other.getGetExpressCheckoutDetailsResponseDetails())));
        __equalsCalc = null;
        return _equals;
    }
	
    private boolean __hashCodeCalc = false;
	@Override
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = super.hashCode();
        if (getGetExpressCheckoutDetailsResponseDetails() != null) {
            _hashCode += getGetExpressCheckoutDetailsResponseDetails().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }
	
	
    
}
