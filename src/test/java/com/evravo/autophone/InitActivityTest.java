/*
 * Checks that the splash screen hands over to the main screen at exactly one second and refreshes
 * stored user data once per day. The test first sets Main's static m_Initialize flag back to
 * false, since static fields outlive each Robolectric test. It then advances the main looper by
 * exact milliseconds measured from before the splash was built.
 */
package com.evravo.autophone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class InitActivityTest {
    @Test
    public void splashOpensMainScreenAfterOneSecondAndRefreshesTheDayOnce() {
        ReflectionHelpers.setStaticField(Main.class, "m_Initialize", false);
        long start = SystemClock.uptimeMillis();
        InitActivity splash = Robolectric.buildActivity(InitActivity.class).setup().get();
        // These values are stored after setup, yet the test expects them replaced, so the daily
        // refresh runs when the delay fires, not in onCreate. The old date makes the refresh due;
        // it should set today's date, CRT_CUT to -1 and ADS_LOCK from 2 to 1.
        UserData.setLoginDate("2019/01/01");
        UserData.setADS_LOCK(2);
        ShadowActivity shadow = shadowOf(splash);

        // The wait is measured from start, taken before setup. If setup took 30 ms, this idles 969
        // ms and leaves the clock at start+999, one millisecond short of the hand-off.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(start + 999 - SystemClock.uptimeMillis()));
        assertNull(shadow.getNextStartedActivity());
        // This last millisecond reaches start+1000, and the splash starts MainActivity and
        // finishes itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        Intent next = shadow.getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertEquals(R.anim.popup_show, shadow.getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.popup_hide, shadow.getPendingTransitionExitAnimationResourceId());
        assertEquals(new SimpleDateFormat("yyyy/MM/dd").format(new Date()), UserData.getLoginDate());
        assertEquals(-1, UserData.getCRT_CUT());
        assertEquals(1, UserData.getADS_LOCK());

        // A second launch the same day keeps what was set meanwhile.
        UserData.setCRT_CUT(5);
        // The stored date is now today, so this launch must leave CRT_CUT at the 5 set just above.
        Robolectric.buildActivity(InitActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(5, UserData.getCRT_CUT());
    }
}
