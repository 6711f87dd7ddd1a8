/*
 * Builds the name-value-pair request for the DoAuthorization call from a transaction ID, a
 * transaction entity and an amount. getNVPFields starts from the base class's fields, adds the
 * method name and version, and then adds only the values that are set. The resulting array is what
 * the caller sends.
 */
package PayPalAPI.api.ebay;

import CoreComponentTypes.apis.ebay.BasicAmountType;

import eBLBaseComponents.apis.ebay.AbstractRequestType;
import eBLBaseComponents.apis.ebay.TransactionEntityType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

import org.apache.commons.httpclient.NameValuePair;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.zendetec.paypal.ws.APICredential;

/**
 * Request bean whose three fields are all optional; each one left null is simply missing from the
 * request.
 */
@SuppressWarnings("serial")	
public class DoAuthorizationRequestType
extends AbstractRequestType
implements Serializable {
	private static final long serialVersionUID = 7039698341482755783L;
	private static final Log LOG = LogFactory.getLog(DoAuthorizationRequestType.class.getName());
	
    private String transactionID;
    private TransactionEntityType transactionEntity;
    private BasicAmountType amount;

    public DoAuthorizationRequestType() {
    }

    /**
     * Stores the three arguments as given, so they are shared rather than copied.
     */
    public DoAuthorizationRequestType(
           String _transactionID,
           TransactionEntityType _transactionEntity,
           BasicAmountType _amount) {
           this.transactionID = _transactionID;
           this.transactionEntity = _transactionEntity;
           this.amount = _amount;
    }


    /**
     * Gets the transactionID value for this DoAuthorizationRequestType.
     * 
     * @return transactionID
     */
    public String getTransactionID() {
        return transactionID;
    }


    /**
     * Sets the transactionID value for this DoAuthorizationRequestType.
     * 
     * @param transactionID
     */
    public void setTransactionID(String transactionID) {
        this.transactionID = transactionID;
    }


    /**
     * Gets the transactionEntity value for this DoAuthorizationRequestType.
     * 
     * @return transactionEntity
     */
    public TransactionEntityType getTransactionEntity() {
        return transactionEntity;
    }


    /**
     * Sets the transactionEntity value for this DoAuthorizationRequestType.
     * 
     * @param transactionEntity
     */
    public void setTransactionEntity(TransactionEntityType transactionEntity) {
        this.transactionEntity = transactionEntity;
    }


    /**
     * Gets the amount value for this DoAuthorizationRequestType.
     * 
     * @return amount
     */
    public BasicAmountType getAmount() {
        return amount;
    }


    /**
     * Sets the amount value for this DoAuthorizationRequestType.
     * 
     * @param amount
     */
    public void setAmount(BasicAmountType amount) {
        this.amount = amount;
    }

	/**
	 * Guards against reference cycles in the same way as the response types: a nested call during
	 * a comparison succeeds only against the same object.
	 */
	private Object __equalsCalc = null;
    @Override
	public synchronized boolean equals(Object obj) {
        if (!(obj instanceof DoAuthorizationRequestType)) return false;
        DoAuthorizationRequestType other = (DoAuthorizationRequestType) obj;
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
            ((transactionEntity == null && other.getTransactionEntity() == null) || 
             (transactionEntity != null &&
              transactionEntity.equals(other.getTransactionEntity()))) &&
            ((amount == null && other.getAmount() == null) || 
             (amount != null &&
              amount.equals(other.getAmount())));
        __equalsCalc = null;
        return _equals;
    }

    /**
     * A recursive call made while the hash is being computed adds 0, and the total is the sum of
     * the base hash and the non-null field hashes.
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
        if (getTransactionEntity() != null) {
            _hashCode += getTransactionEntity().hashCode();
        }
        if (getAmount() != null) {
            _hashCode += getAmount().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    @Override
	public NameValuePair[] getNVPFields(APICredential _credentials) {
    	// Taken first, so the credential fields from the base class lead the list, followed by the
    	// method-specific fields.
    	NameValuePair [] baseFields = super.getNVPFields(_credentials);
    	ArrayList<NameValuePair> fields = new ArrayList<NameValuePair>();
    	fields.addAll(Arrays.asList(baseFields));
    	// METHOD and VERSION are always sent, even when all three fields are null.
    	fields.add(new NameValuePair("METHOD","DoAuthorization"));
		fields.add(new NameValuePair("VERSION", getVersion()));

    	if (getTransactionID() != null) {
    		fields.add(new NameValuePair("TRANSACTIONID",getTransactionID()));    		
    	}
    	if (getTransactionEntity() != null) {
    		// The entity is sent as its toString form.
    		fields.add(new NameValuePair("TRANSACTIONENTITY", getTransactionEntity().toString()));
    	}
    	// AMT and CURRENCYCODE are checked separately. For example, an amount of "5.00" with
    	// currency USD adds both, while an amount with a null value but a currency adds only
    	// CURRENCYCODE.
    	if (getAmount() != null) {
    		if (getAmount().get_value() != null) {
    			fields.add(new NameValuePair("AMT", getAmount().get_value()));
    		}
    		if (getAmount().getCurrencyID() != null) {
    			fields.add(new NameValuePair("CURRENCYCODE", getAmount().getCurrencyID().toString()));
    		}
    	}
    	
		if (LOG.isDebugEnabled()) {
			LOG.debug("Creating request with " + fields.size() + " fields");
			for (int i = 0; i < fields.size(); i++) {
				// only the name: the base fields carry the API credentials
				LOG.debug("Input pair " + fields.get(i).getName());
			}
		}    	
    	// With all fields set, the array holds the base fields plus five more: METHOD, VERSION,
    	// TRANSACTIONID, AMT and CURRENCYCODE.
    	return fields.toArray (new NameValuePair[fields.size()]);
    }

}
