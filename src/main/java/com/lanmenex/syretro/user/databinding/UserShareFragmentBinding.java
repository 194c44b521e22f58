package com.lanmenex.syretro.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmenex.syretro.user.R;

/**
 * Gives typed access to the share list and a view stub in the share-page layout. bind resolves
 * both views and throws a NullPointerException naming the first missing id before construction.
 */
public final class UserShareFragmentBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final ViewStubProxy viewStub;

    private UserShareFragmentBinding(@NonNull View root, RecyclerView list, ViewStub viewStub) {
        super(root);
        this.list = list;
        // A ViewStub leaves the hierarchy once it is inflated, so the proxy wrapper gives a
        // lasting handle for reaching the stub and whatever it inflates.
        this.viewStub = new ViewStubProxy(viewStub);
    }

    @NonNull
    public static UserShareFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.user_share_fragment, null, false));
    }

    @NonNull
    public static UserShareFragmentBinding bind(@NonNull View root) {
        RecyclerView list = root.findViewById(R.id.list);
        if (list == null) throw new NullPointerException("Missing required view with ID: list");
        ViewStub viewStub = root.findViewById(R.id.view_stub);
        if (viewStub == null) throw new NullPointerException("Missing required view with ID: view_stub");
        return new UserShareFragmentBinding(root, list, viewStub);
    }
}
