/*
 * Installs one third-party module into SingletonComponent through Hilt's aggregated dependency
 * metadata for the whole application.
 */
package app.hilt.registry;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(components = {"dagger.hilt.components.SingletonComponent"}, modules = {"com.pririnor.payapp.thirdparty.nowbrief.NowBriefModule"})
public class NowBriefHiltModule {
}
