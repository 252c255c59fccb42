/*
 * Stand-in for TalkingData's analytics SDK, which no registry here serves: it only logs the page
 * events that BaseActivity reports.
 */
package com.tendcloud.tenddata;

import android.app.Activity;
import android.util.Log;

public class TCAgent {

    /**
     * Only logs; the real SDK records page views.
     */
    public static void onResume(Activity activity) {
        Log.d("TCAgent", "onResume " + activity.getClass().getName());
    }

    public static void onPause(Activity activity) {
        Log.d("TCAgent", "onPause " + activity.getClass().getName());
    }
}
