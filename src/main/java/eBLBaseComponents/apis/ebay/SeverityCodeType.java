/*
 * A closed set of error-severity values, each a single shared instance that wraps a Token and
 * registers itself in a static map when created. fromValue and fromString resolve text through
 * that map, equals is identity, and readResolve keeps deserialized objects mapped onto the
 * registered instances.
 */
package eBLBaseComponents.apis.ebay;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.HashMap;

import org.apache.axis.types.Token;

/**
 * Severity of an error (L_SEVERITYCODEn). Each value is one shared instance registered by its Token.
 */
public class SeverityCodeType implements Serializable {
    private static final long serialVersionUID = -2814409114471009789L;
    private Token _value_;
    /**
     * The constructors below put into this map while the class initializes, so it must be declared
     * above them to exist at that moment.
     */
    private static HashMap _table_ = new HashMap();


    protected SeverityCodeType(Token value) {
        _value_ = value;
        _table_.put(_value_, this);
    }

    ;


    public static final Token _Error = new Token("Error");
    public static final Token _Warning = new Token("Warning");
    public static final Token _PartialFailure = new Token("PartialFailure");
    public static final Token _CustomCode = new Token("CustomCode");
    public static final SeverityCodeType Error = new SeverityCodeType(_Error);
    public static final SeverityCodeType Warning = new SeverityCodeType(_Warning);
    public static final SeverityCodeType PartialFailure = new SeverityCodeType(_PartialFailure);
    public static final SeverityCodeType CustomCode = new SeverityCodeType(_CustomCode);

    public Token getValue() {
        return _value_;
    }

    public static SeverityCodeType fromValue(Token value)
            throws IllegalArgumentException {
        SeverityCodeType enumeration = (SeverityCodeType) _table_.get(value);
        // A null or unregistered Token has no entry and throws here.
        if (enumeration == null) throw new IllegalArgumentException();
        return enumeration;
    }

    public static SeverityCodeType fromString(String value)
            throws IllegalArgumentException {
        // Failures from the Token constructor and from the lookup both surface as an
        // IllegalArgumentException without a message.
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

    /**
     * Returning the registered instance keeps the identity-based equals valid for deserialized
     * values; unknown text throws IllegalArgumentException.
     */
    public Object readResolve()
            throws ObjectStreamException {
        return fromValue(_value_);
    }
}
