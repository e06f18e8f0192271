package com.pririnor.payapp.feature.jalsano.lock;

import codegen.OriginatingElement;

import component.ActivityLevelComponent;

import entrypoint.EntryPointHolder;

import generated.GeneratedEntryPoint;

/**
 * Entry point on the activity component. Hilt_BaseAppLockActivity.inject() casts its component to
 * this type to inject the activity.
 */
@OriginatingElement(topLevelClass = BaseAppLockActivity.class)
@GeneratedEntryPoint
@EntryPointHolder(ActivityLevelComponent.class)
public interface BaseAppLockActivity_GeneratedInjector {
    void injectActivity(BaseAppLockActivity baseAppLockActivity);
}
