/*
 * Hosts the automatic scene editor. ARouter fills the extras, and initView copies the passed
 * actions and conditions into the view model before adding SceneAutoFragment, so the fragment
 * finds them when it is created. A manual type closes the screen at once. Activity results are
 * passed on to every attached fragment.
 */
package com.lanmenex.syretro.smart.edit;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanmenex.syretro.common.mvvm.BaseMvvmActivity;
import com.lanmenex.syretro.sdk.scene.entity.WCloudSceneAction;
import com.lanmenex.syretro.sdk.scene.entity.WCloudSceneCondtion;
import com.lanmenex.syretro.smart.R;
import com.lanmenex.syretro.smart.databinding.SmartHostActivityBinding;
import com.lanmenex.syretro.smart.edit.fragment.SceneAutoFragment;

import java.util.List;

/**
 * 场景编辑页面：显示自动场景的编辑（SceneAutoFragment，它有自己的标题栏），打开时带来的条件和动作交给它。
 */
@Route(path = "/scene/scene_edit")
public class SceneEditActivity extends BaseMvvmActivity<SceneEditViewModel, SmartHostActivityBinding> {

    /**
     * Set by ARouter's injection from the route extras, which must happen before initView reads
     * these fields.
     */
    @Autowired
    List<WCloudSceneAction> actionList;
    @Autowired
    List<WCloudSceneCondtion> conditionList;
    /** 1 (or none given): an automatic scene; 0: a manual one, which has no editor here. */
    @Autowired
    int smartType = 1;

    @Override
    protected int getContentLayoutId() {
        return R.layout.smart_host_activity;
    }

    @Override
    public void initView() {
        if (smartType == 0) {
            finish();
            return;
        }
        mTitleBar.setVisibility(View.GONE);
        mViewModel.sceneActions = actionList;
        mViewModel.sceneConditions = conditionList;
        // commitNow runs the add synchronously instead of queueing it, so the fragment is attached
        // by the time initView returns.
        getSupportFragmentManager().beginTransaction().add(R.id.smart_pages, new SceneAutoFragment()).commitNow();
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
    }

    /**
     * The pages the fragment opens return here; they are passed on to it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every fragment receives each result, including fragments that did not start the request,
        // so each must check requestCode itself.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
