/*
 * Stand-in for Tencent's splash ad: a plain green view in the container, dismissed three seconds later.
 */
package com.qq.e.ads.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class SplashAD {
    private final Activity activity;
    private final SplashADListener listener;

    public SplashAD(Activity activity, String posId, SplashADListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void fetchAndShowIn(ViewGroup container) {
        View view = new View(activity);
        view.setBackgroundColor(Color.GREEN);
        container.addView(view, -1, -1);
        new Handler(Looper.getMainLooper()).postDelayed(listener::onADDismissed, 3000);
    }
}
