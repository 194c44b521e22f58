/*
 * Gson model of a product catalogue tree. A top-level category with a label and name holds
 * secondCategories, and each of those holds productTemplates describing individual products. The
 * nesting keys secondCategories and productTemplates have no @SerializedName and are matched by
 * their camelCase field names, while the template fields map snake_case keys. Any list or field is
 * null or zero when its key is missing, so code walking the tree must check each level.
 */
package com.lanmenex.syretro.sdk.product.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WCloudProductInfo {

    public String label;
    public String name;
    /**
     * Second level of the tree; null when the category has no secondCategories key.
     */
    public List<SecondCategoriesBean> secondCategories;

    public String getLabel() {
        return label;
    }

    public String getName() {
        return name;
    }

    public List<SecondCategoriesBean> getSecondCategories() {
        return secondCategories;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSecondCategories(List<SecondCategoriesBean> secondCategories) {
        this.secondCategories = secondCategories;
    }

    /**
     * Second-level category with its own label and name and the product templates that belong to
     * it.
     */
    public static class SecondCategoriesBean {
        public String label;
        public String name;
        public List<ProductTemplatesBean> productTemplates;

        public String getLabel() {
            return label;
        }

        public String getName() {
            return name;
        }

        public List<ProductTemplatesBean> getProductTemplates() {
            return productTemplates;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setProductTemplates(List<ProductTemplatesBean> productTemplates) {
            this.productTemplates = productTemplates;
        }

    }

    /**
     * Leaf of the tree describing one product template; the category and type names, their
     * descriptions, icon, model and protocol are plain strings.
     */
    public static class ProductTemplatesBean {
        @SerializedName("category_description")
        public String categoryDescription;
        @SerializedName("category_name")
        public String categoryName;
        /**
         * controlType and deviceType are ints, so an absent key reads as 0 and cannot be told
         * apart from an explicit 0.
         */
        @SerializedName("control_type")
        public int controlType;
        @SerializedName("device_type")
        public int deviceType;
        public String icon;
        public String model;
        /**
         * An array of strings here, whereas WCloudProductGuide reads the same paring_type key as a
         * single String.
         */
        @SerializedName("paring_type")
        public String[] paringType;
        /**
         * Uses the same product_key key as WCloudProductGuide, WCloudProductPanelExpInfo and
         * WCloudProductSimpleInfo.
         */
        @SerializedName("product_key")
        public String productKey;
        @SerializedName("product_name")
        public String productName;
        public String protocol;
        @SerializedName("type_description")
        public String typeDescription;
        @SerializedName("type_name")
        public String typeName;

        public String getCategoryDescription() {
            return categoryDescription;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public int getControlType() {
            return controlType;
        }

        public int getDeviceType() {
            return deviceType;
        }

        public String getIcon() {
            return icon;
        }

        public String getModel() {
            return model;
        }

        /**
         * Returns the stored array itself, so a caller changing its elements changes this object
         * too.
         */
        public String[] getParingType() {
            return paringType;
        }

        public String getProductKey() {
            return productKey;
        }

        public String getProductName() {
            return productName;
        }

        public String getProtocol() {
            return protocol;
        }

        public String getTypeDescription() {
            return typeDescription;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setCategoryDescription(String categoryDescription) {
            this.categoryDescription = categoryDescription;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public void setControlType(int controlType) {
            this.controlType = controlType;
        }

        public void setDeviceType(int deviceType) {
            this.deviceType = deviceType;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public void setParingType(String[] paringType) {
            this.paringType = paringType;
        }

        public void setProductKey(String productKey) {
            this.productKey = productKey;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setProtocol(String protocol) {
            this.protocol = protocol;
        }

        public void setTypeDescription(String typeDescription) {
            this.typeDescription = typeDescription;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }
    }
}
