package org.zendetec.paypal.download.http;

import org.zendetec.core.config.ZendeTec;

/**
 * This class downloads transaction logs from PayPal over HTTPS.
 */
public final class TransactionLogDownload extends AbstractHttpDownload {

  /** Default URL for transaction log downloads.  Override in the configuration. */
  private final static String DEFAULT_PAYPAL_DOWNLOADLOG_URL =
    "https://www.sandbox.paypal.com/HISTORY-DOWNLOAD-SCHED";

  /** Configuration name identifying the URL for transaction log downloads. */
  private final static String CONFIG_PAYPAL_DOWNLOADLOG_URL = "paypal.downloadlog.url";

  /**
   * Defaults to the value specified in the configuration, or the constant
   * DEFAULT_PAYPAL_DOWNLOADLOG_URL if the configuration value is not set.
   */
  private String url =
    ZendeTec.getConfiguration()
      .getString(CONFIG_PAYPAL_DOWNLOADLOG_URL, DEFAULT_PAYPAL_DOWNLOADLOG_URL);
  
  /**
   * Creates an instance of TransactionLogDownload using the username and password in the
   * configuration.
   */
  public TransactionLogDownload() {
  }
  
  /**
   * Creates an instance of TransactionLogDownload using the username and password supplied
   * as arguments.
   * 
   * @param _username The PayPal username for downloading the report.
   * @param _password The PayPal password for downloading the report.
   */
  public TransactionLogDownload(String _username, String _password) {
    // The url field initializer still runs, so either constructor uses the configured or default
    // URL; only the credentials come from the arguments.
    super(_username, _password);
  }
  
  /**
   * Retrieves the URL for downloading transaction logs.
   * 
   * @return URL for downloading transaction logs.
   */
  @Override
  public String getURL() {
    // Fixed when the instance is created. Without paypal.downloadlog.url, every download goes to
    // the sandbox default.
    return url;
  }

}
