/*
 * Declares nothing of its own, inheriting everything from AbsWXPayCallbackActivity unchanged.
 */
package torrerix.zhiqiong.cc.wxapi;

import io.dcloud.feature.payment.weixin.AbsWXPayCallbackActivity;

public class WXPayEntryActivity extends AbsWXPayCallbackActivity {
}
