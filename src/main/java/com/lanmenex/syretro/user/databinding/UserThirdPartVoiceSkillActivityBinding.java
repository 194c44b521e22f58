/*
 * Gives typed access to the voice-skill list, its nested scroll container and the empty-data
 * layout. inflate builds the layout detached and bind wraps the root through the private
 * constructor, where each view is looked up once. No lookup is checked, so a missing id leaves its
 * field null.
 */
package com.lanmenex.syretro.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmenex.syretro.user.R;

public final class UserThirdPartVoiceSkillActivityBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView list;
    @NonNull
    public final NestedScrollView nestedScrollView;
    @NonNull
    public final LinearLayout llDataEmpty;

    /**
     * The list and the empty-data layout are separate views, so showing one or hiding the other is
     * left to the screen.
     */
    private UserThirdPartVoiceSkillActivityBinding(@NonNull View root) {
        super(root);
        list = root.findViewById(R.id.list);
        nestedScrollView = root.findViewById(R.id.nested_scroll_view);
        llDataEmpty = root.findViewById(R.id.ll_data_empty);
    }

    @NonNull
    public static UserThirdPartVoiceSkillActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.user_third_part_voice_skill_activity, null, false));
    }

    @NonNull
    public static UserThirdPartVoiceSkillActivityBinding bind(@NonNull View root) {
        return new UserThirdPartVoiceSkillActivityBinding(root);
    }
}
