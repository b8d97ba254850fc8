/*
 * Stand-in for Tencent's reward video: loading reports the ad at once; played, it reports the reward and then its close.
 */
package com.qq.e.ads.rewardvideo;

import android.content.Context;

public class RewardVideoAD {
    private final RewardVideoADListener listener;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        listener.onADLoad();
    }

    public void showAD() {
        listener.onReward();
        listener.onADClose();
    }
}
