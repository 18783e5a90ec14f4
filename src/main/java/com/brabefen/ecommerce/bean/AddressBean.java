/*
 * Holds the four strings of one address form through setters only; this class never reads them
 * back, and each field stays null until its setter is called.
 */
package com.brabefen.ecommerce.bean;

/**
 * One delivery address as typed into an address form.
 */
public class AddressBean {
    String pincode, address, streetAddress, addressType;

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setStreetAddress(String streetAddress) {
        this.streetAddress = streetAddress;
    }

    public void setAddressType(String addressType) {
        this.addressType = addressType;
    }
}
