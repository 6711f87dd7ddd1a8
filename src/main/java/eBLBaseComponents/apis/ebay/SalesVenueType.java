/*
 * Holds five shared instances, value1 to value5, each bound to one Token string, and resolves a
 * Token or String back to the matching instance. Every construction adds the instance to a static
 * map. The lookups, identity-based equality and readResolve all rely on that map, so any Token
 * value resolves to exactly one object.
 */
package eBLBaseComponents.apis.ebay;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.HashMap;

import org.apache.axis.types.Token;

public class SalesVenueType implements Serializable {
    private static final long serialVersionUID = -5557275135504249075L;
    private Token _value_;
    /**
     * This is declared ahead of the constants on purpose: they are created in textual order, and
     * each one calls put on this map in its constructor.
     */
    private static HashMap _table_ = new HashMap();


    protected SalesVenueType(Token value) {
        _value_ = value;
        _table_.put(_value_, this);
    }

    ;


    /**
     * The constant names are ordinal, so the mapping to text is only what these lines show. For
     * example, value4 carries "OwnWebsite".
     */
    public static final Token _value1 = new Token("Venue-Unspecified");
    public static final Token _value2 = new Token("eBay");
    public static final Token _value3 = new Token("AnotherMarketPlace");
    public static final Token _value4 = new Token("OwnWebsite");
    public static final Token _value5 = new Token("Other");
    public static final SalesVenueType value1 = new SalesVenueType(_value1);
    public static final SalesVenueType value2 = new SalesVenueType(_value2);
    public static final SalesVenueType value3 = new SalesVenueType(_value3);
    public static final SalesVenueType value4 = new SalesVenueType(_value4);
    public static final SalesVenueType value5 = new SalesVenueType(_value5);

    public Token getValue() {
        return _value_;
    }

    public static SalesVenueType fromValue(Token value)
            throws IllegalArgumentException {
        // fromValue(new Token("eBay")) returns value2. An unregistered Token makes get return
        // null, which is turned into an exception here.
        SalesVenueType enumeration = (SalesVenueType) _table_.get(value);
        if (enumeration == null) throw new IllegalArgumentException();
        return enumeration;
    }

    public static SalesVenueType fromString(String value)
            throws IllegalArgumentException {
        try {
            // Any exception is replaced by a bare IllegalArgumentException, so callers cannot tell
            // a malformed string from an unknown one.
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
     * Substitutes the canonical instance during deserialization, which keeps equals correct for
     * the restored object.
     */
    public Object readResolve()
            throws ObjectStreamException {
        return fromValue(_value_);
    }
}
