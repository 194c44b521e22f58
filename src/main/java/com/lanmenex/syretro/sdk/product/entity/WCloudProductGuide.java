/*
 * Gson model of a product pairing guide: product key, name, pairing type, and an ordered list of
 * GuideContent steps read from product_guide_list. The pairing-type key is spelled paring_type, as
 * is the field. toString summarises the list by its size rather than its contents.
 */
package com.lanmenex.syretro.sdk.product.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WCloudProductGuide {

    @SerializedName("product_guide_list")
    public List<GuideContent> contentList;
    public String name;
    @SerializedName("paring_type")
    public String paringType;
    @SerializedName("product_key")
    public String productKey;

    public List<GuideContent> getContentList() {
        return contentList;
    }

    public String getName() {
        return name;
    }

    public String getParingType() {
        return paringType;
    }

    public String getProductKey() {
        return productKey;
    }

    public void setContentList(List<GuideContent> contentList) {
        this.contentList = contentList;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParingType(String paringType) {
        this.paringType = paringType;
    }

    public void setProductKey(String productKey) {
        this.productKey = productKey;
    }

    /**
     * Prints -1 as the size when contentList is null, so a missing list can be told apart from an
     * empty one with size 0.
     */
    @Override
    public String toString() {
        return "WCloudProductGuide{" +
                "productKey='" + productKey + '\'' +
                ", paringType='" + paringType + '\'' +
                ", name='" + name + '\'' +
                ", contentList size=" + (contentList != null ? contentList.size() : -1) +
                '}';
    }

    /**
     * One guide step: a step number with its text and image reference; step reads as 0 when
     * absent.
     */
    public static class GuideContent {
        public int step;
        public String content;
        public String image;

        public String getContent() {
            return content;
        }

        public String getImage() {
            return image;
        }

        public int getStep() {
            return step;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setStep(int step) {
            this.step = step;
        }
    }
}
