/*
 * Stand-in for androidx.databinding.ObservableField (androidx.databinding:databinding-runtime /
 * baseAdapters), which no registry reachable here serves. A plain value holder: nothing observes
 * it, because no layout expression is compiled in this build.
 */
package androidx.databinding;

import androidx.annotation.Nullable;

public class ObservableField<T> {

    private T mValue;

    public ObservableField() {
    }

    @Nullable
    public T get() {
        return mValue;
    }

    public void set(T value) {
        mValue = value;
    }
}
