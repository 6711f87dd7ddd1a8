/*
 * A fixed set of fifteen transaction kinds held as shared instances named value1 to value15, each
 * registered under its Token in a static map during class initialization. The names carry no
 * meaning; the Token text does, so value3 is "express-checkout" and value8 is "subscr-payment".
 * Lookups by Token or by string and deserialization all return these instances, so code compares
 * them with ==.
 */
package eBLBaseComponents.apis.ebay;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.HashMap;

import org.apache.axis.types.Token;

/**
 * Kind of transaction (TRANSACTIONTYPE). Each value is one shared instance registered by its Token.
 */
public class PaymentTransactionCodeType implements Serializable {
    private static final long serialVersionUID = -2155044242747779381L;
    private Token _value_;
    /**
     * Must come before the constants so it already exists when their constructors put themselves
     * in it.
     */
    private static HashMap _table_ = new HashMap();


    protected PaymentTransactionCodeType(Token value) {
        _value_ = value;
        _table_.put(_value_, this);
    }

    ;


    /**
     * All spellings are lowercase and hyphenated, and lookups must use these texts exactly.
     */
    public static final Token _value1 = new Token("none");
    public static final Token _value2 = new Token("web-accept");
    public static final Token _value3 = new Token("express-checkout");
    public static final Token _value4 = new Token("send-money");
    public static final Token _value5 = new Token("cart");
    public static final Token _value6 = new Token("masspay");
    public static final Token _value7 = new Token("virtual-terminal");
    public static final Token _value8 = new Token("subscr-payment");
    public static final Token _value9 = new Token("subscr-signup");
    public static final Token _value10 = new Token("subscr-cancel");
    public static final Token _value11 = new Token("subscr-failed");
    public static final Token _value12 = new Token("subscr-modify");
    public static final Token _value13 = new Token("subscr-eot");
    public static final Token _value14 = new Token("merchant-pull");
    public static final Token _value15 = new Token("mercht-pmt");
    /**
     * Pairing is by number: valueN is built from _valueN, so adding a kind means adding both, each
     * Token declared before its instance.
     */
    public static final PaymentTransactionCodeType value1 = new PaymentTransactionCodeType(_value1);
    public static final PaymentTransactionCodeType value2 = new PaymentTransactionCodeType(_value2);
    public static final PaymentTransactionCodeType value3 = new PaymentTransactionCodeType(_value3);
    public static final PaymentTransactionCodeType value4 = new PaymentTransactionCodeType(_value4);
    public static final PaymentTransactionCodeType value5 = new PaymentTransactionCodeType(_value5);
    public static final PaymentTransactionCodeType value6 = new PaymentTransactionCodeType(_value6);
    public static final PaymentTransactionCodeType value7 = new PaymentTransactionCodeType(_value7);
    public static final PaymentTransactionCodeType value8 = new PaymentTransactionCodeType(_value8);
    public static final PaymentTransactionCodeType value9 = new PaymentTransactionCodeType(_value9);
    public static final PaymentTransactionCodeType value10 = new PaymentTransactionCodeType(_value10);
    public static final PaymentTransactionCodeType value11 = new PaymentTransactionCodeType(_value11);
    public static final PaymentTransactionCodeType value12 = new PaymentTransactionCodeType(_value12);
    public static final PaymentTransactionCodeType value13 = new PaymentTransactionCodeType(_value13);
    public static final PaymentTransactionCodeType value14 = new PaymentTransactionCodeType(_value14);
    public static final PaymentTransactionCodeType value15 = new PaymentTransactionCodeType(_value15);

    public Token getValue() {
        return _value_;
    }

    public static PaymentTransactionCodeType fromValue(Token value)
            throws IllegalArgumentException {
        PaymentTransactionCodeType enumeration = (PaymentTransactionCodeType) _table_.get(value);
        // A Token with no registered instance gives IllegalArgumentException, never null.
        if (enumeration == null) throw new IllegalArgumentException();
        return enumeration;
    }

    public static PaymentTransactionCodeType fromString(String value)
            throws IllegalArgumentException {
        try {
            // Example: fromString("cart") returns value5, while fromString("refund"), which is not
            // registered, throws IllegalArgumentException.
            return fromValue(new Token(value));
        } catch (Exception e) {
            throw new IllegalArgumentException();
        }
    }

    public boolean equals(Object obj) {
        return (obj == this);
    }

    public int hashCode() {
        // This is consistent with identity equals: one instance always has one text, and the
        // instances here have distinct texts such as "masspay" and "cart".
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
