/*
 * Runs the web app in embedded Jetty together with a GoogleCheckoutStandIn and posts to the Google
 * servlets over HTTP. It covers the cart checkout, notification callbacks, merchant calculations,
 * refused authorization and unknown notifications. Before the web app starts, the test points the
 * new-order handler setting at Recorder. The web app shares the test's class loader and cached
 * settings, so its handler writes into the same static list the test reads. Each helper call
 * returns the status code and the reply body as two strings.
 */
package org.zendetec.google.servlet;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Scanner;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.jdom.Element;
import org.jdom.input.SAXBuilder;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.zendetec.WebAppServer;
import org.zendetec.core.config.ZendeTec;
import org.zendetec.google.handler.AbstractNewOrderNotificationHandler;
import org.zendetec.google.ws.API;

import com.google.checkout.CheckoutShoppingCart;
import com.google.checkout.MerchantCalculationResults;
import com.google.checkout.NewOrderNotification;
import com.google.checkout.Result;

import google.GoogleCheckoutStandIn;

public class ServletTest {

  /**
   * Started once for the whole class and stopped after the web app in stop.
   */
  private static GoogleCheckoutStandIn standIn;
  private static WebAppServer webApp;

  /** Configured as the new order notification handler: keeps the order numbers it is given. */
  public static class Recorder extends AbstractNewOrderNotificationHandler {
    /**
     * Static so the test can read, after a request, what the handler instance created inside the
     * web app recorded.
     */
    static final List<String> ORDERS = new ArrayList<String>();

    @Override
    public void handleNotification(NewOrderNotification _notification) {
      ORDERS.add(_notification.getGoogleOrderNumber());
    }
  }

  @BeforeClass
  public static void start() throws Exception {
    // This must run before WebAppServer.start so the setting is already in place when the servlets
    // look up their handler.
    ZendeTec.getConfiguration().setProperty("google.handler.newOrderNotification", Recorder.class.getName());
    standIn = GoogleCheckoutStandIn.start(GoogleCheckoutStandIn.DEFAULT_SETTINGS);
    webApp = WebAppServer.start(0);
  }

  @AfterClass
  public static void stop() throws Exception {
    webApp.stop();
    standIn.stop();
  }

  /** Posts the body and returns the status and the reply. */
  private static String[] post(String _path, String _type, String _body, String _authorization) throws IOException {
    HttpURLConnection http = (HttpURLConnection) new URL(webApp.url() + _path).openConnection();
    http.setDoOutput(true);
    http.setRequestProperty("Content-Type", _type);
    if (_authorization != null) {
      http.setRequestProperty("Authorization", _authorization);
    }
    http.getOutputStream().write(_body.getBytes("UTF-8"));
    int status = http.getResponseCode();
    // Error statuses are read from the error stream because getInputStream throws for codes of 400
    // and above. A missing stream gives an empty reply.
    InputStream in = status < 400 ? http.getInputStream() : http.getErrorStream();
    // The \A delimiter matches only at the start of input, so next() returns the whole stream as a
    // single token.
    String reply = in == null ? "" : new Scanner(in, "UTF-8").useDelimiter("\\A").next();
    return new String[] {String.valueOf(status), reply};
  }

  private static String[] postXml(String _path, String _xml, String _authorization) throws IOException {
    return post(_path, "application/xml", _xml, _authorization);
  }

  @Test
  public void checkoutSignsAndEncodesThePostedCartAndAddsTheRedirect() throws Exception {
    // Two items are indexed by the _0 and _1 suffixes. The second uses percent-encoded UTF-8 so
    // the test can check that non-ASCII names survive the trip.
    String[] reply = post("/google/checkout", "application/x-www-form-urlencoded",
        "item-name_0=Widget&item-description_0=A+widget&unit-price_0=9.99&quantity_0=2"
            + "&item-name_1=Cr%C3%A8me&item-description_1=Br%C3%BBl%C3%A9e&unit-price_1=4.5&quantity_1=1"
            + "&redirect=true", null);
    Element data = new SAXBuilder().build(new StringReader(reply[1])).getRootElement();
    // The reply body is passed as the assertion message so a failure shows what the servlet
    // actually returned.
    assertEquals(reply[1], "CheckoutShoppingCartData", data.getName());

    byte[] cart = Base64.getDecoder().decode(data.getChildText("cart"));
    Mac mac = Mac.getInstance("HmacSHA1");
    mac.init(new SecretKeySpec("standin-merchant-key".getBytes("UTF-8"), "HmacSHA1"));
    assertArrayEquals(mac.doFinal(cart), Base64.getDecoder().decode(data.getChildText("signature")));

    CheckoutShoppingCart posted = CheckoutShoppingCart.unmarshal(new StringReader(new String(cart)));
    assertEquals(2, posted.getShoppingCart().getItems().getItemCount());
    // Index 1 is the second posted item. Its decoded name must match the form value after URL and
    // UTF-8 decoding.
    assertEquals("Crème", posted.getShoppingCart().getItems().getItem(1).getItemName());
    assertTrue(data.getChildText("redirectURL"), data.getChildText("redirectURL").matches("http://localhost:8091/checkout\\?cart=\\d+"));
  }

