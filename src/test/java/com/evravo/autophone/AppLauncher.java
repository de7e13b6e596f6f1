/*
 * Runs the app in Robolectric the way a device would and prints what each screen shows. start()
 * launches the splash and prints it, then advances the main looper one second so the splash's
 * delayed hand-off runs. It then builds MainActivity from the intent the splash started and prints
 * that screen too. Last, it prints three stored UserData values. print(Activity) writes the class
 * name and title, then passes the content view to print(View), which walks the tree depth-first.
 */
package com.evravo.autophone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Starts the app in Robolectric as a device would and prints each screen:
 * mvn test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    @Test
    public void start() {
        InitActivity splash = Robolectric.buildActivity(InitActivity.class).setup().get();
        print(splash);
        // One second of looper time lets the splash start the main screen, so
        // getNextStartedActivity below returns that intent rather than null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        print(Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get());
        System.out.println("LoginDate=" + UserData.getLoginDate() + " CRT_CUT=" + UserData.getCRT_CUT()
                + " ADS_LOCK=" + UserData.getADS_LOCK());
    }

    private static void print(Activity activity) {
        System.out.println(activity.getClass().getSimpleName() + " \"" + activity.getTitle() + "\"");
        print(activity.findViewById(android.R.id.content), "  ");
    }

    /**
     * Each level of nesting adds two spaces: the content view prints with two, its children with
     * four.
     */
    private static void print(View view, String indent) {
        System.out.println(indent + view.getClass().getSimpleName() + " @" + view.getResources().getResourceName(view.getId()));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
