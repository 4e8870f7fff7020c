// Stand-in for DataEye analytics, which is not served: each call logs one line (tag "DataEye").
package com.dataeye;

import android.util.Log;

public class DCAccount {
    public static void setLevel(int level) {
        Log.d("DataEye", "setLevel " + level);
    }
}
