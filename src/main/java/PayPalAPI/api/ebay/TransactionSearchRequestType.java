/*
 * Holds the optional search criteria of a TransactionSearch call and turns them into the
 * name-value pairs sent over the NVP interface. Setters fill the criteria in any order.
 * getNVPFields is then called with the account's credentials: it starts from the credential pairs
 * built by AbstractRequestType, adds METHOD and VERSION, and appends one pair for each criterion
 * that is not null. The payer name and the amount are nested objects whose parts go out as
 * separate pairs, and the currency can come from either of two fields. Nothing is validated here,
 * so an unset criterion is simply absent from the request.
 */
package PayPalAPI.api.ebay;

import CoreComponentTypes.apis.ebay.BasicAmountType;

import eBLBaseComponents.apis.ebay.AbstractRequestType;
import eBLBaseComponents.apis.ebay.CurrencyCodeType;
import eBLBaseComponents.apis.ebay.PaymentTransactionClassCodeType;
import eBLBaseComponents.apis.ebay.PaymentTransactionStatusCodeType;
import eBLBaseComponents.apis.ebay.PersonNameType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import org.apache.commons.httpclient.NameValuePair;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.zendetec.paypal.ws.API;
import org.zendetec.paypal.ws.APICredential;
import org.zendetec.paypal.ws.NVPConstants;

/**
 * Request for the TransactionSearch call. Every criterion is optional, and only the criteria that
 * are set are sent.
 */
public class TransactionSearchRequestType extends AbstractRequestType implements NVPConstants, Serializable {

	private static final long serialVersionUID = 6143500793227361652L;
	private static final Log LOG = LogFactory.getLog(TransactionSearchRequestType.class.getName());

	/**
	 * The start and end of the searched period are each sent only when set, so either end may be
	 * left open.
	 */
	private Calendar startDate;
	private Calendar endDate;
	/**
	 * The payer is sent under FIELD_EMAIL, not under a name of its own.
	 */
	private String payer;
	/**
	 * The receiver is sent under the literal name RECEIVER rather than an NVPConstants field.
	 */
	private String receiver;
	private String receiptID;
	private String transactionID;
	private String invoiceID;
	/**
	 * Each non-null part of the name becomes its own pair, so a name object whose parts are all
	 * null adds nothing.
	 */
	private PersonNameType payerName;
	private String auctionItemNumber;
	private PaymentTransactionClassCodeType transactionClass;
	/**
	 * The amount's value goes to AMT, and its currency ID, when present, is used instead of
	 * currencyCode.
	 */
	private BasicAmountType amount;
	/**
	 * This is read only when the amount is null or has no currency ID.
	 */
	private CurrencyCodeType currencyCode;
	/**
	 * The status is sent as its toString() under the literal name STATUS.
	 */
	private PaymentTransactionStatusCodeType status;

	public TransactionSearchRequestType() {
	}

	public Calendar getStartDate() {
		return startDate;
	}

	public void setStartDate(Calendar startDate) {
		this.startDate = startDate;
	}

	public Calendar getEndDate() {
		return endDate;
	}

	public void setEndDate(Calendar endDate) {
		this.endDate = endDate;
	}

	/**
	 * @return the buyer's email address searched for
	 */
	public String getPayer() {
		return payer;
	}

	public void setPayer(String payer) {
		this.payer = payer;
	}

	public String getReceiver() {
		return receiver;
	}

	public void setReceiver(String receiver) {
		this.receiver = receiver;
	}

	public String getReceiptID() {
		return receiptID;
	}

	public void setReceiptID(String receiptID) {
		this.receiptID = receiptID;
	}

	public String getTransactionID() {
		return transactionID;
	}

	public void setTransactionID(String transactionID) {
		this.transactionID = transactionID;
	}

	public String getInvoiceID() {
		return invoiceID;
	}

	public void setInvoiceID(String invoiceID) {
		this.invoiceID = invoiceID;
	}

	public PersonNameType getPayerName() {
		return payerName;
	}

	public void setPayerName(PersonNameType payerName) {
		this.payerName = payerName;
	}

	public String getAuctionItemNumber() {
		return auctionItemNumber;
	}

	public void setAuctionItemNumber(String auctionItemNumber) {
		this.auctionItemNumber = auctionItemNumber;
	}

	public PaymentTransactionClassCodeType getTransactionClass() {
		return transactionClass;
	}

	public void setTransactionClass(PaymentTransactionClassCodeType transactionClass) {
		this.transactionClass = transactionClass;
	}

	public BasicAmountType getAmount() {
		return amount;
	}

	public void setAmount(BasicAmountType amount) {
		this.amount = amount;
	}

	public CurrencyCodeType getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(CurrencyCodeType currencyCode) {
		this.currencyCode = currencyCode;
	}

	public PaymentTransactionStatusCodeType getStatus() {
		return status;
	}

