package org.zendetec.paypal.castor;

import java.text.ParseException;
import java.util.Calendar;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.exolab.castor.mapping.GeneralizedFieldHandler;
import org.zendetec.core.config.ZendeTec;

/** 
 * Used by Castor to transform a Date String in the ZendeTec.LONG_DATETIME
 * format to a java.util.Calendar instance.
 */
public class TimestampHandler extends GeneralizedFieldHandler {

  private static final Log LOG = LogFactory.getLog(TimestampHandler.class);

  /**
   * 
   * @param _value a Calendar to format as a ZendeTec LONG_DATETIME String.
   */
  public Object convertUponGet(Object _value) {
    // Null passes through, so an unset timestamp is not written as a date.
    if(_value == null) {
      return null;
    }
    
    Calendar timestamp = (Calendar) _value;

    return ZendeTec.LONG_DATETIME.format(timestamp.getTime());
  }

  /**
   * 
   * @param _value a ZendeTec LONG_DATETIME format String to convert; the current
   *        time is returned if it cannot be parsed.
   */
  public Object convertUponSet(Object _value) {

    // Starts as the current time. If parsing fails, the caller gets "now" rather than null or an
    // exception, and the error is only logged.
    Calendar timestamp = Calendar.getInstance();
    
    try {
      timestamp.setTime(ZendeTec.LONG_DATETIME.parse((String) _value));
    } catch (ParseException e) {
      if(LOG.isErrorEnabled()) {
        LOG.error("Error parsing Date: " + e.getLocalizedMessage(), e);
      }
    }
        
    return timestamp;
  }

  public Class getFieldType() {
    return Calendar.class;
  }

}
