/*
 * Stand-in for the hybrid-app framework's WeChat callback screen. The framework is the host program
 * this app runs in and no registry serves it; this plain replacement holds only what the app's
 * screens need: it reads WeChat's reply with the WeChat open SDK, hands it to the handler that the
 * framework's waiting feature registered, and closes.
 */
package io.dcloud.feature.payment.weixin;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public abstract class AbsWXCallbackActivity extends Activity implements IWXAPIEventHandler {
    /** Registered by the framework's feature that waits for a login or share reply. */
    public static IWXAPIEventHandler wxHandler;

    protected IWXAPIEventHandler waitingHandler() {
        return wxHandler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, null).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
        IWXAPIEventHandler handler = waitingHandler();
        if (handler != null) {
            handler.onReq(req);
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        IWXAPIEventHandler handler = waitingHandler();
        if (handler != null) {
            handler.onResp(resp);
        }
    }
}
