/*
 * Defines the shared instances None, Auth, Reauth, Order and Payment, each carrying its Token
 * text, plus lookups from a Token or String back to them. The constructor registers each instance
 * in a static map. fromValue, fromString and readResolve all read that map, so callers always end
 * up with the same five objects that equals compares by identity.
 */
package eBLBaseComponents.apis.ebay;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.HashMap;

import org.apache.axis.types.Token;

public class TransactionEntityType implements Serializable {
    private static final long serialVersionUID = 8046404532631802785L;
    private Token _value_;
    /**
     * The map must exist before the first constant is built, because the constructor writes to it.
     * Its declaration above the constants guarantees this.
     */
    private static HashMap _table_ = new HashMap();


    protected TransactionEntityType(Token value) {
        _value_ = value;
        _table_.put(_value_, this);
    }

    ;


    public static final Token _None = new Token("None");
    public static final Token _Auth = new Token("Auth");
    public static final Token _Reauth = new Token("Reauth");
    public static final Token _Order = new Token("Order");
    public static final Token _Payment = new Token("Payment");
    public static final TransactionEntityType None = new TransactionEntityType(_None);
    public static final TransactionEntityType Auth = new TransactionEntityType(_Auth);
    public static final TransactionEntityType Reauth = new TransactionEntityType(_Reauth);
    public static final TransactionEntityType Order = new TransactionEntityType(_Order);
    public static final TransactionEntityType Payment = new TransactionEntityType(_Payment);

    public Token getValue() {
        return _value_;
    }

    public static TransactionEntityType fromValue(Token value)
            throws IllegalArgumentException {
        // The match depends on equality with the stored Tokens. fromValue(new Token("Reauth"))
        // yields Reauth, and text outside the five keys ends in an exception.
        TransactionEntityType enumeration = (TransactionEntityType) _table_.get(value);
        if (enumeration == null) throw new IllegalArgumentException();
        return enumeration;
    }

    public static TransactionEntityType fromString(String value)
            throws IllegalArgumentException {
        try {
            // Builds a Token from the raw string and reuses fromValue. Any failure along the way
            // becomes an IllegalArgumentException without a message or cause.
            return fromValue(new Token(value));
        } catch (Exception e) {
            throw new IllegalArgumentException();
        }
    }

    public boolean equals(Object obj) {
        return (obj == this);
    }

    public int hashCode() {
        // Derives the hash from the Token text. Since equal objects are the same object, they
        // always share a hash.
        return toString().hashCode();
    }

    public String toString() {
        return _value_.toString();
    }

    /**
     * Without this step, a deserialized copy would differ by identity from Order, Payment and the
     * rest, and equals would reject it.
     */
    public Object readResolve()
            throws ObjectStreamException {
        return fromValue(_value_);
    }
}
