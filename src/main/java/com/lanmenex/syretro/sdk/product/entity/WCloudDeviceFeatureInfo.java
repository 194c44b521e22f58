/*
 * Gson model of one device feature. The @SerializedName fields map snake_case JSON keys, while
 * desp, name, slug, specs and expand use their own field names as keys, so renaming those changes
 * the mapping. specs holds loosely typed attributes that getFeatureRangeInfo reads into a
 * WCloudDeviceFeatureRangeInfo. The nested TransferType and Expand types hold the transfer_type
 * object and a free-form payload.
 */
package com.lanmenex.syretro.sdk.product.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

public class WCloudDeviceFeatureInfo {

    @SerializedName("data_type")
    public int mDataType;
    public String desp;
    @SerializedName("func_id")
    public int mFuncId;
    @SerializedName("func_type")
    public int mFuncType;
    public String name;
    @SerializedName("name_en")
    public String mNameEn;
    @SerializedName("scene_describe")
    public Map<String, String> mSceneDescribe;
    public String slug;
    /**
     * Values are untyped Objects; getFeatureRangeInfo reads only min, max, step, unit and
     * unit_name from it.
     */
    public Map<String, Object> specs;
    @SerializedName("transfer_type")
    public TransferType mTransferType;
    public Expand expand;

    public int getDataType() {
        return mDataType;
    }

    public String getDesp() {
        return desp;
    }

    public Expand getExpand() {
        return expand;
    }

    /**
     * Returns null when specs is null; otherwise it copies the five range keys, and a missing key
     * leaves that field null. Each value that is present must be a String, since any other type
     * makes the cast throw ClassCastException.
     */
    public WCloudDeviceFeatureRangeInfo getFeatureRangeInfo() {
        if (specs == null) {
            return null;
        }
        WCloudDeviceFeatureRangeInfo info = new WCloudDeviceFeatureRangeInfo();
        info.setMin((String) specs.get("min"));
        info.setMax((String) specs.get("max"));
        info.setStep((String) specs.get("step"));
        info.setUnit((String) specs.get("unit"));
        info.setUnitName((String) specs.get("unit_name"));
        return info;
    }

    public int getFuncId() {
        return mFuncId;
    }

    public int getFuncType() {
        return mFuncType;
    }

    public String getName() {
        return name;
    }

    public String getNameEn() {
        return mNameEn;
    }

    public Map<String, String> getSceneDescribe() {
        return mSceneDescribe;
    }

    public String getSlug() {
        return slug;
    }

    public Map<String, Object> getSpecs() {
        return specs;
    }

    public TransferType getTransferType() {
        return mTransferType;
    }

    public void setDataType(int mDataType) {
        this.mDataType = mDataType;
    }

    public void setDesp(String desp) {
        this.desp = desp;
    }

    public void setExpand(Expand expand) {
        this.expand = expand;
    }

    public void setFuncId(int mFuncId) {
        this.mFuncId = mFuncId;
    }

    public void setFuncType(int mFuncType) {
        this.mFuncType = mFuncType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameEn(String mNameEn) {
        this.mNameEn = mNameEn;
    }

    public void setSceneDescribe(Map<String, String> mSceneDescribe) {
        this.mSceneDescribe = mSceneDescribe;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setSpecs(Map<String, Object> specs) {
        this.specs = specs;
    }

    public void setTransferType(TransferType mTransferType) {
        this.mTransferType = mTransferType;
    }

    /**
     * Non-static inner class, so each instance belongs to an enclosing WCloudDeviceFeatureInfo; it
     * holds the mode and title of transfer_type.
     */
    public class TransferType {
        public int mode;
        public String title;

        public int getMode() {
            return mode;
        }

        public String getTitle() {
            return title;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Implements Serializable, unlike its outer class; payload is a free-form map with untyped
     * values.
     */
    public static class Expand implements Serializable {
        public Map<String, Object> payload;

        public Map<String, Object> getPayload() {
            return payload;
        }

        public void setPayload(Map<String, Object> payload) {
            this.payload = payload;
        }
    }
}
