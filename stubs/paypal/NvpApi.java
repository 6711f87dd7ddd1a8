/*
 * STAND-IN, not PayPal: the NVP API of the local stand-in (see PayPalStandIn), written from the
 * fields this library sends and the fields its response parsers read.
 */
package paypal;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Currency;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

/**
 * The NVP API: a call is a form of name-value pairs (USER, PWD, SIGNATURE, METHOD, usually VERSION,
 * then the call's fields), the reply one line of NAME=urlencodedvalue pairs with ACK=Success, or
 * ACK=Failure and one error, always with HTTP status 200. Payments (sales, authorizations, orders,
 * captures, refunds, mass payments, merchant pulls) go into the stand-in's payments map; Express
 * Checkout tokens and billing agreements are kept here. Everything runs under the stand-in's lock.
 * <p>
 * Besides NVP fields a payment keeps TYPE (Payment, Authorization, Order, Refund, Mass Pay: the
 * search's L_TYPE) and how much of it is used up: CAPTUREDAMT (of an authorization), AUTHORIZEDAMT
 * (of an order), REFUNDEDAMT (of a payment).
 */
class NvpApi implements HttpHandler {

  // Error codes: credentials, missing field, invalid value, unknown ID or token, not allowed in the
  // transaction's state, amount above what is left, internal error, unknown METHOD.
  static final String SECURITY = "10002", MISSING = "10004", INVALID = "10005", UNKNOWN_ID = "10007",
      BAD_STATE = "10008", TOO_MUCH = "10009", INTERNAL = "10001", UNKNOWN_METHOD = "81002";

  /** The version answered to a call that sends none (SetExpressCheckout): the library's. */
  static final String DEFAULT_VERSION = "2.3";
  static final String BUILD = "standin-1";

  static final List<String> PAYER = Arrays.asList("EMAIL", "PAYERID", "PAYERSTATUS", "FIRSTNAME",
      "LASTNAME", "COUNTRYCODE");
  static final List<String> ADDRESS = Arrays.asList("SHIPTONAME", "SHIPTOSTREET", "SHIPTOSTREET2",
      "SHIPTOCITY", "SHIPTOSTATE", "SHIPTOZIP", "SHIPTOCOUNTRY", "SHIPTOPHONENUM", "SHIPTOCOUNTRYNAME",
      "ADDRESSSTATUS");
  /** What a payment made from another (authorization, capture, refund) takes over from it. */
  static final List<String> DETAILS = join(PAYER, ADDRESS, Arrays.asList("INVNUM", "CUSTOM", "DESC", "TOKEN", "MPID"));
  /** A payment's fields in the replies of DoExpressCheckoutPayment, DoCapture and BillUser. */
  static final List<String> PAYMENT_REPLY = Arrays.asList("TRANSACTIONID", "PARENTTRANSACTIONID",
      "RECEIPTID", "TRANSACTIONTYPE", "PAYMENTTYPE", "ORDERTIME", "AMT", "CURRENCYCODE", "FEEAMT",
      "TAXAMT", "PAYMENTSTATUS", "PENDINGREASON", "REASONCODE");
  static final List<String> BOOKKEEPING = Arrays.asList("TYPE", "CAPTUREDAMT", "AUTHORIZEDAMT", "REFUNDEDAMT");
  static final List<String> CARD_TYPES = Arrays.asList("Visa", "MasterCard", "Discover", "Amex", "Switch", "Solo");
  static final List<String> COUNTRIES = Arrays.asList(Locale.getISOCountries());
  /** TransactionSearch criteria that must equal (ignoring case) a payment field: {criterion, field}. */
  static final String[][] CRITERIA = {{"RECEIVER", "RECEIVEREMAIL"}, {"CURRENCYCODE", "CURRENCYCODE"},
      {"TRANSACTIONID", "TRANSACTIONID"}, {"INVNUM", "INVNUM"},
      {"AUCTIONITEMNUMBER", "AUCTIONITEMNUMBER"}, {"SALUTATION", "SALUTATION"}, {"FIRSTNAME", "FIRSTNAME"},
      {"MIDDLENAME", "MIDDLENAME"}, {"LASTNAME", "LASTNAME"}, {"SUFFIX", "SUFFIX"}};
  /** TransactionSearch's STATUS values and the payment statuses each one finds. */
  static final Map<String, List<String>> STATUSES = new HashMap<String, List<String>>();
  static {
    STATUSES.put("Pending", Arrays.asList("Pending"));
    STATUSES.put("Processing", Arrays.asList("In-Progress", "Processed"));
    STATUSES.put("Success", Arrays.asList("Completed", "Partially-Refunded"));
    STATUSES.put("Denied", Arrays.asList("Denied", "Failed", "Voided", "Expired"));
    STATUSES.put("Reversed", Arrays.asList("Reversed", "Refunded", "Canceled-Reversal"));
  }
  static final String ID_CHARS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ";

  private final PayPalStandIn standIn;
  /** Express Checkouts by token: what SetExpressCheckout was sent, the payer, TRANSACTIONID once paid. */
  private final Map<String, Map<String, String>> checkouts = new HashMap<String, Map<String, String>>();
  /** Billing agreements by MPID, made when a BillUser or BillAgreementUpdate first names them. */
  private final Map<String, Map<String, String>> agreements = new HashMap<String, Map<String, String>>();
  private final Random random = new Random();

