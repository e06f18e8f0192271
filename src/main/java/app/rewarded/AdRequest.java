package app.rewarded;

import androidx.annotation.NonNull;

/** Immutable holder of a request token and an ad unit id, created through {@link Builder}. */
public class AdRequest {

  /**
   * Only these references are final; both are set once from the builder.
   */
  public final String requestToken;
  public final String adUnitId;

  /**
   * Copies the builder's current values, so later setter calls on the builder leave this request
   * unchanged.
   */
  public AdRequest(Builder builder) {
    this.adUnitId = builder.getAdUnitId();
    this.requestToken = builder.getRequestToken();
  }

  /** Returns the request token. */
  @NonNull
  public String getRequestToken() {
    return requestToken;
  }

  /** Returns the ad unit id. */
  @NonNull
  public String getAdUnitId() {
    return adUnitId;
  }

  /** A builder that assists in the creation of an immutable {@link AdRequest}. */
  public static final class Builder {

    public String requestToken = "";
    public String adUnitId = "";

    /** Sets the request token. */
    @NonNull
    public Builder setRequestToken(@NonNull String requestToken) {
      this.requestToken = requestToken;
      return this;
    }

    /** Sets the ad unit id. */
    @NonNull
    public Builder setAdUnitId(@NonNull String adUnitId) {
      this.adUnitId = adUnitId;
      return this;
    }

    /** Creates the {@link AdRequest} with the arguments supplied to this builder. */
    @NonNull
    public AdRequest build() {
      return new AdRequest(this);
    }

    public final String getRequestToken() {
      return requestToken;
    }

    public final String getAdUnitId() {
      return adUnitId;
    }
  }
}
