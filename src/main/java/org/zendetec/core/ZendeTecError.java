/*
 * Records one error as a code, a message and the text of an optional exception. It files them
 * under a random id drawn when the object is created and formats them as a single log line.
 */
package org.zendetec.core;

import java.io.Serializable;
import java.util.UUID;

/**
 * Wraps an exception of a ZendeTec subsystem with an error code, a message and an id that
 * identifies this occurrence in the log.
 */
public class ZendeTecError implements Serializable {

  private static final long serialVersionUID = -3180315564766127493L;

  /** Identifies this occurrence of the error. */
  protected String id = UUID.randomUUID().toString();

  protected String errorCode;

  protected String message;

  /** Message of the wrapped exception, or null when there is none. */
  protected String exceptionMessage;

  public ZendeTecError(String _errorCode, String _message, Exception _exception) {
    errorCode = _errorCode;
    message = _message;
    if (_exception != null) {
      // Only the exception's message is kept, not the exception or its stack trace, and that
      // message may itself be null.
      exceptionMessage = _exception.getLocalizedMessage();
    }
  }

  public String getId() {
    return id;
  }

  public String getErrorCode() {
    return errorCode;
  }

  public String getMessage() {
    return message;
  }

  public String getExceptionMessage() {
    return exceptionMessage;
  }

  /**
   * @return the line that describes this error in the log
   */
  protected String getLogMessage() {
    // StringBuffer writes null parts as "null", so code E1, message m and no exception give
    // "[<id>] (E1 - m) null".
    return new StringBuffer("[").append(id).append("] (").append(errorCode).append(" - ")
        .append(message).append(") ").append(exceptionMessage).toString();
  }

  @Override
  public String toString() {
    return getLogMessage();
  }

}
