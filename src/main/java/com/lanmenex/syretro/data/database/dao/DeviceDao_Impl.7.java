package com.lanmenex.syretro.data.database.dao;

import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.lanmenex.syretro.data.database.entity.DeviceDetail;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room data access for the device table. Each method binds its arguments to a pooled statement,
 * reads every column by name and maps each row to a DeviceDetail.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DeviceDao_Impl implements DeviceDao {
  private final RoomDatabase __db;

  @Override
  public DeviceDetail getDeviceById(String deviceId) {
    final String _sql = "select * from device where device_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null deviceId is bound as SQL NULL. "device_id = NULL" never matches in SQLite, so a null
    // id always returns null, even if a row has a NULL device_id.
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    // Fails fast if this blocking query is issued from inside a suspending transaction, where it
    // could deadlock against that transaction.
    __db.assertNotSuspendingTransaction();
    // The false argument means no copy of the cursor is made and no cancellation signal is passed,
    // so the cursor must be closed below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, not position, so the order in "select *" does not matter. A
      // renamed or dropped column throws IllegalArgumentException here before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBindTime = CursorUtil.getColumnIndexOrThrow(_cursor, "bind_time");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "device_type");
      final int _cursorIndexOfMeshType = CursorUtil.getColumnIndexOrThrow(_cursor, "mesh_type");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online");
      final int _cursorIndexOfHouseId = CursorUtil.getColumnIndexOrThrow(_cursor, "house_id");
      final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_id");
      final int _cursorIndexOfProductKey = CursorUtil.getColumnIndexOrThrow(_cursor, "product_key");
      final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "product_name");
      final int _cursorIndexOfRoomName = CursorUtil.getColumnIndexOrThrow(_cursor, "room_name");
      final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "room_id");
      final int _cursorIndexOfSwitchStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "switch_status");
      final int _cursorIndexOfIsSupportGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "is_support_group");
      final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
      final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfNodeJson = CursorUtil.getColumnIndexOrThrow(_cursor, "node_json");
      final int _cursorIndexOfWifiMac = CursorUtil.getColumnIndexOrThrow(_cursor, "wifi_mac");
      final int _cursorIndexOfBleToken = CursorUtil.getColumnIndexOrThrow(_cursor, "ble_token");
      final DeviceDetail _result;
      // Only the first matching row is mapped. If device_id is duplicated, the other rows are
      // ignored, and which row comes first is not defined without an ORDER BY.
      if(_cursor.moveToFirst()) {
        _result = new DeviceDetail();
        // On a NULL column, getInt and getLong return 0 and getString returns null. A NULL
        // house_id or room_id therefore reads as 0.
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setBindTime(_cursor.getLong(_cursorIndexOfBindTime));
        _result.setCategory(_cursor.getString(_cursorIndexOfCategory));
        _result.setDeviceId(_cursor.getString(_cursorIndexOfDeviceId));
        _result.setDeviceType(_cursor.getString(_cursorIndexOfDeviceType));
        _result.setMeshType(_cursor.getString(_cursorIndexOfMeshType));
        _result.setIcon(_cursor.getString(_cursorIndexOfIcon));
        _result.setLabel(_cursor.getString(_cursorIndexOfLabel));
        _result.setModel(_cursor.getString(_cursorIndexOfModel));
        _result.setName(_cursor.getString(_cursorIndexOfName));
        _result.setOnline(_cursor.getString(_cursorIndexOfOnline));
        _result.setHouseId(_cursor.getInt(_cursorIndexOfHouseId));
        _result.setOwnerId(_cursor.getString(_cursorIndexOfOwnerId));
        _result.setProductKey(_cursor.getString(_cursorIndexOfProductKey));
        _result.setProductName(_cursor.getString(_cursorIndexOfProductName));
        _result.setRoomName(_cursor.getString(_cursorIndexOfRoomName));
        _result.setRoomId(_cursor.getInt(_cursorIndexOfRoomId));
        _result.setSwitchStatus(_cursor.getInt(_cursorIndexOfSwitchStatus));
        _result.setIsSupportGroup(_cursor.getInt(_cursorIndexOfIsSupportGroup));
        _result.setIsVisible(_cursor.getInt(_cursorIndexOfIsVisible));
        _result.setSort(_cursor.getLong(_cursorIndexOfSort));
        _result.setIp(_cursor.getString(_cursorIndexOfIp));
        _result.setMac(_cursor.getString(_cursorIndexOfMac));
        _result.setVersion(_cursor.getString(_cursorIndexOfVersion));
        _result.setNodeJson(_cursor.getString(_cursorIndexOfNodeJson));
        _result.setWifiMac(_cursor.getString(_cursorIndexOfWifiMac));
        _result.setBleToken(_cursor.getString(_cursorIndexOfBleToken));
      } else {
        // No matching row yields null, so callers must handle a missing device.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DeviceDetail> loadAllDevicesNotGroupByHouseId(int houseId) {
    // This returns only rows with visible = 0 and skips both group device types. A device_type of
    // NULL is also excluded, because NOT IN against NULL is never true.
    final String _sql = "select * from device where house_id = ? and visible = 0 and device_type not in ('zdk_group_mesh','zdk_group')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int houseId is widened to long, so every int value binds exactly.
    _statement.bindLong(_argIndex, houseId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBindTime = CursorUtil.getColumnIndexOrThrow(_cursor, "bind_time");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "device_type");
      final int _cursorIndexOfMeshType = CursorUtil.getColumnIndexOrThrow(_cursor, "mesh_type");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online");
      final int _cursorIndexOfHouseId = CursorUtil.getColumnIndexOrThrow(_cursor, "house_id");
      final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_id");
      final int _cursorIndexOfProductKey = CursorUtil.getColumnIndexOrThrow(_cursor, "product_key");
      final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "product_name");
      final int _cursorIndexOfRoomName = CursorUtil.getColumnIndexOrThrow(_cursor, "room_name");
      final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "room_id");
      final int _cursorIndexOfSwitchStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "switch_status");
      final int _cursorIndexOfIsSupportGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "is_support_group");
      final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
      final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfNodeJson = CursorUtil.getColumnIndexOrThrow(_cursor, "node_json");
      final int _cursorIndexOfWifiMac = CursorUtil.getColumnIndexOrThrow(_cursor, "wifi_mac");
      final int _cursorIndexOfBleToken = CursorUtil.getColumnIndexOrThrow(_cursor, "ble_token");
      // The list is presized from the row count. No matching rows gives an empty list, never null.
      final List<DeviceDetail> _result = new ArrayList<DeviceDetail>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DeviceDetail _item;
        _item = new DeviceDetail();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setBindTime(_cursor.getLong(_cursorIndexOfBindTime));
        _item.setCategory(_cursor.getString(_cursorIndexOfCategory));
        _item.setDeviceId(_cursor.getString(_cursorIndexOfDeviceId));
        _item.setDeviceType(_cursor.getString(_cursorIndexOfDeviceType));
        _item.setMeshType(_cursor.getString(_cursorIndexOfMeshType));
        _item.setIcon(_cursor.getString(_cursorIndexOfIcon));
        _item.setLabel(_cursor.getString(_cursorIndexOfLabel));
        _item.setModel(_cursor.getString(_cursorIndexOfModel));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setOnline(_cursor.getString(_cursorIndexOfOnline));
        _item.setHouseId(_cursor.getInt(_cursorIndexOfHouseId));
        _item.setOwnerId(_cursor.getString(_cursorIndexOfOwnerId));
        _item.setProductKey(_cursor.getString(_cursorIndexOfProductKey));
        _item.setProductName(_cursor.getString(_cursorIndexOfProductName));
        _item.setRoomName(_cursor.getString(_cursorIndexOfRoomName));
        _item.setRoomId(_cursor.getInt(_cursorIndexOfRoomId));
        _item.setSwitchStatus(_cursor.getInt(_cursorIndexOfSwitchStatus));
        _item.setIsSupportGroup(_cursor.getInt(_cursorIndexOfIsSupportGroup));
        _item.setIsVisible(_cursor.getInt(_cursorIndexOfIsVisible));
        _item.setSort(_cursor.getLong(_cursorIndexOfSort));
        _item.setIp(_cursor.getString(_cursorIndexOfIp));
        _item.setMac(_cursor.getString(_cursorIndexOfMac));
        _item.setVersion(_cursor.getString(_cursorIndexOfVersion));
        _item.setNodeJson(_cursor.getString(_cursorIndexOfNodeJson));
        _item.setWifiMac(_cursor.getString(_cursorIndexOfWifiMac));
        _item.setBleToken(_cursor.getString(_cursorIndexOfBleToken));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<Integer> getDeviceCount(int houseId) {
    // The counting rule is unlike loadAllDevicesNotGroupByHouseId: there is no visible filter, so
    // hidden devices are counted. Rows with a NULL device_type are still excluded by NOT IN.
    final String _sql = "select count(*) from device where house_id = ? and device_type not in ('zdk_group_mesh','zdk_group')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, houseId);
    // The returned LiveData re-runs the callable whenever the device table is invalidated, so the
    // count refreshes after inserts, updates and deletes. Queries on other tables do not trigger a
    // refresh. The false flag means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"device"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // This reuses the same bound statement on every refresh. It is deliberately not released
        // in the finally block below, because a released statement may go back to the pool and be
        // rebound by another query.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            // The count(*) column is not expected to be NULL, but the check keeps the Integer
            // result null-safe rather than reading 0 from a NULL.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement goes back to the pool only when the callable is garbage-collected. Until
      // then every refresh depends on it still holding houseId.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<DeviceDetail> loadLocalBleDevices(int houseId) {
    // In SQLite "==" is the same as "=". Unlike the other list query, this has no visible filter,
    // so hidden local_ble devices are returned too.
    final String _sql = "select * from device where house_id = ? and device_type == 'local_ble'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, houseId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBindTime = CursorUtil.getColumnIndexOrThrow(_cursor, "bind_time");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "device_type");
      final int _cursorIndexOfMeshType = CursorUtil.getColumnIndexOrThrow(_cursor, "mesh_type");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online");
      final int _cursorIndexOfHouseId = CursorUtil.getColumnIndexOrThrow(_cursor, "house_id");
      final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_id");
      final int _cursorIndexOfProductKey = CursorUtil.getColumnIndexOrThrow(_cursor, "product_key");
      final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "product_name");
      final int _cursorIndexOfRoomName = CursorUtil.getColumnIndexOrThrow(_cursor, "room_name");
      final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "room_id");
      final int _cursorIndexOfSwitchStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "switch_status");
      final int _cursorIndexOfIsSupportGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "is_support_group");
      final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor, "ip");
      final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfNodeJson = CursorUtil.getColumnIndexOrThrow(_cursor, "node_json");
      final int _cursorIndexOfWifiMac = CursorUtil.getColumnIndexOrThrow(_cursor, "wifi_mac");
      final int _cursorIndexOfBleToken = CursorUtil.getColumnIndexOrThrow(_cursor, "ble_token");
      // The result is an empty list, not null, when the house has no local_ble devices.
      final List<DeviceDetail> _result = new ArrayList<DeviceDetail>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DeviceDetail _item;
        _item = new DeviceDetail();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setBindTime(_cursor.getLong(_cursorIndexOfBindTime));
        _item.setCategory(_cursor.getString(_cursorIndexOfCategory));
        _item.setDeviceId(_cursor.getString(_cursorIndexOfDeviceId));
        _item.setDeviceType(_cursor.getString(_cursorIndexOfDeviceType));
        _item.setMeshType(_cursor.getString(_cursorIndexOfMeshType));
        _item.setIcon(_cursor.getString(_cursorIndexOfIcon));
        _item.setLabel(_cursor.getString(_cursorIndexOfLabel));
        _item.setModel(_cursor.getString(_cursorIndexOfModel));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setOnline(_cursor.getString(_cursorIndexOfOnline));
        _item.setHouseId(_cursor.getInt(_cursorIndexOfHouseId));
        _item.setOwnerId(_cursor.getString(_cursorIndexOfOwnerId));
        _item.setProductKey(_cursor.getString(_cursorIndexOfProductKey));
        _item.setProductName(_cursor.getString(_cursorIndexOfProductName));
        _item.setRoomName(_cursor.getString(_cursorIndexOfRoomName));
        _item.setRoomId(_cursor.getInt(_cursorIndexOfRoomId));
        _item.setSwitchStatus(_cursor.getInt(_cursorIndexOfSwitchStatus));
        _item.setIsSupportGroup(_cursor.getInt(_cursorIndexOfIsSupportGroup));
        _item.setIsVisible(_cursor.getInt(_cursorIndexOfIsVisible));
        _item.setSort(_cursor.getLong(_cursorIndexOfSort));
        _item.setIp(_cursor.getString(_cursorIndexOfIp));
        _item.setMac(_cursor.getString(_cursorIndexOfMac));
        _item.setVersion(_cursor.getString(_cursorIndexOfVersion));
        _item.setNodeJson(_cursor.getString(_cursorIndexOfNodeJson));
        _item.setWifiMac(_cursor.getString(_cursorIndexOfWifiMac));
        _item.setBleToken(_cursor.getString(_cursorIndexOfBleToken));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
