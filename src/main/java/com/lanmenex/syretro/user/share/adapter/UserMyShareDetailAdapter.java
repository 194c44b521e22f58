/*
 * Binds each account that a device is shared with to one list row, setting the username text and
 * loading the account icon through Glide, circle-cropped, with a placeholder shown until it
 * arrives.
 */
package com.lanmenex.syretro.user.share.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanmenex.syretro.common.utils.GlideApp;
import com.lanmenex.syretro.sdk.user.entity.WCloudSharedAccountInfo;
import com.lanmenex.syretro.user.R;

public class UserMyShareDetailAdapter extends BaseQuickAdapter<WCloudSharedAccountInfo, BaseViewHolder> {
    public UserMyShareDetailAdapter() {
        super(R.layout.user_my_share_detail_list_item);
        // Registering the action icon is what lets a host's item-child click listener hear taps on
        // it; the library reports child clicks only for registered view ids.
        addChildClickViewIds(R.id.action_iv);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, WCloudSharedAccountInfo sharedUserListBean) {
        baseViewHolder.setText(R.id.shared_user_name, sharedUserListBean.getUsername());


        GlideApp.with(baseViewHolder.itemView)
                .load(sharedUserListBean.getIcon())
                .circleCrop()
                .placeholder(R.mipmap.ic_user_header_placeholder)
                .into((ImageView) baseViewHolder.getView(R.id.shared_user_icon));

    }
}
