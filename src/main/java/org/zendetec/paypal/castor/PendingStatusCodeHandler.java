/*
 * Castor field handler for PendingStatusCodeType: a value goes out as its toString text, and text
 * comes back in through PendingStatusCodeType.fromString after a cast to String.
 */
package org.zendetec.paypal.castor;

import eBLBaseComponents.apis.ebay.PendingStatusCodeType;

import org.exolab.castor.mapping.GeneralizedFieldHandler;

/** 
 * Field Handler for PendingStatusCodeType Enum Types
 */
public class PendingStatusCodeHandler extends GeneralizedFieldHandler {


  public Object convertUponGet(Object _value) {
    // A null pending status is returned unchanged as null.
    if(_value == null) {
      return null;
    }
    PendingStatusCodeType code = (PendingStatusCodeType) _value;
    return code.toString();
  } //-- convertUponGet

  public Object convertUponSet(Object _value) {
    return PendingStatusCodeType.fromString((String) _value);
  } //-- convertUponSet

  public Class getFieldType() {
    return PendingStatusCodeType.class;
  } //-- getFieldType

}
