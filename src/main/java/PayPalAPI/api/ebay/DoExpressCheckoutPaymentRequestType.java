/*
 * Models the request for the DoExpressCheckoutPayment call and flattens it into the name-value
 * pairs posted to the remote API. The class wraps one details object, supplied by the constructor
 * or the setter. getNVPFields joins three groups of pairs: the parent's pairs for the given
 * credentials, the fixed METHOD and VERSION pairs, and whatever the details object produces.
 * equals and hashCode combine the parent's result with the details object, and per-instance flags
 * keep them from recursing forever on cyclic references.
 */
package PayPalAPI.api.ebay;

import eBLBaseComponents.apis.ebay.AbstractRequestType;
import eBLBaseComponents.apis.ebay.DoExpressCheckoutPaymentRequestDetailsType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

import org.apache.commons.httpclient.NameValuePair;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.zendetec.paypal.ws.APICredential;

public class DoExpressCheckoutPaymentRequestType extends AbstractRequestType implements
        Serializable
{
    private static final long serialVersionUID = 8343248602369691695L;

    private static final Log LOG = LogFactory.getLog(DoExpressCheckoutPaymentRequestType.class
            .getName());

    /**
     * This is the only state of its own and may be null after the no-argument constructor.
     * getNVPFields calls through it directly, so callers set it before asking for the pairs.
     */
    private DoExpressCheckoutPaymentRequestDetailsType doExpressCheckoutPaymentRequestDetails;

    public DoExpressCheckoutPaymentRequestType()
    {
    }

    public DoExpressCheckoutPaymentRequestType(
            DoExpressCheckoutPaymentRequestDetailsType doExpressCheckoutPaymentRequestDetails)
    {
        this.doExpressCheckoutPaymentRequestDetails = doExpressCheckoutPaymentRequestDetails;
    }

    /**
     * Gets the doExpressCheckoutPaymentRequestDetails value for this DoExpressCheckoutPaymentRequestType.
     *
     * @return doExpressCheckoutPaymentRequestDetails
     */
    public DoExpressCheckoutPaymentRequestDetailsType getDoExpressCheckoutPaymentRequestDetails()
    {
        return doExpressCheckoutPaymentRequestDetails;
    }

    /**
     * Sets the doExpressCheckoutPaymentRequestDetails value for this DoExpressCheckoutPaymentRequestType.
     *
     * @param doExpressCheckoutPaymentRequestDetails
     */
    public void setDoExpressCheckoutPaymentRequestDetails(
            DoExpressCheckoutPaymentRequestDetailsType doExpressCheckoutPaymentRequestDetails)
    {
        this.doExpressCheckoutPaymentRequestDetails = doExpressCheckoutPaymentRequestDetails;
    }

    /**
     * Holds the argument of an equals call while that call runs. If the same comparison re-enters
     * through a cyclic reference, the nested call answers by identity instead of recursing. The
     * field is reset to null once the result is known.
     */
    private Object __equalsCalc = null;

    public synchronized boolean equals(Object obj)
    {
        if (!(obj instanceof DoExpressCheckoutPaymentRequestType))
        {
            return false;
        }
        DoExpressCheckoutPaymentRequestType other = (DoExpressCheckoutPaymentRequestType) obj;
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
        // Two instances are equal only when the parent's check passes and the details are either
        // both null or equal.
        _equals = super.equals(obj)
                && ((this.doExpressCheckoutPaymentRequestDetails == null && other
                        .getDoExpressCheckoutPaymentRequestDetails() == null) || (this.doExpressCheckoutPaymentRequestDetails != null && this.doExpressCheckoutPaymentRequestDetails
                        .equals(other.getDoExpressCheckoutPaymentRequestDetails())));
        __equalsCalc = null;
        return _equals;
    }

    /**
     * Set while hashCode runs, so a re-entrant call through a cycle contributes 0 instead of
     * recursing. Both methods are synchronized because these flags are shared instance state.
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
        if (getDoExpressCheckoutPaymentRequestDetails() != null)
        {
            _hashCode += getDoExpressCheckoutPaymentRequestDetails().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    /**
     * Obtiene los campos name-value a enviar con el método DoExpressCheckoutPayment.
     * 
     * @return NameValuePair[]
     */
    public NameValuePair[] getNVPFields(APICredential _credentials)
    {
        // The parent's pairs come first, then METHOD and VERSION, then the detail pairs. With four
        // parent pairs and six detail pairs, for example, the array holds twelve entries in that
        // order.
        NameValuePair[] baseFields = super.getNVPFields(_credentials);

        ArrayList<NameValuePair> fields = new ArrayList<NameValuePair>();
        fields.addAll(Arrays.asList(baseFields));
        fields.add(new NameValuePair("METHOD", "DoExpressCheckoutPayment"));
        fields.add(new NameValuePair("VERSION", getVersion()));
        fields.addAll(Arrays.asList(getDoExpressCheckoutPaymentRequestDetails().getNVPFields()));

        // Only the pair names are logged at debug level, never their values.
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
