/*
 * A fixed set of nineteen transaction classes, from All to ECheck, each created once while the
 * class initializes and put in a static map under its Token. fromValue looks up an instance by
 * Token, fromString wraps a string in a Token first, and readResolve swaps a deserialized copy for
 * the registered instance. Because of this, equals can compare by identity, and hashCode can use
 * the Token's text and stay consistent with it, since equal objects are the same object.
 */
package eBLBaseComponents.apis.ebay;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.HashMap;

import org.apache.axis.types.Token;

/**
 * Classes of transactions a search can ask for (TRANSACTIONCLASS). Each value is one shared instance registered by its Token.
 */
public class PaymentTransactionClassCodeType implements Serializable {
    private static final long serialVersionUID = -533446135244924212L;
    private Token _value_;
    /**
     * Static fields initialize in textual order, so this map must come before the constants below;
     * otherwise their constructors would call put on null.
     */
    private static HashMap _table_ = new HashMap();


    /**
     * Protected, so only this class and its subclasses create values; each new instance replaces
     * any earlier one registered under an equal Token.
     */
    protected PaymentTransactionClassCodeType(Token value) {
        _value_ = value;
        _table_.put(_value_, this);
    }

    ;


    /**
     * The Tokens come before the instances because each instance reads its Token while
     * initializing; a Token declared later would still be null at that point.
     */
    public static final Token _All = new Token("All");
    public static final Token _Sent = new Token("Sent");
    public static final Token _Received = new Token("Received");
    public static final Token _MassPay = new Token("MassPay");
    public static final Token _MoneyRequest = new Token("MoneyRequest");
    public static final Token _FundsAdded = new Token("FundsAdded");
    public static final Token _FundsWithdrawn = new Token("FundsWithdrawn");
    public static final Token _Referral = new Token("Referral");
    public static final Token _Fee = new Token("Fee");
    public static final Token _Subscription = new Token("Subscription");
    public static final Token _Dividend = new Token("Dividend");
    public static final Token _Billpay = new Token("Billpay");
    public static final Token _Refund = new Token("Refund");
    public static final Token _CurrencyConversions = new Token("CurrencyConversions");
    public static final Token _BalanceTransfer = new Token("BalanceTransfer");
    public static final Token _Reversal = new Token("Reversal");
    public static final Token _Shipping = new Token("Shipping");
    public static final Token _BalanceAffecting = new Token("BalanceAffecting");
    public static final Token _ECheck = new Token("ECheck");
    public static final PaymentTransactionClassCodeType All = new PaymentTransactionClassCodeType(_All);
    public static final PaymentTransactionClassCodeType Sent = new PaymentTransactionClassCodeType(_Sent);
    public static final PaymentTransactionClassCodeType Received = new PaymentTransactionClassCodeType(_Received);
    public static final PaymentTransactionClassCodeType MassPay = new PaymentTransactionClassCodeType(_MassPay);
    public static final PaymentTransactionClassCodeType MoneyRequest = new PaymentTransactionClassCodeType(_MoneyRequest);
    public static final PaymentTransactionClassCodeType FundsAdded = new PaymentTransactionClassCodeType(_FundsAdded);
    public static final PaymentTransactionClassCodeType FundsWithdrawn = new PaymentTransactionClassCodeType(_FundsWithdrawn);
    public static final PaymentTransactionClassCodeType Referral = new PaymentTransactionClassCodeType(_Referral);
    public static final PaymentTransactionClassCodeType Fee = new PaymentTransactionClassCodeType(_Fee);
    public static final PaymentTransactionClassCodeType Subscription = new PaymentTransactionClassCodeType(_Subscription);
    public static final PaymentTransactionClassCodeType Dividend = new PaymentTransactionClassCodeType(_Dividend);
    public static final PaymentTransactionClassCodeType Billpay = new PaymentTransactionClassCodeType(_Billpay);
    public static final PaymentTransactionClassCodeType Refund = new PaymentTransactionClassCodeType(_Refund);
    public static final PaymentTransactionClassCodeType CurrencyConversions = new PaymentTransactionClassCodeType(_CurrencyConversions);
    public static final PaymentTransactionClassCodeType BalanceTransfer = new PaymentTransactionClassCodeType(_BalanceTransfer);
    public static final PaymentTransactionClassCodeType Reversal = new PaymentTransactionClassCodeType(_Reversal);
    public static final PaymentTransactionClassCodeType Shipping = new PaymentTransactionClassCodeType(_Shipping);
    public static final PaymentTransactionClassCodeType BalanceAffecting = new PaymentTransactionClassCodeType(_BalanceAffecting);
    public static final PaymentTransactionClassCodeType ECheck = new PaymentTransactionClassCodeType(_ECheck);

    public Token getValue() {
        return _value_;
    }

    public static PaymentTransactionClassCodeType fromValue(Token value)
            throws IllegalArgumentException {
        // Returns the registered instance or throws IllegalArgumentException with no message; it
        // never returns null.
        PaymentTransactionClassCodeType enumeration = (PaymentTransactionClassCodeType) _table_.get(value);
        if (enumeration == null) throw new IllegalArgumentException();
        return enumeration;
    }

    public static PaymentTransactionClassCodeType fromString(String value)
            throws IllegalArgumentException {
        // Any exception from building the Token or from the lookup becomes a bare
        // IllegalArgumentException. Example: fromString("MassPay") returns MassPay, while
        // fromString("Payment"), which is not registered, throws.
        try {
            return fromValue(new Token(value));
        } catch (Exception e) {
            throw new IllegalArgumentException();
        }
    }

    public boolean equals(Object obj) {
        return (obj == this);
    }

    /**
     * Uses the Token's text, for example the hash of "Refund" for Refund, so the value stays the
     * same between runs of the JVM, unlike an identity hash.
     */
    public int hashCode() {
        return toString().hashCode();
    }

    public String toString() {
        return _value_.toString();
    }

    /**
     * Called by Java serialization after an object is read. It returns the registered instance for
     * the same Token, so deserialized values still pass the identity test in equals. A Token not
     * in the map makes it throw IllegalArgumentException.
     */
    public Object readResolve()
            throws ObjectStreamException {
        return fromValue(_value_);
    }
}
