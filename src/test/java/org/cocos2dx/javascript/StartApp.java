/*
 * Asserts nothing: after the launch it invokes each listed GameUtils method by name, runs one
 * second of main-looper time and prints the class names of the views left over the content, with
 * the log streamed to standard output.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

// Starts the app as Android does, then calls GameUtils by name, as the game's scripts do, a second apart.
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        AppTest.start();
        ViewGroup screen = AppActivity.app.findViewById(android.R.id.content);
        for (String call : new String[] {"getPhoneInfo", "showBanner", "hideBanner", "loadRewardVideoAd", "showRewardVideoAd",
                "showSplashAd", "showInteractionExpressAd", "hideInteractionExpressAd", "showDrawFeedAd", "hideDrawFeedAd",
                "showViewDrawFeedAd", "hideViewDrawFeedAd"}) {
            // getMethod with no parameter types finds only public no-argument methods, and invoke
            // takes null because they are static.
            GameUtils.class.getMethod(call).invoke(null);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            StringBuilder views = new StringBuilder();
            for (int i = 0; i < screen.getChildCount(); i++) views.append(' ').append(screen.getChildAt(i).getClass().getSimpleName());
            System.out.println(">> " + call + " leaves on screen:" + views);
        }
    }
}
