/*
 * Stand-in for the hybrid-app framework's WeChat Pay callback screen (see AbsWXCallbackActivity):
 * it reads WeChat's pay reply the same way and hands it to the framework's waiting payment handler.
 */
package io.dcloud.feature.payment.weixin;

import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public abstract class AbsWXPayCallbackActivity extends AbsWXCallbackActivity {
    /** Registered by the framework's payment feature while it waits for WeChat Pay's reply. */
    public static IWXAPIEventHandler payHandler;

    @Override
    protected IWXAPIEventHandler waitingHandler() {
        return payHandler;
    }
}
