// Stand-in for the dcproxy framework's calls to its sign-in and billing backend, which is not rebuilt:
// it checks the request and answers at once, on the caller's thread.
package com.dcproxy.framework.httpcontroller;

import android.text.TextUtils;

import com.dcproxy.framework.PrileLorConfig;
import com.dcproxy.framework.util.PlatformConfig;
import com.dcproxy.openapi.JyslSDK;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.SortedMap;

public class PartnerController {
    private static int sOrderCount;

    public interface SuccessCallback {
        void onSuccess(JSONObject jsonObject);

        void onFaile(String data);
    }

    /** Verifies the channel's login; a verified account becomes the game's login (result 3). */
    public static void authLogin(SortedMap<String, String> param, SuccessCallback callback) {
        String userId = param.get("bm_userid");
        String token = param.get("bm_token");
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(token)) {
            callback.onFaile("empty bm_userid or bm_token");
            return;
        }
        PrileLorConfig.sUid = userId;
        PrileLorConfig.sAccount = userId;
        PrileLorConfig.sToken = token;
        JSONObject data = new JSONObject();
        try {
            data.put("uid", userId).put("account", userId).put("token", token);
        } catch (JSONException e) {
            callback.onFaile(e.toString());
            return;
        }
        JyslSDK.getInstance().getResultCallback().onResult(3, data);
        callback.onSuccess(data);
    }

    /** Places an order for the payment and answers its id, pay type and notify url. */
    public static void payOrder(SortedMap<String, String> param, SuccessCallback callback) {
        String uid = param.get("uid");
        int price;
        try {
            price = Integer.parseInt(param.get("price"));
        } catch (NumberFormatException e) {
            price = 0;
        }
        if (TextUtils.isEmpty(uid) || price <= 0) {
            callback.onFaile("empty uid or price not positive: " + param);
            return;
        }
        JSONObject data = new JSONObject();
        try {
            data.put("orderId", uid + "-" + System.currentTimeMillis() + "-" + (++sOrderCount));
            data.put("payType", 1);
            data.put("pay_data", new JSONObject().put("notify_url",
                    PlatformConfig.getInstance().getData("JYSL_PAY_NOTIFY_URL", "")));
        } catch (JSONException e) {
            callback.onFaile(e.toString());
            return;
        }
        callback.onSuccess(data);
    }
}
