/*
 * Gives legacy builder-hook implementations a no-op default: registerComponents does nothing,
 * applyModules keeps the inherited empty body, and isEnabled always returns true.
 */
package glide.legacy;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.GlideBuilder;

@SuppressWarnings("deprecation")
public abstract class LegacyAppModuleBase extends LibraryModuleBase
        implements LegacyAppModule {

    public boolean isEnabled() {
        return true;
    }

    @Override
    public void registerComponents(@NonNull Context context,
                                   @NonNull GlideBuilder builder) {
    }
}
