/*
 * A closed set of transaction status values built as a type-safe enumeration. Each public constant
 * wraps a Token and registers itself, as it is created, in a static map from Token to instance.
 * fromValue and fromString look instances up in that map. Equality is identity, and readResolve
 * swaps a deserialized object for the registered one, so each status has a single instance.
 */
package eBLBaseComponents.apis.ebay;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.HashMap;

import org.apache.axis.types.Token;

/**
 * Status of a transaction a search can ask for (STATUS). Each value is one shared instance registered by its Token.
 */
public class PaymentTransactionStatusCodeType implements Serializable {
    private static final long serialVersionUID = 3120064639642359190L;
    private Token _value_;
    /**
     * Must stay above the constants: static fields initialize in textual order and the constructor
     * writes into this map, so declaring it later would leave it null when the first constant is
     * built.
     */
    private static HashMap _table_ = new HashMap();


    protected PaymentTransactionStatusCodeType(Token value) {
        _value_ = value;
        // Every instance registers, including one made by a subclass through this protected
        // constructor; a second instance with an equal Token replaces the first as the map entry.
        _table_.put(_value_, this);
    }

    ;


    public static final Token _Pending = new Token("Pending");
    public static final Token _Processing = new Token("Processing");
    public static final Token _Success = new Token("Success");
    public static final Token _Denied = new Token("Denied");
    public static final Token _Reversed = new Token("Reversed");
    public static final PaymentTransactionStatusCodeType Pending = new PaymentTransactionStatusCodeType(_Pending);
    public static final PaymentTransactionStatusCodeType Processing = new PaymentTransactionStatusCodeType(_Processing);
    public static final PaymentTransactionStatusCodeType Success = new PaymentTransactionStatusCodeType(_Success);
    public static final PaymentTransactionStatusCodeType Denied = new PaymentTransactionStatusCodeType(_Denied);
    public static final PaymentTransactionStatusCodeType Reversed = new PaymentTransactionStatusCodeType(_Reversed);

    public Token getValue() {
        return _value_;
    }

    public static PaymentTransactionStatusCodeType fromValue(Token value)
            throws IllegalArgumentException {
        PaymentTransactionStatusCodeType enumeration = (PaymentTransactionStatusCodeType) _table_.get(value);
        // A null Token or an unregistered one finds no entry and fails here.
        if (enumeration == null) throw new IllegalArgumentException();
        return enumeration;
    }

    public static PaymentTransactionStatusCodeType fromString(String value)
            throws IllegalArgumentException {
        // Any failure, whether building the Token or finding no match, comes out as an
        // IllegalArgumentException with no message.
        try {
            return fromValue(new Token(value));
        } catch (Exception e) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Identity is enough because each value has one instance, and hashCode from the Token text
     * stays consistent with it.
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
     * Returns the registered instance in place of the copy that deserialization built, so the
     * identity-based equals still holds; an unknown value makes fromValue throw
     * IllegalArgumentException.
     */
    public Object readResolve()
            throws ObjectStreamException {
        return fromValue(_value_);
    }
}
