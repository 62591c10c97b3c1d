// Stand-in for the dcproxy framework's string helper.
package com.dcproxy.framework.util;

import org.json.JSONException;
import org.json.JSONObject;

public class StringUtil {
    /** The JSONObject of the text; lenient JSON such as {msg:'...'} is read too. */
    public static JSONObject toJSON(String text) {
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            DcLogUtil.e("StringUtil", "not JSON: " + text);
            return new JSONObject();
        }
    }
}
