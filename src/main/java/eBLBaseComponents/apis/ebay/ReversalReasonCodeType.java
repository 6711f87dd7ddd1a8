/*
 * A closed set of reversal-reason values, each one shared instance wrapping a Token and registered
 * in a static map when constructed. Lookups by Token or by text go through that map, equality is
 * identity, and readResolve maps a deserialized object back to the registered instance. The
 * numbered constant names carry no meaning of their own.
 */
package eBLBaseComponents.apis.ebay;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.HashMap;

import org.apache.axis.types.Token;

/**
 * Why a payment was reversed (REASONCODE). Each value is one shared instance registered by its Token.
 */
public class ReversalReasonCodeType implements Serializable {
    private static final long serialVersionUID = -1146077295382899385L;
    private Token _value_;
    /**
     * Has to be declared before the constants, since their constructors put into it during static
     * initialization, which runs in textual order.
     */
    private static HashMap _table_ = new HashMap();


    protected ReversalReasonCodeType(Token value) {
        _value_ = value;
        _table_.put(_value_, this);
    }

    ;


    /**
     * The numbered names hide the meaning, which is only in the text: value2 prints as
     * "chargeback".
     */
    public static final Token _value1 = new Token("none");
    public static final Token _value2 = new Token("chargeback");
    public static final Token _value3 = new Token("guarantee");
    public static final Token _value4 = new Token("buyer-complaint");
    public static final Token _value5 = new Token("refund");
    public static final Token _value6 = new Token("other");
    public static final ReversalReasonCodeType value1 = new ReversalReasonCodeType(_value1);
    public static final ReversalReasonCodeType value2 = new ReversalReasonCodeType(_value2);
    public static final ReversalReasonCodeType value3 = new ReversalReasonCodeType(_value3);
    public static final ReversalReasonCodeType value4 = new ReversalReasonCodeType(_value4);
    public static final ReversalReasonCodeType value5 = new ReversalReasonCodeType(_value5);
    public static final ReversalReasonCodeType value6 = new ReversalReasonCodeType(_value6);

    public Token getValue() {
        return _value_;
    }

    public static ReversalReasonCodeType fromValue(Token value)
            throws IllegalArgumentException {
        ReversalReasonCodeType enumeration = (ReversalReasonCodeType) _table_.get(value);
        // Null or unregistered Tokens land here.
        if (enumeration == null) throw new IllegalArgumentException();
        return enumeration;
    }

    public static ReversalReasonCodeType fromString(String value)
            throws IllegalArgumentException {
        // Every exception, from building the Token or from the lookup, becomes a bare
        // IllegalArgumentException.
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

    /**
     * Swaps in the registered instance so the identity equals keeps working after deserialization;
     * an unregistered value throws IllegalArgumentException.
     */
    public Object readResolve()
            throws ObjectStreamException {
        return fromValue(_value_);
    }
}
