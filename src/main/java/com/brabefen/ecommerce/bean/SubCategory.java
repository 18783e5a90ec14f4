/*
 * Holds a sub category's id, name and parent category id. The parent id has a setter but no
 * getter, so only code in the same package can read it.
 */
package com.brabefen.ecommerce.bean;

/**
 * One sub category and the category it belongs to.
 */
public class SubCategory {
    int subcategory_id, category_id;
    String name;

    public int getSubcategory_id() {
        return subcategory_id;
    }

    public void setSubcategory_id(int subcategory_id) {
        this.subcategory_id = subcategory_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
