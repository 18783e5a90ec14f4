/*
 * Describes one saved delivery address in two forms: as a row of the SQLite table address1, and as
 * a mutable holder with accessors. CREATE_TABLE is built from the column constants. The field
 * addressType is the one stored in the column named type.
 */
package com.brabefen.ecommerce.database;

public class Note {

    public static final String TABLE_NAME = "address1";

    public static final String COLUMN_ID = "id";
    public static final String COLUMN_PINCODE = "pincode";
    public static final String COLUMN_ADDRESS = "address";
    public static final String COLUMN_STREETADDRESS = "streetaddress";
    public static final String COLUMN_TYPE = "type";

    private String address;
    private String streetaddress;
    private String pincode;
    private String addressType;

    private  int id;

    /**
     * AUTOINCREMENT makes SQLite assign ids that are never reused, even after the highest row is
     * deleted, so a Note read back from the table carries the id SQLite chose.
     */
    public static final String CREATE_TABLE

            = "CREATE TABLE " + TABLE_NAME + "("
            + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + COLUMN_ADDRESS + " TEXT,"
            + COLUMN_STREETADDRESS + " TEXT,"
            + COLUMN_TYPE + " TEXT,"
            + COLUMN_PINCODE + " TEXT"
            + ")";

    public Note() {

    }

    /**
     * The type argument goes into addressType, which matches COLUMN_TYPE.
     */
    public Note(int id, String address,String streetaddress,String pincode, String type)
    {
        this.id = id;
        this.address = address;
        this.streetaddress = streetaddress;
        this.pincode = pincode;
        this.addressType = type;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public void setStreetaddress(String streetaddress) {
        this.streetaddress = streetaddress;
    }

    public int getId() {
        return id;
    }


    public String getAddress() {
        return address;
    }

    public void setAddressType(String addressType) {
        this.addressType = addressType;
    }

    public String getAddressType() {
        return addressType;
    }

    public String getPincode() {
        return pincode;
    }

    public String getStreetaddress() {
        return streetaddress;
    }
}
