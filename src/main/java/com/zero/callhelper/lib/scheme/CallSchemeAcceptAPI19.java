/*
 * Implements ICallSchemeAccept by having AudioManager dispatch a headset-hook key as a media key
 * event, the same signal a wired headset button produces.
 */
package com.zero.callhelper.lib.scheme;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.KeyEvent;

public class CallSchemeAcceptAPI19 implements ICallSchemeAccept {
    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void acceptCall(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        // Simulate a headset hook press (down then up) to pick up the ringing call
        KeyEvent downEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HEADSETHOOK);
        KeyEvent upEvent = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_HEADSETHOOK);

        // Both events are dispatched back to back with no pause, in this order.
        audioManager.dispatchMediaKeyEvent(downEvent);
        audioManager.dispatchMediaKeyEvent(upEvent);
    }
}
