/*
 * Starts LoginActivity under Robolectric on top of the cloud setup inherited from AppCloudTest,
 * then walks the window's view tree into an indented text dump, writes it to a file and checks
 * that it mentions login. The recursive dump helper writes one line per view: the class name, the
 * resource entry name when the id resolves, the quoted text for text views and a hidden marker for
 * anything not VISIBLE, with each child indented two spaces deeper.
 */
package com.lanmenex.syretro;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanmenex.syretro.login.LoginActivity;
import com.lanmenex.syretro.user.sharemsg.AppCloudTest;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The program's start: the stand-in cloud, the app under Robolectric and its launcher. Leaves a dump
 * of the launcher's views in target/app-start-views.txt.
 */
public class AppStartTest extends AppCloudTest {

    @Test
    public void launcherOpensTheLoginScreen() throws Exception {
        // setup() takes the activity through create, start and resume, so its views exist in the
        // window before they are dumped.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        StringBuilder dump = new StringBuilder();
        dump(activity.getWindow().getDecorView(), "", dump);
        Files.write(new File("target/app-start-views.txt").toPath(), dump.toString().getBytes(StandardCharsets.UTF_8));
        // The whole dump is the failure message, so a failing run shows the full tree; any id,
        // class name or text containing "login" satisfies the substring match.
        assertTrue(dump.toString(), dump.toString().contains("login"));
    }

    private static void dump(View view, String indent, StringBuilder out) {
        out.append(indent).append(view.getClass().getSimpleName());
        try {
            // A view with no id, or one not found in the resources, throws NotFoundException, and
            // that line then has no #name.
            out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
        } catch (android.content.res.Resources.NotFoundException noName) {
            // a view without an id from the resources
        }
        if (view instanceof TextView) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        out.append(view.getVisibility() == View.VISIBLE ? "" : " (hidden)").append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                dump(((ViewGroup) view).getChildAt(i), indent + "  ", out);
            }
        }
    }
}
