/*
 * Bridges a handheld UHF RFID reader and scanner broadcasts to a uni-app JavaScript page.
 * initDevice gets the reader, initializes it off the UI thread, loads two sounds and registers a
 * receiver for scanner intents. Tag IDs from single scans, from the continuous-scan thread
 * (through the handler) and from RFID broadcasts are checked against tagList, so each is pushed to
 * the kept-alive JS callback only once. QR broadcasts are passed on with a "qrCode:" prefix and
 * are not deduplicated. The scan and release methods only show a toast until initDevice has set
 * the reader, and clearCacheData lets tags that were already seen be reported again.
 */
package cn.wm.uhfshangfang;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.rscja.deviceapi.RFIDWithUHF;
import com.rscja.deviceapi.exception.ConfigurationException;
import com.taobao.weex.bridge.JSCallback;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.common.UniModule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SFUhfModule extends UniModule {
    private SoundPool soundPool;
    private JSCallback jsCallback;
    /**
     * Key 1 is the success beep and key 2 is the error sound; each value is the SoundPool sound ID
     * that playSound looks up.
     */
    private HashMap<Integer, Integer> soundMap = new HashMap<Integer, Integer>();
    private AudioManager audioManager;
    private float volumnRatio;

    private ScanBroadcastReceiver receiver;

    /**
     * Bound to the looper of the thread that builds the module, so EPCs posted by TagThread update
     * tagList and call JS on that thread; the beep plays for every read, duplicates included.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String uid = (String) msg.obj;
            playSound(1);
            if (jsCallback != null && !tagList.contains(uid)) {
                tagList.add(uid);
                jsCallback.invokeAndKeepAlive(uid);
            }
        }
    };

    private RFIDWithUHF mReader; // 超高频读写器对象
    /**
     * Volatile because TagThread reads it in its loop while UI-thread methods set it to false.
     */
    private volatile boolean loopFlag = false; // 标志：循环标志，连续识别是为 true

    private static final String ACTION_OF_QRCODE = "com.scanner.broadcast";
    private static final String ACTION_OF_UHF = "android.intent.action.scanner.RFID";

    /**
     * contains() is a linear scan, so each read costs time proportional to the number of distinct
     * tags seen since the last clear.
     */
    private List<String> tagList = new ArrayList<>(); // 缓存标签列表

    @UniJSMethod(uiThread = true)
    public void initDevice(JSCallback jsCallback) {
        // The finally block runs even if getInstance throws, so sound and receiver setup happen
        // with or without a reader.
        try {
            this.jsCallback = jsCallback;
            mReader = RFIDWithUHF.getInstance();
            if (mReader != null) {
                // mReader.init runs in the background, and initDevice returns before it finishes.
                new InitTask().execute();
            }
        } catch (ConfigurationException e) {
            e.printStackTrace();
            showToast("init fail");
        } finally {
            initSound();
            // Unregistering the old receiver stops repeated initDevice calls from stacking
            // registrations, which would deliver each broadcast more than once.
            if (receiver != null) {
                mUniSDKInstance.getContext().unregisterReceiver(receiver);
            }
            receiver = new ScanBroadcastReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(ACTION_OF_UHF);
            filter.addAction(ACTION_OF_QRCODE);
            mUniSDKInstance.getContext().registerReceiver(receiver, filter);
        }
    }

    @UniJSMethod(uiThread = true)
    public void doSingleScan() {
        if (mReader != null) {
            // An empty or null result means no tag answered, which takes the failure branch.
            String strUII = mReader.inventorySingleTag();
            if (!TextUtils.isEmpty(strUII)) {
                String strEPC = mReader.convertUiiToEPC(strUII);
                playSound(1);
                if (jsCallback != null && !tagList.contains(strEPC)) {
                    tagList.add(strEPC);
                    jsCallback.invokeAndKeepAlive(strEPC);
                }
            } else {
                showToast("Inventory failure");
                playSound(2);
            }
        } else {
            showToast("请先初始化设备");
        }
    }

    @UniJSMethod(uiThread = true)
    public void doRepeatScan() {
        if (mReader != null) {
            // On success, TagThread drains the reader buffer until loopFlag is cleared.
            if (mReader.startInventoryTag(0, 0)) {
                loopFlag = true;
                new TagThread().start();
            } else {
                mReader.stopInventory();
                showToast("Inventory failure");
                playSound(2);
            }
        } else {
            showToast("请先初始化设备");
        }
    }

    @UniJSMethod(uiThread = true)
    public void doStopScan() {
        if (mReader != null) {
            // The flag is cleared first so TagThread leaves its loop even if stopInventory fails.
            loopFlag = false;
            if (mReader.stopInventory()) {
                showToast("stop success");
            } else {
                showToast("stop fail");
            }
        } else {
            showToast("请先初始化设备");
        }
    }

    @UniJSMethod(uiThread = true)
    public void clearCacheData() {
        if (tagList != null) {
            tagList.clear();
        }
    }

    @UniJSMethod(uiThread = true)
    public void doReleaseDevice() {
        // The receiver is dropped even when no reader was ever obtained.
        if (receiver != null) {
            mUniSDKInstance.getContext().unregisterReceiver(receiver);
            receiver = null;
        }
        if (mReader != null) {
            loopFlag = false;
            tagList.clear();
            mReader.free();
            mReader = null;
            soundPool.release();
        } else {
            showToast("请先初始化设备");
        }
    }

    private void initSound() {
        if (soundPool != null) {
            soundPool.release();
        }
        // Allows up to 10 sounds to play at the same time.
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 5); // 实例化声音池
        soundMap.put(1, soundPool.load(mUniSDKInstance.getContext(), R.raw.barcodebeep, 1));
        soundMap.put(2, soundPool.load(mUniSDKInstance.getContext(), R.raw.serror, 1));
        audioManager = (AudioManager) mUniSDKInstance.getContext().getSystemService(Context.AUDIO_SERVICE);
    }

    public void playSound(int id) {
        float audioMaxVolumn = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC); // 返回当前AudioManager对象的最大音量值
        float volumnCurrent = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC); // 返回当前AudioManager对象的音量值
        // Gives a value between 0 and 1; for example, volume 5 of a maximum of 15 gives about 0.33
        // for both channels.
        volumnRatio = volumnCurrent / audioMaxVolumn;
        try {
            // An id with no entry makes get return null, and unboxing it throws a
            // NullPointerException that the catch only logs.
            soundPool.play(soundMap.get(id), volumnRatio, volumnRatio, 1, 0, 1f);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showToast(String msg) {
        Toast.makeText(mUniSDKInstance.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * The spinner is shown on the UI thread before init, init runs on a worker thread, and the
     * dialog is dismissed afterward whatever the result.
     */
    public class InitTask extends AsyncTask<String, Integer, Boolean> {
        ProgressDialog mypDialog;

        @Override
        protected Boolean doInBackground(String... params) {
            return mReader.init();
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);

            mypDialog.cancel();

            if (!result) {
                showToast("init fail");
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mypDialog = new ProgressDialog(mUniSDKInstance.getContext());
            mypDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mypDialog.setMessage("init...");
            mypDialog.setCanceledOnTouchOutside(false);
            mypDialog.show();
        }
    }

    class TagThread extends Thread {
        public void run() {
            String[] res;
            // The local copy keeps the loop using the same reader even if mReader is set to null
            // during the loop.
            RFIDWithUHF reader = mReader;
            // Polls without pausing; a null result means nothing is buffered yet, and the loop
            // tries again.
            while (loopFlag) {
                res = reader.readTagFromBuffer();
                if (res != null) {
                    Message msg = handler.obtainMessage(); // 由于这里是从后台线程获取的消息，所以要用 Message 对象来传递数据
                    // The element at index 1 is converted to an EPC before it is posted to the
                    // handler.
                    msg.obj = reader.convertUiiToEPC(res[1]);
                    handler.sendMessage(msg);
                }
            }
        }
    }

    class ScanBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Empty RFID data is not reported, but the beep still plays.
            if (action.equals(ACTION_OF_UHF)) {
                String data = intent.getStringExtra("data");
                playSound(1);
                if (jsCallback != null && !TextUtils.isEmpty(data) && !tagList.contains(data)) {
                    tagList.add(data);
                    jsCallback.invokeAndKeepAlive(data);
                }
            } else if (action.equals(ACTION_OF_QRCODE)) {
                String data = intent.getStringExtra("data");
                playSound(1);
                // QR data never enters tagList, so the same code is reported on every scan.
                if (jsCallback != null && !TextUtils.isEmpty(data)) {
                    jsCallback.invokeAndKeepAlive("qrCode:" + data);
                }
            }
        }

    }
}
