package org.zendetec.paypal.download.http;

import org.zendetec.core.config.ZendeTec;

/**
 * This class downloads dispute reports from PayPal over HTTPS.
 */
public final class DisputeReportDownload extends AbstractHttpDownload {

  /** Default URL for dispute report downloads.  Override in the configuration. */
  private final static String DEFAULT_PAYPAL_DISPUTEREPORT_URL =
    "https://www.sandbox.paypal.com/DISPUTE-REPORT-SCHED-LOGIN/";

  /** Configuration name identifying the URL for dispute report downloads. */
  private final static String CONFIG_PAYPAL_DISPUTEREPORT_URL = "paypal.disputereport.url";

  /**
   * Defaults to the value specified in the configuration, or the constant
   * DEFAULT_PAYPAL_DISPUTEREPORT_URL if the configuration value is not set.
   */
  private String url =
    ZendeTec.getConfiguration()
      .getString(CONFIG_PAYPAL_DISPUTEREPORT_URL, DEFAULT_PAYPAL_DISPUTEREPORT_URL);

  /**
   * Creates an instance of DisputeReportDownload using the username and password in the
   * configuration.
   */
  public DisputeReportDownload() {
  }

  /**
   * Creates an instance of DisputeReportDownload using the username and password supplied
   * as arguments.
   * 
   * @param _username The PayPal username for downloading the report.
   * @param _password The PayPal password for downloading the report.
   */
  public DisputeReportDownload(String _username, String _password) {
    // The url field initializer still runs, so either constructor uses the configured or default
    // URL; only the credentials come from the arguments.
    super(_username, _password);
  }

  /**
   * Retrieves the URL for downloading dispute reports.
   * 
   * @return URL for downloading dispute report files.
   */
  @Override
  public String getURL() {
    // Fixed when the instance is created. Without paypal.disputereport.url, every download goes to
    // the sandbox default.
    return url;
  }

}
