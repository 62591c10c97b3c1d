// Stand-in for the dcproxy framework's init: it ends by starting the channel's init.
package com.dcproxy.framework;

import com.prilelor.banma.ProxyPluginSDK;

public class DcInit {
    private static final DcInit instance = new DcInit();

    public static DcInit getInstance() {
        return instance;
    }

    public void beginInit() {
        ProxyPluginSDK.getInstance().initChannelSDK();
    }
}
