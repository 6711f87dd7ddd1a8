/*
 * Translates HTTP request parameters into PayPal API request detail objects, and writes response
 * objects back as XML. Each public builder reads named parameters from the servlet request and
 * sets only the fields whose parameter is present, leaving the rest unset. buildAddress and
 * buildPaymentDetails are shared sub-builders, so the same parameter names feed Express Checkout,
 * direct card payments and ship-to addresses alike. The static Castor mapping is loaded once, when
 * the class initialises, and is then reused by every writeXML call. Values are copied as text,
 * except codes converted through fromString and numbers parsed for quantity and expiry dates.
 */
package org.zendetec.paypal;

import CoreComponentTypes.apis.ebay.BasicAmountType;

import eBLBaseComponents.apis.ebay.AddressType;
import eBLBaseComponents.apis.ebay.CountryCodeType;
import eBLBaseComponents.apis.ebay.CreditCardDetailsType;
import eBLBaseComponents.apis.ebay.CreditCardTypeType;
import eBLBaseComponents.apis.ebay.CurrencyCodeType;
import eBLBaseComponents.apis.ebay.DoDirectPaymentRequestDetailsType;
import eBLBaseComponents.apis.ebay.DoExpressCheckoutPaymentRequestDetailsType;
import eBLBaseComponents.apis.ebay.PayerInfoType;
import eBLBaseComponents.apis.ebay.PaymentActionCodeType;
import eBLBaseComponents.apis.ebay.PaymentDetailsItemType;
import eBLBaseComponents.apis.ebay.PaymentDetailsType;
import eBLBaseComponents.apis.ebay.PersonNameType;
import eBLBaseComponents.apis.ebay.SetExpressCheckoutRequestDetailsType;

import java.io.IOException;
import java.io.StringWriter;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.exolab.castor.mapping.Mapping;
import org.exolab.castor.mapping.MappingException;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.ValidationException;

/**
 * Utility class for the PayPal API library.
 * <br /><br />
 */

public class APIUtil {

	////
	////    Constants
	////

	private static final String PARAM_MERCHANT_SESSION_ID                = "merchantSessionId";

	private static final String PARAM_IP_ADDRESS                         = "ipAddress";

	private static final String PARAM_EXP_YEAR                           = "expYear";

	private static final String PARAM_EXP_MONTH                          = "expMonth";

	private static final String PARAM_CVV2                               = "cvv2";

	private static final String PARAM_CREDIT_CARD_TYPE                   = "creditCardType";

	private static final String PARAM_CREDIT_CARD_NUMBER                 = "creditCardNumber";

	private static final String PARAM_LAST_NAME                          = "lastName";

	private static final String PARAM_FIRST_NAME                         = "firstName";

	private static final String PARAM_PAYER                              = "payer";

	private static final String PARAM_TAX_TOTAL_CURRENCY_ID              = "taxTotal.currencyID";

	private static final String PARAM_TAX_TOTAL                          = "taxTotal";

	private static final String PARAM_SHIPPING_TOTAL_CURRENCY_ID         = "shippingTotal.currencyID";

	private static final String PARAM_SHIPPING_TOTAL                     = "shippingTotal";

	/**
	 * The DOT_ suffixes are appended to PARAM_ITEM plus a zero-based index to form per-item
	 * parameter names, for example item_0.amount or item_2.tax.currencyID.
	 */
	private static final String DOT_TAX_CURRENCY_ID                      = ".tax.currencyID";

	private static final String DOT_AMOUNT_CURRENCY_ID                   = ".amount.currencyID";

	private static final String DOT_TAX                                  = ".tax";

	private static final String DOT_QUANTITY                             = ".quantity";

	private static final String DOT_NUMBER                               = ".number";

	private static final String DOT_NAME                                 = ".name";

	private static final String DOT_AMOUNT                               = ".amount";

	private static final String PARAM_ITEM                               = "item_";

	private static final String PARAM_NOTIFY_URL                         = "notifyURL";

