package com.pririnor.payapp.feature.pay.ui.widget.flex;

import codegen.OriginatingElement;

import components.FragmentComponent;

import entrypoint.EntryPointHolder;

import internal.GeneratedEntryPoint;

/**
 * Installed in FragmentComponent. CardListFlexWidgetFragmentBase casts its component to this
 * interface, so renaming it breaks that cast.
 */
@OriginatingElement(
    topLevelClass = CardListFlexWidgetFragment.class
)
@GeneratedEntryPoint
@EntryPointHolder(
    FragmentComponent.class
)
public interface CardListFlexWidgetSubcomponent {
  void inject(CardListFlexWidgetFragment injectedFragment);
}
