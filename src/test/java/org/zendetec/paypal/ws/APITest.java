/*
 * Exercises the static API facade end to end against a PayPalStandIn that is started once for the
 * whole class, on the port and with the accounts named in its settings file. The same loaded
 * settings build the merchant credential and start the server, so the credential matches what the
 * server accepts. The tests also read their expected buyer and merchant values from those
 * settings. Each test builds request types with the small factories below, sends them through API,
 * and unwraps the replies with ok, which fails on any ack other than Success. The HTTP error test
 * stops the server, listens on its port itself, and then starts a new PayPalStandIn so that later
 * tests and the class teardown find one running.
 */
package org.zendetec.paypal.ws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.rmi.RemoteException;
import java.util.Calendar;
import java.util.Properties;
import java.util.Scanner;
import java.util.TimeZone;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.zendetec.paypal.download.http.TransactionLogDownload;

import com.sun.net.httpserver.HttpServer;

import CoreComponentTypes.apis.ebay.BasicAmountType;
import PayPalAPI.api.ebay.AddressVerifyReq;
import PayPalAPI.api.ebay.BAUpdateRequestType;
import PayPalAPI.api.ebay.BAUpdateResponseType;
import PayPalAPI.api.ebay.BillUserRequestType;
import PayPalAPI.api.ebay.DoAuthorizationRequestType;
import PayPalAPI.api.ebay.DoAuthorizationResponseType;
import PayPalAPI.api.ebay.DoCaptureRequestType;
import PayPalAPI.api.ebay.DoDirectPaymentRequestType;
import PayPalAPI.api.ebay.DoDirectPaymentResponseType;
import PayPalAPI.api.ebay.DoExpressCheckoutPaymentRequestType;
import PayPalAPI.api.ebay.DoReauthorizationRequestType;
import PayPalAPI.api.ebay.DoVoidRequestType;
import PayPalAPI.api.ebay.DoVoidResponseType;
import PayPalAPI.api.ebay.EnterBoardingReq;
import PayPalAPI.api.ebay.GetBoardingDetailsReq;
import PayPalAPI.api.ebay.GetTransactionDetailsRequestType;
import PayPalAPI.api.ebay.GetTransactionDetailsResponseType;
import PayPalAPI.api.ebay.MassPayRequestItemType;
import PayPalAPI.api.ebay.MassPayRequestType;
import PayPalAPI.api.ebay.PayPalAPIInterface;
import PayPalAPI.api.ebay.RefundTransactionRequestType;
import PayPalAPI.api.ebay.RefundTransactionResponseType;
import eBLBaseComponents.apis.ebay.AbstractResponseType;
import eBLBaseComponents.apis.ebay.AddressType;
import eBLBaseComponents.apis.ebay.BAUpdateResponseDetailsType;
import eBLBaseComponents.apis.ebay.CompleteCodeType;
import eBLBaseComponents.apis.ebay.CountryCodeType;
import eBLBaseComponents.apis.ebay.CreditCardDetailsType;
import eBLBaseComponents.apis.ebay.CreditCardTypeType;
import eBLBaseComponents.apis.ebay.CurrencyCodeType;
import eBLBaseComponents.apis.ebay.DoCaptureResponseDetailsType;
import eBLBaseComponents.apis.ebay.DoDirectPaymentRequestDetailsType;
import eBLBaseComponents.apis.ebay.DoExpressCheckoutPaymentRequestDetailsType;
import eBLBaseComponents.apis.ebay.ErrorType;
import eBLBaseComponents.apis.ebay.MerchantPullInfoType;
import eBLBaseComponents.apis.ebay.MerchantPullPaymentResponseType;
import eBLBaseComponents.apis.ebay.MerchantPullPaymentType;
import eBLBaseComponents.apis.ebay.MerchantPullStatusCodeType;
import eBLBaseComponents.apis.ebay.PayerInfoType;
import eBLBaseComponents.apis.ebay.PaymentActionCodeType;
import eBLBaseComponents.apis.ebay.PaymentDetailsItemType;
import eBLBaseComponents.apis.ebay.PaymentDetailsType;
import eBLBaseComponents.apis.ebay.PaymentInfoType;
import eBLBaseComponents.apis.ebay.PaymentItemType;
import eBLBaseComponents.apis.ebay.PaymentTransactionClassCodeType;
import eBLBaseComponents.apis.ebay.PaymentTransactionSearchResultType;
import eBLBaseComponents.apis.ebay.PaymentTransactionStatusCodeType;
import eBLBaseComponents.apis.ebay.PaymentTransactionType;
import eBLBaseComponents.apis.ebay.PersonNameType;
import eBLBaseComponents.apis.ebay.ReceiverInfoCodeType;
import eBLBaseComponents.apis.ebay.RefundPurposeTypeCodeType;
import eBLBaseComponents.apis.ebay.SetExpressCheckoutRequestDetailsType;
import eBLBaseComponents.apis.ebay.TransactionEntityType;
import paypal.PayPalStandIn;

