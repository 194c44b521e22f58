package com.lanmenex.syretro.smart.databinding;

import android.view.View;

/**
 * View lookup shared by this package's binding classes.
 */
final class Bindings {

    private Bindings() {
    }

    /**
     * The view with this id under root; a missing view is an error, as in generated bindings.
     */
    @SuppressWarnings("unchecked")
    static <T extends View> T find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceEntryName(id));
        }
        return (T) view;
    }
}
