/*
 * Shows scene entries in a RecyclerView as two kinds of row, chosen by each entry's type. Entries
 * whose type equals the manual-recommend trigger value use the manual scene layout, and all others
 * use the custom scene layout. The caller fills the list through refreshData and receives taps
 * through OnItemClickListener. A tap on the row calls onItemClick, and a tap on the execute icon
 * calls onExecute. getItemViewType, onCreateViewHolder and onBindViewHolder all key on the same
 * view-type constants, so a row's layout and its binding branch come from one type test.
 */
package com.lanmenex.syretro.smart.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmenex.syretro.sdk.scene.entity.WCloudSceneInfo;
import com.lanmenex.syretro.smart.R;
import com.lanmenex.syretro.smart.constant.SceneTriggerMode;

import java.util.ArrayList;
import java.util.List;

public class IntelligentManualListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;

    /**
     * Starts empty and is replaced by reference in refreshData. Positions handed out by
     * RecyclerView index straight into it.
     */
    private List<WCloudSceneInfo> mList;

    private OnItemClickListener itemClickListener;

    private boolean hasAuthor;

    /**
     * View-type ids shared by getItemViewType, onCreateViewHolder and onBindViewHolder. A new row
     * kind needs a case in all three.
     */
    public static final int RECOMMEND_SCENE_GROUP_HEADER = 1;
    public static final int RECOMMEND_SCENE_GROUP = 2;
    public static final int CUSTOMIZE_SCENE_GROUP_HEADER = 3;
    public static final int CUSTOMIZE_SCENE_GROUP = 4;

    /**
     * The listener is kept as given. Every click handler set in onBindViewHolder calls it without
     * a null check, so clicks need a non-null listener.
     */
    public IntelligentManualListAdapter(Context context, OnItemClickListener itemClickListener) {
        this.mList = new ArrayList<>();
        this.mContext = context;
        this.itemClickListener = itemClickListener;
    }

    /**
     * Stores the flag and rebinds every visible row through notifyDataSetChanged.
     */
    public void setAuthority(boolean hasAuthor) {
        this.hasAuthor = hasAuthor;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Compares the entry's type with the manual-recommend trigger value. For example, an entry
        // of that type maps to RECOMMEND_SCENE_GROUP, and an entry of any other type maps to
        // CUSTOMIZE_SCENE_GROUP.
        return mList.get(position).getType() == SceneTriggerMode.TRIGGER_MANUAL_RECOMMEND.getValue() ? RECOMMEND_SCENE_GROUP : CUSTOMIZE_SCENE_GROUP;
    }

    /**
     * Counts the entries that getItemViewType would place in RECOMMEND_SCENE_GROUP.
     */
    private int getRecommendCount() {
        int count = 0;
        for (WCloudSceneInfo info : mList) {
            if (info.getType() == SceneTriggerMode.TRIGGER_MANUAL_RECOMMEND.getValue()) {
                count += 1;
            }
        }
        return count;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both scene kinds share CustomizeViewHolder and differ only in the inflated layout, so
        // both layouts must contain the ids it looks up. Any view type outside these cases makes
        // this method return null.
        switch (viewType) {
            case RECOMMEND_SCENE_GROUP:
                return new CustomizeViewHolder(LayoutInflater.from(mContext).inflate(R.layout.smart_manual_scene_item, parent, false));
            case CUSTOMIZE_SCENE_GROUP_HEADER:
                return new GroupHeaderViewHolder(LayoutInflater.from(mContext).inflate(R.layout.smart_intelligent_list_header, parent, false));
            case RECOMMEND_SCENE_GROUP_HEADER:
                return new GroupHeaderViewHolder(LayoutInflater.from(mContext).inflate(R.layout.smart_intelligent_list_header, parent, false));
            case CUSTOMIZE_SCENE_GROUP:
                return new CustomizeViewHolder(LayoutInflater.from(mContext).inflate(R.layout.smart_custom_scene_item, parent, false));
            default:
                break;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case RECOMMEND_SCENE_GROUP_HEADER:
                ((GroupHeaderViewHolder) holder).groupHeaderTitle.setText(mContext.getString(R.string.scene_recommend_title));
                break;
            case CUSTOMIZE_SCENE_GROUP_HEADER:
                ((GroupHeaderViewHolder) holder).groupHeaderTitle.setText(mContext.getString(R.string.scene_customize_title));
                break;
            case RECOMMEND_SCENE_GROUP:
                CustomizeViewHolder customizeViewHolder = (CustomizeViewHolder) holder;
                // A null entry leaves the recycled holder's old text and click handlers untouched.
                final WCloudSceneInfo sceneInfoGroup = mList.get(position);
                if (null == sceneInfoGroup) {
                    return;
                }

                // An empty name skips setText, so the view keeps whatever text it already had.
                if (!TextUtils.isEmpty(sceneInfoGroup.getSceneName())) {
                    customizeViewHolder.tvSceneName.setText(sceneInfoGroup.getSceneName());
                }
                // getHasAction() equal to 2 shows the add label and hides the execute icon. Any
                // other value does the reverse, so exactly one of the two is visible.
                customizeViewHolder.tvAdd.setVisibility(sceneInfoGroup.getHasAction() == 2 ? View.VISIBLE : View.GONE);
                customizeViewHolder.ivExecute.setVisibility(sceneInfoGroup.getHasAction() == 2 ? View.GONE : View.VISIBLE);
                // Each handler captures the entry bound at this moment. A rebind replaces the
                // handler, so a click always reports the row's current entry.
                customizeViewHolder.ivExecute.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemClickListener.onExecute(sceneInfoGroup);
                    }
                });
                customizeViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemClickListener.onItemClick(sceneInfoGroup);
                    }
                });
                break;
            case CUSTOMIZE_SCENE_GROUP:
                CustomizeViewHolder customHolder = (CustomizeViewHolder) holder;
                // Same binding as the recommend branch, except that tvAdd visibility and ivExecute
                // visibility are left as they are.
                final WCloudSceneInfo sceneInfo = mList.get(position);

                if (null == sceneInfo) {
                    return;
                }

                if (!TextUtils.isEmpty(sceneInfo.getSceneName())) {
                    customHolder.tvSceneName.setText(sceneInfo.getSceneName());
                }
                customHolder.ivExecute.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemClickListener.onExecute(sceneInfo);
                    }
                });
                customHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemClickListener.onItemClick(sceneInfo);
                    }
                });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, which covers refreshData being called with null.
        return null == mList ? 0 : mList.size();
    }

    /**
     * Keeps the caller's list object instead of copying it, then redraws every row. Later changes
     * the caller makes to that list show up only after another notify.
     */
    public void refreshData(List<WCloudSceneInfo> list) {
        mList = list;
        notifyDataSetChanged();
    }

    /**
     * Holds the view lookups done once per inflated row, so binding does not repeat findViewById.
     * tvAdd comes from the recommend-only add-label id.
     */
    public class CustomizeViewHolder extends RecyclerView.ViewHolder {
        TextView tvSceneName, tvAdd;
        ImageView ivSceneBg, ivExecute;
        View itemView;

        public CustomizeViewHolder(@NonNull View itemView) {
            super(itemView);
            tvSceneName = itemView.findViewById(R.id.tv_scene_name);
            ivSceneBg =  itemView.findViewById(R.id.iv_scene_bg);
            ivExecute = itemView.findViewById(R.id.iv_scene_execute);
            tvAdd = itemView.findViewById(R.id.tv_recommend_scene_add);
            this.itemView = itemView;
        }
    }

    /**
     * Header rows hold only a title view, which onBindViewHolder fills with the recommend title or
     * the customize title string.
     */
    public class GroupHeaderViewHolder extends RecyclerView.ViewHolder {
        TextView groupHeaderTitle;

        public GroupHeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            groupHeaderTitle = itemView.findViewById(R.id.tv_group_title);
        }
    }

    /**
     * Callbacks receive the WCloudSceneInfo bound to the tapped row.
     */
    public interface OnItemClickListener {
        void onItemClick(WCloudSceneInfo sceneGroup);

        void onExecute(WCloudSceneInfo sceneGroup);
    }
}
