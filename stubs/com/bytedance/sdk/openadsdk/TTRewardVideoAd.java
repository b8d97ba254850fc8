/*
 * Stand-in for Pangle's reward video: played, it reports the reward earned and then its close.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTRewardVideoAd {
    public interface RewardAdInteractionListener {
        void onRewardVerify(boolean rewardVerify);

        void onAdClose();
    }

    private RewardAdInteractionListener listener;

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        listener.onRewardVerify(true);
        listener.onAdClose();
    }
}
