/*
 * Holds three shared instances keyed by the Tokens EmailAddress, UserID and PhoneNumber. The
 * constructor registers each one in a static map, which fromValue and fromString search to turn
 * text back into the same object.
 */
package eBLBaseComponents.apis.ebay;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.HashMap;

import org.apache.axis.types.Token;

public class ReceiverInfoCodeType implements Serializable {
    private static final long serialVersionUID = 2117530254356265233L;
    private Token _value_;
    /**
     * The map is filled only while the class initializes, and it is declared before the constants
     * so it already exists when their constructors run.
     */
    private static HashMap _table_ = new HashMap();


    protected ReceiverInfoCodeType(Token value) {
        _value_ = value;
        _table_.put(_value_, this);
    }

    ;


    public static final Token _EmailAddress = new Token("EmailAddress");
    public static final Token _UserID = new Token("UserID");
    public static final Token _PhoneNumber = new Token("PhoneNumber");
    public static final ReceiverInfoCodeType EmailAddress = new ReceiverInfoCodeType(_EmailAddress);
    public static final ReceiverInfoCodeType UserID = new ReceiverInfoCodeType(_UserID);
    public static final ReceiverInfoCodeType PhoneNumber = new ReceiverInfoCodeType(_PhoneNumber);

    public Token getValue() {
        return _value_;
    }

    public static ReceiverInfoCodeType fromValue(Token value)
            throws IllegalArgumentException {
        // For example, fromValue(new Token("UserID")) finds the UserID instance. A Token equal to
        // none of the three keys gives null and then an exception.
        ReceiverInfoCodeType enumeration = (ReceiverInfoCodeType) _table_.get(value);
        if (enumeration == null) throw new IllegalArgumentException();
        return enumeration;
    }

    public static ReceiverInfoCodeType fromString(String value)
            throws IllegalArgumentException {
        try {
            // Any exception, whether from building the Token or from the lookup, is rethrown as a
            // bare IllegalArgumentException, and its cause is dropped.
            return fromValue(new Token(value));
        } catch (Exception e) {
            throw new IllegalArgumentException();
        }
    }

    public boolean equals(Object obj) {
        return (obj == this);
    }

    /**
     * The hash comes from the Token text. Identity-equal objects share that text, so this stays
     * consistent with equals.
     */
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
