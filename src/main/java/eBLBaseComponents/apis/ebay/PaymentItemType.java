/*
 * A plain holder for one line item of a completed payment; it has no logic, every field starts
 * null, and each getter returns what was last set.
 */
package eBLBaseComponents.apis.ebay;

import CoreComponentTypes.apis.ebay.BasicAmountType;

import java.io.Serializable;

/**
 * One line item of a completed payment (L_DESCn, L_NUMBERn, L_QTYn, L_AMTn, L_OPTIONSn).
 */
public class PaymentItemType implements Serializable {

    private static final long serialVersionUID = 4590918294016240934L;

    private String name;
    private String number;
    /**
     * Held as text, unlike the BigInteger quantity of PaymentDetailsItemType, so nothing here
     * checks that it is a number.
     */
    private String quantity;
    private BasicAmountType amount;
    /**
     * The options are one string; nothing here splits them into separate options.
     */
    private String options;

    public PaymentItemType() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public BasicAmountType getAmount() {
        return amount;
    }

    public void setAmount(BasicAmountType amount) {
        this.amount = amount;
    }

    public String getOptions() {
        return options;
    }

    public void setOptions(String options) {
        this.options = options;
    }

}
