/*
 * Stand-in for the BLE SDK's (com.zdk.ble) scan manager: the SDK scans with the Bluetooth radio,
 * which this program has none of, so every scan ends at once having found nothing. The listener
 * registry, the product cache and the "logo" (already announced) devices work as the app uses them.
 */
package com.zdk.ble.scan;

import com.zdk.ble.mode.ProductScanDevice;
import com.zdk.ble.mode.WebProduct;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ScanManager {
    private static final ScanManager INSTANCE = new ScanManager();

    private final Map<Object, ScanListener> listeners = Collections.synchronizedMap(new LinkedHashMap<>());
    private final Map<String, WebProduct> webProducts = new ConcurrentHashMap<>();
    private final Set<ProductScanDevice> logoDevices = Collections.synchronizedSet(new HashSet<>());
    private volatile boolean scanning;
    private volatile boolean foundFlag;

    public static ScanManager getInstance() {
        return INSTANCE;
    }

    public void addScanListener(Object key, ScanListener listener) {
        listeners.put(key, listener);
    }

    public void removeScanListener(Object key) {
        listeners.remove(key);
    }

    /** Scans and links known devices; with no radio the scan finishes empty. */
    public void autoScanAndConnect() {
        scanning = true;
        stopScan();
    }

    public ScanManager stopScan() {
        if (scanning) {
            scanning = false;
            for (ScanListener listener : new ArrayList<>(listeners.values())) {
                listener.onFinish(new ArrayList<>());
            }
        }
        return this;
    }

    public ScanManager forceStopScan() {
        scanning = false;
        return this;
    }

    public WebProduct getWebProducts(String productKey) {
        return webProducts.get(productKey);
    }

    public void setWebProduct(WebProduct product) {
        webProducts.put(product.getProductKey(), product);
    }

    public Set<ProductScanDevice> getLogoDevices() {
        return logoDevices;
    }

    public void clearLogoDevices() {
        logoDevices.clear();
    }

    public void fixLogoDeviceList(ProductScanDevice device) {
        logoDevices.add(device);
    }

    public void setFoundFlag(boolean found) {
        foundFlag = found;
    }

    public boolean isFoundFlag() {
        return foundFlag;
    }
}
