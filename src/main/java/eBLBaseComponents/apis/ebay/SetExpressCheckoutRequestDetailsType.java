/*
 * Collects the settings of one express-checkout setup request and turns them into name-value pairs
 * for an HTTP request. Callers fill the fields through the setters and then call getNVPFields.
 * That method reads every field through its getter and emits a pair only for values that are not
 * null. The address contributes its own pairs through its getNVPFields, and the field names come
 * partly from inherited NVPConstants and partly from string literals in this class.
 */
package eBLBaseComponents.apis.ebay;

import CoreComponentTypes.apis.ebay.BasicAmountType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

import org.apache.commons.httpclient.NameValuePair;
import org.zendetec.paypal.ws.NVPConstants;

/**
 * Details of a SetExpressCheckout request: the amount, the return and cancel pages, the look of
 * the payment pages and an optional ship-to address.
 */
public class SetExpressCheckoutRequestDetailsType implements NVPConstants, Serializable {

    private static final long serialVersionUID = 2361499753103900302L;

    /**
     * Passed through unchanged as the TOKEN pair; when it is null, no TOKEN pair is sent.
     */
    private String token;
    /**
     * Yields two separate pairs, AMT from its value and CURRENCYCODE from its currency ID, each
     * only when that part is set.
     */
    private BasicAmountType orderTotal;
    /**
     * Only its value is sent, as MAXAMT; getNVPFields ignores any currency ID it carries.
     */
    private BasicAmountType maxAmount;
    private String returnURL;
    private String cancelURL;
    private String orderDescription;
    private String custom;
    private String invoiceID;
    /**
     * This field and the two after it are free text sent exactly as given; nothing here checks
     * their content.
     */
    private String reqConfirmShipping;
    private String noShipping;
    private String addressOverride;
    private String localeCode;
    private String pageStyle;
    private String cppHeaderImage;
    private String cppHeaderBorderColor;
    private String cppHeaderBackColor;
    private String cppPayflowColor;
    private String buyerEmail;
    /**
     * Sent as the text its toString returns.
     */
    private PaymentActionCodeType paymentAction;
    /**
     * Not flattened here: its own getNVPFields supplies its pairs, which are appended after all
     * the others.
     */
    private AddressType address;