/** The NVP facade against the PayPal stand-in: one test per job, then the error paths. */
public class APITest {

  /**
   * Settings loaded once from PayPalStandIn.DEFAULT_SETTINGS and read by every test: api.* for the
   * credential, buyer.* and merchant.email for expected values, and port for the replacement
   * server.
   */
  private static final Properties ACCOUNT = new Properties();
  /**
   * Built from the api.username, api.password and api.signature settings; the failure test copies
   * it with a wrong password.
   */
  private static APICredential merchant;
  /**
   * Replaced by anHttpErrorOrAnUnreadableReplyFailsTheCall, which stops this server and starts
   * another, so code must read the field each time rather than keep the old reference.
   */
  private static PayPalStandIn standIn;

  /**
   * The properties must be loaded before the credential and the server are made, as both read
   * them; the stream is closed even if loading throws.
   */
  @BeforeClass
  public static void startStandIn() throws IOException {
    InputStream in = new FileInputStream(PayPalStandIn.DEFAULT_SETTINGS);
    try {
      ACCOUNT.load(in);
    } finally {
      in.close();
    }
    merchant = new APICredential(ACCOUNT.getProperty("api.username"), ACCOUNT.getProperty("api.password"),
        ACCOUNT.getProperty("api.signature"));
    standIn = PayPalStandIn.start(ACCOUNT);
  }

  @AfterClass
  public static void stopStandIn() {
    standIn.stop();
  }

  /**
   * Lets a lambda that throws checked exceptions be handed to refused.
   */
  interface Call {
    Object run() throws Exception;
  }

  /**
   * Runs the call and returns the RemoteException it throws, so the caller can check its cause or
   * message; any other exception propagates and errors the test, and a normal return fails it.
   */
  private static RemoteException refused(Call _call) throws Exception {
    try {
      _call.run();
    } catch (RemoteException e) {
      return e;
    }
    // fail throws, so the null below never reaches a caller.
    fail("no RemoteException");
    return null;
  }

  /**
   * Asserts that the reply's ack is Success and returns the reply, so a call can be wrapped and
   * chained as ok(API.x(...)).getY().
   */
  private static <T extends AbstractResponseType> T ok(T _response) {
    ErrorType[] errors = _response.getErrors();
    // On a mismatch the message shows the first error's code and long message, or is empty when
    // the reply has no errors; String.valueOf turns a null ack into "null", so the comparison
    // fails instead of throwing.
    assertEquals(errors == null ? "" : errors[0].getErrorCode() + " " + errors[0].getLongMessage(), "Success",
        String.valueOf(_response.getAck()));
    return _response;
  }

  /**
   * Wraps one NVP reply line, ending in a newline and encoded as UTF-8, for the response
   * constructors that parse a stream directly without any server.
   */
  private static ByteArrayInputStream reply(String _line) throws IOException {
    return new ByteArrayInputStream((_line + "\n").getBytes("UTF-8"));
  }

  /**
   * A USD amount from its decimal text; for example, usd("25.00") prints as "25.00 USD" in the
   * assertions below.
   */
  private static BasicAmountType usd(String _value) {
    BasicAmountType amount = new BasicAmountType(_value);
    amount.setCurrencyID(CurrencyCodeType.USD);
    return amount;
  }

