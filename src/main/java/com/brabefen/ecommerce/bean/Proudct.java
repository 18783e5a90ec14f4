/*
 * Simple product record with a name and integer product, price and actual price values, read and
 * written through plain getters and setters; Constants keeps a shared list of these.
 */
package com.brabefen.ecommerce.bean;

public class Proudct {
    String name;

    public String getName() {
        return name;
    }

    public int getProduct() {
        return product;
    }

    public int getPrice() {
        return price;
    }

    int product,price,actualprice,id;

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setProduct(int product) {
        this.product = product;
    }

    public int getActualprice() {
        return actualprice;
    }

    public void setActualprice(int actualprice) {
        this.actualprice = actualprice;
    }

    public void Product(){

    }
}
