/*
 * Registers one shared instance for each currency code known to the running JDK's Currency class,
 * and also exposes USD as a named constant. Instances live in a static map keyed by Token, which
 * fromValue and fromString use. readResolve swaps deserialized copies for the registered instance.
 */
package eBLBaseComponents.apis.ebay;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Currency;

import org.apache.axis.types.Token;

/**
 * ISO 4217 currency codes (CURRENCYCODE, currencyID). Each value is one shared instance registered by its Token; the
 * list is the one the JDK knows (java.util.Currency).
 */
public class CurrencyCodeType implements Serializable {
    private static final long serialVersionUID = 3962214719082365601L;
    private Token _value_;
    private static HashMap _table_ = new HashMap();


    protected CurrencyCodeType(Token value) {
        _value_ = value;
        _table_.put(_value_, this);
    }

    ;


    public static final Token _USD = new Token("USD");
    /**
     * USD is built before the static block runs, so the loop below finds it already registered and
     * keeps this instance. As a result, CurrencyCodeType.USD and fromString of USD return the same
     * object.
     */
    public static final CurrencyCodeType USD = new CurrencyCodeType(_USD);

    static {
        // The accepted codes depend on the JDK in use; fromString throws for a code it does not
        // list.
        for (Currency currency : Currency.getAvailableCurrencies()) {
            Token code = new Token(currency.getCurrencyCode());
            if (!_table_.containsKey(code)) {
                new CurrencyCodeType(code);
            }
        }
    }

    public Token getValue() {
        return _value_;
    }

    public static CurrencyCodeType fromValue(Token value)
            throws IllegalArgumentException {
        CurrencyCodeType enumeration = (CurrencyCodeType) _table_.get(value);
        if (enumeration == null) throw new IllegalArgumentException();
        return enumeration;
    }

    public static CurrencyCodeType fromString(String value)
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
