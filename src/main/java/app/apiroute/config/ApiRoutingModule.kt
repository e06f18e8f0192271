package app.apiroute.config

import app.component.ComponentDefinition
import app.component.PayAppComponent
import apiroute2.AppApiRoutingConfig
import apiroute2.DefaultApiRoutingRule
import apiroute2.RoutingRule
import app.config2.FeatureFlag
import devroute.ConfigSource
import devroute.DevApiRoutingRule
import dk0.h_2
import dk0.i_2
import fk0.e_2

@h_2
@e_2(PayAppComponent::class)
class ApiRoutingModule {

    @ComponentDefinition
    @i_2
    fun provideRoutingRule(
        appApiRoutingConfig: AppApiRoutingConfig,
        devApiRoutingCache: ConfigSource
    ): RoutingRule = when {
        // The dev override applies only when the flag is off and overrides exist; it still wraps
        // the default rule as a fallback.
        FeatureFlag.isEnabled().not() && devApiRoutingCache.hasOverrides() ->
            DevApiRoutingRule(
                configSource = devApiRoutingCache,
                defaultRoutingRule = DefaultApiRoutingRule(config = appApiRoutingConfig),
            )
        else -> DefaultApiRoutingRule(config = appApiRoutingConfig)
    }
}
