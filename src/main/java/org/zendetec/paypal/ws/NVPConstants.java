/*
 * Holds the literal keys for name-value pair requests and responses, the operation names, one
 * address-type value, and a shared timestamp formatter. The interface has only fields, so a class
 * can implement it to use the names unqualified, or refer to them as NVPConstants.X. No two
 * constants share a value, so a key read back maps to at most one constant. TIMESTAMP_FORMAT is
 * one instance shared by every user. Because its zone is set in the initializer, the Date at epoch
 * millisecond 0 formats as 1970-01-01T00:00:00Z whatever the JVM default zone is.
 */
package org.zendetec.paypal.ws;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

public interface NVPConstants {
	/**
	 * Each value is the exact key text, and Java string comparison is case-sensitive. Changing a
	 * value here therefore changes the key for every caller that uses the constant.
	 */
	public static final String FIELD_TOKEN = "TOKEN";
	public static final String FIELD_PHONENUM = "PHONENUM";
	public static final String FIELD_PAYER_COUNTRY = "PAYER_COUNTRY";
	public static final String FIELD_PAYER = "PAYER";
	public static final String FIELD_CVV2 = "CVV2";
	public static final String FIELD_EXPDATE = "EXPDATE";
	public static final String FIELD_ACCT = "ACCT";
	public static final String FIELD_CREDITCARDTYPE = "CREDITCARDTYPE";
	/**
	 * Like every FIELD_L_ constant, the value carries the L_ prefix itself and ends without a
	 * digit; for example, FIELD_L_NAME is L_NAME.
	 */
	public static final String FIELD_L_TAXAMT = "L_TAXAMT";
	public static final String FIELD_L_NAME = "L_NAME";
	public static final String FIELD_NOTIFYURL = "NOTIFYURL";
	public static final String FIELD_BUTTONSOURCE = "BUTTONSOURCE";
	public static final String FIELD_DESC = "DESC";
	public static final String FIELD_HANDLINGAMT = "HANDLINGAMT";
	public static final String FIELD_SHIPPINGAMT = "SHIPPINGAMT";
	public static final String FIELD_ITEMAMT = "ITEMAMT";
	public static final String FIELD_IPADDRESS = "IPADDRESS";
	public static final String FIELD_PAYMENTACTION = "PAYMENTACTION";
	public static final String FIELD_AVSCODE = "AVSCODE";
	public static final String FIELD_CVV2MATCH = "CVV2MATCH";
	public static final String FIELD_SUBJECT = "SUBJECT";
	public static final String FIELD_SIGNATURE = "SIGNATURE";
	/**
	 * FIELD_PWD and FIELD_USER hold the short keys PWD and USER. FIELD_PASSWORD and FIELD_USERNAME
	 * further down hold the long forms, and since the values differ the two pairs cannot stand in
	 * for each other.
	 */
	public static final String FIELD_PWD = "PWD";
	public static final String FIELD_USER = "USER";
	public static final String FIELD_TRANSACTIONID = "TRANSACTIONID";
	public static final String FIELD_VERSION = "VERSION";

	/**
	 * The METHOD_ constants near the end hold mixed-case names such as DoCapture, unlike the
	 * upper-case FIELD_ values.
	 */
	public static final String FIELD_METHOD = "METHOD";

	/**
	 * A second run of L_ keys. Together with L_TAXAMT and L_NAME above and the L_ keys further
	 * down, these are the only values that begin with L_.
	 */
	public static final String FIELD_L_OPTIONS = "L_OPTIONS";
	public static final String FIELD_L_AMT = "L_AMT";
	public static final String FIELD_L_QTY = "L_QTY";
	public static final String FIELD_L_NUMBER = "L_NUMBER";
	public static final String FIELD_L_DESC = "L_DESC";
	public static final String FIELD_MULTIITEM = "MULTIITEM";
	public static final String FIELD_CLOSINGDATE = "CLOSINGDATE";
	public static final String FIELD_BUYERID = "BUYERID";
	public static final String FIELD_PERIOD = "PERIOD";
	public static final String FIELD_RECURRING = "RECURRING";
	public static final String FIELD_REATTEMPT = "REATTEMPT";
	public static final String FIELD_RECURRENCES = "RECURRENCES";
	/**
	 * The long forms of the credential keys; see FIELD_PWD and FIELD_USER above for the short
	 * ones.
	 */
	public static final String FIELD_PASSWORD = "PASSWORD";
	public static final String FIELD_USERNAME = "USERNAME";
	public static final String FIELD_RETRYTIME = "RETRYTIME";

