/*
 * Declares the only injection method the fragment component offers for StockFragment, installed
 * per fragment instance.
 */
package com.pririnor.payapp.feature.stock.ui;

import dagger.hilt.InstallIn;

@InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.codegen.OriginatingElement(
        topLevelClass = StockFragment.class
)
@dagger.hilt.internal.GeneratedEntryPoint
public interface StockFragmentSubcomponent {
  void injectStockFragment(StockFragment stockFragment);
}
