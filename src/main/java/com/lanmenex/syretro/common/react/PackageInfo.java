package com.lanmenex.syretro.common.react;

import java.io.File;

/**
 * A product's React Native panel package: what to fetch (the product, its version, the package
 * of a virtual device) and, once unzipped, its bundle file, module name and plugin version.
 * ReactNativeTask saves it as JSON under the product's key. Setters return this.
 */
public class PackageInfo {

    private String productId;
    private String deviceId;
    private String version;
    private String panelExpDownloadUrl;
    private boolean virtual;
    private String jsBundlePath;
    private String moduleName;
    private String pluginVersion;

    public static PackageInfo with(String productKey) {
        PackageInfo info = new PackageInfo();
        info.productId = productKey;
        return info;
    }

    public String getProductId() {
        return productId;
    }

    public PackageInfo setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public String getVersion() {
        return version;
    }

    public PackageInfo setVersion(String version) {
        this.version = version;
        return this;
    }

    public String getPanelExpDownloadUrl() {
        return panelExpDownloadUrl;
    }

    public PackageInfo setPanelExpDownloadUrl(String panelExpDownloadUrl) {
        this.panelExpDownloadUrl = panelExpDownloadUrl;
        return this;
    }

    public boolean isVirtual() {
        return virtual;
    }

    public PackageInfo setVirtual(boolean virtual) {
        this.virtual = virtual;
        return this;
    }

    public PackageInfo setJsBundlePath(String jsBundlePath) {
        this.jsBundlePath = jsBundlePath;
        return this;
    }

    public PackageInfo setModuleName(String moduleName) {
        this.moduleName = moduleName;
        return this;
    }

    public String getPluginVersion() {
        return pluginVersion;
    }

    public PackageInfo setPluginVersion(String pluginVersion) {
        this.pluginVersion = pluginVersion;
        return this;
    }

    /**
     * True once the unzipped bundle file is on disk.
     */
    public boolean isAvailable() {
        return jsBundlePath != null && new File(jsBundlePath).isFile();
    }

    /**
     * Takes the unzipped package's details (bundle, module, plugin version, version) from a saved
     * config.
     */
    public void updateJSBundleInfo(PackageInfo config) {
        jsBundlePath = config.jsBundlePath;
        moduleName = config.moduleName;
        pluginVersion = config.pluginVersion;
        version = config.version;
    }
}