	public static final String FIELD_EFFECTIVEDATE = "EFFECTIVEDATE";
	public static final String FIELD_SUBSCRIPTIONDATE = "SUBSCRIPTIONDATE";
	public static final String FIELD_SUBSCRIPTIONID = "SUBSCRIPTIONID";
	public static final String FIELD_SALESTAX = "SALESTAX";
	public static final String FIELD_NOTE = "NOTE";
	public static final String FIELD_CUSTOM = "CUSTOM";
	public static final String FIELD_INVNUM = "INVNUM";
	public static final String FIELD_REASONCODE = "REASONCODE";
	public static final String FIELD_PENDINGREASON = "PENDINGREASON";
	public static final String FIELD_PAYMENTSTATUS = "PAYMENTSTATUS";
	public static final String FIELD_EXCHANGERATE = "EXCHANGERATE";
	/**
	 * The constant name and its value differ here: FIELD_TAXAMOUNT is TAXAMT, while
	 * FIELD_SETTLEAMOUNT just below is SETTLEAMOUNT. Search the code by constant, not by guessing
	 * the key from the name.
	 */
	public static final String FIELD_TAXAMOUNT = "TAXAMT";
	public static final String FIELD_SETTLEAMOUNT = "SETTLEAMOUNT";
	public static final String FIELD_FEEAMT = "FEEAMT";
	public static final String FIELD_CURRENCYCODE = "CURRENCYCODE";
	/**
	 * AMT is also the tail of HANDLINGAMT, SHIPPINGAMT, ITEMAMT, FEEAMT and others, so a suffix
	 * test on AMT would match all of them.
	 */
	public static final String FIELD_AMT = "AMT";
	public static final String FIELD_ORDERTIME = "ORDERTIME";
	public static final String FIELD_PAYMENTDATE = "PAYMENTDATE";
	public static final String FIELD_PAYMENTTYPE = "PAYMENTTYPE";
	public static final String FIELD_TRANSACTIONTYPE = "TRANSACTIONTYPE";
	public static final String FIELD_RECEIPTID = "RECEIPTID";

	/**
	 * A key of its own, distinct from FIELD_TRANSACTIONID, FIELD_L_TRANSACTIONID and
	 * FIELD_REFUNDTRANSACTIONID.
	 */
	public static final String FIELD_PARENTTRANSACTIONID = "PARENTTRANSACTIONID";

	/**
	 * NAME is distinct from L_NAME, SHIPTONAME, FIRSTNAME, LASTNAME and MIDDLENAME; each needs its
	 * own constant.
	 */
	public static final String FIELD_NAME = "NAME";
	public static final String FIELD_ADDRESSID = "ADDRESSID";
	/**
	 * Declaration order carries no meaning: each interface constant stands alone, so SHIPTOSTREET2
	 * appearing before SHIPTOSTREET has no effect.
	 */
	public static final String FIELD_SHIPTOSTREET2 = "SHIPTOSTREET2";
	public static final String FIELD_SHIPTOSTREET = "SHIPTOSTREET";
	public static final String FIELD_SHIPTOSTATE = "SHIPTOSTATE";
	public static final String FIELD_SHIPTOZIP = "SHIPTOZIP";
	public static final String FIELD_SHIPTOPHONENUM = "SHIPTOPHONENUM";
	public static final String FIELD_SHIPTONAME = "SHIPTONAME";
	public static final String FIELD_SHIPTOCOUNTRYNAME = "SHIPTOCOUNTRYNAME";
	public static final String FIELD_SHIPTOCITY = "SHIPTOCITY";
	public static final String FIELD_ADDRESSSTATUS = "ADDRESSSTATUS";
	public static final String FIELD_ADDRESSOWNER = "ADDRESSOWNER";
	/**
	 * Three separate country keys exist: COUNTRYCODE, SHIPTOCOUNTRY and PAYER_COUNTRY.
	 * PAYER_COUNTRY is the only value with an underscore that is not the L_ prefix.
	 */
	public static final String FIELD_COUNTRYCODE = "COUNTRYCODE";
	public static final String FIELD_SUFFIX = "SUFFIX";
	public static final String FIELD_SALUTATION = "SALUTATION";

	/**
	 * SHIPTOCOUNTRY is a prefix of SHIPTOCOUNTRYNAME, so a startsWith test on this value also
	 * matches the longer key.
	 */
	public static final String FIELD_SHIPTOCOUNTRY = "SHIPTOCOUNTRY";

	public static final String FIELD_PAYERBUSINESS = "PAYERBUSINESS";
	public static final String FIELD_MIDDLENAME = "MIDDLENAME";
	public static final String FIELD_LASTNAME = "LASTNAME";
	public static final String FIELD_FIRSTNAME = "FIRSTNAME";
	public static final String FIELD_PAYERSTATUS = "PAYERSTATUS";
	public static final String FIELD_PAYERID = "PAYERID";

	/**
	 * EMAIL is distinct from L_EMAIL, RECEIVEREMAIL and EMAILSUBJECT; an exact match is needed to
	 * tell them apart.
	 */
	public static final String FIELD_EMAIL = "EMAIL";

