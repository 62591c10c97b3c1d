// Stand-in for the channel's SDK, a sign-in and billing service that is not rebuilt. It shows no screen:
// each call logs what it got under the tag JzUnionSDK, and the player answers its screens by the calls
// signIn, switchAccount and confirmExit. A payment is answered unpaid unless a test sets another answer.
package com.jiaozi.sdk.union.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import java.util.Arrays;

public class JzUnionSDK {
    public static final int PAY_FAILED = 0;
    public static final int PAY_SUCCESS = 1;
    public static final int PAY_CANCEL = 2;
    private static final String TAG = "JzUnionSDK";
    private static OnLogoutListener sLogoutListener;
    private static OnTrumpetSwitchListener sSwitchListener;
    private static OnLoginListener sLoginListener;
    private static OnExitListener sExitListener;
    private static String sUserId;
    private static int sPayAnswer = PAY_FAILED;

    private static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static void agreePrivacy() {
        log("agreePrivacy");
    }

    public static void setOnSdkLogoutListener(OnLogoutListener listener) {
        sLogoutListener = listener;
    }

    public static void setOnTrumpetSwitchListener(OnTrumpetSwitchListener listener) {
        sSwitchListener = listener;
    }

    /** Opens the login; the player answers it with signIn. */
    public static void login(Activity activity, OnLoginListener listener) {
        log("login " + activity);
        sLoginListener = listener;
    }

    /** The player signs in on the open login. */
    public static void signIn(String userId, String token) {
        log("signIn " + userId);
        OnLoginListener listener = sLoginListener;
        sLoginListener = null;
        if (TextUtils.isEmpty(userId)) {
            listener.onLoginFailed("empty user id");
            return;
        }
        sUserId = userId;
        listener.onLoginSuccess(account(userId, token));
    }

    /** The player switches account in the channel's menu. */
    public static void switchAccount(String userId, String token) {
        log("switchAccount " + userId);
        sUserId = userId;
        sSwitchListener.onTrumpetSwitch(account(userId, token));
    }

    private static Bundle account(String userId, String token) {
        Bundle bundle = new Bundle();
        bundle.putString("key_user_id", userId);
        bundle.putString("key_token", token);
        return bundle;
    }

    public static void logout(Activity activity) {
        log("logout " + sUserId);
        Bundle bundle = new Bundle();
        bundle.putString("key_user_id", sUserId);
        sUserId = null;
        sLogoutListener.onLogout(bundle);
    }

    /** Sets how the channel answers the next payments; for a test's own call only. */
    public static void setPayAnswer(int answer) {
        sPayAnswer = answer;
    }

    public static void pay(Activity activity, PayInfo payInfo, OnPayListener listener) {
        log("pay " + payInfo);
        if (sPayAnswer == PAY_SUCCESS) {
            listener.onPaySuccess(new Bundle());
        } else if (sPayAnswer == PAY_CANCEL) {
            listener.onPayCancel();
        } else {
            listener.onPayFailed("unpaid");
        }
    }

    public static void reportRoleInfo(RoleInfo roleInfo) {
        log("reportRoleInfo " + roleInfo);
    }

    /** Opens the exit prompt; the player confirms it with confirmExit. */
    public static void exitSdk(Activity activity, RoleInfo roleInfo, OnExitListener listener) {
        log("exitSdk " + roleInfo);
        sExitListener = listener;
    }

    public static void confirmExit() {
        sExitListener.onSdkExit();
    }

    public static void onCreate(Activity activity) {
        log("onCreate " + activity);
    }

    public static void onStart(Activity activity) {
        log("onStart " + activity);
    }

    public static void onResume(Activity activity) {
        log("onResume " + activity);
    }

    public static void onPause(Activity activity) {
        log("onPause " + activity);
    }

    public static void onStop(Activity activity) {
        log("onStop " + activity);
    }

    public static void onRestart(Activity activity) {
        log("onRestart " + activity);
    }

    public static void onDestroy(Activity activity) {
        log("onDestroy " + activity);
    }

    public static void onNewIntent(Activity activity, Intent intent) {
        log("onNewIntent " + activity + " " + intent);
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        log("onActivityResult " + activity + " " + requestCode + " " + resultCode + " " + data);
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        log("onRequestPermissionsResult " + activity + " " + requestCode + " " + Arrays.toString(permissions) + " " + Arrays.toString(grantResults));
    }
}
