// Stand-in for the dcproxy framework's shared state: the game's ids, the verified account and the roles.
package com.dcproxy.framework;

import com.dcproxy.framework.bean.DcRoleParam;
import com.dcproxy.framework.util.PlatformConfig;

public class PrileLorConfig {
    private static final PrileLorConfig instance = new PrileLorConfig();
    public static String JYSL_GAMEID = PlatformConfig.getInstance().getData("JYSL_GAMEID", "");
    public static String JYSL_PARTNERID = PlatformConfig.getInstance().getData("JYSL_PARTNERID", "");
    public static String JYSL_CHANNEL_ID = PlatformConfig.getInstance().getData("JYSL_CHANNEL_ID", "");
    public static String sUid;
    public static String sAccount;
    public static String sToken;
    public static DcRoleParam onCreateRoleInfo;
    public static DcRoleParam onEnterRoleInfo;
    public static DcRoleParam onLevelUpRoleInfo;
    private boolean isInit;
    private boolean isLogin;

    public static PrileLorConfig getInstance() {
        return instance;
    }

    public boolean isInit() {
        return isInit;
    }

    public void setIsInit(boolean isInit) {
        this.isInit = isInit;
    }

    public boolean isLogin() {
        return isLogin;
    }

    public void setIsLogin(boolean isLogin) {
        this.isLogin = isLogin;
    }
}
