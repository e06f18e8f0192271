package com.pririnor.payapp.feature.pay.ui.common.nearby;

/**
 * Entry point through which the fragment's component fills NearbyMerchantListBottomSheetFragment's
 * injected fields.
 */
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = NearbyMerchantListBottomSheetFragment.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface NearbyMerchantListBottomSheetFragmentInjector {
  void injectNearbyMerchantListBottomSheetFragment(NearbyMerchantListBottomSheetFragment fragment);
}
