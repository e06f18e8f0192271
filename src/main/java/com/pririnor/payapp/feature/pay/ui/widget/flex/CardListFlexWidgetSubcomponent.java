/*
 * Hilt entry point in the fragment component; CardListFlexWidgetFragmentBase.inject casts its
 * component to this type and calls inject to fill the fragment's fields.
 */
package com.pririnor.payapp.feature.pay.ui.widget.flex;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.InstallIn;

import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CardListFlexWidgetFragment.class
)
@GeneratedEntryPoint
@InstallIn(
    FragmentComponent.class
)
public interface CardListFlexWidgetSubcomponent {
  void inject(CardListFlexWidgetFragment injectedFragment);
}
