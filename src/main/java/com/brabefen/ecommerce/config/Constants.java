/*
 * Holds app-wide mutable state as public statics that any class can read and write directly: a
 * count, a total price and two product lists. It also holds fixed sample names and prices, an
 * image base path and the pieces of a transaction URL.
 */
package com.brabefen.ecommerce.config;

import com.brabefen.ecommerce.bean.ProductNew;
import com.brabefen.ecommerce.bean.Proudct;

import java.util.ArrayList;
import java.util.List;

public class Constants {
    public static int count,TOTAL_PRICE;
    public static List<Proudct> proudctList = new ArrayList<>();
    public static List<ProductNew> proudctListNew = new ArrayList<>();
    /**
     * Parallel to price: data[i] pairs with price[i], so both arrays must keep the same length and
     * order, e.g. index 3 pairs the trimmer with 450.
     */
    public static String[] data = { "Nike Sports Bag", "iPhone x(128gb)", "Play Station 4Pro", "Philips wireless Trimmer", "Vivo Smart TV (54 inches)" };
    public static int price[] = {2000,20999,32500,450,75999};

    public static String imagePath =  "http://shop-media.example/ecommerce/uploads/products/";

    public static final String TRANS_URL = "https://secure.ccavenue.com/transaction/initTrans";
    public static final String PARAMETER_SEP = "&";
    public static final String PARAMETER_EQUALS = "=";
}
