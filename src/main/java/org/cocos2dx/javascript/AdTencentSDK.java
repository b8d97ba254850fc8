/*
 * Shows Tencent's banner, reward video, splash, interstitial and feed ads over the activity for GameUtils. AppActivity
 * creates the one instance, holding the activity, and hands it to GameUtils.adTencentSDK; the static methods use it.
 */
package org.cocos2dx.javascript;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.splash.SplashAD;

import java.util.Collections;

/**
 * Only the activity lives in an instance; the ad handles are static, so a new show of a kind
 * overwrites the handle of the last.
 */
public class AdTencentSDK {
    private static final String TAG = "ADTENCENT";
    //展示中的广告
    private static UnifiedBannerView banner;
    private static UnifiedInterstitialAD interstitialAD;
    private static View drawFeedView, viewDrawFeedView;
    //已加载的激励视频
    private static RewardVideoAD rewardVideoAD;
    private final Activity activity;

    public AdTencentSDK(Activity activity) {
        this.activity = activity;
    }

    /**
     * Each static method reaches the activity through GameUtils.adTencentSDK, so any call before
     * that field is set throws a NullPointerException.
     */
    private static Activity activity() {
        return GameUtils.adTencentSDK.activity;
    }

    /**
     * Adds the view over the content at full width, with the given height (pixels or MATCH_PARENT)
     * and gravity, and returns it so a listener can store it in one expression.
     */
    private static View show(View view, int height, int gravity) {
        activity().addContentView(view, new FrameLayout.LayoutParams(MATCH_PARENT, height, gravity));
        return view;
    }

    private static void remove(View view) {
        // Null means nothing is shown, so a hide with no earlier show does nothing.
        if (view != null) ((ViewGroup) view.getParent()).removeView(view);
    }

    public static void showBanner(String id) {
        Log.v(TAG, "显示Banner:" + id);
        // The view is added, 150 pixels tall at the bottom, only once an ad arrives; the listener
        // reads banner, which is assigned before loadAD runs.
        banner = new UnifiedBannerView(activity(), id, () -> show(banner, 150, Gravity.BOTTOM));
        banner.loadAD();
    }

    public static void hideBanner() {
        Log.v(TAG, "隐藏Banner");
        if (banner == null) return;
        remove(banner);
        banner.destroy();
        banner = null;
    }

    public static void loadRewardVideoAd(String id) {
        Log.v(TAG, "加载激励视频:" + id);
        rewardVideoAD = new RewardVideoAD(activity(), id, new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                Log.v(TAG, "激励视频已加载");
            }

            @Override
            public void onReward() {
                // The game gets an event whose type is reward.
                GameUtils.sendEventToCocos(Collections.singletonMap("type", "reward"));
            }

            @Override
            public void onADClose() {
                // Clearing on close makes the next showAd request a fresh ad.
                rewardVideoAD = null;
            }
        });
        rewardVideoAD.loadAD();
    }

    public static void showAd(String id) {
        Log.v(TAG, "显示激励视频:" + id);
        // With no ad kept, one is requested first with the same id, and showAD is called on it
        // straight after.
        if (rewardVideoAD == null) loadRewardVideoAd(id);
        rewardVideoAD.showAD();
    }

    public static void loadSplashAd(String id) {
        Log.v(TAG, "显示开屏:" + id);
        // A full-screen container goes up first; the SDK shows the splash inside it, and the
        // dismiss callback removes the container along with the ad.
        ViewGroup container = (ViewGroup) show(new FrameLayout(activity()), MATCH_PARENT, Gravity.CENTER);
        new SplashAD(activity(), id, () -> remove(container)).fetchAndShowIn(container);
    }

    public static void showInteractionExpressAd(String id) {
        Log.v(TAG, "显示插屏:" + id);
        interstitialAD = new UnifiedInterstitialAD(activity(), id, () -> interstitialAD.show());
        interstitialAD.loadAD();
    }

    public static void hideInteractionExpressAd() {
        Log.v(TAG, "隐藏插屏");
        if (interstitialAD == null) return;
        interstitialAD.close();
        interstitialAD = null;
    }

    public static void showDrawFeedAd(String id) {
        Log.v(TAG, "显示信息流:" + id);
        // Asks for one ad and shows the first view full screen, kept for hideDrawFeedAd.
        new NativeExpressAD(activity(), id, views -> drawFeedView = show(views.get(0), MATCH_PARENT, Gravity.CENTER)).loadAD(1);
    }

    public static void hideDrawFeedAd() {
        Log.v(TAG, "隐藏信息流");
        remove(drawFeedView);
        drawFeedView = null;
    }

    public static void showViewDrawFeedAd(String id) {
        Log.v(TAG, "显示View信息流:" + id);
        // Like showDrawFeedAd but 600 pixels tall, with its own field so the two feeds are hidden
        // apart.
        new NativeExpressAD(activity(), id, views -> viewDrawFeedView = show(views.get(0), 600, Gravity.CENTER)).loadAD(1);
    }

    public static void hideViewDrawFeedAd() {
        Log.v(TAG, "隐藏View信息流");
        remove(viewDrawFeedView);
        viewDrawFeedView = null;
    }
}
