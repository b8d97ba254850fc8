/*
 * Stand-in for Tencent's reward video listener.
 */
package com.qq.e.ads.rewardvideo;

public interface RewardVideoADListener {
    void onADLoad();

    void onReward();

    void onADClose();
}
