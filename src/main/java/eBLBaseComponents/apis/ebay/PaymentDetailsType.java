/*
 * Collects the payment part of a request and flattens it into name/value pairs for an HTTP
 * request. The setters store totals, texts, a ship-to address and an array of line items.
 * getNVPFields then reads them in a fixed order, uses addAmount for every money field, delegates
 * the address to its own getNVPFields, and returns a fresh array on each call. The object keeps no
 * other state, so fields can be changed and the method called again to get a new list.
 */
package eBLBaseComponents.apis.ebay;

import CoreComponentTypes.apis.ebay.BasicAmountType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

import org.apache.commons.httpclient.NameValuePair;
import org.zendetec.paypal.ws.NVPConstants;

/**
 * The payment of a DoDirectPayment or DoExpressCheckoutPayment call: totals, description,
 * references, ship-to address and line items.
 */
public class PaymentDetailsType implements NVPConstants, Serializable {

    private static final long serialVersionUID = 7633148677348144946L;

    private BasicAmountType orderTotal;
    private BasicAmountType itemTotal;
    private BasicAmountType shippingTotal;
    private BasicAmountType handlingTotal;
    private BasicAmountType taxTotal;
    private String orderDescription;
    private String custom;
    private String invoiceID;
    private String buttonSource;
    private String notifyURL;
    private AddressType shipToAddress;
    /**
     * The caller's array is stored as is, not copied, so later changes to its elements show up in
     * the next getNVPFields call.
     */
    private PaymentDetailsItemType[] paymentDetailsItem;

    public PaymentDetailsType() {
    }

    public BasicAmountType getOrderTotal() {
        return orderTotal;
    }

    public void setOrderTotal(BasicAmountType orderTotal) {
        this.orderTotal = orderTotal;
    }

    public BasicAmountType getItemTotal() {
        return itemTotal;
    }

    public void setItemTotal(BasicAmountType itemTotal) {
        this.itemTotal = itemTotal;
    }

    public BasicAmountType getShippingTotal() {
        return shippingTotal;
    }

    public void setShippingTotal(BasicAmountType shippingTotal) {
        this.shippingTotal = shippingTotal;
    }

    public BasicAmountType getHandlingTotal() {
        return handlingTotal;
    }

    public void setHandlingTotal(BasicAmountType handlingTotal) {
        this.handlingTotal = handlingTotal;
    }

    public BasicAmountType getTaxTotal() {
        return taxTotal;
    }

    public void setTaxTotal(BasicAmountType taxTotal) {
        this.taxTotal = taxTotal;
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

    public String getButtonSource() {
        return buttonSource;
    }

    public void setButtonSource(String buttonSource) {
        this.buttonSource = buttonSource;
    }

    public String getNotifyURL() {
        return notifyURL;
    }

    public void setNotifyURL(String notifyURL) {
        this.notifyURL = notifyURL;
    }

    public AddressType getShipToAddress() {
        return shipToAddress;
    }

    public void setShipToAddress(AddressType shipToAddress) {
        this.shipToAddress = shipToAddress;
    }

    public PaymentDetailsItemType[] getPaymentDetailsItem() {
        return paymentDetailsItem;
    }

    public void setPaymentDetailsItem(PaymentDetailsItemType[] paymentDetailsItem) {
        this.paymentDetailsItem = paymentDetailsItem;
    }

    /**
     * The payment fields: AMT and CURRENCYCODE (from the order total), ITEMAMT, SHIPPINGAMT,
     * HANDLINGAMT, TAXAMT, DESC, CUSTOM, INVNUM, BUTTONSOURCE, NOTIFYURL, the SHIPTO... fields of
     * the ship-to address, then L_NAMEn, L_NUMBERn, L_QTYn, L_TAXAMTn and L_AMTn for each line
     * item n, counted from 0. Null fields are left out; the other totals send only their value.
     *
     * @return NameValuePair[]
     */
    public NameValuePair[] getNVPFields() {
        // The list is filled in the order the fields should appear; it only grows, and each check
        // below adds at most one pair.
        ArrayList<NameValuePair> fields = new ArrayList<NameValuePair>();
        addAmount(fields, FIELD_AMT, getOrderTotal());
        // The currency code comes from the order total alone. It is added whenever it is set, even
        // if the total has no value and AMT was left out above.
        if (getOrderTotal() != null && getOrderTotal().getCurrencyID() != null) {
            fields.add(new NameValuePair(FIELD_CURRENCYCODE, getOrderTotal().getCurrencyID().toString()));
        }
        addAmount(fields, FIELD_ITEMAMT, getItemTotal());
        addAmount(fields, FIELD_SHIPPINGAMT, getShippingTotal());
        addAmount(fields, FIELD_HANDLINGAMT, getHandlingTotal());
        addAmount(fields, FIELD_TAXAMOUNT, getTaxTotal());
        if (getOrderDescription() != null) {
            fields.add(new NameValuePair(FIELD_DESC, getOrderDescription()));
        }
        if (getCustom() != null) {
            fields.add(new NameValuePair(FIELD_CUSTOM, getCustom()));
        }
        if (getInvoiceID() != null) {
            fields.add(new NameValuePair(FIELD_INVNUM, getInvoiceID()));
        }
        if (getButtonSource() != null) {
            fields.add(new NameValuePair(FIELD_BUTTONSOURCE, getButtonSource()));
        }
        if (getNotifyURL() != null) {
            fields.add(new NameValuePair(FIELD_NOTIFYURL, getNotifyURL()));
        }
        if (getShipToAddress() != null) {
            // The address contributes whatever pairs its own getNVPFields returns, in that order,
            // between NOTIFYURL and the line items.
            fields.addAll(Arrays.asList(getShipToAddress().getNVPFields()));
        }
        if (getPaymentDetailsItem() != null) {
            // The index i is the array position, not a count of written items, so a null element
            // leaves a gap: items {a, null, b} give L_NAME0 and L_NAME2 but no L_NAME1.
            for (int i = 0; i < getPaymentDetailsItem().length; i++) {
                PaymentDetailsItemType item = getPaymentDetailsItem()[i];
                if (item == null) {
                    continue;
                }
                if (item.getName() != null) {
                    // The field name is the constant followed by the decimal index; for example,
                    // the item at position 2 is sent under FIELD_L_NAME + "2".
                    fields.add(new NameValuePair(FIELD_L_NAME + i, item.getName()));
                }
                if (item.getNumber() != null) {
                    fields.add(new NameValuePair(FIELD_L_NUMBER + i, item.getNumber()));
                }
                if (item.getQuantity() != null) {
                    fields.add(new NameValuePair(FIELD_L_QTY + i, item.getQuantity().toString()));
                }
                addAmount(fields, FIELD_L_TAXAMT + i, item.getTax());
                addAmount(fields, FIELD_L_AMT + i, item.getAmount());
            }
        }
        // The array is sized to the list, so toArray fills the given array instead of allocating
        // another.
        return fields.toArray(new NameValuePair[fields.size()]);
    }

    /**
     * Adds the amount's value under the given name, unless the amount or its value is null.
     */
    private static void addAmount(ArrayList<NameValuePair> _fields, String _name, BasicAmountType _amount) {
        // Both checks are needed: an amount object with a null value is skipped just like a
        // missing one, so no pair ever carries a null value. For example, an item whose tax object
        // is set but whose tax value is null sends no L_TAXAMTn.
        if (_amount != null && _amount.get_value() != null) {
            _fields.add(new NameValuePair(_name, _amount.get_value()));
        }
    }

}
