/*
 * Robolectric tests of WXEntryActivity: a login reply sent as WeChat sends it must reach the
 * handler in AbsWXCallbackActivity.wxHandler, and a plain start with no reply must reach nothing.
 * In both cases the screen must close itself. Each test puts a fresh Waiting into the static field
 * first, so a response left by an earlier test cannot satisfy the checks.
 */
package torrerix.zhiqiong.cc.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

import io.dcloud.feature.payment.weixin.AbsWXCallbackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import torrerix.zhiqiong.cc.BuildConfig;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    @Test
    public void loginReplyFromWeChatReachesTheWaitingHandler() throws Exception {
        WeChatExample.Waiting framework = new WeChatExample.Waiting();
        // Set before the reply is sent, because the screen hands the reply on while it is being
        // created.
        AbsWXCallbackActivity.wxHandler = framework;
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "auth-code";
        resp.state = "login-state";

        // No class is named here, so the SDK picks the target; the next assertion checks that the
        // manifest resolved it to WXEntryActivity.
        Activity screen = WeChatExample.reply(resp, null);

        assertEquals(WXEntryActivity.class, screen.getClass());
        SendAuth.Resp got = (SendAuth.Resp) framework.resp;
        assertEquals("auth-code", got.code);
        assertEquals("login-state", got.state);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void startNotFromWeChatHandsNothingOnAndCloses() throws Exception {
        WeChatExample.Waiting framework = new WeChatExample.Waiting();
        AbsWXCallbackActivity.wxHandler = framework;

        // This explicit intent names the screen but carries no reply bundle, so the screen has
        // nothing to pass to the handler.
        Activity screen = WeChatExample.start(
                new Intent().setClassName(BuildConfig.APPLICATION_ID, WXEntryActivity.class.getName()));

        assertNull(framework.resp);
        assertTrue(screen.isFinishing());
    }
}
