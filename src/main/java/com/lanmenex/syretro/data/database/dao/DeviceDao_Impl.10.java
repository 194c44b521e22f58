package com.lanmenex.syretro.data.database.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lanmenex.syretro.data.database.entity.DeviceDetail;
import com.lanmenex.syretro.data.database.entity.DeviceWithRoomDetail;
import com.lanmenex.syretro.data.database.entity.RoomDetail;

import java.util.ArrayList;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DeviceDao_Impl implements DeviceDao {
  private final RoomDatabase __db;

  @Override
  public LiveData<DeviceWithRoomDetail> loadDeviceWithRoomById(final String deviceId,
      final int houseId) {
    final String _sql = "select * from device where device_id = ? and house_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null deviceId binds NULL. In SQL, `device_id = NULL` is never true, so the LiveData then
    // emits null.
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, houseId);
    // The LiveData re-runs the query whenever the "room" or "device" table changes. The true flag
    // runs the callable inside the transaction below, so the device row and its room are read from
    // the same snapshot.
    return __db.getInvalidationTracker().createLiveData(new String[]{"room","device"}, true, new Callable<DeviceWithRoomDetail>() {
      @Override
      public DeviceWithRoomDetail call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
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
            // First pass over the cursor: it collects the distinct room ids as keys with null
            // values. Rows with a NULL room_id add no key.
            final LongSparseArray<RoomDetail> _collectionroomDetail = new LongSparseArray<RoomDetail>();
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfRoomId)) {
                final long _tmpKey = _cursor.getLong(_cursorIndexOfRoomId);
                _collectionroomDetail.put(_tmpKey, null);
              }
            }
            // Rewinds the cursor after the key pass. The rows are then read again for the result.
            _cursor.moveToPosition(-1);
            // Fills each collected key with its RoomDetail. Keys that have no matching room row
            // keep null.
            __fetchRelationshiproomAscomLanmenexSyretroDataDatabaseEntityRoomDetail(_collectionroomDetail);
            final DeviceWithRoomDetail _result;
            // Only the first matching row is used, and any further matches are ignored. No match
            // makes the LiveData emit null.
            if(_cursor.moveToFirst()) {
              final DeviceDetail _tmpDeviceDetail;
              // A device object is built only if at least one column is non-null. A row with every
              // column NULL gives a null deviceDetail but still a non-null wrapper.
              if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfBindTime) && _cursor.isNull(_cursorIndexOfCategory) && _cursor.isNull(_cursorIndexOfDeviceId) && _cursor.isNull(_cursorIndexOfDeviceType) && _cursor.isNull(_cursorIndexOfMeshType) && _cursor.isNull(_cursorIndexOfIcon) && _cursor.isNull(_cursorIndexOfLabel) && _cursor.isNull(_cursorIndexOfModel) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfOnline) && _cursor.isNull(_cursorIndexOfHouseId) && _cursor.isNull(_cursorIndexOfOwnerId) && _cursor.isNull(_cursorIndexOfProductKey) && _cursor.isNull(_cursorIndexOfProductName) && _cursor.isNull(_cursorIndexOfRoomName) && _cursor.isNull(_cursorIndexOfRoomId) && _cursor.isNull(_cursorIndexOfSwitchStatus) && _cursor.isNull(_cursorIndexOfIsSupportGroup) && _cursor.isNull(_cursorIndexOfIsVisible) && _cursor.isNull(_cursorIndexOfSort) && _cursor.isNull(_cursorIndexOfIp) && _cursor.isNull(_cursorIndexOfMac) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfNodeJson) && _cursor.isNull(_cursorIndexOfWifiMac) && _cursor.isNull(_cursorIndexOfBleToken)) {
                _tmpDeviceDetail = null;
              } else {
                _tmpDeviceDetail = new DeviceDetail();
                _tmpDeviceDetail.setId(_cursor.getInt(_cursorIndexOfId));
                _tmpDeviceDetail.setBindTime(_cursor.getLong(_cursorIndexOfBindTime));
                _tmpDeviceDetail.setCategory(_cursor.getString(_cursorIndexOfCategory));
                _tmpDeviceDetail.setDeviceId(_cursor.getString(_cursorIndexOfDeviceId));
                _tmpDeviceDetail.setDeviceType(_cursor.getString(_cursorIndexOfDeviceType));
                _tmpDeviceDetail.setMeshType(_cursor.getString(_cursorIndexOfMeshType));
                _tmpDeviceDetail.setIcon(_cursor.getString(_cursorIndexOfIcon));
                _tmpDeviceDetail.setLabel(_cursor.getString(_cursorIndexOfLabel));
                _tmpDeviceDetail.setModel(_cursor.getString(_cursorIndexOfModel));
                _tmpDeviceDetail.setName(_cursor.getString(_cursorIndexOfName));
                _tmpDeviceDetail.setOnline(_cursor.getString(_cursorIndexOfOnline));
                _tmpDeviceDetail.setHouseId(_cursor.getInt(_cursorIndexOfHouseId));
                _tmpDeviceDetail.setOwnerId(_cursor.getString(_cursorIndexOfOwnerId));
                _tmpDeviceDetail.setProductKey(_cursor.getString(_cursorIndexOfProductKey));
                _tmpDeviceDetail.setProductName(_cursor.getString(_cursorIndexOfProductName));
                _tmpDeviceDetail.setRoomName(_cursor.getString(_cursorIndexOfRoomName));
                _tmpDeviceDetail.setRoomId(_cursor.getInt(_cursorIndexOfRoomId));
                _tmpDeviceDetail.setSwitchStatus(_cursor.getInt(_cursorIndexOfSwitchStatus));
                _tmpDeviceDetail.setIsSupportGroup(_cursor.getInt(_cursorIndexOfIsSupportGroup));
                _tmpDeviceDetail.setIsVisible(_cursor.getInt(_cursorIndexOfIsVisible));
                _tmpDeviceDetail.setSort(_cursor.getLong(_cursorIndexOfSort));
                _tmpDeviceDetail.setIp(_cursor.getString(_cursorIndexOfIp));
                _tmpDeviceDetail.setMac(_cursor.getString(_cursorIndexOfMac));
                _tmpDeviceDetail.setVersion(_cursor.getString(_cursorIndexOfVersion));
                _tmpDeviceDetail.setNodeJson(_cursor.getString(_cursorIndexOfNodeJson));
                _tmpDeviceDetail.setWifiMac(_cursor.getString(_cursorIndexOfWifiMac));
                _tmpDeviceDetail.setBleToken(_cursor.getString(_cursorIndexOfBleToken));
              }
              final RoomDetail _tmpRoomDetailCollection;
              // A device with no room id, or with a room id that has no row in "room", gets a null
              // roomDetail.
              if (!_cursor.isNull(_cursorIndexOfRoomId)) {
                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfRoomId);
                _tmpRoomDetailCollection = _collectionroomDetail.get(_tmpKey_1);
              } else {
                _tmpRoomDetailCollection = null;
              }
              _result = new DeviceWithRoomDetail();
              _result.deviceDetail = _tmpDeviceDetail;
              _result.roomDetail = _tmpRoomDetailCollection;
            } else {
              _result = null;
            }
            // Marks the read transaction successful so that endTransaction commits instead of
            // rolling back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The statement is reused on every re-run of the LiveData, so it cannot be released after a
      // single call. It goes back to the pool only when this callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void updateOnlineStateByIds(final String online, final ArrayList<String> ids) {
    // Room rejects this blocking call when it runs inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("update device set online = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" where device_id in (");
    final int _inputSize = ids.size();
    // Adds one placeholder per id. An empty list yields `in ()`, which SQLite accepts and which
    // matches no rows.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (online == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, online);
    }
    // The ids start at index 2 because index 1 holds the online value. Null ids bind NULL and
    // match no device.
    _argIndex = 2;
    for (String item : ids) {
      if (item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, item);
      }
      _argIndex++;
    }
    // The update runs in its own transaction. setTransactionSuccessful is reached only if
    // executeUpdateDelete does not throw, so a failure ends the transaction without committing.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Replaces the null values in the map with the RoomDetail whose room_id equals the key. The map
  // is both the input and the output, and keys with no matching room stay null.
  private void __fetchRelationshiproomAscomLanmenexSyretroDataDatabaseEntityRoomDetail(
      final LongSparseArray<RoomDetail> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // check if the size is too big, if so divide;
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<RoomDetail> _tmpInnerMap = new LongSparseArray<RoomDetail>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpPosition = 0;
      int _tmpIndex = 0;
      final int _limit = _map.size();
      while (_tmpIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_tmpIndex), null);
        _tmpPosition++;
        if(_tmpPosition == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshiproomAscomLanmenexSyretroDataDatabaseEntityRoomDetail(_tmpInnerMap);
          // Copies the values loaded for this chunk back into the caller's map. Without this step,
          // the recursive call would only fill the temporary map.
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<RoomDetail>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpPosition = 0;
        }
        _tmpIndex++;
      }
      // Fetches the last partial chunk. The check skips it when the key count is an exact multiple
      // of the limit.
      if(_tmpPosition > 0) {
        __fetchRelationshiproomAscomLanmenexSyretroDataDatabaseEntityRoomDetail(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`room_id`,`house_id`,`user_id`,`owner_id`,`name`,`label`,`order_num` FROM `room` WHERE `room_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "room_id");
      // If the result has no room_id column, no row can be matched to a key, so the map is left
      // unchanged.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfRoomId = CursorUtil.getColumnIndex(_cursor, "room_id");
      final int _cursorIndexOfHouseId = CursorUtil.getColumnIndex(_cursor, "house_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndex(_cursor, "user_id");
      final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndex(_cursor, "owner_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndex(_cursor, "label");
      final int _cursorIndexOfOrderNum = CursorUtil.getColumnIndex(_cursor, "order_num");
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          // Ignores rows whose room_id was not requested. If several rows share a room_id, the
          // last one read wins.
          if (_map.containsKey(_tmpKey)) {
            final RoomDetail _item_1;
            _item_1 = new RoomDetail();
            // getColumnIndex returns -1 for an absent column. In that case the field keeps the
            // value from the RoomDetail constructor.
            if (_cursorIndexOfId != -1) {
              _item_1.setId(_cursor.getInt(_cursorIndexOfId));
            }
            if (_cursorIndexOfRoomId != -1) {
              _item_1.setRoomId(_cursor.getInt(_cursorIndexOfRoomId));
            }
            if (_cursorIndexOfHouseId != -1) {
              _item_1.setHouseId(_cursor.getInt(_cursorIndexOfHouseId));
            }
            if (_cursorIndexOfUserId != -1) {
              _item_1.setUserId(_cursor.getString(_cursorIndexOfUserId));
            }
            if (_cursorIndexOfOwnerId != -1) {
              _item_1.setOwnerId(_cursor.getString(_cursorIndexOfOwnerId));
            }
            if (_cursorIndexOfName != -1) {
              _item_1.setName(_cursor.getString(_cursorIndexOfName));
            }
            if (_cursorIndexOfLabel != -1) {
              _item_1.setLabel(_cursor.getString(_cursorIndexOfLabel));
            }
            if (_cursorIndexOfOrderNum != -1) {
              _item_1.setOrderNum(_cursor.getInt(_cursorIndexOfOrderNum));
            }
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
