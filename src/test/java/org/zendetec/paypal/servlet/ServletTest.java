/*
 * Runs the PayPal servlets of the web app in embedded Jetty together with a PayPalStandIn and
 * calls them over HTTP. It covers direct card payment, express checkout, IPN and PDT validation
 * and wrong credentials. call sends a form in the body for POST and in the query string otherwise,
 * and wraps the answer in a Reply. Reply parses the XML body and offers lookups by element path
 * and by parameter name. pay makes a payment whose transaction ID the IPN and PDT tests then
 * validate.
 */
package org.zendetec.paypal.servlet;

import static org.junit.Assert.assertEquals;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.jdom.Element;
import org.jdom.input.SAXBuilder;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.zendetec.WebAppServer;
import org.zendetec.paypal.ws.API;
import org.zendetec.paypal.ws.APICredential;

import paypal.PayPalStandIn;

/**
 * The PayPal servlets of the real web.xml in embedded Jetty, against the PayPal stand-in.
 */
public class ServletTest {

  /**
   * The card form shared by the payment tests. Each test appends its own order total and any other
   * fields.
   */
  private static final String CARD = "creditCardType=Visa&creditCardNumber=4111111111111111&expMonth=4&expYear=2030"
      + "&cvv2=123&firstName=Ada&lastName=Lovelace&payer=ada%40example.com&orderTotal.currencyID=USD";

  private static PayPalStandIn standIn;
  private static WebAppServer webApp;

  @BeforeClass
  public static void start() throws Exception {
    standIn = PayPalStandIn.start(PayPalStandIn.DEFAULT_SETTINGS);
    webApp = WebAppServer.start(0);
  }

  @AfterClass
  public static void stop() throws Exception {
    webApp.stop();
    standIn.stop();
  }

  /** Sends the form (in the query for GET and PUT) and returns the status and the reply. */
  private static Reply call(String _method, String _path, String _form) throws Exception {
    boolean body = "POST".equals(_method);
    // Only POST carries a body. GET and PUT send the same form as the query string.
    HttpURLConnection http = (HttpURLConnection) new URL(webApp.url() + _path + (body ? "" : "?" + _form)).openConnection();
    http.setRequestMethod(_method);
    if (body) {
      http.setDoOutput(true);
      http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
      http.getOutputStream().write(_form.getBytes("UTF-8"));
    }
    return new Reply(http);
  }

  private static class Reply {
    final int status;
    final Element xml;

    Reply(HttpURLConnection _http) throws Exception {
      status = _http.getResponseCode();
      // The body of a status of 400 or above comes from the error stream. A null stream gives
      // empty text.
      InputStream in = status < 400 ? _http.getInputStream() : _http.getErrorStream();
      String text = in == null ? "" : new Scanner(in, "UTF-8").useDelimiter("\\A").next();
      // Only a body that starts with an XML declaration is parsed. Any other body leaves xml null,
      // and the lookup methods below then fail.
      xml = text.startsWith("<?xml") ? new SAXBuilder().build(new StringReader(text)).getRootElement() : null;
    }

    /**
     * Follows the path one child name per segment from the root. A missing element makes getChild
     * return null and the next step throws a NullPointerException.
     */
    String text(String _path) {
      Element element = xml;
      for (String name : _path.split("/")) {
        element = element.getChild(name);
      }
      return element.getText();
    }

    /** The parameters of an IPN or PDT reply by name. */
    Map<String, String> parameters() {
      Map<String, String> parameters = new HashMap<String, String>();
      // Each parameter element becomes one map entry, so a repeated name keeps the value seen
      // last.
      for (Object parameter : xml.getChildren("parameter")) {
        parameters.put(((Element) parameter).getAttributeValue("name"), ((Element) parameter).getText());
      }
      return parameters;
    }
  }

  /** Pays 42.50 USD by card and returns the transaction ID. */
  private static String pay() throws Exception {
    // The order total and invoice ID set here are the values the PDT test later expects back.
    Reply reply = call("POST", "/paypal/direct-payment", CARD + "&orderTotal=42.50&invoiceID=INV-42");
    assertEquals("Success", reply.text("ack"));
    return reply.text("transaction-id");
  }

  @Test
  public void directPaymentTakesTheCardPayment() throws Exception {
    Reply reply = call("POST", "/paypal/direct-payment", CARD + "&orderTotal=19.99&address.street1=1+Main+St"
        + "&address.cityName=Springfield&address.stateOrProvince=IL&address.postalCode=62701&address.country=US");
    assertEquals(200, reply.status);
    assertEquals("Success", reply.text("ack"));
    assertEquals("19.99", reply.text("amount"));
    assertEquals("USD", reply.xml.getChild("amount").getAttributeValue("currency-id"));
    assertEquals("Y M", reply.text("avs-code") + " " + reply.text("cvv2-code"));
    // Only the length of the transaction ID is checked, 17 characters, not its content.
    assertEquals(17, reply.text("transaction-id").length());
  }

  @Test
  public void aCardTheStandInRejectsComesBackAsTheFailureWithItsErrors() throws Exception {
    // Replacing the card number with a four-digit one makes the payment fail. The reply carries
    // the error code and severity from the failure.
    Reply reply = call("POST", "/paypal/direct-payment", CARD.replace("4111111111111111", "1234") + "&orderTotal=5.00");
    assertEquals("Failure", reply.text("ack"));
    assertEquals("10005 Error", reply.text("error/error-code") + " " + reply.text("error/severity-code"));
  }

