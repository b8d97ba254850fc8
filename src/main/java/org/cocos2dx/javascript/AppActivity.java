/*
 * The app's start: the Cocos2d-x activity that sets up GameUtils and the Tencent ad wrapper, and gives GameUtils the
 * device identifiers that getPhoneInfo hashes.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {
    //当前活动
    static AppActivity app;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = this;
        GameUtils.adTencentSDK = new AdTencentSDK(this);
        GameUtils.getInstance().init(this);
        GameUtils.getInstance().initConfig();
    }

    //获取IMEI,不可用时返回""
    public static String getIMEI2() {
        try {
            String imei = ((TelephonyManager) app.getSystemService(TELEPHONY_SERVICE)).getImei();
            return imei == null ? "" : imei;
        } catch (SecurityException e) {
            return "";
        }
    }

    //获取AndroidId,不可用时返回""
    public static String getAndroidId2() {
        String androidId = Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId == null ? "" : androidId;
    }
}
