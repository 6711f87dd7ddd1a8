/*
 * Maps the ADDRESSOWNER texts to three shared instances. Each constant registers itself by its
 * Token in a static table as it is created, and lookups by Token or string go through that table.
 * Equality is identity, which holds after deserialization because readResolve returns the
 * registered instance.
 */
package eBLBaseComponents.apis.ebay;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.HashMap;

import org.apache.axis.types.Token;

/**
 * Owner of an address (ADDRESSOWNER). Each value is one shared instance registered by its Token.
 */
public class AddressOwnerCodeType implements Serializable {
    private static final long serialVersionUID = -3720958657989204912L;
    private Token _value_;
    /**
     * The table is declared before the constants so it already exists when their constructors run.
     */
    private static HashMap _table_ = new HashMap();


    protected AddressOwnerCodeType(Token value) {
        _value_ = value;
        _table_.put(_value_, this);
    }

    ;


    public static final Token _PayPal = new Token("PayPal");
    public static final Token _eBay = new Token("eBay");
    public static final Token _CustomCode = new Token("CustomCode");
    /**
     * Only these three Tokens are registered, so other texts fail lookup.
     */
    public static final AddressOwnerCodeType PayPal = new AddressOwnerCodeType(_PayPal);
    public static final AddressOwnerCodeType eBay = new AddressOwnerCodeType(_eBay);
    public static final AddressOwnerCodeType CustomCode = new AddressOwnerCodeType(_CustomCode);

    public Token getValue() {
        return _value_;
    }

    public static AddressOwnerCodeType fromValue(Token value)
            throws IllegalArgumentException {
        // A Token with no registered instance throws IllegalArgumentException instead of returning
        // null.
        AddressOwnerCodeType enumeration = (AddressOwnerCodeType) _table_.get(value);
        if (enumeration == null) throw new IllegalArgumentException();
        return enumeration;
    }

    public static AddressOwnerCodeType fromString(String value)
            throws IllegalArgumentException {
        // Any failure here, whether building the Token or looking it up, surfaces as an
        // IllegalArgumentException without a message.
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
        // This keeps one instance per value across serialization, which identity equals depends
        // on.
        return fromValue(_value_);
    }
}
