package imageutil;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

import app.util6.CopyUtils;

/**
 * A base {@link Resource} implementation.
 *
 * @param <T> The type of the data wrapped by this resource.
 */
public class DirectResource<T> implements Resource<T> {
  /**
   * Never reassigned, so getResourceClass reports the runtime class of this exact object, which
   * may be a subclass of T.
   */
  public final T value;


  /**
   * Constructor that wraps the given non-null value.
   *
   * @param value The non-null value to wrap.
   */
  public DirectResource(@NonNull T value) {
    this.value = CopyUtils.requireNonNull(value);
  }

  /**
   * {@inheritDoc}
   *
   * <p>The type of class will always be an exact match for the wrapped object and will return the
   * {@link Object#getClass()} result for the wrapped object.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  // The get() is guaranteed to be an instance of T based on the final constructor.
  @Override
  public Class<T> getResourceClass() {
    return (Class<T>) value.getClass();
  }

  /**
   * Always returns 1.
   */
  @Override
  public final int getSize() {
    // Reports 1 byte whatever the wrapped value holds, so size-based caches barely account for it.
    return 1;
  }

  @NonNull
  @Override
  public final T get() {
    return value;
  }

  /**
   * Default no op implementation.
   */
  @Override
  public void recycle() {
    // Do nothing.
  }
}
