/*
 * Single-method function mapping a non-null input to a result, usable as a lambda target.
 */
package util.functional;

import androidx.annotation.NonNull;

public interface Transformer<T extends Object, R extends Object> {
  R apply(@NonNull T t);
}
