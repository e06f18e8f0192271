package app.rewarded;

import androidx.annotation.NonNull;

/** Common interface of ad types, each described by a type string and an id. */
public interface AdType2 {
  /**
   * Interface fields are implicitly static and final, so this one shared instance has an empty
   * type string and id 1.
   */
  @NonNull
  AdType2 DEFAULT = new DefaultAdType();

  /** Returns the type of an ad. */
  @NonNull
  String getType();

  /** Returns the identifier of an ad. */
  int getId();
}
