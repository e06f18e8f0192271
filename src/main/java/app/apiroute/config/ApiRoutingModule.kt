/*
 * Chooses the RoutingRule the graph receives. When the feature flag is off and the developer cache
 * has overrides, it returns a DevApiRoutingRule that is also handed the default rule. Otherwise it
 * returns the plain DefaultApiRoutingRule built from the app routing config.
 */
package app.apiroute.config

import app.component.ComponentDefinition
import app.component.PayAppComponent
import apiroute2.AppApiRoutingConfig
import apiroute2.DefaultApiRoutingRule
import apiroute2.RoutingRule
import app.config2.FeatureFlag
import config.ConfigSource
import devroute.DevApiRoutingRule
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn

@Module
@InstallIn(PayAppComponent::class)
class ApiRoutingModule {

    @ComponentDefinition
    @Provides
    fun provideRoutingRule(
        appApiRoutingConfig: AppApiRoutingConfig,
        devApiRoutingCache: ConfigSource
    ): RoutingRule = when {
        // Both conditions must hold: with the flag enabled, any cached overrides are ignored.
        FeatureFlag.isEnabled().not() && devApiRoutingCache.hasOverrides() ->
            DevApiRoutingRule(
                configSource = devApiRoutingCache,
                defaultRoutingRule = DefaultApiRoutingRule(appApiRoutingConfig = appApiRoutingConfig),
            )
        else -> DefaultApiRoutingRule(appApiRoutingConfig = appApiRoutingConfig)
    }
}
