/*
 * Room DAO for the house table. Writes insert, replace, update, delete or adjust the room count,
 * matching houses by house_id. The two reads return LiveData that emit again whenever the house
 * table changes.
 */
package com.lanmenex.syretro.data.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.lanmenex.syretro.data.database.entity.HouseDetail;

import java.util.List;

/**
 * House table access, keyed by the server house id.
 */
@Dao
public interface HouseDao {

    /**
     * 删除所有的家庭
     */
    @Query("delete from house")
    void clear();

    /**
     * A row that conflicts on a primary key or unique column replaces the stored row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertHouse(HouseDetail house);

    /**
     * Inserts the whole list in one call, with the same replace rule for each row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertHouse(List<HouseDetail> houses);

    @Query("delete from house where house_id = :houseId")
    void deleteHouseById(int houseId);

    /**
     * Matches by the entity's primary key; a house with no matching row changes nothing.
     */
    @Update
    void updateHouse(HouseDetail house);

    /**
     * 更新家庭的房间数量，delta 为增加（正数）或减少（负数）的数量
     */
    @Query("update house set room_num = room_num + :delta where house_id = :houseId")
    void roomNumUpdate(int delta, int houseId);

    /**
     * Emits null while no row has this house id.
     */
    @Query("select * from house where house_id = :houseId")
    LiveData<HouseDetail> loadHouseById(int houseId);

    @Query("select * from house")
    LiveData<List<HouseDetail>> loadAllHouses();
}
