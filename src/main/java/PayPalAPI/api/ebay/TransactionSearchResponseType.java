/*
 * Builds a TransactionSearch response, either from an array of results or by parsing a URL-encoded
 * name-value reply read from a stream. The stream constructor decodes each pair, hands names the
 * base class recognises to processCommonField, and routes numbered L_ fields to one result object
 * per numeric suffix through findTransaction. After the whole stream is read, the collected
 * results become the paymentTransactions array. Any exception marks the response as a Failure with
 * a single fixed error entry. equals compares the arrays element by element in order, while
 * hashCode sums the element hashes.
 */
package PayPalAPI.api.ebay;

import CoreComponentTypes.apis.ebay.BasicAmountType;

import eBLBaseComponents.apis.ebay.AbstractResponseType;
import eBLBaseComponents.apis.ebay.AckCodeType;
import eBLBaseComponents.apis.ebay.PaymentTransactionSearchResultType;
import eBLBaseComponents.apis.ebay.SeverityCodeType;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.lang.reflect.Array;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.zendetec.paypal.ws.API;
import org.zendetec.paypal.ws.NVPConstants;

/**
 * Response type for the TransactionSearch PayPal API call.
 */
public class TransactionSearchResponseType extends AbstractResponseType implements NVPConstants, Serializable {

    private static final Log LOG = LogFactory.getLog(TransactionSearchResponseType.class.getName());

    private static final long serialVersionUID = 8309683422519030497L;
    /**
     * Null until set; the stream constructor leaves it null if parsing throws.
     */
    private PaymentTransactionSearchResultType [] paymentTransactions;

    /** Default constructor */
    public TransactionSearchResponseType() {
    }

    /**
     * @param paymentTransactions Array of payment transactions.
     */
    public TransactionSearchResponseType(PaymentTransactionSearchResultType [] paymentTransactions) {
    	this.paymentTransactions = paymentTransactions;
    }

    /**
     * Parses the name-value pair response read from the given stream,
     * grouping the numbered L_ fields into one transaction per suffix.
     * @param _is stream holding the API response
     */
    public TransactionSearchResponseType(InputStream _is){
        BufferedReader reader = new BufferedReader(new InputStreamReader(_is));
        String currentLine = null;
        // Keyed by the text left after the field prefix is removed, for example "0" from L_AMT0,
        // so every field sharing a suffix fills the same result object.
        Map<String,PaymentTransactionSearchResultType> txnMap = new HashMap<String,PaymentTransactionSearchResultType>();
        try{
            while ((currentLine = reader.readLine()) != null) {
                String[] pairs = StringUtils.split(currentLine, "&");
                if (LOG.isDebugEnabled()) {
                    LOG.debug("Read line ["+ currentLine + "], split into " + pairs.length + " pairs.");
                }
                for (int i = 0; i < pairs.length; i++) {
                    // "L_AMT0=12.50" splits into ["L_AMT0","12.50"]; a missing or "="-containing
                    // value leaves value null.
                    String[] nvp = StringUtils.split(pairs[i], "=");
                    String name = nvp[0];
                    String value = null;
                    if(nvp.length == 2){
                        value = URLDecoder.decode(nvp[1], "UTF-8");
                    }
                    if (LOG.isDebugEnabled()) {
                        LOG.debug("Read pair [" + name + "]/[" + value + "]");
                    }
                    // Checked first, so the prefix tests below only see names the base class does
                    // not handle; names matching no prefix are ignored.
                    if(isCommonField(name)){
                        processCommonField(name, value);
                    } else if(name.startsWith("L_TIMESTAMP")) {
                        // The raw value is converted with API.apiStringToCalendar; an exception
                        // thrown there ends parsing through the catch below.
                        findTransaction(txnMap,"L_TIMESTAMP",name).setTimestamp(API.apiStringToCalendar(value));
                    } else if(name.startsWith("L_TIMEZONE")) {
                        findTransaction(txnMap,"L_TIMEZONE",name).setTimezone(value);
                    } else if(name.startsWith("L_TYPE")) {
                        findTransaction(txnMap,"L_TYPE",name).setType(value);
                    } else if(name.startsWith("L_EMAIL")) {
                        findTransaction(txnMap,"L_EMAIL",name).setPayer(value);
                    } else if(name.startsWith("L_NAME")) {
                        findTransaction(txnMap,"L_NAME",name).setPayerDisplayName(value);
                    } else if(name.startsWith("L_TRANSACTIONID")) {
                        findTransaction(txnMap,"L_TRANSACTIONID",name).setTransactionID(value);
                    } else if(name.startsWith("L_STATUS")) {
                        findTransaction(txnMap,"L_STATUS",name).setStatus(value);
                    } else if(name.startsWith("L_AMT")) {
                        // The gross, fee and net amounts are each built from the decoded string
                        // value.
                        findTransaction(txnMap,"L_AMT",name).setGrossAmount(new BasicAmountType(value));
                    } else if(name.startsWith("L_FEEAMT")) {
                        findTransaction(txnMap,"L_FEEAMT",name).setFeeAmount(new BasicAmountType(value));
                    } else if(name.startsWith("L_NETAMT")) {
                        findTransaction(txnMap,"L_NETAMT",name).setNetAmount(new BasicAmountType(value));
                    }
                }
            }
            // HashMap values come back in no guaranteed order, so the array need not follow the
            // suffix numbering 0, 1, 2...
            ArrayList<PaymentTransactionSearchResultType> records = new ArrayList<PaymentTransactionSearchResultType>(txnMap.values());
            // Reached only if the whole stream parsed; an empty reply yields a zero-length array,
            // not null.
            setPaymentTransactions(records.toArray(new PaymentTransactionSearchResultType[records.size()]));
        } catch(Exception e){
            if (LOG.isErrorEnabled()) {
                LOG.error("Exception caught processing response: " + e.getLocalizedMessage(), e);
            }
            // Results gathered before the failure are discarded, because setPaymentTransactions
            // was never reached.
            setAck(AckCodeType.Failure);
            addSeverityCode("L_SEVERITYCODE0", SeverityCodeType.Error.toString());
            addErrorCode("L_ERRORCODE0", "JC1000");
            addLongMessage("L_LONGMESSAGE0", "Error processing TransactionSearch API call");
            addShortMessage("L_SHORTMESSAGE0", "Error processing request");
        }
    }

