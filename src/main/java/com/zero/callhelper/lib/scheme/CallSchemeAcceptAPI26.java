/*
 * Answers a ringing call by finding the telecom server's media session and sending it a
 * headset-hook press, down then up. Listing active sessions requires a notification-listener
 * component, so the empty nested CallNotiReceiverService is passed for that role. If the user has
 * not granted that listener notification access, getActiveSessions throws a SecurityException.
 */
package com.zero.callhelper.lib.scheme;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.os.Build;
import android.service.notification.NotificationListenerService;
import android.support.annotation.RequiresApi;
import android.view.KeyEvent;

import java.util.List;

public class CallSchemeAcceptAPI26 implements ICallSchemeAccept {
    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void acceptCall(Context context) {
        MediaSessionManager mediaSessionManager = (MediaSessionManager) context.getApplicationContext()
                .getSystemService(Context.MEDIA_SESSION_SERVICE);

        // Find the telecom media session and send it a headset hook press
        List<MediaController> mediaControllerList = mediaSessionManager
                .getActiveSessions(new ComponentName(context.getApplicationContext(), CallNotiReceiverService.class));
        // If no session belongs to the telecom package, the loop ends without sending anything.
        for (MediaController mediaController : mediaControllerList) {
            if ("com.android.server.telecom".equals(mediaController.getPackageName())) {
                mediaController.dispatchMediaButtonEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HEADSETHOOK));
                mediaController.dispatchMediaButtonEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_HEADSETHOOK));
                // Stops at the first match, so the press is delivered only once.
                break;
            }
        }
    }

    /**
     * Declares no behaviour of its own; it only supplies the component name passed to
     * getActiveSessions.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    @SuppressLint("OverrideAbstract")
    static public class CallNotiReceiverService extends NotificationListenerService {
    }
}
