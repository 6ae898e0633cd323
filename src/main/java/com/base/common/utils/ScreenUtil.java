package com.base.common.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;

/**
 * Screen density adaptation and status-bar icon colour.
 */
public class ScreenUtil {
    /**
     * Rescales the activity's density so that the screen width is designWidthDp dp wide; layouts
     * written for that width then fill any screen.
     */
    public static void adaptScreen4VerticalSlide(Activity activity, int designWidthDp) {
        DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        float density = (float) metrics.widthPixels / designWidthDp;
        float fontScale = system.density == 0 ? 1f : system.scaledDensity / system.density;
        metrics.density = density;
        metrics.scaledDensity = density * fontScale;
        metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
    }

    /**
     * light true gives dark status-bar icons for a light bar; false gives white icons.
     */
    public static void setLightStatusBar(Activity activity, boolean light) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            if (light) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(flags);
        }
    }
}
