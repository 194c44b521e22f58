/*
 * Gson-mapped record of one product function: numeric type and id fields, display names, a slug
 * and two free-form JSON objects, each with a plain getter and setter.
 */
package com.lanmenex.syretro.sdk.product.entity;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class WCloudSpec {

    /**
     * The SerializedName annotations bind the snake_case JSON keys to these camelCase fields; a
     * key missing from the JSON leaves an int field at 0.
     */
    @SerializedName("data_type")
    public int dataType;
    @SerializedName("func_id")
    public int funcId;
    @SerializedName("func_type")
    public int funcType;
    /**
     * name, slug and specs carry no annotation, so Gson matches them by their field names as
     * written.
     */
    public String name;
    @SerializedName("name_en")
    public String nameEn;
    /**
     * Declared as Map<String, Object>, so Gson fills nested JSON with its own maps, lists,
     * strings, booleans and Doubles; a JSON 3 arrives as 3.0.
     */
    @SerializedName("scene_describe")
    public Map<String, Object> sceneDescribe;
    public String slug;
    public Map<String, Object> specs;
    @SerializedName("transfer_type")
    public int transferType;

    public int getDataType() {
        return dataType;
    }

    public int getFuncId() {
        return funcId;
    }

    public int getFuncType() {
        return funcType;
    }

    public String getName() {
        return name;
    }

    public String getNameEn() {
        return nameEn;
    }

    public Map<String, Object> getSceneDescribe() {
        return sceneDescribe;
    }

    public String getSlug() {
        return slug;
    }

    public Map<String, Object> getSpecs() {
        return specs;
    }

    public int getTransferType() {
        return transferType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public void setFuncId(int funcId) {
        this.funcId = funcId;
    }

    public void setFuncType(int funcType) {
        this.funcType = funcType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public void setSceneDescribe(Map<String, Object> sceneDescribe) {
        this.sceneDescribe = sceneDescribe;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setSpecs(Map<String, Object> specs) {
        this.specs = specs;
    }

    public void setTransferType(int transferType) {
        this.transferType = transferType;
    }
}