  /**
   * Payment details that hold only the order total; callers add items or an invoice id to the
   * returned object.
   */
  private static PaymentDetailsType payment(String _amount) {
    PaymentDetailsType payment = new PaymentDetailsType();
    payment.setOrderTotal(usd(_amount));
    return payment;
  }

  /** A card payment of Pat Card's Visa, with a billing address, for the amount given. */
  private static DoDirectPaymentRequestDetailsType card(String _amount, PaymentActionCodeType _action) {
    PersonNameType name = new PersonNameType();
    name.setFirstName("Pat");
    name.setLastName("Card");
    AddressType address = new AddressType();
    address.setStreet1("1 Main St");
    address.setCityName("San Jose");
    address.setPostalCode("95131");
    address.setCountry(CountryCodeType.fromString("US"));
    PayerInfoType owner = new PayerInfoType();
    owner.setPayer("pat.card@example.com");
    owner.setPayerName(name);
    owner.setAddress(address);
    CreditCardDetailsType card = new CreditCardDetailsType();
    card.setCreditCardType(CreditCardTypeType.Visa);
    card.setCreditCardNumber("4111111111111111");
    card.setExpMonth(3);
    // The expiry is set two years past the current year, so the card is never expired whenever the
    // tests run.
    card.setExpYear(Calendar.getInstance().get(Calendar.YEAR) + 2);
    card.setCVV2("123");
    card.setCardOwner(owner);
    DoDirectPaymentRequestDetailsType details = new DoDirectPaymentRequestDetailsType();
    details.setPaymentAction(_action);
    details.setCreditCard(card);
    details.setPaymentDetails(payment(_amount));
    return details;
  }

  /**
   * The return and cancel URLs only complete the request; no test follows them.
   */
  private static SetExpressCheckoutRequestDetailsType checkout(String _amount, PaymentActionCodeType _action) {
    SetExpressCheckoutRequestDetailsType details = new SetExpressCheckoutRequestDetailsType();
    details.setOrderTotal(usd(_amount));
    details.setReturnURL("http://shop.example.com/return");
    details.setCancelURL("http://shop.example.com/cancel");
    details.setPaymentAction(_action);
    return details;
  }

  /**
   * Joins the token from setExpressCheckout and the payer id read back from
   * getExpressCheckoutDetails with the amount to pay; callers pass the same amount and action that
   * the checkout was set with.
   */
  private static DoExpressCheckoutPaymentRequestDetailsType pay(String _token, String _payerId, String _amount,
      PaymentActionCodeType _action) {
    DoExpressCheckoutPaymentRequestDetailsType details = new DoExpressCheckoutPaymentRequestDetailsType();
    details.setToken(_token);
    details.setPayerID(_payerId);
    details.setPaymentAction(_action);
    details.setPaymentDetails(payment(_amount));
    return details;
  }

  @Test
  public void expressCheckoutPaysTheBuyerOfTheToken() throws Exception {
    // The token from this call feeds the details call, and both feed the payment, so the three
    // calls must run in this order.
    String token = ok(API.setExpressCheckout(checkout("25.00", PaymentActionCodeType.Sale), merchant)).getToken();
    assertTrue(token, token.startsWith("EC-"));

    PayerInfoType payer = ok(API.getExpressCheckoutDetails(token, merchant)).getGetExpressCheckoutDetailsResponseDetails()
        .getPayerInfo();
    assertEquals(ACCOUNT.getProperty("buyer.email"), payer.getPayer());
    assertEquals(ACCOUNT.getProperty("buyer.lastname"), payer.getPayerName().getLastName());
    // The buyer comes from the settings file, so these expectations follow whatever buyer.* values
    // it holds.
    assertEquals("verified", String.valueOf(payer.getPayerStatus()));

    // with debug logging on, the request's pairs are logged by name, without the credentials' values
    final StringBuilder logged = new StringBuilder();
    Handler handler = new Handler() {
      public void publish(LogRecord _record) { logged.append(_record.getMessage()).append('\n'); }
      public void flush() {}
      public void close() {}
    };
    // The handler is attached to the logger named after DoExpressCheckoutPaymentRequestType, so
    // only messages logged under that name are caught.
    Logger log = Logger.getLogger(DoExpressCheckoutPaymentRequestType.class.getName());
    // FINE is needed for the debug messages to reach the handler; setLevel(null) below returns the
    // logger to its parent's level, so later tests log as before.
    log.setLevel(Level.FINE);
    log.addHandler(handler);
    PaymentInfoType paid;
    try {
      paid = ok(API.doExpressCheckoutPayment(pay(token, payer.getPayerID(), "25.00",
          PaymentActionCodeType.Sale), merchant)).getDoExpressCheckoutPaymentResponseDetails().getPaymentInfo();
    } finally {
      // Removed in finally, so a failed call leaves no handler collecting messages for the rest of
      // the run.
      log.removeHandler(handler);
      log.setLevel(null);
    }
    // Each input pair is logged as "Input pair NAME" on its own line; the password pair must
    // appear by name, while the password value appears in no message.
    assertTrue(logged.toString(), logged.toString().contains("Input pair PWD\n"));
    assertFalse(logged.toString(), logged.toString().contains(merchant.getPassword()));
    // Transaction ids are checked only by their length of 17 characters, since their content
    // differs on every run.
    assertEquals(17, paid.getTransactionID().length());
    assertEquals("25.00 USD", String.valueOf(paid.getGrossAmount()));
    assertEquals("1.03 USD", String.valueOf(paid.getFeeAmount()));
    assertEquals("Completed", String.valueOf(paid.getPaymentStatus()));
    assertEquals("express-checkout", String.valueOf(paid.getTransactionType()));
  }

