/*
 * Tests Main's static helpers and UserData's stored settings with only the splash running. The
 * splash is launched fresh in @Before after m_Initialize is reset to false. The tests cover
 * UserData defaults and read-backs, the scale and offsets Main works out for the screen, and
 * random CRT_CUT draws. They also cover the network check through ConnectivityManager, the
 * fallbacks of the string lookup, and closing the soft keyboard.
 */
package com.evravo.autophone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
    private InitActivity splash;

    @Before
    public void launch() {
        ReflectionHelpers.setStaticField(Main.class, "m_Initialize", false);
        splash = Robolectric.buildActivity(InitActivity.class).setup().get();
    }

    @Test
    public void userDataGivesDefaultsUntilAValueIsStored() {
        // Nothing has been stored in this fresh app yet, so each getter must return its default
        // value.
        assertTrue(UserData.getAnswerSwitch());
        assertEquals(1, UserData.getAnswerTime());
        assertTrue(UserData.getEndSwitch());
        assertEquals(0, UserData.getEndTime());
        assertTrue(UserData.getCallSwitch());
        assertEquals(10, UserData.getCallTime());
        assertEquals("", UserData.getCallNumber());
        assertEquals(0, UserData.getCountCall());
        assertEquals(0, UserData.getCountAnswer());
        assertEquals("", UserData.getMessage());
        assertEquals(0, UserData.getCRT_CUT());
        assertEquals("", UserData.getLoginDate());
        assertEquals(1, UserData.getADS_LOCK());

        // Each setter is read back through its getter, so a mismatched preference key between a
        // pair would show here.
        UserData.setAnswerSwitch(false);
        UserData.setCallTime(25);
        UserData.setCallNumber("5550100");
        UserData.setMessage("busy");
        assertFalse(UserData.getAnswerSwitch());
        assertEquals(25, UserData.getCallTime());
        assertEquals("5550100", UserData.getCallNumber());
        assertEquals("busy", UserData.getMessage());
    }

    /**
     * The qualifiers give a 1080 by 1920 dp screen, for which the test expects a scale of 1.35 and
     * both offsets zero.
     */
    @Test
    @Config(qualifiers = "w1080dp-h1920dp")
    public void initializeScalesAnExactFitWithNoOffset() {
        assertEquals(1.35f, Main.ScaleX, 0.001f);
        assertEquals(0, Main.StartX);
        assertEquals(0, Main.StartY);
    }

    @Test
    public void rundCrtCutStoresEachValueFromThreeToSeven() {
        // The seen set must equal exactly {3, 4, 5, 6, 7}. Any draw outside that range fails, and
        // each of the five values must appear at least once in 200 draws.
        Set<Integer> seen = new HashSet<>();
        for (int i = 0; i < 200; i++) {
            Main.rundCRT_CUT();
            seen.add(UserData.getCRT_CUT());
        }
        assertEquals(new HashSet<>(Arrays.asList(3, 4, 5, 6, 7)), seen);
    }

    @Test
    public void haveInternetOnlyWithAConnectedAvailableNetwork() {
        // Three cases: a connected, available Wi-Fi network gives true; a disconnected one gives
        // false; and no active network at all gives false.
        ConnectivityManager connectivity = (ConnectivityManager) splash.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(Main.haveInternet());
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED));
        assertFalse(Main.haveInternet());
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertFalse(Main.haveInternet());
    }

    @Test
    public void getStringFallsBackToTheFirstActivityThenToEmpty() {
        assertEquals("Auto Phone", Main.getString(R.string.app_name));
        // Clearing ApplicationContext makes the lookup fall back to firstActivity. Clearing that
        // as well makes it return an empty string instead of failing.
        Main.ApplicationContext = null;
        assertEquals("Auto Phone", Main.getString(R.string.app_name));
        Main.firstActivity = null;
        assertEquals("", Main.getString(R.string.app_name));
    }

    @Test
    public void hideSystemKeyBoardClosesTheSoftInput() {
        // The keyboard is shown first, so the final assertion proves hideSystemKeyBoard closed it
        // and did not simply find it already hidden.
        InputMethodManager input = (InputMethodManager) splash.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = splash.findViewById(R.id.activity_init);
        input.showSoftInput(view, 0);
        Main.hideSystemKeyBoard(splash, view);
        assertFalse(shadowOf(input).isSoftInputVisible());
    }
}
