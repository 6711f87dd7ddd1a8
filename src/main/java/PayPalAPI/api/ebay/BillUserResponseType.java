/*
 * Parses a name-value-pair reply to the BillUser call into a response object. The stream
 * constructor reads the reply line by line, splits it into pairs and hands fields the base class
 * recognises to processCommonField. Each remaining field is copied into the payer, payment or
 * merchant-pull section of one MerchantPullPaymentResponseType. Amount fields are held back until
 * a line has been read, so that one CURRENCYCODE can be attached to each of them whatever order
 * the pairs arrive in. Any exception turns the whole response into a failure with a fixed error
 * code.
 */
package PayPalAPI.api.ebay;

import CoreComponentTypes.apis.ebay.BasicAmountType;

import eBLBaseComponents.apis.ebay.AbstractResponseType;
import eBLBaseComponents.apis.ebay.AckCodeType;
import eBLBaseComponents.apis.ebay.AddressStatusCodeType;
import eBLBaseComponents.apis.ebay.CountryCodeType;
import eBLBaseComponents.apis.ebay.CurrencyCodeType;
import eBLBaseComponents.apis.ebay.MerchantPullPaymentResponseType;
import eBLBaseComponents.apis.ebay.MerchantPullStatusCodeType;
import eBLBaseComponents.apis.ebay.PayPalUserStatusCodeType;
import eBLBaseComponents.apis.ebay.PaymentCodeType;
import eBLBaseComponents.apis.ebay.PaymentStatusCodeType;
import eBLBaseComponents.apis.ebay.PaymentTransactionCodeType;
import eBLBaseComponents.apis.ebay.PendingStatusCodeType;
import eBLBaseComponents.apis.ebay.ReversalReasonCodeType;
import eBLBaseComponents.apis.ebay.SeverityCodeType;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.zendetec.paypal.ws.API;

/**
 * Response holder whose only own state is billUserResponseDetails; acknowledgement, errors and the
 * common fields live in AbstractResponseType.
 */
