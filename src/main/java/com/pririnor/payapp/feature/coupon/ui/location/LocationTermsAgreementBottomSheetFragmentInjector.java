/*
 * Entry point the fragment component implements; the Hilt base class casts its component to this
 * type and calls inject from onAttach.
 */
package com.pririnor.payapp.feature.coupon.ui.location;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = LocationTermsAgreementBottomSheetFragment.class)
@GeneratedEntryPoint
public interface LocationTermsAgreementBottomSheetFragmentInjector {
  void inject(LocationTermsAgreementBottomSheetFragment fragment);
}
