/*
 * Shows the devices and groups other users have shared with this account, as sections that each
 * hold a nested list, fed by the accept data held in UserShareViewModel. Tapping a row's action
 * icon opens a confirmation dialog, and confirming hands the item to UserMyAcceptViewModel to
 * unbind it. When that view model reports success, the host activity reloads its data, which in
 * turn refreshes the observed list. An empty or null list reveals an empty view inflated once from
 * a ViewStub.
 */
package com.lanmenex.syretro.user.share.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanmenex.syretro.common.mvvm.BaseMvvmFragment;
import com.lanmenex.syretro.common.utils.GlideApp;
import com.lanmenex.syretro.common.widget.dialog.MessageDialog;
import com.lanmenex.syretro.sdk.user.entity.WCloudUserShareInfo;
import com.lanmenex.syretro.user.R;
import com.lanmenex.syretro.user.databinding.UserShareFragmentBinding;
import com.lanmenex.syretro.user.share.UserShareActivity;
import com.lanmenex.syretro.user.share.UserShareViewModel;
import com.lanmenex.syretro.user.share.data.ShareItemEntity;

public class UserMyAcceptFragment extends BaseMvvmFragment<UserMyAcceptViewModel, UserShareFragmentBinding> {
    private UserShareViewModel userShareViewModel;

    /**
     * One outer adapter lives for the whole fragment and simply gets each new list swapped in.
     */
    private final AcceptAdapter mAdapter = new AcceptAdapter();
    /**
     * Stays null until the first empty list arrives, then keeps the inflated view so the stub is
     * inflated only once.
     */
    private View emptyView;

    @Override
    protected int getContentLayoutId() {
        return R.layout.user_share_fragment;
    }

    @Override
    public void initView() {
        // List data comes from UserShareViewModel, not from this fragment's own view model, which
        // handles only unbinding.
        userShareViewModel = getRootViewModel(UserShareViewModel.class);
        mDataBinding.list.setLayoutManager(new LinearLayoutManager(requireContext()));
        mDataBinding.list.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
    }

    private void unbindDevice(WCloudUserShareInfo info) {
        // Nothing is unbound until the user presses confirm; only that listener calls the view
        // model.
        MessageDialog.show((AppCompatActivity) requireActivity(),
                R.string.family_room_delete_title, 0, R.string.confirm)
                .setConfirmClickListener(dialog -> mViewModel.unbind(info));
    }

    @Override
    protected void initViewObservable() {
        mViewModel.getUnBindEvent().observe(this, s -> {
            // Only the exact "unBindSuccess" string counts, and the reload runs only when the host
            // is UserShareActivity.
            if (s.equals("unBindSuccess") && requireActivity() instanceof UserShareActivity) {
                ((UserShareActivity)requireActivity()).initData();
            }
        });

        // Any exception while toggling the empty view is logged and swallowed, so the adapter
        // update after the try block still runs.
        userShareViewModel.getAcceptLiveData().observe(this, data -> {
            try {
                if (data != null && !data.isEmpty()) {
                    if (emptyView != null) {
                        emptyView.setVisibility(View.GONE);
                    }
                } else {
                    // A ViewStub can be inflated only once, so the inflated view is cached and
                    // reused on later empty lists.
                    if (emptyView == null && mDataBinding.viewStub.getViewStub() != null) {
                        emptyView = mDataBinding.viewStub.getViewStub().inflate();
                    }
                    emptyView.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                LogUtils.e(e);
            }

            // The list is handed over even when empty, so stale rows from an earlier list are
            // cleared.
            mAdapter.setNewInstance(data);
        });
    }

    class AcceptAdapter extends BaseQuickAdapter<ShareItemEntity<WCloudUserShareInfo>, BaseViewHolder> {

        public AcceptAdapter() {
            super(R.layout.user_my_share_list_layout);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder baseViewHolder, ShareItemEntity<WCloudUserShareInfo> sharedUserList) {
            // The heading is a format string filled with the name of the user who shared these
            // items.
            String nickName = baseViewHolder.itemView.getResources().getString(R.string.user_share_my_accept_from, sharedUserList.getName());
            baseViewHolder.setText(R.id.user_nick_name, nickName);
            RecyclerView recyclerView = baseViewHolder.getView(R.id.user_share_list);
            // The nested RecyclerView is recycled along with its row, so its layout manager and
            // adapter are created on first bind and reused afterwards.
            if (recyclerView.getLayoutManager() == null) {
                recyclerView.setLayoutManager(new LinearLayoutManager(baseViewHolder.itemView.getContext()));
            }
            AcceptItemAdapter acceptItemAdapter = (AcceptItemAdapter) recyclerView.getAdapter();
            if (acceptItemAdapter == null) {
                acceptItemAdapter = new AcceptItemAdapter();
                recyclerView.setAdapter(acceptItemAdapter);
            }
            // The listener reads the item from the adapter it is given, so it always unbinds from
            // the list currently bound to this reused inner adapter.
            acceptItemAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                unbindDevice(((AcceptItemAdapter) adapter).getItem(position));
            });
            acceptItemAdapter.setNewInstance(sharedUserList.getShareInfoList());
        }
    }

    /**
     * Static, so it holds no reference to the fragment; clicks reach the fragment only through the
     * listener the outer adapter sets.
     */
    static class AcceptItemAdapter extends BaseQuickAdapter<WCloudUserShareInfo, BaseViewHolder> {
        public AcceptItemAdapter() {
            super(R.layout.user_my_accept_list_item);
            addChildClickViewIds(R.id.action_iv);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder baseViewHolder, WCloudUserShareInfo wCloudUserShareInfo) {
            TextView nameTv = baseViewHolder.getView(R.id.device_name);
            nameTv.setText(wCloudUserShareInfo.getName());
            GlideApp.with(baseViewHolder.itemView)
                    .load(wCloudUserShareInfo.getIcon())
                    .placeholder(R.mipmap.ic_user_header_placeholder)
                    .into((ImageView) baseViewHolder.getView(R.id.device_icon));
            // Group items, device type "zdk_group" in any case, get the group icon at the end;
            // passing 0 removes any icon left over from a recycled row.
            nameTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
                    "zdk_group".equalsIgnoreCase(wCloudUserShareInfo.getDeviceType()) ? R.mipmap.ic_home_group : 0, 0);
            // Hides the divider on the last row only: with three items, positions 0 and 1 show it
            // and position 2 hides it.
            baseViewHolder.setVisible(R.id.divider, getItemPosition(wCloudUserShareInfo) != getDefItemCount() - 1);
        }
    }
}