    public SetExpressCheckoutRequestDetailsType() {
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public BasicAmountType getOrderTotal() {
        return orderTotal;
    }

    public void setOrderTotal(BasicAmountType orderTotal) {
        this.orderTotal = orderTotal;
    }

    public BasicAmountType getMaxAmount() {
        return maxAmount;
    }

    public void setMaxAmount(BasicAmountType maxAmount) {
        this.maxAmount = maxAmount;
    }

    public String getReturnURL() {
        return returnURL;
    }

    public void setReturnURL(String returnURL) {
        this.returnURL = returnURL;
    }

    public String getCancelURL() {
        return cancelURL;
    }

    public void setCancelURL(String cancelURL) {
        this.cancelURL = cancelURL;
    }

    public String getOrderDescription() {
        return orderDescription;
    }

    public void setOrderDescription(String orderDescription) {
        this.orderDescription = orderDescription;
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

    public String getReqConfirmShipping() {
        return reqConfirmShipping;
    }

    public void setReqConfirmShipping(String reqConfirmShipping) {
        this.reqConfirmShipping = reqConfirmShipping;
    }

    public String getNoShipping() {
        return noShipping;
    }

    public void setNoShipping(String noShipping) {
        this.noShipping = noShipping;
    }

    public String getAddressOverride() {
        return addressOverride;
    }

    public void setAddressOverride(String addressOverride) {
        this.addressOverride = addressOverride;
    }

    public String getLocaleCode() {
        return localeCode;
    }

    public void setLocaleCode(String localeCode) {
        this.localeCode = localeCode;
    }

    public String getPageStyle() {
        return pageStyle;
    }

    public void setPageStyle(String pageStyle) {
        this.pageStyle = pageStyle;
    }

    public String getCppHeaderImage() {
        return cppHeaderImage;
    }

    public void setCppHeaderImage(String cppHeaderImage) {
        this.cppHeaderImage = cppHeaderImage;
    }

    public String getCppHeaderBorderColor() {
        return cppHeaderBorderColor;
    }

    public void setCppHeaderBorderColor(String cppHeaderBorderColor) {
        this.cppHeaderBorderColor = cppHeaderBorderColor;
    }

    public String getCppHeaderBackColor() {
        return cppHeaderBackColor;
    }

    public void setCppHeaderBackColor(String cppHeaderBackColor) {
        this.cppHeaderBackColor = cppHeaderBackColor;
    }

    public String getCppPayflowColor() {
        return cppPayflowColor;
    }

    public void setCppPayflowColor(String cppPayflowColor) {
        this.cppPayflowColor = cppPayflowColor;
    }

    public String getBuyerEmail() {
        return buyerEmail;
    }

    public void setBuyerEmail(String buyerEmail) {
        this.buyerEmail = buyerEmail;
    }

    public PaymentActionCodeType getPaymentAction() {
        return paymentAction;
    }

    public void setPaymentAction(PaymentActionCodeType paymentAction) {
        this.paymentAction = paymentAction;
    }

    public AddressType getAddress() {
        return address;
    }

    public void setAddress(AddressType address) {
        this.address = address;
    }

    /**
     * TOKEN, AMT and CURRENCYCODE (from the order total), MAXAMT, RETURNURL, CANCELURL, DESC,
     * CUSTOM, INVNUM, REQCONFIRMSHIPPING, NOSHIPPING, ADDROVERRIDE, LOCALECODE, PAGESTYLE, HDRIMG,
     * HDRBORDERCOLOR, HDRBACKCOLOR, PAYFLOWCOLOR, EMAIL, PAYMENTACTION, then the SHIPTO... fields
     * of the address. Null fields are left out.
     *
     * @return NameValuePair[]
     */
    public NameValuePair[] getNVPFields() {
        // Pairs are added in the order of the checks below, so that order is the order in the
        // result; reordering the checks reorders the request.
        ArrayList<NameValuePair> fields = new ArrayList<NameValuePair>();
        // Each check goes through the getter, not the field, so a subclass that overrides a getter
        // changes what is sent. Only null is skipped, so an empty string still yields a pair with
        // an empty value.
        if (getToken() != null) {
            fields.add(new NameValuePair(FIELD_TOKEN, getToken()));
        }
        if (getOrderTotal() != null) {
            // Amount and currency are tested separately. A total whose value is "10.00" with no
            // currency ID yields AMT=10.00 and no CURRENCYCODE, while a total with only a currency
            // yields CURRENCYCODE alone.
            if (getOrderTotal().get_value() != null) {
                fields.add(new NameValuePair(FIELD_AMT, getOrderTotal().get_value()));
            }
            if (getOrderTotal().getCurrencyID() != null) {
                fields.add(new NameValuePair(FIELD_CURRENCYCODE, getOrderTotal().getCurrencyID().toString()));
            }
        }
        // Unlike the order total, a max amount whose value is null adds nothing, and its currency
        // is never sent.
        if (getMaxAmount() != null && getMaxAmount().get_value() != null) {
            // Literal names like this one do not come from NVPConstants, so changing a constant
            // there leaves them as they are.
            fields.add(new NameValuePair("MAXAMT", getMaxAmount().get_value()));
        }
        if (getReturnURL() != null) {
            fields.add(new NameValuePair("RETURNURL", getReturnURL()));
        }
        if (getCancelURL() != null) {
            fields.add(new NameValuePair("CANCELURL", getCancelURL()));
        }
        if (getOrderDescription() != null) {
            fields.add(new NameValuePair(FIELD_DESC, getOrderDescription()));
        }
        if (getCustom() != null) {
            fields.add(new NameValuePair(FIELD_CUSTOM, getCustom()));
        }
        if (getInvoiceID() != null) {
            fields.add(new NameValuePair(FIELD_INVNUM, getInvoiceID()));
        }
        if (getReqConfirmShipping() != null) {
            fields.add(new NameValuePair("REQCONFIRMSHIPPING", getReqConfirmShipping()));
        }
        if (getNoShipping() != null) {
            fields.add(new NameValuePair("NOSHIPPING", getNoShipping()));
        }
        if (getAddressOverride() != null) {
            fields.add(new NameValuePair("ADDROVERRIDE", getAddressOverride()));
        }
        if (getLocaleCode() != null) {
            fields.add(new NameValuePair("LOCALECODE", getLocaleCode()));
        }
        if (getPageStyle() != null) {
            fields.add(new NameValuePair("PAGESTYLE", getPageStyle()));
        }
        if (getCppHeaderImage() != null) {
            fields.add(new NameValuePair("HDRIMG", getCppHeaderImage()));
        }
        if (getCppHeaderBorderColor() != null) {
            fields.add(new NameValuePair("HDRBORDERCOLOR", getCppHeaderBorderColor()));
        }
        if (getCppHeaderBackColor() != null) {
            fields.add(new NameValuePair("HDRBACKCOLOR", getCppHeaderBackColor()));
        }
        if (getCppPayflowColor() != null) {
            fields.add(new NameValuePair("PAYFLOWCOLOR", getCppPayflowColor()));
        }
        if (getBuyerEmail() != null) {
            fields.add(new NameValuePair(FIELD_EMAIL, getBuyerEmail()));
        }
        if (getPaymentAction() != null) {
            // The action's toString text becomes the value sent.
            fields.add(new NameValuePair(FIELD_PAYMENTACTION, getPaymentAction().toString()));
        }
        if (getAddress() != null) {
            // Address pairs are copied in the order its getNVPFields returns them; names they
            // share with earlier pairs are not merged or removed.
            fields.addAll(Arrays.asList(getAddress().getNVPFields()));
        }
        // Builds a new array on every call, and with all fields null the array is empty, not null.
        // For example, only returnURL "r" and an order total of value "5" with no currency give
        // [AMT=5, RETURNURL=r].
        return fields.toArray(new NameValuePair[fields.size()]);
    }

}
