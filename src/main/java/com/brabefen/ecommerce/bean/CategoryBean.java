package com.brabefen.ecommerce.bean;

/**
 * One shop category: its id and name.
 */
public class CategoryBean {
    /**
     * Plain holder; id stays 0 until setId is called.
     */
    int id;
    String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
