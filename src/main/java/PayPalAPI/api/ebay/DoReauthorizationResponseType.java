/*
 * Parses the name-value body of a DoReauthorization reply into a response object. The stream
 * constructor reads line by line and splits on '&' and '=', URL-decoding each value as UTF-8.
 * Fields the parent recognizes go to its common handling, and the class keeps AUTHORIZATIONID
 * itself. Any exception while reading is caught and turned into a failure acknowledgement with one
 * error entry, so the object comes back marked as failed instead of the exception propagating.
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
 * Entity class que representa una respuesta DoReauthorization desde PayPal.
 */
public class DoReauthorizationResponseType extends AbstractResponseType implements
        Serializable
{
    private static final long serialVersionUID = 251874766443442852L;

    private static final Log LOG = LogFactory.getLog(DoReauthorizationResponseType.class.getName());

    /**
     * Set from the AUTHORIZATIONID pair, or directly by the other constructor or the setter. It
     * stays null if the body lacks that pair.
     */
    private String authorizationID;

    public DoReauthorizationResponseType()
    {
    }

    public DoReauthorizationResponseType(String authorizationID)
    {
        this.authorizationID = authorizationID;
    }

    /**
     * Reconstruye un objeto de tipo DoReauthorizationResponseType a partir de una cadena
     * name-value obtenida de la respuesta de PayPal.
     * 
     * @param _is InputStream que apunta a la respuesta de PayPal.
     */
    public DoReauthorizationResponseType(InputStream _is)
    {
        BufferedReader reader = new BufferedReader(new InputStreamReader(_is));
        String currentLine = null;
        try
        {
            while ((currentLine = reader.readLine()) != null)
            {
                // Empty tokens are dropped, so consecutive '&' separators and blank lines produce
                // no pairs.
                String[] pairs = StringUtils.split(currentLine, "&");

                if (LOG.isDebugEnabled())
                    LOG.debug("Read line [" + currentLine + "], split into " + pairs.length
                            + " pairs.");

                for (int i = 0; i < pairs.length; i++)
                {
                    // A pair without '=' or with an empty value keeps a null value. A value
                    // containing another '=' splits into three tokens and is likewise left null.
                    String[] nvp = StringUtils.split(pairs[i], "=");

                    String name = nvp[0];
                    String value = null;

                    if (nvp.length == 2)
                    {
                        value = URLDecoder.decode(nvp[1], "UTF-8");
                    }

                    if (LOG.isDebugEnabled())
                        LOG.debug("Read pair [" + name + "]/[" + value + "]");

                    // Names the parent treats as common fields are consumed there before the
                    // authorization check.
                    if (this.isCommonField(name))
                    {
                        this.processCommonField(name, value);
                    }
                    else if (name.equals("AUTHORIZATIONID"))
                    {
                        this.setAuthorizationID(value);
                    }
                    else if (LOG.isErrorEnabled())
                    {
                        LOG.error("Unknown field returned in DoAuthorization: [" + name + "]");
                    }
                }
            }
        } catch (Exception e)
        {
            if (LOG.isErrorEnabled())
                LOG.error("Exception caught processing response: " + e.getLocalizedMessage(), e);

            // The failure is recorded the way a reported error would be. The ack is set to
            // Failure, and a severity, a fixed error code, and a long and a short message are
            // added under the index-0 keys.
            this.setAck(AckCodeType.Failure);
            this.addSeverityCode("L_SEVERITYCODE0", SeverityCodeType.Error.toString());
            this.addErrorCode("L_ERRORCODE0", "JC1000");
            this.addLongMessage("L_LONGMESSAGE0", "Error processing GetTransactionDetails API call");
            this.addShortMessage("L_SHORTMESSAGE0", "Error processing request");
        }
    }

    /**
     * @return Returns the authorizationID.
     */
    public String getAuthorizationID()
    {
        return authorizationID;
    }

    /**
     * @param authorizationID The authorizationID to set.
     */
    public void setAuthorizationID(String authorizationID)
    {
        this.authorizationID = authorizationID;
    }

    /**
     * Holds the object under comparison during equals, so a nested call through a cycle answers by
     * identity; it is cleared once the result is known.
     */
    private Object __equalsCalc = null;

    public synchronized boolean equals(Object obj)
    {
        if (!(obj instanceof DoReauthorizationResponseType))
        {
            return false;
        }
        DoReauthorizationResponseType other = (DoReauthorizationResponseType) obj;
        if (obj == null)
        {
            return false;
        }
        if (this == obj)
        {
            return true;
        }
        if (__equalsCalc != null)
        {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Equal only when the parent's check passes and the authorization IDs are both null or
        // equal.
        _equals = super.equals(obj)
                && ((this.authorizationID == null && other.getAuthorizationID() == null) || (this.authorizationID != null && this.authorizationID
                        .equals(other.getAuthorizationID())));
        __equalsCalc = null;
        return _equals;
    }

    /**
     * Makes a nested hashCode return 0. Otherwise the hash is the parent's hash plus that of the
     * authorization ID when present.
     */
    private boolean __hashCodeCalc = false;

    public synchronized int hashCode()
    {
        if (__hashCodeCalc)
        {
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = super.hashCode();
        if (getAuthorizationID() != null)
        {
            _hashCode += getAuthorizationID().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

}
