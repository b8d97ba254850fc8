/*
 * Stand-in for Tencent's interstitial listener.
 */
package com.qq.e.ads.interstitial2;

public interface UnifiedInterstitialADListener {
    void onADReceive();
}
