/*
 * Hilt entry point installed in the fragment component; InjectableBottomSheetFragment casts its
 * generated component to this type and calls inject on itself.
 */
package launcher;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = LauncherIconSelectorBottomSheetFragment.class)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface LauncherIconSelectorComponent {
    void inject(LauncherIconSelectorBottomSheetFragment LauncherIconSelectorBottomSheetFragment);
}
