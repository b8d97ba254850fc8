/*
 * Shared helpers set the remote-config system properties, relaunch the launcher activity with a
 * new GameUtils, count the views over the content and search the log. The tests check which
 * wrapper the config picks, that a hide follows the wrapper that showed, events to the script
 * bridge, the hashing of phone identifiers, the MD5 format and the manifest permission.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;

import com.welritia.yyh.Manifest;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * System properties outlive a test, so each test that depends on them sets them again before
     * start.
     */
    static void config(String probability) {
        for (String key : new String[] {"Interaction", "Splash", "RewardVideo", "Banner", "freeDraw"}) {
            System.setProperty("cconfig." + key, probability);
        }
    }

    // Starts the manifest's launcher activity as Android does, with a new GameUtils.
    static AppActivity start() throws Exception {
        Field instance = GameUtils.class.getDeclaredField("mInstace");
        instance.setAccessible(true);
        instance.set(null, null);
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class is taken from the launch intent, so a manifest whose launcher is not
        // AppActivity fails at the cast below.
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return (AppActivity) Robolectric.buildActivity(launcher, intent).setup().get();
    }

    static int adViews() {
        // addContentView puts views under android.R.id.content, so its child count is the ads on
        // screen plus whatever the activity put there.
        return ((ViewGroup) AppActivity.app.findViewById(android.R.id.content)).getChildCount();
    }

    static boolean logged(String tag, String message) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.startsWith(message));
    }

    @Test
    public void startReadsRemoteConfig() throws Exception {
        config("0");
        start();
        GameUtils.showBanner();
        assertTrue(logged("ADTENCENT", "显示Banner:304132100958542"));
    }

    @Test
    public void unsetInteractionOrABadValueKeepsDefaults() throws Exception {
        config("0");
        // With Interaction unset, and later with freeDraw not a number, the banner still goes to
        // Pangle's wrapper although the other keys are 0, so the config is expected to stay at its
        // defaults.
        System.clearProperty("cconfig.Interaction");
        start();
        GameUtils.showBanner();
        assertTrue(logged("ADVERTISING", "显示Banner:94610503"));

        // Cleared so the second check cannot pass on the first run's log.
        ShadowLog.clear();
        config("0");
        System.setProperty("cconfig.freeDraw", "x");
        start();
        GameUtils.showBanner();
        assertTrue(logged("ADVERTISING", "显示Banner:94610503"));
    }

    @Test
    public void hideReachesTheWrapperOfTheLastShow() throws Exception {
        config("1");
        start();
        int before = adViews();
        GameUtils.showBanner();
        // The config now picks Tencent's wrapper, yet the hide must take the Pangle banner off,
        // and Tencent's wrapper must log nothing.
        config("0");
        GameUtils.getInstance().initConfig();
        GameUtils.hideBanner();
        assertEquals(before, adViews());
        assertTrue(ShadowLog.getLogsForTag("ADTENCENT").isEmpty());
    }

    @Test
    public void eventsReachTheGame() throws Exception {
        start();
        GameUtils.sendEventToCocos(Collections.singletonMap("type", "pause"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logged("Cocos2dxJavascriptJavaBridge", "cc.AndroidSDK.pushEvent({\"type\":\"pause\"})"));
    }

    @Test
    public void phoneInfoHashesAvailableIdentifiers() throws Exception {
        AppActivity activity = start();
        TelephonyManager telephony = activity.getSystemService(TelephonyManager.class);
        // Only the IMEI is set here, so only its hash is expected.
        shadowOf(telephony).setImei("490154203237518");
        GameUtils.getPhoneInfo();
        assertTrue(logged("GAMEUTILS", "imeimd5: 0eaed834a1e6f4b2bf0c024e0013dea1"));
        assertFalse(logged("GAMEUTILS", "androididmd5"));

        ShadowLog.clear();
        // Without the phone-state permission, getImei throws SecurityException, which getIMEI2
        // turns into an empty string, so only the Android ID's hash is expected.
        shadowOf(telephony).setReadPhoneStatePermission(false);
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        GameUtils.getPhoneInfo();
        assertTrue(logged("GAMEUTILS", "androididmd5: cf95dc53f383f9a836fd749f3ef439cd"));
        assertFalse(logged("GAMEUTILS", "imeimd5"));
    }

    @Test
    public void md5IsLowercaseHexWithLeadingZeros() throws Exception {
        // The MD5 of the empty string has the bytes 0x00 and 0x04 inside, so each byte must print
        // as two lowercase hex digits.
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", GameUtils.getMD5(""));
    }

    @Test
    public void appDefinesAndUsesThePangolinPermission() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
        assertEquals("com.welritia.yyh", info.packageName);
        assertTrue(Arrays.stream(info.permissions).anyMatch(permission -> permission.name.equals(Manifest.permission.TT_PANGOLIN)));
        assertTrue(Arrays.asList(info.requestedPermissions).contains(Manifest.permission.TT_PANGOLIN));
    }
}
