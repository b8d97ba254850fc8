/*
 * Stand-in for Tencent's feed ad view: a plain green view.
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

public class NativeExpressADView extends FrameLayout {
    NativeExpressADView(Context context) {
        super(context);
        setBackgroundColor(Color.GREEN);
    }
}
