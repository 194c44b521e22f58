package com.lanmenex.syretro.common.mvvm;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lanmenex.syretro.common.R;
import com.lanmenex.syretro.common.annotation.BindEventBus;
import com.lanmenex.syretro.common.mvvm.viewmodel.BaseViewModel;
import com.lanmenex.syretro.common.mvvm.viewmodel.ViewModelFactory;
import com.lanmenex.syretro.common.utils.ResUtil;
import com.lanmenex.syretro.common.utils.ToastExUtils;
import com.lanmenex.syretro.common.widget.TitleBar;
import com.lanmenex.syretro.data.ViewState;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Base of the app's screens. On create it:
 * <ol>
 *     <li>fills the {@code @Autowired} fields from the extras (ARouter);</li>
 *     <li>puts the title bar ({@link #mTitleBar}) above the layout of {@link #getContentLayoutId()}
 *     and creates {@link #mDataBinding} by the static {@code bind(View)} of the DB type argument;</li>
 *     <li>creates {@link #mViewModel}, of the VM type argument, through {@link ViewModelFactory} and
 *     adds it as an observer of this screen's lifecycle;</li>
 *     <li>registers on EventBus when the class carries {@link BindEventBus};</li>
 *     <li>calls initView, initListener, initData and initViewObservable, in this order;</li>
 *     <li>shows the view model's loading, page-loading and error events, each unless
 *     initViewObservable already observes it.</li>
 * </ol>
 */
public abstract class BaseMvvmActivity<VM extends BaseViewModel<?>, DB extends ViewDataBinding> extends AppCompatActivity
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

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // @Autowired 字段在 initView 之前由 ARouter 从 extras 填好
        ARouter.getInstance().inject(this);

        View root = getLayoutInflater().inflate(R.layout.common_base_layout, null);
        mTitleBar = root.findViewById(R.id.common_title_bar);
        mTitleBar.setOnTitleBarListener(this);
        mTitleBar.setTitle(getTitle());
        mLoadingPage = root.findViewById(R.id.common_loading_page);
        View content = inflateContent(root, getContentLayoutId());
        setContentView(root);

        mDataBinding = bind((Class<DB>) typeArgument(getClass(), ViewDataBinding.class), content);
        mViewModel = new ViewModelProvider(this, ViewModelFactory.getInstance(getApplication()))
                .get((Class<VM>) typeArgument(getClass(), BaseViewModel.class));
        getLifecycle().addObserver(mViewModel);

        if (getClass().isAnnotationPresent(BindEventBus.class)) {
            EventBus.getDefault().register(this);
        }

        initView();
        initListener();
        initData();
        initViewObservable();
        observeViewModelEvents(this, mViewModel, this::toggleLoading, show -> {
            if (Boolean.TRUE.equals(show)) {
                showLoadingPage();
            } else {
                hideLoadingPage();
            }
        }, this);
    }

    @Override
    protected void onDestroy() {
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
     * Shows (true) or hides (false or null) the loading dialog.
     */
    public void toggleLoading(Boolean show) {
        if (Boolean.TRUE.equals(show)) {
            if (isFinishing() || isDestroyed()) return;
            if (mLoadingDialog == null) {
                mLoadingDialog = createLoadingDialog(this);
            }
            if (!mLoadingDialog.isShowing()) {
                mLoadingDialog.show();
            }
        } else if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * Covers the content (not the title bar) with a loading page.
     */
    public void showLoadingPage() {
        mLoadingPage.setVisibility(View.VISIBLE);
    }

    public void hideLoadingPage() {
        mLoadingPage.setVisibility(View.GONE);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        if (mTitleBar != null) {
            mTitleBar.setTitle(title);
        }
    }

    /**
     * The title bar's back button.
     */
    @Override
    public void onLeftClick(View v) {
        onBackPressed();
    }

    /**
     * The title bar's right action.
     */
    @Override
    public void onRightClick(View v) {
    }

    /**
     * A shown BaseMvvmFragment may take the back press first (its onBackPressed returns true).
     */
    @Override
    public void onBackPressed() {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BaseMvvmFragment && fragment.isVisible()
                    && ((BaseMvvmFragment<?, ?>) fragment).onBackPressed()) {
                return;
            }
        }
        super.onBackPressed();
    }

    // ---- shared with BaseMvvmFragment ----

    /**
     * Inflates the screen's layout into the content area of a common_base_layout root, under the
     * loading page, and returns it.
     */
    static View inflateContent(View baseRoot, @LayoutRes int layoutId) {
        ViewGroup contentArea = baseRoot.findViewById(R.id.common_content);
        View content = LayoutInflater.from(baseRoot.getContext()).inflate(layoutId, contentArea, false);
        contentArea.addView(content, 0);
        return content;
    }

    /**
     * The first type argument, up the superclass chain of {@code type}, that is a {@code bound}.
     */
    static Class<?> typeArgument(Class<?> type, Class<?> bound) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            Type superType = c.getGenericSuperclass();
            if (!(superType instanceof ParameterizedType)) continue;
            for (Type argument : ((ParameterizedType) superType).getActualTypeArguments()) {
                if (argument instanceof ParameterizedType) {
                    argument = ((ParameterizedType) argument).getRawType();
                }
                if (argument instanceof Class && bound.isAssignableFrom((Class<?>) argument)) {
                    return (Class<?>) argument;
                }
            }
        }
        throw new IllegalStateException(type.getName() + " names no " + bound.getSimpleName() + " type argument");
    }

    /**
     * Creates a binding by its class's static bind(View).
     */
    static <B extends ViewDataBinding> B bind(Class<B> bindingClass, View view) {
        try {
            Method bind = bindingClass.getMethod("bind", View.class);
            return bindingClass.cast(bind.invoke(null, view));
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            throw new IllegalStateException("Cannot bind " + bindingClass.getName(), cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(bindingClass.getName() + " has no static bind(View)", e);
        }
    }

    static Dialog createLoadingDialog(Context context) {
        AppCompatDialog dialog = new AppCompatDialog(context, R.style.CommonLoadingDialog);
        dialog.setContentView(R.layout.common_loading_dialog);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * Default handling of a view model's events, for each event initViewObservable left
     * unobserved: loading -> toggleLoading, page loading -> the loading page, error -> a toast
     * (code -2 carries its own message, other codes are looked up).
     */
    static void observeViewModelEvents(LifecycleOwner owner, BaseViewModel<?> viewModel,
                                       Observer<Boolean> loading,
                                       Observer<Boolean> pageLoading,
                                       Context context) {
        if (!viewModel.getShowLoadingViewEvent().hasObservers()) {
            viewModel.getShowLoadingViewEvent().observe(owner, loading);
        }
        if (!viewModel.getShowInitLoadingViewEvent().hasObservers()) {
            viewModel.getShowInitLoadingViewEvent().observe(owner, pageLoading);
        }
        if (!viewModel.getShowErrorViewEvent().hasObservers()) {
            viewModel.getShowErrorViewEvent().observe(owner, (ViewState.Error<?> error) -> {
                if (error == null) return;
                ToastExUtils.showCustomToast(1, error.code == -2 ? error.message
                        : ResUtil.getErrorMessageByCode(context.getApplicationContext(), error.code, error.message));
            });
        }
    }
}
