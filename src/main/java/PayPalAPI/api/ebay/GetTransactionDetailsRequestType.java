package PayPalAPI.api.ebay;

import eBLBaseComponents.apis.ebay.AbstractRequestType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

import org.apache.commons.httpclient.NameValuePair;
import org.zendetec.paypal.ws.APICredential;
import org.zendetec.paypal.ws.NVPConstants;

/**
 * <p>Represents <code>GetTransactionDetails</code> API operation class.</p>
 * 
 <b>Request Fields</b>
 	<table border="1">
 	<tr><th>Name</th><th>Description</th><th>Type</th><th>Required</th><th align=left>Notes</th></tr>
	  <tr><td>VERSION</td><td>PayPal API version number</td><td>String</td><td>Yes</td></tr>
	  <tr><td>METHOD</td><td>Name of API operation to call</td><td>String</td><td>Yes</td><td><code>GetTransactionDetails</code></td></tr>
 	<tr>
 	  <td><b>TRANSACTIONID</b></td>
	  <td>Unique identifier of a transaction</td>
	  <td>String</td>
	  <td>Yes</td>
	  <td></td>
 	</tr>
 	</table>
 	<p>&nbsp;</p>
 */
public class GetTransactionDetailsRequestType extends AbstractRequestType implements NVPConstants, Serializable {

	private static final long serialVersionUID = -8487577669907889591L;

	private String transactionID;

    /**
     * Constructs request to GetTransactionDetails API call.
     */      
    public GetTransactionDetailsRequestType() {
    	
    }

    public GetTransactionDetailsRequestType(String transactionID) {
    	this.transactionID = transactionID;
    }
        
	/**
	 * Generates name/value pair list to be posted to PayPal NVP API
	 * 
	 * @param _credentials the API caller's credentials.
	 *  
	 * @return array of fields representing field/value list to be posted to PAYPAL NVP API
	 */
	@Override
    public final NameValuePair[] getNVPFields(APICredential _credentials) {
		
        NameValuePair[] baseFields = super.getNVPFields(_credentials);
        ArrayList<NameValuePair> fields = new ArrayList<NameValuePair>();
        fields.addAll(Arrays.asList(baseFields));
        
        fields.add(new NameValuePair("METHOD", "GetTransactionDetails"));
        fields.add(new NameValuePair("VERSION", getVersion()));
        // A null transaction ID is passed on as a null value, not left out.
        fields.add(new NameValuePair("TRANSACTIONID", getTransactionID()));
                
        return fields.toArray(new NameValuePair[fields.size()]);
	}
	

	/*
	 * Getter and setter
	 */

	public String getTransactionID() {
		return transactionID;
	}

	public void setTransactionID(String transactionID) {
		this.transactionID = transactionID;
	}



	
	
    private Object __equalsCalc=null;
	@Override
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof GetTransactionDetailsRequestType)) return false;
        GetTransactionDetailsRequestType other = (GetTransactionDetailsRequestType) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        _equals = super.equals(obj) &&
            ((this.transactionID==null && other.getTransactionID()==null) || 
             (this.transactionID!=null &&
              this.transactionID.equals(other.getTransactionID())));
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
        if (getTransactionID() != null) {
            _hashCode += getTransactionID().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }
    
    
}
