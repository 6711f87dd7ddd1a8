/*
 * Defines six card brands as shared instances, each built from a public Token constant and
 * registered in a static map by its constructor. fromValue resolves a Token to its instance, and
 * fromString wraps a string in a Token first. readResolve returns the registered instance after
 * deserialization, so identity equality holds.
 */
package eBLBaseComponents.apis.ebay;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.HashMap;

import org.apache.axis.types.Token;

/**
 * Credit card brands (CREDITCARDTYPE). Each value is one shared instance registered by its Token.
 */
public class CreditCardTypeType implements Serializable {
    private static final long serialVersionUID = -3026239342489546536L;
    private Token _value_;
    /**
     * Declared ahead of the constants because the constructor writes into it during static
     * initialization, which runs in text order.
     */
    private static HashMap _table_ = new HashMap();


    protected CreditCardTypeType(Token value) {
        _value_ = value;
        _table_.put(_value_, this);
    }

    ;


    /**
     * Each Token must be assigned before the instance built from it; otherwise that instance would
     * be registered under null.
     */
    public static final Token _Visa = new Token("Visa");
    public static final Token _MasterCard = new Token("MasterCard");
    public static final Token _Discover = new Token("Discover");
    public static final Token _Amex = new Token("Amex");
    public static final Token _Switch = new Token("Switch");
    public static final Token _Solo = new Token("Solo");
    public static final CreditCardTypeType Visa = new CreditCardTypeType(_Visa);
    public static final CreditCardTypeType MasterCard = new CreditCardTypeType(_MasterCard);
    public static final CreditCardTypeType Discover = new CreditCardTypeType(_Discover);
    public static final CreditCardTypeType Amex = new CreditCardTypeType(_Amex);
    public static final CreditCardTypeType Switch = new CreditCardTypeType(_Switch);
    public static final CreditCardTypeType Solo = new CreditCardTypeType(_Solo);

    public Token getValue() {
        return _value_;
    }

    public static CreditCardTypeType fromValue(Token value)
            throws IllegalArgumentException {
        CreditCardTypeType enumeration = (CreditCardTypeType) _table_.get(value);
        if (enumeration == null) throw new IllegalArgumentException();
        return enumeration;
    }

    public static CreditCardTypeType fromString(String value)
            throws IllegalArgumentException {
        try {
            return fromValue(new Token(value));
        } catch (Exception e) {
            // Any exception from building the Token or from the lookup becomes an
            // IllegalArgumentException with no message, and the cause is dropped.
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
        return fromValue(_value_);
    }
}
