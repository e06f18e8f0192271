package com.pririnor.payapp.feature.pay.ui.mst;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point in FragmentComponent. MstFragmentBase casts its component to this type to inject
 * MstFragment.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = MstFragment.class)
@GeneratedEntryPoint
public interface MstFragmentInjector {
  void injectFragment(MstFragment fragment);
}
