/*
 * Castor field handler that maps CurrencyCodeType fields to strings when Castor reads them, and
 * rebuilds them with CurrencyCodeType.fromString when it sets them.
 */
package org.zendetec.paypal.castor;

import eBLBaseComponents.apis.ebay.CurrencyCodeType;

import org.exolab.castor.mapping.GeneralizedFieldHandler;

/** 
 * Field Handler for CurrencyCodeType Enum Types
 */
public class CurrencyCodeHandler extends GeneralizedFieldHandler {


  public Object convertUponGet(Object _value) {
    // A null value passes through as null instead of failing on toString.
    if(_value == null) {
      return null;
    }
    CurrencyCodeType code = (CurrencyCodeType) _value;
    return code.toString();
  } //-- convertUponGet

  public Object convertUponSet(Object _value) {
    return CurrencyCodeType.fromString((String) _value);
  } //-- convertUponSet

  public Class getFieldType() {
    return CurrencyCodeType.class;
  } //-- getFieldType

}
