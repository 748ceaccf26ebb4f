/*
 * Runs SFUhfModule through a script of steps inside a Robolectric-built Activity and prints each
 * step and what it caused. main starts the class through JUnit, and run builds the page, joins a
 * new module to it, and walks the steps in order. After each step, settle lets the looper and
 * background threads work. Then any new toast and the sounds played during that step are printed.
 */
package cn.wm.uhfshangfang.example;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.SoundPool;

import cn.wm.uhfshangfang.R;
import cn.wm.uhfshangfang.SFUhfModule;

import com.rscja.deviceapi.RFIDWithUHF;
import com.taobao.weex.bridge.JSCallback;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.common.UniSDKInstance;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Does the uni-app runtime's part for SFUhfModule under Robolectric, the Android host here: a page
 * Activity, the module joined to it, and the steps given in -Dsteps run in their order.
 * A step is a module method's name, tag:UII (a tag placed in the reader's field), uhf:DATA or
 * qr:DATA (the scanner's broadcasts), or wx (WeChat launching its callback entry). Not a test.
 */
@RunWith(RobolectricTestRunner.class)
public class UniRuntimeExample {
    /**
     * Going through JUnitCore lets the Robolectric runner set up the Android environment before
     * run starts; the exit status is 0 only when run finished without failure.
     */
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(UniRuntimeExample.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    private Activity page;
    private SFUhfModule module;

    @Test
    public void run() throws Exception {
        page = Robolectric.buildActivity(Activity.class).setup().get();
        module = new SFUhfModule();
        module.mUniSDKInstance = new UniSDKInstance(page);
        // Each value the module hands back through the callback is printed on its own line.
        JSCallback callback = data -> System.out.println("  callback: " + data);

        // -Dsteps must be set, and it is split on runs of whitespace, so "initDevice tag:X
        // doSingleScan" gives three steps.
        for (String step : System.getProperty("steps").trim().split("\\s+")) {
            System.out.println("> " + step);
            // Counting beforehand means only a toast shown during this step is printed, and only
            // the latest one if there were several.
            int toasts = ShadowToast.shownToastCount();
            if (step.startsWith("tag:")) {
                RFIDWithUHF.getInstance().putInField(step.substring(4));
            } else if (step.startsWith("uhf:")) {
                page.sendBroadcast(new Intent("android.intent.action.scanner.RFID").putExtra("data", step.substring(4)));
            } else if (step.startsWith("qr:")) {
                page.sendBroadcast(new Intent("com.scanner.broadcast").putExtra("data", step.substring(3)));
            } else if (step.equals("wx")) {
                // Resolving through the package manager needs the activity declared in the
                // manifest, and the class that gets built is the one named by that declaration.
                Intent intent = new Intent().setClassName(page.getPackageName(), "uni.UNI8157BB9.wxapi.WXEntryActivity");
                ActivityInfo entry = page.getPackageManager().resolveActivity(intent, 0).activityInfo;
                Activity activity = Robolectric.buildActivity(
                        Class.forName(entry.name).asSubclass(Activity.class), intent).setup().get();
                System.out.println("  " + entry.name + " finished: " + activity.isFinishing());
            } else {
                call(step, callback);
            }
            settle();
            if (ShadowToast.shownToastCount() > toasts) {
                System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
            }
            printSounds();
        }
    }

    /** Calls a module method by name, found through @UniJSMethod as the runtime finds it. */
    private void call(String name, JSCallback callback) throws Exception {
        // getMethods includes inherited public methods. The first one with a matching name and
        // @UniJSMethod is used: it gets the callback if it takes one parameter, and no argument
        // otherwise.
        for (Method method : SFUhfModule.class.getMethods()) {
            if (method.getName().equals(name) && method.isAnnotationPresent(UniJSMethod.class)) {
                if (method.getParameterCount() == 1) {
                    method.invoke(module, callback);
                } else {
                    method.invoke(module);
                }
                return;
            }
        }
        System.out.println("  no @UniJSMethod " + name);
    }

    /** Lets the main looper and the background work (InitTask, TagThread) run. */
    private void settle() throws InterruptedException {
        // Five rounds of idling and a 50 ms sleep, about 250 ms in all, give background threads
        // time to post results, which the final idle then runs.
        for (int i = 0; i < 5; i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(getMainLooper()).idle();
    }

    private void printSounds() {
        SoundPool soundPool = ReflectionHelpers.getField(module, "soundPool");
        // No sounds are printed while the module's soundPool field is still null.
        if (soundPool == null) {
            return;
        }
        ShadowSoundPool sounds = shadowOf(soundPool);
        // Each playback of the two raw sounds is printed by name, and clearPlayed then resets the
        // record so the next step shows only its own sounds.
        for (int id : new int[] {R.raw.barcodebeep, R.raw.serror}) {
            for (int i = sounds.getResourcePlaybacks(id).size(); i > 0; i--) {
                System.out.println("  sound: " + page.getResources().getResourceEntryName(id));
            }
        }
        sounds.clearPlayed();
    }
}
