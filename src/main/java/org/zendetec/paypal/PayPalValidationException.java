/*
 * Checked exception for a failed PayPal validation that can carry the raw response text and the
 * HTTP status. Only the three-argument constructor fills both, so otherwise the response stays
 * null and the code stays 0 until a setter is called.
 */
package org.zendetec.paypal;

public class PayPalValidationException
    extends Exception {

  /**
   * Generated serialVersionUID.
   */
  private static final long serialVersionUID = -8637339810853253441L;
  

  private String response;
  private int httpResponseCode;
  
  public PayPalValidationException() {
    super();
  }

  /**
   * The setters called here are final, so a subclass cannot change what this constructor stores.
   */
  public PayPalValidationException(String _message, String _response, int _httpResponseCode) {
    super(_message);
    this.setResponse(_response);
    this.setHttpResponseCode(_httpResponseCode);
  }

  public PayPalValidationException(String _message, Throwable _cause) {
    super(_message, _cause);
  }

  public PayPalValidationException(Throwable _cause) {
    super(_cause);
  }

  public final int getHttpResponseCode() {
    return this.httpResponseCode;
  }

  public final void setHttpResponseCode(int httpResponseCode) {
    this.httpResponseCode = httpResponseCode;
  }

  public final String getResponse() {
    return this.response;
  }

  public final void setResponse(String response) {
    this.response = response;
  }


}
