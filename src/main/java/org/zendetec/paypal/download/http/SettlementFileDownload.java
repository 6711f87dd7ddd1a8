package org.zendetec.paypal.download.http;

import org.zendetec.core.config.ZendeTec;

/**
 * This class downloads settlement files from PayPal over HTTPS.
 */
public final class SettlementFileDownload extends AbstractHttpDownload {

  /** Default URL for settlement file downloads.  Override in the configuration. */
  private final static String DEFAULT_PAYPAL_SETTLEMENTFILE_URL =
    "https://www.sandbox.paypal.com/SETTLEMENT-FILES-LOGIN";

  /** Configuration name identifying the URL for settlement file downloads. */
  private final static String CONFIG_PAYPAL_SETTLEMENTFILE_URL = "paypal.settlementfile.url";
  
  /**
   * Defaults to the value specified in the configuration, or the constant
   * DEFAULT_PAYPAL_SETTLEMENTFILE_URL if the configuration value is not set.
   */
  private String url =
    ZendeTec.getConfiguration()
      .getString(CONFIG_PAYPAL_SETTLEMENTFILE_URL, DEFAULT_PAYPAL_SETTLEMENTFILE_URL);
  
  /**
   * Creates an instance of SettlementFileDownload using the username and password in the
   * configuration.
   */
  public SettlementFileDownload() {
  }

  /**
   * Creates an instance of SettlementFileDownload using the username and password supplied
   * as arguments.
   * 
   * @param _username The PayPal username for downloading the report.
   * @param _password The PayPal password for downloading the report.
   */
  public SettlementFileDownload(String _username, String _password) {
    // The url field initializer still runs, so either constructor uses the configured or default
    // URL; only the credentials come from the arguments.
    super(_username, _password);
  }

  /**
  * Retrieves the URL for downloading settlement files.
  * 
  * @return URL for downloading settlement files.
  */
  @Override
  public String getURL() {
    // Fixed when the instance is created. Without paypal.settlementfile.url, every download goes
    // to the sandbox default.
    return url;
  }

}
