/*
 * STAND-IN, not PayPal: the validation endpoint of the PayPal stand-in (see PayPalStandIn), which
 * answers the notification checks of this library from the payments the stand-in has made.
 */
package paypal;

import java.io.IOException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.util.Map;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

/**
 * cmd=_notify-validate (IPN): VERIFIED when the posted txn_id is a payment the stand-in made and
 * mc_gross is its amount, INVALID otherwise. cmd=_notify-synch (PDT): with the identity token as
 * at and a known tx, SUCCESS followed by the payment's fields as name=value lines; FAIL otherwise.
 */
class Validation implements HttpHandler {

  /** Fields of a PDT reply and the payment fields they are taken from. */
  private static final String[][] PDT_FIELDS = {
    {"txn_id", "TRANSACTIONID"}, {"txn_type", "TRANSACTIONTYPE"}, {"payment_status", "PAYMENTSTATUS"},
    {"payment_date", "ORDERTIME"}, {"mc_gross", "AMT"}, {"mc_currency", "CURRENCYCODE"}, {"mc_fee", "FEEAMT"},
    {"payer_email", "EMAIL"}, {"payer_id", "PAYERID"}, {"first_name", "FIRSTNAME"}, {"last_name", "LASTNAME"},
    {"invoice", "INVNUM"}, {"custom", "CUSTOM"}};

  private final PayPalStandIn standIn;

  Validation(PayPalStandIn _standIn) {
    standIn = _standIn;
  }

  public void handle(HttpExchange _exchange) throws IOException {
    Map<String, String> form = PayPalStandIn.readForm(_exchange);
    String reply;
    synchronized (standIn) {
      if ("_notify-validate".equals(form.get("cmd"))) {
        Map<String, String> payment = standIn.payments.get(form.get("txn_id"));
        reply = payment != null && sameAmount(payment.get("AMT"), form.get("mc_gross")) ? "VERIFIED" : "INVALID";
      } else if ("_notify-synch".equals(form.get("cmd"))) {
        Map<String, String> payment = standIn.payments.get(form.get("tx"));
        if (payment == null || !standIn.settings.getProperty("pdt.identity-token").equals(form.get("at"))) {
          reply = "FAIL";
        } else {
          StringBuilder lines = new StringBuilder("SUCCESS");
          for (String[] field : PDT_FIELDS) {
            if (payment.get(field[1]) != null) {
              lines.append('\n').append(field[0]).append('=').append(URLEncoder.encode(payment.get(field[1]), "UTF-8"));
            }
          }
          lines.append("\nreceiver_email=").append(URLEncoder.encode(standIn.settings.getProperty("merchant.email"), "UTF-8"));
          reply = lines.toString();
        }
      } else {
        reply = "INVALID";
      }
    }
    PayPalStandIn.reply(_exchange, 200, "text/plain", reply + "\n");
  }

  private static boolean sameAmount(String _amount, String _posted) {
    try {
      return _posted != null && new BigDecimal(_amount).compareTo(new BigDecimal(_posted)) == 0;
    } catch (NumberFormatException e) {
      return false;
    }
  }

}