  @Test
  public void directPaymentChargesTheCard() throws Exception {
    // This overload takes no credential, yet the test expects Success, so it must reach the server
    // with credentials the server accepts.
    DoDirectPaymentResponseType sale = ok(API.doDirectPayment(card("10.00", PaymentActionCodeType.Sale)));
    assertEquals(17, sale.getTransactionID().length());
    assertEquals("10.00 USD", String.valueOf(sale.getAmount()));
    assertEquals("Y", sale.getAVSCode());
    assertEquals("M", sale.getCVV2Code());
    // the stand-in records the sale, so the transaction log of the day lists it
    Calendar today = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
    // Calendar.MONTH counts from 0, hence the +1; the date is taken in UTC and passed as month,
    // day and year strings, and a Scanner with the \A delimiter reads the whole download as one
    // token.
    String log = new Scanner(new TransactionLogDownload().downloadFile(String.valueOf(today.get(Calendar.MONTH) + 1),
        String.valueOf(today.get(Calendar.DAY_OF_MONTH)), String.valueOf(today.get(Calendar.YEAR)))).useDelimiter("\\A").next();
    // The id followed by a tab matches it as a whole field of a tab-separated line, not as the
    // start of a longer value.
    assertTrue(log, log.contains(sale.getTransactionID() + "\t"));
  }

  @Test
  public void anExpressCheckoutOrderIsAuthorized() throws Exception {
    String token = ok(API.setExpressCheckout(checkout("80.00", PaymentActionCodeType.Order))).getToken();
    // This reply is not passed through ok, so its ack goes unchecked and only the payer id it
    // yields is used.
    String payerId = API.getExpressCheckoutDetails(token).getGetExpressCheckoutDetailsResponseDetails().getPayerInfo()
        .getPayerID();
    String order = ok(API.doExpressCheckoutPayment(pay(token, payerId, "80.00", PaymentActionCodeType.Order)))
        .getDoExpressCheckoutPaymentResponseDetails().getPaymentInfo().getTransactionID();

    // Authorizes 30.00 of the 80.00 order against the order's transaction id, with
    // TransactionEntityType.Order marking that id as an order.
    DoAuthorizationResponseType authorization = ok(API.doAuthorization(
        new DoAuthorizationRequestType(order, TransactionEntityType.Order, usd("30.00"))));
    assertEquals(17, authorization.getTransactionID().length());
    // The authorization gets its own id, distinct from that of the order it draws on.
    assertNotEquals(order, authorization.getTransactionID());
    assertEquals("30.00 USD", String.valueOf(authorization.getAmount()));
  }

