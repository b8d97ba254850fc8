/*
 * Stand-in for Tencent's interstitial ad: loading reports an ad at once, shown as a plain green view over the activity.
 */
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public class UnifiedInterstitialAD {
    private final Activity activity;
    private final UnifiedInterstitialADListener listener;
    private View view;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void loadAD() {
        listener.onADReceive();
    }

    public void show() {
        view = new View(activity);
        view.setBackgroundColor(Color.GREEN);
        activity.addContentView(view, new ViewGroup.LayoutParams(-1, -1));
    }

    public void close() {
        if (view != null) ((ViewGroup) view.getParent()).removeView(view);
        view = null;
    }
}
