package io.dcloud.share.mm;

import android.app.Activity;
import android.os.Bundle;

/**
 * Plain stand-in for the uni-app runtime's WeChat callback base (a sign-in/share service, not
 * rebuilt here): it takes WeChat's callback intent and finishes.
 */
public abstract class AbsWXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
