package com.zero.callhelper.lib.scheme;

import android.content.Context;

/**
 * One way of answering the ringing call; the caller picks the scheme that suits the Android version.
 */
public interface ICallSchemeAccept {
    void acceptCall(Context context);
}
