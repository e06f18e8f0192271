/*
 * Entry point installed in the fragment component; MstWidgetConfigFragmentBase casts its component
 * to this type and calls inject to fill the fragment's fields.
 */
package com.pririnor.payapp.feature.pay.ui.widget.config.mst;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = MstWidgetConfigFragment.class)
@GeneratedEntryPoint
public interface MstWidgetConfigFragmentComponent {
  void inject(MstWidgetConfigFragment fragment);
}
