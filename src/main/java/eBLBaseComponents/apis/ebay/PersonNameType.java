/*
 * Holds a person's name as five separate text parts with no logic. Getters return what the setters
 * stored and unset parts stay null. Nothing here joins the parts into a full name or checks that
 * any part is present.
 */
package eBLBaseComponents.apis.ebay;

import java.io.Serializable;

/**
 * A person's name in its parts (SALUTATION, FIRSTNAME, MIDDLENAME, LASTNAME, SUFFIX).
 */
public class PersonNameType implements Serializable {

    private static final long serialVersionUID = 6733131366023003391L;

    private String salutation;
    private String firstName;
    /**
     * Like every other part, this is optional; null and an empty string stay distinct because
     * nothing normalizes them.
     */
    private String middleName;
    private String lastName;
    private String suffix;

    public PersonNameType() {
    }

    public String getSalutation() {
        return salutation;
    }

    public void setSalutation(String salutation) {
        this.salutation = salutation;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

}
