/*
 * Builds a SetExpressCheckout response either from a known token or by parsing a URL-encoded
 * name-value reply read from a stream. The stream constructor splits each line on "&" and "=" and
 * decodes values as UTF-8. It hands names the base class recognises to processCommonField, keeps
 * TOKEN, and ignores everything else. Any exception while parsing marks the response as a Failure
 * with a single fixed error entry. equals and hashCode extend the base class versions with the
 * token.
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
 * Response type for the SetExpressCheckout PayPal API call.
 */
public class SetExpressCheckoutResponseType extends AbstractResponseType implements Serializable {

    private static final long serialVersionUID = -3470436396055624396L;
    private static final Log LOG = LogFactory.getLog(SetExpressCheckoutResponseType.class.getName());
    
    private String token;

    /** Default constructor */
    public SetExpressCheckoutResponseType() {
    }

    /**
     * Constructor with token
     * @param token token value returned by API
     */
    public SetExpressCheckoutResponseType(String token) {
        this.token = token;
    }

    /**
     * Parses the name-value pair response read from the given stream.
     * @param _is stream holding the API response
     */
    public SetExpressCheckoutResponseType(InputStream _is){
        // Bytes are read with the platform default charset; only the values are percent-decoded,
        // as UTF-8, below.
        BufferedReader reader = new BufferedReader(new InputStreamReader(_is));
        String currentLine = null;
        try{
            while ((currentLine = reader.readLine()) != null) {
                // StringUtils.split drops empty tokens, so "ACK=Success&&TOKEN=x" yields two pairs
                // and a blank line yields none.
                String[] pairs = StringUtils.split(currentLine, "&");
                if (LOG.isDebugEnabled()) {
                    LOG.debug("Read line ["+ currentLine + "], split into " + pairs.length + " pairs.");
                }
                for (int i = 0; i < pairs.length; i++) {
                    // "TOKEN=abc" splits into ["TOKEN","abc"]; "TOKEN=" gives just ["TOKEN"], and
                    // a value holding another "=" gives three parts, so in both cases value stays
                    // null.
                    String[] nvp = StringUtils.split(pairs[i], "=");
                    String name = nvp[0];
                    String value = null;
                    if(nvp.length == 2){
                        // A malformed percent escape makes decode throw, which lands in the catch
                        // and turns the whole response into a Failure.
                        value = URLDecoder.decode(nvp[1], "UTF-8");
                    }
                    if (LOG.isDebugEnabled()) {
                        LOG.debug("Read pair [" + name + "]/[" + value + "]");
                    }
                    // Common fields are tested first, so TOKEN is set only when the base class
                    // does not claim the name.
                    if(isCommonField(name)){
                        processCommonField(name, value);
                    } else 	if(name.equals("TOKEN")){
                        setToken(value);
                    }
                }
            }
        } catch(Exception e){
            if (LOG.isErrorEnabled()) {
                LOG.error("Exception caught processing response: " + e.getLocalizedMessage(), e);
            }
            // Fields parsed before the exception keep their values; the ack is forced to Failure,
            // and error entries are added under index 0.
            setAck(AckCodeType.Failure);
            addSeverityCode("L_SEVERITYCODE0", SeverityCodeType.Error.toString());
            addErrorCode("L_ERRORCODE0", "JC1000");
            addLongMessage("L_LONGMESSAGE0", "Error processing SetExpressCheckout API call");
            addShortMessage("L_SHORTMESSAGE0", "Error processing request");
        }
    }

    /**
     * @return Returns the token.
     */
    public String getToken() {
        return token;
    }

    /**
     * @param _token the token to set
     */
    public void setToken(String _token) {
        this.token = _token;
    }

    /**
     * Same reentrancy guard as in hashCode: while a comparison is under way, a nested call on this
     * instance compares identity only.
     */
    private Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof SetExpressCheckoutResponseType)) return false;
        SetExpressCheckoutResponseType other = (SetExpressCheckoutResponseType) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Two null tokens count as equal; otherwise the tokens must be equal strings and the base
        // fields must match.
        _equals = super.equals(obj) &&
            ((this.token==null && other.getToken()==null) || 
             (this.token!=null &&
              this.token.equals(other.getToken())));
        __equalsCalc = null;
        return _equals;
    }
	
	/**
	 * True only during hashCode, so a reentrant call returns 0; the result is the base hash plus
	 * the token hash.
	 */
	private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = super.hashCode();
        if (getToken() != null) {
            _hashCode += getToken().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

}
