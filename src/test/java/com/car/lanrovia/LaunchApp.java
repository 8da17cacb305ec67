/*
 * Launches the app under Robolectric the way a launcher would. It finds the package's
 * MAIN/LAUNCHER activity in the manifest, builds and sets it up with that intent, and lets the
 * main looper finish its work. It then prints the content view tree, one line per view, indented
 * by depth.
 */
package com.car.lanrovia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import java.util.List;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app the way a launcher would: resolves MAIN/LAUNCHER from the manifest, starts that
 * activity and prints its view tree. Not matched by Surefire's default includes; run with
 * {@code mvn -q test-compile exec:exec@run-app} (or {@code mvn test -Dtest=LaunchApp}).
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
    /**
     * Runs the single test through JUnitCore, so the class also works as a plain program.
     */
    public static void main(String[] args) throws Exception {
        // Called before JUnit runs the test, whose first step starts the server.
        server.LocalServer.choosePort();
        Result r = JUnitCore.runClasses(LaunchApp.class);
        r.getFailures().forEach(f -> System.err.println(f.getTrace()));
        // Exit code 0 on success and 1 on any failure, for use in scripts.
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        server.LocalServer.start();
        System.out.println("backend stand-in: " + System.getProperty("lanrovia.server"));
        // setPackage limits the query to this app's own activities.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0);
        // The first match is taken; with no match, get(0) throws and the test fails.
        String name = found.get(0).activityInfo.name;
        System.out.println("launcher activity: " + name + ", application: "
                + RuntimeEnvironment.getApplication().getClass().getName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
        // The launcher intent is passed along, so the activity sees it as its starting intent.
        Activity activity = Robolectric.buildActivity(cls, main).setup().get();
        // Runs the work the activity posted during setup, so the printed tree is complete.
        shadowOf(Looper.getMainLooper()).idle();
        // Starts from the content view, which leaves out the decor and action bar frames around
        // it.
        dump(activity.getWindow().getDecorView().findViewById(android.R.id.content), "");
    }

    private static void dump(View v, String indent) {
        // The id is printed as eight hex digits, for example 255 as id=0x000000ff; views without
        // an id print none.
        String id = v.getId() == View.NO_ID ? "" : String.format(" id=0x%08x", v.getId());
        // TextView and its subclasses, such as Button and EditText, also print their text in
        // quotes.
        String text = v instanceof android.widget.TextView
                ? " \"" + ((android.widget.TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + id + text);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Walks the tree depth-first, adding two spaces of indent per level.
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }
}
