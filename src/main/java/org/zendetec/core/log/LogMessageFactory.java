/*
 * Creates a single LogMessage when the class loads and returns that same instance to every caller.
 */
package org.zendetec.core.log;

/**
 * Hands out the timing log shared by the ZendeTec classes.
 */
public final class LogMessageFactory {

  private static final LogMessage INSTANCE = new LogMessage();

  private LogMessageFactory() {
  }

  public static LogMessage getInstance() {
    return INSTANCE;
  }

}
