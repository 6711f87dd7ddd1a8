/*
 * Parses a name/value reply stream into a response. Each line is split on "&" and "=", and values
 * are percent-decoded as UTF-8. Names the base class recognises go to processCommonField, and
 * AUTHORIZATIONID fills the one field this class owns. Any exception turns the object into a
 * failed response carrying error entries at index 0. equals and hashCode extend the base versions
 * with the authorization ID, under re-entry guards.
 */
package PayPalAPI.api.ebay;

import eBLBaseComponents.apis.ebay.AbstractResponseType;
import eBLBaseComponents.apis.ebay.AckCodeType;
import eBLBaseComponents.apis.ebay.SeverityCodeType;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.net.URLDecoder;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * <p>Holds the response data for the DoVoid response.</p>
 */
public class DoVoidResponseType extends AbstractResponseType implements Serializable {

	private static final long serialVersionUID = -8874405850713738512L; 

	private static final Log LOG = LogFactory.getLog(DoVoidResponseType.class.getName()); 
	
    /**
     * Set from an AUTHORIZATIONID pair; stays null if no such pair arrives or the pair carries no
     * value.
     */
    private String authorizationID;


    public DoVoidResponseType() {
        
    }

    public DoVoidResponseType(String authorizationID) {
    	this.authorizationID = authorizationID;
    }

    /**
     * Instantiate with data returned in the HTTP response as an
     * InputStream.  The field/value pairs must be URL decoded prior
     * to being processed.
     * 
     * @param _is InputStream
     */
    public DoVoidResponseType(InputStream _is) {
    	// InputStreamReader decodes the bytes with the platform default charset; only the
    	// percent-escapes are decoded as UTF-8 further down.
    	BufferedReader reader = new BufferedReader(new InputStreamReader(_is));
    	String currentLine = null;
    	
    	try {
	    	while ((currentLine = reader.readLine()) != null) {
	    		// StringUtils.split skips empty tokens, so "A=1&&B=2" gives two pairs and a blank
	    		// line gives none.
	    		String[] pairs = StringUtils.split(currentLine, "&");
				if (LOG.isDebugEnabled()) {
					LOG.debug("Read line [" + currentLine + "], split into " + pairs.length + " pairs.");
				}	    			
	    		for (int i = 0 ; i < pairs.length ; i++) {
	    			String[] nvp = StringUtils.split(pairs[i], "=");
	    			String name = nvp[0];
	    			String value = null;
	    			// The value stays null unless the pair splits into exactly two parts:
	    			// "AUTHORIZATIONID=" gives one part, and an unescaped second "=" gives three.
	    			if (nvp.length == 2) {
	    				value = URLDecoder.decode(nvp[1], "UTF-8");
	    			}
					if (LOG.isDebugEnabled()) {
						LOG.debug("Read pair [" + name + "]/[" + value + "]");
					}
	    			if (isCommonField(name)) {
	    				processCommonField(name, value);
	    			} else if (name.equals("AUTHORIZATIONID")) {
	    				setAuthorizationID(value);
					} else {
						if (LOG.isErrorEnabled()) {
							LOG.error("Unknown field returned in DoAuthorization: [" + name + "]");
						}
	    			}
	    		}
	    	}
    	} catch (Exception e) {
			// A bad percent-escape makes URLDecoder throw IllegalArgumentException, which also
			// lands here; pairs applied before the failure keep their values.
			if (LOG.isErrorEnabled()) {
				LOG.error("Exception caught processing response: " + e.getLocalizedMessage(), e);
			}
			setAck(AckCodeType.Failure);
			addSeverityCode("L_SEVERITYCODE0", SeverityCodeType.Error.toString());
			addErrorCode("L_ERRORCODE0", "JC1000");
			addLongMessage("L_LONGMESSAGE0", "Error processing GetTransactionDetails API call");
			addShortMessage("L_SHORTMESSAGE0", "Error processing request");
    	}

    }
        
      
    /*
     * Getter and setter
     */

    public String getAuthorizationID() {
        return authorizationID;
    }

    public void setAuthorizationID(String authorizationID) {
        this.authorizationID = authorizationID;
    }


    private Object __equalsCalc=null;
    /**
     * A field records the object currently being compared. If equals is re-entered during that
     * comparison, for instance through a reference cycle, it answers by identity with that object
     * instead of recursing.
     */
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof DoVoidResponseType)) return false;
        DoVoidResponseType other = (DoVoidResponseType) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        _equals = super.equals(obj) &&
            ((this.authorizationID==null && other.getAuthorizationID()==null) ||
             (this.authorizationID!=null &&
              this.authorizationID.equals(other.getAuthorizationID())));
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    /**
     * The flag makes a call that re-enters while this hash is being built return 0 rather than
     * recursing.
     */
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = super.hashCode();
        if (getAuthorizationID() != null) {
            _hashCode += getAuthorizationID().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    
}
