package org.zendetec.paypal.ws;

import CoreComponentTypes.apis.ebay.BasicAmountType;

import PayPalAPI.api.ebay.AddressVerifyReq;
import PayPalAPI.api.ebay.AddressVerifyResponseType;
import PayPalAPI.api.ebay.BAUpdateRequestType;
import PayPalAPI.api.ebay.BAUpdateResponseType;
import PayPalAPI.api.ebay.BillAgreementUpdateReq;
import PayPalAPI.api.ebay.BillUserReq;
import PayPalAPI.api.ebay.BillUserRequestType;
import PayPalAPI.api.ebay.BillUserResponseType;
import PayPalAPI.api.ebay.DoAuthorizationReq;
import PayPalAPI.api.ebay.DoAuthorizationRequestType;
import PayPalAPI.api.ebay.DoAuthorizationResponseType;
import PayPalAPI.api.ebay.DoCaptureReq;
import PayPalAPI.api.ebay.DoCaptureRequestType;
import PayPalAPI.api.ebay.DoCaptureResponseType;
import PayPalAPI.api.ebay.DoDirectPaymentReq;
import PayPalAPI.api.ebay.DoDirectPaymentRequestType;
import PayPalAPI.api.ebay.DoDirectPaymentResponseType;
import PayPalAPI.api.ebay.DoExpressCheckoutPaymentReq;
import PayPalAPI.api.ebay.DoExpressCheckoutPaymentRequestType;
import PayPalAPI.api.ebay.DoExpressCheckoutPaymentResponseType;
import PayPalAPI.api.ebay.DoReauthorizationReq;
import PayPalAPI.api.ebay.DoReauthorizationRequestType;
import PayPalAPI.api.ebay.DoReauthorizationResponseType;
import PayPalAPI.api.ebay.DoVoidReq;
import PayPalAPI.api.ebay.DoVoidRequestType;
import PayPalAPI.api.ebay.DoVoidResponseType;
import PayPalAPI.api.ebay.EnterBoardingReq;
import PayPalAPI.api.ebay.EnterBoardingResponseType;
import PayPalAPI.api.ebay.GetBoardingDetailsReq;
import PayPalAPI.api.ebay.GetBoardingDetailsResponseType;
import PayPalAPI.api.ebay.GetExpressCheckoutDetailsReq;
import PayPalAPI.api.ebay.GetExpressCheckoutDetailsRequestType;
import PayPalAPI.api.ebay.GetExpressCheckoutDetailsResponseType;
import PayPalAPI.api.ebay.GetTransactionDetailsReq;
import PayPalAPI.api.ebay.GetTransactionDetailsRequestType;
import PayPalAPI.api.ebay.GetTransactionDetailsResponseType;
import PayPalAPI.api.ebay.MassPayReq;
import PayPalAPI.api.ebay.MassPayRequestType;
import PayPalAPI.api.ebay.MassPayResponseType;
import PayPalAPI.api.ebay.PayPalAPIAAInterface;
import PayPalAPI.api.ebay.PayPalAPIInterface;
import PayPalAPI.api.ebay.RefundTransactionReq;
import PayPalAPI.api.ebay.RefundTransactionRequestType;
import PayPalAPI.api.ebay.RefundTransactionResponseType;
import PayPalAPI.api.ebay.SetExpressCheckoutReq;
import PayPalAPI.api.ebay.SetExpressCheckoutRequestType;
import PayPalAPI.api.ebay.SetExpressCheckoutResponseType;
import PayPalAPI.api.ebay.TransactionSearchReq;
import PayPalAPI.api.ebay.TransactionSearchRequestType;
import PayPalAPI.api.ebay.TransactionSearchResponseType;

import eBLBaseComponents.apis.ebay.AbstractRequestType;
import eBLBaseComponents.apis.ebay.AbstractResponseType;
import eBLBaseComponents.apis.ebay.AckCodeType;
import eBLBaseComponents.apis.ebay.CurrencyCodeType;
import eBLBaseComponents.apis.ebay.DoDirectPaymentRequestDetailsType;
import eBLBaseComponents.apis.ebay.DoExpressCheckoutPaymentRequestDetailsType;
import eBLBaseComponents.apis.ebay.ErrorType;
import eBLBaseComponents.apis.ebay.MerchantPullPaymentType;
import eBLBaseComponents.apis.ebay.PaymentDetailsType;
import eBLBaseComponents.apis.ebay.PaymentTransactionClassCodeType;
import eBLBaseComponents.apis.ebay.PaymentTransactionStatusCodeType;
import eBLBaseComponents.apis.ebay.PersonNameType;
import eBLBaseComponents.apis.ebay.RefundPurposeTypeCodeType;
import eBLBaseComponents.apis.ebay.SetExpressCheckoutRequestDetailsType;
import eBLBaseComponents.apis.ebay.SeverityCodeType;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.RemoteException;
import java.text.ParseException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import org.apache.commons.httpclient.DefaultHttpMethodRetryHandler;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpException;
import org.apache.commons.httpclient.HttpStatus;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.params.HttpMethodParams;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.zendetec.core.config.ZendeTec;
import org.zendetec.core.log.LogMessage;
import org.zendetec.core.log.LogMessageFactory;

/**
 * Facade that uses PayPal API authentication credentials to integrate with PayPal
 * for payment processing through the NVP interface.
 * <p>Usage:
 * <pre>
 * APICredential creds = new APICredential("API_USERNAME", "API_PASSWORD", "API_SIGNATURE");
 * GetTransactionDetailsRequestType request = new GetTransactionDetailsRequestType();
 * request.setTransactionID("15C982FL9RX2309");
 * try {
 *   GetTransactionDetailsResponseType response = API.getTransactionDetails(request, creds);
 * }
 * catch (RemoteException ex) {
 * }
 * </pre>
 * 
 */
public class API {

	/**
	 * The default credentials are read from these three configuration keys when the class is first
	 * loaded. ZendeTec.getConfiguration() must therefore return a usable configuration at that
	 * point, unlike the URL getters below, which allow null. init() can replace the credentials
	 * later.
	 */
	private static final String CONFIG_PAYPAL_API_SIGNATURE = "paypal.api.signature";
	private static final String CONFIG_PAYPAL_API_PASSWORD = "paypal.api.password";
	private static final String CONFIG_PAYPAL_API_USERNAME = "paypal.api.username";
	/**
	 * Default instance of PayPal credentials configured from the local environment.
	 */
	public static APICredential DEFAULT_CREDENTIALS = new APICredential(ZendeTec.getConfiguration().getString(CONFIG_PAYPAL_API_USERNAME), ZendeTec.getConfiguration().getString(CONFIG_PAYPAL_API_PASSWORD), ZendeTec.getConfiguration().getString(CONFIG_PAYPAL_API_SIGNATURE));
	
	/**
	 * Each endpoint is looked up in configuration first, then in the matching system property, for
	 * example paypal.api.url and then zendetec.paypal.api.url. No endpoint has a default.
	 */
	private static final String CONFIG_PAYPAL_API_URL = "paypal.api.url";
	private static final String CONFIG_PAYPAL_API_AA_URL = "paypal.api.aa.url";
	private static final String CONFIG_PAYPAL_API_3T_URL = "paypal.api.3t.url";
	private static final String CONFIG_PAYPAL_API_3T_AA_URL = "paypal.api.3t.aa.url";
	private static final String PARAM_PAYPAL_API_URL = "zendetec.paypal.api.url";
	private static final String PARAM_PAYPAL_API_AA_URL = "zendetec.paypal.api.aa.url";
	private static final String PARAM_PAYPAL_API_3T_URL = "zendetec.paypal.api.3t.url";
	private static final String PARAM_PAYPAL_API_3T_AA_URL = "zendetec.paypal.api.3t.aa.url";
	
	/**
	 * Timeout and retry follow the same lookup order but fall back to the defaults below.
	 */
	private static final String CONFIG_PAYPAL_API_TIMEOUT = "paypal.api.timeout";
	private static final String PARAM_PAYPAL_API_TIMEOUT = "zendetec.paypal.api.timeout";
	private static final String CONFIG_PAYPAL_MAX_RETRY = "paypal.api.retry";
	private static final String PARAM_PAYPAL_MAX_RETRY = "zendetec.paypal.api.retry";
	
	/**
	 * Version sent with every request that has none.
	 */
	private static final String CURRENT_VERSION = "2.3";
	
	/**
	 * One cached interface per credential key. Entries are never removed.
	 */
	private static transient Map<String, PayPalAPIInterface> API_INTERFACE_MAP = new HashMap<String, PayPalAPIInterface>();
	private static transient Map<String, PayPalAPIAAInterface> API_AA_INTERFACE_MAP = new HashMap<String, PayPalAPIAAInterface>();
	/**
	 * Socket timeout in milliseconds: 30000 is 30 seconds.
	 */
	private static final int INTERFACE_DEFAULT_TIMEOUT = 30000;
	/**
	 * Number of retries after the first attempt: 3 allows up to 4 attempts in all.
	 */
	private static final int MAX_RETRY_DEFAULT = 3;
	/**
	 * These values are resolved lazily, and null means not yet resolved. Once set, a value is kept
	 * for the life of the class, so configuration changes after first use are not seen. A URL that
	 * is missing or malformed stays null and is looked up again on every call.
	 */
	private static URL API_URL = null;
	private static URL API_AA_URL = null;
	private static URL API_3T_URL = null;
	private static URL API_3T_AA_URL = null;
	private static Integer INTERFACE_TIMEOUT = null;
	private static Integer MAX_RETRY = null;
	
