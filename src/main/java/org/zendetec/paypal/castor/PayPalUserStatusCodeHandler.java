/*
 * Castor field handler for PayPalUserStatusCodeType fields: the get direction returns the value's
 * toString text, and the set direction casts the input to String and parses it with fromString.
 */
package org.zendetec.paypal.castor;

import eBLBaseComponents.apis.ebay.PayPalUserStatusCodeType;

import org.exolab.castor.mapping.GeneralizedFieldHandler;

/** 
 * Field Handler for PayPalUserStatusCodeType Enum Types
 */
public class PayPalUserStatusCodeHandler extends GeneralizedFieldHandler {


  public Object convertUponGet(Object _value) {
    // An unset status gives null rather than calling toString on nothing.
    if(_value == null) {
      return null;
    }
    PayPalUserStatusCodeType code = (PayPalUserStatusCodeType) _value;
    return code.toString();
  } //-- convertUponGet

  public Object convertUponSet(Object _value) {
    return PayPalUserStatusCodeType.fromString((String) _value);
  } //-- convertUponSet

  public Class getFieldType() {
    return PayPalUserStatusCodeType.class;
  } //-- getFieldType

}
