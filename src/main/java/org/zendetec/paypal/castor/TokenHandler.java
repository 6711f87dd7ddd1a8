/*
 * Castor field handler for Axis Token fields: get returns the token's toString text, and set wraps
 * the incoming String in a new Token.
 */
package org.zendetec.paypal.castor;

import org.apache.axis.types.Token;
import org.exolab.castor.mapping.GeneralizedFieldHandler;

public class TokenHandler extends GeneralizedFieldHandler {

    public Object convertUponGet(Object _value ) {

      // Null maps to null, so an empty field is not cast to Token.
      if(_value == null) {
        return null;
      }
      
      Token token = (Token) _value;

      return token.toString();
    } //-- convertUponGet

    public Object convertUponSet(Object _value) {
        return new Token((String) _value);
    } //-- convertUponSet

    public Class getFieldType() {
        return Token.class;
    } //-- getFieldType

}