	private static final Log LOG = LogFactory.getLog(API.class);
	private static final LogMessage LOGM = LogMessageFactory.getInstance();
	
	/**
	 * This replaces the default credentials built at class load. Interfaces already cached for the
	 * old credentials stay in the maps.
	 */
	public static final void init(String _username, String _password, String _signature) {
		DEFAULT_CREDENTIALS = new APICredential(_username, _password, _signature);
	}
	
	/**
	 * Returns a {@link PayPalAPIInterface} configured for the default (configured) credentials
	 * 
	 * @see #getAPIInterface(APICredential)
	 */
	public static final PayPalAPIInterface getAPIInterface() {
		// DEFAULT_CREDENTIALS is read on every call, so init() affects all later
		// default-credential calls. Credentials with a new key get their own cached interface.
		return getAPIInterface(DEFAULT_CREDENTIALS);
	}
	
	/**
	 * Returns a {@link PayPalAPIInterface} configured for the given credentials.  If a
	 * {@link PayPalAPIInterface} exists for the given credentials, it is returned,
	 * otherwise a new one is created, stored for future use for the credentials, and
	 * returned.
	 * <p>
	 * It is up to the caller to maintain synchronization in any fashion, since
	 * the implementation does not provide any
	 * 
	 * @return the {@link PayPalAPIInterface} for the given credentials
	 */
	public static final PayPalAPIInterface getAPIInterface(APICredential _credentials) {
		// The cache key is the credential's getKey(), not object identity. Two credential objects
		// with the same key share one interface, and that interface keeps the credential object
		// passed on the first call.
		String key = _credentials.getKey();
		if (!API_INTERFACE_MAP.containsKey(key)) {
			PayPalAPIInterface api = new NVPAPIImpl(_credentials);
			API_INTERFACE_MAP.put(key, api);
		}
		return API_INTERFACE_MAP.get(key);
	}
	
	/**
	 * Returns a {@link PayPalAPIAAInterface} for the default (configured) credentials
	 * to fulfill AA API requests.
	 * 
	 * @see #getAPIAAInterface(APICredential)
	 */
	public static final PayPalAPIAAInterface getAPIAAInterface() {
		return getAPIAAInterface(DEFAULT_CREDENTIALS);
	}
	
	/**
	 * Returns a {@link PayPalAPIAAInterface} for the given credentials to fulfill AA API
	 * requests.  If a {@link PayPalAPIAAInterface} exists for the given credentials, it is
	 * returned, otherwise a new one is created and stored for future use for the credentials.
	 * <p>
	 * It is up to the caller to maintain synchronization in any fashion, since
	 * the implementation does not provide any
	 * 
	 * @return the {@link PayPalAPIAAInterface} for the given credentials 
	 */
	public static final PayPalAPIAAInterface getAPIAAInterface(APICredential _credentials) {
		String key = _credentials.getKey();
		if (!API_AA_INTERFACE_MAP.containsKey(key)) {
			PayPalAPIAAInterface api = new NVPAAAPIImpl(_credentials);
			API_AA_INTERFACE_MAP.put(key, api);
		}
		return API_AA_INTERFACE_MAP.get(key);
	}
	
	/**
	 * Gets the configured API URL.  First looks up the ZendeTec configuration,
	 * then system properties.  Returns <code>null</code> if neither is set.
	 */
	protected static final URL getApiUrl() {
		if (API_URL == null) {
			try {
				// Configuration wins over the system property when both are set. A configuration
				// that lacks the key falls through to the property.
				if (ZendeTec.getConfiguration() != null && ZendeTec.getConfiguration().containsKey(CONFIG_PAYPAL_API_URL)) {
					API_URL = new URL(ZendeTec.getConfiguration().getString(CONFIG_PAYPAL_API_URL));
				}
				else if (System.getProperty(PARAM_PAYPAL_API_URL) != null) {
					API_URL = new URL(System.getProperty(PARAM_PAYPAL_API_URL));
				}
				// There is no default URL
			}
			catch (MalformedURLException e) {
				// A malformed value is logged and the URL is left null instead of the exception
				// being thrown, so the problem shows up when a call first needs the URL.
				if (LOG.isErrorEnabled()) {LOG.error("Error reading PayPal API URL: " + e.getLocalizedMessage(), e);}
			}
		}
		return API_URL;
	}
	
	/**
	 * Gets the configured API 3T URL.  First looks up the ZendeTec configuration,
	 * then system properties.  Returns <code>null</code> if neither is set.
	 */
	protected static final URL getApi3tUrl() {
		if (API_3T_URL == null) {
			try {
				if (ZendeTec.getConfiguration() != null && ZendeTec.getConfiguration().containsKey(CONFIG_PAYPAL_API_3T_URL)) {
					API_3T_URL = new URL(ZendeTec.getConfiguration().getString(CONFIG_PAYPAL_API_3T_URL));
				}
				else if (System.getProperty(PARAM_PAYPAL_API_3T_URL) != null) {
					API_3T_URL = new URL(System.getProperty(PARAM_PAYPAL_API_3T_URL));
				}
				// There is no default URL
			}
			catch (MalformedURLException e) {
				if (LOG.isErrorEnabled()) {LOG.error("Error reading PayPal API URL: " + e.getLocalizedMessage(), e);}
			}
		}
		return API_3T_URL;
	}
	
	/**
	 * Gets the configured API AA URL.  First looks up the ZendeTec configuration,
	 * then system properties.  Returns <code>null</code> if neither is set.
	 */
	protected static final URL getApiAAUrl() {
		if (API_AA_URL == null) {
			try {
				if (ZendeTec.getConfiguration() != null && ZendeTec.getConfiguration().containsKey(CONFIG_PAYPAL_API_AA_URL)) {
					API_AA_URL = new URL(ZendeTec.getConfiguration().getString(CONFIG_PAYPAL_API_AA_URL));
				}
				else if (System.getProperty(PARAM_PAYPAL_API_AA_URL) != null) {
					API_AA_URL = new URL(System.getProperty(PARAM_PAYPAL_API_AA_URL));
				}
				// There is no default URL
			}
			catch (MalformedURLException e) {
				if (LOG.isErrorEnabled()) {LOG.error("Error reading PayPal API AA URL: " + e.getLocalizedMessage(), e);}
			}
		}
		return API_AA_URL;
	}
	
	/**
	 * Gets the configured API 3T AA URL.  First looks up the ZendeTec configuration,
	 * then system properties.  Returns <code>null</code> if neither is set.
	 */
	protected static final URL getApi3tAAUrl() {
		if (API_3T_AA_URL == null) {
			try {
				if (ZendeTec.getConfiguration() != null && ZendeTec.getConfiguration().containsKey(CONFIG_PAYPAL_API_3T_AA_URL)) {
					API_3T_AA_URL = new URL(ZendeTec.getConfiguration().getString(CONFIG_PAYPAL_API_3T_AA_URL));
				}
				else if (System.getProperty(PARAM_PAYPAL_API_3T_AA_URL) != null) {
					API_3T_AA_URL = new URL(System.getProperty(PARAM_PAYPAL_API_3T_AA_URL));
				}
				// There is no default URL
			}
			catch (MalformedURLException e) {
				if (LOG.isErrorEnabled()) {LOG.error("Error reading PayPal API 3T AA URL: " + e.getLocalizedMessage(), e);}
			}
		}
		return API_3T_AA_URL;
	}
	
	/**
	 * Returns the configured timeout for API calls.  The default is 30 seconds.  First looks up
	 * the ZendeTec configuration, then system properties, and
	 * finally the default value.  The configuration option is {@value #CONFIG_PAYPAL_API_TIMEOUT},
	 * and the system property is {@value #PARAM_PAYPAL_API_TIMEOUT}.
	 */
	protected static final int getApiTimeout() {
		if (INTERFACE_TIMEOUT == null) {
			// The configuration value is read with getInt. Otherwise the system property, or the
			// default in string form "30000", is parsed by new Integer, so a non-numeric property
			// throws NumberFormatException on first use.
			if (ZendeTec.getConfiguration() != null && ZendeTec.getConfiguration().containsKey(CONFIG_PAYPAL_API_TIMEOUT)) {
				INTERFACE_TIMEOUT = new Integer(ZendeTec.getConfiguration().getInt(CONFIG_PAYPAL_API_TIMEOUT));
			}
			else {
				INTERFACE_TIMEOUT = new Integer(System.getProperty(PARAM_PAYPAL_API_TIMEOUT, String.valueOf(INTERFACE_DEFAULT_TIMEOUT)));
			}
		}
		return INTERFACE_TIMEOUT;
	}

	/**
	 * Returns the configured maximum retry count for API calls.  The default is 3.  First looks up
	 * the ZendeTec configuration, then system properties, and
	 * finally the default value.  The configuration option is {@value #CONFIG_PAYPAL_MAX_RETRY},
	 * and the system property is {@value #PARAM_PAYPAL_MAX_RETRY}.
	 */
	protected static final int getApiRetry() {
		if (MAX_RETRY == null) {
			// Same lookup order as the timeout: a non-numeric system property throws
			// NumberFormatException on first use, and the default string is "3".
			if (ZendeTec.getConfiguration() != null && ZendeTec.getConfiguration().containsKey(CONFIG_PAYPAL_MAX_RETRY)) {
				MAX_RETRY = new Integer(ZendeTec.getConfiguration().getInt(CONFIG_PAYPAL_MAX_RETRY));
			}
			else {
				MAX_RETRY = new Integer(System.getProperty(PARAM_PAYPAL_MAX_RETRY, String.valueOf(MAX_RETRY_DEFAULT)));
			}
		}
		return MAX_RETRY;
	}
	
