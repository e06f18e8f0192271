/*
 * Runs Hilt member injection for the activity as soon as its context becomes available: the
 * constructor registers a listener, and that listener calls inject(), which fills the activity's
 * fields through the generated component.
 */
package com.pririnor.payapp;

import android.content.Context;

import com.pririnor.payapp.feature.jalsano.lock.BaseAppLockActivity;

import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectableActivity extends BaseAppLockActivity {
    public boolean injected = false;

    public InjectableActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                InjectableActivity.this.inject();
            }
        });
    }

    @Override
    public void inject() {
        // The flag is set before injecting, so later calls, or a retry after a failed injection,
        // do nothing.
        if (!this.injected) {
            this.injected = true;
            ((FlexWidgetActivityInjector) ((dagger.hilt.internal.GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectMembers((FlexWidgetActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
