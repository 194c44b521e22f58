/*
 * Stand-in for androidx.databinding.ViewDataBinding (androidx.databinding:databinding-runtime),
 * which no registry reachable here serves. Only what this app's binding classes and base screens
 * use: the root view.
 */
package androidx.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Base of the binding classes. With no data-binding compiler in the build, each binding class is
 * written by hand in "generated style", in the {@code ...databinding} package the code imports and
 * named after its layout ({@code user_share_fragment.xml} -> {@code UserShareFragmentBinding}):
 * <pre>
 * public final class UserShareFragmentBinding extends ViewDataBinding {
 *     // one public final field per view the code reads, named in camelCase after its id
 *     &#64;NonNull public final RecyclerView list;
 *     &#64;NonNull public final ViewStubProxy viewStub;   // a &lt;ViewStub&gt; is wrapped
 *
 *     private UserShareFragmentBinding(&#64;NonNull View root, RecyclerView list, ViewStub viewStub) {
 *         super(root);
 *         this.list = list;
 *         this.viewStub = new ViewStubProxy(viewStub);
 *     }
 *
 *     &#64;NonNull public static UserShareFragmentBinding inflate(&#64;NonNull LayoutInflater inflater) {
 *         return bind(inflater.inflate(R.layout.user_share_fragment, null, false));
 *     }
 *
 *     // looks each view up by id in the inflated layout; a missing view is an error
 *     &#64;NonNull public static UserShareFragmentBinding bind(&#64;NonNull View root) {
 *         RecyclerView list = root.findViewById(R.id.list);
 *         if (list == null) throw new NullPointerException("Missing required view with ID: list");
 *         ...
 *         return new UserShareFragmentBinding(root, list, viewStub);
 *     }
 * }
 * </pre>
 * BaseMvvmActivity and BaseMvvmFragment inflate getContentLayoutId() themselves and create the
 * binding by calling the static {@code bind(View)} of their DB type argument on that view, so
 * {@code bind(View)} is the one factory every binding class must have.
 */
public abstract class ViewDataBinding {

    private final View mRoot;

    protected ViewDataBinding(@NonNull View root) {
        mRoot = root;
    }

    /**
     * The outermost view of the layout this binding was created from.
     */
    @NonNull
    public View getRoot() {
        return mRoot;
    }
}
