/*
 * Stand-in for Pangle's ad loader: each request reports an ad at once, whose view is a plain blue view.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import java.util.Collections;
import java.util.List;

public class TTAdNative {
    public interface NativeExpressAdListener {
        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface RewardVideoAdListener {
        void onRewardVideoAdLoad(TTRewardVideoAd ad);
    }

    public interface SplashAdListener {
        void onSplashAdLoad(TTSplashAd ad);
    }

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    private View adView() {
        View view = new View(context);
        view.setBackgroundColor(Color.BLUE);
        return view;
    }

    public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loadExpressDrawFeedAd(adSlot, listener);
    }

    public void loadInteractionExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loadExpressDrawFeedAd(adSlot, listener);
    }

    /**
     * Pangle's SDK loads over the network and reports later or through an error callback; this
     * stub reports one ad at once, inside the call.
     */
    public void loadExpressDrawFeedAd(AdSlot adSlot, NativeExpressAdListener listener) {
        listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(adView())));
    }

    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        listener.onRewardVideoAdLoad(new TTRewardVideoAd());
    }

    public void loadSplashAd(AdSlot adSlot, SplashAdListener listener) {
        listener.onSplashAdLoad(new TTSplashAd(adView()));
    }
}
