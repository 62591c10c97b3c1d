/*
 * Connects the host game framework to the JzUnionSDK channel SDK through one shared instance.
 * InitSDK captures the activity and starts DcInit, and initChannelSDK registers the logout and
 * account-switch listeners and reports initialisation. Logins send the channel's user id and token
 * to the backend through PartnerController.authLogin. Payments first fetch an order through
 * ProxyPayPlugin and then call the channel's pay. Results go back through JyslSDK's result
 * callback with numeric codes: 1 init, 4 login failed, 7 logout, 9 paid, 11 pay failed, 13 pay
 * cancelled. mActivity is shared by every channel call, and most entry points do nothing while it
 * is null.
 */
package com.prilelor.banma;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.dcproxy.framework.DcInit;
import com.dcproxy.framework.PrileLorConfig;
import com.dcproxy.framework.bean.DcPayParam;
import com.dcproxy.framework.bean.DcRoleParam;
import com.dcproxy.framework.httpcontroller.PartnerController;
import com.dcproxy.framework.util.DcLogUtil;
import com.dcproxy.framework.util.PlatformConfig;
import com.dcproxy.framework.util.StringUtil;
import com.dcproxy.openapi.JyslSDK;
import com.prilelor.banma.plugin.ProxyPayPlugin;
import com.jiaozi.sdk.union.api.JzUnionSDK;
import com.jiaozi.sdk.union.api.OnExitListener;
import com.jiaozi.sdk.union.api.OnLoginListener;
import com.jiaozi.sdk.union.api.OnLogoutListener;
import com.jiaozi.sdk.union.api.OnPayListener;
import com.jiaozi.sdk.union.api.OnTrumpetSwitchListener;
import com.jiaozi.sdk.union.api.PayInfo;
import com.jiaozi.sdk.union.api.RoleInfo;

