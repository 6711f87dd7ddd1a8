/*
 * Writes one log line per timed call, giving the method name, SUCCESS or FAILURE and the elapsed
 * milliseconds. Successes go out at info level and failures at warn level. Each line is built only
 * when that level is enabled.
 */
package org.zendetec.core.log;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Writes one timing line for each call of a ZendeTec method: its name, its outcome and how long
 * it took.
 */
public class LogMessage {

  private static final Log LOG = LogFactory.getLog(LogMessage.class);

  /**
   * Package-private, so code outside this package obtains the shared instance through
   * LogMessageFactory.
   */
  LogMessage() {
  }

  /**
   * Logs a call that succeeded.
   * 
   * @param _method name of the method called
   * @param _start time the call started, in milliseconds
   * @param _end time the call ended, in milliseconds
   */
  public void logSuccess(String _method, long _start, long _end) {
    if (LOG.isInfoEnabled()) {
      // The duration is _end minus _start. For example, start 1000 and end 1250 with method charge
      // give "charge SUCCESS 250ms".
      LOG.info(_method + " SUCCESS " + (_end - _start) + "ms");
    }
  }

  /**
   * Logs a call that failed.
   * 
   * @param _method name of the method called
   * @param _start time the call started, in milliseconds
   * @param _end time the call ended, in milliseconds
   * @param _detail what failed
   */
  public void logFailure(String _method, long _start, long _end, String _detail) {
    if (LOG.isWarnEnabled()) {
      // With start 1000, end 1400 and detail "timeout", the line reads "name FAILURE 400ms
      // [timeout]".
      LOG.warn(_method + " FAILURE " + (_end - _start) + "ms [" + _detail + "]");
    }
  }

}
