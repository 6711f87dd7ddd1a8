/*
 * Maps the ACK texts of a reply to a fixed set of shared instances. Each constant's constructor
 * registers it in a static table keyed by its Token, and fromValue and fromString look values up
 * there. Because every code is a single instance, equals compares identity, and readResolve swaps
 * a deserialized copy for the registered instance so that identity keeps holding.
 */
package eBLBaseComponents.apis.ebay;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.HashMap;

import org.apache.axis.types.Token;

/**
 * Acknowledgement codes of a response (ACK). Each value is one shared instance registered by its Token.
 */
public class AckCodeType implements Serializable {
    private static final long serialVersionUID = 2671521945691753783L;
    private Token _value_;
    /**
     * Static initializers run in textual order, so the table must be declared above the constants
     * for their constructors to have a map to register in.
     */
    private static HashMap _table_ = new HashMap();


    protected AckCodeType(Token value) {
        _value_ = value;
        // Registering a second instance with the same Token would replace the earlier entry in the
        // table.
        _table_.put(_value_, this);
    }

    ;


    public static final Token _Success = new Token("Success");
    public static final Token _Failure = new Token("Failure");
    public static final Token _Warning = new Token("Warning");
    public static final Token _SuccessWithWarning = new Token("SuccessWithWarning");
    public static final Token _FailureWithWarning = new Token("FailureWithWarning");
    public static final Token _PartialSuccess = new Token("PartialSuccess");
    public static final Token _CustomCode = new Token("CustomCode");
    /**
     * Creating these constants is what fills the table. Any text not registered here fails lookup.
     */
    public static final AckCodeType Success = new AckCodeType(_Success);
    public static final AckCodeType Failure = new AckCodeType(_Failure);
    public static final AckCodeType Warning = new AckCodeType(_Warning);
    public static final AckCodeType SuccessWithWarning = new AckCodeType(_SuccessWithWarning);
    public static final AckCodeType FailureWithWarning = new AckCodeType(_FailureWithWarning);
    public static final AckCodeType PartialSuccess = new AckCodeType(_PartialSuccess);
    public static final AckCodeType CustomCode = new AckCodeType(_CustomCode);

    public Token getValue() {
        return _value_;
    }

    public static AckCodeType fromValue(Token value)
            throws IllegalArgumentException {
        AckCodeType enumeration = (AckCodeType) _table_.get(value);
        if (enumeration == null) throw new IllegalArgumentException();
        return enumeration;
    }

    public static AckCodeType fromString(String value)
            throws IllegalArgumentException {
        // Any exception, whether from building the Token or from a failed lookup, becomes an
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
        // Hashing the text agrees with identity equals, since equal objects are the same object.
        return toString().hashCode();
    }

    public String toString() {
        return _value_.toString();
    }

    public Object readResolve()
            throws ObjectStreamException {
        // This returns the registered instance with the same Token, so a deserialized value
        // compares equal to the constant.
        return fromValue(_value_);
    }
}
