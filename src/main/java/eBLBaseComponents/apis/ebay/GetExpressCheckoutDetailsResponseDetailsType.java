/*
 * Carries the token, payer, custom value, invoice ID and contact phone from an express checkout
 * details response. Only payerInfo is created up front; the string fields stay null until they are
 * set.
 */
package eBLBaseComponents.apis.ebay;

import java.io.Serializable;

/**
 * Details of a GetExpressCheckoutDetails response.
 */
public class GetExpressCheckoutDetailsResponseDetailsType implements Serializable {

    private static final long serialVersionUID = 3889521338961411446L;

    private String token;
    private PayerInfoType payerInfo;
    private String custom;
    private String invoiceID;
    /**
     * Stored separately from any phone number in the payer's address.
     */
    private String contactPhone;

    /**
     * Creates the payer with an empty name and address, which the response parser fills
     * through the getters.
     */
    public GetExpressCheckoutDetailsResponseDetailsType() {
        payerInfo = new PayerInfoType();
        payerInfo.setPayerName(new PersonNameType());
        payerInfo.setAddress(new AddressType());
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public PayerInfoType getPayerInfo() {
        return payerInfo;
    }

    public void setPayerInfo(PayerInfoType payerInfo) {
        // Replacing the payer discards the name and address objects the constructor attached. A
        // replacement should carry its own if later code fills them through the getters.
        this.payerInfo = payerInfo;
    }

    public String getCustom() {
        return custom;
    }

    public void setCustom(String custom) {
        this.custom = custom;
    }

    public String getInvoiceID() {
        return invoiceID;
    }

    public void setInvoiceID(String invoiceID) {
        this.invoiceID = invoiceID;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

}
