package com.brabefen.ecommerce.payment;

public class ServiceUtility {

    /**
     * Returns the value, or an empty string in place of null.
     */
    public static Object chkNull(Object pData) {
        // Non-null values come back unchanged, as the same object.
        return (pData == null) ? "" : pData;
    }
}
