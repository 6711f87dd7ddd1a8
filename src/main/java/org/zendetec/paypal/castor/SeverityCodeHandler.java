/*
 * Castor field handler that converts SeverityCodeType to its toString text on get, and converts a
 * String back to the type with SeverityCodeType.fromString on set.
 */
package org.zendetec.paypal.castor;

import eBLBaseComponents.apis.ebay.SeverityCodeType;

import org.exolab.castor.mapping.GeneralizedFieldHandler;

/** 
 * Field Handler for SeverityCodeType Enum Types
 */
public class SeverityCodeHandler extends GeneralizedFieldHandler {


  public Object convertUponGet(Object _value) {
    // A null severity is passed through as null so that toString is never called on it.
    if(_value == null) {
      return null;
    }
    SeverityCodeType sev = (SeverityCodeType) _value;
    return sev.toString();
  } //-- convertUponGet

  public Object convertUponSet(Object _value) {
    return SeverityCodeType.fromString((String) _value);
  } //-- convertUponSet

  public Class getFieldType() {
    return SeverityCodeType.class;
  } //-- getFieldType

}
