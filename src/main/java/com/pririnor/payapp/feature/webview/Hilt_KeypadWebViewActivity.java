/*
 * Adds one-time member injection for KeypadWebViewActivity on top of WebViewActivity. The
 * constructor registers a listener, and when a context is available that listener calls inject,
 * which goes through KeypadWebViewActivityInjector.
 */
package com.pririnor.payapp.feature.webview;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_KeypadWebViewActivity extends WebViewActivity {
  public boolean injected = false;

  public Hilt_KeypadWebViewActivity() {
    super();
    addInjectionListener();
  }

  // Injects the activity once its context becomes available.
  private void addInjectionListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * Hilt injected members on the Activity by {@link KeypadWebViewActivityInjector}.
   */
  @Override
  public void inject() {
    // The flag is set before injecting, so later callbacks or direct calls do nothing. The cast to
    // GeneratedComponentManagerHolder requires the activity to implement that interface.
    if (!injected) {
      injected = true;
      ((KeypadWebViewActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((KeypadWebViewActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
