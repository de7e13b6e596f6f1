/*
 * Tests the main screen after reaching it the way the app does. Each test runs the splash,
 * advances the looper one second, and builds MainActivity from the intent the splash started. That
 * MainActivity's root layout becomes Main.view, on which Main builds its dialogs. One test covers
 * the back key's exit prompt and the case where no view is set. The other checks how Main.error
 * shows a message.
 */
package com.evravo.autophone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity main;

    @Before
    public void openMainScreenFromTheSplash() {
        ReflectionHelpers.setStaticField(Main.class, "m_Initialize", false);
        InitActivity splash = Robolectric.buildActivity(InitActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
    }

    @Test
    public void backAsksToExitAndNoKeepsTheMainScreen() {
        RelativeLayout root = Main.view;
        assertEquals(main, root.getContext());
        // With Main.view null, exit is expected to show no dialog at all. The root is put back
        // before the back-key step, which needs it to build the prompt.
        Main.view = null;
        Main.exit();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        Main.view = root;

        // The key event reaches MainActivity.onKeyDown, which calls Main.exit and consumes the
        // back key.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        assertEquals(main.getString(R.string.exit), shadowOf(prompt).getMessage().toString());
        // After the "no" button is pressed, idling lets the dismissal run. The prompt must then be
        // gone and the activity must still be running.
        prompt.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prompt.isShowing());
        assertFalse(main.isFinishing());
    }

    @Test
    public void errorShowsItsMessageCentredAndCannotBeCancelled() {
        // R.string.exit stands in for any known string resource. The test needs only its text,
        // centred and not cancelable.
        Main.error(R.string.exit);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        TextView message = alert.findViewById(android.R.id.message);
        assertEquals(main.getString(R.string.exit), message.getText().toString());
        assertEquals(Gravity.CENTER, message.getGravity());
        assertFalse(shadowOf(alert).isCancelable());
    }
}
