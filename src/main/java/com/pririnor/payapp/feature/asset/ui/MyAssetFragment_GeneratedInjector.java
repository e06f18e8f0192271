/*
 * Injection entry point installed in the fragment component; Hilt_MyAssetFragment casts that
 * component to this interface and calls injectMyAssetFragment once.
 */
package com.pririnor.payapp.feature.asset.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(
    value = FragmentComponent.class
)
@OriginatingElement(
    topLevelClass = MyAssetFragment.class
)
@GeneratedEntryPoint
public interface MyAssetFragment_GeneratedInjector {
  void injectMyAssetFragment(MyAssetFragment myAssetFragment);
}
