/*
 * Gives typed access to the logo, the login button and the three text views of the Alexa
 * authorization layout. inflate builds the layout detached and passes the root to bind, and bind
 * builds the binding from it. Each field is looked up by id once in the constructor, and a result
 * is stored even when the id is absent from the layout.
 */
package com.lanmenex.syretro.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lanmenex.syretro.user.R;

public final class UserAlexaAuthActivityBinding extends ViewDataBinding {

    @NonNull
    public final ImageView tripleLogo;
    @NonNull
    public final Button btnLwa;
    @NonNull
    public final TextView reviewGuide;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView message;

    /**
     * Lookups search the whole tree under root, so these ids must be unique within the layout for
     * the right view to be found.
     */
    private UserAlexaAuthActivityBinding(@NonNull View root) {
        super(root);
        tripleLogo = root.findViewById(R.id.triple_logo);
        btnLwa = root.findViewById(R.id.btn_lwa);
        reviewGuide = root.findViewById(R.id.review_guide);
        title = root.findViewById(R.id.title);
        message = root.findViewById(R.id.message);
    }

    @NonNull
    public static UserAlexaAuthActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.user_alexa_auth_activity, null, false));
    }

    @NonNull
    public static UserAlexaAuthActivityBinding bind(@NonNull View root) {
        return new UserAlexaAuthActivityBinding(root);
    }
}
