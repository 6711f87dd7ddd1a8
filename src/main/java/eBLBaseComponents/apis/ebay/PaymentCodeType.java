/*
 * A fixed set of payment-type values (none, echeck, instant) that follows the same registry
 * pattern. Construction puts each instance into a static map keyed by its Token, lookups read the
 * map back, and deserialization resolves to the registered instance. These spellings are
 * lowercase, unlike the capitalized values of PaymentActionCodeType.
 */
package eBLBaseComponents.apis.ebay;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.HashMap;

import org.apache.axis.types.Token;

/**
 * Kind of payment (PAYMENTTYPE). Each value is one shared instance registered by its Token.
 */
public class PaymentCodeType implements Serializable {
    private static final long serialVersionUID = -3470532647126757975L;
    private Token _value_;
    private static HashMap _table_ = new HashMap();


    protected PaymentCodeType(Token value) {
        _value_ = value;
        _table_.put(_value_, this);
    }

    ;


    /**
     * Each Token has to be created before the instance that uses it; a Token declared further down
     * would still be null when the constructor ran.
     */
    public static final Token _none = new Token("none");
    public static final Token _echeck = new Token("echeck");
    public static final Token _instant = new Token("instant");
    public static final PaymentCodeType none = new PaymentCodeType(_none);
    public static final PaymentCodeType echeck = new PaymentCodeType(_echeck);
    public static final PaymentCodeType instant = new PaymentCodeType(_instant);

    public Token getValue() {
        return _value_;
    }

    public static PaymentCodeType fromValue(Token value)
            throws IllegalArgumentException {
        PaymentCodeType enumeration = (PaymentCodeType) _table_.get(value);
        if (enumeration == null) throw new IllegalArgumentException();
        return enumeration;
    }

    public static PaymentCodeType fromString(String value)
            throws IllegalArgumentException {
        try {
            // Example: fromString("echeck") returns echeck, while fromString("check"), which is
            // not registered, throws IllegalArgumentException.
            return fromValue(new Token(value));
        } catch (Exception e) {
            throw new IllegalArgumentException();
        }
    }

    public boolean equals(Object obj) {
        return (obj == this);
    }

    public int hashCode() {
        return toString().hashCode();
    }

    public String toString() {
        return _value_.toString();
    }

    public Object readResolve()
            throws ObjectStreamException {
        return fromValue(_value_);
    }
}
