/*
 * A fixed set of payment-action values (None, Authorization, Sale, Order), each built once while
 * the class initializes and then looked up by Token or by string. The constructor registers each
 * instance in a static map, fromValue and fromString read that map, and readResolve sends
 * deserialized copies back through it so identity comparison keeps working.
 */
package eBLBaseComponents.apis.ebay;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.HashMap;

import org.apache.axis.types.Token;

/**
 * How a payment is taken (PAYMENTACTION). Each value is one shared instance registered by its Token.
 */
public class PaymentActionCodeType implements Serializable {
    private static final long serialVersionUID = -3521289658049934810L;
    private Token _value_;
    /**
     * This must be declared above the constants. Static fields initialize from top to bottom, and
     * the constructor calls put on this map, which would still be null if the constants came
     * first.
     */
    private static HashMap _table_ = new HashMap();


    protected PaymentActionCodeType(Token value) {
        _value_ = value;
        _table_.put(_value_, this);
    }

    ;


    public static final Token _None = new Token("None");
    public static final Token _Authorization = new Token("Authorization");
    public static final Token _Sale = new Token("Sale");
    public static final Token _Order = new Token("Order");
    public static final PaymentActionCodeType None = new PaymentActionCodeType(_None);
    public static final PaymentActionCodeType Authorization = new PaymentActionCodeType(_Authorization);
    public static final PaymentActionCodeType Sale = new PaymentActionCodeType(_Sale);
    public static final PaymentActionCodeType Order = new PaymentActionCodeType(_Order);

    public Token getValue() {
        return _value_;
    }

    public static PaymentActionCodeType fromValue(Token value)
            throws IllegalArgumentException {
        PaymentActionCodeType enumeration = (PaymentActionCodeType) _table_.get(value);
        // A Token that is not registered gives an IllegalArgumentException with no message rather
        // than null.
        if (enumeration == null) throw new IllegalArgumentException();
        return enumeration;
    }

    public static PaymentActionCodeType fromString(String value)
            throws IllegalArgumentException {
        try {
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
