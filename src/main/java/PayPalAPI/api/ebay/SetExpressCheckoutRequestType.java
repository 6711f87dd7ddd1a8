/*
 * Holds the details for a SetExpressCheckout call and turns them into the name-value pairs of the
 * request. getNVPFields starts from whatever the base class builds from the credentials, then
 * appends a METHOD pair and the details' own pairs. equals and hashCode extend the base class
 * results with the details object, using per-instance flags so that a reentrant call on the same
 * object ends at once instead of recursing.
 */
package PayPalAPI.api.ebay;

import eBLBaseComponents.apis.ebay.AbstractRequestType;
import eBLBaseComponents.apis.ebay.SetExpressCheckoutRequestDetailsType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

import org.apache.commons.httpclient.NameValuePair;
import org.zendetec.paypal.ws.APICredential;

/**
 * Request type for the SetExpressCheckout PayPal API call.
 */
public class SetExpressCheckoutRequestType extends AbstractRequestType implements Serializable {

    private static final long serialVersionUID = -4124120941217976612L;
    /**
     * May stay null; getNVPFields then sends only the base fields plus METHOD, and equals treats
     * two null details as equal.
     */
    private SetExpressCheckoutRequestDetailsType setExpressCheckoutRequestDetails;

    /** Default constructor */
    public SetExpressCheckoutRequestType() {
    }

    /**
     * Constructor with request details.
     * @param setExpressCheckoutRequestDetails the details of the SetExpressCheckout call.
     */
    public SetExpressCheckoutRequestType(SetExpressCheckoutRequestDetailsType setExpressCheckoutRequestDetails) {
        this.setExpressCheckoutRequestDetails = setExpressCheckoutRequestDetails;
    }

    /**
     * @return Returns the setExpressCheckoutRequestDetails.
     */
    public SetExpressCheckoutRequestDetailsType getSetExpressCheckoutRequestDetails() {
        return setExpressCheckoutRequestDetails;
    }

    /**
     * @param setExpressCheckoutRequestDetails the setExpressCheckoutRequestDetails to set
     */
    public void setSetExpressCheckoutRequestDetails(SetExpressCheckoutRequestDetailsType setExpressCheckoutRequestDetails) {
        this.setExpressCheckoutRequestDetails = setExpressCheckoutRequestDetails;
    }

    /**
     * Holds the object under comparison while equals runs, so a nested call that reaches this
     * instance again returns a plain identity check instead of recursing; it is cleared before
     * returning.
     */
    private Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof SetExpressCheckoutRequestType)) return false;
        SetExpressCheckoutRequestType other = (SetExpressCheckoutRequestType) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
		// The inherited fields are compared first, and the && below skips the details comparison
		// once they differ.
		_equals = super.equals(obj);
		_equals = _equals && 
            ((this.setExpressCheckoutRequestDetails==null && other.getSetExpressCheckoutRequestDetails()==null) || 
             (this.setExpressCheckoutRequestDetails!=null &&
              this.setExpressCheckoutRequestDetails.equals(other.getSetExpressCheckoutRequestDetails())));
        __equalsCalc = null;
        return _equals;
    }

	/**
	 * True only while hashCode is running, so a reentrant call returns 0 rather than recursing.
	 */
	private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // The base hash plus the details hash; int addition wraps silently on overflow.
        int _hashCode = super.hashCode();
        if (getSetExpressCheckoutRequestDetails() != null) {
            _hashCode += getSetExpressCheckoutRequestDetails().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    /**
     * Returns an array of {@link NameValuePair name-value pairs} representing
     * all of the field elements for the API call.
     * @param _credentials API credentials to be used for the call
     * @return an array of {@link NameValuePair NameValuePairs}
     */
    public NameValuePair[] getNVPFields(APICredential _credentials) {
        // The order is base fields, then METHOD, then details, and the returned array keeps that
        // order.
        NameValuePair[] baseFields = super.getNVPFields(_credentials);
        ArrayList<NameValuePair> fields = new ArrayList<NameValuePair>();
        fields.addAll(Arrays.asList(baseFields));
        fields.add(new NameValuePair("METHOD", "SetExpressCheckout"));
        // Without details, no detail pairs are added, but METHOD is still sent.
        if (getSetExpressCheckoutRequestDetails() != null) {
        	fields.addAll(Arrays.asList(getSetExpressCheckoutRequestDetails().getNVPFields()));
        }
        return fields.toArray(new NameValuePair[fields.size()]);
    }

}
