/*
 * Holds one eagerly created, process-wide list of printers, which HiLog reads on every call.
 */
package com.base.hilog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Registry of the printers HiLog writes to besides logcat.
 */
public class HiLogManager {
    private static final HiLogManager sInstance = new HiLogManager();
    /**
     * CopyOnWriteArrayList lets HiLog iterate while printers are added or removed on other
     * threads. A printer added twice is printed to twice.
     */
    private final List<HiViewPrinter> mPrinters = new CopyOnWriteArrayList<>();

    public static HiLogManager getInstance() {
        return sInstance;
    }

    public void addPrints(HiViewPrinter... printers) {
        for (HiViewPrinter printer : printers) {
            mPrinters.add(printer);
        }
    }

    public void removePrints(HiViewPrinter printer) {
        mPrinters.remove(printer);
    }

    List<HiViewPrinter> getPrinters() {
        return mPrinters;
    }
}
