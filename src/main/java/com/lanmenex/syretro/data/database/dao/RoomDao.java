package com.lanmenex.syretro.data.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.lanmenex.syretro.data.database.entity.RoomAndDeviceList;
import com.lanmenex.syretro.data.database.entity.RoomDetail;

import java.util.List;

/**
 * Room table access. Rooms are matched by their server room_id, not by the local row id.
 */
@Dao
public interface RoomDao {

    @Query("select * from room where room_id = :roomId")
    LiveData<RoomDetail> loadRoomById(int roomId);

    /**
     * Blocking read of one room; null when no row has this room id.
     */
    @Query("select * from room where room_id = :roomId")
    RoomDetail getRoomById(int roomId);

    @Query("select * from room where house_id = :houseId")
    LiveData<List<RoomDetail>> loadAllRoomByHouseId(int houseId);

    /**
     * 按房间排序加载家庭的所有房间
     */
    @Query("select * from room where house_id = :houseId order by order_num")
    LiveData<List<RoomDetail>> loadAllRoomOrderByHouseId(int houseId);

    @Query("select * from room where house_id = :houseId")
    List<RoomDetail> loadAllRoomListByHouseId(int houseId);

    @Transaction
    @Query("select * from room where room_id = :roomId and house_id = :houseId")
    LiveData<RoomAndDeviceList> loadRoomAndDeviceListById(int roomId, int houseId);

    @Transaction
    @Query("select * from room where house_id = :houseId")
    LiveData<List<RoomAndDeviceList>> loadAllRoomAndDeviceListById(int houseId);

    /**
     * 删除指定家庭的所有房间
     */
    @Query("delete from room where house_id = :houseId")
    void clear(int houseId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertRoom(RoomDetail room);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertRoom(List<RoomDetail> rooms);

    /**
     * Matches rows by the local id, so the rooms must have been read from this table.
     */
    @Update
    void updateRooms(List<RoomDetail> rooms);

    @Query("delete from room where room_id = :roomId")
    void deleteRoomById(int roomId);

    @Query("update room set name = :name where room_id = :roomId")
    void updateName(int roomId, String name);
}
