/*
 * Parses the name-value-pair reply to the DoAuthorization call into a transaction ID and an
 * amount. The stream constructor splits each line into pairs, URL-decodes the values and passes
 * fields the base class recognises to processCommonField. It keeps AMT and CURRENCYCODE until the
 * line has been read so that it can build one BasicAmountType from them. If any exception occurs,
 * the response is marked as a failure with a fixed error code.
 */
package PayPalAPI.api.ebay;

import CoreComponentTypes.apis.ebay.BasicAmountType;

import eBLBaseComponents.apis.ebay.AbstractResponseType;
import eBLBaseComponents.apis.ebay.AckCodeType;
import eBLBaseComponents.apis.ebay.CurrencyCodeType;
import eBLBaseComponents.apis.ebay.SeverityCodeType;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@SuppressWarnings("serial")
public class DoAuthorizationResponseType
extends AbstractResponseType
implements Serializable {
	private static final long serialVersionUID = 8002694061189660565L;
	private static final Log LOG = LogFactory.getLog(DoAuthorizationResponseType.class.getName());
	
    /**
     * Leaves both fields null.
     */
    public DoAuthorizationResponseType() {
    }

    public DoAuthorizationResponseType(
           String _transactionID,
           BasicAmountType _amount) {
           this.transactionID = _transactionID;
           this.amount = _amount;
    }
    
    /**
     * The fields are plain setters on this object, so unlike the BillUser parser this needs no
     * nested details object to be set up first.
     */
    public DoAuthorizationResponseType(InputStream _is) {
    	BufferedReader reader = new BufferedReader(new InputStreamReader(_is));
    	String currentLine = null;
    	// Shared across all lines, so a currency read on a later line still reaches an amount read
    	// earlier.
    	Map<String, String> delayedFields = new HashMap<String, String>();
    	try {
    		while (( currentLine = reader.readLine()) != null) {
    			final String [] pairs = StringUtils.split(currentLine, "&");
    			if (LOG.isDebugEnabled()) {
    				LOG.debug("Read line [" + currentLine + "], split into " + pairs.length + " pairs.");
    			}
    			for (int i = 0; i < pairs.length; i++) {
    				final String [] nvp = StringUtils.split(pairs[i], "=");
    				final String name = nvp[0];
    				String value = null;
    				// A pair with no value, or with more than one "=", leaves value null; a bare
    				// "=" gives no tokens at all, so nvp[0] throws and the catch handles it.
    				if (nvp.length == 2) {
    					value = URLDecoder.decode(nvp[1], "UTF-8");
    				}
    				if (LOG.isDebugEnabled()) {
    					LOG.debug("Read pair [" + name + "]/[" + value + "]");
    				}
    		    	// Common fields are checked first, so the base class's handling takes
    		    	// precedence over the names below.
    		    	if (isCommonField(name)) {
    		    		processCommonField(name, value);
    		    	}
    		    	else if (name.equals("TRANSACTIONID")) {
    		    		setTransactionID(value);
    		    	}
    		    	else if (name.equals("AMT")) {
    		    		// Kept back so that a CURRENCYCODE later in the line is still applied.
    		    		delayedFields.put("AMT", value);
    		    	}
    		    	else if (name.equals("CURRENCYCODE")) {
    		    		delayedFields.put("CURRENCYCODE", value);
    		    	}
    		    	else if (LOG.isErrorEnabled()){
    		    		LOG.error("Unknown field returned in DoAuthorization: [" + name + "]");
    				}
    			}
    			// For example, "AMT=25.00&CURRENCYCODE=EUR" sets an amount of "25.00" in EUR. This
    			// runs after each line, so the amount is rebuilt whenever further lines follow.
    			if (delayedFields.containsKey("AMT")) {
    				BasicAmountType amount = new BasicAmountType(delayedFields.get("AMT"));
    				if (delayedFields.containsKey("CURRENCYCODE")) {
    					amount.setCurrencyID(CurrencyCodeType.fromString(delayedFields.get("CURRENCYCODE")));
    				}
    				setAmount(amount);
    			}
    		}
    	}
    	catch (Exception e) {
    		// Anything already set stays in place, and the response is then marked failed using
    		// the indexed L_*0 keys with error code JC1000.
    		if (LOG.isErrorEnabled()) {
    			LOG.error("Exception caught processing response: " + e.getLocalizedMessage(), e);
    		}
    		setAck(AckCodeType.Failure);
    		addSeverityCode("L_SEVERITYCODE0", SeverityCodeType.Error.toString());
    		addErrorCode("L_ERRORCODE0", "JC1000");
    		addLongMessage("L_LONGMESSAGE0", "Error processing DoAuthorization API call");
    		addShortMessage("L_SHORTMESSAGE0", "Error processing request");
    	}
    }


    /**
     * Gets the transactionID value for this DoAuthorizationResponseType.
     * 
     * @return transactionID
     */
    public String getTransactionID() {
        return transactionID;
    }


    /**
     * Sets the transactionID value for this DoAuthorizationResponseType.
     * 
     * @param transactionID
     */
    public void setTransactionID(String transactionID) {
        this.transactionID = transactionID;
    }


    /**
     * Gets the amount value for this DoAuthorizationResponseType.
     * 
     * @return amount
     */
    public BasicAmountType getAmount() {
        return amount;
    }

    /**
     * Sets the amount value for this DoAuthorizationResponseType.
     * 
     * @param amount
     */
    public void setAmount(BasicAmountType amount) {
        this.amount = amount;
    }

	/**
	 * Declared after the constructors, but as fields without initialisers they are already null
	 * when any constructor body runs.
	 */
	private String transactionID;
    private BasicAmountType amount;

	/**
	 * Records the object under comparison, so a reference cycle back to this object returns
	 * instead of recursing.
	 */
	private Object __equalsCalc = null;
    @Override
	public synchronized boolean equals(Object obj) {
        if (!(obj instanceof DoAuthorizationResponseType)) return false;
        DoAuthorizationResponseType other = (DoAuthorizationResponseType) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals = super.equals(obj) &&
            ((transactionID == null && other.getTransactionID() == null) || 
             (transactionID != null &&
              transactionID.equals(other.getTransactionID()))) &&
            ((amount == null && other.getAmount() == null) || 
             (amount != null &&
              amount.equals(other.getAmount())));
        __equalsCalc = null;
        return _equals;
    }

    /**
     * A recursive call made while hashing returns 0, and the total is the base hash plus the
     * hashes of the non-null transaction ID and amount.
     */
    private boolean __hashCodeCalc = false;
    @Override
	public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = super.hashCode();
        if (getTransactionID() != null) {
            _hashCode += getTransactionID().hashCode();
        }
        if (getAmount() != null) {
            _hashCode += getAmount().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }
}
