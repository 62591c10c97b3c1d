/*
 * Checks ProxyPluginSDK against the stubbed channel and backend. Each test begins with a fresh
 * singleton and cleared shared state, then drives the SDK and plays the player's part through
 * JzUnionSDK. The results the game would receive are kept as two parallel lists of codes and JSON
 * data. The channel's calls are read back from Robolectric's log under the JzUnionSDK tag. The
 * tests show these codes: 1 after init, 3 for a verified login, 4 for a failed login, 7 for a
 * logout, 9 for a paid order, 13 for a cancelled one, and 11 for an unpaid or refused one.
 */
package com.prilelor.banma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.dcproxy.framework.PrileLorConfig;
import com.dcproxy.framework.bean.DcPayParam;
import com.dcproxy.framework.bean.DcRoleParam;
import com.dcproxy.openapi.JyslSDK;
import com.jiaozi.sdk.union.api.JzUnionSDK;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProxyPluginSDKTest {
    /**
     * One entry per callback in both lists, so an index in codes finds its data in results.
     */
    private final List<Integer> codes = new ArrayList<>();
    private final List<JSONObject> results = new ArrayList<>();
    private Activity activity;
    private ProxyPluginSDK sdk;

    @Before
    public void setUp() throws Exception {
        // Clearing the private static field makes getInstance build a new ProxyPluginSDK for each
        // test instead of reusing one from an earlier test.
        Field instance = ProxyPluginSDK.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // These statics outlive a single test, so each is reset. The pay answer goes back to
        // unpaid, the stub's starting value.
        PrileLorConfig.sUid = PrileLorConfig.sAccount = PrileLorConfig.sToken = null;
        PrileLorConfig.onCreateRoleInfo = PrileLorConfig.onEnterRoleInfo = PrileLorConfig.onLevelUpRoleInfo = null;
        PrileLorConfig.getInstance().setIsInit(false);
        PrileLorConfig.getInstance().setIsLogin(false);
        JzUnionSDK.setPayAnswer(JzUnionSDK.PAY_FAILED);

        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // This comes before InitSDK so that the init result, code 1, is recorded.
        JyslSDK.getInstance().init(activity, (code, data) -> {
            codes.add(code);
            results.add(data);
        });
        sdk = ProxyPluginSDK.getInstance();
        sdk.InitSDK();
        // onCreate(null) writes the "onCreate <activity>" channel log line that
        // lifecycleCallsReachTheChannel expects.
        sdk.onCreate(null);
    }

    /**
     * Opens the channel's login and answers it at once. For "u1", the token is "token-u1".
     */
    private void login(String userId) {
        sdk.login();
        JzUnionSDK.signIn(userId, "token-" + userId);
    }

    /**
     * Returns the newest data for the code. A code that never arrived gives index -1, and get then
     * throws.
     */
    private JSONObject last(int code) {
        return results.get(codes.lastIndexOf(code));
    }

    /**
     * Every matching stub log line is the call name, a space, then the arguments. The trailing
     * space makes a prefix of another call's name not match.
     */
    private List<String> channelLog(String call) {
        List<String> calls = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("JzUnionSDK")) {
            if (item.msg.startsWith(call + " ")) {
                calls.add(item.msg);
            }
        }
        return calls;
    }

    /**
     * Builds a role with a fixed level of 25 and server s1. Only the id, and the name derived from
     * it, plus the power vary.
     */
    private static DcRoleParam role(String id, String power) {
        DcRoleParam role = new DcRoleParam();
        role.setRoleId(id);
        role.setRoleName("name-" + id);
        role.setRoleLevel(25);
        role.setServerId("s1");
        role.setServerName("Server One");
        role.setRolePower(power);
        return role;
    }

    /**
     * Both builds and sends the payment, then returns the parameter so a test can read the order
     * id and notify url written back into it.
     */
    private DcPayParam pay() {
        DcPayParam param = new DcPayParam();
        param.setPrice(600);
        param.setServerId("s1");
        param.setServerName("Server One");
        param.setRoleId("r1");
        param.setRoleName("Hero");
        param.setRoleLevel(25);
        param.setExtension("ext-1");
        sdk.pay(param);
        return param;
    }

    @Test
    public void initSendsTheSettings() throws Exception {
        assertEquals(List.of(1), codes);
        JSONObject init = results.get(0);
        assertEquals("1001", init.getString("game_id"));
        assertEquals("9130", init.getString("partner_id"));
        assertEquals("banma", init.getString("channel_id"));
        assertEquals("com.prilelor.banma.game", init.getString("game_pkg"));
        assertTrue(PrileLorConfig.getInstance().isInit());
    }

    @Test
    public void loginVerifiesTheAccount() throws Exception {
        login("u1");
        // The backend stub accepts a non-empty id and token, stores u1 as uid and account, and
        // sends code 3.
        assertEquals(List.of(1, 3), codes);
        assertEquals("u1", last(3).getString("uid"));
        assertEquals("u1", PrileLorConfig.sUid);
        assertEquals("u1", PrileLorConfig.sAccount);
        assertEquals("token-u1", PrileLorConfig.sToken);
        assertTrue(PrileLorConfig.getInstance().isLogin());
    }

    @Test
    public void logoutSendsTheAccountAndOpensLoginAgain() throws Exception {
        login("u1");
        sdk.logout();
        assertEquals(List.of(1, 3, 7), codes);
        assertEquals("u1", last(7).getString("uid"));
        assertEquals("u1", last(7).getString("account"));
        assertFalse(PrileLorConfig.getInstance().isLogin());
        // One login entry comes from login("u1"), and the second from login being opened again
        // after the logout.
        assertEquals(2, channelLog("login").size());
    }

    @Test
    public void switchAccountLogsOutTheOldAndVerifiesTheNew() throws Exception {
        login("u1");
        // The switch reaches the SDK through the channel's switch listener. It expects a logout
        // (7) for u1, then a verification (3) for u2.
        JzUnionSDK.switchAccount("u2", "token-u2");
        assertEquals(List.of(1, 3, 7, 3), codes);
        assertEquals("u1", last(7).getString("account"));
        assertEquals("u2", last(3).getString("uid"));
        assertEquals("u2", PrileLorConfig.sUid);
        assertTrue(PrileLorConfig.getInstance().isLogin());
    }

    @Test
    public void payHandsTheOrderToTheChannel() {
        login("u1");
        DcPayParam param = pay();
        // The backend stub builds order ids as uid, time and a running count joined by dashes, so
        // u1's ids begin "u1-".
        assertTrue(param.getOrderID().startsWith("u1-"));
        assertEquals("http://localhost:8080/pay/notify", param.getPayNotifyUrl());
        assertEquals(List.of("pay PayInfo{orderId=" + param.getOrderID() + ", money=600, serverId=s1, serverName=Server One,"
                + " roleId=r1, roleName=Hero, roleLevel=25, ext=ext-1}"), channelLog("pay"));
        // With the default unpaid answer, the last result is 11.
        assertEquals(11, (int) codes.get(codes.size() - 1));
    }

    @Test
    public void payAnswersOfTheChannel() {
        login("u1");
        JzUnionSDK.setPayAnswer(JzUnionSDK.PAY_SUCCESS);
        pay();
        JzUnionSDK.setPayAnswer(JzUnionSDK.PAY_CANCEL);
        pay();
        sdk.pay(new DcPayParam()); // the backend refuses an order without a price
        // The third, priceless order is refused by the backend before the channel is called, so
        // only two pay calls are logged.
        assertEquals(2, channelLog("pay").size());
        // The three payments in order: paid gives 9, cancelled gives 13, refused gives 11.
        assertEquals(List.of(1, 3, 9, 13, 11), codes);
    }

    @Test
    public void payBeforeLoginOpensLoginAndAsksForNoOrder() {
        pay();
        // Without a login, pay opens the channel's login instead. No order is requested, nothing
        // is logged under dcproxy, and codes stays [1].
        assertEquals(1, channelLog("login").size());
        assertTrue(channelLog("pay").isEmpty());
        assertTrue(ShadowLog.getLogsForTag("dcproxy").isEmpty());
        assertEquals(List.of(1), codes);
    }

    @Test
    public void failedLoginsOpenLoginAgain() {
        sdk.login();
        // An empty user id fails in the channel itself. The SDK sends code 4 and opens login a
        // second time.
        JzUnionSDK.signIn("", "token");
        assertEquals(List.of(1, 4), codes);
        assertEquals(2, channelLog("login").size());

        // An empty token gets past the channel but not the backend's check. No code is added,
        // login opens a third time, and login state stays false.
        JzUnionSDK.signIn("u1", "");
        assertEquals(List.of(1, 4), codes);
        assertEquals(3, channelLog("login").size());
        assertFalse(PrileLorConfig.getInstance().isLogin());
    }

    @Test
    public void roleReportsCarryTheirType() {
        // Three different ids show which field each method reads. The report types come out as 1
        // for create, 2 for enter and 3 for level up.
        PrileLorConfig.onCreateRoleInfo = role("c", "5000");
        PrileLorConfig.onEnterRoleInfo = role("e", "5000");
        PrileLorConfig.onLevelUpRoleInfo = role("l", "5000");
        sdk.createRole();
        sdk.enterGame();
        sdk.roleUpLevel();
        String fields = ", roleLevel=25, serverId=s1, serverName=Server One, rolePower=5000, type=";
        assertEquals(List.of("reportRoleInfo RoleInfo{roleId=c, roleName=name-c" + fields + "1}",
                "reportRoleInfo RoleInfo{roleId=e, roleName=name-e" + fields + "2}",
                "reportRoleInfo RoleInfo{roleId=l, roleName=name-l" + fields + "3}"), channelLog("reportRoleInfo"));
    }

    @Test
    public void roleReportsSkipMissingRolesAndEmptyPower() {
        // No role is set yet, so createRole reports nothing.
        sdk.createRole();
        assertTrue(channelLog("reportRoleInfo").isEmpty());

        // A power of "0" and an empty power both end up as rolePower=null.
        PrileLorConfig.onEnterRoleInfo = role("e", "0");
        PrileLorConfig.onLevelUpRoleInfo = role("l", "");
        sdk.enterGame();
        sdk.roleUpLevel();
        List<String> reports = channelLog("reportRoleInfo");
        assertEquals(2, reports.size());
        assertTrue(reports.get(0).contains("rolePower=null"));
        assertTrue(reports.get(1).contains("rolePower=null"));
    }

    @Test
    public void lifecycleCallsReachTheChannel() {
        Intent intent = new Intent("game.NEW");
        sdk.onStart();
        sdk.onResume();
        sdk.onPause();
        sdk.onStop();
        sdk.onRestart();
        sdk.onDestroy();
        sdk.onNewIntent(intent);
        sdk.onActivityResult(7, Activity.RESULT_OK, intent);
        sdk.onRequestPermissionsResult(8, new String[]{"android.permission.CAMERA"}, new int[]{0});
        // onCreate ran in setUp. Each call is logged with the activity given to JyslSDK.
        for (String call : new String[]{"onCreate", "onStart", "onResume", "onPause", "onStop", "onRestart", "onDestroy"}) {
            assertEquals(List.of(call + " " + activity), channelLog(call));
        }
        assertEquals(List.of("onNewIntent " + activity + " " + intent), channelLog("onNewIntent"));
        // Activity.RESULT_OK is -1, hence the " 7 -1 " in this line.
        assertEquals(List.of("onActivityResult " + activity + " 7 -1 " + intent), channelLog("onActivityResult"));
        assertEquals(List.of("onRequestPermissionsResult " + activity + " 8 [android.permission.CAMERA] [0]"),
                channelLog("onRequestPermissionsResult"));
    }

    @Test
    public void backOpensTheExitPromptWithTheLastRole() {
        PrileLorConfig.onEnterRoleInfo = role("e", "5000");
        sdk.enterGame();
        assertTrue(sdk.onBackPressed());
        // The exit prompt carries the entered role with type 5, and rolePower is null even though
        // 5000 was set.
        assertEquals(List.of("exitSdk RoleInfo{roleId=e, roleName=name-e, roleLevel=25, serverId=s1, serverName=Server One,"
                + " rolePower=null, type=5}"), channelLog("exitSdk"));
    }

    @Test
    public void backBeforeAnyRoleSendsOnes() {
        assertTrue(sdk.onBackPressed());
        // With no entered role, every text field is "1" and the level is 1.
        assertEquals(List.of("exitSdk RoleInfo{roleId=1, roleName=1, roleLevel=1, serverId=1, serverName=1, rolePower=null, type=5}"),
                channelLog("exitSdk"));
    }
}
