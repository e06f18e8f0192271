package glide.legacy;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;

/**
 * Deprecated module that combines {@link LibraryModule} and {@link LegacyAppModule}.
 */
@Deprecated
public interface LegacyLibraryModule extends LibraryModule, LegacyAppModule {
  /**
   * Lets the implementation adjust the given builder.
   */
  @Override
  void registerComponents(
      @NonNull Context context, @NonNull GlideBuilder builder);

  /** Modifies the registry of the given {@link Glide} instance. */
  @Override
  void applyModules(@NonNull Context context,
                    @NonNull Glide glide, @NonNull Registry registry);
}
