/*
 * Lets the service-scoped Hilt component inject a CoroutineJobIntentService.
 * HiltCoroutineJobIntentService casts its component to this interface and calls injectService from
 * inject().
 */
package com.pririnor.payapp.common.app.widget.appwidget;

import dagger.hilt.InstallIn;

@InstallIn(dagger.hilt.android.components.ServiceComponent.class)
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = CoroutineJobIntentService.class
)
@dagger.hilt.internal.GeneratedEntryPoint
public interface CoroutineJobIntentServiceEntryPoint {
  void injectService(CoroutineJobIntentService coroutineJobIntentService);
}
