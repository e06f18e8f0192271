/*
 * Entry point installed in the activity component. Hilt_BaseAppLockActivity.inject() casts its
 * component to this interface and calls injectActivity to inject a BaseAppLockActivity.
 */
package com.pririnor.payapp.feature.jalsano.lock;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.InstallIn;

import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = BaseAppLockActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface BaseAppLockActivity_GeneratedInjector {
    void injectActivity(BaseAppLockActivity baseAppLockActivity);
}
