package com.pririnor.payapp;

/** Injects the flex panel's activity; the activity component implements it. */
public interface FlexWidgetActivityInjector {
    void injectMembers(FlexWidgetActivity activity);
}
