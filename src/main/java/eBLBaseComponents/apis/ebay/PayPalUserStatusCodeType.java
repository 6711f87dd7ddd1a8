/*
 * Defines the two account statuses, verified and unverified, as shared instances registered in a
 * static map by their Token. fromValue and fromString look text up in that map, and readResolve
 * maps deserialized copies back to the registered instance.
 */
package eBLBaseComponents.apis.ebay;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.HashMap;

import org.apache.axis.types.Token;

/**
 * Status of a PayPal account (PAYERSTATUS). Each value is one shared instance registered by its Token.
 */
public class PayPalUserStatusCodeType implements Serializable {
    private static final long serialVersionUID = -172237242060633201L;
    private Token _value_;
    private static HashMap _table_ = new HashMap();


    protected PayPalUserStatusCodeType(Token value) {
        _value_ = value;
        _table_.put(_value_, this);
    }

    ;


    /**
     * The token text is lower case, unlike the other code types here, and fromString must be given
     * this text.
     */
    public static final Token _verified = new Token("verified");
    public static final Token _unverified = new Token("unverified");
    public static final PayPalUserStatusCodeType verified = new PayPalUserStatusCodeType(_verified);
    public static final PayPalUserStatusCodeType unverified = new PayPalUserStatusCodeType(_unverified);

    public Token getValue() {
        return _value_;
    }

    public static PayPalUserStatusCodeType fromValue(Token value)
            throws IllegalArgumentException {
        PayPalUserStatusCodeType enumeration = (PayPalUserStatusCodeType) _table_.get(value);
        if (enumeration == null) throw new IllegalArgumentException();
        return enumeration;
    }

    public static PayPalUserStatusCodeType fromString(String value)
            throws IllegalArgumentException {
        try {
            // Any failure, including an unknown status, becomes an IllegalArgumentException
            // without a message.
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
        // Returning the registered instance keeps == comparisons against verified and unverified
        // working after deserialization.
        return fromValue(_value_);
    }
}
