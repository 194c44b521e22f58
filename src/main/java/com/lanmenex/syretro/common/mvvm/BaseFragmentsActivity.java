package com.lanmenex.syretro.common.mvvm;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.lanmenex.syretro.common.mvvm.viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * A screen made of pages (fragments) shown one at a time in its content layout, which is the
 * page container. initView shows the first page of {@link #initFragments()}; the pages move on
 * with {@link #nextFragment()} or {@link #showFragment(int)}.
 */
public abstract class BaseFragmentsActivity<VM extends BaseViewModel<?>, DB extends ViewDataBinding> extends BaseMvvmActivity<VM, DB> {

    /**
     * Index of the page shown, -1 before the first.
     */
    protected int mCurIndex = -1;

    private List<Fragment> mFragments = new ArrayList<>();

    /**
     * The pages, in order.
     */
    protected abstract List<Fragment> initFragments();

    @Override
    public void initView() {
        List<Fragment> fragments = initFragments();
        mFragments = fragments == null ? new ArrayList<>() : fragments;
        if (!mFragments.isEmpty()) {
            showFragment(0);
        }
    }

    public int getFragmentCount() {
        return mFragments.size();
    }

    public Fragment getFragment(int index) {
        return mFragments.get(index);
    }

    /**
     * Shows the page at {@code index} and hides the one shown before; each page is added once and
     * keeps its state while hidden.
     */
    public void showFragment(int index) {
        if (index < 0 || index >= mFragments.size() || index == mCurIndex) return;
        View container = mDataBinding.getRoot();
        if (container.getId() == View.NO_ID) {
            container.setId(View.generateViewId());
        }
        Fragment fragment = mFragments.get(index);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mCurIndex >= 0 && mCurIndex < mFragments.size()) {
            transaction.hide(mFragments.get(mCurIndex));
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(container.getId(), fragment);
        }
        transaction.commitNowAllowingStateLoss();
        mCurIndex = index;
    }

    /**
     * Moves on to the next page, if there is one.
     */
    public void nextFragment() {
        showFragment(mCurIndex + 1);
    }
}
