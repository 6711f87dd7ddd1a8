/*
 * Castor field handler that maps AckCodeType values to text on get, and maps text back through
 * AckCodeType.fromString on set.
 */
package org.zendetec.paypal.castor;

import eBLBaseComponents.apis.ebay.AckCodeType;

import org.exolab.castor.mapping.GeneralizedFieldHandler;

/** 
 * Field Handler for AckCodeType Enum Types
 */
public class AckHandler extends GeneralizedFieldHandler {


  public Object convertUponGet(Object _value) {
    // A null field stays null, so the cast and toString are skipped.
    if(_value == null) {
      return null;
    }
    AckCodeType ack = (AckCodeType) _value;
    return ack.toString();
  } //-- convertUponGet

  public Object convertUponSet(Object _value) {
    return AckCodeType.fromString((String) _value);
  } //-- convertUponSet

  public Class getFieldType() {
    return AckCodeType.class;
  } //-- getFieldType

}
