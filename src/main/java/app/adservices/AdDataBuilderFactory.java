/*
 * Hands out a new AdData builder each time the static method is called.
 */
package app.adservices;

import android.adservices.common.AdData;

public final class AdDataBuilderFactory {

  public static AdData.Builder newBuilder() {
    return new AdData.Builder();
  }
}
