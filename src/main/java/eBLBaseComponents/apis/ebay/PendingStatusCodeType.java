/*
 * A closed set of pending-reason values, each a single shared instance wrapping a Token and
 * registered in a static map as it is built. fromValue and fromString look values up in that map,
 * equals compares identity, and readResolve maps deserialized copies back to the registered
 * instances. The constants carry numbered Java names, and their meaning lives only in the Token
 * text.
 */
package eBLBaseComponents.apis.ebay;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.HashMap;

import org.apache.axis.types.Token;

/**
 * Why a payment is pending (PENDINGREASON). Each value is one shared instance registered by its Token.
 */
public class PendingStatusCodeType implements Serializable {
    private static final long serialVersionUID = -2710643736215022197L;
    private Token _value_;
    /**
     * Declared before the constants on purpose: static initializers run top to bottom and each
     * constructor call writes here, so moving this below them would leave it null at the first
     * put.
     */
    private static HashMap _table_ = new HashMap();


    protected PendingStatusCodeType(Token value) {
        _value_ = value;
        // A later instance built with an equal Token would replace the earlier one in the map, and
        // fromValue would then return the later one.
        _table_.put(_value_, this);
    }

    ;


    /**
     * The wire text exists only in these Tokens: value9 prints as "multi-currency", so code that
     * needs the text must use toString or getValue, not the field name.
     */
    public static final Token _value1 = new Token("none");
    public static final Token _value2 = new Token("echeck");
    public static final Token _value3 = new Token("intl");
    public static final Token _value4 = new Token("verify");
    public static final Token _value5 = new Token("address");
    public static final Token _value6 = new Token("authorization");
    public static final Token _value7 = new Token("upgrade");
    public static final Token _value8 = new Token("unilateral");
    public static final Token _value9 = new Token("multi-currency");
    public static final Token _value10 = new Token("order");
    public static final Token _value11 = new Token("paymentreview");
    public static final Token _value12 = new Token("other");
    public static final PendingStatusCodeType value1 = new PendingStatusCodeType(_value1);
    public static final PendingStatusCodeType value2 = new PendingStatusCodeType(_value2);
    public static final PendingStatusCodeType value3 = new PendingStatusCodeType(_value3);
    public static final PendingStatusCodeType value4 = new PendingStatusCodeType(_value4);
    public static final PendingStatusCodeType value5 = new PendingStatusCodeType(_value5);
    public static final PendingStatusCodeType value6 = new PendingStatusCodeType(_value6);
    public static final PendingStatusCodeType value7 = new PendingStatusCodeType(_value7);
    public static final PendingStatusCodeType value8 = new PendingStatusCodeType(_value8);
    public static final PendingStatusCodeType value9 = new PendingStatusCodeType(_value9);
    public static final PendingStatusCodeType value10 = new PendingStatusCodeType(_value10);
    public static final PendingStatusCodeType value11 = new PendingStatusCodeType(_value11);
    public static final PendingStatusCodeType value12 = new PendingStatusCodeType(_value12);

    public Token getValue() {
        return _value_;
    }

    public static PendingStatusCodeType fromValue(Token value)
            throws IllegalArgumentException {
        PendingStatusCodeType enumeration = (PendingStatusCodeType) _table_.get(value);
        // Reached for null and for any text not registered above.
        if (enumeration == null) throw new IllegalArgumentException();
        return enumeration;
    }

    public static PendingStatusCodeType fromString(String value)
            throws IllegalArgumentException {
        // The broad catch turns every failure, including one from the Token constructor, into a
        // message-less IllegalArgumentException.
        try {
            return fromValue(new Token(value));
        } catch (Exception e) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Correct only because each value has one instance; hashCode uses the Token text, so equal
     * objects always share a hash.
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

    /**
     * Deserialization would otherwise create a second instance that fails the identity check in
     * equals; an unknown stored value throws IllegalArgumentException here.
     */
    public Object readResolve()
            throws ObjectStreamException {
        return fromValue(_value_);
    }
}