    /**
     * Strips every occurrence of _field from _name to get the key, so "L_FEEAMT2" with "L_FEEAMT"
     * gives "2". A fresh object is created on each call but stored only when the key is new;
     * otherwise the stored instance is returned, so later fields with the same suffix update it.
     */
    private final PaymentTransactionSearchResultType findTransaction(Map<String,PaymentTransactionSearchResultType> _txnMap, String _field, String _name){
        String txnNum = StringUtils.replace(_name, _field, "");
        PaymentTransactionSearchResultType result = new PaymentTransactionSearchResultType();
        if(_txnMap.containsKey(txnNum)){
            result = _txnMap.get(txnNum);
        } else {
            _txnMap.put(txnNum, result);
        }
        return result;
    }
    /**
     * @return Returns the paymentTransactions.
     */
    public PaymentTransactionSearchResultType[] getPaymentTransactions() {
        return paymentTransactions;
    }
    /**
     * @param paymentTransactions The paymentTransactions to set.
     */
    public void setPaymentTransactions(PaymentTransactionSearchResultType[] paymentTransactions) {
        // Stores the caller's array reference, so later changes by either side are visible to
        // both.
        this.paymentTransactions = paymentTransactions;
    }
    /**
     * Gets the paymentTransactions value at the given index.
     * @param i the index
     * @return the payment transaction at index i
     */
    public PaymentTransactionSearchResultType getPaymentTransactions(int i) {
        // Throws ArrayIndexOutOfBoundsException for an index outside the array, and
        // NullPointerException while the array is null.
        return this.paymentTransactions[i];
    }
    /**
     * Sets the paymentTransactions value at the given index.
     * @param i the index
     * @param _value the payment transaction to set
     */
    public void setPaymentTransactions(int i, PaymentTransactionSearchResultType _value) {
        // Writes into the stored array in place; it cannot grow the array, so i must already be
        // within its length.
        this.paymentTransactions[i] = _value;
    }

    /**
     * Holds the object under comparison so that a nested call reaching this instance again
     * compares identity only; it is cleared before returning.
     */
    private Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof TransactionSearchResponseType)) return false;
        TransactionSearchResponseType other = (TransactionSearchResponseType) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Arrays.equals needs the same length and equal elements at each index, so the same
        // results in a different order compare unequal.
        _equals = super.equals(obj) && 
            ((this.paymentTransactions==null && other.getPaymentTransactions()==null) || 
             (this.paymentTransactions!=null &&
              Arrays.equals(this.paymentTransactions, other.getPaymentTransactions())));
        __equalsCalc = null;
        return _equals;
    }

	/**
	 * True only during hashCode, so a reentrant call returns 0 instead of recursing.
	 */
	private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Adds each non-null, non-array element hash to the base hash; the sum does not depend on
        // element order, and overflow wraps.
        int _hashCode = super.hashCode();
        if (getPaymentTransactions() != null) {
            for (int i=0; i<Array.getLength(getPaymentTransactions()); i++) {
                Object obj = Array.get(getPaymentTransactions(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

}
