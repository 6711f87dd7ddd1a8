/*
 * A plain holder for the paying account's details. It is filled field by field through its setters
 * and read back through its getters, with no other logic. Every field starts null, no value is
 * checked when it is set, and each getter returns exactly the object last passed to its setter.
 */
package eBLBaseComponents.apis.ebay;

import java.io.Serializable;

/**
 * The paying account. Name and address are not created here; whoever fills them sets them.
 */
public class PayerInfoType implements Serializable {

    private static final long serialVersionUID = -1566622676683807415L;

    /**
     * Stored as plain text; nothing here checks its format.
     */
    private String payer;
    private String payerID;
    private PayPalUserStatusCodeType payerStatus;
    private PersonNameType payerName;
    private CountryCodeType payerCountry;
    private String payerBusiness;
    /**
     * The address is held by reference, so changes a caller makes to that AddressType after
     * setting it are seen through getAddress; the same holds for payerName.
     */
    private AddressType address;

    public PayerInfoType() {
    }

    /**
     * @return the payer's email address
     */
    public String getPayer() {
        return payer;
    }

    public void setPayer(String payer) {
        this.payer = payer;
    }

    public String getPayerID() {
        return payerID;
    }

    public void setPayerID(String payerID) {
        this.payerID = payerID;
    }

    public PayPalUserStatusCodeType getPayerStatus() {
        return payerStatus;
    }

    public void setPayerStatus(PayPalUserStatusCodeType payerStatus) {
        this.payerStatus = payerStatus;
    }

    public PersonNameType getPayerName() {
        return payerName;
    }

    public void setPayerName(PersonNameType payerName) {
        this.payerName = payerName;
    }

    public CountryCodeType getPayerCountry() {
        return payerCountry;
    }

    public void setPayerCountry(CountryCodeType payerCountry) {
        this.payerCountry = payerCountry;
    }

    public String getPayerBusiness() {
        return payerBusiness;
    }

    public void setPayerBusiness(String payerBusiness) {
        this.payerBusiness = payerBusiness;
    }

    public AddressType getAddress() {
        return address;
    }

    public void setAddress(AddressType address) {
        this.address = address;
    }

}
