package glide.legacy;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.GlideBuilder;

/**
 * Deprecated hook for adjusting a {@link GlideBuilder}.
 */
@Deprecated
public interface LegacyAppModule {
  /**
   * Lets the implementation adjust the given builder.
   */
  void registerComponents(@NonNull Context context, @NonNull GlideBuilder builder);
}
