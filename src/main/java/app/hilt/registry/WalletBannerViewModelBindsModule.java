/*
 * Places the wallet banner view model's generated binds module in ViewModelComponent through
 * Hilt's aggregated dependency metadata.
 */
package app.hilt.registry;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(components = {"dagger.hilt.android.components.ViewModelComponent"}, modules = {"com.pririnor.payapp.feature.wallet.ui.banner.WalletBannerViewModel_HiltModules.BindsModule"})
public class WalletBannerViewModelBindsModule {
}
