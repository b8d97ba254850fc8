/*
 * Stand-in for the Cocos2d-x JavaScript engine: it logs each script that it is given, so a run sees what reaches the game.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static void evalString(String value) {
        Log.v("Cocos2dxJavascriptJavaBridge", value);
    }
}
