/*
 * Room DAO for the stored user profile, with rows matched by uid. Inserts replace, one read is
 * LiveData, and the rest are blocking single-column reads and field updates.
 */
package com.lanmenex.syretro.data.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.lanmenex.syretro.data.database.entity.UserDetail;

/**
 * User profile table access, keyed by uid.
 */
@Dao
public interface UserDao {

    /**
     * A profile that conflicts on its key replaces the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertUser(UserDetail user);

    /**
     * Emits null while no profile is stored for this uid.
     */
    @Query("select * from user where uid = :uid")
    LiveData<UserDetail> loadUserById(String uid);

    /**
     * 0 when no profile is stored for this uid.
     */
    @Query("select user_type from user where uid = :uid")
    int loadUserTypeById(String uid);

    /**
     * Reads one int column in the same way as the user type read, giving 0 when no row matches.
     */
    @Query("select register_from from user where uid = :uid")
    int loadRegisterFromById(String uid);

    /**
     * The new name comes first and the uid second; an unknown uid updates nothing.
     */
    @Query("update user set nick_name = :name where uid = :uid")
    void updateNameById(String name, String uid);

    @Query("update user set icon = :icon where uid = :uid")
    void updateIconById(String icon, String uid);

    /**
     * 删除所有的用户信息
     */
    @Query("delete from user")
    void clear();
}