	/**
	 * Validates and augments the request before sending to API to ensure
	 * default values are set.  Sets version to 2.3 if not already set, and
	 * sets ButtonSource to ZendeTec|1.1.0 if the request contains a PaymentDetails object
	 * or MerchantPullPaymentType.
	 * <p>
	 * If not already set, creates the RequestDetails and PaymentDetails objects for
	 * DoDirectPaymentRequest and DoExpressCheckoutPaymentRequest, and the
	 * MerchantPullPaymentDetails object for BillUserRequest.
	 * 
	 * @param _request request to validate, or set defaults
	 */
	public static final void validateRequest(AbstractRequestType _request) {
		// All requests must set version
		if (_request.getVersion() == null || _request.getVersion().length() == 0) {
			if (LOG.isDebugEnabled()) {LOG.debug("Version not set in request, setting to [" + CURRENT_VERSION + "]");}
			// The version is filled in only when it is missing or empty, so a version set by the
			// caller is kept. Overloads that build their own request set CURRENT_VERSION before
			// getting here.
			_request.setVersion(CURRENT_VERSION);
		}
		
		// Make sure the details objects exist before setting the button source
		if (_request instanceof DoDirectPaymentRequestType) {
			// The details and PaymentDetails objects are created when missing, so the
			// setButtonSource call below never meets a null. The caller's request object is
			// changed in place.
			DoDirectPaymentRequestType dpReq = (DoDirectPaymentRequestType)_request;
			if (dpReq.getDoDirectPaymentRequestDetails() == null) {
				dpReq.setDoDirectPaymentRequestDetails(new DoDirectPaymentRequestDetailsType());
			}
			if (dpReq.getDoDirectPaymentRequestDetails().getPaymentDetails() == null) {
				dpReq.getDoDirectPaymentRequestDetails().setPaymentDetails(new PaymentDetailsType());
			}
			// The button source is always overwritten, replacing any value the caller put there.
			if (LOG.isDebugEnabled()) {LOG.debug("Setting ButtonSource to [ZendeTec|1.1.0]");}
			
			// Set the button source on the PaymentDetails object
			dpReq.getDoDirectPaymentRequestDetails().getPaymentDetails().setButtonSource("ZendeTec|1.1.0");
		}
		else if (_request instanceof DoExpressCheckoutPaymentRequestType) {
			DoExpressCheckoutPaymentRequestType ecReq = (DoExpressCheckoutPaymentRequestType)_request;
			if (ecReq.getDoExpressCheckoutPaymentRequestDetails() == null) {
				ecReq.setDoExpressCheckoutPaymentRequestDetails(new DoExpressCheckoutPaymentRequestDetailsType());
			}
			if (ecReq.getDoExpressCheckoutPaymentRequestDetails().getPaymentDetails() == null) {
				ecReq.getDoExpressCheckoutPaymentRequestDetails().setPaymentDetails(new PaymentDetailsType());
			}
			if (LOG.isDebugEnabled()) {LOG.debug("Setting ButtonSource to [ZendeTec|1.1.0]");}
			
			// Set the button source on the PaymentDetails object
			ecReq.getDoExpressCheckoutPaymentRequestDetails().getPaymentDetails().setButtonSource("ZendeTec|1.1.0");
		}
		else if (_request instanceof BillUserRequestType) {
			// BillUser gets the same treatment on its MerchantPullPayment details. All other
			// request types only receive the version.
			BillUserRequestType buReq = (BillUserRequestType)_request;
			if (buReq.getMerchantPullPaymentDetails() == null) {
				buReq.setMerchantPullPaymentDetails(new MerchantPullPaymentType());
			}
			if (LOG.isDebugEnabled()) {LOG.debug("Setting ButtonSource to [ZendeTec|1.1.0]");}
			
			// Set the button source on the MerchantPullPayment object
			buReq.getMerchantPullPaymentDetails().setButtonSource("ZendeTec|1.1.0");
		}
	}

	/**
	 * Processes the response from a PayPal API call before it
	 * returns control to the caller.  Checks
	 * for errors and logs them.
	 * 
	 * @param _response response to validate
	 */
	public static final void processResponse(AbstractResponseType _response) {
		// Log any errors or warnings
		if (_response.getErrors() != null && _response.getErrors().length > 0) {
			// Errors are only logged here and nothing is thrown, so callers must check the ack on
			// the returned response. A null or empty error array logs nothing.
			for (int i = 0; i < _response.getErrors().length; i++) {
				ErrorType error = _response.getErrors(i);
				// Entries with severity Warning go to warn level, and any other severity code goes
				// to error level.
				if (error.getSeverityCode().equals(SeverityCodeType.Warning) && LOG.isWarnEnabled()) {
					LOG.warn(new StringBuffer("Warning processing PayPal Request: ").append(error.getShortMessage()).append(" - ").append(error.getLongMessage()).append(" (").append(error.getErrorCode().toString()).append(")").toString());
				}
				else if (LOG.isErrorEnabled()) {
					LOG.error(new StringBuffer("Error processing PayPal Request: ").append(error.getShortMessage()).append(" - ").append(error.getLongMessage()).append(" (").append(error.getErrorCode().toString()).append(")").toString());
				}
			}
		}
	}
	
	/**
	 * Executes the <code>MassPay</code> API call using the given request
	 * and the provided credentials.
	 * 
	 * @param _request a populated request to execute
	 * @param _credentials credentials to use to authenticate request with PayPal
	 * @return a {@link MassPayResponseType} containing response details from PayPal
	 */
	public static final MassPayResponseType massPay(MassPayRequestType _request, APICredential _credentials) throws RemoteException {
		// The timing window covers validation, the HTTP round trip and response processing. If the
		// call throws, logMessage is never reached, so transport failures leave no timing or
		// outcome record.
		long startTime = System.currentTimeMillis();
		validateRequest(_request);
		MassPayReq req = new MassPayReq(_request);
		MassPayResponseType response = getAPIInterface(_credentials).massPay(req);
		processResponse(response);
		long endTime = System.currentTimeMillis();
		logMessage(startTime, endTime, response, "API.massPay");
		return response;
	}
	
	/**
	 * Calls {@link #massPay(MassPayRequestType, APICredential)} with the default
	 * credentials.
	 */
	public static final MassPayResponseType massPay(MassPayRequestType _request) throws RemoteException {
		return massPay(_request, DEFAULT_CREDENTIALS);
	}
	
	/**
	 * Executes the <code>RefundTransaction</code> API call using the given request
	 * and the provided credentials.
	 * 
	 * @param _request a populated request to execute
	 * @param _credentials credentials to use to authenticate request with PayPal
	 * @return a {@link RefundTransactionResponseType} containing response details from PayPal
	 */
	public static final RefundTransactionResponseType refundTransaction(RefundTransactionRequestType _request, APICredential _credentials) throws RemoteException {
		long startTime = System.currentTimeMillis();
		validateRequest(_request);
		RefundTransactionReq req = new RefundTransactionReq();
		req.setRefundTransactionRequest(_request);
		RefundTransactionResponseType response = getAPIInterface(_credentials).refundTransaction(req);
		processResponse(response);
		long endTime = System.currentTimeMillis();
		logMessage(startTime, endTime, response, "API.refundTransaction");
		return response;
	}
	
	/**
	 * Calls {@link #refundTransaction(RefundTransactionRequestType, APICredential)} with the default
	 * credentials.
	 */
	public static final RefundTransactionResponseType refundTransaction(RefundTransactionRequestType _request) throws RemoteException {
		return refundTransaction(_request, DEFAULT_CREDENTIALS);
	}
	
	/**
	 * Calls {@link #refundTransaction(RefundTransactionRequestType, APICredential)} 
	 * after setting the individual properties of a new request to the provided values.
	 * 
	 * @param _txnId ID of the transaction to refund
	 * @param _amount Amount to be refunded
	 * @param _memo Free-form field for the use of clients
	 * @param _type Type of refund
	 * @param _credentials the credentials to authenticate with PayPal
	 */
	public static final RefundTransactionResponseType refundTransaction(String _txnId, BasicAmountType _amount, String _memo, RefundPurposeTypeCodeType _type, APICredential _credentials) throws RemoteException {
		RefundTransactionRequestType request = new RefundTransactionRequestType();
		// The version is set here, so validateRequest leaves it unchanged.
		request.setVersion(CURRENT_VERSION);
		request.setTransactionID(_txnId);
		request.setAmount(_amount);
		request.setMemo(_memo);
		request.setRefundType(_type);
		return refundTransaction(request, _credentials);
	}
	
	/**
	 * Calls {@link #refundTransaction(String, BasicAmountType, String, RefundPurposeTypeCodeType, APICredential)} with the default
	 * credentials.
	 */
	public static final RefundTransactionResponseType refundTransaction(String _txnId, BasicAmountType _amount, String _memo, RefundPurposeTypeCodeType _type) throws RemoteException {
		return refundTransaction(_txnId, _amount, _memo, _type, DEFAULT_CREDENTIALS);
	}
	