  @Test
  public void aCardAuthorizationIsCapturedReauthorizedAndVoided() throws Exception {
    String authorization = ok(API.doDirectPayment(card("100.00", PaymentActionCodeType.Authorization))).getTransactionID();

    // Captures 40.00 of the 100.00 authorization with NotComplete; the reauthorization below asks
    // for the remaining 60.00 (100.00 − 40.00).
    DoCaptureResponseDetailsType capture = ok(API.doCapture(new DoCaptureRequestType(authorization, usd("40.00"),
        CompleteCodeType.NotComplete, "first box", "INV-CAP-1"))).getDoCaptureResponseDetails();
    // The capture names its authorization both as its AuthorizationID and as its payment's parent
    // transaction, while the payment itself gets a new id.
    assertEquals(authorization, capture.getAuthorizationID());
    assertEquals(authorization, capture.getPaymentInfo().getParentTransactionID());
    assertNotEquals(authorization, capture.getPaymentInfo().getTransactionID());
    assertEquals("40.00 USD", String.valueOf(capture.getPaymentInfo().getGrossAmount()));
    assertEquals("Completed", String.valueOf(capture.getPaymentInfo().getPaymentStatus()));

    String reauthorization = ok(API.doReauthorization(new DoReauthorizationRequestType(authorization, usd("60.00"))))
        .getAuthorizationID();
    assertEquals(17, reauthorization.length());
    assertNotEquals(authorization, reauthorization);

    // The void is sent with the reauthorization's id, and the reply echoes that id back.
    assertEquals(reauthorization, ok(API.doVoid(new DoVoidRequestType(reauthorization, "cancelled"))).getAuthorizationID());
  }

  @Test
  public void aSaleIsRefundedInEachFormOfTheCall() throws Exception {
    // The refunds below add up to 30.00 (10.00 + 5.00 + 15.00), the whole sale, with the last one
    // marked Full.
    String sale = ok(API.doDirectPayment(card("30.00", PaymentActionCodeType.Sale))).getTransactionID();
    RefundTransactionRequestType request = new RefundTransactionRequestType();
    request.setTransactionID(sale);
    request.setRefundType(RefundPurposeTypeCodeType.Partial);
    request.setAmount(usd("10.00"));
    request.setMemo("damaged");
    // All three forms are called before any reply is checked; the third form takes the amount,
    // currency and refund type as plain strings.
    RefundTransactionResponseType[] refunds = {API.refundTransaction(request),
        API.refundTransaction(sale, usd("5.00"), "late", RefundPurposeTypeCodeType.Partial),
        API.refundTransaction(sale, "15.00", "USD", "the rest", "Full")};
    // gross, fee given back (the sale's fee of 1.17 in proportion), net
    String[][] amounts = {{"10.00", "0.39", "9.61"}, {"5.00", "0.20", "4.80"}, {"15.00", "0.59", "14.41"}};
    // Row i of amounts belongs to refund i; each net equals gross minus the fee given back, e.g.
    // 10.00 − 0.39 = 9.61, where 0.39 is 10/30 of 1.17, and 5/30 of 1.17 = 0.195 is rounded up to
    // 0.20.
    for (int i = 0; i < refunds.length; i++) {
      ok(refunds[i]);
      assertEquals(17, refunds[i].getRefundTransactionID().length());
      assertNotEquals(sale, refunds[i].getRefundTransactionID());
      assertEquals(amounts[i][0] + " USD", String.valueOf(refunds[i].getGrossRefundAmount()));
      assertEquals(amounts[i][1] + " USD", String.valueOf(refunds[i].getFeeRefundAmount()));
      assertEquals(amounts[i][2] + " USD", String.valueOf(refunds[i].getNetRefundAmount()));
    }
  }

