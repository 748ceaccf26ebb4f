/*
 * Resolves the WeChat callback entry by package and class name through the package manager and
 * expects it to be exported so another app may start it. It then builds the declared class with
 * that intent and expects it to finish during setup.
 */
package uni.UNI8157BB9.wxapi;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    @Test
    public void launchedByItsNameItFinishes() throws Exception {
        Intent callback = new Intent().setClassName("uni.UNI8157BB9", "uni.UNI8157BB9.wxapi.WXEntryActivity");
        ActivityInfo entry = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(callback, 0).activityInfo;
        assertTrue(entry.exported);

        Activity activity = Robolectric.buildActivity(
                Class.forName(entry.name).asSubclass(Activity.class), callback).setup().get();
        assertTrue(activity.isFinishing());
    }
}