	/**
	 * Calls {@link #refundTransaction(RefundTransactionRequestType, APICredential)} 
	 * after setting the individual properties of a new request to the provided values and
	 * applying the correct conversion to the string arguments.
	 * 
	 * @param _txnId ID of the transaction to refund
	 * @param _amount Amount to be refunded
	 * @param _currency ID of a supported PayPal currency
	 * @param _memo Free-form field for the use of clients
	 * @param _type Type of refund
	 * @param _credentials the credentials to authenticate with PayPal
	 */
	public static final RefundTransactionResponseType refundTransaction(String _txnId, String _amount, String _currency, String _memo, String _type, APICredential _credentials) throws RemoteException {
		RefundTransactionRequestType request = new RefundTransactionRequestType();
		request.setVersion(CURRENT_VERSION);
		BasicAmountType amount = new BasicAmountType(_amount);
		amount.setCurrencyID(CurrencyCodeType.fromString(_currency));
		request.setAmount(amount);
		request.setMemo(_memo);
		request.setRefundType(RefundPurposeTypeCodeType.fromString(_type));
		request.setTransactionID(_txnId);
		return refundTransaction(request, _credentials);
	}
	
	/**
	 * Calls {@link #refundTransaction(String, String, String, String, String, APICredential)} with the default
	 * credentials.
	 */
	public static final RefundTransactionResponseType refundTransaction(String _txnId, String _amount, String _currency, String _memo, String _type) throws RemoteException {
		return refundTransaction(_txnId, _amount, _currency, _memo, _type, DEFAULT_CREDENTIALS);
	}
	
	/**
	 * Executes the <code>GetTransactionDetails</code> API call using the given request
	 * and the provided credentials.
	 * 
	 * @param _request a populated request to execute
	 * @param _credentials credentials to use to authenticate request with PayPal
	 * @return a {@link GetTransactionDetailsResponseType} containing response details from PayPal
	 */
	public static final GetTransactionDetailsResponseType getTransactionDetails(GetTransactionDetailsRequestType _request, APICredential _credentials)  throws RemoteException {
		long startTime = System.currentTimeMillis();
		if (LOG.isDebugEnabled()) {LOG.debug("Initializing GetTransactionDetails API call, validating request for [" + _credentials.toString() + "]");}
		validateRequest(_request);
		GetTransactionDetailsReq request = new GetTransactionDetailsReq();
		request.setGetTransactionDetailsRequest(_request);
		if (LOG.isDebugEnabled()) {LOG.debug("Executing GetTransactionDetails API call for [" + _credentials.toString() + "]");}
		GetTransactionDetailsResponseType response = getAPIInterface(_credentials).getTransactionDetails(request);
		if (LOG.isDebugEnabled()) {LOG.debug("GetTransactionDetails API call completed, processing response.");}
		processResponse(response);
		if (LOG.isDebugEnabled()) {LOG.debug("GetTransactionDetails response processed, returning.");}
		long endTime = System.currentTimeMillis();
		logMessage(startTime, endTime, response, "API.getTransactionDetails");
		
		return response;
	}
	
	/**
	 * Calls {@link #getTransactionDetails(GetTransactionDetailsRequestType, APICredential)} with the default
	 * credentials.
	 */
	public static final GetTransactionDetailsResponseType getTransactionDetails(GetTransactionDetailsRequestType _request)  throws RemoteException {
		return getTransactionDetails(_request, DEFAULT_CREDENTIALS);
	}
	
	/**
	 * Calls {@link #getTransactionDetails(GetTransactionDetailsRequestType, APICredential)} after
	 * setting the transaction ID of a new request.
	 * 
	 * @param _txnId Transaction ID of the payment.
	 * @param _credentials credentials to use to authenticate request with PayPal
	 */
	public static final GetTransactionDetailsResponseType getTransactionDetails(String _txnId, APICredential _credentials)  throws RemoteException {
		GetTransactionDetailsRequestType request = new GetTransactionDetailsRequestType();
		request.setVersion(CURRENT_VERSION);
		request.setTransactionID(_txnId);
		return getTransactionDetails(request, _credentials);
	}
	
	/**
	 * Calls {@link #getTransactionDetails(String, APICredential)} with the default
	 * credentials.
	 */
	public static final GetTransactionDetailsResponseType getTransactionDetails(String _txnId)  throws RemoteException {
		return getTransactionDetails(_txnId, DEFAULT_CREDENTIALS);
	}
	
	/**
	 * Executes the <code>TransactionSearch</code> API call using the given request
	 * and the provided credentials.
	 * 
	 * @param _request a populated request to execute
	 * @param _credentials credentials to use to authenticate request with PayPal
	 * @return a {@link TransactionSearchResponseType} containing response details from PayPal
	 */
	public static final TransactionSearchResponseType transactionSearch(TransactionSearchRequestType _request, APICredential _credentials)  throws RemoteException {
		long startTime = System.currentTimeMillis();
		if (LOG.isDebugEnabled()) {LOG.debug("Initializing TransactionSearch API call, validating request for [" + _credentials.toString() + "]");}
		validateRequest(_request);
		TransactionSearchReq request = new TransactionSearchReq();
		request.setTransactionSearchRequest(_request);
		if (LOG.isDebugEnabled()) {LOG.debug("Executing TransactionSearch API call for [" + _credentials.toString() + "]");}
		TransactionSearchResponseType response =  getAPIInterface(_credentials).transactionSearch(request);
		if (LOG.isDebugEnabled()) {LOG.debug("TransactionSearch API call completed, processing response.");}
		processResponse(response);
		if (LOG.isDebugEnabled()) {LOG.debug("TransactionSearch response processed, returning.");}
		long endTime = System.currentTimeMillis();
		logMessage(startTime, endTime, response, "API.transactionSearch");
		
		return response;
	}
	
	/**
	 * Calls {@link #transactionSearch(TransactionSearchRequestType, APICredential)} with the default
	 * credentials.
	 */
	public static final TransactionSearchResponseType transactionSearch(TransactionSearchRequestType _request)  throws RemoteException {
		return transactionSearch(_request, DEFAULT_CREDENTIALS);
	}
	
	/**
	 * Calls {@link #transactionSearch(TransactionSearchRequestType, APICredential)} after
	 * creating and setting the individual properties of a {@link TransactionSearchRequestType}
	 * to the provided values.  <code>null</code> values are
	 * not populated in the request.
	 *
	 * @param _amount The amount of the payment.
	 * @param _auctionItemNumber Auction item number.
	 * @param _currencyCode Currency code.
	 * @param _endDate End date of the search.
	 * @param _invoiceId Invoice ID
	 * @param _emailAddress Search by the buyer's email address.
	 * @param _payerName Search by the buyer's name.
	 * @param _receiptId Receipt ID
	 * @param _receiver Receiver of the payment
	 * @param _startDate Start date of the search.
	 * @param _status Search by status.
	 * @param _transactionClass Search by the class of the transaction.
	 * @param _txnId Specify a known transaction ID.
	 * @param _credentials credentials to use to authenticate request with PayPal
	 * @throws RemoteException to wrap any API call exceptions
	 * @return a {@link TransactionSearchResponseType} containing response details from PayPal
	 */
	public static final TransactionSearchResponseType transactionSearch(BasicAmountType _amount, String _auctionItemNumber, CurrencyCodeType _currencyCode, Calendar _endDate, String _invoiceId, String _emailAddress, PersonNameType _payerName, String _receiptId, String _receiver, Calendar _startDate, PaymentTransactionStatusCodeType _status, PaymentTransactionClassCodeType _transactionClass, String _txnId, APICredential _credentials)  throws RemoteException {

		TransactionSearchRequestType request = new TransactionSearchRequestType();
		request.setVersion(CURRENT_VERSION);
		// Only non-null arguments are set, so omitted criteria stay absent from the request
		// instead of being sent empty.
		if (_amount != null) {request.setAmount(_amount);}
		if (_auctionItemNumber != null) {request.setAuctionItemNumber(_auctionItemNumber);}
		if (_currencyCode != null) {request.setCurrencyCode(_currencyCode);}
		if (_endDate != null) {request.setEndDate(_endDate);}
		if (_invoiceId != null) {request.setInvoiceID(_invoiceId);}
		// The email address argument goes into the Payer field of the request.
		if (_emailAddress != null) {request.setPayer(_emailAddress);}
		if (_payerName != null) {request.setPayerName(_payerName);}
		if (_receiptId != null) {request.setReceiptID(_receiptId);}
		if (_receiver != null) {request.setReceiver(_receiver);}
		if (_startDate != null) {request.setStartDate(_startDate);}
		if (_status != null) {request.setStatus(_status);}
		if (_transactionClass != null) {request.setTransactionClass(_transactionClass);}
		if (_txnId != null) {request.setTransactionID(_txnId);}

		return transactionSearch(request, _credentials);
	}
	
	/**
	 * Calls {@link #transactionSearch(BasicAmountType, String, CurrencyCodeType, Calendar, String, String, PersonNameType, String, String, Calendar, PaymentTransactionStatusCodeType, PaymentTransactionClassCodeType, String, APICredential)} with the default
	 * credentials.
	 */
	public static final TransactionSearchResponseType transactionSearch(BasicAmountType _amount, String _auctionItemNumber, CurrencyCodeType _currencyCode, Calendar _endDate, String _invoiceId, String _emailAddress, PersonNameType _payerName, String _receiptId, String _receiver, Calendar _startDate, PaymentTransactionStatusCodeType _status, PaymentTransactionClassCodeType _transactionClass, String _txnId)  throws RemoteException {
		return transactionSearch(_amount, _auctionItemNumber, _currencyCode, _endDate, _invoiceId, _emailAddress, _payerName, _receiptId, _receiver, _startDate, _status, _transactionClass, _txnId, DEFAULT_CREDENTIALS);
	}
	
