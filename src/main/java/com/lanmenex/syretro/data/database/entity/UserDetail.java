/*
 * Holds the logged-in user's profile as one row of the user table, keyed by uid. convert copies
 * the uid, nick name, icon, user type and register source from the server profile and leaves the
 * account name for the caller to set.
 */
package com.lanmenex.syretro.data.database.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.lanmenex.syretro.sdk.user.entity.WCloudUser;

/**
 * The logged-in user's profile, one row per uid.
 */
@Entity(tableName = "user")
public class UserDetail {

    /**
     * Room's primary key must not be null here, so a profile copied by convert needs a uid before
     * the row is inserted.
     */
    @PrimaryKey
    @NonNull
    private String uid;

    @ColumnInfo(name = "nick_name")
    private String nickName;

    private String icon;

    /**
     * 登录账号（手机号或邮箱）
     */
    @ColumnInfo(name = "account_name")
    private String accountName;

    @ColumnInfo(name = "user_type")
    private int userType;

    /**
     * 注册来源
     */
    @ColumnInfo(name = "register_from")
    private int registerFrom;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getRegisterFrom() {
        return registerFrom;
    }

    public void setRegisterFrom(int registerFrom) {
        this.registerFrom = registerFrom;
    }

    /**
     * Fills this instance from the user profile and returns it.
     */
    public UserDetail convert(WCloudUser input) {
        // accountName is not touched here; UserRepository fills it from the user name saved at
        // login before it inserts the row.
        setUid(input.getUid());
        setNickName(input.getNickName());
        setIcon(input.getIcon());
        setUserType(input.getUserType());
        setRegisterFrom(input.getRegisterFrom());
        return this;
    }
}
