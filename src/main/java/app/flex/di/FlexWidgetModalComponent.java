package app.flex.di;

import com.pririnor.payapp.common.app.widget.appwidget.flex.modal.FlexWidgetModalFragment;

import components.FragmentComponent;

import generated.GeneratedEntryPoint;

import install.EntryPointHolder;

import origin.OriginatingElement;

@EntryPointHolder(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = FlexWidgetModalFragment.class
)
@GeneratedEntryPoint
public interface FlexWidgetModalComponent {
  /**
   * Called from BaseHiltFlexFragment.injectOnce to fill the fragment's injected fields.
   */
  void injectModal(FlexWidgetModalFragment modalFragment);
}
