/*
 * Castor field handler that converts PaymentTransactionCodeType values to text when Castor reads
 * the field. When Castor sets the field, it rebuilds the type from a String through fromString.
 */
package org.zendetec.paypal.castor;

import eBLBaseComponents.apis.ebay.PaymentTransactionCodeType;

import org.exolab.castor.mapping.GeneralizedFieldHandler;

/** 
 * Field Handler for PaymentTransactionCodeType Enum Types
 */
public class PaymentTransactionCodeHandler extends GeneralizedFieldHandler {


  public Object convertUponGet(Object _value) {
    // Null in gives null out, so toString is not called on an absent value.
    if(_value == null) {
      return null;
    }
    PaymentTransactionCodeType code = (PaymentTransactionCodeType) _value;
    return code.toString();
  } //-- convertUponGet

  public Object convertUponSet(Object _value) {
    return PaymentTransactionCodeType.fromString((String) _value);
  } //-- convertUponSet

  public Class getFieldType() {
    return PaymentTransactionCodeType.class;
  } //-- getFieldType

}
