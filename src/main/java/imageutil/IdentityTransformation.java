package imageutil;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.Transformation;

import java.security.MessageDigest;

/**
 * A transformation that returns the given resource unmodified.
 *
 * @param <T> The type of data returned by the given resource.
 */
public final class IdentityTransformation<T> implements Transformation<T> {
  /**
   * One shared instance serves every T; the cast in getInstance cannot fail at use, since
   * transform only returns its argument.
   */
  public static final Transformation<?> IDENTITY = new IdentityTransformation<>();

  /**
   * Returns a transformation instance that will return the given resource.
   *
   * @param <T> The type of data returned by the given resource.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public static <T> IdentityTransformation<T> getInstance() {
    return (IdentityTransformation<T>) IDENTITY;
  }

  /**
   * Simply returns the original resource.
   */
  @NonNull
  @Override
  public Resource<T> transform(@NonNull Context context,
      @NonNull Resource<T> resource, int outWidth, int outHeight) {
    // Returns the input object itself; outWidth and outHeight are ignored.
    return resource;
  }

  /**
   * Does nothing.
   */
  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    // Do nothing.
  }
}
