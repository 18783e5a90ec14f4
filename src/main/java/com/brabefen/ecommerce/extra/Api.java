/*
 * Pulls a server-side error message out of a JSON reply so it can be shown to the user.
 */
package com.brabefen.ecommerce.extra;

import org.json.JSONException;
import org.json.JSONObject;

public class Api {

    /**
     * Returns ERRMSG only when RESCODE is "0", ERRCODE is "1" and ERRMSG is non-empty, and null
     * otherwise. A missing key makes getString throw a JSONException, which is caught, so null is
     * returned then too.
     */
    public static String RESPONSEMSGDATA(JSONObject response)
    {
        String output_msg = null;
        try
        {
            if(response.getString("RESCODE").equalsIgnoreCase("0") && response.getString("ERRCODE").equalsIgnoreCase("1"))
            {
                if (response.getString("ERRMSG")!=null && !response.getString("ERRMSG").equalsIgnoreCase(""))
                {
                    return response.getString("ERRMSG");
                }
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        return output_msg;
    }

}
