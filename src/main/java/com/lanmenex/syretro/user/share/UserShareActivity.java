package com.lanmenex.syretro.user.share;

import android.content.Intent;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanmenex.syretro.common.mvvm.BaseMvvmActivity;
import com.lanmenex.syretro.user.R;
import com.lanmenex.syretro.user.databinding.UserShareActivityBinding;
import com.lanmenex.syretro.user.share.fragment.UserMyAcceptFragment;
import com.lanmenex.syretro.user.share.fragment.UserMyShareFragment;

/**
 * The user's shares: what the user shared (top) and what was shared to the user (bottom), both
 * pages fed by this screen's UserShareViewModel.
 */
@Route(path = "/user/share")
public class UserShareActivity extends BaseMvvmActivity<UserShareViewModel, UserShareActivityBinding> {

    @Override
    protected int getContentLayoutId() {
        return R.layout.user_share_activity;
    }

    @Override
    public void initView() {
        setTitle(R.string.user_share_title);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.user_share_mine, new UserMyShareFragment())
                .replace(R.id.user_share_accept, new UserMyAcceptFragment())
                .commitNow();
    }

    @Override
    public void initListener() {
    }

    /**
     * Reloads both lists; the accept page calls it after an unbind.
     */
    @Override
    public void initData() {
        mViewModel.fetchMyShareAndAcceptDevices();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 99: back from a share's detail page, where shares may have been removed
        if (requestCode == 99) {
            initData();
        }
    }
}
