/*
 * Pairs an amount's text with a currency code and gives the pair value semantics, so two instances
 * with the same text and currency are interchangeable in equals, hashCode and toString. The value
 * is kept as text and never parsed, so "12.50" and "12.5" are different amounts here. Request
 * types read it back through get_value and getCurrencyID when they build their fields.
 */
package CoreComponentTypes.apis.ebay;

import eBLBaseComponents.apis.ebay.CurrencyCodeType;

import java.io.Serializable;

/**
 * An amount of money: the value as PayPal writes it (for example "12.50") and its currency.
 */
public class BasicAmountType implements Serializable {

    private static final long serialVersionUID = 5342716538254017620L;

    private String _value;

    private CurrencyCodeType currencyID;

    public BasicAmountType() {
    }

    public BasicAmountType(String _value) {
        this._value = _value;
    }

    public String get_value() {
        return _value;
    }

    public void set_value(String _value) {
        this._value = _value;
    }

    public CurrencyCodeType getCurrencyID() {
        return currencyID;
    }

    public void setCurrencyID(CurrencyCodeType currencyID) {
        this.currencyID = currencyID;
    }

    /**
     * Equal when both the value text and the currency are equal.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof BasicAmountType)) return false;
        BasicAmountType other = (BasicAmountType) obj;
        // Each part matches when both sides are null or both hold equal objects, so a null value
        // never equals a non-null one.
        return ((_value == null && other.get_value() == null) || (_value != null && _value.equals(other.get_value())))
            && ((currencyID == null && other.getCurrencyID() == null) || (currencyID != null && currencyID.equals(other.getCurrencyID())));
    }

    public int hashCode() {
        // Starts at 1 and adds the hash of each non-null part, so equal amounts hash alike. With
        // both parts null the result is 1.
        int _hashCode = 1;
        if (_value != null) {
            _hashCode += _value.hashCode();
        }
        if (currencyID != null) {
            _hashCode += currencyID.hashCode();
        }
        return _hashCode;
    }

    /**
     * The value followed by the currency, for example "12.50 USD".
     */
    public String toString() {
        return currencyID == null ? String.valueOf(_value) : _value + " " + currencyID;
    }

}
