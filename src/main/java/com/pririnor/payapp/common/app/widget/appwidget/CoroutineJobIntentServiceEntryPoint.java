package com.pririnor.payapp.common.app.widget.appwidget;

import fk0.e_2;

@e_2(hk0.d_2.class)
@tk0.a_2(
    topLevelClass = CoroutineJobIntentService.class
)
@vk0.e_2
public interface CoroutineJobIntentServiceEntryPoint {
  /**
   * Called once from HiltCoroutineJobIntentService.inject() to fill the service's injected fields.
   */
  void injectService(CoroutineJobIntentService coroutineJobIntentService);
}
