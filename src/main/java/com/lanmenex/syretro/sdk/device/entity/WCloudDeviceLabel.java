/*
 * Holds one product label, a label_key and label_value pair for a product_key with a remark, as
 * one list entry of the reply to checkDeviceLabel in WCloudDevice. Fields are read by Gson and
 * exposed through plain getters and setters.
 */
package com.lanmenex.syretro.sdk.device.entity;

import com.google.gson.annotations.SerializedName;

public class WCloudDeviceLabel {
    /**
     * create_time and update_time are plain ints, 0 when missing, with no conversion applied.
     */
    @SerializedName("create_time")
    public int createTime;

    @SerializedName("update_time")
    public int updateTime;

    public int id;

    @SerializedName("label_key")
    public String labelKey;

    @SerializedName("label_value")
    public String labelValue;

    @SerializedName("product_key")
    public String productKey;

    public String remark;

    public int getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public int getUpdateTime() {
        return updateTime;
    }

    public String getLabelKey() {
        return labelKey;
    }

    public String getLabelValue() {
        return labelValue;
    }

    public String getProductKey() {
        return productKey;
    }

    public String getRemark() {
        return remark;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUpdateTime(int updateTime) {
        this.updateTime = updateTime;
    }

    public void setLabelKey(String labelKey) {
        this.labelKey = labelKey;
    }

    public void setLabelValue(String labelValue) {
        this.labelValue = labelValue;
    }

    public void setProductKey(String productKey) {
        this.productKey = productKey;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public String toString() {
        // Prints every field, quoting the strings; a null string shows as 'null'.
        return "WCloudDeviceLabel{" +
                "createTime=" + createTime +
                ", updateTime=" + updateTime +
                ", id=" + id +
                ", labelKey='" + labelKey + '\'' +
                ", labelValue='" + labelValue + '\'' +
                ", productKey='" + productKey + '\'' +
                ", remark='" + remark + '\'' +
                '}';
    }
}
