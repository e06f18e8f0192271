/*
 * Dagger members injector that fills the flexWidgetNavigationBarClient field of a
 * FlexWidgetModalFragment from a provider. injectMembers asks the provider for a client on each
 * call and passes it to the static setter, which code can also call directly.
 */
package app.flex.di;

import com.pririnor.payapp.common.app.widget.appwidget.flex.modal.FlexWidgetModalFragment;

import com.pririnor.payapp.common.app.widget.appwidget.flex.FlexWidgetNavigationBarClient;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

@DaggerGenerated
@QualifierMetadata
public final class FlexModalMembersInjector implements MembersInjector<FlexWidgetModalFragment> {
  public final Provider<FlexWidgetNavigationBarClient> flexWidgetNavigationBarClientProvider;

  public FlexModalMembersInjector(
      Provider<FlexWidgetNavigationBarClient> flexWidgetNavigationBarClientProvider) {
    this.flexWidgetNavigationBarClientProvider = flexWidgetNavigationBarClientProvider;
  }

  public static MembersInjector<FlexWidgetModalFragment> create(
      Provider<FlexWidgetNavigationBarClient> flexWidgetNavigationBarClientProvider) {
    return new FlexModalMembersInjector(flexWidgetNavigationBarClientProvider);
  }

  /**
   * Writes the field directly, so the field must stay non-private and keep the name recorded in
   * the signature annotation.
   */
  @InjectedFieldSignature("com.pririnor.payapp.common.app.widget.appwidget.flex.modal.FlexWidgetModalFragment.flexWidgetNavigationBarClient")
  public static void injectFlexWidgetNavigationBarClient(FlexWidgetModalFragment instance,
      FlexWidgetNavigationBarClient flexWidgetNavigationBarClient) {
    instance.flexWidgetNavigationBarClient = flexWidgetNavigationBarClient;
  }

  /**
   * A second call on the same fragment requests another client from the provider and overwrites
   * the first.
   */
  @Override
  public void injectMembers(FlexWidgetModalFragment instance) {
    injectFlexWidgetNavigationBarClient(instance, flexWidgetNavigationBarClientProvider.get());
  }
}
