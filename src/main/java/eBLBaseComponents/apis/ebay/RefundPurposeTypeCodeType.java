/*
 * Provides the three shared instances Other, Full and Partial, each tied to its Token, and turns a
 * Token or a String back into the same instance. Instances are compared by identity, and
 * deserialization is routed through the lookup table so copies collapse to the registered object.
 */
package eBLBaseComponents.apis.ebay;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.HashMap;

import org.apache.axis.types.Token;

public class RefundPurposeTypeCodeType implements Serializable {
    private static final long serialVersionUID = -7928673187527360512L;
    private Token _value_;
    /**
     * Static initialization fills this map in declaration order, so it is created before the three
     * constructors below add to it.
     */
    private static HashMap _table_ = new HashMap();


    protected RefundPurposeTypeCodeType(Token value) {
        _value_ = value;
        _table_.put(_value_, this);
    }

    ;


    public static final Token _Other = new Token("Other");
    public static final Token _Full = new Token("Full");
    public static final Token _Partial = new Token("Partial");
    public static final RefundPurposeTypeCodeType Other = new RefundPurposeTypeCodeType(_Other);
    public static final RefundPurposeTypeCodeType Full = new RefundPurposeTypeCodeType(_Full);
    public static final RefundPurposeTypeCodeType Partial = new RefundPurposeTypeCodeType(_Partial);

    public Token getValue() {
        return _value_;
    }

    public static RefundPurposeTypeCodeType fromValue(Token value)
            throws IllegalArgumentException {
        // The search depends on the argument being equal to a stored Token. fromValue(new
        // Token("Full")) returns Full, while fromValue(new Token("Half")) throws.
        RefundPurposeTypeCodeType enumeration = (RefundPurposeTypeCodeType) _table_.get(value);
        if (enumeration == null) throw new IllegalArgumentException();
        return enumeration;
    }

    public static RefundPurposeTypeCodeType fromString(String value)
            throws IllegalArgumentException {
        // Wrapping the input in a Token first lets both a failed Token construction and an unknown
        // value surface as the same IllegalArgumentException.
        try {
            return fromValue(new Token(value));
        } catch (Exception e) {
            throw new IllegalArgumentException();
        }
    }

    public boolean equals(Object obj) {
        // Only the same object counts as equal. Code must get instances from the constants or from
        // the lookups, not from new copies.
        return (obj == this);
    }

    public int hashCode() {
        return toString().hashCode();
    }

    public String toString() {
        return _value_.toString();
    }

    /**
     * Returns the registered instance for the stored Token, so a deserialized value still passes
     * the identity check in equals.
     */
    public Object readResolve()
            throws ObjectStreamException {
        return fromValue(_value_);
    }
}
