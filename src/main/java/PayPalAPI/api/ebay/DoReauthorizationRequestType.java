/*
 * Models the DoReauthorization request, which holds an authorization identifier and an optional
 * amount, and flattens it into name-value pairs for the remote API. getNVPFields starts from the
 * parent's pairs for the given credentials and appends METHOD and VERSION. It then adds
 * AUTHORIZATIONID, AMT and CURRENCYCODE only for the parts that are set. equals and hashCode
 * combine the parent's result with both fields under per-instance recursion guards.
 */
package PayPalAPI.api.ebay;

import CoreComponentTypes.apis.ebay.BasicAmountType;

import eBLBaseComponents.apis.ebay.AbstractRequestType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

import org.apache.commons.httpclient.NameValuePair;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.zendetec.paypal.ws.APICredential;

public class DoReauthorizationRequestType extends AbstractRequestType implements
        Serializable
{
    private static final long serialVersionUID = -6587835228604561214L;

    private static final Log LOG = LogFactory.getLog(DoReauthorizationRequestType.class.getName());

    /**
     * Both fields may be null; a null value simply omits the matching pairs from the request.
     */
    private String authorizationID;
    private BasicAmountType amount;

    public DoReauthorizationRequestType()
    {
    }

    public DoReauthorizationRequestType(String authorizationID, BasicAmountType amount)
    {
        this.authorizationID = authorizationID;
        this.amount = amount;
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
     * @return Returns the amount.
     */
    public BasicAmountType getAmount()
    {
        return amount;
    }

    /**
     * @param amount The amount to set.
     */
    public void setAmount(BasicAmountType amount)
    {
        this.amount = amount;
    }

    /**
     * Argument of the equals call in progress. A nested call reached through a cyclic reference
     * compares by identity with it instead of recursing.
     */
    private Object __equalsCalc = null;

    public synchronized boolean equals(Object obj)
    {
        if (!(obj instanceof DoReauthorizationRequestType))
        {
            return false;
        }
        DoReauthorizationRequestType other = (DoReauthorizationRequestType) obj;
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
        // Each field matches when both sides are null or the values are equal, and every field
        // must match along with the parent's check.
        _equals = super.equals(obj)
                && ((this.authorizationID == null && other.getAuthorizationID() == null) || (this.authorizationID != null && this.authorizationID
                        .equals(other.getAuthorizationID())))
                && ((this.amount == null && other.getAmount() == null) || (this.amount != null && this.amount
                        .equals(other.getAmount())));
        __equalsCalc = null;
        return _equals;
    }

    /**
     * Re-entry flag that makes a nested hashCode return 0. Otherwise the hash is the parent's hash
     * plus the hashes of the non-null fields, and the int addition wraps on overflow.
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
        if (getAmount() != null)
        {
            _hashCode += getAmount().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    /**
     * Obtiene un arreglo de campos name-value con el método DoReauthorization.
     * 
     * @return NameValuePair[]
     */
    public NameValuePair[] getNVPFields(APICredential _credentials)
    {
        // The order is parent pairs, METHOD, VERSION, then the optional pairs. With three parent
        // pairs and every field set, the array has eight entries.
        NameValuePair[] baseFields = super.getNVPFields(_credentials);

        ArrayList<NameValuePair> fields = new ArrayList<NameValuePair>();
        fields.addAll(Arrays.asList(baseFields));
        fields.add(new NameValuePair("METHOD", "DoReauthorization"));
        fields.add(new NameValuePair("VERSION", getVersion()));

        if (getAuthorizationID() != null)
        {
            fields.add(new NameValuePair("AUTHORIZATIONID", getAuthorizationID()));
        }
        // AMT and CURRENCYCODE are checked separately. An amount with a value but no currency adds
        // only AMT, and an amount with neither adds nothing.
        if (getAmount() != null)
        {
            if (getAmount().get_value() != null)
            {
                fields.add(new NameValuePair("AMT", getAmount().get_value()));
            }
            if (getAmount().getCurrencyID() != null)
            {
                // The currency code is sent in its toString form.
                fields.add(new NameValuePair("CURRENCYCODE", getAmount().getCurrencyID()
                        .toString()));
            }
        }

        // Debug output lists pair names only, so amounts never appear in the log.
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