	private static final String PARAM_ITEM_TOTAL_CURRENCY_ID             = "itemTotal.currencyID";

	private static final String PARAM_ITEM_TOTAL                         = "itemTotal";

	private static final String PARAM_HANDLING_TOTAL_CURRENCY_ID         = "handlingTotal.currencyID";

	private static final String PARAM_HANDLING_TOTAL                     = "handlingTotal";

	private static final Log LOG                                         = LogFactory.getLog(APIUtil.class);

	/**
	 * Shared by every writeXML call and filled only by the static initialiser below, so its
	 * contents are fixed once class initialisation finishes.
	 */
	private static Mapping MAPPING                                       = new Mapping();

	private static final String PARAM_ADDRESS_CITY_NAME                  = "address.cityName";

	private static final String PARAM_ADDRESS_COUNTRY                    = "address.country";

	private static final String PARAM_ADDRESS_NAME                       = "address.name";

	private static final String PARAM_ADDRESS_PHONE                      = "address.phone";

	private static final String PARAM_ADDRESS_POSTAL_CODE                = "address.postalCode";

	private static final String PARAM_ADDRESS_STATE_OR_PROVINCE          = "address.stateOrProvince";

	private static final String PARAM_ADDRESS_STREET1                    = "address.street1";

	private static final String PARAM_ADDRESS_STREET2                    = "address.street2";

	private static final String PARAM_ADDRESS_OVERRIDE                   = "addressOverride";

	private static final String PARAM_BUYER_EMAIL                        = "buyerEmail";

	private static final String PARAM_CANCEL_URL                         = "cancelURL";

	private static final String PARAM_CPP_HEADER_BACK_COLOR              = "cppHeaderBackColor";

	private static final String PARAM_CPP_HEADER_BORDER_COLOR            = "cppHeaderBorderColor";

	private static final String PARAM_CPP_HEADER_IMAGE                   = "cppHeaderImage";

	private static final String PARAM_CPP_PAYFLOW_COLOR                  = "cppPayflowColor";

	private static final String PARAM_CUSTOM                             = "custom";

	private static final String PARAM_INVOICE_ID                         = "invoiceID";

	private static final String PARAM_LOCALE_CODE                        = "localeCode";

	private static final String PARAM_MAX_AMOUNT                         = "maxAmount";

	private static final String PARAM_MAX_AMOUNT_CURRENCY_ID             = "maxAmount.currencyID";

	private static final String PARAM_NO_SHIPPING                        = "noShipping";

	private static final String PARAM_ORDER_DESCRIPTION                  = "orderDescription";

	private static final String PARAM_ORDER_TOTAL                        = "orderTotal";

	private static final String PARAM_ORDER_TOTAL_CURRENCY_ID            = "orderTotal.currencyID";

	private static final String PARAM_PAGE_STYLE                         = "pageStyle";

	private static final String PARAM_PAYMENT_ACTION                     = "paymentAction";

	private static final String PARAM_REQ_CONFIRM_SHIPPING               = "reqConfirmShipping";

	private static final String PARAM_RETURN_URL                         = "returnURL";

	public static final String PARAM_TOKEN                               = "token";


	////
	////    Static Initialization
	////

	static {
		try {
			// The mapping is resolved through the class loader, so castor/mapping.xml must be on
			// the classpath at exactly that path.
			MAPPING.loadMapping(APIUtil.class.getClassLoader().getResource("castor/mapping.xml"));
		}
		catch (IOException e) {
			// Load failures are only logged, not rethrown, so class initialisation still completes
			// and writeXML later marshals with whatever the mapping then holds.
			if (LOG.isErrorEnabled()) {
				LOG.error("Error loading castor-mapping file: " + e.getLocalizedMessage(), e);
			}
		}
		catch (MappingException e) {
			if (LOG.isErrorEnabled()) {
				LOG.error("Error loading castor-mapping file: " + e.getLocalizedMessage(), e);
			}
		}

	}

	////
	////    Methods
	////

