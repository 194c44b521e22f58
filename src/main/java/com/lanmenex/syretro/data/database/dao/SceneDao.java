/*
 * Room DAO for cached scenes, with rows found by their taskId string and grouped by houseId. Every
 * read is a blocking call returning plain objects, which depends on AppDatabase allowing queries
 * on the main thread. Writes replace or update single rows, toggle enable, or clear one house or
 * every house.
 */
package com.lanmenex.syretro.data.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.lanmenex.syretro.data.database.entity.SceneDetail;

import java.util.List;

/**
 * Scene cache access, keyed by the scene task id.
 */
@Dao
public interface SceneDao {

    /**
     * A scene that conflicts on a key replaces the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertScene(SceneDetail scene);

    /**
     * Writes the whole list in one call, with each conflicting row replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertSceneList(List<SceneDetail> scenes);

    /**
     * Matches by the entity's primary key; no matching row means nothing changes.
     */
    @Update
    void updateScene(SceneDetail scene);

    /**
     * enable is stored as an int; an unknown taskId updates no rows.
     */
    @Query("update scene set enable = :enable where taskId = :taskId")
    void enableScene(String taskId, int enable);

    /**
     * An unknown taskId deletes nothing.
     */
    @Query("delete from scene where taskId = :taskId")
    void deleteSceneById(String taskId);

    /**
     * 删除所有家庭的场景
     */
    @Query("delete from scene")
    void clear();

    /**
     * 删除指定家庭的场景
     */
    @Query("delete from scene where houseId = :houseId")
    void clear(int houseId);

    /**
     * Returns an empty list when the house has no cached scenes.
     */
    @Query("select * from scene where houseId = :houseId")
    List<SceneDetail> loadAllSceneByHouseId(int houseId);

    /**
     * Returns null when no cached scene has this task id.
     */
    @Query("select * from scene where taskId = :taskId")
    SceneDetail loadSceneDetailById(String taskId);

    /**
     * 手动场景：type 1 为自定义手动场景，type 4 为推荐手动场景
     */
    @Query("select * from scene where houseId = :houseId and type in (1, 4)")
    List<SceneDetail> loadManualListByHouseId(int houseId);
}
