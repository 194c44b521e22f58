/*
 * The app's Room database for the device, room, house, scene and user tables, shared as one
 * instance per process. getInstance builds it on first use with double-checked locking. Room
 * generates the room, house, scene and user DAOs from the abstract methods. The device DAO is
 * built by this class from DeviceDao_Impl and cached per instance. The schema is at version 1,
 * with no migrations or exported schema.
 */
package com.lanmenex.syretro.data.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.lanmenex.syretro.data.database.dao.DeviceDao;
import com.lanmenex.syretro.data.database.dao.DeviceDao_Impl;
import com.lanmenex.syretro.data.database.dao.HouseDao;
import com.lanmenex.syretro.data.database.dao.RoomDao;
import com.lanmenex.syretro.data.database.dao.SceneDao;
import com.lanmenex.syretro.data.database.dao.UserDao;
import com.lanmenex.syretro.data.database.entity.DeviceDetail;
import com.lanmenex.syretro.data.database.entity.HouseDetail;
import com.lanmenex.syretro.data.database.entity.RoomDetail;
import com.lanmenex.syretro.data.database.entity.SceneDetail;
import com.lanmenex.syretro.data.database.entity.UserDetail;

/**
 * The app database. Queries may run on the main thread, because DAO writes happen in SDK
 * callbacks and some screens read rows synchronously.
 */
@Database(entities = {DeviceDetail.class, RoomDetail.class, HouseDetail.class, SceneDetail.class, UserDetail.class},
        version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    // The file name on disk; changing it makes the app open a new, empty database file.
    private static final String DATABASE_NAME = "syretro.db";

    // volatile so that a thread passing the unlocked check sees a fully built database, not a
    // partly constructed one.
    private static volatile AppDatabase sInstance;

    private volatile DeviceDao mDeviceDao;

    public static AppDatabase getInstance(Context context) {
        // The outer check keeps later calls free of locking. The inner check stops a thread that
        // waited on the lock from building a second instance.
        if (sInstance == null) {
            synchronized (AppDatabase.class) {
                if (sInstance == null) {
                    // Uses the application context so the singleton holds no reference to an
                    // activity passed in.
                    sInstance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, DATABASE_NAME)
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return sInstance;
    }

    /**
     * DeviceDao is implemented by hand in DeviceDao_Impl rather than generated, so it is created
     * here once and reused.
     */
    public DeviceDao deviceDao() {
        // The same double-checked pattern as getInstance, locking on this database so it creates a
        // single DeviceDao_Impl and reuses it.
        if (mDeviceDao == null) {
            synchronized (this) {
                if (mDeviceDao == null) {
                    mDeviceDao = new DeviceDao_Impl(this);
                }
            }
        }
        return mDeviceDao;
    }

    public abstract RoomDao roomDao();

    public abstract HouseDao houseDao();

    public abstract SceneDao sceneDao();

    public abstract UserDao userDao();
}
