package app.rewarded;

/** Default ad type with an empty type string and an id of 1. */
public final class DefaultAdType implements AdType2 {
  /**
   * Fixed values; this class provides AdType2.DEFAULT.
   */
  @Override
  public final String getType() {
    return "";
  }

  @Override
  public final int getId() {
    return 1;
  }
}
