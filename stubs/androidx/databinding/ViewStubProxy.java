/*
 * Stand-in for androidx.databinding.ViewStubProxy (androidx.databinding:databinding-runtime),
 * which no registry reachable here serves. Binding classes wrap a layout's <ViewStub> in it.
 */
package androidx.databinding;

import android.view.ViewStub;

import androidx.annotation.Nullable;

public class ViewStubProxy {

    private ViewStub mViewStub;

    public ViewStubProxy(@Nullable ViewStub viewStub) {
        mViewStub = viewStub;
        if (viewStub != null) {
            // A ViewStub inflates only once: afterwards it is no longer handed out.
            viewStub.setOnInflateListener((stub, inflated) -> mViewStub = null);
        }
    }

    /**
     * The stub, or null once it has been inflated.
     */
    @Nullable
    public ViewStub getViewStub() {
        return mViewStub;
    }
}