  NvpApi(PayPalStandIn _standIn) {
    standIn = _standIn;
  }

  /** A call that fails: its error code and messages. */
  static class Failure extends Exception {
    private static final long serialVersionUID = 1L;
    final String code, shortMessage;
    Failure(String _code, String _shortMessage, String _longMessage) {
      super(_longMessage);
      code = _code;
      shortMessage = _shortMessage;
    }
  }

  /**
   * Every reply carries ACK Success or Failure, and a failure carries exactly one L_ERRORCODE0
   * entry. PayPal can also answer SuccessWithWarning or FailureWithWarning and list several
   * errors, which this stub never does.
   */
  public void handle(HttpExchange _exchange) throws IOException {
    Map<String, String> request = PayPalStandIn.readForm(_exchange);
    Map<String, String> reply = new LinkedHashMap<String, String>();
    Failure failure = null;
    try {
      synchronized (standIn) {
        call(request, reply);
      }
    } catch (Failure e) {
      failure = e;
    } catch (RuntimeException e) {
      failure = new Failure(INTERNAL, "Internal error", "The stand-in failed: " + e);
    }
    Map<String, String> all = new LinkedHashMap<String, String>();
    all.put("TIMESTAMP", PayPalStandIn.now());
    all.put("CORRELATIONID", Long.toHexString(random.nextLong() & 0xFFFFFFFFFFFFFL));
    all.put("ACK", failure == null ? "Success" : "Failure");
    all.put("VERSION", opt(request, "VERSION") != null ? opt(request, "VERSION") : DEFAULT_VERSION);
    all.put("BUILD", BUILD);
    if (failure == null) {
      for (Map.Entry<String, String> field : reply.entrySet()) {
        put(all, field.getKey(), field.getValue());
      }
    } else {
      all.put("L_ERRORCODE0", failure.code);
      all.put("L_SHORTMESSAGE0", failure.shortMessage);
      all.put("L_LONGMESSAGE0", failure.getMessage());
      all.put("L_SEVERITYCODE0", "Error");
    }
    StringBuilder body = new StringBuilder();
    for (Map.Entry<String, String> field : all.entrySet()) {
      body.append(body.length() > 0 ? "&" : "").append(field.getKey()).append('=').append(encode(field.getValue()));
    }
    PayPalStandIn.reply(_exchange, 200, "text/plain", body.append('\n').toString());
  }

  private void call(Map<String, String> _q, Map<String, String> _r) throws Failure {
    check(setting("api.username").equals(_q.get("USER")) && setting("api.password").equals(_q.get("PWD"))
        && setting("api.signature").equals(_q.get("SIGNATURE")), SECURITY, "Security error",
        "Security header is not valid: USER, PWD or SIGNATURE is wrong.");
    String method = opt(_q, "METHOD");
    switch (method == null ? "" : method) {
      case "SetExpressCheckout": setExpressCheckout(_q, _r); break;
      case "GetExpressCheckoutDetails": getExpressCheckoutDetails(_q, _r); break;
      case "DoExpressCheckoutPayment": doExpressCheckoutPayment(_q, _r); break;
      case "DoDirectPayment": doDirectPayment(_q, _r); break;
      case "DoAuthorization": doAuthorization(_q, _r); break;
      case "DoCapture": doCapture(_q, _r); break;
      case "DoReauthorization": doReauthorization(_q, _r); break;
      case "DoVoid": doVoid(_q, _r); break;
      case "RefundTransaction": refundTransaction(_q, _r); break;
      case "GetTransactionDetails": getTransactionDetails(_q, _r); break;
      case "TransactionSearch": transactionSearch(_q, _r); break;
      case "MassPay": massPay(_q, _r); break;
      case "BillUser": billUser(_q, _r); break;
      case "BillAgreementUpdate": billAgreementUpdate(_q, _r); break;
      default: throw new Failure(UNKNOWN_METHOD, "Unsupported method", "The method [" + method + "] is not supported.");
    }
  }

  // ---------------------------------------------------------------- Express Checkout

  /** Starts a checkout (or changes the unpaid one TOKEN names); its buyer is known at once. */
  private void setExpressCheckout(Map<String, String> _q, Map<String, String> _r) throws Failure {
    amount(_q, "AMT", true);
    amount(_q, "MAXAMT", false);
    need(_q, "RETURNURL");
    need(_q, "CANCELURL");
    String currency = currency(_q);
    paymentType(opt(_q, "PAYMENTACTION"), true);
    String token = opt(_q, "TOKEN");
    Map<String, String> checkout = token == null ? new LinkedHashMap<String, String>() : checkout(token);
    check(!checkout.containsKey("TRANSACTIONID"), BAD_STATE, "Checkout already paid", "Token " + token + " is paid.");
    if (token == null) {
      token = newId("EC-");
      // Tokens made here are kept for as long as the stub runs. PayPal's Express Checkout tokens
      // lapse after about three hours.
      checkouts.put(token, checkout);
    }
    checkout.clear();
    checkout.put("TOKEN", token);
    copy(_q, checkout, Arrays.asList("AMT", "MAXAMT", "DESC", "CUSTOM", "INVNUM", "PAYMENTACTION"));
    checkout.put("CURRENCYCODE", currency);
    String email = opt(_q, "EMAIL");
    // The payer is set at once, from EMAIL or else the buyer settings. As a result,
    // GetExpressCheckoutDetails and DoExpressCheckoutPayment work with no buyer ever visiting
    // PayPal. PayPal knows the payer only after the buyer logs in and approves on its site.
    payer(checkout, email != null ? email : setting("buyer.email"), "verified");
    String[] name = split(opt(_q, "SHIPTONAME"));
    checkout.put("FIRSTNAME", name != null ? name[0] : setting("buyer.firstname"));
    checkout.put("LASTNAME", name != null ? name[1] : setting("buyer.lastname"));
    address(_q, checkout);
    checkout.put("COUNTRYCODE", checkout.containsKey("SHIPTOCOUNTRY") ? checkout.get("SHIPTOCOUNTRY") : setting("buyer.country"));
    _r.put("TOKEN", token);
  }

