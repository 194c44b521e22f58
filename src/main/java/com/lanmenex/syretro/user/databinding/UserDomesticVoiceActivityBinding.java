/*
 * Gives typed access to the icon, the title, the message, the view-tutorial text and the obtain
 * button of the domestic voice layout. inflate builds the layout without a parent and passes the
 * root to bind, which wraps it through the private constructor. Each field is found by id in that
 * constructor, and its value is then final for the binding's lifetime.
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

public final class UserDomesticVoiceActivityBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView message;
    @NonNull
    public final TextView btnActionViewTutorial;
    @NonNull
    public final Button btnActionObtain;

    /**
     * Views are resolved once here, so a view that is replaced in the hierarchy later is not
     * picked up by these fields.
     */
    private UserDomesticVoiceActivityBinding(@NonNull View root) {
        super(root);
        icon = root.findViewById(R.id.icon);
        title = root.findViewById(R.id.title);
        message = root.findViewById(R.id.message);
        btnActionViewTutorial = root.findViewById(R.id.btn_action_view_tutorial);
        btnActionObtain = root.findViewById(R.id.btn_action_obtain);
    }

    @NonNull
    public static UserDomesticVoiceActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.user_domestic_voice_activity, null, false));
    }

    @NonNull
    public static UserDomesticVoiceActivityBinding bind(@NonNull View root) {
        return new UserDomesticVoiceActivityBinding(root);
    }
}
