package glide.legacy;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

/**
 * Deprecated hook for modifying a {@link Registry}.
 */
@Deprecated
public interface LibraryModule {

    /**
     * Modifies the registry of the given {@link Glide} instance.
     */
    void applyModules(@NonNull Context context,
                      @NonNull Glide glide, @NonNull Registry registry);
}
