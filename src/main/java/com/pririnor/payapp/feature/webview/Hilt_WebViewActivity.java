/*
 * Gives WebViewActivity one-time member injection on top of BaseAppLockActivity. A listener
 * registered in the constructor calls inject once a context is available, and inject passes the
 * activity to the AppEntryPoint component interface.
 */
package com.pririnor.payapp.feature.webview;

import android.content.Context;

import com.pririnor.payapp.feature.jalsano.lock.BaseAppLockActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_WebViewActivity extends BaseAppLockActivity {
  public boolean injected = false;

  public Hilt_WebViewActivity() {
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
   * Hilt injected members on the Activity by {@link AppEntryPoint}.
   */
  @Override
  public void inject() {
    // The flag guard limits this body to one run per instance; the casts assume the object is a
    // WebViewActivity that also implements GeneratedComponentManagerHolder.
    if (!injected) {
      injected = true;
      ((AppEntryPoint) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((WebViewActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
