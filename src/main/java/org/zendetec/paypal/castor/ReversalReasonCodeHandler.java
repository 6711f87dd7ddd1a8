/*
 * Castor field handler pairing ReversalReasonCodeType with its string form: get calls toString on
 * the value, and set casts the input to String and passes it to fromString.
 */
package org.zendetec.paypal.castor;

import eBLBaseComponents.apis.ebay.ReversalReasonCodeType;

import org.exolab.castor.mapping.GeneralizedFieldHandler;

/** 
 * Field Handler for ReversalReasonCodeType Enum Types
 */
public class ReversalReasonCodeHandler extends GeneralizedFieldHandler {


  public Object convertUponGet(Object _value) {
    // A null reason maps to null before any cast is tried.
    if(_value == null) {
      return null;
    }
    ReversalReasonCodeType code = (ReversalReasonCodeType) _value;
    return code.toString();
  } //-- convertUponGet

  public Object convertUponSet(Object _value) {
    return ReversalReasonCodeType.fromString((String) _value);
  } //-- convertUponSet

  public Class getFieldType() {
    return ReversalReasonCodeType.class;
  } //-- getFieldType

}