	public static final SetExpressCheckoutRequestDetailsType buildSetExpressCheckoutDetailsRequest(HttpServletRequest _request) {
		// Every field whose parameter is absent stays unset. Empty strings are still copied,
		// because only null is tested.
		SetExpressCheckoutRequestDetailsType request              =  new SetExpressCheckoutRequestDetailsType();
		// addressOverride is copied whatever its value, but the address itself is built only when
		// the value equals exactly "1". For example, "0" or "true" passes the flag through with no
		// address attached.
		if (_request.getParameter(APIUtil.PARAM_ADDRESS_OVERRIDE) != null) {
			if (_request.getParameter(APIUtil.PARAM_ADDRESS_OVERRIDE).equals("1")) {
				request.setAddress(buildAddress(_request));
			}
			request.setAddressOverride(_request.getParameter(APIUtil.PARAM_ADDRESS_OVERRIDE));
		}
		if (_request.getParameter(APIUtil.PARAM_BUYER_EMAIL) != null) {
			request.setBuyerEmail(_request.getParameter(APIUtil.PARAM_BUYER_EMAIL));
		}
		if (_request.getParameter(APIUtil.PARAM_CANCEL_URL) != null) {
			request.setCancelURL(_request.getParameter(APIUtil.PARAM_CANCEL_URL));
		}
		if (_request.getParameter(APIUtil.PARAM_CPP_HEADER_BACK_COLOR) != null) {
			request.setCppHeaderBackColor(_request.getParameter(APIUtil.PARAM_CPP_HEADER_BACK_COLOR));
		}
		if (_request.getParameter(APIUtil.PARAM_CPP_HEADER_BORDER_COLOR) != null) {
			request.setCppHeaderBorderColor(_request.getParameter(APIUtil.PARAM_CPP_HEADER_BORDER_COLOR));
		}
		if (_request.getParameter(APIUtil.PARAM_CPP_HEADER_IMAGE) != null) {
			request.setCppHeaderImage(_request.getParameter(APIUtil.PARAM_CPP_HEADER_IMAGE));
		}
		if (_request.getParameter(APIUtil.PARAM_CPP_PAYFLOW_COLOR) != null) {
			request.setCppPayflowColor(_request.getParameter(APIUtil.PARAM_CPP_PAYFLOW_COLOR));
		}
		if (_request.getParameter(APIUtil.PARAM_CUSTOM) != null) {
			request.setCustom(_request.getParameter(APIUtil.PARAM_CUSTOM));
		}
		if (_request.getParameter(APIUtil.PARAM_INVOICE_ID) != null) {
			request.setInvoiceID(_request.getParameter(APIUtil.PARAM_INVOICE_ID));
		}
		if (_request.getParameter(APIUtil.PARAM_LOCALE_CODE) != null) {
			request.setLocaleCode(_request.getParameter(APIUtil.PARAM_LOCALE_CODE));
		}
		// The amount string is stored unparsed. Unlike the totals in buildPaymentDetails, no USD
		// default applies here, so a missing maxAmount.currencyID leaves the currency unset.
		if (_request.getParameter(APIUtil.PARAM_MAX_AMOUNT) != null) {
			BasicAmountType maxAmount												=  new BasicAmountType();
			maxAmount.set_value(_request.getParameter(APIUtil.PARAM_MAX_AMOUNT));
			if (_request.getParameter(APIUtil.PARAM_MAX_AMOUNT_CURRENCY_ID) != null) {
				maxAmount.setCurrencyID(CurrencyCodeType.fromString(_request.getParameter(APIUtil.PARAM_MAX_AMOUNT_CURRENCY_ID)));
			}
			request.setMaxAmount(maxAmount);
		}
		if (_request.getParameter(APIUtil.PARAM_NO_SHIPPING) != null) {
			request.setNoShipping(_request.getParameter(APIUtil.PARAM_NO_SHIPPING));
		}
		if (_request.getParameter(APIUtil.PARAM_ORDER_DESCRIPTION) != null) {
			request.setOrderDescription(_request.getParameter(APIUtil.PARAM_ORDER_DESCRIPTION));
		}
		// This follows the same pattern as maxAmount: the value is kept as text, and the currency
		// stays unset when orderTotal.currencyID is absent.
		if (_request.getParameter(APIUtil.PARAM_ORDER_TOTAL) != null) {
			BasicAmountType orderTotal													=  new BasicAmountType();
			orderTotal.set_value(_request.getParameter(APIUtil.PARAM_ORDER_TOTAL));
			if (_request.getParameter(APIUtil.PARAM_ORDER_TOTAL_CURRENCY_ID) != null) {
				orderTotal.setCurrencyID(CurrencyCodeType.fromString(_request.getParameter(APIUtil.PARAM_ORDER_TOTAL_CURRENCY_ID)));
			}
			request.setOrderTotal(orderTotal);
		}
		if (_request.getParameter(APIUtil.PARAM_PAGE_STYLE) != null) {
			request.setPageStyle(_request.getParameter(APIUtil.PARAM_PAGE_STYLE));
		}
		if (_request.getParameter(APIUtil.PARAM_PAYMENT_ACTION) != null) {
			request.setPaymentAction(PaymentActionCodeType.fromString(_request.getParameter(APIUtil.PARAM_PAYMENT_ACTION)));
		}
		if (_request.getParameter(APIUtil.PARAM_REQ_CONFIRM_SHIPPING) != null) {
			request.setReqConfirmShipping(_request.getParameter(APIUtil.PARAM_REQ_CONFIRM_SHIPPING));
		}
		if (_request.getParameter(APIUtil.PARAM_RETURN_URL) != null) {
			request.setReturnURL(_request.getParameter(APIUtil.PARAM_RETURN_URL));
		}
		// The token parameter name is the only public constant in this class, so code outside it
		// can read the same parameter by name.
		if (_request.getParameter(APIUtil.PARAM_TOKEN) != null) {
			request.setToken(_request.getParameter(APIUtil.PARAM_TOKEN));
		}
		return request;
	}

