/*
 * Stand-in for Tencent's banner view, which no registry serves: loading reports an ad at once, shown as this plain green view.
 */
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.graphics.Color;
import android.widget.FrameLayout;

public class UnifiedBannerView extends FrameLayout {
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
        setBackgroundColor(Color.GREEN);
    }

    public void loadAD() {
        listener.onADReceive();
    }

    public void destroy() {
        // the stand-in holds nothing to release
    }
}
