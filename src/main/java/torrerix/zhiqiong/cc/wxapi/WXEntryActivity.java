/*
 * Adds no members, so all behavior comes from AbsWXCallbackActivity unchanged.
 */
package torrerix.zhiqiong.cc.wxapi;

import io.dcloud.feature.payment.weixin.AbsWXCallbackActivity;

public class WXEntryActivity extends AbsWXCallbackActivity {

}
