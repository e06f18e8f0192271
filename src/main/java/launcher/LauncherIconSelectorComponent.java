package launcher;

import installation.EntryPointHolder;

import modules.ComponentModule;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = LauncherIconSelectorBottomSheetFragment.class)
@EntryPointHolder(ComponentModule.class)
@GeneratedEntryPoint
public interface LauncherIconSelectorComponent {
    /**
     * Called from InjectableBottomSheetFragment.inject to fill the fragment's injected fields.
     */
    void inject(LauncherIconSelectorBottomSheetFragment LauncherIconSelectorBottomSheetFragment);
}
