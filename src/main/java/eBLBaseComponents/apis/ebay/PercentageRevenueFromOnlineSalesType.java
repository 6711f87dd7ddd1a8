/*
 * Defines a fixed set of five shared instances, each wrapping one Token string, and maps a Token
 * or a plain String back to the matching instance. Each constructor call stores the new instance
 * in a static map keyed by its Token, so fromValue and fromString return the very objects held in
 * value1 to value5. Equality is object identity. That holds after Java deserialization because
 * readResolve replaces the incoming copy with the registered instance of the same Token.
 */
package eBLBaseComponents.apis.ebay;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.HashMap;

import org.apache.axis.types.Token;

public class PercentageRevenueFromOnlineSalesType implements Serializable {
    private static final long serialVersionUID = -7627140687531068190L;
    private Token _value_;
    /**
     * This must stay declared above the constants. Static initializers run in textual order, so
     * declaring it later would leave it null when the constructors call put during class
     * initialization.
     */
    private static HashMap _table_ = new HashMap();


    /**
     * Every instance built here, including one built by a subclass, becomes the lookup result for
     * its Token. A second instance with an equal Token would replace the first in the map.
     */
    protected PercentageRevenueFromOnlineSalesType(Token value) {
        _value_ = value;
        _table_.put(_value_, this);
    }

    ;


    public static final Token _value1 = new Token("PercentageRevenueFromOnlineSales-Not-Applicable");
    public static final Token _value2 = new Token("PercentageRevenueFromOnlineSales-Range1");
    public static final Token _value3 = new Token("PercentageRevenueFromOnlineSales-Range2");
    public static final Token _value4 = new Token("PercentageRevenueFromOnlineSales-Range3");
    public static final Token _value5 = new Token("PercentageRevenueFromOnlineSales-Range4");
    public static final PercentageRevenueFromOnlineSalesType value1 = new PercentageRevenueFromOnlineSalesType(_value1);
    public static final PercentageRevenueFromOnlineSalesType value2 = new PercentageRevenueFromOnlineSalesType(_value2);
    public static final PercentageRevenueFromOnlineSalesType value3 = new PercentageRevenueFromOnlineSalesType(_value3);
    public static final PercentageRevenueFromOnlineSalesType value4 = new PercentageRevenueFromOnlineSalesType(_value4);
    public static final PercentageRevenueFromOnlineSalesType value5 = new PercentageRevenueFromOnlineSalesType(_value5);

    public Token getValue() {
        return _value_;
    }

    public static PercentageRevenueFromOnlineSalesType fromValue(Token value)
            throws IllegalArgumentException {
        // A Token that matches no constant gets null from the map and is reported as an
        // IllegalArgumentException with no message.
        PercentageRevenueFromOnlineSalesType enumeration = (PercentageRevenueFromOnlineSalesType) _table_.get(value);
        if (enumeration == null) throw new IllegalArgumentException();
        return enumeration;
    }

    public static PercentageRevenueFromOnlineSalesType fromString(String value)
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

    /**
     * Without this step, a deserialized object would be a new instance, and equals would report it
     * unequal to the constant it represents.
     */
    public Object readResolve()
            throws ObjectStreamException {
        return fromValue(_value_);
    }
}
