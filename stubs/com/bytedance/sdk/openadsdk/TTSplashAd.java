/*
 * Stand-in for Pangle's splash ad: its view is a plain view, and its time is over three seconds after the listener is set.
 */
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class TTSplashAd {
    public interface AdInteractionListener {
        void onAdTimeOver();
    }

    private final View splashView;

    TTSplashAd(View splashView) {
        this.splashView = splashView;
    }

    public View getSplashView() {
        return splashView;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        new Handler(Looper.getMainLooper()).postDelayed(listener::onAdTimeOver, 3000);
    }
}
