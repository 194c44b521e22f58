/*
 * Shows the devices and groups this account shares with other users, as sections that each hold a
 * nested list, fed by the share data held in UserShareViewModel. Tapping a device row opens a
 * detail screen and passes it the device id, a group flag and the list of users the device is
 * shared with. An empty or null list reveals an empty view inflated once from a ViewStub.
 */
package com.lanmenex.syretro.user.share.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanmenex.syretro.common.mvvm.BaseMvvmFragment;
import com.lanmenex.syretro.common.utils.GlideApp;
import com.lanmenex.syretro.sdk.user.entity.WCloudUserShareInfo;
import com.lanmenex.syretro.user.R;
import com.lanmenex.syretro.user.databinding.UserShareFragmentBinding;
import com.lanmenex.syretro.user.share.UserShareViewModel;
import com.lanmenex.syretro.user.share.data.ShareItemEntity;

public class UserMyShareFragment extends BaseMvvmFragment<UserMyShareViewModel, UserShareFragmentBinding> {
    private UserShareViewModel userShareViewModel;
    /**
     * Created once per fragment; each new list is swapped in rather than replacing the adapter.
     */
    private final ShareAdapter mAdapter = new ShareAdapter();
    private View emptyView;

    @Override
    protected int getContentLayoutId() {
        return R.layout.user_share_fragment;
    }

    @Override
    public void initView() {
        // Lists come from UserShareViewModel, not from this fragment's own view model.
        userShareViewModel = getRootViewModel(UserShareViewModel.class);
        mDataBinding.list.setLayoutManager(new LinearLayoutManager(requireContext()));
        mDataBinding.list.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {
    }

    private void openShareDetail(WCloudUserShareInfo info) {
        // The detail screen reads these three extras by key, so the keys must match what that
        // screen expects.
        ARouter.getInstance().build("/user/share/device_detail")
                .withString("deviceId", info.getDeviceId())
                .withBoolean("isGroup", "zdk_group".equalsIgnoreCase(info.getDeviceType()))
                .withObject("sharedUserList", info.getSharedUserList())
                .navigation(requireActivity(), 99);
    }

    @Override
    public void initData() {
    }

    @Override
    protected void initViewObservable() {
        // Any exception while toggling the empty view is logged, so the adapter update after the
        // try block still runs.
        userShareViewModel.getShareLiveData().observe(this, data -> {
            try {
                if (data != null && !data.isEmpty()) {
                    if (emptyView != null) {
                        emptyView.setVisibility(View.GONE);
                    }
                } else {
                    if (emptyView == null && mDataBinding.viewStub.getViewStub() != null) {
                        // A ViewStub inflates only once, so the inflated view is cached in
                        // emptyView and only its visibility changes afterwards.
                        emptyView = mDataBinding.viewStub.getViewStub().inflate();
                    }
                    emptyView.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                LogUtils.e(e);
            }


            // Passed even when empty, so rows from an earlier list are cleared.
            mAdapter.setNewInstance(data);
        });
    }

    class ShareAdapter extends BaseQuickAdapter<ShareItemEntity<WCloudUserShareInfo>, BaseViewHolder> {
        public ShareAdapter() {
            super(R.layout.user_my_share_list_layout);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder baseViewHolder, ShareItemEntity<WCloudUserShareInfo> sharedUserList) {
            // Unlike the accept screen, the section heading is the raw name with no format string.
            baseViewHolder.setText(R.id.user_nick_name, sharedUserList.getName());
            RecyclerView recyclerView = baseViewHolder.getView(R.id.user_share_list);
            // The nested RecyclerView comes back with its recycled row, so its layout manager and
            // adapter are created only on first bind.
            if (recyclerView.getLayoutManager() == null) {
                recyclerView.setLayoutManager(new LinearLayoutManager(baseViewHolder.itemView.getContext()));
            }
            ShareItemAdapter shareItemAdapter = (ShareItemAdapter) recyclerView.getAdapter();
            if (shareItemAdapter == null) {
                shareItemAdapter = new ShareItemAdapter();
                recyclerView.setAdapter(shareItemAdapter);
            }
            // The item is read from the adapter given to the listener, so a reused inner adapter
            // always opens the entry that is currently bound.
            shareItemAdapter.setOnItemClickListener((adapter, view, position)
                    -> openShareDetail(((ShareItemAdapter) adapter).getItem(position)));
            shareItemAdapter.setNewInstance(sharedUserList.getShareInfoList());
        }
    }

    /**
     * Static, so it holds no fragment reference; taps reach the fragment only through the outer
     * adapter's listener.
     */
    static class ShareItemAdapter extends BaseQuickAdapter<WCloudUserShareInfo, BaseViewHolder> {
        public ShareItemAdapter() {
            super(R.layout.user_my_share_list_item);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder baseViewHolder, WCloudUserShareInfo wCloudUserShareInfo) {
            TextView deviceNameTv = baseViewHolder.getView(R.id.user_my_share_device);
            deviceNameTv.setText(wCloudUserShareInfo.getName());
            // The count is the size of the shared-user list; a device shared with three users
            // fills the format string with 3.
            String shareCount = baseViewHolder.itemView.getResources()
                    .getString(R.string.user_share_my_share_count,
                            wCloudUserShareInfo.getSharedUserList().size());
            baseViewHolder.setText(R.id.user_my_share_count, shareCount);

            GlideApp.with(baseViewHolder.itemView)
                    .load(wCloudUserShareInfo.getIcon())
                    .circleCrop()
                    .placeholder(R.mipmap.ic_user_header_placeholder)
                    .into((ImageView) baseViewHolder.getView(R.id.device_icon));
            // "zdk_group" in any case marks a group and adds the group icon; 0 clears an icon left
            // on a recycled row.
            deviceNameTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
                    "zdk_group".equalsIgnoreCase(wCloudUserShareInfo.getDeviceType()) ? R.mipmap.ic_home_group : 0, 0);
            // The divider is shown on every row except the last: with two items, position 0 shows
            // it and position 1 hides it.
            baseViewHolder.setVisible(R.id.divider, getItemPosition(wCloudUserShareInfo) != getDefItemCount() - 1);
        }
    }
}
