/*
 * Entry point installed in the fragment component; BaseHiltFlexFragment casts its generated
 * component to this type and calls injectModal to fill a FlexWidgetModalFragment's fields.
 */
package app.flex.di;

import com.pririnor.payapp.common.app.widget.appwidget.flex.modal.FlexWidgetModalFragment;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.InstallIn;

import dagger.hilt.codegen.OriginatingElement;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = FlexWidgetModalFragment.class
)
@GeneratedEntryPoint
public interface FlexWidgetModalComponent {
  void injectModal(FlexWidgetModalFragment modalFragment);
}