	/**
	 * Collects the address.* parameters into an AddressType and sets each field only when its
	 * parameter is present. With none present, it returns an empty but non-null address. The
	 * country goes through CountryCodeType.fromString rather than being stored as text.
	 */
	private static final AddressType buildAddress(HttpServletRequest _request) {
		AddressType address  =  new AddressType();
		if (_request.getParameter(APIUtil.PARAM_ADDRESS_CITY_NAME) != null) {
			address.setCityName(_request.getParameter(APIUtil.PARAM_ADDRESS_CITY_NAME));
		}
		if (_request.getParameter(APIUtil.PARAM_ADDRESS_COUNTRY) != null) {
			address.setCountry(CountryCodeType.fromString(_request.getParameter(APIUtil.PARAM_ADDRESS_COUNTRY)));
		}
		if (_request.getParameter(APIUtil.PARAM_ADDRESS_NAME) != null) {
			address.setName(_request.getParameter(APIUtil.PARAM_ADDRESS_NAME));
		}
		if (_request.getParameter(APIUtil.PARAM_ADDRESS_PHONE) != null) {
			address.setPhone(_request.getParameter(APIUtil.PARAM_ADDRESS_PHONE));
		}
		if (_request.getParameter(APIUtil.PARAM_ADDRESS_POSTAL_CODE) != null) {
			address.setPostalCode(_request.getParameter(APIUtil.PARAM_ADDRESS_POSTAL_CODE));
		}
		if (_request.getParameter(APIUtil.PARAM_ADDRESS_STATE_OR_PROVINCE) != null) {
			address.setStateOrProvince(_request.getParameter(APIUtil.PARAM_ADDRESS_STATE_OR_PROVINCE));
		}
		if (_request.getParameter(APIUtil.PARAM_ADDRESS_STREET1) != null) {
			address.setStreet1(_request.getParameter(APIUtil.PARAM_ADDRESS_STREET1));
		}
		if (_request.getParameter(APIUtil.PARAM_ADDRESS_STREET2) != null) {
			address.setStreet2(_request.getParameter(APIUtil.PARAM_ADDRESS_STREET2));
		}
		return address;
	}

