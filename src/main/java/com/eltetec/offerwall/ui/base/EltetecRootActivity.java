/*
 * Lays the activity out edge to edge. It stops the window from fitting the system bars, picks dark
 * or light status-bar icons from the night-mode setting, and pads the given root view by the
 * system-bar insets. setupEdgeToEdge needs a view that is already in the content, so subclasses
 * call it after setContentView.
 */
package com.eltetec.offerwall.ui.base;

import android.content.res.Configuration;
import android.os.Build;
import android.view.View;
import android.view.WindowInsetsController;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import host.AuthHost;

public abstract class EltetecRootActivity extends AuthHost {

    private void setupInsetsListener(View rootView) {
        ViewCompat.setOnApplyWindowInsetsListener(rootView, (v, insets) -> applyInsetPadding(v, insets));
    }

    /**
     * Only the top and bottom bar sizes become padding, and left and right are forced to 0. For
     * example, a 63px status bar and a 126px navigation bar give padding (0, 63, 0, 126).
     * Returning CONSUMED stops child views from applying the same insets again.
     */
    private static WindowInsetsCompat applyInsetPadding(View v, WindowInsetsCompat insets) {
        v.setPadding(
                0,
                insets.getInsets(WindowInsetsCompat.Type.systemBars()).top,
                0,
                insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
        );

        return WindowInsetsCompat.CONSUMED;
    }

    private void disableFitsSystemWindows() {
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
    }

    private boolean isLightMode() {
        // Masking uiMode leaves only the night bits. Any value other than UI_MODE_NIGHT_YES,
        // including undefined, counts as light mode.
        int currentNightMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return currentNightMode != Configuration.UI_MODE_NIGHT_YES;
    }

    private void updateSystemBarsAppearance() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11 (API 30) and above
            WindowInsetsController insetsController = getWindow().getInsetsController();
            if (insetsController != null) {
                if (isLightMode()) {
                    // The second argument is a mask, so only the light-status-bar bit changes.
                    // Passing it as the value gives dark icons on a light bar, and passing 0 below
                    // clears the bit.
                    insetsController.setSystemBarsAppearance(
                            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                    );
                } else {
                    insetsController.setSystemBarsAppearance(
                            0,
                            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                    );
                }
            }
        } else {
            // Android 10 (API 29) and below
            View decorView = getWindow().getDecorView();
            // The current flags are read first and only the light-status-bar bit is set or
            // cleared, so other system UI flags are kept.
            int flags = decorView.getSystemUiVisibility();

            if (isLightMode()) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                decorView.setSystemUiVisibility(flags);
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                decorView.setSystemUiVisibility(flags);
            }
        }
    }

    public void setupEdgeToEdge(View rootView) {
        disableFitsSystemWindows();
        updateSystemBarsAppearance();
        setupInsetsListener(rootView);
    }
}
