/*
 * Castor field handler for PaymentStatusCodeType. convertUponGet yields the value's toString text,
 * and convertUponSet casts its input to String and converts it with fromString.
 */
package org.zendetec.paypal.castor;

import eBLBaseComponents.apis.ebay.PaymentStatusCodeType;

import org.exolab.castor.mapping.GeneralizedFieldHandler;

/** 
 * Field Handler for PaymentStatusCodeType Enum Types
 */
public class PaymentStatusCodeHandler extends GeneralizedFieldHandler {


  public Object convertUponGet(Object _value) {
    // A missing status maps to null and is not cast.
    if(_value == null) {
      return null;
    }
    PaymentStatusCodeType code = (PaymentStatusCodeType) _value;
    return code.toString();
  } //-- convertUponGet

  public Object convertUponSet(Object _value) {
    return PaymentStatusCodeType.fromString((String) _value);
  } //-- convertUponSet

  public Class getFieldType() {
    return PaymentStatusCodeType.class;
  } //-- getFieldType

}
