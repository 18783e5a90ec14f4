/*
 * Holds one order as a plain mutable record: the purchase date, status, total amount, product name
 * and delivery address and mobile are kept as strings, and the order, product and user ids as
 * ints. Every field is filled through its setter and read back through its getter, with no checks
 * or conversion in between.
 */
package com.brabefen.ecommerce.bean;

public class OrderBean {
    /**
     * These fields are package-private and there is no constructor, so a fresh bean returns null
     * for these strings until each setter runs. The total amount is text, so any arithmetic on it
     * needs parsing first.
     */
    String purchased_date,status,total_amount,product_name , delivery_address,delivery_mobile;
    int order_id,product_id,user_id;

    public int getProduct_id() {
        return product_id;
    }

    public int getOrder_id() {
        return order_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getDelivery_address() {
        return delivery_address;
    }

    public String getDelivery_mobile() {
        return delivery_mobile;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public void setDelivery_address(String delivery_address) {
        this.delivery_address = delivery_address;
    }

    public void setDelivery_mobile(String delivery_mobile) {
        this.delivery_mobile = delivery_mobile;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }


    public String getPurchased_date() {
        return purchased_date;
    }

    public String getStatus() {
        return status;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setPurchased_date(String purchased_date) {
        this.purchased_date = purchased_date;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }
}
