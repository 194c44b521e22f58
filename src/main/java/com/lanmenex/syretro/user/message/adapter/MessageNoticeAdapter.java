/*
 * Binds each notification log entry to a user_other_message_list_item row: device name, title,
 * content and a time formatted by DateUtils.getHMS. The device icon loads through Glide, with
 * ic_product_default shown while it loads.
 */
package com.lanmenex.syretro.user.message.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanmenex.syretro.common.utils.DateUtils;
import com.lanmenex.syretro.common.utils.GlideApp;
import com.lanmenex.syretro.sdk.message.entity.WCloudTaskLogList;
import com.lanmenex.syretro.user.R;

public class MessageNoticeAdapter extends BaseQuickAdapter<WCloudTaskLogList.LogListBean, BaseViewHolder> {

    public MessageNoticeAdapter() {
        super(R.layout.user_other_message_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, WCloudTaskLogList.LogListBean item) {
        helper.setText(R.id.tv_device_name, item.getDeviceName());
        helper.setText(R.id.tv_message_type, item.getMessageTitle());
        helper.setText(R.id.tv_describe, item.getMessageContent());
        helper.setText(R.id.tv_time, DateUtils.getHMS(item.getCreateTime()));
        // Passing the item view to Glide ties the image request to that view's lifecycle.
        GlideApp.with(helper.itemView).load(item.getDeviceIcon()).placeholder(R.mipmap.ic_product_default)
                .into((ImageView) helper.getView(R.id.iv_icon));
    }

}
