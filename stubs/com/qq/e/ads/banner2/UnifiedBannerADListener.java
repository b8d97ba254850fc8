/*
 * Stand-in for Tencent's banner listener.
 */
package com.qq.e.ads.banner2;

public interface UnifiedBannerADListener {
    void onADReceive();
}