	/**
	 * Executes the <code>SetExpressCheckout</code> API call using the given requestDetails
	 * and the provided credentials.  This method wraps the
	 * provided {@link SetExpressCheckoutRequestDetailsType} within a {@link SetExpressCheckoutRequestType}.
	 * 
	 * @param _request a populated requestDetails to set as the request to a {@link SetExpressCheckoutRequestType}
	 * @param _credentials credentials to use to authenticate request with PayPal
	 * @return a {@link SetExpressCheckoutResponseType} containing response details from PayPal
	 */
	public static final SetExpressCheckoutResponseType setExpressCheckout(SetExpressCheckoutRequestDetailsType _request, APICredential _credentials)  throws RemoteException {
		SetExpressCheckoutRequestType request = new SetExpressCheckoutRequestType();
		request.setVersion(CURRENT_VERSION);
		request.setSetExpressCheckoutRequestDetails(_request);
		return setExpressCheckout(request, _credentials);
	}
	
	/**
	 * Calls {@link #setExpressCheckout(SetExpressCheckoutRequestDetailsType, APICredential)} with the default
	 * credentials.
	 */
	public static final SetExpressCheckoutResponseType setExpressCheckout(SetExpressCheckoutRequestDetailsType _request)  throws RemoteException {
		return setExpressCheckout(_request, DEFAULT_CREDENTIALS);
	}
	
	/**
	 * Executes the <code>SetExpressCheckout</code> API call using the given request
	 * and the provided credentials.
	 * 
	 * @param _request a populated request to execute
	 * @param _credentials credentials to use to authenticate request with PayPal
	 * @return a {@link SetExpressCheckoutResponseType} containing response details from PayPal
	 */
	public static final SetExpressCheckoutResponseType setExpressCheckout(SetExpressCheckoutRequestType _request, APICredential _credentials)  throws RemoteException {
		long startTime = System.currentTimeMillis();
		validateRequest(_request);
		// The Express Checkout, authorization, reauthorization, capture, void and direct-payment
		// calls go through the AA interface and the AA URL. MassPay, refunds, transaction lookups,
		// BillUser and billing-agreement updates use the plain interface.
		SetExpressCheckoutResponseType response = getAPIAAInterface(_credentials).setExpressCheckout(new SetExpressCheckoutReq(_request));
		processResponse(response);
		long endTime = System.currentTimeMillis();
		logMessage(startTime, endTime, response, "API.setExpressCheckout");
		return response;
	}
	
	/**
	 * Calls {@link #setExpressCheckout(SetExpressCheckoutRequestType, APICredential)} with the default
	 * credentials.
	 */
	public static final SetExpressCheckoutResponseType setExpressCheckout(SetExpressCheckoutRequestType _request)  throws RemoteException {
		return setExpressCheckout(_request, DEFAULT_CREDENTIALS);
	}

	/**
	 * Executes the <code>GetExpressCheckoutDetails</code> API call using the given request
	 * and the provided credentials.
	 * 
	 * @param _request a populated request to execute
	 * @param _credentials credentials to use to authenticate request with PayPal
	 * @return a {@link GetExpressCheckoutDetailsResponseType} containing response details from PayPal
	 */
	public static final GetExpressCheckoutDetailsResponseType getExpressCheckoutDetails(GetExpressCheckoutDetailsRequestType _request, APICredential _credentials)  throws RemoteException {
		long startTime = System.currentTimeMillis();
		validateRequest(_request);
		GetExpressCheckoutDetailsResponseType response = getAPIAAInterface(_credentials).getExpressCheckoutDetails(new GetExpressCheckoutDetailsReq(_request));
		processResponse(response);
		long endTime = System.currentTimeMillis();
		logMessage(startTime, endTime, response, "API.getExpressCheckoutDetails");
		return response;
	}
	
	/**
	 * Calls {@link #getExpressCheckoutDetails(GetExpressCheckoutDetailsRequestType, APICredential)}
	 * with the default credentials.
	 * 
	 * @param _request a populated request to execute
	 * @return a {@link GetExpressCheckoutDetailsResponseType} containing response details from PayPal
	 */
	public static final GetExpressCheckoutDetailsResponseType getExpressCheckoutDetails(GetExpressCheckoutDetailsRequestType _request)  throws RemoteException {
		return getExpressCheckoutDetails(_request, DEFAULT_CREDENTIALS);
	}
	
	/**
	 * Calls {@link #getExpressCheckoutDetails(GetExpressCheckoutDetailsRequestType, APICredential)}
	 * after setting the token of a new request.
	 * 
	 * @param _token an identifying token generated by PayPal during checkout
	 * @param _credentials credentials to use to authenticate request with PayPal
	 * @return a {@link GetExpressCheckoutDetailsResponseType} containing response details from PayPal
	 */
	public static final GetExpressCheckoutDetailsResponseType getExpressCheckoutDetails(String _token, APICredential _credentials)  throws RemoteException {
		GetExpressCheckoutDetailsRequestType request = new GetExpressCheckoutDetailsRequestType();
		request.setVersion(CURRENT_VERSION);
		request.setToken(_token);
		return getExpressCheckoutDetails(request, _credentials);
	}
	
	/**
	 * Calls {@link #getExpressCheckoutDetails(String, APICredential)} with the default
	 * credentials.
	 * 
	 * @param _token an identifying token generated by PayPal during checkout
	 * @return a {@link GetExpressCheckoutDetailsResponseType} containing response details from PayPal
	 */
	public static final GetExpressCheckoutDetailsResponseType getExpressCheckoutDetails(String _token)  throws RemoteException {
		return getExpressCheckoutDetails(_token, DEFAULT_CREDENTIALS);
	}
	
	/**
	 * Executes the <code>DoExpressCheckoutPayment</code> API call using the given request
	 * and the provided credentials.
	 * 
	 * @param _request a populated request to execute
	 * @param _credentials credentials to use to authenticate request with PayPal
	 * @return a {@link DoExpressCheckoutPaymentResponseType} containing response details from PayPal
	 */
	public static final DoExpressCheckoutPaymentResponseType doExpressCheckoutPayment(DoExpressCheckoutPaymentRequestType _request, APICredential _credentials)  throws RemoteException {
		long startTime = System.currentTimeMillis();
		validateRequest(_request);
		DoExpressCheckoutPaymentResponseType response = getAPIAAInterface(_credentials).doExpressCheckoutPayment(new DoExpressCheckoutPaymentReq(_request));
		processResponse(response);
		long endTime = System.currentTimeMillis();
		logMessage(startTime, endTime, response, "API.doExpressCheckoutPayment");
		return response;
	}
	
	/**
	 * Calls {@link #doExpressCheckoutPayment(DoExpressCheckoutPaymentRequestType, APICredential)} with the default
	 * credentials.
	 */
	public static final DoExpressCheckoutPaymentResponseType doExpressCheckoutPayment(DoExpressCheckoutPaymentRequestType _request)  throws RemoteException {
		return doExpressCheckoutPayment(_request, DEFAULT_CREDENTIALS);
	}
	
	/**
	 * Executes the <code>DoExpressCheckoutPayment</code> API call using the given requestDetails
	 * and the provided credentials.  This method wraps the
	 * provided {@link DoExpressCheckoutPaymentRequestDetailsType} within a {@link DoExpressCheckoutPaymentRequestType}.
	 * 
	 * @param _requestDetails a populated requestDetails to set as the request to a {@link DoExpressCheckoutPaymentRequestType}
	 * @param _credentials credentials to use to authenticate request with PayPal
	 * @return a {@link DoExpressCheckoutPaymentResponseType} containing response details from PayPal
	 */
	public static final DoExpressCheckoutPaymentResponseType doExpressCheckoutPayment(DoExpressCheckoutPaymentRequestDetailsType _requestDetails, APICredential _credentials)  throws RemoteException {
		DoExpressCheckoutPaymentRequestType request = new DoExpressCheckoutPaymentRequestType(_requestDetails);
		request.setVersion(CURRENT_VERSION);
		return doExpressCheckoutPayment(request, _credentials);
	}
	
	/**
	 * Calls {@link #doExpressCheckoutPayment(DoExpressCheckoutPaymentRequestDetailsType, APICredential)} with the default
	 * credentials.
	 */
	public static final DoExpressCheckoutPaymentResponseType doExpressCheckoutPayment(DoExpressCheckoutPaymentRequestDetailsType _requestDetails)  throws RemoteException {
		return doExpressCheckoutPayment(_requestDetails, DEFAULT_CREDENTIALS);
	}
	
	/**
	 * Executes the <code>DoReauthorization</code> API call using the given request
	 * and the provided credentials.
	 * 
	 * @param _request a populated request to execute
	 * @param _credentials credentials to use to authenticate request with PayPal
	 * @return a {@link DoReauthorizationResponseType} containing response details from PayPal
	 */
	public static final DoReauthorizationResponseType doReauthorization(DoReauthorizationRequestType _request, APICredential _credentials)  throws RemoteException {
		long startTime = System.currentTimeMillis();
		validateRequest(_request);
		DoReauthorizationResponseType response = getAPIAAInterface(_credentials).doReauthorization(new DoReauthorizationReq(_request));
		processResponse(response);
		long endTime = System.currentTimeMillis();
		logMessage(startTime, endTime, response, "API.doReauthorization");
		return response;
	}
	
	/**
	 * Calls {@link #doReauthorization(DoReauthorizationRequestType, APICredential)} with the default
	 * credentials.
	 */
	public static final DoReauthorizationResponseType doReauthorization(DoReauthorizationRequestType _request)  throws RemoteException {
		return doReauthorization(_request, DEFAULT_CREDENTIALS);
	}
	
