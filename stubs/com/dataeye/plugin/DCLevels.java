// Stand-in for DataEye analytics, which is not served: each call logs one line (tag "DataEye").
package com.dataeye.plugin;

import android.util.Log;

public class DCLevels {
    public static void begin(String levelId) {
        Log.d("DataEye", "begin " + levelId);
    }

    public static void complete(String levelId) {
        Log.d("DataEye", "complete " + levelId);
    }

    public static void fail(String levelId, String reason) {
        Log.d("DataEye", "fail " + levelId + " " + reason);
    }
}
