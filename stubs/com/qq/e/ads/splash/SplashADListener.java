/*
 * Stand-in for Tencent's splash listener.
 */
package com.qq.e.ads.splash;

public interface SplashADListener {
    void onADDismissed();
}
