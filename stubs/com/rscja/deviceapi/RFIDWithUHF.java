package com.rscja.deviceapi;

import com.rscja.deviceapi.exception.ConfigurationException;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

/**
 * Plain stand-in for the handheld's UHF RFID reader (a device, not rebuilt here). Its caller places
 * tags in its field as UII hex: the 16-bit PC word in 4 hex digits, then the EPC. It reads only those.
 */
public class RFIDWithUHF {
    private static RFIDWithUHF instance;

    private final List<String> field = new ArrayList<>();
    private final ArrayDeque<String> buffer = new ArrayDeque<>();
    private boolean initFails;
    private boolean open;

    private RFIDWithUHF() {
    }

    public static synchronized RFIDWithUHF getInstance() throws ConfigurationException {
        if (instance == null) {
            instance = new RFIDWithUHF();
        }
        return instance;
    }

    /** Places tags in the reader's field. */
    public synchronized void putInField(String... uiis) {
        field.addAll(List.of(uiis));
    }

    /** Takes every tag out of the reader's field. */
    public synchronized void clearField() {
        field.clear();
    }

    /** Makes the next init() fail, as when the reader's module doesn't answer. */
    public synchronized void setInitFails(boolean initFails) {
        this.initFails = initFails;
    }

    public synchronized boolean isOpen() {
        return open;
    }

    public synchronized boolean init() {
        open = !initFails;
        return open;
    }

    public synchronized boolean free() {
        stopInventory();
        open = false;
        return true;
    }

    /** The UII of a tag in the field; empty when there is none, or the reader is not open. */
    public synchronized String inventorySingleTag() {
        return open && !field.isEmpty() ? field.get(0) : "";
    }

    /** Starts a continuous read: each tag in the field goes to the buffer. */
    public synchronized boolean startInventoryTag(int flagAnti, int initQ) {
        if (!open) {
            return false;
        }
        buffer.addAll(field);
        return true;
    }

    /** The next tag read, its UII at [1]; null once the buffer is drained. */
    public synchronized String[] readTagFromBuffer() {
        String uii = buffer.poll();
        return uii == null ? null : new String[]{"", uii};
    }

    public synchronized boolean stopInventory() {
        buffer.clear();
        return open;
    }

    /** The EPC of a UII: its length in 16-bit words is the top five bits of the PC word. */
    public String convertUiiToEPC(String uii) {
        int words = Integer.parseInt(uii.substring(0, 4), 16) >>> 11;
        return uii.substring(4, 4 + words * 4);
    }
}