  private void getExpressCheckoutDetails(Map<String, String> _q, Map<String, String> _r) throws Failure {
    Map<String, String> checkout = checkout(need(_q, "TOKEN"));
    copy(checkout, _r, join(Arrays.asList("TOKEN"), PAYER, ADDRESS, Arrays.asList("CUSTOM", "INVNUM")));
  }

  /** Pays a checkout: a sale, or with PAYMENTACTION Authorization/Order a pending one. */
  private void doExpressCheckoutPayment(Map<String, String> _q, Map<String, String> _r) throws Failure {
    Map<String, String> checkout = checkout(need(_q, "TOKEN"));
    String payerId = need(_q, "PAYERID");
    BigDecimal amount = amount(_q, "AMT", true);
    String currency = currency(_q);
    String action = opt(_q, "PAYMENTACTION");
    String type = paymentType(action != null ? action : checkout.get("PAYMENTACTION"), true);
    check(payerId.equals(checkout.get("PAYERID")), INVALID, "Invalid payer", "PAYERID " + payerId
        + " is not the payer of token " + checkout.get("TOKEN") + ".");
    check(!checkout.containsKey("TRANSACTIONID"), BAD_STATE, "Checkout already paid", "Token " + checkout.get("TOKEN")
        + " is paid by " + checkout.get("TRANSACTIONID") + ".");
    Map<String, String> payment = newPayment(type, "express-checkout", amount, currency);
    copy(checkout, payment, DETAILS);
    copy(_q, payment, Arrays.asList("DESC", "CUSTOM", "INVNUM", "ITEMAMT", "SHIPPINGAMT", "HANDLINGAMT", "TAXAMT", "NOTIFYURL"));
    address(_q, payment);
    items(_q, payment);
    record(payment);
    checkout.put("TRANSACTIONID", payment.get("TRANSACTIONID"));
    _r.put("TOKEN", checkout.get("TOKEN"));
    copy(payment, _r, PAYMENT_REPLY);
  }

  // ---------------------------------------------------------------- Card payments, authorizations

  /** A card payment: a sale, or with PAYMENTACTION Authorization a pending authorization. */
  private void doDirectPayment(Map<String, String> _q, Map<String, String> _r) throws Failure {
    BigDecimal amount = amount(_q, "AMT", true);
    String currency = currency(_q);
    String type = paymentType(opt(_q, "PAYMENTACTION"), false);
    oneOf(_q, "CREDITCARDTYPE", true, CARD_TYPES);
    String card = need(_q, "ACCT");
    check(card.matches("\\d{12,19}") && luhn(card), INVALID, "Invalid card number", "ACCT is not a valid card number.");
    String expiry = matching(_q, "EXPDATE", true, "(0[1-9]|1[0-2])\\d{4}");
    String now = PayPalStandIn.now(); // yyyy-MM-...
    check((expiry.substring(2) + expiry.substring(0, 2)).compareTo(now.substring(0, 4) + now.substring(5, 7)) >= 0,
        INVALID, "Card expired", "The card expired in " + expiry + ".");
    need(_q, "FIRSTNAME");
    need(_q, "LASTNAME");
    oneOf(_q, "COUNTRYCODE", false, COUNTRIES);
    boolean cart = opt(_q, "L_AMT0") != null || opt(_q, "L_NAME0") != null;
    Map<String, String> payment = newPayment(type, cart ? "cart" : "web-accept", amount, currency);
    if (opt(_q, "EMAIL") != null) {
      payer(payment, opt(_q, "EMAIL"), "unverified");
    }
    copy(_q, payment, Arrays.asList("FIRSTNAME", "LASTNAME", "COUNTRYCODE", "DESC", "CUSTOM", "INVNUM",
        "ITEMAMT", "SHIPPINGAMT", "HANDLINGAMT", "TAXAMT", "NOTIFYURL"));
    address(_q, payment);
    items(_q, payment);
    record(payment);
    boolean street = opt(_q, "STREET") != null;
    String zip = opt(_q, "ZIP");
    String cvv2 = opt(_q, "CVV2");
    _r.put("TRANSACTIONID", payment.get("TRANSACTIONID"));
    _r.put("CURRENCYCODE", currency); // before AMT, which must not lose it
    _r.put("AMT", payment.get("AMT"));
    // AVSCODE and CVV2MATCH depend only on which of STREET, ZIP and CVV2 were sent and on their
    // shape. PayPal gets these results by checking the card's issuer.
    _r.put("AVSCODE", street && zip != null ? (zip.replaceAll("\\D", "").length() == 9 ? "X" : "Y")
        : street ? "A" : zip != null ? "Z" : "N");
    _r.put("CVV2MATCH", cvv2 == null ? "P" : cvv2.matches("\\d{3,4}") ? "M" : "N");
  }

