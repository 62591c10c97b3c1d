/*
 * Builds the order request for a payment and sends it to the backend. The uid and the DcPayParam's
 * price, server, role and extension go into a key-sorted map, and PartnerController.payOrder sends
 * it. Whatever the backend answers reaches the given callback unchanged.
 */
package com.prilelor.banma.plugin;

import android.app.Activity;

import com.dcproxy.framework.bean.DcPayParam;
import com.dcproxy.framework.httpcontroller.PartnerController;

import java.util.SortedMap;
import java.util.TreeMap;

public class ProxyPayPlugin {

    /**
     * 向后台下单, 结果原样交给 callback
     */
    public static void payOrderId(Activity activity, String uid, DcPayParam param, PartnerController.SuccessCallback callback) {
        // A TreeMap iterates its keys alphabetically, from extension, price and role_id through
        // server_name to uid, whatever the order of the puts below.
        SortedMap<String, String> sortedMap = new TreeMap<>();
        sortedMap.put("uid", uid);
        // The int price becomes a decimal string, so 600 is sent as "600".
        sortedMap.put("price", String.valueOf(param.getPrice()));
        sortedMap.put("server_id", param.getServerId());
        sortedMap.put("server_name", param.getServerName());
        sortedMap.put("role_id", param.getRoleId());
        sortedMap.put("role_name", param.getRoleName());
        sortedMap.put("role_level", String.valueOf(param.getRoleLevel()));
        sortedMap.put("extension", param.getExtension());
        PartnerController.payOrder(sortedMap, callback);
    }
}
