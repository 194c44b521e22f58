package com.lanmenex.syretro.sdk.user.entity;

import com.google.gson.annotations.SerializedName;

/**
 * User profile returned by the user endpoints (get, modify, reset_password, bind).
 */
public class WCloudUser {

    public String uid;
    public String nickname;
    public String icon;
    public String username;
    @SerializedName("user_type")
    public int userType;
    @SerializedName("register_from")
    public int registerFrom;

    public String getIcon() {
        return icon;
    }

    public String getNickName() {
        return nickname;
    }

    public String getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }

    public int getUserType() {
        return userType;
    }

    public int getRegisterFrom() {
        return registerFrom;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setNickName(String nickName) {
        this.nickname = nickName;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Purpose of an auth code. getValue() is sent as code_type and is also passed between screens
     * as the int extra "type".
     */
    public enum AuthCodeType {
        Register(1),
        Login(2),
        DeleteAccount(3),
        BindAccount(4),
        ResetPWD(5);

        private final int value;

        AuthCodeType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