@SuppressWarnings("serial")
public class BillUserResponseType
extends AbstractResponseType
implements Serializable
{
	private static final long serialVersionUID = 1144095746772560639L;
	private static final Log LOG = LogFactory.getLog(BillUserResponseType.class.getName());
	
	/**
	 * Target of every field the parser does not treat as common; it is null only if the second
	 * constructor or the setter is given null.
	 */
	private MerchantPullPaymentResponseType billUserResponseDetails;
	
    /**
     * Creates an empty details object, so getBillUserResponseDetails never returns null for a
     * response built this way.
     */
    public BillUserResponseType(){
    	super();
		this.billUserResponseDetails = new MerchantPullPaymentResponseType();
    }

    /**
     * Stores the given details object itself rather than a copy, so later changes made through
     * either reference are seen by both.
     */
    public BillUserResponseType(MerchantPullPaymentResponseType _billUserResponseDetails){
    	super();
		this.billUserResponseDetails = _billUserResponseDetails;
    }

    public BillUserResponseType(InputStream _is) {
		// Must run first, because every branch below writes through getBillUserResponseDetails and
		// would fail on a null details object.
		this();
    	BufferedReader reader = new BufferedReader(new InputStreamReader(_is));
    	String currentLine = null;
    	// Lives for the whole stream, not for one line, so an AMT read on one line can still pick
    	// up a CURRENCYCODE read on a later line.
    	Map<String, String> delayedFields = new HashMap<String, String>();
    	try {
    		while (( currentLine = reader.readLine()) != null) {
    			// StringUtils.split drops empty tokens, so "A=1&&B=2" yields two pairs and a blank
    			// line yields none.
    			final String [] pairs = StringUtils.split(currentLine, "&");
    			if (LOG.isDebugEnabled()) {
    				LOG.debug("Read line [" + currentLine + "], split into " + pairs.length + " pairs.");
    			}
    			for (int i = 0; i < pairs.length; i++) {
    				// Empty tokens are dropped here too, so a bare "=" gives an empty array and
    				// nvp[0] throws, which the catch below turns into a failure.
    				final String [] nvp = StringUtils.split(pairs[i], "=");
    				final String name = nvp[0];
    				String value = null;
    				// "NAME=" splits into one token and "A=b=c" into three, and in both cases
    				// value stays null.
    				if (nvp.length == 2) {
    					// A decoding error is caught below and fails the whole response.
    					value = URLDecoder.decode(nvp[1], "UTF-8");
    				}
    				if (LOG.isDebugEnabled()) {
    					LOG.debug("Read pair [" + name + "]/[" + value + "]");
    				}
    		    	// Checked before the specific names, so a name the base class claims is never
    		    	// routed to the details object.
    		    	if (isCommonField(name)) {
    		    		processCommonField(name, value);
    		    	}
    		    	else if (name.equals("EMAIL")) {
    		    		getBillUserResponseDetails().getPayerInfo().setPayer(value);
    		    	}
    		    	else if (name.equals("PAYERID")) {
    		    		getBillUserResponseDetails().getPayerInfo().setPayerID(value);
    		    	}
    		    	else if (name.equals("PAYERSTATUS")) {
    		    		getBillUserResponseDetails().getPayerInfo().setPayerStatus(PayPalUserStatusCodeType.fromString(value));
    		    	}
    		    	else if (name.equals("SALUTATION")) {
    		    		getBillUserResponseDetails().getPayerInfo().getPayerName().setSalutation(value);
    		    	}
    		    	else if (name.equals("FIRSTNAME")) {
    		    		getBillUserResponseDetails().getPayerInfo().getPayerName().setFirstName(value);
    		    	}
    		    	else if (name.equals("MIDDLENAME")) {
    		    		getBillUserResponseDetails().getPayerInfo().getPayerName().setMiddleName(value);
    		    	}
    		    	else if (name.equals("LASTNAME")) {
    		    		getBillUserResponseDetails().getPayerInfo().getPayerName().setLastName(value);
    		    	}
    		    	else if (name.equals("SUFFIX")) {
    		    		getBillUserResponseDetails().getPayerInfo().getPayerName().setSuffix(value);
    		    	}
    		    	else if (name.equals("COUNTRYCODE")) {
    		    		getBillUserResponseDetails().getPayerInfo().setPayerCountry(
    		    				CountryCodeType.fromString(value));
    		    	}
    		    	else if (name.equals("BUSINESS")) {
    		    		getBillUserResponseDetails().getPayerInfo().setPayerBusiness(value);
    		    	}
    		    	else if (name.equals("TRANSACTIONID")) {
    		    		getBillUserResponseDetails().getPaymentInfo().setTransactionID(value);
    		    	}
    		    	else if (name.equals("PARENTTRANSACTIONID")) {
    		    		getBillUserResponseDetails().getPaymentInfo().setParentTransactionID(value);
    		    	}
    		    	else if (name.equals("RECEIPTID")) {
    		    		getBillUserResponseDetails().getPaymentInfo().setReceiptID(value);
    		    	}
    		    	else if (name.equals("TRANSACTIONTYPE")) {
    		    		getBillUserResponseDetails().getPaymentInfo().setTransactionType(
    		    				PaymentTransactionCodeType.fromString(value));
    		    	}
    		    	else if (name.equals("PAYMENTTYPE")) {
    		    		getBillUserResponseDetails().getPaymentInfo().setPaymentType(
    		    				PaymentCodeType.fromString(value));
    		    	}
    		    	else if (name.equals("ORDERTIME")) {
    		    		getBillUserResponseDetails().getPaymentInfo().setPaymentDate(
    		    				API.apiStringToCalendar(value));
    		    	}
    		    	else if (name.equals("AMT")) {
    		    		// Kept back instead of built now, because CURRENCYCODE may come later in
    		    		// the same line.
    		    		delayedFields.put("AMT", value);
    		    	}
    		    	else if (name.equals("CURRENCYCODE")) {
    		    		delayedFields.put("CURRENCYCODE", value);
    		    	}
    		    	else if (name.equals("FEEAMT")) {
    		    		delayedFields.put("FEEAMT", value);
    		    	}
    		    	else if (name.equals("SETTLEAMOUNT")) {
    		    		delayedFields.put("SETTLEAMOUNT", value);
    		    	}
    		    	else if (name.equals("TAXAMT")) {
    		    		delayedFields.put("TAXAMT", value);
    		    	}
    		    	else if (name.equals("EXCHANGERATE")) {
    		    		getBillUserResponseDetails().getPaymentInfo().setExchangeRate(value);
    		    	}
    		    	else if (name.equals("PAYMENTSTATUS")) {
    		    		getBillUserResponseDetails().getPaymentInfo().setPaymentStatus(PaymentStatusCodeType.fromString(value));
    		    	}
    		    	else if (name.equals("PENDINGREASON")) {
    		    		getBillUserResponseDetails().getPaymentInfo().setPendingReason(PendingStatusCodeType.fromString(value));
    		    	}
    		    	else if (name.equals("REASONCODE")) {
    		    		getBillUserResponseDetails().getPaymentInfo().setReasonCode(ReversalReasonCodeType.fromString(value));
    		    	}
    		    	else if (name.equals("MPSTATUS")) {
    		    		getBillUserResponseDetails().getMerchantPullInfo().setMpStatus(MerchantPullStatusCodeType.fromString(value));
    		    	}
    		    	else if (name.equals("MPMAX")) {
    		    		delayedFields.put("MPMAX", value);
    		    	}
    		    	else if (name.equals("MPCUSTOM")) {
    		    		getBillUserResponseDetails().getMerchantPullInfo().setMpCustom(value);
    		    	}
    		    	else if (name.equals("DESC")) {
    		    		getBillUserResponseDetails().getMerchantPullInfo().setDesc(value);
    		    	}
    		    	else if (name.equals("INVNUM")) {
    		    		getBillUserResponseDetails().getMerchantPullInfo().setInvoice(value);
    		    	}
    		    	else if (name.equals("CUSTOM")) {
    		    		getBillUserResponseDetails().getMerchantPullInfo().setCustom(value);
    		    	}
    		    	else if (name.equals("PAYMENTSOURCEID")) {
    		    		getBillUserResponseDetails().getMerchantPullInfo().setPaymentSourceID(value);
    		    	}
    		    	else if (name.equals("ADDRESSID")) {
    		    		getBillUserResponseDetails().getPayerInfo().getAddress().setAddressID(value);
    		    	}
    		    	else if (name.equals("ADDRESSSTATUS")) {
    		    		getBillUserResponseDetails().getPayerInfo().getAddress().setAddressStatus(
    		    				AddressStatusCodeType.fromString(value));
    		    	}
    		    	else if (LOG.isErrorEnabled()){
    		    		LOG.error("Unknown field returned in BillUser: [" + name + "]");
    				}
    			}
    			// Runs after every line and rebuilds each amount from delayedFields. For example,
    			// "AMT=10.00&CURRENCYCODE=USD" sets a gross amount of "10.00" with currency USD.
    			// Without CURRENCYCODE the amount keeps whatever currency BasicAmountType gives
    			// it.
    			if (delayedFields.containsKey("AMT")) {
    				BasicAmountType amount = new BasicAmountType(delayedFields.get("AMT"));
    				if (delayedFields.containsKey("CURRENCYCODE")) {
    					amount.setCurrencyID(CurrencyCodeType.fromString(delayedFields.get("CURRENCYCODE")));
    				}
    				getBillUserResponseDetails().getPaymentInfo().setGrossAmount(amount);
    			}
    			if (delayedFields.containsKey("FEEAMT")) {
    				BasicAmountType amount = new BasicAmountType(delayedFields.get("FEEAMT"));
    				if (delayedFields.containsKey("CURRENCYCODE")) {
    					amount.setCurrencyID(CurrencyCodeType.fromString(delayedFields.get("CURRENCYCODE")));
    				}
    				getBillUserResponseDetails().getPaymentInfo().setFeeAmount(amount);
    			}
    			if (delayedFields.containsKey("SETTLEAMOUNT")) {
    				BasicAmountType amount = new BasicAmountType(delayedFields.get("SETTLEAMOUNT"));
    				if (delayedFields.containsKey("CURRENCYCODE")) {
    					amount.setCurrencyID(CurrencyCodeType.fromString(delayedFields.get("CURRENCYCODE")));
    				}
    				getBillUserResponseDetails().getPaymentInfo().setSettleAmount(amount);
    			}
    			if (delayedFields.containsKey("TAXAMT")) {
    				BasicAmountType amount = new BasicAmountType(delayedFields.get("TAXAMT"));
    				if (delayedFields.containsKey("CURRENCYCODE")) {
    					amount.setCurrencyID(CurrencyCodeType.fromString(delayedFields.get("CURRENCYCODE")));
    				}
    				getBillUserResponseDetails().getPaymentInfo().setTaxAmount(amount);
    			}
    			// The same CURRENCYCODE is reused here, but the result goes to the merchant-pull
    			// section rather than the payment section.
    			if (delayedFields.containsKey("MPMAX")) {
    				BasicAmountType amount = new BasicAmountType(delayedFields.get("MPMAX"));
    				if (delayedFields.containsKey("CURRENCYCODE")) {
    					amount.setCurrencyID(CurrencyCodeType.fromString(delayedFields.get("CURRENCYCODE")));
    				}
    				getBillUserResponseDetails().getMerchantPullInfo().setMpMax(amount);
    			}
    		}
    	}
    	catch (Exception e) {
    		// Fields set before the exception stay on the object, so a failed response can still
    		// hold partial data next to the error entries.
    		if (LOG.isErrorEnabled()) {
    			LOG.error("Exception caught processing response: " + e.getLocalizedMessage(), e);
    		}
    		// Marks the response failed in the same indexed form as a reply from the service,
    		// using index 0 and error code JC1000.
    		setAck(AckCodeType.Failure);
    		addSeverityCode("L_SEVERITYCODE0", SeverityCodeType.Error.toString());
    		addErrorCode("L_ERRORCODE0", "JC1000");
    		addLongMessage("L_LONGMESSAGE0", "Error processing BillUser API call");
    		addShortMessage("L_SHORTMESSAGE0", "Error processing request");
    	}
     }

	/**
	 * @return the billUserResponseDetails
	 */
	public MerchantPullPaymentResponseType getBillUserResponseDetails() {
		return billUserResponseDetails;
	}

	public void setBillUserResponseDetails(
			MerchantPullPaymentResponseType billUserResponseDetails) {
		this.billUserResponseDetails = billUserResponseDetails;
	}


	/**
	 * Holds the object currently being compared against, so a cycle of references back to this
	 * object ends the recursion instead of looping.
	 */
	private Object __equalsCalc = null;
    @Override
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof BillUserResponseType)) return false;
        BillUserResponseType other = (BillUserResponseType) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // Reached only by a nested call during a comparison already in progress; it counts as
        // equal only when it compares against that same object.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals = super.equals(obj) &&
            ((billUserResponseDetails == null && other.getBillUserResponseDetails() == null) || 
             (billUserResponseDetails != null &&
              billUserResponseDetails.equals(other.getBillUserResponseDetails())));
        __equalsCalc = null;
        return _equals;
    }

    /**
     * Set while a hash is being computed, so a reference cycle back to this object adds 0 instead
     * of recursing forever.
     */
    private boolean __hashCodeCalc = false;
    @Override
	public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // The result is the base class hash plus the details hash, with int overflow wrapping
        // silently.
        int _hashCode = super.hashCode();
        if (getBillUserResponseDetails() != null) {
            _hashCode += getBillUserResponseDetails().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

}
