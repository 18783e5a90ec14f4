/*
 * Serves as the app's Application object and as a static store of string values kept in one
 * private SharedPreferences file named by Shared_pref. Stored items are reached through save_ and
 * shard_ (or shared_) method pairs keyed by public static string fields. Savers call putString
 * then apply, getters call getString with a null default, and clear_data wipes the whole file at
 * once. onCreate locks every activity to portrait and records the instance that getAppContext,
 * getInstance and the Volley queue methods rely on, so those work only after onCreate has
 * finished. ConstructUrl separately builds a GET query string from a map and empties that map as
 * it goes.
 */
package com.brabefen.ecommerce.sharedpreference;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Extends MultiDexApplication so the app can load classes beyond a single dex file; the preference
 * helpers are static and need only a Context passed in, while the request queue lives on the one
 * application instance.
 */
public class SharedData extends MultiDexApplication {
    // Splash Screen
    public static String Shard_splashvideo="VIdeo";


    /**
     * Builds actionUrl followed by a query string, one key=value pair per map entry, and returns
     * it; returns null if anything throws, and always leaves the passed map empty on success.
     */
    public static String ConstructUrl(String actionUrl, HashMap<String, String> params) {
        try {
            StringBuilder dataBfr = new StringBuilder();
            dataBfr.append(actionUrl);
            // Counts appended pairs so only the first gets "?" and every later one gets "&";
            // starting at 1 is what makes the first-pair test work.
            int i = 1;
            // Iteration follows HashMap order, not the order the caller inserted entries, so with
            // two or more parameters their order in the returned URL is not predictable; servers
            // reading by name are unaffected.
            Iterator<Map.Entry<String, String>> it = params.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, String> pairs = it.next();
                if (i == 1) {
                    // Only the value is URL-encoded, with form rules, so a space becomes "+" and
                    // "&" becomes "%26"; keys go in raw. Example: actionUrl "search" with {"q" ->
                    // "a b&c"} gives "search?q=a+b%26c".
                    dataBfr.append("?" + pairs.getKey() + "=" + URLEncoder.encode(pairs.getValue(), "UTF-8"));
                } else {
                    dataBfr.append("&" + pairs.getKey() + "=" + URLEncoder.encode(pairs.getValue(), "UTF-8"));
                }
                // Removing through the iterator is the only way to drop entries mid-loop without a
                // ConcurrentModificationException; the effect is that the caller's map is empty
                // afterwards and must be refilled before reuse.
                it.remove();
                i++;
            }

            // With an empty map the loop never runs and actionUrl comes back unchanged, with no
            // "?" appended.
            return dataBfr.toString();

        } catch (Exception e) {

            // Reached when params is null or any value is null, since URLEncoder.encode throws on
            // a null value; entries removed before the failure stay removed, and callers must
            // handle the null return.
            return null;
        }
    }

    /**
     * Set only at the very end of onCreate, so it is null during attachBaseContext and during the
     * earlier part of onCreate.
     */
    private static SharedData sInstance;

    public static Context getAppContext() {
        // Dereferences sInstance directly, so a call before onCreate has finished throws
        // NullPointerException instead of returning null.
        return sInstance.getApplicationContext();
    }

    /**
     * Runs before onCreate and before any activity, which is why dex installation happens here
     * rather than later.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Called after super.attachBaseContext because installing extra dex files needs the base
        // context to be attached already.
        MultiDex.install(this);
    }

    /**
     * Resolves to "SharedData"; used as the request tag whenever no usable tag is supplied, so
     * requests queued that way can be cancelled together by this tag.
     */
    public static final String TAG = SharedData.class
            .getSimpleName();

    public static String Shard_payment_transid="PAYTRANSID";
    public static  String Shard_fcm_token="FCMToken";
    public static  String Shard_token="Token";
    public static String Shard_user_id="USERID";
    public static String Shard_user_name="USERNAME";
    /**
     * Name of the single preferences file every helper opens; changing it makes previously saved
     * values unreachable, since they remain in the file under the old name.
     */
    public static String Shared_pref="BOOKS_CHECKOUT";
    public static String Shard_user_email="EMAIL";
    public static String Shard_user_mobile="USERMOBILE";
    public static String Shard_user_current_latitude="USERCURRENTLATTIDUTE";
    public static String Shard_user_current_longitude="USERCURRENTLANGIDUDE";
    public static String Shard_user_json_latitude="USERjsonLATTIDUTE";
    public static String Shard_user_json_longitude="USERjsonLANGIDUDE";
    public static String Shard_destination="DESTINATION";
    public static String Shard_origin="OrginADdress";


    public static String Shard_shop_name="SHOPNAME";
    public static String Shard_shop_id="ShopID";
    public static String Shard_user_state="USERSTATE";
    public static String Shard_doctor_latidute="USERNAME";
    public static String Shard_doctor_langidute="LANGIDUTE";
    public static String Shard_doctor_city="DOCTORCITY";
    public static String Shard_user_city="USERCITY";
    public static String Shard_useraddress_data="USER_ADDRESS";
    public static String Shard_userpincode_data="PINCODE";
    public static String Shard_address_data="ADDRESS_DATA";
    public static String Shard_state_data="STATE_DATA";
    public static String Shard_city_data="CITY_DATA";
    public static String Shard_area_data="AREA";
    public static String Shard_country_data="STATE_DATA";
    public static String Shard_currentlocation_data="CYRRENTLOCATIONSET";

    public static String Shard_custom_location_data="CUSTOMLOCATION";

    public static String Shard_payment_doctget="PAYDGET";
    public static String Shard_payment_adminget="ADMINGET";
    public static String Shard_payment_totlapay="TOTALPAY";
    public static String Shard_user_totlapay="TOTALPAY";
    public static String Shard_payment_fees="PAYFEES";
    public static String Shard_payment_name="PAYNAME";
    public static String Shard_payment_d_id="PAYDID";
    public static String Shard_payment_d_mobile="PAYMOBILE";

    public static String Shard_payment_d_videoid="DVIDEOCALLID";
    public static String Shard_doctor_name="DNAME";
    public static String Shard_typeofpay="TYPEOFPAY";
    public static String Shard_w_amount="wamount";

    public static String Shard_doctor_current_lattitude="dcurrentlatt";
    public static String Shard_doctor_current_add="DCURRENTADD";
    public static String Shard_doctor_addressset="addressset";
    public static String Shard_shop_addressset="shopaddressset";

    public static  String Shard_d_id="DID";
    public static  String Shard_dname="DNAME";
    public static  String Shard_callingname="CALLNAME";
    public static  String Shard_callingimg="CALLIMG";
    public static  String Shard_d_type="TYPE";
    public static  String Shard_d_hospital="HOSPITALNAME";
    public static  String Shard_user_special="SPECIALIZATION";
    public static  String Shard_d_mobile="MOBILE";
    public static  String Shard_d_password="PASSWORD";
    public static  String Shard_d_fees="FEES";

    public static  String Shard_d_category="CATEGORY";
    public static  String Shard_d_months="MONTHS";
    public static  String Shard_d_years="YEARS";
    public static  String Shard_d_img="IMG";
    public static  String Shard_d_key="KEY";
    public static  String Shard_d_desc="DOCTORDESCRIPTION";
    public static  String Shard_d_mail="MAIL";
    public static  String Shard_d_address="DADDRESS";
    public static  String Shard_logintype="login";


    /**
     * Reassigned by every helper to the handle for Shared_pref before use, so no method depends on
     * a value left by another call; within one process the platform returns the same cached object
     * for the same name.
     */
    public static SharedPreferences sharedpreferences;

    /**
     * Stores the text as a string under "wamount"; a later save overwrites it, and passing null
     * removes the entry so the getter returns null again.
     */
    public static void save_walletamount(Context context, String text) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(Shard_w_amount, text);
        // apply updates the in-memory copy at once and writes to disk in the background, so a
        // getter called right after in the same process already sees the new value.
        editor.apply();
    }

    /**
     * Returns null both when nothing was ever saved and after clear_data; callers that parse the
     * value as a number must check for null first.
     */
    public static String shard_walletamount(Context context) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        String userframchise = sharedpreferences.getString(Shard_w_amount, null);
        return userframchise;
    }

    /**
     * Overwrites any earlier value under "Token"; there is one slot, so only the latest saved
     * token is kept.
     */
    public static void save_token(Context context, String text) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(Shard_token, text);
        editor.apply();
    }

    /**
     * Reads the entry written by save_token, giving null until it is saved and again after
     * clear_data.
     */
    public static String shard_token(Context context) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        String userframchise = sharedpreferences.getString(Shard_token, null);
        return userframchise;
    }

    /**
     * Kept under a separate key from save_token, so saving one never touches the other.
     */
    public static void save_fcm_token(Context context, String text) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(Shard_fcm_token, text);
        editor.apply();
    }
    /**
     * Returns the value stored by save_fcm_token, or null when absent.
     */
    public static String shard_fcm_token(Context context) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        String userframchise = sharedpreferences.getString(Shard_fcm_token, null);
        return userframchise;
    }


    /**
     * The value is kept as text under "dcurrentlatt"; any numeric conversion is left to the
     * caller.
     */
    public static void save_doctor_current_lattiyude(Context context, String text) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(Shard_doctor_current_lattitude, text);
        editor.apply();
    }
    /**
     * Reads back exactly the string given to save_doctor_current_lattiyude, or null when it was
     * never set.
     */
    public static String shard_doctor_current_lattiyude(Context context) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        String userframchise = sharedpreferences.getString(Shard_doctor_current_lattitude, null);
        return userframchise;
    }

    /**
     * Writes under "DCURRENTADD", replacing whatever was stored there before.
     */
    public static void save_doctor_current_add(Context context, String text) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(Shard_doctor_current_add, text);
        editor.apply();
    }
    /**
     * Null means no value has been saved since install or since clear_data.
     */
    public static String shard_doctor_current_add(Context context) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        String userframchise = sharedpreferences.getString(Shard_doctor_current_add, null);
        return userframchise;
    }


    /**
     * Stored under "addressset"; the string is saved as given, with no validation of its content.
     */
    public static void save_doctor_address_set(Context context, String text) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(Shard_doctor_addressset, text);
        editor.apply();
    }
    /**
     * Returns the stored string as given, so callers comparing it to a flag value must also handle
     * null.
     */
    public static String shard_doctor_address_set(Context context) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        String userframchise = sharedpreferences.getString(Shard_doctor_addressset, null);
        return userframchise;
    }
    /**
     * Uses its own key "shopaddressset", independent of save_doctor_address_set.
     */
    public static void save_shop_address_set(Context context, String text) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(Shard_shop_addressset, text);
        editor.apply();
    }
    /**
     * Null default, so an unset entry is distinguishable from any stored string.
     */
    public static String shard_shop_address_set(Context context) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        String userframchise = sharedpreferences.getString(Shard_shop_addressset, null);
        return userframchise;
    }

    /**
     * Writes to "DVIDEOCALLID" with apply, so the method returns before the disk write completes.
     */
    public static void save_payment_doctor_videocall_id(Context context, String text) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(Shard_payment_d_videoid, text);
        editor.apply();
    }

    /**
     * Reads "DVIDEOCALLID" with a null default.
     */
    public static String shard_payment_doctor_videocall_id(Context context) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        String userframchise = sharedpreferences.getString(Shard_payment_d_videoid, null);
        return userframchise;
    }
    /**
     * Passing null deletes the "PAYMOBILE" entry rather than storing a null string.
     */
    public static void save_payment_doctor_mobile(Context context, String text) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(Shard_payment_d_mobile, text);
        editor.apply();
    }

    /**
     * Returns what save_payment_doctor_mobile last stored, or null.
     */
    public static String shard_payment_doctor_mobile(Context context) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        String userframchise = sharedpreferences.getString(Shard_payment_d_mobile, null);
        return userframchise;
    }

    /**
     * Getter placed before its saver; reads "PAYDID" and yields null until save_payment_doctor_id
     * has run.
     */
    public static String shard_payment_doctor_id(Context context) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        String userframchise = sharedpreferences.getString(Shard_payment_d_id, null);
        return userframchise;
    }

    /**
     * Replaces the previous value under "PAYDID".
     */
    public static void save_payment_doctor_id(Context context, String text) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(Shard_payment_d_id, text);
        editor.apply();
    }

    /**
     * Saves the text unchanged under "PAYFEES"; the caller decides how to format and parse it.
     */
    public static void save_payment_doctor_fees(Context context, String text) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(Shard_payment_fees, text);
        editor.apply();
    }
    /**
     * Returns the "PAYFEES" text or null, with no conversion to a number.
     */
    public static String shard_payment_doctor_fees(Context context) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        String userframchise = sharedpreferences.getString(Shard_payment_fees, null);
        return userframchise;
    }

    /**
     * Writes under the key held by Shard_user_totlapay using apply.
     */
    public static void save_user_total_payment(Context context, String text) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(Shard_user_totlapay, text);
        editor.apply();
    }

    /**
     * Reads the key held by Shard_user_totlapay, returning null when absent.
     */
    public static String shard_user_total_payment(Context context) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        String userframchise = sharedpreferences.getString(Shard_user_totlapay, null);
        return userframchise;
    }

    /**
     * Reads "PAYTRANSID"; null until save_payment_tranctionid has stored a value.
     */
    public static String shard_payment_tranctionid(Context context) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        String userframchise = sharedpreferences.getString(Shard_payment_transid, null);
        return userframchise;
    }

    /**
     * Only the latest value is kept under "PAYTRANSID"; each save replaces the previous one.
     */
    public static void save_payment_tranctionid(Context context, String text) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(Shard_payment_transid, text);
        editor.apply();
    }

    /**
     * Returns the "PAYDGET" string or null, without parsing.
     */
    public static  String shard_payment_doctorget(Context context) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        String userframchise = sharedpreferences.getString(Shard_payment_doctget, null);
        return userframchise;
    }

    /**
     * Stores the text under "PAYDGET" asynchronously via apply.
     */
    public static void save_payment_doctorget(Context context, String text) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(Shard_payment_doctget, text);
        editor.apply();
    }



    /**
     * Returns the "ADMINGET" string or null.
     */
    public static String shard_payment_adminget(Context context) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        String userframchise = sharedpreferences.getString(Shard_payment_adminget, null);
        return userframchise;
    }
    /**
     * Overwrites "ADMINGET"; a null argument removes it.
     */
    public static void save_payment_adminget(Context context, String text) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(Shard_payment_adminget, text);
        editor.apply();
    }

    /**
     * Reads the key held by Shard_payment_totlapay with a null default.
     */
    public static String shard_payment_totalpay(Context context) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        String userframchise = sharedpreferences.getString(Shard_payment_totlapay, null);
        return userframchise;
    }
    /**
     * Writes under the key held by Shard_payment_totlapay, replacing the previous value.
     */
    public static void save_payment_totalpay(Context context, String text) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(Shard_payment_totlapay, text);
        editor.apply();
    }

    /**
     * Stored under "PAYNAME", separate from the keys used by save_d_name and save_doctor_name.
     */
    public static void save_payment_doctor_name(Context context, String text) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(Shard_payment_name, text);
        editor.apply();
    }
    /**
     * Returns the "PAYNAME" string, or null when unset.
     */
    public static String shard_payment_doctor_name(Context context) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        String userframchise = sharedpreferences.getString(Shard_payment_name, null);
        return userframchise;
    }

    /**
     * Any string is accepted; nothing here restricts it to a fixed set of values.
     */
    public static void save_typeof_payment(Context context, String text) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(Shard_typeofpay, text);
        editor.apply();
    }
    /**
     * Callers choosing a branch on this value need a null case for a fresh install or after
     * clear_data.
     */
    public static String shard_typeof_payment(Context context) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        String userframchise = sharedpreferences.getString(Shard_typeofpay, null);
        return userframchise;
    }

    /**
     * Stored as a string under "ShopID" even if the id is numeric.
     */
    public static void save_shop_id(Context context, String text) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(Shard_shop_id, text);
        editor.apply();
    }

    /**
     * Returns the "ShopID" string or null.
     */
    public static String shard_shop_id(Context context) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        String userframchise = sharedpreferences.getString(Shard_shop_id, null);
        return userframchise;
    }
    /**
     * Reads "SHOPNAME"; null when save_shop_name has not been called.
     */
    public static String shard_shop_name(Context context) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        String userframchise = sharedpreferences.getString(Shard_shop_name, null);
        return userframchise;
    }

    /**
     * Replaces the "SHOPNAME" entry.
     */
    public static void save_shop_name(Context context, String text) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(Shard_shop_name, text);
        editor.apply();
    }
    /**
     * Writes under "DID" with apply.
     */
    public static void save_d_id(Context context, String text) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(Shard_d_id, text);
        editor.apply();
    }

    /**
     * Null until save_d_id stores a value.
     */
    public static String shard_d_id(Context context) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        String userframchise = sharedpreferences.getString(Shard_d_id, null);
        return userframchise;
    }

    /**
     * Stores under the plain key "TYPE".
     */
    public static void save_d_type(Context context, String text) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(Shard_d_type, text);
        editor.apply();
    }
    /**
     * Reads "TYPE" with a null default.
     */
    public static String shard_d_type(Context context) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        String userframchise = sharedpreferences.getString(Shard_d_type, null);
        return userframchise;
    }

    /**
     * Writes under the key held by Shard_dname.
     */
    public static void save_d_name(Context context, String text) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(Shard_dname, text);
        editor.apply();
    }
    /**
     * Reads the key held by Shard_dname, so it returns whatever was last written under that name.
     */
    public static String shard_d_name(Context context) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        String userframchise = sharedpreferences.getString(Shard_dname, null);
        return userframchise;
    }

    /**
     * Writes under "CALLNAME", replacing the prior value.
     */
    public static void save_calling__name(Context context, String text) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(Shard_callingname, text);
        editor.apply();
    }
    /**
     * Returns the "CALLNAME" string, or null.
     */
    public static String shard_calling__name(Context context) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        String userframchise = sharedpreferences.getString(Shard_callingname, null);
        return userframchise;
    }
    /**
     * Stores the string under "CALLIMG" exactly as given, without checking its format.
     */
    public static void save_calling__image(Context context, String text) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(Shard_callingimg, text);
        editor.apply();
    }
    /**
     * Returns the "CALLIMG" string or null.
     */
    public static String shard_calling__image(Context context) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        String userframchise = sharedpreferences.getString(Shard_callingimg, null);
        return userframchise;
    }

    /**
     * Reads the key held by Shard_user_special ("SPECIALIZATION") even though the method name
     * differs.
     */
    public static String shard_d_special(Context context) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        String userframchise = sharedpreferences.getString(Shard_user_special, null);
        return userframchise;
    }

    /**
     * Writes the same key that shard_d_special reads.
     */
    public static void save_d_special(Context context, String text) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(Shard_user_special, text);
        editor.apply();
    }

    /**
     * Reads "HOSPITALNAME" with a null default.
     */
    public static String shard_d_hospitalname(Context context) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        String userframchise = sharedpreferences.getString(Shard_d_hospital, null);
        return userframchise;
    }

    /**
     * Overwrites "HOSPITALNAME".
     */
    public static void save_d_hospitalname(Context context, String text) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(Shard_d_hospital, text);
        editor.apply();
    }



    /**
     * Reads "MOBILE"; this key is separate from the one used by save_user_mobilenumber.
     */
    public static String shard_d_mobile(Context context) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        String userframchise = sharedpreferences.getString(Shard_d_mobile, null);
        return userframchise;
    }

    /**
     * Saves under "MOBILE" via apply.
     */
    public static void save_d_mobile(Context context, String text) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(Shard_d_mobile, text);
        editor.apply();
    }


    /**
     * Returns the stored "PASSWORD" string, or null when none is saved.
     */
    public static String shard_d_password(Context context) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        String userframchise = sharedpreferences.getString(Shard_d_password, null);
        return userframchise;
    }

    /**
     * Stores the text under "PASSWORD"; clear_data removes it along with every other entry.
     */
    public static void save_d_password(Context context, String text) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(Shard_d_password, text);
        editor.apply();
    }


    /**
     * Reads "FEES", a different key from the "PAYFEES" used by the payment helpers.
     */
    public static String shard_d_fees(Context context) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        String userframchise = sharedpreferences.getString(Shard_d_fees, null);
        return userframchise;
    }

    /**
     * Writes "FEES" as plain text.
     */
    public static void save_d_fees(Context context, String text) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(Shard_d_fees, text);
        editor.apply();
    }


    /**
     * Reads "CATEGORY" with a null default.
     */
    public static String shard_d_category(Context context) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        String userframchise = sharedpreferences.getString(Shard_d_category, null);
        return userframchise;
    }

    /**
     * Replaces the "CATEGORY" entry.
     */
    public static void save_d_category(Context context, String text) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(Shard_d_category, text);
        editor.apply();
    }


    /**
     * Returns "MONTHS" as text; numeric use requires parsing by the caller.
     */
    public static String shard_d_months(Context context) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        String userframchise = sharedpreferences.getString(Shard_d_months, null);
        return userframchise;
    }

    /**
     * Writes the "MONTHS" string.
     */
    public static void save_d_months(Context context, String text) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(Shard_d_months, text);
        editor.apply();
    }

    /**
     * Returns "YEARS" as text, or null.
     */
    public static String shard_d_years(Context context) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        String userframchise = sharedpreferences.getString(Shard_d_years, null);
        return userframchise;
    }

    /**
     * Writes the "YEARS" string.
     */
    public static void save_d_years(Context context, String text) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(Shard_d_years, text);
        editor.apply();
    }

    /**
     * Reads "IMG"; null when unset.
     */
    public static String shard_d_img(Context context) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        String userframchise = sharedpreferences.getString(Shard_d_img, null);
        return userframchise;
    }

    /**
     * Stores the string under "IMG" exactly as given.
     */
    public static void save_d_img(Context context, String text) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(Shard_d_img, text);
        editor.apply();
    }

    /**
     * Reads "KEY" with a null default.
     */
    public static String shard_d_key(Context context) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        String userframchise = sharedpreferences.getString(Shard_d_key, null);
        return userframchise;
    }

    /**
     * Overwrites the entry named "KEY".
     */
    public static void save_d_key(Context context, String text) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(Shard_d_key, text);
        editor.apply();
    }


    /**
     * Reads the splash entry named by Shard_splashvideo, returning null until save_splashvideo
     * runs.
     */
    public static String shard_splashvide(Context context) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        String userframchise = sharedpreferences.getString(Shard_splashvideo, null);
        return userframchise;
    }

    /**
     * Stores under the key held by Shard_splashvideo; null removes it.
     */
    public static void save_splashvideo(Context context, String text) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(Shard_splashvideo, text);
        editor.apply();
    }

    /**
     * Reads "DOCTORDESCRIPTION".
     */
    public static String shard_d_desc(Context context) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        String userframchise = sharedpreferences.getString(Shard_d_desc, null);
        return userframchise;
    }

    /**
     * Stores the text under "DOCTORDESCRIPTION".
     */
    public static void save_d_desc(Context context, String text) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(Shard_d_desc, text);
        editor.apply();
    }

    /**
     * Reads "MAIL", separate from the "EMAIL" key used for the user.
     */
    public static String shard_d_mail(Context context) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        String userframchise = sharedpreferences.getString(Shard_d_mail, null);
        return userframchise;
    }

    /**
     * Writes the "MAIL" entry.
     */
    public static void save_d_mail(Context context, String text) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(Shard_d_mail, text);
        editor.apply();
    }

    /**
     * Writes under "DADDRESS", replacing the earlier value.
     */
    public static void save_d_address(Context context, String text) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(Shard_d_address, text);
        editor.apply();
    }

    /**
     * Returns the "DADDRESS" string or null.
     */
    public static String  shard_d_address(Context context) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        String userframchise = sharedpreferences.getString(Shard_d_address, null);
        return userframchise;
    }


    /**
     * Stores under "DOCTORCITY"; its getter shard_d_city appears further down.
     */
    public static void save_d_city(Context context, String text) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(Shard_doctor_city, text);
        editor.apply();
    }
    /**
     * Reads "login"; null until save_logintype runs, so callers branching on login type need a
     * null case.
     */
    public static String  shard_logintype(Context context) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        String userframchise = sharedpreferences.getString(Shard_logintype, null);
        return userframchise;
    }


    /**
     * Replaces the "login" entry; clear_data erases it as well.
     */
    public static void save_logintype(Context context, String text) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(Shard_logintype, text);
        editor.apply();
    }



    /**
     * Pairs with save_d_city by reading the same "DOCTORCITY" key.
     */
    public static String  shard_d_city(Context context) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        String userframchise = sharedpreferences.getString(Shard_doctor_city, null);
        return userframchise;
    }




    /**
     * Stores the id as a string under "USERID".
     */
    public static void save_user_id(Context context, String text) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(Shard_user_id, text);
        editor.apply();
    }
    /**
     * A null result means no id is stored, either never saved or erased by clear_data.
     */
    public static String shard_user_id(Context context) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        String userframchise = sharedpreferences.getString(Shard_user_id, null);
        return userframchise;
    }

    /**
     * Writes under the key held by Shard_user_name.
     */
    public static void save_user_name(Context context, String text) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(Shard_user_name, text);
        editor.apply();
    }

    /**
     * Reads the key held by Shard_user_name with a null default.
     */
    public static String shard_user_name(Context context) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        String userframchise = sharedpreferences.getString(Shard_user_name, null);
        return userframchise;
    }


    /**
     * Writes under "EMAIL".
     */
    public static void save_user_email(Context context, String text) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(Shard_user_email, text);
        editor.apply();
    }
    /**
     * Returns the "EMAIL" string or null.
     */
    public static String shard_user_email(Context context) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        String userframchise = sharedpreferences.getString(Shard_user_email, null);
        return userframchise;
    }
    /**
     * Writes under "USERMOBILE", distinct from "MOBILE".
     */
    public static void save_user_mobilenumber(Context context, String text) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(Shard_user_mobile, text);
        editor.apply();
    }

    /**
     * Returns the "USERMOBILE" string or null.
     */
    public static String shard_user_mobilenumber(Context context) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        String userframchise = sharedpreferences.getString(Shard_user_mobile, null);
        return userframchise;
    }


    /**
     * Writes under "USERSTATE", not the "STATE_DATA" key used by save_state.
     */
    public static void save_user_state(Context context, String text) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(Shard_user_state, text);
        editor.apply();
    }
    /**
     * Reads "USERSTATE" with a null default.
     */
    public static String shard_user_state(Context context) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        String userframchise = sharedpreferences.getString(Shard_user_state, null);
        return userframchise;
    }


    /**
     * Writes "USERCITY", separate from the "CITY_DATA" key used by save_city.
     */
    public static void save_user_city(Context context, String text) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(Shard_user_city, text);
        editor.apply();
    }

    /**
     * Returns the "USERCITY" string or null.
     */
    public static String  shard_user_city(Context context) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        String userframchise = sharedpreferences.getString(Shard_user_city, null);
        return userframchise;
    }


    /**
     * Writes under "USER_ADDRESS", distinct from the "ADDRESS_DATA" key used by save_address.
     */
    public static void save_user_address(Context context, String text) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(Shard_useraddress_data, text);
        editor.apply();
    }
    /**
     * Returns the "USER_ADDRESS" string or null.
     */
    public static String shard_user_address(Context context) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        String userframchise = sharedpreferences.getString(Shard_useraddress_data, null);
        return userframchise;
    }

    /**
     * Stores the pincode as text, so any leading zeros are kept exactly as given.
     */
    public static void save_user_pincode(Context context, String text) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(Shard_userpincode_data, text);
        editor.apply();
    }

    /**
     * Returns the "PINCODE" text or null.
     */
    public static String shard_user_pincode(Context context) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        String userframchise = sharedpreferences.getString(Shard_userpincode_data, null);
        return userframchise;
    }

    /**
     * Writes "CITY_DATA".
     */
    public static void save_city(Context context, String text) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(Shard_city_data, text);
        editor.apply();
    }


    /**
     * Reads "CITY_DATA".
     */
    public static String shard_city(Context context) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        String userframchise = sharedpreferences.getString(Shard_city_data, null);
        return userframchise;
    }

    /**
     * Writes "AREA".
     */
    public static void save_area(Context context, String text) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(Shard_area_data, text);
        editor.apply();
    }


    /**
     * Reads "AREA" with a null default.
     */
    public static String shard_area(Context context) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        String userframchise = sharedpreferences.getString(Shard_area_data, null);
        return userframchise;
    }

    /**
     * Stores any string under "CYRRENTLOCATIONSET"; nothing here limits it to a flag value.
     */
    public static void save_curent_locationset(Context context, String text) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(Shard_currentlocation_data, text);
        editor.apply();
    }



    /**
     * Reads "CYRRENTLOCATIONSET"; callers treating it as a flag must also handle null.
     */
    public static String shard_currentlocationset(Context context) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        String userframchise = sharedpreferences.getString(Shard_currentlocation_data, null);
        return userframchise;
    }


    /**
     * Writes "CUSTOMLOCATION", separate from the current-location key.
     */
    public static void save_custom_locationset(Context context, String text) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(Shard_custom_location_data, text);
        editor.apply();
    }



    /**
     * Reads "CUSTOMLOCATION".
     */
    public static String shard_custom_locationset(Context context) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        String userframchise = sharedpreferences.getString(Shard_custom_location_data, null);
        return userframchise;
    }


    /**
     * Keeps the coordinate as text, so precision is exactly what the caller formatted.
     */
    public static void save_user_curent_latitude(Context context, String text) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(Shard_user_current_latitude, text);
        editor.apply();
    }
    /**
     * Returns the stored coordinate text or null; parsing a null with Double.parseDouble would
     * throw.
     */
    public static String shard_user_curent_latitude(Context context) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        String userframchise = sharedpreferences.getString(Shard_user_current_latitude, null);
        return userframchise;
    }



    /**
     * Text under "USERCURRENTLANGIDUDE"; stored separately from the json coordinate keys.
     */
    public static void save_user_curent_longitude(Context context, String text) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(Shard_user_current_longitude, text);
        editor.apply();
    }
    /**
     * Returns that text or null.
     */
    public static String shard_user_curent_longitude(Context context) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        String userframchise = sharedpreferences.getString(Shard_user_current_longitude, null);
        return userframchise;
    }


    /**
     * Writes "USERjsonLATTIDUTE"; key names are case-sensitive, so this never collides with an
     * upper-case key.
     */
    public static void save_user_json_latitude(Context context, String text) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(Shard_user_json_latitude, text);
        editor.apply();
    }
    /**
     * Reads "USERjsonLATTIDUTE".
     */
    public static String shard_user_json_latitude(Context context) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        String userframchise = sharedpreferences.getString(Shard_user_json_latitude, null);
        return userframchise;
    }

    /**
     * Writes "USERjsonLANGIDUDE".
     */
    public static void save_user_json_longitude(Context context, String text) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(Shard_user_json_longitude, text);
        editor.apply();
    }
    /**
     * Reads "USERjsonLANGIDUDE".
     */
    public static String shard_user_json_longitude(Context context) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        String userframchise = sharedpreferences.getString(Shard_user_json_longitude, null);
        return userframchise;
    }

    /**
     * Writes "ADDRESS_DATA".
     */
    public static void save_address(Context context, String text) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(Shard_address_data, text);
        editor.apply();
    }


    /**
     * Reads "ADDRESS_DATA".
     */
    public static String shard_address(Context context) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        String userframchise = sharedpreferences.getString(Shard_address_data, null);
        return userframchise;
    }

    /**
     * Stored under "OrginADdress"; read back by shared_origni, which uses the shared_ prefix
     * instead of shard_.
     */
    public static void save_orgin_address(Context context, String text) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(Shard_origin, text);
        editor.apply();
    }


    /**
     * Returns the "OrginADdress" string or null.
     */
    public static String shared_origni(Context context) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        String userframchise = sharedpreferences.getString(Shard_origin, null);
        return userframchise;
    }

    /**
     * Writes "DESTINATION"; read back by shared_destination.
     */
    public static void save_destination_address(Context context, String text) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(Shard_destination, text);
        editor.apply();
    }


    /**
     * Returns the "DESTINATION" string or null.
     */
    public static String shared_destination(Context context) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        String userframchise = sharedpreferences.getString(Shard_destination, null);
        return userframchise;
    }

    /**
     * Writes under the key held by Shard_state_data.
     */
    public static void save_state(Context context, String text) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(Shard_state_data, text);
        editor.apply();
    }
    /**
     * Reads the key held by Shard_state_data with a null default.
     */
    public static String shard_state(Context context) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        String userframchise = sharedpreferences.getString(Shard_state_data, null);
        return userframchise;
    }

    /**
     * Writes under the key held by Shard_country_data; the matching getter shard_country appears
     * near the end of the file.
     */
    public static void save_country(Context context, String text) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(Shard_country_data, text);
        editor.apply();
    }


    /**
     * Writes under the key held by Shard_doctor_latidute.
     */
    public static void save_doctor_latidute(Context context, String text) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(Shard_doctor_latidute, text);
        editor.apply();
    }

    /**
     * Reads the key held by Shard_doctor_latidute and returns null when it is absent.
     */
    public static String shard_doctor_latidute(Context context) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        String userframchise = sharedpreferences.getString(Shard_doctor_latidute, null);
        return userframchise;
    }

    /**
     * Writes under the key held by Shard_doctor_name.
     */
    public static void save_doctor_name(Context context, String text) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(Shard_doctor_name, text);
        editor.apply();
    }

    /**
     * Reads the key held by Shard_doctor_name.
     */
    public static String shard_doctor_name(Context context) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        String userframchise = sharedpreferences.getString(Shard_doctor_name, null);
        return userframchise;
    }



    /**
     * Writes "LANGIDUTE".
     */
    public static void save_doctor_langidute(Context context, String text) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(Shard_doctor_langidute, text);
        editor.apply();
    }

    /**
     * Reads "LANGIDUTE".
     */
    public static String shard_doctor_langidute(Context context) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        String userframchise = sharedpreferences.getString(Shard_doctor_langidute, null);
        return userframchise;
    }


    /**
     * Reads the key held by Shard_country_data, written by save_country.
     */
    public static String shard_country(Context context) {
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        String userframchise = sharedpreferences.getString(Shard_country_data, null);
        return userframchise;
    }

    /**
     * Removes every entry in the Shared_pref file, so afterwards every shard_ getter returns null;
     * files under other names are untouched.
     */
    public static void clear_data(Context context){
        sharedpreferences = context.getSharedPreferences(Shared_pref,
                Context.MODE_PRIVATE);
        // clear runs before any puts queued on the same editor, and apply makes the empty state
        // visible in memory at once while the disk write finishes later.
        sharedpreferences.edit().clear().apply();
    }


    /*Volley API connectivity*/

    public static SharedData getInstance() {
        // Null until onCreate has finished, so calling addToRequestQueue on the result before then
        // throws NullPointerException.
        return sInstance;
    }

    /**
     * Created lazily by getRequestQueue and then reused, so all requests share one queue and its
     * worker threads.
     */
    private RequestQueue mRequestQueue;

    /**
     * Tags the request so it can later be cancelled with the queue's cancelAll(tag), then hands it
     * to the shared queue, which starts it.
     */
    public <T> void addToRequestQueue(Request<T> request, String tag) {
        // TextUtils.isEmpty treats both null and "" as empty, so either falls back to TAG.
        request.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
        getRequestQueue().add(request);
    }

    /**
     * Always uses TAG, so these requests share a tag with any tagged call that fell back to it.
     */
    public <T> void addToRequestQueue(Request<T> request) {
        request.setTag(TAG);
        getRequestQueue().add(request);
    }

    /**
     * Builds the queue on first use and returns the same one afterwards; this check-then-create is
     * not synchronized, so it relies on being called from one thread.
     */
    public RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            // Uses the application context rather than an activity, so the queue does not hold a
            // reference to any single screen.
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }

        return mRequestQueue;
    }




    /**
     * Runs once per process after attachBaseContext and before any activity is created.
     */
    @Override
    public void onCreate() {
        // The superclass call comes first so framework setup completes before the callbacks are
        // registered.
        super.onCreate();

/*Lock every activity to portrait*/
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Applied in onActivityCreated for every activity, before it is shown, so each
                // screen starts in portrait; an activity can still change this later by setting
                // its own orientation.
                activity.setRequestedOrientation(
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }

            // The remaining callbacks are left empty; they exist only to complete the listener,
            // since only creation matters here.
            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
        // Assigned last, so getAppContext and getInstance work only once onCreate has returned;
        // any code moved above this line must not use them.
        sInstance=this;
    }
}
