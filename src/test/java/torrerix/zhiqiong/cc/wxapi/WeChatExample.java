/*
 * Shared helpers that act as WeChat for the two test classes and for the login and pay runs here,
 * which take their values from system properties. reply packs a response the way WeChat does and
 * sends it through MMessageActV2. It then passes the intent that Robolectric recorded to start,
 * which resolves the intent through the manifest and creates the activity. Callers must install
 * the static handler before calling reply, because the screen hands the response on during
 * creation and never looks again.
 */
package torrerix.zhiqiong.cc.wxapi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import io.dcloud.feature.payment.weixin.AbsWXCallbackActivity;
import io.dcloud.feature.payment.weixin.AbsWXPayCallbackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Plays the WeChat app, which is not to be had here: it sends a reply with the WeChat SDK's own
 * sender, as WeChat does, then lets Robolectric start the screen that the sent intent names,
 * resolved through the app's manifest, and prints what the framework's handler received.
 * <pre>
 * mvn -q test -Dtest=WeChatExample#login -Dcode=CODE -Dstate=STATE
 * mvn -q test -Dtest=WeChatExample#pay -DprepayId=PREPAY_ID -DextData=EXT_DATA
 * </pre>
 */
@RunWith(RobolectricTestRunner.class)
public class WeChatExample {
    /** Plays the framework's feature that waits for WeChat's reply. */
    static final class Waiting implements IWXAPIEventHandler {
        /**
         * Stays null until onResp runs, so null after reply means nothing was handed on; a later
         * response overwrites an earlier one.
         */
        BaseResp resp;

        /**
         * Left empty because only replies are checked.
         */
        @Override
        public void onReq(BaseReq req) {
        }

        @Override
        public void onResp(BaseResp resp) {
            this.resp = resp;
        }
    }

    /** Sends {@code resp} as WeChat does to {@code screen}, named after the package; null lets the SDK pick. */
    static Activity reply(BaseResp resp, String screen) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Bundle bundle = new Bundle();
        // The response's fields go into the bundle, and the receiving screen's SDK call reads them
        // back into a response object.
        resp.toBundle(bundle);
        // Adds the SDK's token key and message value to the bundle, as the sending app does.
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        // A non-null screen is a suffix starting with a dot: for package p,
        // ".wxapi.WXPayEntryActivity" gives p.wxapi.WXPayEntryActivity.
        args.targetClassName = screen == null ? null : app.getPackageName() + screen;
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        // A false return means no intent was started, so the next line would get nothing to start;
        // failing here names the cause instead.
        if (!MMessageActV2.send(app, args)) {
            throw new IllegalStateException("the WeChat SDK did not send the reply");
        }
        // Robolectric only records started intents on the shadow application, so the intent is
        // taken from there and started by hand.
        return start(shadowOf(app).getNextStartedActivity());
    }

    /** Starts the screen that the app's manifest resolves {@code intent} to, as Android does. */
    static Activity start(Intent intent) throws Exception {
        // If the manifest declares no activity for the intent, resolveActivity gives null and this
        // line throws a NullPointerException.
        ActivityInfo screen = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(intent, 0).activityInfo;
        // asSubclass throws ClassCastException if the manifest entry names a class that is not an
        // Activity.
        Class<? extends Activity> type = Class.forName(screen.name).asSubclass(Activity.class);
        // Only create() is run. That is enough, because the screen handles its intent and calls
        // finish while it is being created.
        return Robolectric.buildActivity(type, intent).create().get();
    }

    @Test
    public void login() throws Exception {
        Waiting framework = new Waiting();
        AbsWXCallbackActivity.wxHandler = framework;
        SendAuth.Resp resp = new SendAuth.Resp();
        // If a property is not given, the value is null and is sent as null.
        resp.code = System.getProperty("code");
        resp.state = System.getProperty("state");
        Activity screen = reply(resp, null);
        SendAuth.Resp got = (SendAuth.Resp) framework.resp;
        System.out.println(screen.getClass().getName() + " handed on "
                + (got == null ? "nothing" : "errCode=" + got.errCode + " code=" + got.code + " state=" + got.state));
        System.out.println("screen closed: " + screen.isFinishing());
    }

    @Test
    public void pay() throws Exception {
        Waiting framework = new Waiting();
        AbsWXPayCallbackActivity.payHandler = framework;
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL; // billing stand-in: never paid
        resp.prepayId = System.getProperty("prepayId");
        resp.extData = System.getProperty("extData");
        // The pay screen has to be named, because with no class named the reply goes to the login
        // screen.
        Activity screen = reply(resp, ".wxapi.WXPayEntryActivity");
        PayResp got = (PayResp) framework.resp;
        // Prints "nothing" when payHandler received no response.
        System.out.println(screen.getClass().getName() + " handed on " + (got == null ? "nothing"
                : "errCode=" + got.errCode + " prepayId=" + got.prepayId + " extData=" + got.extData));
        System.out.println("screen closed: " + screen.isFinishing());
    }
}
