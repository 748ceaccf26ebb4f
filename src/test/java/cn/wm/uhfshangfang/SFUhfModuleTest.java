/*
 * Checks SFUhfModule against the reader singleton and scanner broadcasts inside a Robolectric
 * Activity. setUp resets the shared reader and joins a fresh module to a new page. Each test then
 * calls initDevice, waiting for its progress dialog to close, before scanning, stopping, releasing
 * or broadcasting. Everything the module reports through the callback lands in reported, and
 * sounds are counted on the module's SoundPool, read by reflection.
 */
package cn.wm.uhfshangfang;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.media.SoundPool;

import com.rscja.deviceapi.RFIDWithUHF;

import io.dcloud.feature.uniapp.common.UniSDKInstance;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SFUhfModuleTest {
    // A UII is the PC word, then the EPC: PC 0x3000 gives 6 words, PC 0x2000 gives 4.
    private static final String EPC_1 = "E2801160600002082A5B1B2F";
    private static final String TAG_1 = "3000" + EPC_1;
    private static final String EPC_2 = "AAAABBBBCCCCDDDD";
    /**
     * As convertUiiToEPC counts it, 0x3000 >>> 11 is 6 words, which is all 24 hex digits of EPC_1.
     * 0x2000 >>> 11 is 4 words, so TAG_2's trailing 0000 is not part of EPC_2.
     */
    private static final String TAG_2 = "2000" + EPC_2 + "0000";

    /**
     * Filled by reported::add, the callback given to initDevice, so it holds each value the module
     * reports, in order.
     */
    private final List<Object> reported = new ArrayList<>();
    private RFIDWithUHF reader;
    private Activity page;
    private SFUhfModule module;

    @Before
    public void setUp() throws Exception {
        // The reader is a process-wide singleton, so before each test it is freed, emptied and
        // allowed to init again; otherwise one test's open state or tags would carry into the
        // next.
        reader = RFIDWithUHF.getInstance();
        reader.free();
        reader.clearField();
        reader.setInitFails(false);
        page = Robolectric.buildActivity(Activity.class).setup().get();
        module = new SFUhfModule();
        module.mUniSDKInstance = new UniSDKInstance(page);
    }

    private void settle(BooleanSupplier done) throws InterruptedException {
        // Stops as soon as done holds, or after 500 rounds of about 10 ms, roughly five seconds;
        // the last idle runs anything posted after the final check.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(getMainLooper()).idle();
    }

    private Dialog initDevice() throws InterruptedException {
        module.initDevice(reported::add);
        // Taken straight after the call, so it is the progress dialog that initDevice shows; once
        // it hides, initialisation has finished.
        Dialog dialog = ShadowDialog.getLatestDialog();
        settle(() -> !dialog.isShowing());
        return dialog;
    }

    private ShadowSoundPool sounds() {
        return shadowOf((SoundPool) ReflectionHelpers.getField(module, "soundPool"));
    }

    private void broadcast(String action, String data) {
        page.sendBroadcast(new Intent(action).putExtra("data", data));
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void initDeviceInitialisesReaderAndLoadsSoundsFromResources() throws Exception {
        Dialog dialog = initDevice();

        assertEquals("init...", shadowOf((ProgressDialog) dialog).getMessage());
        assertTrue(reader.isOpen());
        assertFalse(dialog.isShowing());
        assertEquals(0, ShadowToast.shownToastCount());
        assertEquals("barcodebeep", page.getResources().getResourceEntryName(R.raw.barcodebeep));
        assertEquals("serror", page.getResources().getResourceEntryName(R.raw.serror));
        // The raw sound must open and begin with a RIFF header.
        try (InputStream sound = page.getResources().openRawResource(R.raw.serror)) {
            assertEquals("RIFF", new String(sound.readNBytes(4), "US-ASCII"));
        }
    }

    @Test
    public void initDeviceShowsInitFailWhenReaderDoesNotInit() throws Exception {
        reader.setInitFails(true);
        module.initDevice(reported::add);
        // When init fails, the test waits for the toast instead of the dialog.
        settle(() -> ShadowToast.shownToastCount() > 0);

        assertEquals("init fail", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void doSingleScanReportsEpcOnceWithBeep() throws Exception {
        // inventorySingleTag reads the first tag in the field each time, so both scans read TAG_1:
        // two beeps, but only one report.
        reader.putInField(TAG_1);
        initDevice();
        module.doSingleScan();
        module.doSingleScan();

        assertEquals(List.of(EPC_1), reported);
        assertEquals(2, sounds().getResourcePlaybacks(R.raw.barcodebeep).size());
        assertFalse(sounds().wasResourcePlayed(R.raw.serror));
    }

    @Test
    public void doSingleScanWithEmptyFieldShowsInventoryFailureAndErrorSound() throws Exception {
        initDevice();
        module.doSingleScan();

        assertEquals("Inventory failure", ShadowToast.getTextOfLatestToast());
        assertTrue(sounds().wasResourcePlayed(R.raw.serror));
        assertTrue(reported.isEmpty());
    }

    @Test
    public void doRepeatScanReportsEachTagOnce() throws Exception {
        // startInventoryTag buffers all three reads, so the test waits for three beeps, while the
        // repeated TAG_1 is reported only once.
        reader.putInField(TAG_1, TAG_2, TAG_1);
        initDevice();
        module.doRepeatScan();
        settle(() -> sounds().getResourcePlaybacks(R.raw.barcodebeep).size() >= 3);

        module.doStopScan();
        assertEquals(List.of(EPC_1, EPC_2), reported);
        assertEquals(3, sounds().getResourcePlaybacks(R.raw.barcodebeep).size());
    }

    @Test
    public void doStopScanEndsRepeatScan() throws Exception {
        reader.putInField(TAG_1);
        initDevice();
        module.doRepeatScan();
        module.doStopScan();

        assertEquals("stop success", ShadowToast.getTextOfLatestToast());
        assertFalse((Boolean) ReflectionHelpers.getField(module, "loopFlag"));
    }

    @Test
    public void scanAndStopFailWhenReaderDidNotInit() throws Exception {
        // With the reader closed, startInventoryTag returns false, and the test expects the
        // failure toast and sound with loopFlag left false.
        reader.setInitFails(true);
        initDevice();

        module.doRepeatScan();
        assertEquals("Inventory failure", ShadowToast.getTextOfLatestToast());
        assertTrue(sounds().wasResourcePlayed(R.raw.serror));
        assertFalse((Boolean) ReflectionHelpers.getField(module, "loopFlag"));

        module.doStopScan();
        assertEquals("stop fail", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void clearCacheDataLetsTagBeReportedAgain() throws Exception {
        reader.putInField(TAG_1);
        initDevice();
        module.doSingleScan();
        // Once the cache is cleared, the same tag counts as new, so EPC_1 is reported twice.
        module.clearCacheData();
        module.doSingleScan();

        assertEquals(List.of(EPC_1, EPC_1), reported);
    }

    @Test
    public void doReleaseDeviceFreesReaderAndStopsListening() throws Exception {
        initDevice();
        module.doRepeatScan();
        module.doReleaseDevice();
        // The second release gets the toast asking for initialisation first, and the broadcast
        // afterwards must not reach reported.
        module.doReleaseDevice();
        broadcast("android.intent.action.scanner.RFID", EPC_1);

        assertFalse(reader.isOpen());
        assertFalse((Boolean) ReflectionHelpers.getField(module, "loopFlag"));
        assertEquals("请先初始化设备", ShadowToast.getTextOfLatestToast());
        assertTrue(reported.isEmpty());
    }

    @Test
    public void uhfBroadcastReportsTagOnceAndIgnoresEmptyData() throws Exception {
        initDevice();
        // Empty data is not reported, and a repeated EPC is reported only once.
        broadcast("android.intent.action.scanner.RFID", "");
        broadcast("android.intent.action.scanner.RFID", EPC_1);
        broadcast("android.intent.action.scanner.RFID", EPC_1);

        assertEquals(List.of(EPC_1), reported);
    }

    @Test
    public void qrCodeBroadcastReportsItsData() throws Exception {
        initDevice();
        // QR data is reported with a qrCode: prefix.
        broadcast("com.scanner.broadcast", "https://example.com/a");

        assertEquals(List.of("qrCode:https://example.com/a"), reported);
    }

    @Test
    public void readerJobsAskForInitDeviceFirst() {
        // Without initDevice, each job must show exactly one toast, the one asking for initDevice
        // first, and must leave the reader closed.
        for (Runnable job : Arrays.<Runnable>asList(
                module::doSingleScan, module::doRepeatScan, module::doStopScan, module::doReleaseDevice)) {
            int shown = ShadowToast.shownToastCount();
            job.run();
            assertEquals(shown + 1, ShadowToast.shownToastCount());
            assertEquals("请先初始化设备", ShadowToast.getTextOfLatestToast());
        }
        assertFalse(reader.isOpen());
        assertTrue(reported.isEmpty());
    }
}
