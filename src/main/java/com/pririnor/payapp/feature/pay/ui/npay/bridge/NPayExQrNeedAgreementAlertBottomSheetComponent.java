/*
 * Hilt entry point in the fragment component; NPayExQrNeedAgreementAlertBottomSheetBase casts its
 * component to this type and calls inject once on first attach.
 */
package com.pririnor.payapp.feature.pay.ui.npay.bridge;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = NPayExQrNeedAgreementAlertBottomSheetFragment.class)
@GeneratedEntryPoint
public interface NPayExQrNeedAgreementAlertBottomSheetComponent {
  void inject(NPayExQrNeedAgreementAlertBottomSheetFragment fragment);
}
