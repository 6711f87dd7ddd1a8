/*
 * Builds one shared instance for each two-letter code that the running JDK's
 * Locale.getISOCountries reports, and registers each in a static map keyed by Token. fromValue and
 * fromString resolve codes from that map, and readResolve swaps deserialized copies for the
 * registered instance. There are no named constants, so callers always go through fromString or
 * fromValue, and the set of accepted codes depends on the JDK in use.
 */
package eBLBaseComponents.apis.ebay;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Locale;

import org.apache.axis.types.Token;

/**
 * ISO 3166 two-letter country codes (COUNTRYCODE, SHIPTOCOUNTRY). Each value is one shared instance registered by its Token; the
 * list is the one the JDK knows (java.util.Locale).
 */
public class CountryCodeType implements Serializable {
    private static final long serialVersionUID = -1377052894376251226L;
    private Token _value_;
    private static HashMap _table_ = new HashMap();


    protected CountryCodeType(Token value) {
        _value_ = value;
        _table_.put(_value_, this);
    }

    ;



    static {
        String[] countries = Locale.getISOCountries();
        for (int i = 0; i < countries.length; i++) {
            Token code = new Token(countries[i]);
            // Skips codes that are already registered, so a repeated code never replaces its first
            // instance.
            if (!_table_.containsKey(code)) {
                new CountryCodeType(code);
            }
        }
    }

    public Token getValue() {
        return _value_;
    }

    public static CountryCodeType fromValue(Token value)
            throws IllegalArgumentException {
        CountryCodeType enumeration = (CountryCodeType) _table_.get(value);
        if (enumeration == null) throw new IllegalArgumentException();
        return enumeration;
    }

    public static CountryCodeType fromString(String value)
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
        // If the deserializing JDK does not list the code, fromValue throws
        // IllegalArgumentException here.
        return fromValue(_value_);
    }
}
