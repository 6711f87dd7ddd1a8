/*
 * Models the DoVoid request, which carries an authorization identifier and an optional note, and
 * turns it into the name-value pairs sent to the remote API. getNVPFields takes the parent's pairs
 * for the given credentials and adds METHOD and VERSION. It then adds AUTHORIZATIONID and NOTE,
 * each only when non-null. equals and hashCode combine the parent's result with both fields under
 * per-instance re-entry guards.
 */
package PayPalAPI.api.ebay;

import eBLBaseComponents.apis.ebay.AbstractRequestType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

import org.apache.commons.httpclient.NameValuePair;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.zendetec.paypal.ws.APICredential;

public class DoVoidRequestType extends AbstractRequestType implements Serializable
{
    private static final long serialVersionUID = -2434021887894163507L;
    private static final Log LOG = LogFactory.getLog(DoVoidRequestType.class.getName());

    /**
     * Either field may stay null. Null fields are left out of the request and skipped in the hash.
     */
    private String authorizationID;
    private String note;

    public DoVoidRequestType()
    {
    }

    public DoVoidRequestType(String authorizationID, String note)
    {
        this.authorizationID = authorizationID;
        this.note = note;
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
     * @return Returns the note.
     */
    public String getNote()
    {
        return note;
    }

    /**
     * @param note The note to set.
     */
    public void setNote(String note)
    {
        this.note = note;
    }

    /**
     * Argument of the equals call in progress, so a nested comparison reached through a cycle is
     * answered by identity. The field is cleared afterwards.
     */
    private Object __equalsCalc = null;

    public synchronized boolean equals(Object obj)
    {
        if (!(obj instanceof DoVoidRequestType))
        {
            return false;
        }
        DoVoidRequestType other = (DoVoidRequestType) obj;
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
        // Each field matches when both are null or both are equal, so a null note on one side and
        // a note on the other makes the objects unequal.
        _equals = super.equals(obj)
                && ((this.authorizationID == null && other.getAuthorizationID() == null) || (this.authorizationID != null && this.authorizationID
                        .equals(other.getAuthorizationID())))
                && ((this.note == null && other.getNote() == null) || (this.note != null && this.note
                        .equals(other.getNote())));
        __equalsCalc = null;
        return _equals;
    }

    /**
     * Re-entry flag: a nested hashCode returns 0. The methods are synchronized because both guard
     * fields are shared instance state.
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
        if (getNote() != null)
        {
            _hashCode += getNote().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    /**
     * Obtiene los campos name-value usados en el método DoVoid.
     * 
     * @return NameValuePair[]
     */
    public NameValuePair[] getNVPFields(APICredential _credentials)
    {
        // With two parent pairs and a note but no authorization ID, the array holds five entries:
        // the two parent pairs, METHOD, VERSION and NOTE.
        NameValuePair[] baseFields = super.getNVPFields(_credentials);

        ArrayList<NameValuePair> fields = new ArrayList<NameValuePair>();
        fields.addAll(Arrays.asList(baseFields));
        fields.add(new NameValuePair("METHOD", "DoVoid"));
        fields.add(new NameValuePair("VERSION", getVersion()));

        if (getAuthorizationID() != null)
        {
            fields.add(new NameValuePair("AUTHORIZATIONID", getAuthorizationID()));
        }
        if (getNote() != null)
        {
            // The note is added as given, with no trimming or length check here.
            fields.add(new NameValuePair("NOTE", getNote()));
        }

        // Only names are logged at debug level, so the note text does not appear in the log.
        if (LOG.isDebugEnabled())
        {
            LOG.debug("Creating request with " + fields.size() + " fields");

            for (int i = 0; i < fields.size(); i++)
            {
                LOG.debug("Input pair " + fields.get(i).getName());
            }
        }

        return fields.toArray(new NameValuePair[fields.size()]);
    }

}