  @Test
  public void expressCheckoutStartsReadsThePayerAndTakesThePayment() throws Exception {
    String order = "orderTotal=25.00&orderTotal.currencyID=USD&invoiceID=INV-25";
    // POST starts the checkout with return and cancel URLs and yields the token the following
    // calls identify it by.
    String token = call("POST", "/paypal/express-checkout", order + "&returnURL=http%3A%2F%2Fshop%2Fok"
        + "&cancelURL=http%3A%2F%2Fshop%2Fno").text("token");
    Reply details = call("GET", "/paypal/express-checkout", "token=" + token);
    assertEquals("INV-25", details.text("details/invoice-id"));
    String payer = details.text("details/payer-info/payer-id");
    // The payer read with GET and the one read through the details servlet with POST must be the
    // same.
    assertEquals(details.text("details/payer-info/payer"), call("POST", "/paypal/express-checkout-details",
        "token=" + token).text("details/payer-info/payer"));

    // PUT completes the payment with the token and payer ID. It must report the full 25.00 as
    // Completed.
    Reply payment = call("PUT", "/paypal/express-checkout", order + "&token=" + token + "&payerID=" + payer);
    assertEquals("Success", payment.text("ack"));
    assertEquals("25.00 Completed", payment.text("details/payment-info/gross-amount") + " "
        + payment.text("details/payment-info/payment-status"));
    // paid once: the same checkout through DoExpressCheckoutPaymentServlet is refused
    assertEquals("Failure", call("POST", "/paypal/express-checkout-payment", order + "&token=" + token
        + "&payerID=" + payer).text("ack"));
  }

  @Test
  public void ipnOfAPaymentMadeIsVerifiedAndAnyOtherIsNotAcceptable() throws Exception {
    String txn = pay();
    for (String path : new String[] {"/paypal/ipn", "/paypal/ipn-validation"}) {
      // Both IPN paths are checked with the same requests. Transaction, amount and status match
      // the payment made by pay.
      Reply verified = call("POST", path, "txn_id=" + txn + "&mc_gross=42.50&payment_status=Completed");
      assertEquals(200, verified.status);
      assertEquals("VERIFIED", verified.xml.getAttributeValue("status"));
      assertEquals(txn, verified.parameters().get("txn_id"));

      // The amount 1.00 does not match the 42.50 paid, so validation answers 406 with the error
      // code IPN-1002.
      Reply invalid = call("POST", path, "txn_id=" + txn + "&mc_gross=1.00");
      assertEquals(406, invalid.status);
      assertEquals("IPN-1002", invalid.text("error-code"));
      // Only POST is accepted on these paths. GET and PUT get 405.
      assertEquals(405, call("GET", path, "txn_id=" + txn).status);
      assertEquals(405, call("PUT", path, "txn_id=" + txn).status);
    }
  }

  @Test
  public void pdtOfAKnownPaymentReturnsItsFieldsAndOneWithoutTxIsNotAcceptable() throws Exception {
    String txn = pay();
    // The PDT endpoint accepts GET and the PDT validation endpoint accepts POST. Both must return
    // the fields of the payment made by pay.
    Reply get = call("GET", "/paypal/pdt", "tx=" + txn);
    Reply post = call("POST", "/paypal/pdt-validation", "tx=" + txn);
    for (Reply reply : new Reply[] {get, post}) {
      assertEquals("SUCCESS", reply.xml.getAttributeValue("status"));
      Map<String, String> parameters = reply.parameters();
      assertEquals("42.50 USD INV-42 ada@example.com", parameters.get("mc_gross") + " " + parameters.get("mc_currency")
          + " " + parameters.get("invoice") + " " + parameters.get("payer_email"));
    }
    // The opposite method on each path is refused with 405.
    assertEquals(405, call("POST", "/paypal/pdt", "tx=" + txn).status);
    assertEquals(405, call("GET", "/paypal/pdt-validation", "tx=" + txn).status);

    // A request with no tx parameter gets 406 with PDT-1001. An unknown tx gets PDT-1002.
    Reply missing = call("GET", "/paypal/pdt", "other=1");
    assertEquals(406, missing.status);
    assertEquals("PDT-1001", missing.text("error-code"));
    assertEquals("PDT-1002", call("GET", "/paypal/pdt", "tx=UNKNOWN").text("error-code"));
  }

  @Test
  public void wrongCredentialsComeBackAsTheSecurityFailure() throws Exception {
    APICredential configured = API.DEFAULT_CREDENTIALS;
    // Keeps the configured user name and signature and changes only the password, so the call
    // fails on credentials alone.
    API.init(configured.getUsername(), "wrong", configured.getSignature());
    try {
      Reply reply = call("POST", "/paypal/express-checkout", "orderTotal=1.00&returnURL=a&cancelURL=b");
      assertEquals("Failure 10002", reply.text("ack") + " " + reply.text("error/error-code"));
    } finally {
      // Assigns the saved credential object back to API.DEFAULT_CREDENTIALS even when the
      // assertion fails, so later tests use the configured credentials.
      API.DEFAULT_CREDENTIALS = configured;
    }
  }

}
