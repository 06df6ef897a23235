// Stand-in for the Cocos engine's script bridge: it logs the script line it is given and evaluates
// nothing.
package com.cocos.lib;

import android.util.Log;

public class CocosJavascriptJavaBridge {
    public static void evalString(String value) {
        Log.e("CocosJavascriptJavaBridge", value);
    }
}
