package com.lanmenex.syretro.data.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lanmenex.syretro.data.database.entity.DeviceDetail;
import java.util.List;

/**
 * Generated DAO implementation for the device table: insert, delete and update adapters,
 * prepared statements and the operations built on them.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DeviceDao_Impl implements DeviceDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DeviceDetail> __insertionAdapterOfDeviceDetail;

  private final EntityDeletionOrUpdateAdapter<DeviceDetail> __deletionAdapterOfDeviceDetail;

  private final EntityDeletionOrUpdateAdapter<DeviceDetail> __updateAdapterOfDeviceDetail;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDeviceName;

  private final SharedSQLiteStatement __preparedStmtOfUpdateRoomName;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDeviceSwitch;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDeviceWithRoomId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  private final SharedSQLiteStatement __preparedStmtOfClear_1;

  private final SharedSQLiteStatement __preparedStmtOfClearCloudDevice;

  private final SharedSQLiteStatement __preparedStmtOfClearCloudWithOutMeshDevice;

  private final SharedSQLiteStatement __preparedStmtOfClearGroup;

  public DeviceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDeviceDetail = new EntityInsertionAdapter<DeviceDetail>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 is turned into NULL by nullif, so SQLite assigns a fresh row id; any other id
        // is stored as given. OR REPLACE means a row that clashes on a unique key is deleted and
        // replaced by this one, not rejected.
        return "INSERT OR REPLACE INTO `device` (`id`,`bind_time`,`category`,`device_id`,`device_type`,`mesh_type`,`icon`,`label`,`model`,`name`,`online`,`house_id`,`owner_id`,`product_key`,`product_name`,`room_name`,`room_id`,`switch_status`,`is_support_group`,`visible`,`sort`,`ip`,`mac`,`version`,`node_json`,`wifi_mac`,`ble_token`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceDetail value) {
        // Bind indexes must follow the column order in the query above: 1 is id, 27 is ble_token.
        // Adding or moving a column means changing both places together.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getBindTime());
        // Nullable text columns get an explicit bindNull. Long columns (1, 2, 12 and 17 to 21) are
        // bound directly with no null check.
        if (value.getCategory() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCategory());
        }
        if (value.getDeviceId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDeviceId());
        }
        if (value.getDeviceType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDeviceType());
        }
        if (value.getMeshType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMeshType());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getIcon());
        }
        if (value.getLabel() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLabel());
        }
        if (value.getModel() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getModel());
        }
        if (value.getName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getName());
        }
        if (value.getOnline() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getOnline());
        }
        stmt.bindLong(12, value.getHouseId());
        if (value.getOwnerId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getOwnerId());
        }
        if (value.getProductKey() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getProductKey());
        }
        if (value.getProductName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getProductName());
        }
        if (value.getRoomName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getRoomName());
        }
        stmt.bindLong(17, value.getRoomId());
        stmt.bindLong(18, value.getSwitchStatus());
        stmt.bindLong(19, value.getIsSupportGroup());
        stmt.bindLong(20, value.getIsVisible());
        stmt.bindLong(21, value.getSort());
        if (value.getIp() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getIp());
        }
        if (value.getMac() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getMac());
        }
        if (value.getVersion() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getVersion());
        }
        if (value.getNodeJson() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getNodeJson());
        }
        if (value.getWifiMac() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getWifiMac());
        }
        if (value.getBleToken() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getBleToken());
        }
      }
    };
    this.__deletionAdapterOfDeviceDetail = new EntityDeletionOrUpdateAdapter<DeviceDetail>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `device` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceDetail value) {
        // Only the id identifies the row to delete. Every other field of the entity is ignored.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfDeviceDetail = new EntityDeletionOrUpdateAdapter<DeviceDetail>(__db) {
      @Override
      public String createQuery() {
        // There are 28 placeholders: 27 SET values in insert order, then the id again for the
        // WHERE clause. OR ABORT stops this statement on a constraint violation, and the
        // surrounding transaction is then not marked successful.
        return "UPDATE OR ABORT `device` SET `id` = ?,`bind_time` = ?,`category` = ?,`device_id` = ?,`device_type` = ?,`mesh_type` = ?,`icon` = ?,`label` = ?,`model` = ?,`name` = ?,`online` = ?,`house_id` = ?,`owner_id` = ?,`product_key` = ?,`product_name` = ?,`room_name` = ?,`room_id` = ?,`switch_status` = ?,`is_support_group` = ?,`visible` = ?,`sort` = ?,`ip` = ?,`mac` = ?,`version` = ?,`node_json` = ?,`wifi_mac` = ?,`ble_token` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceDetail value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getBindTime());
        if (value.getCategory() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCategory());
        }
        if (value.getDeviceId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDeviceId());
        }
        if (value.getDeviceType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDeviceType());
        }
        if (value.getMeshType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMeshType());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getIcon());
        }
        if (value.getLabel() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLabel());
        }
        if (value.getModel() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getModel());
        }
        if (value.getName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getName());
        }
        if (value.getOnline() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getOnline());
        }
        stmt.bindLong(12, value.getHouseId());
        if (value.getOwnerId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getOwnerId());
        }
        if (value.getProductKey() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getProductKey());
        }
        if (value.getProductName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getProductName());
        }
        if (value.getRoomName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getRoomName());
        }
        stmt.bindLong(17, value.getRoomId());
        stmt.bindLong(18, value.getSwitchStatus());
        stmt.bindLong(19, value.getIsSupportGroup());
        stmt.bindLong(20, value.getIsVisible());
        stmt.bindLong(21, value.getSort());
        if (value.getIp() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getIp());
        }
        if (value.getMac() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getMac());
        }
        if (value.getVersion() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getVersion());
        }
        if (value.getNodeJson() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getNodeJson());
        }
        if (value.getWifiMac() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getWifiMac());
        }
        if (value.getBleToken() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getBleToken());
        }
        // The old id is bound again at 28 for the WHERE clause. Since SET id also gets the same
        // value, the id itself never changes through this adapter.
        stmt.bindLong(28, value.getId());
      }
    };
    this.__preparedStmtOfUpdateDeviceName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update device set name = ? where device_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateRoomName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Room names are copied onto device rows, so renaming a room rewrites every device row
        // with that room_id.
        final String _query = "update device set room_name = ? where room_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDeviceSwitch = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update device set switch_status = ? where device_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDeviceWithRoomId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update device set room_id = ? where device_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from device where device_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Rows whose device_type is 'local_ble' are kept. Rows whose device_type is NULL are kept
        // too, because NULL != 'local_ble' is not true in SQL.
        final String _query = "delete from device where house_id = ? and device_type != 'local_ble'";
        return _query;
      }
    };
    this.__preparedStmtOfClear_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This is the same filter as the per-house clear but applies to every house. Rows typed
        // 'local_ble' or NULL survive.
        final String _query = "delete from device where device_type != 'local_ble'";
        return _query;
      }
    };
    this.__preparedStmtOfClearCloudDevice = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Keeps 'local_ble' and 'zdk_group' rows for the house, plus rows with a NULL device_type.
        final String _query = "delete from device where house_id = ? and device_type != 'local_ble' and device_type != 'zdk_group'";
        return _query;
      }
    };
    this.__preparedStmtOfClearCloudWithOutMeshDevice = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same as the cloud clear, but rows with device_type '4' are also kept.
        final String _query = "delete from device where house_id = ? and device_type != 'local_ble' and device_type != '4' and device_type != 'zdk_group'";
        return _query;
      }
    };
    this.__preparedStmtOfClearGroup = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite treats == as =. Only group rows of the given house are removed.
        final String _query = "delete from device where house_id = ? and device_type == 'zdk_group'";
        return _query;
      }
    };
  }

  @Override
  public void insertDevices(final List<DeviceDetail> devices) {
    // Room rejects a blocking DAO call made while a coroutine transaction is suspended on this
    // database.
    __db.assertNotSuspendingTransaction();
    // The whole list is written in one transaction, so one failing row rolls back every row in the
    // batch.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDeviceDetail.insert(devices);
      // This is reached only if every insert returned normally. Otherwise endTransaction rolls
      // everything back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertDevice(final DeviceDetail deviceDetail) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDeviceDetail.insert(deviceDetail);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteDeviceList(final List<DeviceDetail> deviceDetails) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The number of deleted rows is not returned. Entities whose id matches no row are skipped
      // without error.
      __deletionAdapterOfDeviceDetail.handleMultiple(deviceDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateDevice(final DeviceDetail deviceDetail) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An entity whose id has no row updates nothing and raises no error.
      __updateAdapterOfDeviceDetail.handle(deviceDetail);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateDevices(final List<DeviceDetail> deviceDetailList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfDeviceDetail.handleMultiple(deviceDetailList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateDeviceName(final String name, final String deviceId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before binding and released in finally after the
    // transaction ends, so the pooled statement goes back even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDeviceName.acquire();
    int _argIndex = 1;
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    _argIndex = 2;
    // A NULL device id never matches with =, so the update touches no rows.
    if (deviceId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, deviceId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // release is in finally because the statement is shared. Skipping it on an exception would
      // leave it held, and later calls would have to build a new one.
      __preparedStmtOfUpdateDeviceName.release(_stmt);
    }
  }

  @Override
  public void updateDeviceNameAndVersion(final String name, final String deviceId) {
    __db.assertNotSuspendingTransaction();
    // This runs the same name statement as updateDeviceName, binding the same two values.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDeviceName.acquire();
    int _argIndex = 1;
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    _argIndex = 2;
    if (deviceId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, deviceId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDeviceName.release(_stmt);
    }
  }

  @Override
  public void updateRoomName(final String name, final int roomId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRoomName.acquire();
    int _argIndex = 1;
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    _argIndex = 2;
    // roomId is widened to a long for binding. The match is on room_id, not on the device.
    _stmt.bindLong(_argIndex, roomId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateRoomName.release(_stmt);
    }
  }

  @Override
  public void updateDeviceSwitch(final String deviceId, final int powerSwitch) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDeviceSwitch.acquire();
    int _argIndex = 1;
    // powerSwitch is stored as given, with no range check.
    _stmt.bindLong(_argIndex, powerSwitch);
    _argIndex = 2;
    if (deviceId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, deviceId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDeviceSwitch.release(_stmt);
    }
  }

  @Override
  public void updateDeviceWithRoomId(final String deviceId, final int roomId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDeviceWithRoomId.acquire();
    int _argIndex = 1;
    // Moving a device only changes room_id. room_name on that row keeps its previous value.
    _stmt.bindLong(_argIndex, roomId);
    _argIndex = 2;
    if (deviceId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, deviceId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDeviceWithRoomId.release(_stmt);
    }
  }

  @Override
  public int deleteById(final String deviceId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    if (deviceId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, deviceId);
    }
    __db.beginTransaction();
    try {
      // Returns the number of rows deleted: 0 when no device_id matches or deviceId is null, and
      // possibly more than 1 if device_id is not unique.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public int clear(final int houseId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, houseId);
    __db.beginTransaction();
    try {
      // The count covers only the non-'local_ble' rows of this house.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction runs before release, so the statement is returned only after commit or
      // rollback has finished.
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public int clear() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear_1.acquire();
    __db.beginTransaction();
    try {
      // Returns how many rows were removed across all houses.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear_1.release(_stmt);
    }
  }
}
