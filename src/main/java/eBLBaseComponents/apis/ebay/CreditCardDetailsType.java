/*
 * Holds one card and its owner and flattens them into NVP name/value pairs for a direct card
 * payment request. Setters only store values, and nothing is validated. getNVPFields reads every
 * field back through its getter, skips nulls and unset expiry parts, and walks the owner's
 * PayerInfoType, PersonNameType and AddressType to add contact and address pairs. Callers embed
 * the returned array in a larger request, so the order of the pairs follows the order of the
 * checks here.
 */
package eBLBaseComponents.apis.ebay;

import java.io.Serializable;
import java.util.ArrayList;

import org.apache.commons.httpclient.NameValuePair;
import org.zendetec.paypal.ws.NVPConstants;

/**
 * The card of a DoDirectPayment call and its owner. The owner's address is the billing address.
 */
public class CreditCardDetailsType implements NVPConstants, Serializable {

    private static final long serialVersionUID = 8940216132865098094L;

    private CreditCardTypeType creditCardType;
    private String creditCardNumber;
    /**
     * Zero means unset for both expMonth and expYear, and neither setter checks the range.
     */
    private int expMonth;
    private int expYear;
    private PayerInfoType cardOwner;
    private String CVV2;

    public CreditCardDetailsType() {
    }

    public CreditCardTypeType getCreditCardType() {
        return creditCardType;
    }

    public void setCreditCardType(CreditCardTypeType creditCardType) {
        this.creditCardType = creditCardType;
    }

    public String getCreditCardNumber() {
        return creditCardNumber;
    }

    public void setCreditCardNumber(String creditCardNumber) {
        this.creditCardNumber = creditCardNumber;
    }

    /**
     * @return the expiry month, 1 to 12; 0 when not set
     */
    public int getExpMonth() {
        return expMonth;
    }

    public void setExpMonth(int expMonth) {
        this.expMonth = expMonth;
    }

    public int getExpYear() {
        return expYear;
    }

    public void setExpYear(int expYear) {
        this.expYear = expYear;
    }

    public PayerInfoType getCardOwner() {
        return cardOwner;
    }

    public void setCardOwner(PayerInfoType cardOwner) {
        this.cardOwner = cardOwner;
    }

    public String getCVV2() {
        return CVV2;
    }

    public void setCVV2(String CVV2) {
        this.CVV2 = CVV2;
    }

    /**
     * The card fields: CREDITCARDTYPE, ACCT, EXPDATE (MMYYYY, sent only when month and year are
     * both set), CVV2, then from the owner EMAIL, FIRSTNAME, LASTNAME and the billing address as
     * STREET, STREET2, CITY, STATE, ZIP, COUNTRYCODE and PHONENUM. Null fields are left out.
     *
     * @return NameValuePair[]
     */
    public NameValuePair[] getNVPFields() {
        ArrayList<NameValuePair> fields = new ArrayList<NameValuePair>();
        if (getCreditCardType() != null) {
            // The brand is sent as its toString result, which is its token text, for example Visa.
            fields.add(new NameValuePair(FIELD_CREDITCARDTYPE, getCreditCardType().toString()));
        }
        if (getCreditCardNumber() != null) {
            fields.add(new NameValuePair(FIELD_ACCT, getCreditCardNumber()));
        }
        // Both parts must be positive. A zero month or a zero year drops EXPDATE entirely rather
        // than sending half a date, and a month above 12 is not rejected.
        if (getExpMonth() > 0 && getExpYear() > 0) {
            // month zero-padded to two digits, followed by the year as given
            String month = (getExpMonth() < 10 ? "0" : "") + getExpMonth();
            // For example, month 7 with year 30 gives 0730, and month 12 with year 30 gives 1230.
            // The year is appended as its decimal text without padding, so its width is whatever
            // the caller set.
            fields.add(new NameValuePair(FIELD_EXPDATE, month + getExpYear()));
        }
        if (getCVV2() != null) {
            fields.add(new NameValuePair(FIELD_CVV2, getCVV2()));
        }
        PayerInfoType owner = getCardOwner();
        // Without an owner, only the card pairs are sent. Each nested object is checked for null
        // before its fields are read.
        if (owner != null) {
            if (owner.getPayer() != null) {
                fields.add(new NameValuePair(FIELD_EMAIL, owner.getPayer()));
            }
            PersonNameType name = owner.getPayerName();
            if (name != null) {
                if (name.getFirstName() != null) {
                    fields.add(new NameValuePair(FIELD_FIRSTNAME, name.getFirstName()));
                }
                if (name.getLastName() != null) {
                    fields.add(new NameValuePair(FIELD_LASTNAME, name.getLastName()));
                }
            }
            AddressType address = owner.getAddress();
            if (address != null) {
                if (address.getStreet1() != null) {
                    // The address field names are literal strings here, while the other names come
                    // from NVPConstants.
                    fields.add(new NameValuePair("STREET", address.getStreet1()));
                }
                if (address.getStreet2() != null) {
                    fields.add(new NameValuePair("STREET2", address.getStreet2()));
                }
                if (address.getCityName() != null) {
                    fields.add(new NameValuePair("CITY", address.getCityName()));
                }
                if (address.getStateOrProvince() != null) {
                    fields.add(new NameValuePair("STATE", address.getStateOrProvince()));
                }
                if (address.getPostalCode() != null) {
                    fields.add(new NameValuePair("ZIP", address.getPostalCode()));
                }
                if (address.getCountry() != null) {
                    fields.add(new NameValuePair(FIELD_COUNTRYCODE, address.getCountry().toString()));
                }
                if (address.getPhone() != null) {
                    fields.add(new NameValuePair(FIELD_PHONENUM, address.getPhone()));
                }
            }
        }
        // Returns an empty array, never null, when nothing is set.
        return fields.toArray(new NameValuePair[fields.size()]);
    }

}