	public void setStatus(PaymentTransactionStatusCodeType status) {
		this.status = status;
	}

	/**
	 * Base fields first, then METHOD and VERSION, then only the criteria that are set. Dates are
	 * formatted with {@link API#apiCalendarToString(Calendar)}. CURRENCYCODE is sent once: the
	 * amount's currency when it has one, otherwise the currency code.
	 */
	public NameValuePair[] getNVPFields(APICredential _credentials) {
		NameValuePair[] baseFields = super.getNVPFields(_credentials);
		ArrayList<NameValuePair> fields = new ArrayList<NameValuePair>();
		// The base pairs are copied into a growable list first, so the credentials lead and the
		// pairs below can be appended.
		fields.addAll(Arrays.asList(baseFields));

		// METHOD and VERSION come right after the credentials, before any criterion.
		fields.add(new NameValuePair(FIELD_METHOD, METHOD_TRANSACTION_SEARCH));
		// Unlike the criteria, VERSION is added without a null check, so the pair is present even
		// when no version was set.
		fields.add(new NameValuePair(FIELD_VERSION, getVersion()));
		if (getStartDate() != null) {
			fields.add(new NameValuePair(FIELD_STARTDATE, API.apiCalendarToString(getStartDate())));
		}
		if (getEndDate() != null) {
			fields.add(new NameValuePair(FIELD_ENDDATE, API.apiCalendarToString(getEndDate())));
		}
		if (getPayer() != null) {
			fields.add(new NameValuePair(FIELD_EMAIL, getPayer()));
		}
		if (getReceiver() != null) {
			fields.add(new NameValuePair("RECEIVER", getReceiver()));
		}
		if (getReceiptID() != null) {
			fields.add(new NameValuePair(FIELD_RECEIPTID, getReceiptID()));
		}
		if (getTransactionID() != null) {
			fields.add(new NameValuePair(FIELD_TRANSACTIONID, getTransactionID()));
		}
		if (getInvoiceID() != null) {
			fields.add(new NameValuePair(FIELD_INVNUM, getInvoiceID()));
		}
		if (getAuctionItemNumber() != null) {
			fields.add(new NameValuePair(FIELD_AUCTIONITEMNUMBER, getAuctionItemNumber()));
		}
		if (getTransactionClass() != null) {
			fields.add(new NameValuePair(FIELD_TRANSACTIONCLASS, getTransactionClass().toString()));
		}
		if (getStatus() != null) {
			fields.add(new NameValuePair("STATUS", getStatus().toString()));
		}
		// AMT needs both the amount and its value. An amount that holds only a currency adds no
		// AMT but still supplies CURRENCYCODE below.
		if (getAmount() != null && getAmount().get_value() != null) {
			fields.add(new NameValuePair(FIELD_AMT, getAmount().get_value()));
		}
		// Example: an amount with currency ID X and a currencyCode Y sends CURRENCYCODE=X only.
		// With no amount, or an amount without a currency ID, and currencyCode Y, it sends
		// CURRENCYCODE=Y. With neither set, no CURRENCYCODE is sent.
		if (getAmount() != null && getAmount().getCurrencyID() != null) {
			fields.add(new NameValuePair(FIELD_CURRENCYCODE, getAmount().getCurrencyID().toString()));
		}
		else if (getCurrencyCode() != null) {
			fields.add(new NameValuePair(FIELD_CURRENCYCODE, getCurrencyCode().toString()));
		}
		if (getPayerName() != null) {
			if (getPayerName().getSalutation() != null) {
				fields.add(new NameValuePair(FIELD_SALUTATION, getPayerName().getSalutation()));
			}
			if (getPayerName().getFirstName() != null) {
				fields.add(new NameValuePair(FIELD_FIRSTNAME, getPayerName().getFirstName()));
			}
			if (getPayerName().getMiddleName() != null) {
				fields.add(new NameValuePair(FIELD_MIDDLENAME, getPayerName().getMiddleName()));
			}
			if (getPayerName().getLastName() != null) {
				fields.add(new NameValuePair(FIELD_LASTNAME, getPayerName().getLastName()));
			}
			if (getPayerName().getSuffix() != null) {
				fields.add(new NameValuePair(FIELD_SUFFIX, getPayerName().getSuffix()));
			}
		}

		// The guard keeps the loop from running unless debug logging is on.
		if (LOG.isDebugEnabled()) {
			LOG.debug("Creating request with " + fields.size() + " fields");
			for (int i = 0; i < fields.size(); i++) {
				// only the name is logged, the base fields carry credentials
				LOG.debug("Input pair " + fields.get(i).getName());
			}
		}

		// The array is sized exactly, so toArray fills and returns it without allocating a second
		// one.
		return fields.toArray(new NameValuePair[fields.size()]);
	}

}
