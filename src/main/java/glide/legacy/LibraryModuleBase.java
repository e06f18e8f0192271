/*
 * Gives registry-hook implementations an empty applyModules, so subclasses override only what they
 * need and the registry is otherwise left untouched.
 */
package glide.legacy;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

@SuppressWarnings("deprecation")
public abstract class LibraryModuleBase implements LibraryModule {
    @Override
    public void applyModules(@NonNull Context context,
                             @NonNull Glide glide,
                             @NonNull Registry registry) {
    }
}