  /** Authorizes part of an open order (DoExpressCheckoutPayment with PAYMENTACTION=Order). */
  private void doAuthorization(Map<String, String> _q, Map<String, String> _r) throws Failure {
    Map<String, String> order = find(need(_q, "TRANSACTIONID"));
    BigDecimal amount = amount(_q, "AMT", true);
    oneOf(_q, "TRANSACTIONENTITY", false, Arrays.asList("Order"));
    open(order, "Order");
    sameCurrency(_q, order);
    use(order, "AUTHORIZEDAMT", amount);
    Map<String, String> authorization = record(child(order, "Authorization", amount));
    copy(authorization, _r, Arrays.asList("TRANSACTIONID", "AMT", "CURRENCYCODE"));
  }

  /** Captures (part of) an open authorization as a completed payment. */
  private void doCapture(Map<String, String> _q, Map<String, String> _r) throws Failure {
    Map<String, String> authorization = find(need(_q, "AUTHORIZATIONID"));
    BigDecimal amount = amount(_q, "AMT", true);
    String complete = oneOf(_q, "COMPLETETYPE", true, Arrays.asList("Complete", "NotComplete"));
    open(authorization, "Authorization");
    sameCurrency(_q, authorization);
    // A capture is capped at exactly what is left of the authorization, so going over fails with
    // TOO_MUCH. PayPal lets captures exceed the authorized amount by a margin.
    BigDecimal left = use(authorization, "CAPTUREDAMT", amount);
    Map<String, String> payment = child(authorization, "Payment", amount);
    copy(_q, payment, Arrays.asList("INVNUM", "NOTE"));
    record(payment);
    if (complete.equals("Complete") || left.signum() == 0) {
      close(authorization, "Completed");
    }
    _r.put("AUTHORIZATIONID", authorization.get("TRANSACTIONID"));
    copy(payment, _r, PAYMENT_REPLY);
  }

  /** A new authorization of AMT in place of an open one, which expires. */
  private void doReauthorization(Map<String, String> _q, Map<String, String> _r) throws Failure {
    Map<String, String> old = find(need(_q, "AUTHORIZATIONID"));
    BigDecimal amount = amount(_q, "AMT", true);
    open(old, "Authorization");
    sameCurrency(_q, old);
    Map<String, String> authorization = record(child(old, "Authorization", amount));
    // Here an authorization only expires when it is reauthorized, and stays Pending otherwise.
    // PayPal also lets authorizations lapse on their own after their validity period.
    close(old, "Expired");
    _r.put("AUTHORIZATIONID", authorization.get("TRANSACTIONID"));
  }

  /** Voids an open authorization, or an open order with its open authorizations. */
  private void doVoid(Map<String, String> _q, Map<String, String> _r) throws Failure {
    Map<String, String> voided = find(need(_q, "AUTHORIZATIONID"));
    open(voided, "Order".equals(voided.get("TYPE")) ? "Order" : "Authorization");
    for (Map<String, String> payment : standIn.payments.values()) {
      if (voided.get("TRANSACTIONID").equals(payment.get("PARENTTRANSACTIONID"))
          && "Authorization".equals(payment.get("TYPE")) && "Pending".equals(payment.get("PAYMENTSTATUS"))) {
        close(payment, "Voided");
      }
    }
    close(voided, "Voided");
    put(voided, "NOTE", opt(_q, "NOTE"));
    _r.put("AUTHORIZATIONID", voided.get("TRANSACTIONID"));
  }

  // ---------------------------------------------------------------- Refunds, look-ups

  /** Refunds what is left of a payment (Full, or Other without AMT) or AMT of it (Partial, Other). */
  private void refundTransaction(Map<String, String> _q, Map<String, String> _r) throws Failure {
    Map<String, String> payment = find(need(_q, "TRANSACTIONID"));
    String refundType = oneOf(_q, "REFUNDTYPE", true, Arrays.asList("Full", "Partial", "Other"));
    BigDecimal amount = amount(_q, "AMT", refundType.equals("Partial"));
    String status = payment.get("PAYMENTSTATUS");
    check(payment.getOrDefault("TYPE", "Payment").equals("Payment") && Arrays.asList("Completed", "Partially-Refunded").contains(status),
        BAD_STATE, "Cannot refund", "Transaction " + payment.get("TRANSACTIONID") + " (" + payment.get("TYPE") + ", " + status
        + ") is not a completed payment.");
    sameCurrency(_q, payment);
    BigDecimal gross = new BigDecimal(payment.get("AMT"));
    BigDecimal left = gross.subtract(money(payment, "REFUNDEDAMT"));
    check(!refundType.equals("Full") || amount == null || amount.compareTo(left) == 0, INVALID, "Invalid argument",
        "A full refund is of the " + text(left) + " left, not AMT " + amount + ".");
    amount = amount != null ? amount : left;
    left = use(payment, "REFUNDEDAMT", amount);
    payment.put("PAYMENTSTATUS", left.signum() == 0 ? "Refunded" : "Partially-Refunded");
    BigDecimal fee = money(payment, "FEEAMT").multiply(amount).divide(gross, 2, RoundingMode.HALF_UP);
    Map<String, String> refund = child(payment, "Refund", amount.negate());
    refund.put("FEEAMT", text(fee.negate()));
    put(refund, "NOTE", opt(_q, "NOTE"));
    record(refund);
    _r.put("REFUNDTRANSACTIONID", refund.get("TRANSACTIONID"));
    _r.put("FEEREFUNDAMT", text(fee));
    _r.put("GROSSREFUNDAMT", text(amount));
    _r.put("NETREFUNDAMT", text(amount.subtract(fee)));
    _r.put("CURRENCYCODE", payment.get("CURRENCYCODE"));
  }

