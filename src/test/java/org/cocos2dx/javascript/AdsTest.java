/*
 * Each run sets every remote-config key to one probability, relaunches the app and drives
 * GameUtils, so which wrapper answers is decided by the config alone. A show must add exactly one
 * child to the activity's content, and its hide must take that child away. Only the expected
 * wrapper's log tag may appear.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

// Each ad through GameUtils, with the remote-config probabilities at 1 (Pangle's wrapper) and at 0 (Tencent's).
@RunWith(ParameterizedRobolectricTestRunner.class)
public class AdsTest {
    /**
     * Names each run by its wrapper's log tag.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{1}")
    public static List<Object[]> wrappers() {
        return Arrays.asList(new Object[][] {{"1", "ADVERTISING"}, {"0", "ADTENCENT"}});
    }

    private final String probability, wrapper;

    public AdsTest(String probability, String wrapper) {
        this.probability = probability;
        this.wrapper = wrapper;
    }

    @Before
    public void start() throws Exception {
        // The properties are set before start, because launching runs onCreate, which reads the
        // config.
        AppTest.config(probability);
        AppTest.start();
    }

    private void upThenDown(ThrowingRunnable show, ThrowingRunnable hide) throws Throwable {
        // Counting from the current number means views already on screen do not affect the check.
        int before = AppTest.adViews();
        show.run();
        assertEquals(before + 1, AppTest.adViews());
        hide.run();
        assertEquals(before, AppTest.adViews());
        assertEquals(Arrays.asList(wrapper), ShadowLog.getLogs().stream().map(log -> log.tag).filter(tag -> tag.startsWith("AD")).distinct().toList());
    }

    @Test
    public void banner() throws Throwable {
        upThenDown(GameUtils::showBanner, GameUtils::hideBanner);
    }

    @Test
    public void splashEnds() throws Throwable {
        // The splash has no hide call; three seconds of main-looper time let the splash dismiss
        // itself, which the test counts as its hide.
        upThenDown(GameUtils::showSplashAd, () -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)));
    }

    @Test
    public void interstitial() throws Throwable {
        upThenDown(GameUtils::showInteractionExpressAd, GameUtils::hideInteractionExpressAd);
    }

    @Test
    public void feeds() throws Throwable {
        upThenDown(GameUtils::showDrawFeedAd, GameUtils::hideDrawFeedAd);
        upThenDown(GameUtils::showViewDrawFeedAd, GameUtils::hideViewDrawFeedAd);
    }

    @Test
    public void rewardReachesTheGame() throws Exception {
        GameUtils.loadRewardVideoAd();
        GameUtils.showRewardVideoAd();
        // Idling lets the work posted to the main looper run before the bridge's log is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppTest.logged("Cocos2dxJavascriptJavaBridge", "cc.AndroidSDK.pushEvent({\"type\":\"reward\"})"));
    }
}
