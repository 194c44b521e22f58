package com.lanmenex.syretro.login;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lanmenex.syretro.login.fragment.PasswordFragment;
import com.lanmenex.syretro.login.fragment.RegisterFragment;
import com.lanmenex.syretro.login.fragment.VerCodeFragment;

import java.util.Map;

/**
 * The pages of RegisterOrForgetActivity. arouter-compiler takes @Route on no androidx fragment, so
 * their routes are listed here, in its generated style, and added to the group "login".
 */
public class LoginFragmentRoutes implements IRouteGroup {

    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/login/register_fragment", RouteMeta.build(RouteType.FRAGMENT, RegisterFragment.class, "/login/register_fragment", "login", null, -1, Integer.MIN_VALUE));
        atlas.put("/login/ver_code_fragment", RouteMeta.build(RouteType.FRAGMENT, VerCodeFragment.class, "/login/ver_code_fragment", "login", null, -1, Integer.MIN_VALUE));
        atlas.put("/login/password_fragment", RouteMeta.build(RouteType.FRAGMENT, PasswordFragment.class, "/login/password_fragment", "login", null, -1, Integer.MIN_VALUE));
    }
}