import java.util.SortedMap;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ProxyPluginSDK {
    //SDK实例
    private static volatile ProxyPluginSDK instance = null;
    private final String TAG = "9130-banma";
    private DcRoleParam mRoleParam;
    private String mUid;
    private String mAccount;
    /**
     * Set by InitSDK and by onCreate. It stays null until one of them runs, and until then pay,
     * logout and the lifecycle forwarders return without doing anything.
     */
    private Activity mActivity;
    public ProxyPluginSDK() {

    }

    /**
     * Double-checked locking. After creation, callers skip the lock. The second check inside the
     * lock stops two threads that both saw null from each building an instance.
     */
    public static ProxyPluginSDK getInstance() {
        if (instance == null) {
            synchronized (ProxyPluginSDK.class) {
                if (instance == null) {
                    instance = new ProxyPluginSDK();
                }
            }
        }
        return instance;
    }

    /**
     * Application生命周期
     */
    public void applicationOnCreate(Context mContext) {
    }


    /**
     * attachbaseContext
     */
    public void attachBaseContext(Context context) {
    }

    /**
     * 初始化SDK
     */
    public void InitSDK() {

        // The activity comes from the host SDK and is reused by every later JzUnionSDK call.
        mActivity = JyslSDK.getInstance().getActivity();
        // Privacy consent is given to the channel before the host initialisation starts.
        JzUnionSDK.agreePrivacy();
        DcInit.getInstance().beginInit();


    }

    /**
     * 渠道初始化过程
     * 负责SDK初始化成功后真正你的渠道初始化
     */
    public void initChannelSDK() {
        DcLogUtil.d(TAG,"开始初始化");
        // This listener is kept for the life of the process. Each channel logout clears the login
        // flag, reports code 7 with the cached uid and account, and may reopen login.
        JzUnionSDK.setOnSdkLogoutListener(new OnLogoutListener() {
            @Override
            public void onLogout(Bundle bundle) {
                DcLogUtil.d(TAG,"登出成功");
                PrileLorConfig.getInstance().setIsLogin(false);

                JSONObject logoutSuccessJS = new JSONObject();
                try {
                    logoutSuccessJS.put("uid", mUid);
                    logoutSuccessJS.put("account", mAccount);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                JyslSDK.getInstance().getResultCallback().onResult(7, logoutSuccessJS);

                // A missing Game_Type counts as "h5", so unless the config sets another type, a
                // logout reopens the login dialog at once.
                String gameType = PlatformConfig.getInstance().getData("Game_Type", "h5");

                // 如果是H5，点击退出登则弹出登录框
                if (gameType.equals("h5")) {
                    login();
                }
            }
        });

        // 切换账号的监听
        JzUnionSDK.setOnTrumpetSwitchListener(new OnTrumpetSwitchListener() {
            @Override
            public void onTrumpetSwitch(Bundle bundle) {
                // An account switch uses the same bundle keys as login. It first reports a logout
                // (code 7) for the old uid and account, then verifies the new user. The host
                // therefore sees a logout before the new login.
                String userId = bundle.getString("key_user_id");
                String token = bundle.getString("key_token");
                DcLogUtil.d(TAG,"游戏内小号切换 userId: " + userId);
                PrileLorConfig.getInstance().setIsLogin(false);

                JSONObject logoutSuccessJS = new JSONObject();
                try {
                    logoutSuccessJS.put("uid", mUid);
                    logoutSuccessJS.put("account", mAccount);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                //发送登出的回调
                JyslSDK.getInstance().getResultCallback().onResult(7, logoutSuccessJS);

                // The switched account goes through the same backend token check as a normal
                // login.
                onBanMaLoginSuccess(userId, token);
            }
        });

        // The init flag is set before the callback, so the host sees isInit true when code 1
        // arrives.
        PrileLorConfig.getInstance().setIsInit(true);

        // All puts and the callback share one try block. If any put throws, onResult(1) is skipped
        // and the host gets no init result.
        JSONObject initSuccessInfo = new JSONObject();
        try {
            initSuccessInfo.put("game_id", PrileLorConfig.JYSL_GAMEID);
            initSuccessInfo.put("partner_id", PrileLorConfig.JYSL_PARTNERID);
            initSuccessInfo.put("channel_id", PrileLorConfig.JYSL_CHANNEL_ID);
            initSuccessInfo.put("game_pkg", PlatformConfig.getInstance().getData("JYSL_GAME_PKG", ""));
            JyslSDK.getInstance().getResultCallback().onResult(1, initSuccessInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 登录
     */
    public void login() {
        // The login outcome arrives asynchronously. Success goes through backend verification and
        // only then sets the login flag.
        JzUnionSDK.login(mActivity, new OnLoginListener() {
            @Override
            public void onLoginSuccess(Bundle bundle) {
                String userId = bundle.getString("key_user_id");
                String token = bundle.getString("key_token");

                onBanMaLoginSuccess(userId, token);
            }

            @Override
            public void onLoginFailed(String s) {
                DcLogUtil.d(TAG,"登录失败: " + s);
                // The failure is reported as code 4 before any retry.
                JyslSDK.getInstance().getResultCallback().onResult(4, StringUtil.toJSON("{msg:'登录失败'}"));

                String gameType = PlatformConfig.getInstance().getData("Game_Type", "h5");

                // 如果是H5，点击退出登则弹出登录框
                if (gameType.equals("h5")) {
                    // In h5 mode each failure reopens login straight away, so the dialog keeps
                    // coming back until a login succeeds.
                    login();
                }
            }
        });
    }

    private void onBanMaLoginSuccess(String userId, String token) {
        DcLogUtil.d(TAG,"登录成功 userId: " + userId);

        // 请求自己的服务器,token进行校验登陆
        SortedMap<String, String> sortedMap = new TreeMap<>();
        sortedMap.put("bm_userid", userId);
        sortedMap.put("bm_token", token);
        loginVerifyToken(sortedMap);
    }

    /**
     板马SDK, token 到我们后台进行校验
     */
    public void loginVerifyToken(SortedMap<String,String> param) {

        // On failure the host gets no result code. The only reaction is the h5 re-login below.
        PartnerController.authLogin(param, new PartnerController.SuccessCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                DcLogUtil.d("loginVerifyToken", "onSuccess data: "+jsonObject);
                // mUid and mAccount are read from PrileLorConfig only after server verification
                // succeeds, so the logout payloads carry null until the first verified login.
                mUid = PrileLorConfig.sUid;
                mAccount = PrileLorConfig.sAccount;
                // The login flag becomes true only here, after the backend accepts the token.
                PrileLorConfig.getInstance().setIsLogin(true);
            }

            @Override
            public void onFaile(String data) {
                DcLogUtil.e("loginVerifyToken", "onFaile msg: " + data);

                String gameType = PlatformConfig.getInstance().getData("Game_Type", "h5");

                // 如果是H5，点击退出登则弹出登录框
                if (gameType.equals("h5")) {
                    login();
                }
            }
        });
    }

    /**
     * 支付
     */
    public void pay(final DcPayParam param) {
        // Without an activity the request is dropped, and the caller gets no pay callback.
        if (mActivity == null) return;
        // With no uid or token, login starts instead and this payment is not retried, so the
        // caller must call pay again after logging in.
        if (TextUtils.isEmpty(PrileLorConfig.sUid) || TextUtils.isEmpty(PrileLorConfig.sToken)) {
            login();
            return;
        }
        DcLogUtil.d(TAG,"start get orderId");

        // The backend creates the order first. Its response decides the order id, the notify URL
        // and whether the channel pay runs.
        ProxyPayPlugin.payOrderId(mActivity, PrileLorConfig.sUid, param, new PartnerController.SuccessCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {

                DcLogUtil.d("get orderId success");

                try{
                    String orderid;
                    int payType;
                    // A missing orderId leaves an empty string on the param, and the payment still
                    // goes ahead.
                    if (jsonObject.has("orderId")) {
                        orderid = jsonObject.getString("orderId");

                    } else {
                        orderid = "";

                    }
                    param.setOrderID(orderid);
                    // A missing payType counts as 1, which is the channel pay.
                    if(jsonObject.has("payType")){
                        payType = jsonObject.getInt("payType");
                    }else {
                        payType = 1;
                    }

                    DcLogUtil.d("payType = " + payType);

                    // 回调地址
                    JSONObject pay_data_JS = jsonObject.getJSONObject("pay_data");
                    String callback_url;
                    if(pay_data_JS.has("notify_url")){
                        callback_url = pay_data_JS.getString("notify_url");
                    }else{
                        callback_url = "";
                    }
                    DcLogUtil.d(TAG,"get orderId => get callback_url is success? => " + !TextUtils.isEmpty(callback_url));

                    param.setPayNotifyUrl(callback_url);

                    // Only 2 and 3 skip the channel pay, and they send no result code. Any other
                    // value goes to bmPay, for example 1 or 5.
                    switch (payType) {
                        case 1: {
                            bmPay(param);
                            break;
                        }

                        case 2:
                        case 3: {
                            break;
                        }

                        default: {
                            bmPay(param);
                            break;
                        }
                    }

                }catch (JSONException e){
                    e.printStackTrace();
                    // A malformed order response is reported to the host as a payment failure.
                    JyslSDK.getInstance().getResultCallback().onResult(11, StringUtil.toJSON("{msg:'支付失败'}"));
                }

            }

            @Override
            public void onFaile(String s) {
                DcLogUtil.e("wanxin get orderId failed - Exception: "+s);
                JyslSDK.getInstance().getResultCallback().onResult(11, StringUtil.toJSON("{msg:'支付失败'}"));
            }
        });
    }

    /**
     * Copies the order and role fields from the param into the channel's PayInfo and starts the
     * channel payment. Each outcome maps to its own result code.
     */
    private void bmPay(DcPayParam payParam){

        PayInfo payInfo = new PayInfo();
        payInfo.setOrderId(payParam.getOrderID());

        payInfo.setMoney(payParam.getPrice());
        payInfo.setServerId(payParam.getServerId());
        payInfo.setServerName(payParam.getServerName());
        payInfo.setRoleId(payParam.getRoleId());
        payInfo.setRoleName(payParam.getRoleName());

        // The level is passed as text, so level 30 becomes "30".
        payInfo.setRoleLevel(String.valueOf(payParam.getRoleLevel()));
        payInfo.setExt(payParam.getExtension());

        JzUnionSDK.pay(mActivity, payInfo, new OnPayListener() {
            @Override
            public void onPaySuccess(Bundle bundle) {
                DcLogUtil.d(TAG,"支付成功: ");
                JyslSDK.getInstance().getResultCallback().onResult(9, StringUtil.toJSON("{msg:'支付成功'}"));
            }

            @Override
            public void onPayFailed(String s) {
                DcLogUtil.e(TAG,"支付失败: " + s);

                JyslSDK.getInstance().getResultCallback().onResult(11, StringUtil.toJSON("{msg:'支付失败'}"));
           }

            @Override
            public void onPayCancel() {
                DcLogUtil.e(TAG,"支付取消");

                // A cancel is reported as code 13, kept apart from the failure code 11.
                JyslSDK.getInstance().getResultCallback().onResult(13, StringUtil.toJSON("{msg:'支付取消'}"));
            }
        });

    }

    /**
     * 创角
     */
    public void createRole() {
        // Report types used here: 1 create, 2 enter game, 3 level up. The exit report in
        // onBackPressed uses 5.
        DcLogUtil.d(TAG,"角色上报 创角");
        // mRoleParam keeps the role from the most recent report. onBackPressed reuses it for the
        // exit report.
        mRoleParam = PrileLorConfig.onCreateRoleInfo;
        // If the stored role is null, nothing is reported, but mRoleParam still becomes null.
        submitRoleInfo(mRoleParam, 1);
    }

    /**
     * 进入游戏
     */

    public void enterGame() {
        DcLogUtil.d(TAG,"角色上报 进入游戏");
        // The same report as createRole, taken from the enter-game role and sent as type 2.
        mRoleParam = PrileLorConfig.onEnterRoleInfo;
        submitRoleInfo(mRoleParam, 2);
    }

    /**
     * 升级
     */
    public void roleUpLevel() {
        DcLogUtil.d(TAG,"角色上报 升级");
        // The same report as createRole, taken from the level-up role and sent as type 3.
        mRoleParam = PrileLorConfig.onLevelUpRoleInfo;
        submitRoleInfo(mRoleParam, 3);
    }

    /**
     * 开始将角色信息上报
     */
    private void submitRoleInfo(DcRoleParam roleData,int extType) {

        // A null role sends no report to the channel.
        if(roleData == null){
          return;
        }

        RoleInfo roleInfo = new RoleInfo();
        // 角色ID
        roleInfo.setRoleId(roleData.getRoleId());
        // 角色名
        roleInfo.setRoleName(roleData.getRoleName());
        // 角色等级
        roleInfo.setRoleLevel(""+roleData.getRoleLevel());
        // 区服ID
        roleInfo.setServerId(roleData.getServerId());
        // 区服名称
        roleInfo.setServerName(roleData.getServerName());
        // 角色战力
        if(!TextUtils.isEmpty(roleData.getRolePower()) && !"0".equals(roleData.getRolePower())){
            // Power is sent only when it is present and not "0". A power of "0" or "" leaves the
            // field unset.
            roleInfo.setRolePower(roleData.getRolePower());
        }
        roleInfo.setType(extType);

        JzUnionSDK.reportRoleInfo(roleInfo);
    }

    /**
     * 登出
     */
    public void logout() {
            // Only asks the channel to log out. The outcome reaches the host through the logout
            // listener registered in initChannelSDK.
            if(mActivity == null){
                return;
            }
        DcLogUtil.d(TAG,"调用登出");
        JzUnionSDK.logout(mActivity);
    }

    /**
     * Builds the same RoleInfo as submitRoleInfo but returns it instead of reporting it. There is
     * no null check, so roleData must not be null.
     */
    private RoleInfo getRoleInfo(DcRoleParam roleData,int extType) {

        RoleInfo roleInfo = new RoleInfo();
        // 角色ID
        roleInfo.setRoleId(roleData.getRoleId());
        // 角色名
        roleInfo.setRoleName(roleData.getRoleName());
        // 角色等级
        roleInfo.setRoleLevel(""+roleData.getRoleLevel());
        // 区服ID
        roleInfo.setServerId(roleData.getServerId());
        // 区服名称
        roleInfo.setServerName(roleData.getServerName());
        // 角色战力
        if(!TextUtils.isEmpty(roleData.getRolePower()) && !"0".equals(roleData.getRolePower())){
            roleInfo.setRolePower(roleData.getRolePower());
        }
        roleInfo.setType(extType);
        return roleInfo;
    }

    public void onCreate(Bundle savedInstanceState){
          // Sets mActivity again, so later channel calls use the activity that was current at
          // onCreate.
          mActivity = JyslSDK.getInstance().getActivity();
          JzUnionSDK.onCreate(mActivity);
    }

    public void onResume() {
        // Each lifecycle forwarder passes the event to the channel only once mActivity is set.
        if(mActivity != null){
            JzUnionSDK.onResume(mActivity);
        }
    }

    public void onPause() {
        if(mActivity != null){
            JzUnionSDK.onPause(mActivity);
        }
    }

    public void onStop() {
        if(mActivity != null){
            JzUnionSDK.onStop(mActivity);
        }
    }

    public void onRestart(){
        if(mActivity != null){
            JzUnionSDK.onRestart(mActivity);
        }
    }

    public void onDestroy() {
        if(mActivity != null){
            JzUnionSDK.onDestroy(mActivity);
        }
    }

    public void onStart(){
        if(mActivity != null){
            JzUnionSDK.onStart(mActivity);
        }
    }

    public void onNewIntent(Intent intent){
        if(mActivity != null){
            JzUnionSDK.onNewIntent(mActivity,intent);
        }
    }

    public void onActivityResult(int requestCode,int resultCode,Intent data){
        if(mActivity != null){
            JzUnionSDK.onActivityResult(mActivity,requestCode,resultCode,data);
        }
    }

    public void onRequestPermissionsResult(int requestCode,String[] permissions,int[] grantResults){
        if(mActivity != null){
            JzUnionSDK.onRequestPermissionsResult(mActivity,requestCode,permissions,grantResults);

        }
    }

    public boolean onBackPressed() {
        // The exit dialog is run on the UI thread. True is returned at once, so the back press
        // always counts as handled, whether or not the user then exits.
        mActivity.runOnUiThread(new Runnable() {
            public void run() {
                Log.i(TAG, "onBackPressed: ");
                Log.i(TAG, "onBackPressed2: ");
                    RoleInfo roleInfo = new RoleInfo();
                    // If no role has been reported yet, every field of the exit report is "1".
                    roleInfo.setRoleId(mRoleParam == null ? "1" : mRoleParam.getRoleId());
                    roleInfo.setRoleName(mRoleParam == null ? "1" : mRoleParam.getRoleName());
                    roleInfo.setRoleLevel(mRoleParam == null ? "1" : "" + mRoleParam.getRoleLevel());
                    roleInfo.setServerId(mRoleParam == null ? "1" : mRoleParam.getServerId());
                    roleInfo.setServerName(mRoleParam == null ? "1" : mRoleParam.getServerName());
                    // Type 5 marks this report as an exit.
                    roleInfo.setType(5);
                    Log.i(TAG, "exitsdk: ");
                    JzUnionSDK.exitSdk(mActivity, roleInfo, new OnExitListener() {
                        @Override
                        public void onSdkExit() {
                            DcLogUtil.e("onSdkExit");
                            // The activity is finished, then the process is killed, and
                            // System.exit follows.
                            mActivity.finish();
                            android.os.Process.killProcess(android.os.Process.myPid());
                            System.exit(0);
                        }
                    });



            }

        });
        return true;
    }




}
