/*
 * Supplies a new, empty AdFilters builder on each static call.
 */
package app.adservices;

import android.adservices.common.AdFilters;

public final class AdFiltersBuilderFactory {

  public static AdFilters.Builder newBuilder() {
    return new AdFilters.Builder();
  }
}