  /** All of a payment's fields but the bookkeeping. */
  private void getTransactionDetails(Map<String, String> _q, Map<String, String> _r) throws Failure {
    for (Map.Entry<String, String> field : find(need(_q, "TRANSACTIONID")).entrySet()) {
      if (!BOOKKEEPING.contains(field.getKey())) {
        // an item's name is sent as L_NAMEn and read back as L_DESCn
        _r.put(field.getKey().replaceFirst("^L_NAME(\\d+)$", "L_DESC$1"), field.getValue());
      }
    }
  }

  /** The recorded transactions matching the criteria sent, newest first. */
  private void transactionSearch(Map<String, String> _q, Map<String, String> _r) throws Failure {
    String time = "\\d{4}-\\d\\d-\\d\\dT\\d\\d:\\d\\d:\\d\\dZ"; // UTC, as ORDERTIME is written: compared as text
    String start = matching(_q, "STARTDATE", true, time);
    String end = matching(_q, "ENDDATE", false, time);
    String transactionClass = opt(_q, "TRANSACTIONCLASS");
    String status = oneOf(_q, "STATUS", false, new ArrayList<String>(STATUSES.keySet()));
    BigDecimal amount = amount(_q, "AMT", false);
    String email = opt(_q, "EMAIL");
    // Every matching transaction is returned. PayPal stops at 100 results and adds a warning.
    List<Map<String, String>> all = new ArrayList<Map<String, String>>(standIn.payments.values());
    Collections.reverse(all);
    int n = 0;
    search: for (Map<String, String> p : all) {
      String type = p.getOrDefault("TYPE", "Payment");
      boolean massPay = type.equals("Mass Pay");
      String other = massPay ? p.get("RECEIVEREMAIL") : p.get("EMAIL"); // whom the merchant dealt with
      if (p.get("ORDERTIME").compareTo(start) < 0 || (end != null && p.get("ORDERTIME").compareTo(end) > 0)
          || !inClass(transactionClass, type) || (status != null && !STATUSES.get(status).contains(p.get("PAYMENTSTATUS")))
          || (amount != null && amount.compareTo(new BigDecimal(p.get("AMT")).abs()) != 0)
          || (email != null && !email.equalsIgnoreCase(other))) {
        continue;
      }
      for (String[] criterion : CRITERIA) {
        String value = opt(_q, criterion[0]);
        if (value != null && !value.equalsIgnoreCase(p.get(criterion[1]))) {
          continue search;
        }
      }
      String name = (p.getOrDefault("FIRSTNAME", "") + " " + p.getOrDefault("LASTNAME", "")).trim();
      if (massPay || name.isEmpty()) {
        name = other != null ? other : p.get("RECEIVERID");
      }
      BigDecimal gross = new BigDecimal(p.get("AMT"));
      BigDecimal fee = money(p, "FEEAMT");
      _r.put("L_TIMESTAMP" + n, p.get("ORDERTIME"));
      _r.put("L_TIMEZONE" + n, "GMT");
      _r.put("L_TYPE" + n, type);
      put(_r, "L_EMAIL" + n, other);
      put(_r, "L_NAME" + n, name);
      _r.put("L_TRANSACTIONID" + n, p.get("TRANSACTIONID"));
      _r.put("L_STATUS" + n, p.get("PAYMENTSTATUS"));
      _r.put("L_AMT" + n, text(gross));
      _r.put("L_FEEAMT" + n, text(fee));
      _r.put("L_NETAMT" + n, text(gross.subtract(fee)));
      n++;
    }
  }

  // ---------------------------------------------------------------- Mass payments, merchant pulls

