/*
 * Downloads PayPal reports over HTTP against a PayPalStandIn started from DEFAULT_SETTINGS. It
 * checks three things: each report type comes back for the requested date, a missing user name or
 * password is refused with a PayPalDownloadException, and a wrong password surfaces as an
 * IOException carrying the 401 status. The test that stops the shared instance restarts it in a
 * finally block so the others still have a running instance.
 */
package org.zendetec.paypal.download.http;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.zendetec.paypal.PayPalDownloadException;
import org.zendetec.paypal.download.AbstractDownload;

import paypal.PayPalStandIn;

public class DownloadTest {

  private static PayPalStandIn standIn;

  @BeforeClass
  public static void startStandIn() throws IOException {
    standIn = PayPalStandIn.start(PayPalStandIn.DEFAULT_SETTINGS);
  }

  @AfterClass
  public static void stopStandIn() {
    standIn.stop();
  }

  /**
   * Rejoins the lines with '\n' after each one, so a report always ends in a newline whatever line
   * endings the server used.
   */
  private static String read(Reader _reader) throws IOException {
    StringBuilder text = new StringBuilder();
    BufferedReader reader = new BufferedReader(_reader);
    for (String line; (line = reader.readLine()) != null;) {
      text.append(line).append('\n');
    }
    return text.toString();
  }

  @Test
  public void eachReportComesBackForTheDateGiven() throws Exception {
    Map<String, AbstractDownload> downloads = new HashMap<String, AbstractDownload>();
    downloads.put("Transaction Log", new TransactionLogDownload());
    downloads.put("Settlement File", new SettlementFileDownload());
    downloads.put("Dispute Report", new DisputeReportDownload());
    for (Map.Entry<String, AbstractDownload> download : downloads.entrySet()) {
      // The three arguments are passed as strings in this order, and the header line shows them as
      // 3/7/2026.
      String report = read(download.getValue().downloadFile("3", "7", "2026"));
      assertTrue(report, report.startsWith(download.getKey() + " for 3/7/2026\n"));
    }
  }

  @Test
  public void missingUserOrPasswordIsRefusedBeforeAnyRequest() throws Exception {
    // The first pair has no user name and the second has an empty password. Each is matched by
    // index to the error text expected for it.
    String[][] credentials = {{null, "standin-download-secret"}, {"standin-merchant", ""}};
    String[] errors = {"username not configured", "password not configured"};
    // The stand-in is stopped, so a request that went out would fail with an IOException.
    standIn.stop();
    try {
      for (int i = 0; i < credentials.length; i++) {
        try {
          // The user name and password are passed to the constructor. A PayPalDownloadException
          // here means the missing value was caught, not a failed request.
          new TransactionLogDownload(credentials[i][0], credentials[i][1]).downloadFile("3", "7", "2026");
          fail("downloaded without " + errors[i]);
        } catch (PayPalDownloadException e) {
          assertTrue(e.getMessage(), e.getMessage().contains(errors[i]));
        }
      }
    } finally {
      // Restarted even when an assertion fails, so the tests after this one and stopStandIn find a
      // running instance.
      standIn = PayPalStandIn.start(PayPalStandIn.DEFAULT_SETTINGS);
    }
  }

  @Test
  public void aWrongPasswordFailsTheDownloadWithTheErrorStatus() throws Exception {
    try {
      // read is inside the try because the 401 could surface either from downloadFile or while the
      // reply is read.
      read(new SettlementFileDownload("standin-merchant", "wrong").downloadFile("3", "7", "2026"));
      fail("the login failure page came back as the report");
    } catch (IOException e) {
      assertTrue(e.getMessage(), e.getMessage().contains("401"));
    }
  }

}
