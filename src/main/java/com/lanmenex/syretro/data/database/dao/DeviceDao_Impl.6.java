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
 * Query methods that read device rows by house, by group type, and by device id,
 * mapping each row's columns into a DeviceDetail object.
 */
public final class DeviceDao_Impl implements DeviceDao {
  /**
   * This is the database that every query here runs against and whose invalidation tracker drives
   * the LiveData result.
   */
  private final RoomDatabase __db;

  @Override
  public List<DeviceDetail> loadAllDevicesByHouseId(final int houseId) {
    // NOT IN also drops rows whose device_type is NULL, because the comparison evaluates to NULL
    // rather than true. Those rows appear in neither this list nor the group list.
    final String _sql = "select * from device where house_id = ? and device_type not in ('local_ble','zdk_group')";
    // The second argument is the number of placeholders in the SQL text and must match the single
    // "?" bound below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is widened to a long, because SQLite integers are bound as 64-bit values.
    _statement.bindLong(_argIndex, houseId);
    // These list methods block the calling thread. They must not be called from inside a
    // suspending transaction, which this check rejects.
    __db.assertNotSuspendingTransaction();
    // The false argument asks for the cursor not to be copied into memory first, and null means
    // the query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so the order of columns produced by "select *" does not
      // matter. A column missing from the table throws here before any row is read.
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
      // The list is presized to the row count. No matching rows gives an empty list, never null.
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
        // The column is named "visible" but is stored through setIsVisible, so a rename on either
        // side must keep this pairing.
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
  public List<DeviceDetail> loadAllGroupByHouseId(final int houseId) {
    // Plain equality likewise skips rows with a NULL device_type. Together with the query above,
    // every non-null type except 'local_ble' is returned by exactly one of the two methods.
    final String _sql = "select * from device where house_id = ? and  device_type = 'zdk_group'";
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
      // The same presizing applies here, and a house with no group rows returns an empty list.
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
      // Cleanup mirrors the device list query: the cursor is always closed and the statement
      // always released.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * This returns a LiveData that stays in step with the device table. Unlike the list queries, it
   * does not run on the calling thread.
   */
  @Override
  public LiveData<DeviceDetail> loadDeviceById(final String deviceId) {
    final String _sql = "select * from device where device_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds SQL NULL, and "device_id = NULL" never matches, so a null id always yields a
    // null value.
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    // Any write to the device table re-runs the query and pushes a fresh value to active
    // observers. The false flag means the query does not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"device"}, false, new Callable<DeviceDetail>() {
      @Override
      public DeviceDetail call() throws Exception {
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
          final DeviceDetail _result;
          // Only the first matching row is read, so if several rows share a device_id the others
          // are ignored. An empty result emits null as the LiveData value rather than throwing.
          if(_cursor.moveToFirst()) {
            _result = new DeviceDetail();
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
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed here, because the statement must stay bound for the next
          // re-run.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released only here, not in the finally block above, because the same
        // bound statement is run again every time the device table changes. Releasing it after the
        // first run would return it to the shared pool while this LiveData still uses it. The pool
        // gets it back only once the callable itself is garbage-collected.
        _statement.release();
      }
    });
  }

}