  /** Pays each receiver L_EMAILn (or L_RECEIVERIDn) its L_AMTn from the merchant's account. */
  private void massPay(Map<String, String> _q, Map<String, String> _r) throws Failure {
    String currency = currency(_q);
    String receiverType = oneOf(_q, "RECEIVERTYPE", false, Arrays.asList("EmailAddress", "UserID", "PhoneNumber"));
    String receiver = "UserID".equals(receiverType) ? "L_RECEIVERID" : "L_EMAIL";
    List<BigDecimal> amounts = new ArrayList<BigDecimal>();
    for (int n = 0; n == 0 || opt(_q, "L_AMT" + n) != null || opt(_q, "L_EMAIL" + n) != null
        || opt(_q, "L_RECEIVERID" + n) != null; n++) {
      need(_q, receiver + n);
      amounts.add(amount(_q, "L_AMT" + n, true));
    }
    for (int n = 0; n < amounts.size(); n++) {
      Map<String, String> payment = newPayment("Mass Pay", "masspay", amounts.get(n), currency);
      payment.put("EMAIL", setting("merchant.email"));
      payment.put("PAYERID", setting("merchant.id"));
      payment.put("PAYERSTATUS", "verified");
      payment.keySet().removeAll(Arrays.asList("RECEIVEREMAIL", "RECEIVERID"));
      for (String[] item : new String[][] {{"L_EMAIL", "RECEIVEREMAIL"}, {"L_RECEIVERID", "RECEIVERID"},
          {"L_UNIQUEID", "UNIQUEID"}, {"L_NOTE", "NOTE"}}) {
        put(payment, item[1], opt(_q, item[0] + n));
      }
      put(payment, "EMAILSUBJECT", opt(_q, "EMAILSUBJECT"));
      record(payment);
    }
  }

  /** Bills the buyer of billing agreement MPID. */
  private void billUser(Map<String, String> _q, Map<String, String> _r) throws Failure {
    Map<String, String> agreement = agreement(need(_q, "MPID"));
    BigDecimal amount = amount(_q, "AMT", true);
    String currency = currency(_q);
    check("Active".equals(agreement.get("MPSTATUS")), BAD_STATE, "Agreement canceled", "Billing agreement "
        + agreement.get("MPID") + " is canceled.");
    Map<String, String> payment = newPayment("Payment", "merchant-pull", amount, currency);
    copy(agreement, payment, PAYER);
    payment.put("MPID", agreement.get("MPID"));
    copy(_q, payment, Arrays.asList("INVNUM", "CUSTOM", "NOTE", "EMAILSUBJECT"));
    record(payment);
    copy(agreement, _r, PAYER);
    copy(payment, _r, PAYMENT_REPLY);
    copy(agreement, _r, Arrays.asList("MPSTATUS", "DESC", "CUSTOM"));
    copy(payment, _r, Arrays.asList("INVNUM", "CUSTOM")); // the payment's CUSTOM, if sent, over the agreement's
  }

  /** Shows billing agreement MPID, changing its MPSTATUS, DESC and CUSTOM to those sent. */
  private void billAgreementUpdate(Map<String, String> _q, Map<String, String> _r) throws Failure {
    Map<String, String> agreement = agreement(need(_q, "MPID"));
    String status = oneOf(_q, "MPSTATUS", false, Arrays.asList("Active", "Canceled"));
    check(!"Active".equals(status) || "Active".equals(agreement.get("MPSTATUS")), BAD_STATE, "Agreement canceled",
        "Billing agreement " + agreement.get("MPID") + " is canceled for good.");
    copy(_q, agreement, Arrays.asList("MPSTATUS", "DESC", "CUSTOM"));
    copy(agreement, _r, join(Arrays.asList("MPID"), PAYER, Arrays.asList("MPSTATUS", "DESC", "CUSTOM")));
  }

  // ---------------------------------------------------------------- Payments, checkouts, agreements

  private String setting(String _name) { return standIn.settings.getProperty(_name); }

  /** A new payment of the given TYPE to the merchant, not yet recorded; a Payment pays a fee. */
  private Map<String, String> newPayment(String _type, String _transactionType, BigDecimal _amount, String _currency) {
    Map<String, String> payment = new LinkedHashMap<String, String>();
    payment.put("TRANSACTIONID", newId(""));
    payment.put("ORDERTIME", PayPalStandIn.now());
    payment.put("TYPE", _type);
    payment.put("TRANSACTIONTYPE", _transactionType);
    payment.put("PAYMENTTYPE", "instant");
    boolean pending = _type.equals("Authorization") || _type.equals("Order");
    payment.put("PAYMENTSTATUS", pending ? "Pending" : _type.equals("Refund") ? "Refunded" : "Completed");
    payment.put("PENDINGREASON", pending ? _type.toLowerCase(Locale.ROOT) : "none");
    put(payment, "REASONCODE", _type.equals("Refund") ? "refund" : null);
    payment.put("AMT", text(_amount));
    payment.put("CURRENCYCODE", _currency);
    if (_type.equals("Payment")) {
      BigDecimal fee = _amount.multiply(new BigDecimal(setting("fee.percent"))).movePointLeft(2)
          .add(new BigDecimal(setting("fee.fixed")));
      payment.put("FEEAMT", text(fee.min(_amount)));
    }
    payment.put("RECEIVEREMAIL", setting("merchant.email"));
    payment.put("RECEIVERID", setting("merchant.id"));
    return payment;
  }

  /** A new payment made from _parent (an authorization of an order, a capture, a refund...). */
  private Map<String, String> child(Map<String, String> _parent, String _type, BigDecimal _amount) {
    Map<String, String> child = newPayment(_type, _parent.get("TRANSACTIONTYPE"), _amount, _parent.get("CURRENCYCODE"));
    copy(_parent, child, DETAILS);
    child.put("PARENTTRANSACTIONID", _parent.get("TRANSACTIONID"));
    return child;
  }

  private Map<String, String> record(Map<String, String> _payment) {
    standIn.payments.put(_payment.get("TRANSACTIONID"), _payment);
    return _payment;
  }

