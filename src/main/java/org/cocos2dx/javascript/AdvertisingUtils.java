/*
 * Shows Pangle's banner, reward video, splash, interstitial and feed ads over AppActivity for GameUtils, and keeps
 * each ad that is up so that its hide call takes it off.
 */
package org.cocos2dx.javascript;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.util.Collections;
import java.util.List;

/**
 * Holds no instance state: every handle is static, and each hide method destroys the ad it finds
 * and clears its field.
 */
public class AdvertisingUtils {
    private static final String TAG = "ADVERTISING";
    //展示中的广告
    private static TTNativeExpressAd bannerAd, interactionAd, drawFeedAd, viewDrawFeedAd;
    //已加载的激励视频
    private static TTRewardVideoAd rewardVideoAd;

    /**
     * A fresh loader for each request, built on AppActivity.app, which AppActivity.onCreate sets.
     */
    private static TTAdNative adNative() {
        return TTAdSdk.getAdManager().createAdNative(AppActivity.app);
    }

    /**
     * The slot carries only the code id; loadRewardVideoAd builds its own to add the orientation.
     */
    private static AdSlot adSlot(String id) {
        return new AdSlot.Builder().setCodeId(id).build();
    }

    /**
     * Only the first ad of the list is shown, its express view at full width with the given height
     * and gravity; an empty list throws IndexOutOfBoundsException.
     */
    private static TTNativeExpressAd show(List<TTNativeExpressAd> ads, int height, int gravity) {
        AppActivity.app.addContentView(ads.get(0).getExpressAdView(), new FrameLayout.LayoutParams(MATCH_PARENT, height, gravity));
        return ads.get(0);
    }

    private static void remove(View view) {
        ((ViewGroup) view.getParent()).removeView(view);
    }

    /**
     * A hide without a show does nothing; the view leaves the screen before the ad is destroyed.
     */
    private static void hide(TTNativeExpressAd ad) {
        if (ad == null) return;
        remove(ad.getExpressAdView());
        ad.destroy();
    }

    public static void showBanner(String id) {
        Log.v(TAG, "显示Banner:" + id);
        adNative().loadBannerExpressAd(adSlot(id), ads -> bannerAd = show(ads, 150, Gravity.BOTTOM));
    }

    public static void hideBanner() {
        Log.v(TAG, "隐藏Banner");
        hide(bannerAd);
        bannerAd = null;
    }

    public static void loadRewardVideoAd(String id, int orientation) {
        Log.v(TAG, "加载激励视频:" + id);
        AdSlot adSlot = new AdSlot.Builder().setCodeId(id).setOrientation(orientation).build();
        // The ad is stored only when the load callback fires, so until then rewardVideoAd keeps
        // its old value, which is null after a close.
        adNative().loadRewardVideoAd(adSlot, ad -> {
            rewardVideoAd = ad;
            ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                @Override
                public void onRewardVerify(boolean rewardVerify) {
                    // The game hears of the reward only when the SDK reports it verified.
                    if (rewardVerify) GameUtils.sendEventToCocos(Collections.singletonMap("type", "reward"));
                }

                @Override
                public void onAdClose() {
                    rewardVideoAd = null;
                }
            });
        });
    }

    public static void showAd(String id) {
        Log.v(TAG, "显示激励视频:" + id);
        // An ad requested here on demand uses orientation 1.
        if (rewardVideoAd == null) loadRewardVideoAd(id, 1);
        rewardVideoAd.showRewardVideoAd(AppActivity.app);
    }

    public static void loadSplashAd(String id) {
        Log.v(TAG, "显示开屏:" + id);
        adNative().loadSplashAd(adSlot(id), ad -> {
            View view = ad.getSplashView();
            // The splash view covers the whole screen; the listener set next removes it when it
            // calls back.
            AppActivity.app.addContentView(view, new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
            ad.setSplashInteractionListener(() -> remove(view));
        });
    }

    public static void showInteractionExpressAd(String id) {
        Log.v(TAG, "显示插屏:" + id);
        // The interstitial is an express ad like the banner, shown full screen and centred.
        adNative().loadInteractionExpressAd(adSlot(id), ads -> interactionAd = show(ads, MATCH_PARENT, Gravity.CENTER));
    }

    public static void hideInteractionExpressAd() {
        Log.v(TAG, "隐藏插屏");
        hide(interactionAd);
        interactionAd = null;
    }

    public static void showDrawFeedAd(String id) {
        Log.v(TAG, "显示信息流:" + id);
        adNative().loadExpressDrawFeedAd(adSlot(id), ads -> drawFeedAd = show(ads, MATCH_PARENT, Gravity.CENTER));
    }

    public static void hideDrawFeedAd() {
        Log.v(TAG, "隐藏信息流");
        hide(drawFeedAd);
        drawFeedAd = null;
    }

    public static void showViewDrawFeedAd(String id) {
        Log.v(TAG, "显示View信息流:" + id);
        // Loads the same draw feed as showDrawFeedAd but shows it 600 pixels tall, in its own
        // field.
        adNative().loadExpressDrawFeedAd(adSlot(id), ads -> viewDrawFeedAd = show(ads, 600, Gravity.CENTER));
    }

    public static void hideViewDrawFeedAd() {
        Log.v(TAG, "隐藏View信息流");
        hide(viewDrawFeedAd);
        viewDrawFeedAd = null;
    }
}
