package org.zendetec.paypal;

import org.zendetec.core.ZendeTecError;
import org.zendetec.paypal.ws.APICredential;

/**
 * This object wraps an Exception in the PayPal subsystem by providing a consistent
 * error wrapping interface that supplements the standard java Exception information.
 * 
 * This class also contains a transient APICredential object which can be used to
 * push the actual PayPal account information into the error message.
 */
public class PayPalError extends ZendeTecError {
  /**
   * Transient, so the credentials are left out if this error is serialized; getLogMessage then
   * skips them as null.
   */
  private transient APICredential credentials;
  
  /**
   * Constructor.
   * 
   * @param _errorCode Error Code that should typically be an enumerated static String instance of the this class.
   * @param _message Simple message that will appear in the log.
   * @param _credentials APICredential instance with the credentials that were configured at the time of the error.
   * @param _exception The Exception that was thrown.
   */
  public PayPalError(String _errorCode, String _message, APICredential _credentials,
  		Exception _exception) {
    super(_errorCode, _message, _exception);
    credentials = _credentials;
  }

  @Override
  protected String getLogMessage() {

    // Produces "[id] [credentials] (errorCode - message) exceptionMessage". The credentials part
    // appears only when credentials were given, using their toString().
    StringBuffer logMessage = new StringBuffer("[").append(this.id).append("]");
    
    if(credentials != null) {
      logMessage.append(" [").append(credentials).append("]");
    }
    
    logMessage.append(" (").append(this.errorCode).append(" - ").append(this.message)
        .append(") ").append(this.exceptionMessage);
    
    return logMessage.toString();
  }
}
