// Stand-in for the Umeng common SDK's UMConfigure (com.umeng.umsdk:common is not served):
// only the members CTMyApplication calls. It logs locally and sends nothing.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {

    private static final String TAG = "UMConfigure";

    public static void preInit(Context context, String appKey, String channel) {
        Log.d(TAG, "preInit " + channel);
    }

    public static void init(Context context, String appKey, String channel, int deviceType,
                            String pushSecret) {
        Log.d(TAG, "init " + channel + " " + deviceType);
    }

    public static void setProcessEvent(boolean enabled) {
        Log.d(TAG, "setProcessEvent " + enabled);
    }
}
