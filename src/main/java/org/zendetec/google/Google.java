/*
 * Adds nothing to ZendeTec, so all behaviour comes from the inherited class.
 */
package org.zendetec.google;

import org.zendetec.core.config.ZendeTec;

public class Google  extends ZendeTec {
  
}
