/*
 * A Robolectric test for WXPayEntryActivity. A pay reply must go to
 * AbsWXPayCallbackActivity.payHandler and never to the login handler in
 * AbsWXCallbackActivity.wxHandler. Both handlers are installed, so a reply sent to the wrong one
 * shows up as a non-null login.resp.
 */
package torrerix.zhiqiong.cc.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.tencent.mm.opensdk.modelpay.PayResp;

import io.dcloud.feature.payment.weixin.AbsWXCallbackActivity;
import io.dcloud.feature.payment.weixin.AbsWXPayCallbackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {
    @Test
    public void payReplyReachesThePaymentHandlerOnly() throws Exception {
        WeChatExample.Waiting payment = new WeChatExample.Waiting();
        WeChatExample.Waiting login = new WeChatExample.Waiting();
        AbsWXPayCallbackActivity.payHandler = payment;
        AbsWXCallbackActivity.wxHandler = login;
        PayResp resp = new PayResp();
        resp.errCode = 0; // paid: only a test answers so
        resp.prepayId = "prepay-1";
        resp.extData = "order-1";

        // The pay screen is named explicitly. With no class named, the reply reaches
        // WXEntryActivity, as the login test shows.
        Activity screen = WeChatExample.reply(resp, ".wxapi.WXPayEntryActivity");

        assertEquals(WXPayEntryActivity.class, screen.getClass());
        PayResp got = (PayResp) payment.resp;
        assertEquals(0, got.errCode);
        assertEquals("prepay-1", got.prepayId);
        assertEquals("order-1", got.extData);
        // Proves that the pay screen reads payHandler and not wxHandler.
        assertNull(login.resp);
        assertTrue(screen.isFinishing());
    }
}
