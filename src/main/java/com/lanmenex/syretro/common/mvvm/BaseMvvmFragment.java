package com.lanmenex.syretro.common.mvvm;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lanmenex.syretro.common.R;
import com.lanmenex.syretro.common.annotation.BindEventBus;
import com.lanmenex.syretro.common.mvvm.viewmodel.BaseViewModel;
import com.lanmenex.syretro.common.mvvm.viewmodel.ViewModelFactory;
import com.lanmenex.syretro.common.widget.TitleBar;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the app's fragments, the same contract as {@link BaseMvvmActivity}: the binding comes
 * from the DB type argument's bind(View) on the layout of {@link #getContentLayoutId()}, the
 * fragment's own view model from {@link ViewModelFactory}, and once the view exists initView,
 * initListener, initData and initViewObservable run in this order. The title bar shows only when
 * {@link #enableToolbar()} says so; {@link #getRootViewModel} gives the host activity's view
 * models.
 */
public abstract class BaseMvvmFragment<VM extends BaseViewModel<?>, DB extends ViewDataBinding> extends Fragment
        implements TitleBar.OnTitleBarListener {

    protected VM mViewModel;
    protected DB mDataBinding;
    protected TitleBar mTitleBar;

    private View mLoadingPage;
    private Dialog mLoadingDialog;

    @LayoutRes
    protected abstract int getContentLayoutId();

    public abstract void initView();

    public abstract void initListener();

    public abstract void initData();

    /**
     * Observes the view model's data; called last.
     */
    protected void initViewObservable() {
    }

    /**
     * Whether this fragment shows its own title bar.
     */
    protected boolean enableToolbar() {
        return false;
    }

    /**
     * Called by a BaseMvvmActivity host on back press while this fragment is shown; true when
     * the fragment handled it.
     */
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // @Autowired 字段由 ARouter 从 arguments 填好
        ARouter.getInstance().inject(this);
        if (getClass().isAnnotationPresent(BindEventBus.class)) {
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.common_base_layout, container, false);
        mTitleBar = root.findViewById(R.id.common_title_bar);
        mTitleBar.setOnTitleBarListener(this);
        mTitleBar.setVisibility(enableToolbar() ? View.VISIBLE : View.GONE);
        mLoadingPage = root.findViewById(R.id.common_loading_page);
        View content = BaseMvvmActivity.inflateContent(root, getContentLayoutId());

        mDataBinding = BaseMvvmActivity.bind(
                (Class<DB>) BaseMvvmActivity.typeArgument(getClass(), ViewDataBinding.class), content);
        mViewModel = new ViewModelProvider(this, ViewModelFactory.getInstance(requireActivity().getApplication()))
                .get((Class<VM>) BaseMvvmActivity.typeArgument(getClass(), BaseViewModel.class));
        getLifecycle().addObserver(mViewModel);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initListener();
        initData();
        initViewObservable();
        BaseMvvmActivity.observeViewModelEvents(getViewLifecycleOwner(), mViewModel, this::toggleLoading, show ->
                mLoadingPage.setVisibility(Boolean.TRUE.equals(show) ? View.VISIBLE : View.GONE), requireContext());
    }

    @Override
    public void onDestroy() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * A view model of the host activity, made by the app's ViewModelFactory.
     */
    public <T extends ViewModel> T getRootViewModel(@NonNull Class<T> modelClass) {
        return getRootViewModel(ViewModelFactory.getInstance(requireActivity().getApplication()), modelClass);
    }

    /**
     * A view model of the host activity, made by {@code factory} when it does not exist yet.
     */
    public <T extends ViewModel> T getRootViewModel(@NonNull ViewModelProvider.Factory factory, @NonNull Class<T> modelClass) {
        return new ViewModelProvider(requireActivity(), factory).get(modelClass);
    }

    protected void setTitle(@StringRes int resId) {
        if (enableToolbar()) {
            mTitleBar.setTitle(resId);
        } else {
            requireActivity().setTitle(resId);
        }
    }

    public void showLoading() {
        toggleLoading(true);
    }

    /**
     * Shows (true) or hides the loading dialog, the host's when it is a BaseMvvmActivity.
     */
    public void toggleLoading(Boolean show) {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseMvvmActivity) {
            ((BaseMvvmActivity<?, ?>) activity).toggleLoading(show);
            return;
        }
        if (Boolean.TRUE.equals(show)) {
            if (activity == null || activity.isFinishing()) return;
            if (mLoadingDialog == null) {
                mLoadingDialog = BaseMvvmActivity.createLoadingDialog(activity);
            }
            if (!mLoadingDialog.isShowing()) {
                mLoadingDialog.show();
            }
        } else if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * The title bar's back button: the host's back press.
     */
    @Override
    public void onLeftClick(View v) {
        requireActivity().onBackPressed();
    }

    @Override
    public void onRightClick(View v) {
    }
}
