/*
 * Single-method predicate over a non-null value, usable as a lambda target.
 */
package util.functional;

import androidx.annotation.NonNull;

public interface Matcher2<T extends Object> {
  boolean test(@NonNull T t);
}
