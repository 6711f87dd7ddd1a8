/*
 * Holds the three shared instances Unknown, Limited and Unlimited, each wrapping a Token, and
 * resolves a Token or String to the registered instance. Registration happens in the constructor
 * through a static map, which the lookups and readResolve read to keep one object per value.
 */
package eBLBaseComponents.apis.ebay;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.HashMap;

import org.apache.axis.types.Token;

public class UserWithdrawalLimitTypeType implements Serializable {
    private static final long serialVersionUID = -3682985021877291571L;
    private Token _value_;
    /**
     * Static fields initialize top to bottom, so this map exists before the constants below call
     * the constructor and add themselves to it.
     */
    private static HashMap _table_ = new HashMap();


    /**
     * A later instance built with an equal Token, for example by a subclass, would overwrite the
     * earlier mapping and change what fromValue returns.
     */
    protected UserWithdrawalLimitTypeType(Token value) {
        _value_ = value;
        _table_.put(_value_, this);
    }

    ;


    public static final Token _Unknown = new Token("Unknown");
    public static final Token _Limited = new Token("Limited");
    public static final Token _Unlimited = new Token("Unlimited");
    public static final UserWithdrawalLimitTypeType Unknown = new UserWithdrawalLimitTypeType(_Unknown);
    public static final UserWithdrawalLimitTypeType Limited = new UserWithdrawalLimitTypeType(_Limited);
    public static final UserWithdrawalLimitTypeType Unlimited = new UserWithdrawalLimitTypeType(_Unlimited);

    public Token getValue() {
        return _value_;
    }

    public static UserWithdrawalLimitTypeType fromValue(Token value)
            throws IllegalArgumentException {
        // fromValue(new Token("Limited")) returns Limited. A missing key gives null and then an
        // IllegalArgumentException.
        UserWithdrawalLimitTypeType enumeration = (UserWithdrawalLimitTypeType) _table_.get(value);
        if (enumeration == null) throw new IllegalArgumentException();
        return enumeration;
    }

    public static UserWithdrawalLimitTypeType fromString(String value)
            throws IllegalArgumentException {
        try {
            // Any exception raised while wrapping or looking up is reported as a plain
            // IllegalArgumentException, and the original cause is discarded.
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
     * Returns the registered instance for this Token, so restored objects remain identity-equal to
     * the constants.
     */
    public Object readResolve()
            throws ObjectStreamException {
        return fromValue(_value_);
    }
}
