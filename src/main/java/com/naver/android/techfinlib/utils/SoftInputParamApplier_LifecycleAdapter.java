/*
 * Forwards androidx Lifecycle events to a SoftInputModeController. ON_RESUME calls its onResume
 * and ON_PAUSE calls its onPause, while other events and the onAny pass are ignored.
 */
package com.naver.android.techfinlib.utils;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class SoftInputParamApplier_LifecycleAdapter implements GeneratedAdapter {

    public final SoftInputModeController mReceiver;

    public SoftInputParamApplier_LifecycleAdapter(SoftInputModeController receiver) {
        mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            // A null logger means no bookkeeping, so the call always runs. A logger can refuse a
            // repeat of onResume for the same event, and then the receiver is skipped.
            if (!hasLogger || logger.approveCall("onResume", 1)) {
                mReceiver.onResume();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_PAUSE) {
            if (!hasLogger || logger.approveCall("onPause", 1)) {
                mReceiver.onPause();
            }
            return;
        }
    }
}
