/*
 * A fixed set of payment status values, each created once at class initialization and registered
 * in a static map under its Token. The instances are named value1 to value13 in the order of their
 * Tokens, so a name says nothing about meaning: value1 is "None", value2 "Completed", value8
 * "Canceled-Reversal" and value13 "In-Progress". Lookups by Token or by string and deserialization
 * all return these same instances.
 */
package eBLBaseComponents.apis.ebay;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.HashMap;

import org.apache.axis.types.Token;

/**
 * Status of a payment (PAYMENTSTATUS). Each value is one shared instance registered by its Token.
 */
public class PaymentStatusCodeType implements Serializable {
    private static final long serialVersionUID = -3696924657747961324L;
    private Token _value_;
    /**
     * Declared before the constants so it exists when their constructors call put; moving it below
     * them would make class initialization fail with a NullPointerException.
     */
    private static HashMap _table_ = new HashMap();


    protected PaymentStatusCodeType(Token value) {
        _value_ = value;
        _table_.put(_value_, this);
    }

    ;


    public static final Token _value1 = new Token("None");
    public static final Token _value2 = new Token("Completed");
    public static final Token _value3 = new Token("Failed");
    public static final Token _value4 = new Token("Pending");
    public static final Token _value5 = new Token("Denied");
    public static final Token _value6 = new Token("Refunded");
    public static final Token _value7 = new Token("Reversed");
    public static final Token _value8 = new Token("Canceled-Reversal");
    public static final Token _value9 = new Token("Processed");
    public static final Token _value10 = new Token("Partially-Refunded");
    public static final Token _value11 = new Token("Voided");
    public static final Token _value12 = new Token("Expired");
    public static final Token _value13 = new Token("In-Progress");
    /**
     * Each instance takes the Token with the same number, so the numbering must stay paired; for
     * example, value4 is registered under "Pending".
     */
    public static final PaymentStatusCodeType value1 = new PaymentStatusCodeType(_value1);
    public static final PaymentStatusCodeType value2 = new PaymentStatusCodeType(_value2);
    public static final PaymentStatusCodeType value3 = new PaymentStatusCodeType(_value3);
    public static final PaymentStatusCodeType value4 = new PaymentStatusCodeType(_value4);
    public static final PaymentStatusCodeType value5 = new PaymentStatusCodeType(_value5);
    public static final PaymentStatusCodeType value6 = new PaymentStatusCodeType(_value6);
    public static final PaymentStatusCodeType value7 = new PaymentStatusCodeType(_value7);
    public static final PaymentStatusCodeType value8 = new PaymentStatusCodeType(_value8);
    public static final PaymentStatusCodeType value9 = new PaymentStatusCodeType(_value9);
    public static final PaymentStatusCodeType value10 = new PaymentStatusCodeType(_value10);
    public static final PaymentStatusCodeType value11 = new PaymentStatusCodeType(_value11);
    public static final PaymentStatusCodeType value12 = new PaymentStatusCodeType(_value12);
    public static final PaymentStatusCodeType value13 = new PaymentStatusCodeType(_value13);

    public Token getValue() {
        return _value_;
    }

    public static PaymentStatusCodeType fromValue(Token value)
            throws IllegalArgumentException {
        PaymentStatusCodeType enumeration = (PaymentStatusCodeType) _table_.get(value);
        if (enumeration == null) throw new IllegalArgumentException();
        return enumeration;
    }

    public static PaymentStatusCodeType fromString(String value)
            throws IllegalArgumentException {
        try {
            // The hyphenated spellings must match exactly: fromString("Partially-Refunded")
            // returns value10, while any string that is not one of the thirteen registered ones
            // ends in IllegalArgumentException.
            return fromValue(new Token(value));
        } catch (Exception e) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Identity is enough because every live instance is one of the constants, as long as
     * deserialized copies go through readResolve.
     */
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