	public static final String FIELD_RECEIVERID = "RECEIVERID";
	public static final String FIELD_RECEIVEREMAIL = "RECEIVEREMAIL";
	public static final String FIELD_RECEIVERBUSINESS = "RECEIVERBUSINESS";
	/**
	 * More L_ keys follow in two runs: the four ending at L_ERRORCODE and the seven from L_NETAMT
	 * to L_TIMESTAMP.
	 */
	public static final String FIELD_L_SEVERITYCODE = "L_SEVERITYCODE";
	public static final String FIELD_L_LONGMESSAGE = "L_LONGMESSAGE";
	public static final String FIELD_L_SHORTMESSAGE = "L_SHORTMESSAGE";
	public static final String FIELD_L_ERRORCODE = "L_ERRORCODE";
	public static final String FIELD_BUILD = "BUILD";
	public static final String FIELD_CORRELATIONID = "CORRELATIONID";
	public static final String FIELD_TIMESTAMP = "TIMESTAMP";
	public static final String FIELD_ACK = "ACK";
	public static final String FIELD_L_NETAMT = "L_NETAMT";
	public static final String FIELD_L_FEEAMT = "L_FEEAMT";
	public static final String FIELD_L_STATUS = "L_STATUS";
	public static final String FIELD_L_TRANSACTIONID = "L_TRANSACTIONID";
	public static final String FIELD_L_EMAIL = "L_EMAIL";
	public static final String FIELD_L_TYPE = "L_TYPE";
	public static final String FIELD_L_TIMEZONE = "L_TIMEZONE";
	public static final String FIELD_L_TIMESTAMP = "L_TIMESTAMP";
	public static final String FIELD_TRANSACTIONSTATUS = "TRANSACTIONSTATUS";
	public static final String FIELD_TRANSACTIONCLASS = "TRANSACTIONCLASS";
	public static final String FIELD_AUCTIONITEMNUMBER = "AUCTIONITEMNUMBER";
	public static final String FIELD_ENDDATE = "ENDDATE";
	public static final String FIELD_STARTDATE = "STARTDATE";
	public static final String FIELD_REFUNDTYPE = "REFUNDTYPE";
	public static final String FIELD_GROSSREFUNDAMT = "GROSSREFUNDAMT";
	public static final String FIELD_FEEREFUNDAMT = "FEEREFUNDAMT";
	public static final String FIELD_NETREFUNDAMT = "NETREFUNDAMT";
	public static final String FIELD_REFUNDTRANSACTIONID = "REFUNDTRANSACTIONID";
	public static final String FIELD_BUSINESS = "BUSINESS";
	public static final String FIELD_COMPLETETYPE = "COMPLETETYPE";
	public static final String FIELD_AUTHORIZATIONID = "AUTHORIZATIONID";
	public static final String FIELD_MPSTATUS = "MPSTATUS";
	public static final String FIELD_MPMAX = "MPMAX";
	public static final String FIELD_MPCUSTOM = "MPCUSTOM";
	public static final String FIELD_PAYMENTSOURCEID = "PAYMENTSOURCEID";
	/**
	 * NUMBER is distinct from L_NUMBER and AUCTIONITEMNUMBER.
	 */
	public static final String FIELD_NUMBER = "NUMBER";
	public static final String FIELD_EMAILSUBJECT = "EMAILSUBJECT";
	public static final String FIELD_MPID = "MPID";
	public static final String FIELD_TRANSACTIONENTITY = "TRANSACTIONENTITY";

	/**
	 * The METHOD_ values are the operation names of the name-value pair API, sent as the value of
	 * the METHOD key. They are mixed case, and a lower-case or upper-case variant is a different
	 * string.
	 */
	public static final String METHOD_DO_AUTHORIZATION = "DoAuthorization";

	public static final String METHOD_BILL_AGREEMENT_UPDATE = "BillAgreementUpdate";

	public static final String METHOD_BILL_USER = "BillUser";

	public static final String METHOD_DO_VOID = "DoVoid";

	public static final String METHOD_DO_REAUTHORIZATION = "DoReauthorization";

	public static final String METHOD_DO_CAPTURE = "DoCapture";

	public static final String METHOD_TRANSACTION_SEARCH = "TransactionSearch";

	public static final String METHOD_GET_TRANSACTION_DETAILS = "GetTransactionDetails";

	public static final String METHOD_DO_DIRECT_PAYMENT = "DoDirectPayment";

	public static final String METHOD_REFUND_TRANSACTION = "RefundTransaction";

	public static final String METHOD_SET_EXPRESS_CHECKOUT = "SetExpressCheckout";

	public static final String METHOD_GET_EXPRESS_CHECKOUT_DETAILS = "GetExpressCheckoutDetails";

	public static final String METHOD_DO_EXPRESS_CHECKOUT_PAYMENT = "DoExpressCheckoutPayment";

	/**
	 * SHIPTO is the shared prefix of the SHIPTO* keys above but is not itself one of them, and
	 * this constant is named ADDRESSTYPE_ rather than FIELD_.
	 */
	public static final String ADDRESSTYPE_SHIPTO = "SHIPTO";

	/**
	 * 'T' and 'Z' are quoted, so they are literal characters, not zone fields. Output has the
	 * shape yyyy-MM-ddTHH:mm:ssZ, and no offset is computed from the pattern: the time is in UTC,
	 * which the literal 'Z' stands for.
	 */
	public static final DateFormat TIMESTAMP_FORMAT = new SimpleDateFormat(
			"yyyy-MM-dd'T'HH:mm:ss'Z'") {{ setTimeZone(TimeZone.getTimeZone("UTC")); }};

}