	/**
	 * Executes the <code>DoVoid</code> API call using the given request
	 * and the provided credentials.
	 * 
	 * @param _request a populated request to execute
	 * @param _credentials credentials to use to authenticate request with PayPal
	 * @return a {@link DoVoidResponseType} containing response details from PayPal
	 */
	public static final DoVoidResponseType doVoid(DoVoidRequestType _request, APICredential _credentials) throws RemoteException {
		long startTime = System.currentTimeMillis();
		validateRequest(_request);
		DoVoidResponseType response = getAPIAAInterface(_credentials).doVoid(new DoVoidReq(_request));
		processResponse(response);
		long endTime = System.currentTimeMillis();
		logMessage(startTime, endTime, response, "API.doVoid");
		return response;
	}
	
	/**
	 * Calls {@link #doVoid(DoVoidRequestType, APICredential)} with the default
	 * credentials.
	 */
	public static final DoVoidResponseType doVoid(DoVoidRequestType _request) throws RemoteException {
		return doVoid(_request, DEFAULT_CREDENTIALS);
	}
	
	/**
	 * Executes the <code>DoCapture</code> API call using the given request
	 * and the provided credentials.
	 * 
	 * @param _request a populated request to execute
	 * @param _credentials credentials to use to authenticate request with PayPal
	 * @return a {@link DoCaptureResponseType} containing response details from PayPal
	 */
	public static final DoCaptureResponseType doCapture(DoCaptureRequestType _request, APICredential _credentials) throws RemoteException {
		long startTime = System.currentTimeMillis();
		validateRequest(_request);
		DoCaptureResponseType response = getAPIAAInterface(_credentials).doCapture(new DoCaptureReq(_request));
		processResponse(response);
		long endTime = System.currentTimeMillis();
		logMessage(startTime, endTime, response, "API.doCapture");
		return response;
	}
	
	/**
	 * Calls {@link #doCapture(DoCaptureRequestType, APICredential)} with the default
	 * credentials.
	 */
	public static final DoCaptureResponseType doCapture(DoCaptureRequestType _request) throws RemoteException {
		return doCapture(_request, DEFAULT_CREDENTIALS);
	}
	
	/**
	 * Executes the <code>DoDirectPayment</code> API call using the given request
	 * and the provided credentials.
	 * 
	 * @param _request a populated request to execute
	 * @param _credentials credentials to use to authenticate request with PayPal
	 * @return a {@link DoDirectPaymentResponseType} containing response details from PayPal
	 */
	public static final DoDirectPaymentResponseType doDirectPayment(DoDirectPaymentRequestType _request, APICredential _credentials) throws RemoteException {
		long startTime = System.currentTimeMillis();
		validateRequest(_request);
		DoDirectPaymentResponseType response = getAPIAAInterface(_credentials).doDirectPayment(new DoDirectPaymentReq(_request));
		processResponse(response);
		long endTime = System.currentTimeMillis();
		logMessage(startTime, endTime, response, "API.doDirectPayment");
		return response;
	}
	
	/**
	 * Calls {@link #doDirectPayment(DoDirectPaymentRequestType, APICredential)} with the default
	 * credentials.
	 */
	public static final DoDirectPaymentResponseType doDirectPayment(DoDirectPaymentRequestType _request) throws RemoteException {
		return doDirectPayment(_request, DEFAULT_CREDENTIALS);
	}
	
	/**
	 * Executes the <code>DoDirectPayment</code> API call using the given request details
	 * and the provided credentials.  This method wraps the
	 * provided {@link DoDirectPaymentRequestDetailsType} within a {@link DoDirectPaymentRequestType}.
	 * 
	 * @param _request populated request details to execute
	 * @param _credentials credentials to use to authenticate request with PayPal
	 * @return a {@link DoDirectPaymentResponseType} containing response details from PayPal
	 */
	public static final DoDirectPaymentResponseType doDirectPayment(DoDirectPaymentRequestDetailsType _request, APICredential _credentials) throws RemoteException {
		DoDirectPaymentRequestType request = new DoDirectPaymentRequestType();
		request.setDoDirectPaymentRequestDetails(_request);
		request.setVersion(CURRENT_VERSION);
		return doDirectPayment(request, _credentials);
	}
	
	/**
	 * Calls {@link #doDirectPayment(DoDirectPaymentRequestDetailsType, APICredential)} with the default
	 * credentials.
	 */
	public static final DoDirectPaymentResponseType doDirectPayment(DoDirectPaymentRequestDetailsType _request) throws RemoteException {
		return doDirectPayment(_request, DEFAULT_CREDENTIALS);
	}
	
	/**
	 * Executes the <code>DoAuthorization</code> API call using the given request
	 * and the provided credentials.
	 * 
	 * @param _request a populated request to execute
	 * @param _credentials credentials to use to authenticate request with PayPal
	 * @return a {@link DoAuthorizationResponseType} containing response details from PayPal
	 */
	public static final DoAuthorizationResponseType doAuthorization(DoAuthorizationRequestType _request, APICredential _credentials) throws RemoteException {
		long startTime = System.currentTimeMillis();
		validateRequest(_request);
		DoAuthorizationResponseType response = getAPIAAInterface(_credentials).doAuthorization(new DoAuthorizationReq(_request));
		processResponse(response);
		long endTime = System.currentTimeMillis();
		logMessage(startTime, endTime, response, "API.doAuthorization");
		return response;
	}
	
	/**
	 * Calls {@link #doAuthorization(DoAuthorizationRequestType, APICredential)} with the default
	 * credentials.
	 */
	public static final DoAuthorizationResponseType doAuthorization(DoAuthorizationRequestType _request) throws RemoteException {
		return doAuthorization(_request, DEFAULT_CREDENTIALS);
	}

	/**
	 * Executes the <code>BillUser</code> API call using the given request
	 * and the provided credentials.
	 * 
	 * @param _request a populated request to execute
	 * @param _credentials credentials to use to authenticate request with PayPal
	 * @return a {@link BillUserResponseType} containing response details from PayPal
	 */
	public static final BillUserResponseType billUser(BillUserRequestType _request, APICredential _credentials) throws RemoteException {
		long startTime = System.currentTimeMillis();
		validateRequest(_request);
		// BillUser goes through the plain interface and getApiUrl(), not the AA endpoint.
		BillUserResponseType response = getAPIInterface(_credentials).billUser(new BillUserReq(_request));
		processResponse(response);
		long endTime = System.currentTimeMillis();
		logMessage(startTime, endTime, response, "API.billUser");
		return response;
	}
	
	/**
	 * Calls {@link #billUser(BillUserRequestType, APICredential)} with the default
	 * credentials.
	 */
	public static final BillUserResponseType billUser(BillUserRequestType _request) throws RemoteException {
		return billUser(_request, DEFAULT_CREDENTIALS);
	}
	
	/**
	 * Executes the <code>BillAgreementUpdate</code> API call using the given request
	 * and the provided credentials.
	 * 
	 * @param _request a populated request to execute
	 * @param _credentials credentials to use to authenticate request with PayPal
	 * @return a {@link BAUpdateResponseType} containing response details from PayPal
	 */
	public static final BAUpdateResponseType billAgreementUpdate(BAUpdateRequestType _request, APICredential _credentials) throws RemoteException {
		long startTime = System.currentTimeMillis();
		validateRequest(_request);
		BAUpdateResponseType response = getAPIInterface(_credentials).billAgreementUpdate(new BillAgreementUpdateReq(_request));
		processResponse(response);
		long endTime = System.currentTimeMillis();
		logMessage(startTime, endTime, response, "API.billAgreementUpdate");
		return response;
	}
	
	/**
	 * Calls {@link #billAgreementUpdate(BAUpdateRequestType, APICredential)} with the default
	 * credentials.
	 */
	public static final BAUpdateResponseType billAgreementUpdate(BAUpdateRequestType _request) throws RemoteException {
		return billAgreementUpdate(_request, DEFAULT_CREDENTIALS);
	}
	
	/**
	 * Converts a string timestamp from the PayPal API to a
	 * Calendar instance.
	 * 
	 * @param _timestamp a string timestamp formatted with {@link NVPConstants#TIMESTAMP_FORMAT}
	 * @return the parsed {@link Calendar} instance
	 * @throws ParseException if the string cannot be parsed into a Calendar instance
	 */	
	public static final Calendar apiStringToCalendar(String _timestamp) throws ParseException {
		Calendar timestamp = Calendar.getInstance();
		timestamp.clear();
		timestamp.setTime(NVPConstants.TIMESTAMP_FORMAT.parse(_timestamp));
		// Changing the zone after setTime keeps the parsed instant and only changes how fields
		// such as HOUR_OF_DAY read back, here in UTC ("Zulu" is a UTC alias among the JDK zone
		// IDs). The instant itself comes entirely from TIMESTAMP_FORMAT, which reads UTC.
		// setTime overwrites every field cleared above.
		timestamp.setTimeZone(TimeZone.getTimeZone("Zulu"));
		return timestamp;
	}
	
	/**
	 * Converts a Calendar instance to a string timestamp for the PayPal API.
	 * 
	 * @param _timestamp a {@link Calendar} instance
	 * @return the string representation formatted with {@link NVPConstants#TIMESTAMP_FORMAT}
	 */	
	public static final String apiCalendarToString(Calendar _timestamp) {
		// Only the instant is used. The calendar's own time zone is ignored and the text is in
		// UTC, so two calendars for the same moment in different zones produce the same string.
		return NVPConstants.TIMESTAMP_FORMAT.format(_timestamp.getTime());
	}
	
