/*
 * Declares the sole injection entry point the fragment component offers for NGenRemitFragment, one
 * per fragment instance.
 */
package com.pririnor.payapp.feature.remit.ui;

import dagger.hilt.codegen.OriginatingElement;

@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@OriginatingElement(
        topLevelClass = NGenRemitFragment.class
)
@dagger.hilt.internal.GeneratedEntryPoint
public interface NGenRemitFragmentSubcomponent {
  void injectNGenRemitFragment(NGenRemitFragment nGenRemitFragment);
}
