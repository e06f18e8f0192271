package com.pririnor.payapp.common.app.toast;

import android.widget.Toast;

/**
 * Casts an untyped object to a {@link Toast.Callback}.
 */
public final class ToastCallbackCaster {

  /**
   * Unchecked cast: a non-null object of another type throws ClassCastException here, and null
   * passes through as null.
   */
  public static Toast.Callback castToToastCallback(Object obj) {
    return (Toast.Callback) obj;
  }
}