  @Test
  public void transactionDetailsShowTheCardPayment() throws Exception {
    PaymentDetailsItemType mug = new PaymentDetailsItemType();
    mug.setName("Mug");
    mug.setNumber("M-1");
    mug.setQuantity(BigInteger.valueOf(2));
    mug.setAmount(usd("10.00"));
    // Two mugs at 10.00 each make up the 20.00 order total of this card payment.
    DoDirectPaymentRequestDetailsType request = card("20.00", PaymentActionCodeType.Sale);
    request.getPaymentDetails().setPaymentDetailsItem(new PaymentDetailsItemType[] {mug});
    request.getPaymentDetails().setInvoiceID("INV-TD-1");
    String sale = ok(API.doDirectPayment(request)).getTransactionID();

    // The details come back from the server for the sale's id: the payer fields match what card()
    // sent, and the receiver matches merchant.email in the settings.
    PaymentTransactionType details = ok(API.getTransactionDetails(sale)).getPaymentTransactionDetails();
    PaymentInfoType payment = details.getPaymentInfo();
    assertEquals(sale, payment.getTransactionID());
    assertEquals("20.00 USD", String.valueOf(payment.getGrossAmount()));
    assertEquals("0.88 USD", String.valueOf(payment.getFeeAmount()));
    assertEquals("Completed", String.valueOf(payment.getPaymentStatus()));
    assertEquals("cart", String.valueOf(payment.getTransactionType()));
    assertEquals("pat.card@example.com", details.getPayerInfo().getPayer());
    assertEquals("Card", details.getPayerInfo().getPayerName().getLastName());
    assertEquals("US", String.valueOf(details.getPayerInfo().getPayerCountry()));
    assertEquals(ACCOUNT.getProperty("merchant.email"), details.getReceiverInfo().getReceiver());
    assertEquals("INV-TD-1", details.getPaymentItemInfo().getInvoiceID());
    PaymentItemType item = details.getPaymentItemInfo().getPaymentItem(0);
    // Name, quantity, number and amount are joined into one string, so a single assertion shows
    // them all when it fails.
    assertEquals("Mug x2 M-1 10.00", item.getName() + " x" + item.getQuantity() + " " + item.getNumber() + " "
        + item.getAmount().get_value());
    // an item's options are kept with it
    item = new GetTransactionDetailsResponseType(reply("ACK=Success&L_DESC0=Shirt&L_OPTIONS0=Size%3A+L"))
        .getPaymentTransactionDetails().getPaymentItemInfo().getPaymentItem(0);
    // L_DESC0 becomes the item's name, and the form-encoded L_OPTIONS0 value "Size%3A+L" is
    // decoded to "Size: L".
    assertEquals("Shirt Size: L", item.getName() + " " + item.getOptions());
  }

  @Test
  public void massPayPaysEachReceiverAndTheSearchFindsThePayment() throws Exception {
    // Two receivers, at 5.00 and 7.50; only bob's payment is searched for below.
    MassPayRequestItemType[] items = new MassPayRequestItemType[2];
    String[][] receivers = {{"ann@example.com", "5.00"}, {"bob@example.com", "7.50"}};
    for (int i = 0; i < items.length; i++) {
      items[i] = new MassPayRequestItemType();
      items[i].setReceiverEmail(receivers[i][0]);
      items[i].setAmount(usd(receivers[i][1]));
    }
    MassPayRequestType request = new MassPayRequestType();
    request.setEmailSubject("Your payout");
    request.setReceiverType(ReceiverInfoCodeType.EmailAddress);
    request.setMassPayItem(items);
    // The search start is set a minute back, so the payment made just after it falls inside the
    // range even with small clock differences between the test and the server.
    Calendar start = Calendar.getInstance();
    start.add(Calendar.MINUTE, -1);
    ok(API.massPay(request));

    PaymentTransactionSearchResultType[] found = ok(API.transactionSearch(null, null, CurrencyCodeType.USD, null, null,
        "bob@example.com", null, null, null, start, PaymentTransactionStatusCodeType.Success,
        PaymentTransactionClassCodeType.MassPay, null)).getPaymentTransactions();
    // Exactly one match is expected, so ann's payment must not match bob's address.
    assertEquals(1, found.length);
    assertEquals("Mass Pay", found[0].getType());
    assertEquals("bob@example.com", found[0].getPayer());
    assertEquals("7.50", found[0].getGrossAmount().get_value());
    assertEquals("Completed", found[0].getStatus());
    assertEquals(17, found[0].getTransactionID().length());
    // the payment was made just now: its time is read as the UTC time the reply gives
    long age = System.currentTimeMillis() - found[0].getTimestamp().getTimeInMillis();
    // The window allows 5 s of clock lead and up to 65 s of age, wide enough for the one-minute
    // search start; a timestamp read in the wrong time zone would be off by hours and fall outside
    // it.
    assertTrue("payment made " + age + " ms ago", age > -5000 && age < 65000);
  }

