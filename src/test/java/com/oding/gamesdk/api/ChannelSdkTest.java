/*
 * Drives the channel SDK that YWCommonSDK hands out, as the game does, with the OUniApi stub
 * answering beneath it. Checks what reaches the game's callbacks and what the stub was handed.
 * Each test builds its own Wow activity, whose new Application makes the stub's session() clear
 * authorisation, user, logout callback, roles and orders, so sign-in state does not carry over
 * between tests. Sharing the stub's package lets the tests read its package-private
 * logoutCallBack, roles and orders directly.
 */
package com.oding.gamesdk.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.belvaro.sdk.BelvaRoChannelGameSDK;
import com.ixlefen.commonsdk.YWCommonSDK;
import com.oding.gamesdk.model.params.OUniPayParams;
import com.oding.gamesdk.model.params.OUniRoleInfo;
import com.yw.game.sdk.callback.OnChannelExitCallback;
import com.yw.game.sdk.callback.OnChannelInitedCallback;
import com.yw.game.sdk.callback.OnChannelLoginCallback;
import com.yw.game.sdk.callback.OnChannelLogoutCallback;
import com.yw.game.sdk.callback.OnChannelPayCallback;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import cc.dorleno.jsfb.Wow;

/** The channel plug-in as the game reaches it, answered by the OUni stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ChannelSdkTest {
    /**
     * JUnit makes a new test instance for every test, so each test gets its own activity and
     * Application, which the stub compares to start a fresh session.
     */
    private final Activity activity = Robolectric.buildActivity(Wow.class).setup().get();
    private final BelvaRoChannelGameSDK sdk = YWCommonSDK.getInstance().getChannelSDK();

    /** Records every answer of every channel callback as "method:value". */
    static class Recorder implements OnChannelInitedCallback, OnChannelLoginCallback,
            OnChannelLogoutCallback, OnChannelPayCallback, OnChannelExitCallback {
        /**
         * One list per recorder, so the answers to a single call can be checked apart from those
         * of other calls.
         */
        final List<String> calls = new ArrayList<>();

        @Override public void onSuccess(String result) { calls.add("onSuccess:" + result); }
        @Override public void onError(String error) { calls.add("onError:" + error); }
        @Override public void onFailed(String error) { calls.add("onFailed:" + error); }
        @Override public void onCanceled(String error) { calls.add("onCanceled:" + error); }
        @Override public void onComplete(String result) { calls.add("onComplete:" + result); }
    }

    /**
     * Signs in with empty parameters and expects exactly one answer before the call returns.
     * Returns the answer whole, so callers can check success or failure text.
     */
    private String login() throws Exception {
        Recorder login = new Recorder();
        sdk.login(activity, new JSONObject(), login);
        assertEquals(1, login.calls.size());
        return login.calls.get(0);
    }

    @Test
    public void initLoginLogoutAndTheReplacedLogoutCallback() throws Exception {
        Recorder init = new Recorder();
        sdk.init(activity, init);
        assertEquals(Arrays.asList("onSuccess:success"), init.calls);

        // The login answer is JSON after the prefix. pid is fixed at 88, while the token comes
        // from the stub's random UUID, so only its non-emptiness is checked.
        JSONObject answer = new JSONObject(login().substring("onSuccess:".length()));
        assertEquals("88", answer.getString("pid"));
        assertFalse(answer.getString("token").isEmpty());
        assertTrue(OUniApi.isLogin());

        Recorder logout = new Recorder();
        // Logout with null params completes and is expected to sign the stub out as well.
        sdk.logout(activity, null, logout);
        assertEquals(Arrays.asList("onComplete:success"), logout.calls);
        assertFalse(OUniApi.isLogin());

        Recorder replaced = new Recorder();
        // After setLogout, a logout started on the OUni side reaches only the replacement. The
        // first logout recorder keeps its single entry.
        sdk.setLogout(replaced);
        login();
        OUniApi.logoutAccount();
        assertEquals(Arrays.asList("onComplete:success"), replaced.calls);
        assertEquals(1, logout.calls.size());

        // After an account switch one login is left to the SDK; the next one asks it again.
        OUniApi.logoutCallBack.onSwitch();
        // The switch is also reported to the replacement logout callback, as a second
        // onComplete:success.
        assertEquals(Arrays.asList("onComplete:success", "onComplete:success"), replaced.calls);
        Recorder skipped = new Recorder();
        sdk.login(activity, null, skipped);
        assertTrue(skipped.calls.isEmpty());
        assertTrue(login().startsWith("onSuccess:"));
    }

    @Test
    public void loginBeforeInitFailsAndNoActivityMeansNoAnswer() throws Exception {
        // No init in this test, so the stub's session starts unauthorised and login is expected to
        // fail with the text "login fail".
        assertEquals("onFailed:login fail", login());

        // With a null activity, none of init, login, pay or exit answers any callback.
        Recorder none = new Recorder();
        sdk.init(null, none);
        sdk.login(null, null, none);
        sdk.pay(null, null, none);
        sdk.exit(null, null, none);
        assertTrue(none.calls.isEmpty());
    }

    @Test
    public void exitAndAFailedLogoutCompleteWithExit() {
        sdk.init(activity, new Recorder());
        Recorder exit = new Recorder();
        sdk.exit(activity, null, exit);
        assertEquals(Arrays.asList("onComplete:exit"), exit.calls);

        // Nobody signs in during this test, so the stub reports onLogoutFail. The SDK is expected
        // to pass that to the exit callback as a second onComplete:exit.
        OUniApi.logoutAccount();
        assertEquals(Arrays.asList("onComplete:exit", "onComplete:exit"), exit.calls);
    }

    @Test
    public void payHandsOnTheOrderAndIsAnsweredUnpaid() throws Exception {
        sdk.init(activity, new Recorder());
        login();
        // amount is 600 in the order and 6.0 in what the stub receives, so the SDK is expected to
        // divide by 100.
        JSONObject order = new JSONObject().put("amount", 600).put("ywOrderId", "o-1")
                .put("roleId", "r-7").put("roleName", "Hero").put("productName", "Gems")
                .put("productDesc", "60 gems").put("serverId", "s1").put("serverName", "One");
        Recorder pay = new Recorder();
        sdk.pay(activity, order, pay);
        // The stub always answers onPayFailed. The game sees it as onFailed with that name
        // followed by a trailing space.
        assertEquals(Arrays.asList("onFailed:onPayFailed "), pay.calls);

        // orders was cleared when this test's session began, so index 0 is this order. Keys are
        // renamed, for example ywOrderId to orderid and roleId to rolenid, and extra is a fixed
        // value not taken from the order.
        OUniPayParams asked = OUniApi.orders.get(0);
        assertEquals(6.0, asked.amount, 0);
        assertEquals(OUniApi.getUserName(), asked.username);
        assertEquals("o-1", asked.orderid);
        assertEquals("r-7", asked.rolenid);
        assertEquals("Hero", asked.rolename);
        assertEquals("Gems", asked.productname);
        assertEquals("60 gems", asked.productDesc);
        assertEquals("s1", asked.gameServerId);
        assertEquals("One", asked.gameServerName);
        assertEquals("无", asked.extra);
    }

    @Test
    public void extraDataMapsTheSubmitTypeAndHandsOnTheRole() throws Exception {
        sdk.init(activity, new Recorder());
        login();
        String user = OUniApi.getUserName();
        // Pairs of game type and expected submitType: 0 to 2, 1 to 1, 2 to 3, 3 to 4, and 7, a
        // type outside the others, to 0.
        String[][] types = {{"0", "2"}, {"1", "1"}, {"2", "3"}, {"3", "4"}, {"7", "0"}};
        for (String[] type : types) {
            HashMap<String, String> data = new HashMap<>();
            data.put("type", type[0]);
            data.put("roleid", "r-7");
            data.put("rolename", "Hero");
            data.put("rolelevel", "12");
            data.put("zoneid", "s1");
            data.put("zonename", "One");
            sdk.setExtraData(activity, data);
            // Roles are keyed by user name, so each pass overwrites the same entry and this reads
            // the latest submit.
            OUniRoleInfo role = OUniApi.roles.get(user);
            // type[0] is the failure message naming the case. rolelevel "12" is expected as the
            // int 12, and roleCreateTime as empty since no creation time is passed.
            assertEquals(type[0], Integer.parseInt(type[1]), role.submitType);
            assertEquals("r-7", role.roleId);
            assertEquals("Hero", role.rolename);
            assertEquals(12, role.roleLevel);
            assertEquals("s1", role.serviceId);
            assertEquals("One", role.serviceName);
            assertEquals("", role.roleCreateTime);
        }
    }
}
