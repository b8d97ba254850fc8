/*
 * Routes each ad request from the game to one of two ad wrappers, AdvertisingUtils or
 * AdTencentSDK, by comparing Math.random() against a per-type probability read from
 * UMRemoteConfig, and sends events back to the Cocos JavaScript side. The singleton holds those
 * probabilities plus flags recording which wrapper showed the last banner, interstitial or feed
 * ad, so the matching hide call reaches the same wrapper. Slot IDs come from paired per-type
 * arrays indexed by channelID. The required call order is getInstance, then init with the
 * activity, then initConfig: the static show and hide methods read fields through mInstace, and
 * sendEventToCocos uses mAppActivity. It also hashes device identifiers with MD5 and logs the
 * results.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import com.umeng.cconfig.RemoteConfigSettings;
import com.umeng.cconfig.UMRemoteConfig;

import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class GameUtils {
    //变量
    private static AppActivity mAppActivity;
    //GameUtils实例
    private static GameUtils mInstace = null;
    //umRemoteConfig
    private static UMRemoteConfig umRemoteConfig;
    //渠道ID
    private static int channelID = 0;
    //腾讯广告SDK实例
    public static AdTencentSDK adTencentSDK = null;
    //Banner广告
    private static String[] bannerT = {"304132100958542","3041321009585425","3041321009585425","3041321009585425","3041321009585425",
            "3041321009585425","3041321009585425","3041321009585425","3041321009585425","3041321009585425",
            "3041321009585425","3041321009585425","3041321009585425","3041321009585425","3041321009585425",
            "3041321009585425","3041321009585425","3041321009585425","3041321009585425","3041321009585425"};
    private static String[] bannerC = {"94610503","945337434","945337449","945337468","945337478","945337489","945337502",
            "945337522","945337534","945337545","945368650","945368668","945368689","945368701","945368710","945368719","945368734",
            "945368748","945368761","945368775"};
    //开屏广告
    private static String[] splashAdT = {"205122604958820","2051226049588207","2051226049588207","2051226049588207",
            "2051226049588207","2051226049588207","2051226049588207","2051226049588207","2051226049588207","2051226049588207",
            "2051226049588207","2051226049588207","2051226049588207","2051226049588207","2051226049588207","2051226049588207",
            "2051226049588207","2051226049588207","2051226049588207","2051226049588207"};
    private static String[] splashAdC = {"8874991","887354542","887354544","887354545","887354549","887354553","887354554","887354556",
            "887354557","887354559","887360150","887360154","887360157","887360158","887360160","887360164","887360167","887360169",
            "887360171","887360173"};
    //信息流广告
    private static String[] drawFreeT = {"105149704441112","3041128176669910","7021728106064938","4071324126971061","5001525106572096",
            "4021320166570049","1011320146472162","7051623186773167","5041325136771258","3071524186677353","7091327360789417",
            "4001824390586520","7001128360982593","4051529310787516","9061327370886539","8091220380681672","1051725300284675","7051427300287668",
            "5051427310289751","6061325390887744"};
    private static String[] drawFreeC = {"94615285","945337433","945337447","945337463","945337476","945337487","945337500",
            "945337519","945337531","945337543","945368647","945368667","945368688","945368699","945368709","945368715","945368731",
            "945368746","945368759","945368771"};
    //插屏广告
    private static String[] interactionT = {"503158561758337","6001927176466956","9041023146077050","7041520186072014","4051622166275078",
            "4001423146179161","1081529196972154","8091922196372247","4081820166977361","6001420136973308","2061422380181479",
            "6051529340284522","5091025320985525","9041824310586518","3011422390487641","5011528380584684","4081927380680647",
            "1001421340484740","1081420360783753","5041720340482756"};
    private static String[] interactionC = {"94610503","945337435","945337451","945337469","945337479","945337492","945337505",
            "945337524","945337536","945337548","945368652","945368670","945368692","945368702","945368711","945368721",
            "945368735","945368750","945368762","945368778"};
    //激励视频
    private static String[] rewardT = {"202158162768131","1061228136467963","4041926156760989","5051327156974083","9001127186977017","7081422166778180",
            "6081329156577163","1061620166171240","9051727136676330","8061028136276395","9031023310087418","8091624370387501","7001825320983594",
            "8071027330385587","5061329340185640","1011626380981663","2091125320582666","8081222300185659","9091221380883722","8081526300986715"};
    private static String[] rewardC = {"9462805","945337441","945337456","945337471","945337484","945337496","945337514",
            "945337528","945337541","945337559","945368654","945368672","945368696","945368706","945368713","945368725",
            "945368745","945368755","945368768","945368779"};
    //参数
    private double randomInteraction = 0.5;
    private double randomSplash = 1;
    private double randomRewardVideo = 0.5;
    private double randomBanner = 1;
    private double randomFreeDraw = 0.5;
    //上次是否使用穿山甲展示
    private boolean lastInteraction = true;
    private boolean lastBanner = true;
    private boolean lastFreeDraw = true;

    //获取实例
    public static GameUtils getInstance(){
        if(mInstace == null){
            mInstace = new GameUtils();
        }
        return mInstace;
    }

    //初始化
    public void init(AppActivity appActivity){
        mAppActivity = appActivity;
        //获取UMRemoteConfig实例
        umRemoteConfig = UMRemoteConfig.getInstance();
        //开启云端参数自动更新
        umRemoteConfig.setConfigSettings(new RemoteConfigSettings.Builder().setAutoUpdateModeEnabled(true).build());
    }
    //初始化参数
    public void initConfig(){
        String rci = umRemoteConfig.getConfigValue("Interaction");
        // If Interaction is absent, or any key is missing or non-numeric, all five defaults stay.
        if (rci == null) return;
        try {
            for (String key : new String[]{"Interaction", "Splash", "RewardVideo", "Banner", "freeDraw"}) Double.parseDouble(umRemoteConfig.getConfigValue(key));
        } catch (NumberFormatException | NullPointerException e) {
            return;
        }
        randomInteraction = Double.parseDouble(umRemoteConfig.getConfigValue("Interaction"));
        randomSplash = Double.parseDouble(umRemoteConfig.getConfigValue("Splash"));
        randomRewardVideo = Double.parseDouble(umRemoteConfig.getConfigValue("RewardVideo"));
        randomBanner = Double.parseDouble(umRemoteConfig.getConfigValue("Banner"));
        randomFreeDraw = Double.parseDouble(umRemoteConfig.getConfigValue("freeDraw"));
        // The values are joined with no separator. For example, the defaults 0.5, 1, 0.5, 1, 0.5
        // log as 0.51.00.51.00.5.
        Log.v("GAMEUTILS","初始化config:" + randomInteraction + randomSplash + randomRewardVideo + randomBanner + randomFreeDraw);
    }
    //向cocos端发送事件
    public static void sendEventToCocos(Map objData){
        // The map becomes the argument of the JS call. For example, a map with type=reward gives
        // cc.AndroidSDK.pushEvent({"type":"reward"}).
        JSONObject jsonObject = new JSONObject(objData);
        final String jsCode = "cc.AndroidSDK.pushEvent(" + jsonObject + ")";
        // The script is queued to the Cocos GL thread, where the JavaScript engine runs, so this
        // method returns before the event reaches the game.
        mAppActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Log.v("GAMEUTILS","数据传送:"+jsCode);
                Cocos2dxJavascriptJavaBridge.evalString(jsCode);
            }
        });
    }
    //获取设备信息
    public static void getPhoneInfo() throws NoSuchAlgorithmException {
        Log.v("GAMEUTILS","获取设备信息");
        // An empty string means the identifier was unavailable and is skipped. The hashes are only
        // logged; nothing is returned or stored.
        String imei = AppActivity.getIMEI2();
        Log.v("GAMEUTILS","imei" + imei + "over");
        if(imei!="") {
            String imeiMd5 = getMD5(imei);
            Log.v("GAMEUTILS", "imeimd5: " + imeiMd5);
        }
        String mac = getNewMac();
        Log.v("GAMEUTILS","mac" + mac);
        if(mac!="") {
            // Colons are removed before hashing, so 02:AB:CD is hashed as 02ABCD.
            String smac = mac.replace(":", "");
            Log.v("GAMEUTILS", "mac" + smac);
            String macMd5 = getMD5(smac);
            Log.v("GAMEUTILS", "macmd5 : " + macMd5);
        }
        String androidid = AppActivity.getAndroidId2();
        Log.v("GAMEUTILS","androidid" + androidid + "over");
        if(androidid!="") {
            String androididMd5 = getMD5(androidid);
            Log.v("GAMEUTILS", "androididmd5: " + androididMd5);
        }
    }
    //功能
    public static void showBanner() throws JSONException {
        // A fresh draw is made on every call. With randomBanner 0.3, a draw of 0.25 shows through
        // AdvertisingUtils and sets lastBanner true, while a draw of 0.7 uses AdTencentSDK and
        // sets it false.
        if( Math.random() < mInstace.randomBanner){//小于随机参数使用穿山甲
            Log.v("GAMEUTILS","显示穿山甲Banner广告");
            AdvertisingUtils.showBanner(bannerC[channelID]);
            mInstace.lastBanner = true;
        }else{
            Log.v("GAMEUTILS","显示腾讯Banner广告");
            AdTencentSDK.showBanner(bannerT[channelID]);
            mInstace.lastBanner  =false;
        }
    }
    public static void hideBanner() throws JSONException {
        // The choice comes from the recorded flag, not a new draw, so the hide reaches the wrapper
        // that did the last show.
        if(mInstace.lastBanner){
            Log.v("GAMEUTILS","隐藏穿山甲Banner广告");
            AdvertisingUtils.hideBanner();
        }else{
            Log.v("GAMEUTILS","隐藏腾讯Banner广告");
            AdTencentSDK.hideBanner();
        }
    }
    //加载广告
    public static void loadRewardVideoAd() throws JSONException {
        Log.v("GAMEUTILS","加载腾讯激励视频");
        // Both wrappers are loaded because showRewardVideoAd may pick either one at random.
        AdTencentSDK.loadRewardVideoAd(rewardT[channelID]);
        Log.v("GAMEUTILS","加载穿山甲激励视频");
        AdvertisingUtils.loadRewardVideoAd(rewardC[channelID],1);
    }
    public static void showRewardVideoAd() throws JSONException {
        // No flag is recorded here, because no hide method exists for reward video.
        if( Math.random() < mInstace.randomRewardVideo){//小于随机参数使用穿山甲
            Log.v("GAMEUTILS","显示穿山甲激励视频");
            AdvertisingUtils.showAd(rewardC[channelID]);
        }else{
            Log.v("GAMEUTILS","显示腾讯激励视频");
            AdTencentSDK.showAd(rewardT[channelID]);
        }
    }

    public static void showSplashAd() throws JSONException {
        // Both branches call loadSplashAd. With the default randomSplash of 1, AdvertisingUtils is
        // always chosen until remote config lowers the value.
        if( Math.random() < mInstace.randomSplash){//小于随机参数使用穿山甲
            Log.v("GAMEUTILS","显示穿山甲开屏视频");
            AdvertisingUtils.loadSplashAd(splashAdC[channelID]);
        }else{
            Log.v("GAMEUTILS","显示腾讯开屏视频");
            AdTencentSDK.loadSplashAd(splashAdT[channelID]);
        }
    }

    public static void showInteractionExpressAd() throws JSONException {
        if( Math.random() < mInstace.randomInteraction){//小于随机参数使用穿山甲
            Log.v("GAMEUTILS","显示穿山甲插屏");
            AdvertisingUtils.showInteractionExpressAd(interactionC[channelID]);
            mInstace.lastInteraction  =true;
        }else{
            Log.v("GAMEUTILS","显示腾讯插屏");
            AdTencentSDK.showInteractionExpressAd(interactionT[channelID]);
            mInstace.lastInteraction  =false;
        }
    }
    public static void hideInteractionExpressAd() throws JSONException {
        if(mInstace.lastInteraction){
            Log.v("GAMEUTILS","隐藏穿山甲插屏");
            AdvertisingUtils.hideInteractionExpressAd();
        }else{
            Log.v("GAMEUTILS","隐藏腾讯插屏");
            AdTencentSDK.hideInteractionExpressAd();
        }
    }

    public static void showDrawFeedAd() throws JSONException {
        // This method shares randomFreeDraw and lastFreeDraw with showViewDrawFeedAd.
        if( Math.random() < mInstace.randomFreeDraw){//小于随机参数使用穿山甲
            Log.v("GAMEUTILS","显示穿山甲信息流广告");
            AdvertisingUtils.showDrawFeedAd(drawFreeC[channelID]);
            mInstace.lastFreeDraw  =true;
        }else{
            Log.v("GAMEUTILS","显示腾讯信息流广告");
            AdTencentSDK.showDrawFeedAd(drawFreeT[channelID]);
            mInstace.lastFreeDraw  =false;
        }
    }

    public static void showViewDrawFeedAd() throws JSONException {
        if( Math.random() < mInstace.randomFreeDraw){//小于随机参数使用穿山甲
            Log.v("GAMEUTILS","显示穿山甲信息流广告");
            AdvertisingUtils.showViewDrawFeedAd(drawFreeC[channelID]);
            mInstace.lastFreeDraw  =true;
        }else{
            Log.v("GAMEUTILS","显示腾讯信息流广告");
            AdTencentSDK.showViewDrawFeedAd(drawFreeT[channelID]);
            mInstace.lastFreeDraw  =false;
        }
    }

    public static void hideDrawFeedAd() throws JSONException {
        // Whichever of showDrawFeedAd or showViewDrawFeedAd ran last sets the flag, so that call
        // decides the wrapper used here.
        if(mInstace.lastFreeDraw){
            Log.v("GAMEUTILS","隐藏穿山甲信息流广告");
            AdvertisingUtils.hideDrawFeedAd();
        }else{
            Log.v("GAMEUTILS","隐藏腾讯信息流广告");
            AdTencentSDK.hideDrawFeedAd();
        }
    }

    public static void hideViewDrawFeedAd() throws JSONException {
        // This reads the same lastFreeDraw flag as hideDrawFeedAd, so it follows the most recent
        // feed show of either kind.
        if(mInstace.lastFreeDraw){
            Log.v("GAMEUTILS","隐藏穿山甲信息流广告");
            AdvertisingUtils.hideViewDrawFeedAd();
        }else{
            Log.v("GAMEUTILS","隐藏腾讯信息流广告");
            AdTencentSDK.hideViewDrawFeedAd();
        }
    }

    //计算md5摘要
    public static String getMD5(String val) throws NoSuchAlgorithmException {
        // getBytes uses the platform default charset, so a string with non-ASCII characters hashes
        // differently if that default changes.
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        md5.update(val.getBytes());
        byte[] m = md5.digest();
        // MD5 yields 16 bytes, which become 32 lowercase hex characters.
        return getString(m);
    }

    //字节数组转十六进制字符串
    private static String getString(byte[] b){
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < b.length; i++) {
            // Each signed byte is mapped to 0..255, and a leading zero is added below 16. For
            // example, byte -1 becomes 255 and gives ff, and byte 10 gives 0a.
            int a = b[i];
            if (a < 0) a += 256;
            if (a < 16) sb.append("0");
            sb.append(Integer.toHexString(a));
        }
        return sb.toString();
    }

    //获取wlan0的MAC地址
    private static String getNewMac() {
        try {
            // Collections.list throws on a null enumeration, and the catch below then turns that
            // into an empty string.
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                // Only the interface named wlan0 is used, matched case-insensitively; the first
                // match returns.
                if (!nif.getName().equalsIgnoreCase("wlan0")) continue;
                byte[] macBytes = nif.getHardwareAddress();
                // A null hardware address gives the same empty string as having no wlan0 at all.
                if (macBytes == null) {
                    return "";
                }

                StringBuilder res1 = new StringBuilder();
                for (byte b : macBytes) {
                    // Each byte is written as two uppercase hex digits plus a colon. A 6-byte
                    // address builds 18 characters, and 17 remain after the trailing colon is cut.
                    res1.append(String.format("%02X:", b));
                }

                // This guard handles a zero-length address, which then returns an empty string.
                if (res1.length() > 0) {
                    res1.deleteCharAt(res1.length() - 1);
                }
                return res1.toString();
            }
        } catch (Exception ex) {
            // Any exception while listing interfaces ends in the empty-string return below.
            ex.printStackTrace();
        }
        return "";
    }
}
