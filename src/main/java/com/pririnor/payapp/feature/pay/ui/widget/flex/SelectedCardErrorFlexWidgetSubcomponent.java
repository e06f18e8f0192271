package com.pririnor.payapp.feature.pay.ui.widget.flex;

import codegen.OriginatingElement;

import components.FragmentComponent;

import entrypoint.EntryPointHolder;

import internal.GeneratedEntryPoint;

/**
 * Entry point in the fragment component. CardList-style bases cast the component to such an
 * interface to inject their fragment.
 */
@OriginatingElement(
    topLevelClass = SelectedCardErrorFlexWidgetFragment.class
)
@GeneratedEntryPoint
@EntryPointHolder(
    FragmentComponent.class
)
public interface SelectedCardErrorFlexWidgetSubcomponent {
  void inject(SelectedCardErrorFlexWidgetFragment injectedFragment);
}
