/*
 * Returns a fresh FrequencyCapFilters builder from one static method, with nothing set on it.
 */
package app.adservices;

import android.adservices.common.FrequencyCapFilters;

public final class FrequencyCapFiltersBuilderFactory {

    public static FrequencyCapFilters.Builder newBuilder() {
        return new FrequencyCapFilters.Builder();
    }
}