  private Map<String, String> find(String _id) throws Failure {
    check(standIn.payments.containsKey(_id), UNKNOWN_ID, "Unknown transaction", "There is no transaction " + _id + ".");
    return standIn.payments.get(_id);
  }

  private Map<String, String> checkout(String _token) throws Failure {
    check(checkouts.containsKey(_token), UNKNOWN_ID, "Invalid token", "There is no checkout of token " + _token + ".");
    return checkouts.get(_token);
  }

  /** The billing agreement MPID; one first named is made, Active, with the buyer as payer. */
  private Map<String, String> agreement(String _mpid) {
    // An MPID not seen before is made into a new Active agreement with the buyer settings. PayPal
    // fails a BillUser or BillAgreementUpdate that names a billing agreement it does not know.
    Map<String, String> agreement = agreements.get(_mpid);
    if (agreement == null) {
      agreement = new LinkedHashMap<String, String>();
      agreement.put("MPID", _mpid);
      agreement.put("MPSTATUS", "Active");
      payer(agreement, setting("buyer.email"), "verified");
      agreement.put("FIRSTNAME", setting("buyer.firstname"));
      agreement.put("LASTNAME", setting("buyer.lastname"));
      agreement.put("COUNTRYCODE", setting("buyer.country"));
      agreements.put(_mpid, agreement);
    }
    return agreement;
  }

  /** Fails unless the payment is of the given TYPE and still Pending. */
  private static void open(Map<String, String> _payment, String _type) throws Failure {
    check(_type.equals(_payment.get("TYPE")) && "Pending".equals(_payment.get("PAYMENTSTATUS")), BAD_STATE, "Not an open "
        + _type.toLowerCase(Locale.ROOT), "Transaction " + _payment.get("TRANSACTIONID") + " (" + _payment.get("TYPE") + ", "
        + _payment.get("PAYMENTSTATUS") + ") is not an open " + _type + ".");
  }

  private static void close(Map<String, String> _payment, String _status) {
    _payment.put("PAYMENTSTATUS", _status);
    _payment.put("PENDINGREASON", "none");
  }

  /** Adds _amount to what is used of the payment (field _used); fails if above what is left. */
  private static BigDecimal use(Map<String, String> _payment, String _used, BigDecimal _amount) throws Failure {
    BigDecimal used = money(_payment, _used);
    BigDecimal left = new BigDecimal(_payment.get("AMT")).subtract(used);
    check(_amount.compareTo(left) <= 0, TOO_MUCH, "Amount too large", "AMT " + text(_amount) + " is more than the "
        + text(left) + " left of transaction " + _payment.get("TRANSACTIONID") + ".");
    _payment.put(_used, text(used.add(_amount)));
    return left.subtract(_amount);
  }

  /** Sets the payer: EMAIL, a PAYERID computed from it (same email, same ID), PAYERSTATUS. */
  private static void payer(Map<String, String> _to, String _email, String _status) {
    UUID hash = UUID.nameUUIDFromBytes(_email.toLowerCase(Locale.ROOT).getBytes(StandardCharsets.UTF_8));
    String id = Long.toString(hash.getMostSignificantBits() & Long.MAX_VALUE, 36).toUpperCase(Locale.ROOT);
    _to.put("EMAIL", _email);
    _to.put("PAYERID", ("0000000000000" + id).substring(id.length()));
    _to.put("PAYERSTATUS", _status);
  }

  /** Takes the ship-to address when one is sent (it needs SHIPTOSTREET); it counts as confirmed. */
  private static void address(Map<String, String> _q, Map<String, String> _to) throws Failure {
    String country = oneOf(_q, "SHIPTOCOUNTRY", false, COUNTRIES);
    if (opt(_q, "SHIPTOSTREET") != null) {
      _to.keySet().removeAll(ADDRESS);
      copy(_q, _to, ADDRESS);
      put(_to, "SHIPTOCOUNTRYNAME", country == null ? null : new Locale("", country).getDisplayCountry(Locale.ENGLISH));
      _to.put("ADDRESSSTATUS", "Confirmed");
    }
  }

  private static void items(Map<String, String> _q, Map<String, String> _to) {
    for (int n = 0; opt(_q, "L_NAME" + n) != null || opt(_q, "L_AMT" + n) != null; n++) {
      copy(_q, _to, Arrays.asList("L_NAME" + n, "L_NUMBER" + n, "L_QTY" + n, "L_TAXAMT" + n, "L_AMT" + n));
    }
  }

  /** The payment TYPE that PAYMENTACTION asks for: Sale (the default), Authorization, Order. */
  private static String paymentType(String _action, boolean _orderAllowed) throws Failure {
    if (_action == null || _action.equals("Sale")) {
      return "Payment";
    }
    if (_action.equals("Authorization") || (_orderAllowed && _action.equals("Order"))) {
      return _action;
    }
    throw new Failure(INVALID, "Invalid argument", "PAYMENTACTION [" + _action + "] is not allowed here.");
  }

  // ---------------------------------------------------------------- Request fields

  /** The value sent, or null if none or empty. */
  private static String opt(Map<String, String> _q, String _name) {
    String value = _q.get(_name) == null ? "" : _q.get(_name).trim();
    return value.isEmpty() ? null : value;
  }

