/*
 * Carries one voice-skill configuration entry that Gson fills from JSON and that can be passed
 * between Android components as a Parcelable. The outer object holds key, value and group strings
 * plus two nested Parcelable records: a detail record under json_value, and an extra record with
 * client and skill identifiers and an authorization flag. To parcel, the outer writeToParcel
 * writes its strings and then hands each nested record to writeParcelable. The Parcel constructor
 * reads them back in the same order through each nested CREATOR. In every class here, the order of
 * writes must match the order of reads exactly.
 */
package com.lanmenex.syretro.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WCloudVoiceSkillsConfigInfo implements Parcelable {

    public String                      key;
    public String                      value;
    public String                      group;
    /**
     * The JSON key json_value must hold a nested object, which Gson parses into the detail type. A
     * plain string under that key would not fit this field.
     */
    @SerializedName("json_value")
    public WCloudVoiceSkillsDetailInfo jsonValue;
    /**
     * Has no annotation, so Gson matches the JSON key extra by field name.
     */
    public WCloudVoiceExtra            extra;

    public WCloudVoiceExtra getExtra() {
        return extra;
    }

    public String getGroup() {
        return group;
    }

    public WCloudVoiceSkillsDetailInfo getJsonValue() {
        return jsonValue;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public void setExtra(WCloudVoiceExtra extra) {
        this.extra = extra;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setJsonValue(WCloudVoiceSkillsDetailInfo jsonValue) {
        this.jsonValue = jsonValue;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Identifiers and an authorization flag for a voice skill. The public no-arg constructor lets
     * code build it directly, while CREATOR uses the Parcel constructor.
     */
    public static class WCloudVoiceExtra implements Parcelable {

        @SerializedName("client_id")
        public String  clientId;
        @SerializedName("client_secret")
        public String  clientSecret;
        @SerializedName("redirect_uri")
        public String  redirectUri;
        @SerializedName("skill_client_id")
        public String  skillClientId;
        @SerializedName("skill_client_secret")
        public String  skillClientSecret;
        @SerializedName("skill_id")
        public String  skillId;
        /**
         * Has no annotation, so the JSON key is authorization. If the key is absent, the field
         * keeps its default of false.
         */
        public boolean authorization;

        /**
         * Android finds this static field to rebuild the object from a Parcel. createFromParcel
         * delegates to the Parcel constructor, and newArray returns an array whose slots are all
         * null.
         */
        public static final Creator<WCloudVoiceExtra> CREATOR = new Creator<WCloudVoiceExtra>() {
            @Override
            public WCloudVoiceExtra createFromParcel(Parcel in) {
                return new WCloudVoiceExtra(in);
            }

            @Override
            public WCloudVoiceExtra[] newArray(int size) {
                return new WCloudVoiceExtra[size];
            }
        };

        public WCloudVoiceExtra() {}

        public String getClientId() {
            return clientId;
        }

        public String getClientSecret() {
            return clientSecret;
        }

        public String getRedirectUri() {
            return redirectUri;
        }

        public String getSkillClientId() {
            return skillClientId;
        }

        public String getSkillClientSecret() {
            return skillClientSecret;
        }

        public String getSkillId() {
            return skillId;
        }

        public boolean isAuthorization() {
            return authorization;
        }

        public void setAuthorization(boolean authorization) {
            this.authorization = authorization;
        }

        public void setClientId(String clientId) {
            this.clientId = clientId;
        }

        public void setClientSecret(String clientSecret) {
            this.clientSecret = clientSecret;
        }

        public void setRedirectUri(String redirectUri) {
            this.redirectUri = redirectUri;
        }

        public void setSkillClientId(String skillClientId) {
            this.skillClientId = skillClientId;
        }

        public void setSkillClientSecret(String skillClientSecret) {
            this.skillClientSecret = skillClientSecret;
        }

        public void setSkillId(String skillId) {
            this.skillId = skillId;
        }

        /**
         * Returns 0 because none of the written fields is a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes six strings and then one flag byte. writeString accepts null, so an unset string
         * comes back as null after the round trip.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(clientId);
            dest.writeString(clientSecret);
            dest.writeString(redirectUri);
            dest.writeString(skillClientId);
            dest.writeString(skillClientSecret);
            dest.writeString(skillId);
            // A Parcel has no boolean write here, so the flag is stored as a byte: true writes 1
            // and false writes 0.
            dest.writeByte((byte) (authorization ? 1 : 0));
        }

        /**
         * Reads must follow the write order exactly. All six values are strings, so swapping two
         * reads would not fail; it would silently put, for example, clientSecret into clientId.
         */
        public WCloudVoiceExtra(Parcel in) {
            clientId = in.readString();
            clientSecret = in.readString();
            redirectUri = in.readString();
            skillClientId = in.readString();
            skillClientSecret = in.readString();
            skillId = in.readString();
            // Any nonzero byte reads as true, so the 1 written for true comes back as true and 0
            // comes back as false.
            authorization = in.readByte() != 0;
        }
    }

    /**
     * Detail record with a file name, an icon and a name. Its only constructor takes a Parcel, so
     * code cannot create it with new except from a Parcel.
     */
    public static class WCloudVoiceSkillsDetailInfo implements Parcelable {
        @SerializedName("file_name")
        public String fileName;
        public String icon;
        public String name;

        /**
         * Used when the outer class calls readParcelable. createFromParcel delegates to the Parcel
         * constructor below.
         */
        public static final Creator<WCloudVoiceSkillsDetailInfo> CREATOR = new Creator<WCloudVoiceSkillsDetailInfo>() {
            @Override
            public WCloudVoiceSkillsDetailInfo createFromParcel(Parcel in) {
                return new WCloudVoiceSkillsDetailInfo(in);
            }

            @Override
            public WCloudVoiceSkillsDetailInfo[] newArray(int size) {
                return new WCloudVoiceSkillsDetailInfo[size];
            }
        };

        public String getFileName() {
            return fileName;
        }

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes fileName, icon and name in that order. The constructor below must read them in
         * the same order, since all three are strings and a mismatch would not be detected.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(fileName);
            dest.writeString(icon);
            dest.writeString(name);
        }

        public WCloudVoiceSkillsDetailInfo(Parcel in) {
            fileName = in.readString();
            icon = in.readString();
            name = in.readString();
        }
    }

    /**
     * Returns 0 because no file descriptors are written, either directly or through the nested
     * records.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the strings first and the nested records last. writeParcelable stores the nested
     * class name before its data, and writes a null marker when the field is null, so a missing
     * jsonValue or extra reads back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(value);
        dest.writeString(group);
        dest.writeParcelable(jsonValue, flags);
        dest.writeParcelable(extra, flags);
    }

    /**
     * Reads in the same order as writeToParcel. readParcelable uses the given class loader to
     * resolve the class name stored in the Parcel, and here each call passes the loader of its own
     * nested type.
     */
    public WCloudVoiceSkillsConfigInfo(Parcel in) {
        key = in.readString();
        value = in.readString();
        group = in.readString();
        jsonValue = in.readParcelable(WCloudVoiceSkillsDetailInfo.class.getClassLoader());
        extra = in.readParcelable(WCloudVoiceExtra.class.getClassLoader());
    }

    /**
     * Android finds this static field when unparceling the outer type. Because the class declares
     * only the Parcel constructor, this creator is how a Parcel becomes a new instance.
     */
    public static final Creator<WCloudVoiceSkillsConfigInfo> CREATOR = new Creator<WCloudVoiceSkillsConfigInfo>() {
        @Override
        public WCloudVoiceSkillsConfigInfo createFromParcel(Parcel in) {
            return new WCloudVoiceSkillsConfigInfo(in);
        }

        @Override
        public WCloudVoiceSkillsConfigInfo[] newArray(int size) {
            return new WCloudVoiceSkillsConfigInfo[size];
        }
    };
}
