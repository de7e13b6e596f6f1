/*
 * Checks the two call-answering schemes by what they send. The API 19 scheme is expected to
 * dispatch a headset-hook press through AudioManager. The API 26 scheme should send that press
 * only to the first media session owned by the telecom package. Sessions are faked with Session
 * objects behind proxies of ISessionController, so each media button lands in a list the test
 * reads. A final test checks that the app's manifest registers the scheme's notification listener
 * service with the bind permission.
 */
package com.zero.callhelper.lib.scheme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.media.AudioManager;
import android.media.session.ISessionController;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.os.Process;
import android.service.notification.NotificationListenerService;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaSessionManager;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CallSchemeAcceptTest {
    /**
     * The package whose media sessions the API 26 scheme must pick out from all active
     * controllers.
     */
    private static final String TELECOM = "com.android.server.telecom";
    private final Context context = RuntimeEnvironment.getApplication();

    /** Stands behind a media session and keeps the buttons sent to it. */
    public static class Session {
        final List<KeyEvent> presses = new ArrayList<>();

        /**
         * The name and parameters match ISessionController's method, so the proxy made in
         * controller() routes button presses here. Returning add's result reports each button as
         * handled.
         */
        public boolean sendMediaButton(String packageName, KeyEvent event) {
            return presses.add(event);
        }
    }

    @Test
    public void api19PressesTheHeadsetHookOnAudioManager() {
        ICallSchemeAccept scheme = new CallSchemeAcceptAPI19();
        scheme.acceptCall(context);
        List<KeyEvent> sent = shadowOf((AudioManager) context.getSystemService(Context.AUDIO_SERVICE))
                .getDispatchedMediaKeyEvents();
        assertPress(sent);
    }

    @Test
    public void api26PressesOnlyTheFirstTelecomSession() {
        // The player's controller is added first, so a scheme that takes the first controller
        // regardless of package would fail. Two telecom sessions show that only the first gets the
        // press.
        Session player = new Session(), first = new Session(), second = new Session();
        ShadowMediaSessionManager sessions = shadowOf((MediaSessionManager) context.getSystemService(Context.MEDIA_SESSION_SERVICE));
        sessions.addController(controller("com.example.player", player));
        sessions.addController(controller(TELECOM, first));
        sessions.addController(controller(TELECOM, second));

        ICallSchemeAccept scheme = new CallSchemeAcceptAPI26();
        scheme.acceptCall(context);
        assertPress(first.presses);
        assertTrue(player.presses.isEmpty());
        assertTrue(second.presses.isEmpty());
    }

    @Test
    public void api26SendsNothingWithoutATelecomSession() {
        Session player = new Session();
        shadowOf((MediaSessionManager) context.getSystemService(Context.MEDIA_SESSION_SERVICE))
                .addController(controller("com.example.player", player));
        ICallSchemeAccept scheme = new CallSchemeAcceptAPI26();
        scheme.acceptCall(context);
        assertTrue(player.presses.isEmpty());
    }

    @Test
    public void theNotificationListenerServiceIsRegistered() {
        // Asks the package manager for this app's services that answer the notification listener
        // action. Only declared services can match.
        Intent listener = new Intent(NotificationListenerService.SERVICE_INTERFACE).setPackage(context.getPackageName());
        List<ResolveInfo> found = context.getPackageManager().queryIntentServices(listener, 0);
        assertEquals(1, found.size());
        assertEquals(CallSchemeAcceptAPI26.CallNotiReceiverService.class.getName(), found.get(0).serviceInfo.name);
        assertEquals(Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE, found.get(0).serviceInfo.permission);
    }

    /**
     * Builds a controller whose token carries this process's uid and the proxy. The shadow's
     * package name is the value the scheme compares against TELECOM.
     */
    private MediaController controller(String packageName, Session session) {
        MediaSession.Token token = new MediaSession.Token(Process.myUid(),
                ReflectionHelpers.createDelegatingProxy(ISessionController.class, session));
        MediaController controller = new MediaController(context, token);
        shadowOf(controller).setPackageName(packageName);
        return controller;
    }

    /**
     * A press counts only as exactly two events, a down then an up, both with the headset hook
     * key; a missing or extra event fails.
     */
    private static void assertPress(List<KeyEvent> sent) {
        assertEquals(2, sent.size());
        assertEquals(KeyEvent.ACTION_DOWN, sent.get(0).getAction());
        assertEquals(KeyEvent.ACTION_UP, sent.get(1).getAction());
        assertEquals(KeyEvent.KEYCODE_HEADSETHOOK, sent.get(0).getKeyCode());
        assertEquals(KeyEvent.KEYCODE_HEADSETHOOK, sent.get(1).getKeyCode());
    }
}
