/*
 * Plays one game session under Robolectric. GameActivity forwards each lifecycle, intent, result
 * and permission call to the ProxyPluginSDK singleton after calling super. The test then drives
 * login, three role reports, a payment, logout and back through that same singleton, printing
 * results instead of asserting them. JyslSDK stores the activity and result callback that later
 * results are delivered through, and that callback is null until init, so onCreate calls init
 * before InitSDK. The channel's screens are answered by calling JzUnionSDK directly, in the order
 * the SDK opened them.
 */
package com.prilelor.banma;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dcproxy.framework.PrileLorConfig;
import com.dcproxy.framework.bean.DcPayParam;
import com.dcproxy.framework.bean.DcRoleParam;
import com.dcproxy.openapi.JyslSDK;
import com.jiaozi.sdk.union.api.JzUnionSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The game's part: its Activity hands each call to the plug-in, and one session is played. */
@RunWith(RobolectricTestRunner.class)
public class ExampleGame {

    public static class GameActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Prints each result code and its JSON data as the game receives them, so the
            // session's output lists them in call order.
            JyslSDK.getInstance().init(this, (code, data) -> System.out.println("game got " + code + " " + data));
            ProxyPluginSDK.getInstance().InitSDK();
            // The same InitSDK-then-onCreate order is used in ProxyPluginSDKTest's setUp.
            ProxyPluginSDK.getInstance().onCreate(savedInstanceState);
        }

        @Override
        protected void onStart() {
            super.onStart();
            ProxyPluginSDK.getInstance().onStart();
        }

        @Override
        protected void onResume() {
            super.onResume();
            ProxyPluginSDK.getInstance().onResume();
        }

        @Override
        protected void onPause() {
            super.onPause();
            ProxyPluginSDK.getInstance().onPause();
        }

        @Override
        protected void onStop() {
            super.onStop();
            ProxyPluginSDK.getInstance().onStop();
        }

        @Override
        protected void onRestart() {
            super.onRestart();
            ProxyPluginSDK.getInstance().onRestart();
        }

        @Override
        protected void onDestroy() {
            super.onDestroy();
            ProxyPluginSDK.getInstance().onDestroy();
        }

        @Override
        protected void onNewIntent(Intent intent) {
            super.onNewIntent(intent);
            ProxyPluginSDK.getInstance().onNewIntent(intent);
        }

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            ProxyPluginSDK.getInstance().onActivityResult(requestCode, resultCode, data);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            ProxyPluginSDK.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

        @Override
        public void onBackPressed() {
            // A true answer means the plug-in consumed back; in the tests it opens the channel's
            // exit prompt. Only a false answer lets super close the activity.
            if (!ProxyPluginSDK.getInstance().onBackPressed()) {
                super.onBackPressed();
            }
        }
    }

    @Test
    public void playOneSession() {
        // Sends Robolectric's log, including the JzUnionSDK tag's record of every channel call, to
        // standard out.
        ShadowLog.stream = System.out;
        // setup() takes the activity through create, start and resume, so the plug-in's onCreate,
        // onStart and onResume run before the session.
        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        ProxyPluginSDK sdk = ProxyPluginSDK.getInstance();

        sdk.login();
        // This answers the login screen opened by sdk.login just above. signIn takes the listener
        // that login stored, so it must follow an open login.
        JzUnionSDK.signIn("player1001", "token-8f3a");

        DcRoleParam role = new DcRoleParam();
        role.setRoleId("r-42");
        role.setRoleName("Hero");
        role.setRoleLevel(1);
        role.setServerId("s1");
        role.setServerName("Server One");
        role.setRolePower("1200");
        // createRole, enterGame and roleUpLevel take no argument; the tests show they read these
        // PrileLorConfig fields, so each field is set before its call.
        PrileLorConfig.onCreateRoleInfo = role;
        sdk.createRole();
        PrileLorConfig.onEnterRoleInfo = role;
        sdk.enterGame();
        // The one role object is changed in place, so every field that points to it now also shows
        // level 2.
        role.setRoleLevel(2);
        PrileLorConfig.onLevelUpRoleInfo = role;
        sdk.roleUpLevel();

        DcPayParam pay = new DcPayParam();
        pay.setPrice(600);
        pay.setServerId("s1");
        pay.setServerName("Server One");
        pay.setRoleId("r-42");
        pay.setRoleName("Hero");
        pay.setRoleLevel(2);
        pay.setExtension("gem-pack-60");
        // Price 600 passes the backend stub's positive-price check. The stub channel answers
        // unpaid unless setPayAnswer chose another answer.
        sdk.pay(pay);

        sdk.logout();
        // The roles above give the exit prompt its data. Nothing calls confirmExit, so the prompt
        // stays open and the activity is not finished.
        game.onBackPressed();
    }
}
