/*
 * Creates a KeyedFrequencyCap builder, passing the three arguments unchanged and in the same order
 * to the platform builder constructor.
 */
package app.adservices;

import android.adservices.common.KeyedFrequencyCap;

import java.time.Duration;

public final class KeyedFrequencyCapBuilderFactory {

  public static KeyedFrequencyCap.Builder newBuilder(int hitCount, int time, Duration unit) {
    return new KeyedFrequencyCap.Builder(hitCount, time, unit);
  }
}