	private static final void logMessage(long _startTime, long _endTime, AbstractResponseType _response, String _method) {
		// Success and SuccessWithWarning count as success. Any other ack is logged as a failure
		// together with the correlation ID, so the call can be matched with the PayPal side.
		if (!_response.getAck().equals(AckCodeType.Success) && !_response.getAck().equals(AckCodeType.SuccessWithWarning)) {
			LOGM.logFailure(_method, _startTime, _endTime, _response.getCorrelationID());
		}
		else {
			LOGM.logSuccess(_method, _startTime, _endTime);
		}
	}
	
	/**
	 * Shared base of both NVP implementations. Each instance owns one HttpClient, configured once
	 * in the constructor, and the credentials sent with every call. Instances are cached per
	 * credential key in API, so their timeout and retry settings stay fixed for as long as they
	 * are cached.
	 */
	private static class BaseNVPAPIImpl {
		
		/**
		 * Read on every call and passed to getNVPFields, so the credentials travel with each
		 * request's parameters.
		 */
		private APICredential credentials;
		protected HttpClient client;
		
		public BaseNVPAPIImpl(APICredential _credentials) {
			this.credentials = _credentials;
			client = new HttpClient();
			// Socket read timeout in milliseconds: the default 30000 waits up to 30 seconds for
			// data from the server. It does not bound the connect phase.
			client.getParams().setSoTimeout(getApiTimeout());
			// Retry count comes from getApiRetry() and is fixed when the client is built. With the
			// default of 3, a request that fails with a recoverable I/O error is tried at most 4
			// times: the first attempt plus 3 retries. The false flag stops any retry once the
			// request has been fully sent, so a payment call that already reached the server is
			// not posted a second time.
			client.getParams().setParameter(HttpMethodParams.RETRY_HANDLER, new DefaultHttpMethodRetryHandler(getApiRetry(), false));
			// Charset used to encode the form parameters of every post made by this client, so
			// non-ASCII values such as memos or payer names are sent as UTF-8.
			client.getParams().setContentCharset("UTF-8");
		}
		
		public final APICredential getCredentials() {
			return credentials;
		}
		
		/**
		 * This changes the credentials sent by this cached instance. The map key in API is not
		 * updated, so the instance stays filed under the key it was created with.
		 */
		public final void setCredentials(APICredential _credentials) {
			this.credentials = _credentials;
		}
		
	}
	
	/**
	 * Every supported call here posts to getApiUrl(). The unsupported calls throw before any
	 * request is made.
	 */
	private static final class NVPAPIImpl extends BaseNVPAPIImpl implements PayPalAPIInterface {
		
		public NVPAPIImpl(APICredential credentials) {
	        super(credentials);
        }

		/**
		 * This call is rejected without any network traffic. The RemoteException wraps an
		 * APIException so callers handle it like any other failed call.
		 */
		public AddressVerifyResponseType addressVerify(AddressVerifyReq addressVerifyRequest) throws RemoteException {
			// This API call is not supported, and will throw an exception
			throw new RemoteException("APIException while processing AddressVerify API call", new APIException("AddressVerify API call is not supported."));
	    }

		public BAUpdateResponseType billAgreementUpdate(BillAgreementUpdateReq billAgreementUpdateRequest) throws RemoteException {
			PostMethod post = new PostMethod(getApiUrl().toExternalForm());
			post.addParameters(billAgreementUpdateRequest.getBAUpdateRequest().getNVPFields(getCredentials()));
			// HttpException extends IOException, so its catch must stay before the IOException
			// catch or the code no longer compiles. Both end as a RemoteException with the cause
			// kept. The URL and the parameters are built before the try, so exceptions from those
			// two steps reach the caller unwrapped.
			try {
				client.executeMethod(post);
	
				// Any response that isn't a success (200) is an error that needs to be thrown
				if (post.getStatusCode() != HttpStatus.SC_OK) {
					// A non-200 status throws before the body is read. No response object is
					// built, and processResponse never sees this case.
					throw new RemoteException("Error processing request [" + post.getStatusCode() + ": " + post.getStatusText() + "]");
				}
	
				// The response type's constructor reads the NVP body from the stream. Its ack and
				// errors are checked by processResponse in API, not here.
				return new BAUpdateResponseType(post.getResponseBodyAsStream());
			}
			catch (HttpException e) {
				throw new RemoteException("Error processing request.", e);
			}
			catch (IOException e) {
				throw new RemoteException("Error processing request.", e);
			}
			finally {
				post.releaseConnection();
			}
        }

		public BillUserResponseType billUser(BillUserReq billUserRequest) throws RemoteException {
			PostMethod post = new PostMethod(getApiUrl().toExternalForm());
			post.addParameters(billUserRequest.getBillUserRequest().getNVPFields(getCredentials()));
			try {
				client.executeMethod(post);
	
				// Any response that isn't a success (200) is an error that needs to be thrown
				if (post.getStatusCode() != HttpStatus.SC_OK) {
					throw new RemoteException("Error processing request [" + post.getStatusCode() + ": " + post.getStatusText() + "]");
				}
	
				return new BillUserResponseType(post.getResponseBodyAsStream());
			}
			catch (HttpException e) {
				throw new RemoteException("Error processing request.", e);
			}
			catch (IOException e) {
				throw new RemoteException("Error processing request.", e);
			}
        }

		/**
		 * Rejected the same way as addressVerify, without contacting PayPal.
		 */
		public EnterBoardingResponseType enterBoarding(EnterBoardingReq enterBoardingRequest) throws RemoteException {
			// This API call is not supported, and will throw an exception
			throw new RemoteException("APIException while processing EnterBoarding API call", new APIException("EnterBoarding API call is not supported."));
        }

		/**
		 * Rejected the same way as addressVerify, without contacting PayPal.
		 */
		public GetBoardingDetailsResponseType getBoardingDetails(GetBoardingDetailsReq getBoardingDetailsRequest) throws RemoteException {
			// This API call is not supported, and will throw an exception
			throw new RemoteException("APIException while processing GetBoardingDetails API call", new APIException("GetBoardingDetails API call is not supported."));
        }

		public GetTransactionDetailsResponseType getTransactionDetails(GetTransactionDetailsReq getTransactionDetailsRequest) throws RemoteException {
			PostMethod post = new PostMethod(getApiUrl().toExternalForm());
			post.addParameters(getTransactionDetailsRequest.getGetTransactionDetailsRequest().getNVPFields(getCredentials()));
			try {
				client.executeMethod(post);
	
				// Any response that isn't a success (200) is an error that needs to be thrown
				if (post.getStatusCode() != HttpStatus.SC_OK) {
					throw new RemoteException("Error processing request [" + post.getStatusCode() + ": " + post.getStatusText() + "]");
				}
	
				return new GetTransactionDetailsResponseType(post.getResponseBodyAsStream());
			}
			catch (HttpException e) {
				throw new RemoteException("Error processing request.", e);
			}
			catch (IOException e) {
				throw new RemoteException("Error processing request.", e);
			}
        }

		public MassPayResponseType massPay(MassPayReq massPayRequest) throws RemoteException {
			PostMethod post = new PostMethod(getApiUrl().toExternalForm());
			post.addParameters(massPayRequest.getMassPayRequest().getNVPFields(getCredentials()));
			try {
				client.executeMethod(post);
	
				// Any response that isn't a success (200) is an error that needs to be thrown
				if (post.getStatusCode() != HttpStatus.SC_OK) {
					throw new RemoteException("Error processing request [" + post.getStatusCode() + ": " + post.getStatusText() + "]");
				}
	
				return new MassPayResponseType(post.getResponseBodyAsStream());
			}
			catch (HttpException e) {
				throw new RemoteException("Error processing request.", e);
			}
			catch (IOException e) {
				throw new RemoteException("Error processing request.", e);
			}
        }

		public RefundTransactionResponseType refundTransaction(RefundTransactionReq refundTransactionRequest) throws RemoteException {
			PostMethod post = new PostMethod(getApiUrl().toExternalForm());
			post.addParameters(refundTransactionRequest.getRefundTransactionRequest().getNVPFields(getCredentials()));
			try {
				client.executeMethod(post);
	
				// Any response that isn't a success (200) is an error that needs to be thrown
				if (post.getStatusCode() != HttpStatus.SC_OK) {
					throw new RemoteException("Error processing request [" + post.getStatusCode() + ": " + post.getStatusText() + "]");
				}
	
				return new RefundTransactionResponseType(post.getResponseBodyAsStream());
			}
			catch (HttpException e) {
				throw new RemoteException("Error processing request.", e);
			}
			catch (IOException e) {
				throw new RemoteException("Error processing request.", e);
			}
        }

		public TransactionSearchResponseType transactionSearch(TransactionSearchReq transactionSearchRequest) throws RemoteException {
			PostMethod post = new PostMethod(getApiUrl().toExternalForm());
			post.addParameters(transactionSearchRequest.getTransactionSearchRequest().getNVPFields(getCredentials()));
			try {
				client.executeMethod(post);
	
				// Any response that isn't a success (200) is an error that needs to be thrown
				if (post.getStatusCode() != HttpStatus.SC_OK) {
					throw new RemoteException("Error processing request [" + post.getStatusCode() + ": " + post.getStatusText() + "]");
				}
	
				return new TransactionSearchResponseType(post.getResponseBodyAsStream());
			}
			catch (HttpException e) {
				throw new RemoteException("Error processing request.", e);
			}
			catch (IOException e) {
				throw new RemoteException("Error processing request.", e);
			}
        }
		
	}
	