  private static String need(Map<String, String> _q, String _name) throws Failure {
    check(opt(_q, _name) != null, MISSING, "Missing argument", _name + " is required.");
    return opt(_q, _name);
  }

  /** Fails with the given error unless _ok. */
  private static void check(boolean _ok, String _code, String _shortMessage, String _longMessage) throws Failure {
    if (!_ok) {
      throw new Failure(_code, _shortMessage, _longMessage);
    }
  }

  /** The value sent, which must be one of _values; null if not sent and not required. */
  private static String oneOf(Map<String, String> _q, String _name, boolean _required, List<String> _values) throws Failure {
    String value = _required ? need(_q, _name) : opt(_q, _name);
    check(value == null || _values.contains(value), INVALID, "Invalid argument", _name + " [" + value + "] is not valid.");
    return value;
  }

  /** The value sent, which must match _regex; null if not sent and not required. */
  private static String matching(Map<String, String> _q, String _name, boolean _required, String _regex) throws Failure {
    String value = _required ? need(_q, _name) : opt(_q, _name);
    check(value == null || value.matches(_regex), INVALID, "Invalid argument", _name + " [" + value + "] is not valid.");
    return value;
  }

  /** A positive amount with at most two decimals; null if not sent and not required. */
  private static BigDecimal amount(Map<String, String> _q, String _name, boolean _required) throws Failure {
    String value = matching(_q, _name, _required, "\\d{1,10}(\\.\\d{1,2})?");
    check(value == null || new BigDecimal(value).signum() > 0, INVALID, "Invalid argument", _name + " [" + value + "] is not valid.");
    return value == null ? null : new BigDecimal(value);
  }

  /** CURRENCYCODE, USD if not sent. */
  private static String currency(Map<String, String> _q) throws Failure {
    String code = opt(_q, "CURRENCYCODE");
    try {
      // Any code that java.util.Currency knows is accepted. PayPal takes only the currencies it
      // supports.
      return code == null ? "USD" : Currency.getInstance(code).getCurrencyCode();
    } catch (IllegalArgumentException e) {
      throw new Failure(INVALID, "Invalid argument", "CURRENCYCODE [" + code + "] is not valid.");
    }
  }

  private static void sameCurrency(Map<String, String> _q, Map<String, String> _payment) throws Failure {
    String code = opt(_q, "CURRENCYCODE");
    check(code == null || code.equals(_payment.get("CURRENCYCODE")), INVALID, "Currency mismatch", "CURRENCYCODE " + code
        + " is not the transaction's " + _payment.get("CURRENCYCODE") + ".");
  }

  /** Whether a payment of the given TYPE belongs to TRANSACTIONCLASS. */
  private static boolean inClass(String _class, String _type) {
    return _class == null || _class.equals("All") || _class.equals("BalanceAffecting")
        || (_class.equals("Received") && _type.equals("Payment")) || (_class.equals("Refund") && _type.equals("Refund"))
        || ((_class.equals("Sent") || _class.equals("MassPay")) && _type.equals("Mass Pay"));
  }

  /** The card number check: doubling every second digit from the right, the digits sum to a multiple of 10. */
  private static boolean luhn(String _digits) {
    int sum = 0;
    for (int i = _digits.length() - 1, k = 1; i >= 0; i--, k = 3 - k) {
      sum += (_digits.charAt(i) - '0') * k % 10 + (_digits.charAt(i) - '0') * k / 10;
    }
    return sum % 10 == 0;
  }

  /** Splits a full name into first and last name at its last space; null if there is none. */
  private static String[] split(String _name) {
    int space = _name == null ? -1 : _name.lastIndexOf(' ');
    return space <= 0 ? null : new String[] {_name.substring(0, space).trim(), _name.substring(space + 1)};
  }

  // ---------------------------------------------------------------- Values

  /** A new ID of 17 letters and digits, unused as a transaction ID or token. */
  private String newId(String _prefix) {
    StringBuilder id = new StringBuilder(_prefix);
    for (int i = 0; i < 17; i++) {
      id.append(ID_CHARS.charAt(random.nextInt(ID_CHARS.length())));
    }
    return standIn.payments.containsKey(id.toString()) || checkouts.containsKey(id.toString()) ? newId(_prefix) : id.toString();
  }

  private static BigDecimal money(Map<String, String> _payment, String _field) {
    return new BigDecimal(_payment.getOrDefault(_field, "0"));
  }

  private static String text(BigDecimal _amount) { return _amount.setScale(2, RoundingMode.HALF_UP).toPlainString(); }

  /** Puts a value that is not null or empty (the parsers drop empty values). */
  private static void put(Map<String, String> _to, String _name, String _value) {
    if (_value != null && !_value.isEmpty()) {
      _to.put(_name, _value);
    }
  }

  private static void copy(Map<String, String> _from, Map<String, String> _to, List<String> _names) {
    for (String name : _names) {
      put(_to, name, opt(_from, name));
    }
  }

  @SafeVarargs
  private static List<String> join(List<String>... _lists) {
    List<String> all = new ArrayList<String>();
    for (List<String> list : _lists) {
      all.addAll(list);
    }
    return all;
  }

  private static String encode(String _value) {
    try {
      return URLEncoder.encode(_value, "UTF-8");
    } catch (UnsupportedEncodingException e) {
      throw new IllegalStateException(e);
    }
  }
}
