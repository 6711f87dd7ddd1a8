/*
 * Maps the ADDRESSSTATUS texts None, Confirmed and Unconfirmed to shared instances. Constructing
 * each constant puts it into a static table keyed by its Token, and fromValue and fromString read
 * from that table. Since there is only ever one registered object per value, equals tests
 * identity, and readResolve restores that object after deserialization.
 */
package eBLBaseComponents.apis.ebay;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.HashMap;

import org.apache.axis.types.Token;

/**
 * Status of an address (ADDRESSSTATUS). Each value is one shared instance registered by its Token.
 */
public class AddressStatusCodeType implements Serializable {
    private static final long serialVersionUID = -2875293200062377941L;
    private Token _value_;
    /**
     * This must precede the constants in the source; otherwise the constructors would find a null
     * table during class initialization.
     */
    private static HashMap _table_ = new HashMap();


    protected AddressStatusCodeType(Token value) {
        _value_ = value;
        _table_.put(_value_, this);
    }

    ;


    public static final Token _None = new Token("None");
    public static final Token _Confirmed = new Token("Confirmed");
    public static final Token _Unconfirmed = new Token("Unconfirmed");
    /**
     * None is itself a registered status, so it is distinct from a null addressStatus.
     */
    public static final AddressStatusCodeType None = new AddressStatusCodeType(_None);
    public static final AddressStatusCodeType Confirmed = new AddressStatusCodeType(_Confirmed);
    public static final AddressStatusCodeType Unconfirmed = new AddressStatusCodeType(_Unconfirmed);

    public Token getValue() {
        return _value_;
    }

    public static AddressStatusCodeType fromValue(Token value)
            throws IllegalArgumentException {
        AddressStatusCodeType enumeration = (AddressStatusCodeType) _table_.get(value);
        // An unregistered Token throws IllegalArgumentException; lookup never returns null.
        if (enumeration == null) throw new IllegalArgumentException();
        return enumeration;
    }

    public static AddressStatusCodeType fromString(String value)
            throws IllegalArgumentException {
        // All exceptions are turned into a bare IllegalArgumentException.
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
        // The hash comes from the text, which is consistent with identity equality.
        return toString().hashCode();
    }

    public String toString() {
        return _value_.toString();
    }

    public Object readResolve()
            throws ObjectStreamException {
        // This replaces the deserialized copy with the registered instance.
        return fromValue(_value_);
    }
}
