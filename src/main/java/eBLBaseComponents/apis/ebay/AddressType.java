/*
 * Holds one postal address, either read from a reply or sent as the ship-to address of a request.
 * All fields are plain properties with no checks, and any may be null. getNVPFields turns the
 * address into SHIPTO... pairs in a fixed order, skipping each null field on its own. Only part of
 * the fields are ever sent; the others exist to carry what a reply reports.
 */
package eBLBaseComponents.apis.ebay;

import java.io.Serializable;
import java.util.ArrayList;

import org.apache.commons.httpclient.NameValuePair;
import org.zendetec.paypal.ws.NVPConstants;

/**
 * A postal address. Responses fill it from the SHIPTO... fields (GetTransactionDetails also from
 * NAME and ADDRESSOWNER); as a ship-to address of a request it is sent by getNVPFields().
 */
public class AddressType implements NVPConstants, Serializable {

    private static final long serialVersionUID = -5896356702636177435L;

    private String name;
    private String street1;
    private String street2;
    private String cityName;
    private String stateOrProvince;
    /**
     * The country is a CountryCodeType and is the value sent as SHIPTOCOUNTRY.
     */
    private CountryCodeType country;
    /**
     * This is free text kept alongside the code; it does not change what is sent.
     */
    private String countryName;
    private String postalCode;
    /**
     * The phone is sent as SHIPTOPHONENUM when set.
     */
    private String phone;
    private String addressID;
    private AddressOwnerCodeType addressOwner;
    private AddressStatusCodeType addressStatus;

    public AddressType() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStreet1() {
        return street1;
    }

    public void setStreet1(String street1) {
        this.street1 = street1;
    }

    public String getStreet2() {
        return street2;
    }

    public void setStreet2(String street2) {
        this.street2 = street2;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getStateOrProvince() {
        return stateOrProvince;
    }

    public void setStateOrProvince(String stateOrProvince) {
        this.stateOrProvince = stateOrProvince;
    }

    public CountryCodeType getCountry() {
        return country;
    }

    public void setCountry(CountryCodeType country) {
        this.country = country;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddressID() {
        return addressID;
    }

    public void setAddressID(String addressID) {
        this.addressID = addressID;
    }

    public AddressOwnerCodeType getAddressOwner() {
        return addressOwner;
    }

    public void setAddressOwner(AddressOwnerCodeType addressOwner) {
        this.addressOwner = addressOwner;
    }

    public AddressStatusCodeType getAddressStatus() {
        return addressStatus;
    }

    public void setAddressStatus(AddressStatusCodeType addressStatus) {
        this.addressStatus = addressStatus;
    }

    /**
     * The address as a ship-to address: SHIPTONAME, SHIPTOSTREET, SHIPTOSTREET2, SHIPTOCITY,
     * SHIPTOSTATE, SHIPTOZIP, SHIPTOCOUNTRY (the country code) and SHIPTOPHONENUM. Null fields are
     * left out; countryName, addressID, addressOwner and addressStatus are never sent.
     *
     * @return NameValuePair[]
     */
    public NameValuePair[] getNVPFields() {
        // A new list and array are built on each call, so later setter calls don't change an array
        // already returned.
        ArrayList<NameValuePair> fields = new ArrayList<NameValuePair>();
        // Each field is checked on its own. Example: with only street1 and cityName set, the
        // result is two pairs, SHIPTOSTREET then SHIPTOCITY.
        if (getName() != null) {
            fields.add(new NameValuePair(FIELD_SHIPTONAME, getName()));
        }
        if (getStreet1() != null) {
            fields.add(new NameValuePair(FIELD_SHIPTOSTREET, getStreet1()));
        }
        if (getStreet2() != null) {
            fields.add(new NameValuePair(FIELD_SHIPTOSTREET2, getStreet2()));
        }
        if (getCityName() != null) {
            fields.add(new NameValuePair(FIELD_SHIPTOCITY, getCityName()));
        }
        if (getStateOrProvince() != null) {
            fields.add(new NameValuePair(FIELD_SHIPTOSTATE, getStateOrProvince()));
        }
        if (getPostalCode() != null) {
            fields.add(new NameValuePair(FIELD_SHIPTOZIP, getPostalCode()));
        }
        if (getCountry() != null) {
            // The country goes out as its toString(), not as the countryName text.
            fields.add(new NameValuePair(FIELD_SHIPTOCOUNTRY, getCountry().toString()));
        }
        if (getPhone() != null) {
            fields.add(new NameValuePair(FIELD_SHIPTOPHONENUM, getPhone()));
        }
        // When every field is null the result is an empty array, never null.
        return fields.toArray(new NameValuePair[fields.size()]);
    }

}