  @Test
  public void billUserPullsThePaymentOfTheAgreement() throws Exception {
    MerchantPullPaymentType pull = new MerchantPullPaymentType();
    pull.setMpID("B-PULL-1");
    pull.setAmount(usd("12.00"));
    pull.setInvoiceID("INV-BU-1");
    // The agreement id B-PULL-1 is not set up by the test first, yet the reply's payer is expected
    // to be the configured buyer.
    MerchantPullPaymentResponseType billed = ok(API.billUser(new BillUserRequestType(pull))).getBillUserResponseDetails();
    assertEquals(ACCOUNT.getProperty("buyer.email"), billed.getPayerInfo().getPayer());
    assertEquals(ACCOUNT.getProperty("buyer.firstname"), billed.getPayerInfo().getPayerName().getFirstName());
    PaymentInfoType payment = billed.getPaymentInfo();
    assertEquals(17, payment.getTransactionID().length());
    assertEquals("12.00 USD", String.valueOf(payment.getGrossAmount()));
    assertEquals("0.65 USD", String.valueOf(payment.getFeeAmount()));
    assertEquals("merchant-pull", String.valueOf(payment.getTransactionType()));
    assertEquals("Active", String.valueOf(billed.getMerchantPullInfo().getMpStatus()));
    assertEquals("INV-BU-1", billed.getMerchantPullInfo().getInvoice());
  }

  @Test
  public void billAgreementUpdateCancelsTheAgreement() throws Exception {
    // The constructor's arguments are agreement id, custom, description and status, as the
    // assertion below shows: "vip" comes back as custom and "Monthly box" as the description.
    BAUpdateResponseDetailsType agreement = ok(API.billAgreementUpdate(new BAUpdateRequestType("B-UPD-1", "vip",
        "Monthly box", MerchantPullStatusCodeType.Canceled))).getBAUpdateResponseDetails();
    assertEquals("B-UPD-1", agreement.getMpID());
    assertEquals(ACCOUNT.getProperty("buyer.email"), agreement.getPayerInfo().getPayer());
    MerchantPullInfoType info = agreement.getMerchantPullInfo();
    assertEquals("Canceled Monthly box vip", info.getMpStatus() + " " + info.getDesc() + " " + info.getCustom());
    // the maximum amount of an agreement comes with its currency
    BAUpdateResponseType limited = new BAUpdateResponseType(reply("ACK=Success&MPMAX=50.00&CURRENCYCODE=EUR"));
    assertEquals("50.00 EUR", String.valueOf(limited.getBAUpdateResponseDetails().getMerchantPullInfo().getMpMax()));
  }

  @Test
  public void unsupportedCallsAreRefused() throws Exception {
    // These three calls are made on the raw interface with empty requests; each must fail with a
    // RemoteException that wraps an APIException rather than return a reply.
    final PayPalAPIInterface api = API.getAPIInterface();
    Call[] calls = {() -> api.addressVerify(new AddressVerifyReq()), () -> api.enterBoarding(new EnterBoardingReq()),
        () -> api.getBoardingDetails(new GetBoardingDetailsReq())};
    for (Call call : calls) {
      assertTrue(refused(call).getCause() instanceof APIException);
    }
  }

  @Test
  public void aFailureReplyIsParsedIntoItsError() throws Exception {
    // Same username and signature but a wrong password, so only the password can make the server
    // refuse.
    APICredential wrong = new APICredential(merchant.getUsername(), "not-the-password", merchant.getSignature());
    // The refusal comes back as a parsed reply, not as an exception, so the ack and errors are
    // read from it.
    GetTransactionDetailsResponseType reply = API.getTransactionDetails("ANY", wrong);
    assertEquals("Failure", String.valueOf(reply.getAck()));
    assertEquals(1, reply.getErrors().length);
    ErrorType error = reply.getErrors(0);
    assertEquals("10002", String.valueOf(error.getErrorCode()));
    assertEquals("Security error", error.getShortMessage());
    assertTrue(error.getLongMessage(), error.getLongMessage().startsWith("Security header is not valid"));
    assertEquals("Error", String.valueOf(error.getSeverityCode()));
  }

