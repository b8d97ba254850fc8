/*
 * Stand-in for Pangle's express ad (banner, interstitial, feed): its view is a plain view.
 */
package com.bytedance.sdk.openadsdk;

import android.view.View;

public class TTNativeExpressAd {
    private final View expressAdView;

    TTNativeExpressAd(View expressAdView) {
        this.expressAdView = expressAdView;
    }

    public View getExpressAdView() {
        return expressAdView;
    }

    public void destroy() {
        // the stand-in holds nothing to release
    }
}