	/**
	 * Every call here posts to getApiAAUrl(). The calls in NVPAPIImpl post to getApiUrl().
	 */
	private static final class NVPAAAPIImpl extends BaseNVPAPIImpl implements PayPalAPIAAInterface {

		public NVPAAAPIImpl(APICredential credentials) {
	        super(credentials);
        }

		public DoAuthorizationResponseType doAuthorization(DoAuthorizationReq doAuthorizationRequest) throws RemoteException {
			PostMethod post = new PostMethod(getApiAAUrl().toExternalForm());
			post.addParameters(doAuthorizationRequest.getDoAuthorizationRequest().getNVPFields(getCredentials()));
			try {
				client.executeMethod(post);
	
				// Any response that isn't a success (200) is an error that needs to be thrown
				if (post.getStatusCode() != HttpStatus.SC_OK) {
					throw new RemoteException("Error processing request [" + post.getStatusCode() + ": " + post.getStatusText() + "]");
				}
	
				return new DoAuthorizationResponseType(post.getResponseBodyAsStream());
			}
			catch (HttpException e) {
				throw new RemoteException("Error processing request.", e);
			}
			catch (IOException e) {
				throw new RemoteException("Error processing request.", e);
			}
			catch (IllegalArgumentException e) {
				// An IllegalArgumentException raised while executing the post or building the
				// response is also wrapped. Callers of the AA calls therefore see only
				// RemoteException from this block.
				throw new RemoteException("Error processing request.", e);
			}
        }

		public DoCaptureResponseType doCapture(DoCaptureReq doCaptureRequest) throws RemoteException {
			PostMethod post = new PostMethod(getApiAAUrl().toExternalForm());
			post.addParameters(doCaptureRequest.getDoCaptureRequest().getNVPFields(getCredentials()));
			try {
				client.executeMethod(post);
	
				// Any response that isn't a success (200) is an error that needs to be thrown
				if (post.getStatusCode() != HttpStatus.SC_OK) {
					throw new RemoteException("Error processing request [" + post.getStatusCode() + ": " + post.getStatusText() + "]");
				}
	
				return new DoCaptureResponseType(post.getResponseBodyAsStream());
			}
			catch (HttpException e) {
				throw new RemoteException("Error processing request.", e);
			}
			catch (IOException e) {
				throw new RemoteException("Error processing request.", e);
			}
			catch (IllegalArgumentException e) {
				throw new RemoteException("Error processing request.", e);
			}
        }

		public DoDirectPaymentResponseType doDirectPayment(DoDirectPaymentReq doDirectPaymentRequest) throws RemoteException {
			PostMethod post = new PostMethod(getApiAAUrl().toExternalForm());
			post.addParameters(doDirectPaymentRequest.getDoDirectPaymentRequest().getNVPFields(getCredentials()));
			try {
				client.executeMethod(post);
	
				// Any response that isn't a success (200) is an error that needs to be thrown
				if (post.getStatusCode() != HttpStatus.SC_OK) {
					throw new RemoteException("Error processing request [" + post.getStatusCode() + ": " + post.getStatusText() + "]");
				}
	
				return new DoDirectPaymentResponseType(post.getResponseBodyAsStream());
			}
			catch (HttpException e) {
				throw new RemoteException("Error processing request.", e);
			}
			catch (IOException e) {
				throw new RemoteException("Error processing request.", e);
			}
			catch (IllegalArgumentException e) {
				throw new RemoteException("Error processing request.", e);
			}
			catch (ParseException e) {
				// ParseException is a checked exception, so this catch compiles only because a
				// call in the try declares it. The only call that differs from doCapture is the
				// DoDirectPaymentResponseType constructor. A response body that cannot be parsed
				// therefore reaches the caller as a RemoteException.
				throw new RemoteException("Error processing request.", e);
			}
        }

		public DoExpressCheckoutPaymentResponseType doExpressCheckoutPayment(DoExpressCheckoutPaymentReq doExpressCheckoutPaymentRequest) throws RemoteException {
			PostMethod post = new PostMethod(getApiAAUrl().toExternalForm());
			post.addParameters(doExpressCheckoutPaymentRequest.getDoExpressCheckoutPaymentRequest().getNVPFields(getCredentials()));
			try {
				client.executeMethod(post);
	
				// Any response that isn't a success (200) is an error that needs to be thrown
				if (post.getStatusCode() != HttpStatus.SC_OK) {
					throw new RemoteException("Error processing request [" + post.getStatusCode() + ": " + post.getStatusText() + "]");
				}
	
				return new DoExpressCheckoutPaymentResponseType(post.getResponseBodyAsStream());
			}
			catch (HttpException e) {
				throw new RemoteException("Error processing request.", e);
			}
			catch (IOException e) {
				throw new RemoteException("Error processing request.", e);
			}
			catch (IllegalArgumentException e) {
				throw new RemoteException("Error processing request.", e);
			}
			catch (ParseException e) {
				// As in doDirectPayment, the checked ParseException can only come from the
				// response constructor, so a body that cannot be parsed reaches the caller as a
				// RemoteException.
				throw new RemoteException("Error processing request.", e);
			}
        }

		public DoReauthorizationResponseType doReauthorization(DoReauthorizationReq doReauthorizationRequest) throws RemoteException {
			PostMethod post = new PostMethod(getApiAAUrl().toExternalForm());
			post.addParameters(doReauthorizationRequest.getDoReauthorizationRequest().getNVPFields(getCredentials()));
			try {
				client.executeMethod(post);
	
				// Any response that isn't a success (200) is an error that needs to be thrown
				if (post.getStatusCode() != HttpStatus.SC_OK) {
					throw new RemoteException("Error processing request [" + post.getStatusCode() + ": " + post.getStatusText() + "]");
				}
	
				return new DoReauthorizationResponseType(post.getResponseBodyAsStream());
			}
			catch (HttpException e) {
				throw new RemoteException("Error processing request.", e);
			}
			catch (IOException e) {
				throw new RemoteException("Error processing request.", e);
			}
			catch (IllegalArgumentException e) {
				throw new RemoteException("Error processing request.", e);
			}
        }

		public DoVoidResponseType doVoid(DoVoidReq doVoidRequest) throws RemoteException {
			PostMethod post = new PostMethod(getApiAAUrl().toExternalForm());
			post.addParameters(doVoidRequest.getDoVoidRequest().getNVPFields(getCredentials()));
			try {
				client.executeMethod(post);
	
				// Any response that isn't a success (200) is an error that needs to be thrown
				if (post.getStatusCode() != HttpStatus.SC_OK) {
					throw new RemoteException("Error processing request [" + post.getStatusCode() + ": " + post.getStatusText() + "]");
				}
	
				return new DoVoidResponseType(post.getResponseBodyAsStream());
			}
			catch (HttpException e) {
				throw new RemoteException("Error processing request.", e);
			}
			catch (IOException e) {
				throw new RemoteException("Error processing request.", e);
			}
			catch (IllegalArgumentException e) {
				throw new RemoteException("Error processing request.", e);
			}
        }

		public GetExpressCheckoutDetailsResponseType getExpressCheckoutDetails(GetExpressCheckoutDetailsReq getExpressCheckoutDetailsRequest) throws RemoteException {
			PostMethod post = new PostMethod(getApiAAUrl().toExternalForm());
			post.addParameters(getExpressCheckoutDetailsRequest.getGetExpressCheckoutDetailsRequest().getNVPFields(getCredentials()));
			try {
				client.executeMethod(post);
	
				// Any response that isn't a success (200) is an error that needs to be thrown
				if (post.getStatusCode() != HttpStatus.SC_OK) {
					throw new RemoteException("Error processing request [" + post.getStatusCode() + ": " + post.getStatusText() + "]");
				}
	
				return new GetExpressCheckoutDetailsResponseType(post.getResponseBodyAsStream());
			}
			catch (HttpException e) {
				throw new RemoteException("Error processing request.", e);
			}
			catch (IOException e) {
				throw new RemoteException("Error processing request.", e);
			}
			catch (IllegalArgumentException e) {
				throw new RemoteException("Error processing request.", e);
			}
        }

		public SetExpressCheckoutResponseType setExpressCheckout(SetExpressCheckoutReq setExpressCheckoutRequest) throws RemoteException {
			PostMethod post = new PostMethod(getApiAAUrl().toExternalForm());
			// Unlike the other calls, this one sets the body from the name/value pairs instead of
			// adding parameters. On this new post nothing else is in the body, so the same pairs
			// are sent as the form body.
			post.setRequestBody(setExpressCheckoutRequest.getSetExpressCheckoutRequest().getNVPFields(getCredentials()));
			try {
				client.executeMethod(post);
	
				// Any response that isn't a success (200) is an error that needs to be thrown
				if (post.getStatusCode() != HttpStatus.SC_OK) {
					throw new RemoteException("Error processing request [" + post.getStatusCode() + ": " + post.getStatusText() + "]");
				}
	
				return new SetExpressCheckoutResponseType(post.getResponseBodyAsStream());
			}
			catch (HttpException e) {
				throw new RemoteException("Error processing request.", e);
			}
			catch (IOException e) {
				throw new RemoteException("Error processing request.", e);
			}
			catch (IllegalArgumentException e) {
				throw new RemoteException("Error processing request.", e);
			}
        }
		
	}
	
}