	/**
	 * Builds DoExpressCheckoutPayment details. The payment details are always attached, even when
	 * no payment parameters exist, while payer ID, payment action and token are set only when
	 * present.
	 */
	public static final DoExpressCheckoutPaymentRequestDetailsType buildDoExpressCheckoutPaymentDetailsRequest(HttpServletRequest _request) {
		DoExpressCheckoutPaymentRequestDetailsType request            =  new DoExpressCheckoutPaymentRequestDetailsType();
		request.setPaymentDetails(buildPaymentDetails(_request));
		// payerID is read by a literal name rather than through a constant like the other
		// parameters.
		if (_request.getParameter("payerID") != null) {
			request.setPayerID(_request.getParameter("payerID"));
		}
		if (_request.getParameter(APIUtil.PARAM_PAYMENT_ACTION) != null) {
			request.setPaymentAction(PaymentActionCodeType.fromString(_request.getParameter(APIUtil.PARAM_PAYMENT_ACTION)));
		}
		if (_request.getParameter(APIUtil.PARAM_TOKEN) != null) {
			request.setToken(_request.getParameter(APIUtil.PARAM_TOKEN));
		}
		return request;
	}

	/**
	 * Assembles PaymentDetailsType from the totals, descriptive fields, indexed line items and
	 * ship-to address parameters. Handling, item, shipping and tax totals default to USD when
	 * their currencyID parameter is missing; orderTotal gets no default.
	 */
	private static final PaymentDetailsType buildPaymentDetails(HttpServletRequest _request) {
		PaymentDetailsType details                                         =  new PaymentDetailsType();
		if (_request.getParameter(APIUtil.PARAM_CUSTOM) != null) {
			details.setCustom(_request.getParameter(APIUtil.PARAM_CUSTOM));
		}
		// Example: handlingTotal=2.50 with no handlingTotal.currencyID gives a handling total with
		// value "2.50" in USD.
		if (_request.getParameter(APIUtil.PARAM_HANDLING_TOTAL) != null) {
			BasicAmountType handlingTotal                                          =  new BasicAmountType();
			handlingTotal.set_value(_request.getParameter(APIUtil.PARAM_HANDLING_TOTAL));
			if (_request.getParameter(APIUtil.PARAM_HANDLING_TOTAL_CURRENCY_ID) != null) {
				handlingTotal.setCurrencyID(CurrencyCodeType.fromString(_request.getParameter(APIUtil.PARAM_HANDLING_TOTAL_CURRENCY_ID)));
			}
			else {
				handlingTotal.setCurrencyID(CurrencyCodeType.USD);
			}
			details.setHandlingTotal(handlingTotal);
		}
		if (_request.getParameter(APIUtil.PARAM_INVOICE_ID) != null) {
			details.setInvoiceID(_request.getParameter(APIUtil.PARAM_INVOICE_ID));
		}
		if (_request.getParameter(APIUtil.PARAM_ITEM_TOTAL) != null) {
			BasicAmountType itemTotal = new BasicAmountType();
			itemTotal.set_value(_request.getParameter(APIUtil.PARAM_ITEM_TOTAL));
			if (_request.getParameter(APIUtil.PARAM_ITEM_TOTAL_CURRENCY_ID) != null) {
				itemTotal.setCurrencyID(CurrencyCodeType.fromString(_request.getParameter(APIUtil.PARAM_ITEM_TOTAL_CURRENCY_ID)));
			}
			else {
				itemTotal.setCurrencyID(CurrencyCodeType.USD);
			}
			details.setItemTotal(itemTotal);
		}
		if (_request.getParameter(APIUtil.PARAM_NOTIFY_URL) != null) {
			details.setNotifyURL(_request.getParameter(APIUtil.PARAM_NOTIFY_URL));
		}
		if (_request.getParameter(APIUtil.PARAM_ORDER_DESCRIPTION) != null) {
			details.setOrderDescription(_request.getParameter(APIUtil.PARAM_ORDER_DESCRIPTION));
		}
		if (_request.getParameter(APIUtil.PARAM_ORDER_TOTAL) != null) {
			BasicAmountType orderTotal             =  new BasicAmountType();
			orderTotal.set_value(_request.getParameter(APIUtil.PARAM_ORDER_TOTAL));
			if (_request.getParameter(APIUtil.PARAM_ORDER_TOTAL_CURRENCY_ID) != null) {
				orderTotal.setCurrencyID(CurrencyCodeType.fromString(_request.getParameter(APIUtil.PARAM_ORDER_TOTAL_CURRENCY_ID)));
			}
			details.setOrderTotal(orderTotal);
		}
		// Items are read from index 0 upward and must be contiguous: the first index missing any
		// of amount, name, number, quantity or tax ends the scan.
		int i = 0;
		// This guard checks index 0 alone, so the item array is set only when at least one
		// complete item exists. If item_0 is incomplete, later items such as item_1 are ignored
		// and no item array is attached.
		if (_request.getParameter(APIUtil.PARAM_ITEM + i + APIUtil.DOT_AMOUNT) != null &&
			_request.getParameter(APIUtil.PARAM_ITEM + i + APIUtil.DOT_NAME) != null &&
			_request.getParameter(APIUtil.PARAM_ITEM + i + APIUtil.DOT_NUMBER) != null &&
			_request.getParameter(APIUtil.PARAM_ITEM + i + APIUtil.DOT_QUANTITY) != null &&
			_request.getParameter(APIUtil.PARAM_ITEM + i + APIUtil.DOT_TAX) != null) {
			List<PaymentDetailsItemType> items = new ArrayList<PaymentDetailsItemType>();
			// Example: complete item_0 and item_1, plus item_2 without a name, give a two-element
			// array. The per-item currencyID parameters are optional and default to USD.
			while (_request.getParameter(APIUtil.PARAM_ITEM + i + APIUtil.DOT_AMOUNT) != null &&
					_request.getParameter(APIUtil.PARAM_ITEM + i + APIUtil.DOT_NAME) != null &&
					_request.getParameter(APIUtil.PARAM_ITEM + i + APIUtil.DOT_NUMBER) != null &&
					_request.getParameter(APIUtil.PARAM_ITEM + i + APIUtil.DOT_QUANTITY) != null &&
					_request.getParameter(APIUtil.PARAM_ITEM + i + APIUtil.DOT_TAX) != null) {
				PaymentDetailsItemType item = new PaymentDetailsItemType();
				BasicAmountType amount                   =  new BasicAmountType();
				amount.set_value(_request.getParameter(APIUtil.PARAM_ITEM + i + APIUtil.DOT_AMOUNT));
				if (_request.getParameter(APIUtil.PARAM_ITEM + i + APIUtil.DOT_AMOUNT_CURRENCY_ID) != null) {
					amount.setCurrencyID(CurrencyCodeType.fromString(_request.getParameter(APIUtil.PARAM_ITEM + i + APIUtil.DOT_AMOUNT_CURRENCY_ID)));
				}
				else {
					amount.setCurrencyID(CurrencyCodeType.USD);
				}
				item.setAmount(amount);
				item.setName(_request.getParameter(APIUtil.PARAM_ITEM + i + APIUtil.DOT_NAME));
				item.setNumber(_request.getParameter(APIUtil.PARAM_ITEM + i + APIUtil.DOT_NUMBER));
				// Quantity must be an integer string. BigInteger throws NumberFormatException for
				// values like "1.5" or "", and this aborts the whole build.
				item.setQuantity(new BigInteger(_request.getParameter(APIUtil.PARAM_ITEM + i + APIUtil.DOT_QUANTITY)));
				BasicAmountType tax = new BasicAmountType();
				tax.set_value(_request.getParameter(APIUtil.PARAM_ITEM + i + APIUtil.DOT_TAX));
				if (_request.getParameter(APIUtil.PARAM_ITEM + i + APIUtil.DOT_TAX_CURRENCY_ID) != null) {
					tax.setCurrencyID(CurrencyCodeType.fromString(_request.getParameter(APIUtil.PARAM_ITEM + i + APIUtil.DOT_TAX_CURRENCY_ID)));
				}
				else {
					tax.setCurrencyID(CurrencyCodeType.USD);
				}
				item.setTax(tax);
				items.add(item);
				i++;
			}
			// The collected list is copied into an exactly sized array, because the details type
			// takes an array of items.
			details.setPaymentDetailsItem(items.toArray(new PaymentDetailsItemType[items.size()]));
		}
		if (_request.getParameter(APIUtil.PARAM_SHIPPING_TOTAL) != null) {
			BasicAmountType shippingTotal             =  new BasicAmountType();
			shippingTotal.set_value(_request.getParameter(APIUtil.PARAM_SHIPPING_TOTAL));
			if (_request.getParameter(APIUtil.PARAM_SHIPPING_TOTAL_CURRENCY_ID) != null) {
				shippingTotal.setCurrencyID(CurrencyCodeType.fromString(_request.getParameter(APIUtil.PARAM_SHIPPING_TOTAL_CURRENCY_ID)));
			}
			else {
				shippingTotal.setCurrencyID(CurrencyCodeType.USD);
			}
			details.setShippingTotal(shippingTotal);
		}
		// A ship-to address is attached only when all seven core address parameters are present.
		// street2 is the one optional field, and buildAddress copies it when given.
		if (_request.getParameter(APIUtil.PARAM_ADDRESS_CITY_NAME) != null &&
			_request.getParameter(APIUtil.PARAM_ADDRESS_COUNTRY) != null &&
			_request.getParameter(APIUtil.PARAM_ADDRESS_NAME) != null &&
			_request.getParameter(APIUtil.PARAM_ADDRESS_PHONE) != null &&
			_request.getParameter(APIUtil.PARAM_ADDRESS_POSTAL_CODE) != null &&
			_request.getParameter(APIUtil.PARAM_ADDRESS_STATE_OR_PROVINCE) != null &&
			_request.getParameter(APIUtil.PARAM_ADDRESS_STREET1) != null) {
			details.setShipToAddress(buildAddress(_request));
		}
		if (_request.getParameter(APIUtil.PARAM_TAX_TOTAL) != null) {
			BasicAmountType taxTotal                   =  new BasicAmountType();
			taxTotal.set_value(_request.getParameter(APIUtil.PARAM_TAX_TOTAL));
			if (_request.getParameter(APIUtil.PARAM_TAX_TOTAL_CURRENCY_ID) != null) {
				taxTotal.setCurrencyID(CurrencyCodeType.fromString(_request.getParameter(APIUtil.PARAM_TAX_TOTAL_CURRENCY_ID)));
			}
			else {
				taxTotal.setCurrencyID(CurrencyCodeType.USD);
			}
			details.setTaxTotal(taxTotal);
		}
		return details;
	}

