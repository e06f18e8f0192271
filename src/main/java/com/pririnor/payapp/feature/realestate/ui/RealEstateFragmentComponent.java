/*
 * Hilt entry point in the fragment component through which Hilt_RealEstateFragment.inject hands a
 * RealEstateFragment over for field injection.
 */
package com.pririnor.payapp.feature.realestate.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = RealEstateFragment.class
)
@GeneratedEntryPoint
public interface RealEstateFragmentComponent {
  void injectRealEstateFragment(RealEstateFragment realEstateFragment);
}
