/*
 * Declares the lifecycle each ad type must supply: start a load, release it, report availability
 * and loading, and show.
 */
package com.naver.gfpsdk;

import android.app.Activity;

import androidx.annotation.NonNull;

public abstract class AbstractGfpAd implements GfpAd {
    public abstract void load();

    public abstract void destroy();

    public abstract boolean isAvailable();

    public abstract boolean isLoading();

    public abstract boolean show(@NonNull Activity activity);
}