	/**
	 * Builds DoDirectPayment details around a credit card: first the card owner with address and
	 * name, then the card number, type, CVV2 and expiry, then the IP address, session and payment
	 * action, and finally the shared payment details.
	 */
	public static final DoDirectPaymentRequestDetailsType buildDoDirectPaymentRequestDetails(HttpServletRequest _request) {
		DoDirectPaymentRequestDetailsType details                        =  new DoDirectPaymentRequestDetailsType();
		CreditCardDetailsType             cardDetails                    =  new CreditCardDetailsType();
		PayerInfoType                     cardOwner                      =  new PayerInfoType();
		// The owner's address is always attached, even with no address parameters, unlike the
		// all-or-nothing ship-to address in buildPaymentDetails. Both read the same address.*
		// names, so one set of parameters fills both.
		cardOwner.setAddress(buildAddress(_request));
		if (_request.getParameter(APIUtil.PARAM_PAYER) != null) {
			cardOwner.setPayer(_request.getParameter(APIUtil.PARAM_PAYER));
		}
		PersonNameType                    name                           =  new PersonNameType();
		if (_request.getParameter(APIUtil.PARAM_FIRST_NAME) != null) {
			name.setFirstName(_request.getParameter(APIUtil.PARAM_FIRST_NAME));
		}
		if (_request.getParameter(APIUtil.PARAM_LAST_NAME) != null) {
			name.setLastName(_request.getParameter(APIUtil.PARAM_LAST_NAME));
		}
		// The name object is attached even when neither firstName nor lastName is given.
		cardOwner.setPayerName(name);
		cardDetails.setCardOwner(cardOwner);
		if (_request.getParameter(APIUtil.PARAM_CREDIT_CARD_NUMBER) != null) {
			cardDetails.setCreditCardNumber(_request.getParameter(APIUtil.PARAM_CREDIT_CARD_NUMBER));
		}
		if (_request.getParameter(APIUtil.PARAM_CREDIT_CARD_TYPE) != null) {
			cardDetails.setCreditCardType(CreditCardTypeType.fromString(_request.getParameter(APIUtil.PARAM_CREDIT_CARD_TYPE)));
		}
		if (_request.getParameter(APIUtil.PARAM_CVV2) != null) {
			cardDetails.setCVV2(_request.getParameter(APIUtil.PARAM_CVV2));
		}
		if (_request.getParameter(APIUtil.PARAM_EXP_MONTH) != null) {
			// Expiry month and year are parsed with Integer.parseInt, so a non-numeric value
			// throws NumberFormatException out of this method.
			cardDetails.setExpMonth(Integer.parseInt(_request.getParameter(APIUtil.PARAM_EXP_MONTH)));
		}
		if (_request.getParameter(APIUtil.PARAM_EXP_YEAR) != null) {
			cardDetails.setExpYear(Integer.parseInt(_request.getParameter(APIUtil.PARAM_EXP_YEAR)));
		}
		details.setCreditCard(cardDetails);
		if (_request.getParameter(APIUtil.PARAM_IP_ADDRESS) != null) {
			details.setIPAddress(_request.getParameter(APIUtil.PARAM_IP_ADDRESS));
		}
		if (_request.getParameter(APIUtil.PARAM_MERCHANT_SESSION_ID) != null) {
			details.setMerchantSessionId(_request.getParameter(APIUtil.PARAM_MERCHANT_SESSION_ID));
		}
		if (_request.getParameter(APIUtil.PARAM_PAYMENT_ACTION) != null) {
			details.setPaymentAction(PaymentActionCodeType.fromString(_request.getParameter(APIUtil.PARAM_PAYMENT_ACTION)));
		}
		// Payment details come from the same request, so parameters such as custom, invoiceID and
		// orderDescription apply here exactly as in Express Checkout.
		details.setPaymentDetails(buildPaymentDetails(_request));
		return details;
	}

	/**
	 * Marshals any object the Castor mapping covers into XML and writes it as the HTTP response
	 * body. Castor and I/O exceptions propagate to the caller.
	 */
	public static final void writeXML(Object _response, HttpServletResponse _httpResponse) throws MarshalException, ValidationException, IOException, MappingException {
		// The header is added before any body is written, because headers can no longer change
		// once the response is committed.
		_httpResponse.addHeader("Content-Type", "application/xml");
		// Marshalling into a StringWriter first means a marshalling exception propagates before
		// anything reaches the response body. It also makes the complete XML available for the
		// debug log.
		StringWriter writer  =  new StringWriter();
		Marshaller marshaller  =  new Marshaller(writer);
		marshaller.setMapping(MAPPING);
		marshaller.marshal(_response);
		if (LOG.isDebugEnabled()) {
			LOG.debug("Writing XML [" + writer.toString()+ "]");
		}
		// The text is written through the response writer, which is neither flushed nor closed
		// here.
		_httpResponse.getWriter().write(writer.toString());
	}

}
