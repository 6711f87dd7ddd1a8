package org.zendetec.paypal.download.http;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpException;
import org.apache.commons.httpclient.HttpStatus;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.zendetec.core.log.LogMessage;
import org.zendetec.core.log.LogMessageFactory;
import org.zendetec.paypal.PayPalDownloadException;
import org.zendetec.paypal.download.AbstractDownload;

/**
 * This class downloads a report from PayPal over HTTP.  Implementing subclasses
 * determine the type of report file to download (such as the dispute report,
 * transaction logs, or settlement files).
 */
public abstract class AbstractHttpDownload extends AbstractDownload {
  
  private static final Log LOG = 
    LogFactory.getLog(AbstractHttpDownload.class);

  private final static LogMessage LOGM = LogMessageFactory.getInstance();

  /**
   * Creates an instance of AbstractHttpDownload using the username and password in the
   * configuration.
   */
  public AbstractHttpDownload() {
    super();
  }
  
  /**
   * Creates an instance of AbstractHttpDownload using the username and password supplied
   * as arguments.
   * 
   * @param _username The PayPal username for downloading the report.
   * @param _password The PayPal password for downloading the report.
   */
  public AbstractHttpDownload(String _username, String _password) {
    super(_username, _password);
  }
  
  
  
  /**
   * Downloads the report for the specified date.
   * 
   * @param _startMonth Month of the report date.
   * @param _startDay Day of the report date.
   * @param _startYear Year of the report date.
   * @return Reader containing the requested report.
   * @throws PayPalDownloadException Thrown if the username or password is not configured.
   * @throws IOException Thrown if an error occurs downloading the report.
   */
  @Override
  public final Reader downloadFile(String _startMonth, String _startDay, String _startYear) 
    throws PayPalDownloadException, IOException {
    
    // Timing starts before validation, so configuration failures are also logged with a duration.
    long startTime = System.currentTimeMillis();
    
    // Credentials are checked before any connection is made. The user is checked first, so with
    // both missing only the user error is thrown.
    if(getDownloadUser() == null || this.getDownloadUser().length() == 0) {
      long endTime = System.currentTimeMillis();
      
      LOGM.logFailure("AbstractHttpDownload.downloadFile", startTime, endTime,
          "username not configured");
      throw new PayPalDownloadException("Error downloading file - username not configured.");
    } else if(this.getDownloadPassword() == null || this.getDownloadPassword().length() == 0) {
      
      long endTime = System.currentTimeMillis();
      
      LOGM.logFailure("AbstractHttpDownload.downloadFile", startTime, endTime,
          "password not configured");
      throw new PayPalDownloadException("Error downloading file - password not configured.");
    }
    
    StringWriter writer = new StringWriter();
    
    HttpClient client = new HttpClient();
    
    PostMethod post = new PostMethod(this.getURL());
    
    // Sent as form fields to getURL(). The date parts go out exactly as passed, without padding or
    // validation.
    post.addParameter("day", _startDay);
    post.addParameter("month", _startMonth);
    post.addParameter("year", _startYear);
    post.addParameter("uname", this.getDownloadUser());
    post.addParameter("pword", this.getDownloadPassword());
    
    if(LOG.isDebugEnabled())
      LOG.debug("Downloading log from [" + this.getURL() + "]");
    
    try {
      
      
      client.executeMethod(post);
      
      // Any status but 200 (OK) brings an error page, not the report.
      if(post.getStatusCode() != HttpStatus.SC_OK)
        throw new HttpException("Error downloading log [" + post.getStatusCode() + ": "
            + post.getStatusText() + "]");
      
      // InputStreamReader without a charset uses the platform default encoding.
      BufferedReader reader = new BufferedReader(
          new InputStreamReader(post.getResponseBodyAsStream()));
        
      String line = null;
      PrintWriter pw = new PrintWriter(writer);
      
      // Each line is rewritten with println, so line endings become the platform separator and a
      // non-empty body always ends with one.
      while((line = reader.readLine()) != null) {
        if(LOG.isDebugEnabled())
          LOG.debug("Read line [" + line + "]");
        pw.println(line);
      }
      
      pw.close();
      reader.close();
      
    } catch (HttpException e) {
      if(LOG.isErrorEnabled())
        LOG.error("Error downloading log: " + e.getLocalizedMessage(), e);
      
      long endTime = System.currentTimeMillis();
      
      LOGM.logFailure("AbstractHttpDownload.downloadFile", startTime, endTime,
          "Error downloading log");
      
      // Logs the failure and rethrows the same exception. HttpException is an IOException, so this
      // clause must stay ahead of the IOException clause.
      throw e;
    
    } catch (IOException e) {

      if(LOG.isErrorEnabled())
        LOG.error("Error downloading log: " + e.getLocalizedMessage(), e);
      
      long endTime = System.currentTimeMillis();
      
      LOGM.logFailure("AbstractHttpDownload.downloadFile", startTime, endTime,
          "Error downloading log");
      
      throw e;
    } finally {
      post.releaseConnection();
    }
    
    if(LOG.isDebugEnabled())
      LOG.debug("Download complete.");
    
    // The whole report is buffered in memory, so the returned Reader holds no network connection.
    String response = writer.toString();
    
    writer.close();
    
    long endTime = System.currentTimeMillis();
    
    LOGM.logSuccess("AbstractHttpDownload.downloadFile", startTime, endTime);
    
    return new StringReader(response);
  }

  /**
   * Override this method to return the URL for the specific report.
   * 
   * @return URL for the report resource.
   */
  @Override
  public abstract String getURL();

}
