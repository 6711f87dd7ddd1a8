/*
 * Holds one outgoing line item and has no logic of its own; PaymentDetailsType.getNVPFields reads
 * these fields to build the indexed request fields and skips any that are null.
 */
package eBLBaseComponents.apis.ebay;

import CoreComponentTypes.apis.ebay.BasicAmountType;

import java.io.Serializable;
import java.math.BigInteger;

/**
 * One line item of an outgoing payment, sent as L_NAMEn, L_NUMBERn, L_QTYn, L_TAXAMTn and L_AMTn
 * by PaymentDetailsType.
 */
public class PaymentDetailsItemType implements Serializable {

    private static final long serialVersionUID = -6921692654056874783L;

    private String name;
    private String number;
    /**
     * Sent through toString, so a quantity of 3 becomes the text "3".
     */
    private BigInteger quantity;
    /**
     * For tax and amount only the amount's value is sent; any currency set on them is not written
     * out.
     */
    private BasicAmountType tax;
    private BasicAmountType amount;

    public PaymentDetailsItemType() {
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

    public BigInteger getQuantity() {
        return quantity;
    }

    public void setQuantity(BigInteger quantity) {
        this.quantity = quantity;
    }

    public BasicAmountType getTax() {
        return tax;
    }

    public void setTax(BasicAmountType tax) {
        this.tax = tax;
    }

    public BasicAmountType getAmount() {
        return amount;
    }

    public void setAmount(BasicAmountType amount) {
        this.amount = amount;
    }

}
