/*
 * Adds no code of its own; the activity's behavior is all inherited from AbsWXCallbackActivity.
 */
package uni.UNI8157BB9.wxapi;

import io.dcloud.share.mm.AbsWXCallbackActivity;

public class WXEntryActivity extends AbsWXCallbackActivity {

}
