package com.base.common.daynightmodeutils;

import android.app.Activity;
import android.content.res.Configuration;

/**
 * Applies the day or the night style to an activity, following the system's night mode. Call
 * before the activity's layout is set.
 */
public class ChangeModeController {
    public static void setTheme(Activity activity, int dayStyle, int nightStyle) {
        int nightMode = activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        activity.setTheme(nightMode == Configuration.UI_MODE_NIGHT_YES ? nightStyle : dayStyle);
    }
}
