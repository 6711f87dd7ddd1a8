/*
 * STAND-IN, not Google Checkout: a small local replacement of Google Checkout's merchant API,
 * written from the calls this library makes, so that the library can be run and tested without a
 * Google merchant account. It keeps everything in memory and answers on a port of localhost. It is
 * not part of the library.
 *
 * Start:  mvn -q test-compile && java -cp target/test-classes google.GoogleCheckoutStandIn [settings]
 * The settings default to stubs/google/standin.properties.
 */
package google;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public class GoogleCheckoutStandIn {

  /** Default settings file, relative to the project's root. */
  public static final String DEFAULT_SETTINGS = "stubs/google/standin.properties";

  /** Namespace of Google Checkout's messages. */
  public static final String SCHEMA = "http://checkout.google.com/schema/2";

  /** The order commands; each must name the order it acts on. */
  static final List<String> ORDER_COMMANDS = Arrays.asList("charge-order", "refund-order",
      "cancel-order", "process-order", "deliver-order", "add-tracking-data",
      "add-merchant-order-number", "send-buyer-message", "archive-order", "unarchive-order");

  final Properties settings;
  private final HttpServer server;

  /** Carts posted so far, by the number of their checkout page: one line for each item. */
  final Map<String, List<String>> carts = new LinkedHashMap<String, List<String>>();

  private GoogleCheckoutStandIn(Properties _settings) throws IOException {
    settings = _settings;
    server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(settings.getProperty("port"))), 0);
    server.createContext("/merchant/" + settings.getProperty("merchant.id") + "/request", new Request());
    server.createContext("/checkout", new CheckoutPage());
  }

  /** Starts a stand-in with the given settings. */
  public static GoogleCheckoutStandIn start(Properties _settings) throws IOException {
    GoogleCheckoutStandIn standIn = new GoogleCheckoutStandIn(_settings);
    standIn.server.start();
    return standIn;
  }

  /** Starts a stand-in with the settings in the given file. */
  public static GoogleCheckoutStandIn start(String _settingsFile) throws IOException {
    Properties settings = new Properties();
    InputStream in = new FileInputStream(_settingsFile);
    try {
      settings.load(in);
    } finally {
      in.close();
    }
    return start(settings);
  }

  public void stop() {
    server.stop(0);
  }

  public static void main(String[] args) throws IOException {
    GoogleCheckoutStandIn standIn = start(args.length > 0 ? args[0] : DEFAULT_SETTINGS);
    System.out.println("Google Checkout stand-in listening on http://localhost:" + standIn.settings.getProperty("port")
        + "/merchant/" + standIn.settings.getProperty("merchant.id") + "/request");
  }

  static String escape(String _text) {
    return _text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
  }

  static void reply(HttpExchange _exchange, int _status, String _contentType, String _body) throws IOException {
    byte[] bytes = _body.getBytes(StandardCharsets.UTF_8);
    _exchange.getResponseHeaders().set("Content-Type", _contentType + "; charset=UTF-8");
    _exchange.sendResponseHeaders(_status, bytes.length);
    OutputStream out = _exchange.getResponseBody();
    out.write(bytes);
    out.close();
  }

  static void replyXml(HttpExchange _exchange, int _status, String _xml) throws IOException {
    reply(_exchange, _status, "application/xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" + _xml + "\n");
  }

  static void replyError(HttpExchange _exchange, int _status, String _message) throws IOException {
    replyXml(_exchange, _status, "<error xmlns=\"" + SCHEMA + "\"><error-message>" + escape(_message)
        + "</error-message></error>");
  }

  /** The text of the first child element of the given name, or "". */
  static String text(Element _parent, String _name) {
    NodeList found = _parent.getElementsByTagNameNS(SCHEMA, _name);
    return found.getLength() > 0 ? found.item(0).getTextContent().trim() : "";
  }

  /** Keeps a cart for its checkout page and returns the page's number. */
  synchronized String addCart(Element _cart) {
    List<String> lines = new ArrayList<String>();
    NodeList items = _cart.getElementsByTagNameNS(SCHEMA, "item");
    for (int i = 0; i < items.getLength(); i++) {
      Element item = (Element) items.item(i);
      Element price = (Element) item.getElementsByTagNameNS(SCHEMA, "unit-price").item(0);
      lines.add(text(item, "quantity") + " x " + text(item, "item-name") + " at "
          + (price == null ? "" : price.getTextContent().trim() + " " + price.getAttribute("currency")));
    }
    String number = String.valueOf(carts.size() + 1);
    carts.put(number, lines);
    return number;
  }

  synchronized List<String> cart(String _number) {
    return carts.get(_number);
  }

  /**
   * The merchant API: with the merchant's Basic Authorization, a cart gets a checkout-redirect to
   * its checkout page, and an order command that names its order a request-received; anything
   * else, or other credentials, an error.
   */
  private class Request implements HttpHandler {

    public void handle(HttpExchange _exchange) throws IOException {
      String account = settings.getProperty("merchant.id") + ":" + settings.getProperty("merchant.key");
      String expected = "Basic " + Base64.getEncoder().encodeToString(account.getBytes(StandardCharsets.UTF_8));
      if (!expected.equals(_exchange.getRequestHeaders().getFirst("Authorization"))) {
        replyError(_exchange, 401, "Bad merchant id or key.");
        return;
      }
      Element root;
      try {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        root = factory.newDocumentBuilder().parse(_exchange.getRequestBody()).getDocumentElement();
      } catch (Exception e) {
        replyError(_exchange, 400, "The request is not XML: " + e.getMessage());
        return;
      }
      String name = root.getLocalName();
      if (!SCHEMA.equals(root.getNamespaceURI())) {
        replyError(_exchange, 400, "Unknown request: " + name + " in namespace " + root.getNamespaceURI());
      } else if ("checkout-shopping-cart".equals(name)) {
        String url = "http://localhost:" + settings.getProperty("port") + "/checkout?cart=" + addCart(root);
        replyXml(_exchange, 200, "<checkout-redirect xmlns=\"" + SCHEMA + "\"><redirect-url>" + escape(url)
            + "</redirect-url></checkout-redirect>");
      } else if (!ORDER_COMMANDS.contains(name)) {
        replyError(_exchange, 400, "Unknown request: " + name);
      } else if (root.getAttribute("google-order-number").length() == 0) {
        replyError(_exchange, 400, name + " names no google-order-number.");
      } else {
        replyXml(_exchange, 200, "<request-received xmlns=\"" + SCHEMA + "\" serial-number=\""
            + UUID.randomUUID() + "\"/>");
      }
    }
  }

  /** The checkout page of a posted cart: its items. */
  private class CheckoutPage implements HttpHandler {

    public void handle(HttpExchange _exchange) throws IOException {
      String query = _exchange.getRequestURI().getQuery();
      List<String> lines = query != null && query.startsWith("cart=") ? cart(query.substring(5)) : null;
      if (lines == null) {
        reply(_exchange, 404, "text/html", "<html><body><h1>No such cart</h1></body></html>\n");
        return;
      }
      StringBuilder page = new StringBuilder("<html><body><h1>Checkout of cart ").append(query.substring(5))
          .append("</h1><ul>");
      for (String line : lines) {
        page.append("<li>").append(escape(line)).append("</li>");
      }
      reply(_exchange, 200, "text/html", page.append("</ul></body></html>\n").toString());
    }
  }

}