  @Test
  public void anHttpErrorOrAnUnreadableReplyFailsTheCall() throws Exception {
    // The port must be free before the replacement server can bind to it.
    standIn.stop();
    // In the stand-in's place: 503 to SetExpressCheckout, a reply without a valid ACK to the rest.
    HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(ACCOUNT.getProperty("port"))), 0);
    // The handler reads the whole form to decide the status, and sends the same unparseable body
    // with either status.
    server.createContext("/nvp", exchange -> {
      String form = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A").next();
      byte[] body = "ACK=NotACode&CORRELATIONID=c0ffee\n".getBytes("UTF-8");
      // Only SetExpressCheckout gets 503; every other method gets 200 with an ACK that is not a
      // valid code.
      exchange.sendResponseHeaders(form.contains("METHOD=SetExpressCheckout") ? 503 : 200, body.length);
      OutputStream out = exchange.getResponseBody();
      out.write(body);
      out.close();
    });
    server.start();
    try {
      // The 503 surfaces as a RemoteException whose message contains the status.
      RemoteException unavailable = refused(() -> API.setExpressCheckout(checkout("5.00", PaymentActionCodeType.Sale)));
      assertTrue(unavailable.getMessage(), unavailable.getMessage().contains("503"));

      // A 200 reply with a bad ACK is turned into a Failure reply carrying error JC1000 at Error
      // severity, instead of an exception.
      DoVoidResponseType unreadable = API.doVoid(new DoVoidRequestType("AUTH", null));
      assertEquals("Failure", String.valueOf(unreadable.getAck()));
      assertEquals("JC1000", String.valueOf(unreadable.getErrors(0).getErrorCode()));
      assertEquals("Error", String.valueOf(unreadable.getErrors(0).getSeverityCode()));
      // the direct payment's parser does not catch: its error comes out as a RemoteException
      assertTrue(refused(() -> API.doDirectPayment(card("5.00", PaymentActionCodeType.Sale))).getCause()
          instanceof IllegalArgumentException);
    } finally {
      // Stopping this server and starting a fresh PayPalStandIn in finally keeps the port served
      // for later tests and for stopStandIn, even when an assertion here fails.
      server.stop(0);
      standIn = PayPalStandIn.start(ACCOUNT);
    }
  }

  @Test
  public void requestsAreSentWithTheVersionAndThePaymentsWithTheButtonSource() throws Exception {
    // The stand-in answers with the VERSION a call sends.
    assertEquals("2.3", API.getTransactionDetails(new GetTransactionDetailsRequestType("ANY")).getVersion());
    // A version set on the request replaces the "2.3" that an unversioned request goes out with.
    GetTransactionDetailsRequestType versioned = new GetTransactionDetailsRequestType("ANY");
    versioned.setVersion("3.0");
    assertEquals("3.0", API.getTransactionDetails(versioned).getVersion());

    // Without details or payment details these go out (and are refused for the missing amount)
    DoDirectPaymentRequestType direct = new DoDirectPaymentRequestType();
    DoExpressCheckoutPaymentRequestType express = new DoExpressCheckoutPaymentRequestType(
        new DoExpressCheckoutPaymentRequestDetailsType());
    BillUserRequestType bill = new BillUserRequestType();
    // These calls are expected to return 10004 error replies rather than throw, since no amount
    // was given.
    AbstractResponseType[] replies = {API.doDirectPayment(direct), API.doExpressCheckoutPayment(express), API.billUser(bill)};
    for (AbstractResponseType reply : replies) {
      assertEquals("10004", String.valueOf(reply.getErrors(0).getErrorCode()));
    }
    // The sources are read from the request objects after the calls, so the calls must have
    // created the missing details in place and set the button source on them; the same value is
    // expected for all three.
    String[] sources = {direct.getDoDirectPaymentRequestDetails().getPaymentDetails().getButtonSource(),
        express.getDoExpressCheckoutPaymentRequestDetails().getPaymentDetails().getButtonSource(),
        bill.getMerchantPullPaymentDetails().getButtonSource()};
    for (String source : sources) {
      assertEquals("ZendeTec|1.1.0", source);
    }
  }
}
