/*
 * Defines the cart table and the row object that carries one cart entry. The column-name constants
 * are shared by CREATE_TABLE and by every put and read in AddToCartDatabaseHelper. Renaming one
 * therefore keeps the schema and the helper in agreement only for newly created databases. The
 * full constructor is used when reading a single row, and the empty one plus setters when reading
 * every row.
 */
package com.brabefen.ecommerce.database;

public class AddToCartNote {
    /**
     * Table name used in the create, drop, query, update and delete statements of the helper.
     */
    public static final String TABLE_NAME = "addtocart2";
    /**
     * product_id is declared UNIQUE in CREATE_TABLE, so one product can hold at most one cart row.
     */
    public static final String PRODUCT_ID = "product_id";
    public static final String CATEGORY_ID = "category_id";
    public static final String SUB_CATOGORY_ID = "sub_category_id";
    public static final String VENDOR_ID = "vendor_id";
    public static final String PNAME = "pname";
    public static final String IMAGES = "images";
    public static final String PRICE = "price";
    public static final String DISCOUNT = "discount";
    public static final String PDESCRIPTION = "pdescription";
    public static final String CATEGORY_NAME = "category_name";


    /**
     * id is declared INTEGER PRIMARY KEY, so it aliases SQLite's rowid and gets a value
     * automatically when an insert leaves it out, as insertNote does.
     */
    public static final String COLUMN_ID = "id";

    /**
     * Package-private fields mirror the columns one to one; price and discount are TEXT in the
     * table and String here.
     */
    int id,product_id,category_id,sub_category_id,vendor_id;
    String pname,images,price,discount,pdescription,category_name;

    // Create table SQL query
    public static final String CREATE_TABLE =
            "CREATE TABLE " + TABLE_NAME
                    + "(" + COLUMN_ID + " INTEGER PRIMARY KEY,"
                    + PRODUCT_ID + " INTEGER UNIQUE,"
                    + CATEGORY_ID + " INTEGER,"
                    + SUB_CATOGORY_ID + " INTEGER,"
                    + VENDOR_ID + " INTEGER,"
                    + PNAME + " TEXT,"
                    + IMAGES + " TEXT,"
                    + PRICE + " TEXT,"
                    + DISCOUNT + " TEXT,"
                    + PDESCRIPTION + " TEXT,"
                    + CATEGORY_NAME + " TEXT"
                    + ")";

    /**
     * Parameter order must match the order in which AddToCartDatabaseHelper.getNote passes the
     * cursor values.
     */
    public AddToCartNote(int id, int product_id, int category_id, int sub_category_id, int vendor_id, String pname, String images, String price, String discount, String pdescription, String category_name) {
        this.id = id;
        this.product_id = product_id;
        this.category_id = category_id;
        this.sub_category_id = sub_category_id;
        this.vendor_id = vendor_id;
        this.pname = pname;
        this.images = images;
        this.price = price;
        this.discount = discount;
        this.pdescription = pdescription;
        this.category_name = category_name;
    }

    /**
     * Starts with zero ids and null strings; getAllNotes fills it through the setters.
     */
    public AddToCartNote() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPrice() {
        return price;
    }

    public String getPname() {
        return pname;
    }

    public String getImages() {
        return images;
    }

    public String getDiscount() {
        return discount;
    }

    public int getVendor_id() {
        return vendor_id;
    }

    public String getPdescription() {
        return pdescription;
    }

    public String getCategory_name() {
        return category_name;
    }

    public int getSub_category_id() {
        return sub_category_id;
    }

    public int getProduct_id() {
        return product_id;
    }

    public int getCategory_id() {
        return category_id;
    }

    public void setVendor_id(int vendor_id) {
        this.vendor_id = vendor_id;
    }

    public void setSub_category_id(int sub_category_id) {
        this.sub_category_id = sub_category_id;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public void setPdescription(String pdescription) {
        this.pdescription = pdescription;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }
}
