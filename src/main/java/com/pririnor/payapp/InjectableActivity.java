package com.pririnor.payapp;

import android.content.Context;

import com.pririnor.payapp.feature.jalsano.lock.BaseAppLockActivity;

import vk0.i_2;

public abstract class InjectableActivity extends BaseAppLockActivity {
    public boolean injected = false;

    /**
     * Registered in the constructor so injection runs once a context is available. The injected
     * flag stops repeated callbacks from injecting twice.
     */
    public InjectableActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new w.d_2() {
            @Override
            public void a(Context context) {
                InjectableActivity.this.inject();
            }
        });
    }

    @Override
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((FlexWidgetActivityInjector) ((vk0.d_2) i_2.a(this)).c0()).injectMembers((FlexWidgetActivity) i_2.a(this));
        }
    }
}
