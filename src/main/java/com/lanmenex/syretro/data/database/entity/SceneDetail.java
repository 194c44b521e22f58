/*
 * Holds one scene as a Room row of the "scene" table, filled from cloud scene objects. Both
 * converters write into this same instance and return it, so a caller can fill a new object or
 * refresh one it already holds. convert copies the full detail and turns the action and condition
 * lists into JSON text, while basicInfoConvert copies only the summary fields and leaves those two
 * lists as they were.
 */
package com.lanmenex.syretro.data.database.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.blankj.utilcode.util.GsonUtils;
import com.lanmenex.syretro.data.entity.EntityConverter;
import com.lanmenex.syretro.sdk.scene.entity.WCloudSceneDetailInfo;
import com.lanmenex.syretro.sdk.scene.entity.WCloudSceneInfo;

import java.io.Serializable;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@NoArgsConstructor
@Entity(tableName = "scene")
public class SceneDetail implements EntityConverter<SceneDetail, WCloudSceneDetailInfo>, Serializable {

    /**
     * This is not the primary key, and neither converter sets it, so it keeps its prior value (0
     * on a new instance).
     */
    private int id;

    /**
     * Rows are keyed by the cloud task id, and both converters copy it from their input, so
     * converting two inputs with the same task id yields rows that replace or clash with each
     * other.
     */
    @PrimaryKey
    @NonNull
    private String taskId;

    private String userId;

    /**
     * 场景名称
     */
    private String sceneName;

    private Integer actionNum;

    /**
     * 场景类型
     */
    private Integer type;

    /**
     * 是否有动作
     */
    private Integer hasAction;

    /**
     * 引导语信息
     */
    private String guide;

    /**
     * 背景图片
     */
    private String background;

    /**
     * 排序
     */
    private Integer order;

    /**
     * 是否启用
     */
    private Integer enable;

    /**
     * 家庭 id
     */
    private String houseId;

    /**
     * 创建时间
     */
    private Long createTime;

    /**
     * 更新时间
     */
    private Long updateTime;

    /**
     * This is stored as JSON text because the table keeps the cloud action list in one string
     * column; only convert writes it, and conditionList works the same way.
     */
    private String actionList;

    private String conditionList;

    @Override
    public SceneDetail convert(WCloudSceneDetailInfo input) {
        setTaskId(input.getTaskId());
        setHouseId(input.getHouseId());
        setUserId(input.getUserId());
        setType(input.getType());
        setActionNum(input.getActionNum());
        setHouseId(input.getHouseId());
        setBackground(input.getBackground());
        setEnable(input.getEnable());
        setSceneName(input.getSceneName());
        // This always marks the scene as having actions, whatever the detail input carries, while
        // basicInfoConvert copies the flag from its input.
        setHasAction(1);
        setGuide(input.getGuide());
        setOrder(input.getOrder());
        setCreateTime(input.getCreateTime());
        setUpdateTime(input.getUpdateTime());
        setActionList(GsonUtils.toJson(input.getActionList()));
        setConditionList(GsonUtils.toJson(input.getCondtionList()));
        return this;
    }

    /**
     * 基本的场景信息转换
     *
     * @param input 输入
     * @return SceneDetail
     */
    public SceneDetail basicInfoConvert(WCloudSceneInfo input) {
        setType(input.getType());
        setActionNum(input.getActionNum());
        setUserId(input.getUserId());
        setHouseId(input.getHouseId());
        setBackground(input.getBackground());
        setEnable(input.getEnable());
        setSceneName(input.getSceneName());
        setHasAction(input.getHasAction());
        setCreateTime(input.getCreateTime());
        setUpdateTime(input.getUpdateTime());
        setOrder(input.getOrder());
        setGuide(input.getGuide());
        setTaskId(input.getTaskId());
        return this;
    }
}
