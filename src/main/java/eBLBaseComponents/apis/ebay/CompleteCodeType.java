/*
 * Keeps the two capture-completion codes as shared instances that are compared by identity. Each
 * constructor call registers its instance in a static map keyed by Token, and fromValue and
 * fromString look instances up in that map. readResolve swaps a deserialized copy for the
 * registered instance, so identity equality still holds after serialization.
 */
package eBLBaseComponents.apis.ebay;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.HashMap;

import org.apache.axis.types.Token;

/**
 * Whether a capture completes the authorization (COMPLETETYPE). Each value is one shared instance registered by its Token.
 */
public class CompleteCodeType implements Serializable {
    private static final long serialVersionUID = -651203574895259915L;
    private Token _value_;
    /**
     * This must be declared before the constants below, because static initializers run in text
     * order and the constructor writes into this map. If it were moved lower, the map would still
     * be null when NotComplete is built.
     */
    private static HashMap _table_ = new HashMap();


    protected CompleteCodeType(Token value) {
        _value_ = value;
        _table_.put(_value_, this);
    }

    ;


    public static final Token _NotComplete = new Token("NotComplete");
    public static final Token _Complete = new Token("Complete");
    public static final CompleteCodeType NotComplete = new CompleteCodeType(_NotComplete);
    public static final CompleteCodeType Complete = new CompleteCodeType(_Complete);

    public Token getValue() {
        return _value_;
    }

    public static CompleteCodeType fromValue(Token value)
            throws IllegalArgumentException {
        CompleteCodeType enumeration = (CompleteCodeType) _table_.get(value);
        if (enumeration == null) throw new IllegalArgumentException();
        return enumeration;
    }

    public static CompleteCodeType fromString(String value)
            throws IllegalArgumentException {
        try {
            return fromValue(new Token(value));
        } catch (Exception e) {
            throw new IllegalArgumentException();
        }
    }

    public boolean equals(Object obj) {
        // Comparing by identity works because fromValue and readResolve always hand out the
        // registered instance.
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
