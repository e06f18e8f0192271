/*
 * Forwards androidx Lifecycle events to a LifecycleDisposables receiver. ON_CREATE calls onCreate
 * and ON_DESTROY calls onDestroy, while other events and the onAny pass do nothing.
 */
package com.naver.android.techfinlib.utils;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AutoDisposeBag_LifecycleAdapter implements GeneratedAdapter {

    public final LifecycleDisposables mReceiver;

    public AutoDisposeBag_LifecycleAdapter(LifecycleDisposables receiver) {
        mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_CREATE) {
            // With no logger the call always runs. With a logger, it runs only if the logger
            // approves, which prevents a second onCreate call for the same event.
            if (!hasLogger || logger.approveCall("onCreate", 1)) {
                mReceiver.onCreate();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (!hasLogger || logger.approveCall("onDestroy", 1)) {
                mReceiver.onDestroy();
            }
            return;
        }
    }
}
