/*
 * Defines the two agreement statuses, Active and Canceled, as shared instances registered in a
 * static map by their Token. fromValue and fromString resolve text to those instances and throw
 * IllegalArgumentException for anything else. readResolve maps a deserialized copy back to the
 * registered instance.
 */
package eBLBaseComponents.apis.ebay;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.HashMap;

import org.apache.axis.types.Token;

/**
 * Status of a billing agreement (MPSTATUS). Each value is one shared instance registered by its Token.
 */
public class MerchantPullStatusCodeType implements Serializable {
    private static final long serialVersionUID = 3102228744887297882L;
    private Token _value_;
    /**
     * Declared before the constants because the constructor fills it during static initialization,
     * which runs in text order.
     */
    private static HashMap _table_ = new HashMap();


    protected MerchantPullStatusCodeType(Token value) {
        _value_ = value;
        _table_.put(_value_, this);
    }

    ;


    public static final Token _Active = new Token("Active");
    public static final Token _Canceled = new Token("Canceled");
    public static final MerchantPullStatusCodeType Active = new MerchantPullStatusCodeType(_Active);
    public static final MerchantPullStatusCodeType Canceled = new MerchantPullStatusCodeType(_Canceled);

    public Token getValue() {
        return _value_;
    }

    public static MerchantPullStatusCodeType fromValue(Token value)
            throws IllegalArgumentException {
        MerchantPullStatusCodeType enumeration = (MerchantPullStatusCodeType) _table_.get(value);
        if (enumeration == null) throw new IllegalArgumentException();
        return enumeration;
    }

    public static MerchantPullStatusCodeType fromString(String value)
            throws IllegalArgumentException {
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
        // Hashes the token text, so equal text gives equal hashes. This stays consistent with
        // identity equals because each text has one instance.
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
