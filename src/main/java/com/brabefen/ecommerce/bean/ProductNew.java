/*
 * Carries one catalogue product: its ids, name, description, price, discount and category name,
 * plus images in two forms, a raw string and an org.json JSONArray. Getters and setters pass
 * values through unchanged. The two image fields are set independently, so nothing keeps them in
 * step.
 */
package com.brabefen.ecommerce.bean;

import org.json.JSONArray;

public class ProductNew {
    int category_id;
    int product_id;
    int sub_category_id;
    int vendor_id;
    /**
     * Price and discount are strings, the same form the cart and favourite helpers take and store
     * as TEXT, so values move into those tables without conversion.
     */
    String category_name,discount,images,pdescription,pname,price;
    /**
     * Held by reference: the setter stores the caller's array itself, so later changes to that
     * array show through getImage.
     */
    JSONArray image;


    public int getCategory_id() {
        return category_id;
    }

    public int getProduct_id() {
        return product_id;
    }

    public int getSub_category_id() {
        return sub_category_id;
    }

    public int getVendor_id() {
        return vendor_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getDiscount() {
        return discount;
    }

    public String getImages() {
        return images;
    }

    public String getPdescription() {
        return pdescription;
    }

    public String getPname() {
        return pname;
    }

    public String getPrice() {
        return price;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public void setPdescription(String pdescription) {
        this.pdescription = pdescription;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public void setSub_category_id(int sub_category_id) {
        this.sub_category_id = sub_category_id;
    }

    public void setVendor_id(int vendor_id) {
        this.vendor_id = vendor_id;
    }

    public JSONArray getImage() {
        return image;
    }

    public void setImage(JSONArray image) {
        this.image = image;
    }
}
