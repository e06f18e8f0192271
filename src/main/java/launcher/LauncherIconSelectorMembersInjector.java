/*
 * Dagger members injector that fills the launcherIconManager field of
 * LauncherIconSelectorBottomSheetFragment. The provider is stored at construction, injectMembers
 * asks it for a value, and the static setter assigns that value straight into the field, which
 * therefore cannot be private.
 */
package launcher;

import com.pririnor.payapp.common.app.preferences.LauncherIconManager;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

@DaggerGenerated
@QualifierMetadata
public final class LauncherIconSelectorMembersInjector implements MembersInjector<LauncherIconSelectorBottomSheetFragment> {
  public final Provider<LauncherIconManager> launcherIconManagerProvider;

  public LauncherIconSelectorMembersInjector(Provider<LauncherIconManager> launcherIconManagerProvider) {
    this.launcherIconManagerProvider = launcherIconManagerProvider;
  }

  public static MembersInjector<LauncherIconSelectorBottomSheetFragment> create(
      Provider<LauncherIconManager> launcherIconManagerProvider) {
    return new LauncherIconSelectorMembersInjector(launcherIconManagerProvider);
  }

  @Override
  public void injectMembers(LauncherIconSelectorBottomSheetFragment instance) {
    // The provider is queried at injection time, not in the constructor, so the manager is
    // resolved only when a fragment is actually injected.
    injectLauncherIconManager(instance, launcherIconManagerProvider.get());
  }

  @InjectedFieldSignature("com.pririnor.payapp.launcher.LauncherIconSelectorBottomSheetFragment.launcherIconManager")
  public static void injectLauncherIconManager(
      LauncherIconSelectorBottomSheetFragment instance, LauncherIconManager launcherIconManager) {
    // Overwrites any value already in the field, so each call assigns again.
    instance.launcherIconManager = launcherIconManager;
  }
}
