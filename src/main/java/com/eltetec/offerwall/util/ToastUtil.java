package com.eltetec.offerwall.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts of the offerwall; the caller shows the returned toast.
 */
public class ToastUtil {

    public static Toast makeText(Context context, int resId) {
        return Toast.makeText(context, resId, Toast.LENGTH_SHORT);
    }

    public static Toast makeText(Context context, CharSequence text) {
        return Toast.makeText(context, text, Toast.LENGTH_SHORT);
    }
}