  @Test
  public void callbackAcknowledgesEachNotificationAndHandsItToItsHandler() throws Exception {
    String[] roots = {"new-order-notification", "risk-information-notification", "order-state-change-notification",
        "charge-amount-notification", "refund-amount-notification", "chargeback-amount-notification"};
    // Each notification type carries its own order number, "841-" plus its root name, so the
    // Recorder list shows which ones reached the new-order handler.
    for (String root : roots) {
      String[] reply = postXml("/google/callback", "<" + root + " xmlns=\"" + GoogleCheckoutStandIn.SCHEMA
          + "\"><google-order-number>841-" + root + "</google-order-number></" + root + ">", API.getAuthorizationHeader());
      assertEquals(root + ": " + reply[1], "200", reply[0]);
      assertTrue(reply[1], reply[1].contains("<notification-acknowledgment"));
    }
    // Only the new-order notification is expected in the list, which shows it went to the
    // configured Recorder.
    assertTrue(Recorder.ORDERS.toString(), Recorder.ORDERS.contains("841-new-order-notification"));
  }

  @Test
  public void calculationAnswersWithTaxAndShippingFromTheSettings() throws Exception {
    // The cart totals 10.00 x 1 + 2.50 x 2 = 15.00, and the single address is in CA with the
    // Ground method.
    String[] reply = postXml("/google/calculation", "<merchant-calculation-callback xmlns=\""
        + GoogleCheckoutStandIn.SCHEMA + "\"><shopping-cart><items>"
        + "<item><item-name>A</item-name><item-description>a</item-description><unit-price currency=\"USD\">10.00</unit-price><quantity>1</quantity></item>"
        + "<item><item-name>B</item-name><item-description>b</item-description><unit-price currency=\"USD\">2.50</unit-price><quantity>2</quantity></item>"
        + "</items></shopping-cart><calculate><addresses><anonymous-address id=\"a1\"><region>CA</region></anonymous-address>"
        + "</addresses><tax>true</tax><shipping><method name=\"Ground\"/></shipping></calculate></merchant-calculation-callback>",
        API.getAuthorizationHeader());
    assertEquals(reply[1], "200", reply[0]);
    Result result = MerchantCalculationResults.unmarshal(new StringReader(reply[1])).getResults().getResult(0);
    assertEquals("a1 Ground true", result.getAddressId() + " " + result.getShippingName() + " " + result.getShippable());
    // 0.0825 of 15.00 is 1.2375, rounded up
    assertEquals("1.24 USD", result.getTotalTax().getContent() + " " + result.getTotalTax().getCurrency());
    // Ground shipping to CA comes from its configured rate, 4.25, in the same currency as the
    // items.
    assertEquals("4.25 USD", result.getShippingRate().getContent() + " " + result.getShippingRate().getCurrency());
  }

  @Test
  public void callbacksWithoutTheMerchantsAuthorizationAreRefused() throws Exception {
    // The first entry sends no Authorization header at all. The second sends Basic credentials
    // with a wrong key.
    String[] wrong = {null, "Basic " + Base64.getEncoder().encodeToString("100200300400500:wrong".getBytes("UTF-8"))};
    for (String path : new String[] {"/google/callback", "/google/calculation"}) {
      for (String authorization : wrong) {
        // Both servlets must answer 401 for each of the two headers, even though the body is only
        // a bare element.
        assertEquals(path + " " + authorization, "401", postXml(path, "<x/>", authorization)[0]);
      }
    }
  }

  @Test
  public void callbackAnswers500ForAnUnknownNotification() throws Exception {
    String[] reply = postXml("/google/callback", "<unknown-notification xmlns=\"" + GoogleCheckoutStandIn.SCHEMA
        + "\"><google-order-number>1</google-order-number></unknown-notification>", API.getAuthorizationHeader());
    assertEquals("500", reply[0]);
    // An unknown root must not be acknowledged. The reply must not contain the acknowledgment
    // element anywhere.
    assertEquals(-1, reply[1].indexOf("notification-acknowledgment"));
  }

}
