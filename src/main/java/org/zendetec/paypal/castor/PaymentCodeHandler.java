/*
 * Castor field handler that turns PaymentCodeType into a string for output and turns incoming
 * strings back into PaymentCodeType with fromString.
 */
package org.zendetec.paypal.castor;

import eBLBaseComponents.apis.ebay.PaymentCodeType;

import org.exolab.castor.mapping.GeneralizedFieldHandler;

/** 
 * Field Handler for PaymentCodeType Enum Types
 */
public class PaymentCodeHandler extends GeneralizedFieldHandler {


  public Object convertUponGet(Object _value) {
    // Null is returned for a null value, so the cast is never reached.
    if(_value == null) {
      return null;
    }
    PaymentCodeType code = (PaymentCodeType) _value;
    return code.toString();
  } //-- convertUponGet

  public Object convertUponSet(Object _value) {
    return PaymentCodeType.fromString((String) _value);
  } //-- convertUponSet

  public Class getFieldType() {
    return PaymentCodeType.class;
  } //-- getFieldType

}
