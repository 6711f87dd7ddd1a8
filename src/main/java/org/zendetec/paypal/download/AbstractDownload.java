package org.zendetec.paypal.download;

import java.io.IOException;
import java.io.Reader;

import org.zendetec.core.config.ZendeTec;
import org.zendetec.paypal.PayPalDownloadException;

/**
 * This abstract class defines a uniform contract for downloading PayPal reports
 * in several different formats.
 */
public abstract class AbstractDownload {

  /** Configuration name identifying the default PayPal password used to retrieve reports. */
  private final static String CONFIG_PAYPAL_DOWNLOAD_PASSWORD = "paypal.download.password";
  
  /** Configuration name identifying the default PayPal username used to retrieve reports. */
  private final static String CONFIG_PAYPAL_DOWNLOAD_USER = "paypal.download.user";

  /** PayPal user name used when downloading reports. */
  private String downloadUser = 
    ZendeTec.getConfiguration().getString(CONFIG_PAYPAL_DOWNLOAD_USER);
  
  /** PayPal password used when downloading reports. */
  private transient String downloadPassword = 
    ZendeTec.getConfiguration().getString(CONFIG_PAYPAL_DOWNLOAD_PASSWORD);

  /**
   * Default constructor, which sets the download user and password to the values in the
   * configuration, or to null if they are not available.
   */
  public AbstractDownload() {
  }
  
  /**
   * This constructor sets the download user and password to the arguments supplied.
   * 
   * @param _username The username to use when downloading reports.
   * @param _password The password to use when downloading reports.
   */
  public AbstractDownload(String _username, String _password) {
    // The field initializers have already read the configured user and password before this body
    // runs. These calls replace them, so null arguments clear any configured values.
    this.setDownloadUser(_username);
    this.setDownloadPassword(_password);
  }

  /**
   * This abstract method forces implementing subclasses to download a report from PayPal,
   * returning a Reader object that contains the report content.
   * 
   * @param _startMonth The month start date in the appropriate MM format.
   * @param _startDay The day start date in the appropriate DD format.
   * @param _startYear The year start date in the appropriate YYYY format.
   * @return Reader object connected to the file.
   * @throws PayPalDownloadException if the report download failed.
   * @throws IOException if there is an IO error.
   */
  public abstract Reader downloadFile(String _startMonth, String _startDay, String _startYear)
      throws PayPalDownloadException, IOException;
  
  /**
   * This abstract method forces implementing subclasses to return the URL for downloading
   * the report.
   * @return String URL of the resource where the report can be downloaded.
   */
  public abstract String getURL();
  
  /**
   * Gets the password used to download the report from PayPal.
   * 
   * @return The password used to download the report from PayPal.
   */
  public final String getDownloadPassword() {
    // Null when paypal.download.password is not configured and no password was supplied.
    return this.downloadPassword;
  }

  /**
   * Sets the password used to download the report from PayPal.
   * 
   * @param downloadPassword The password used to download the report from PayPal.
   */
  public final void setDownloadPassword(String downloadPassword) {
    // No check here: null or empty values are stored as given and are rejected by
    // AbstractHttpDownload.downloadFile before any request is sent.
    this.downloadPassword = downloadPassword;
  }

  /**
   * Gets the username used to download the report from PayPal.
   * 
   * @return The username used to download the report from PayPal.
   */
  public final String getDownloadUser() {
    // Null when paypal.download.user is not configured and no user was supplied.
    return this.downloadUser;
  }

  /**
   * Sets the username used to download the report from PayPal.
   * 
   * @param downloadUser The username used to download the report from PayPal.
   */
  public final void setDownloadUser(String downloadUser) {
    // Same as the password: null or empty is accepted here and fails later in
    // AbstractHttpDownload.downloadFile.
    this.downloadUser = downloadUser;
  }
  
}
