package mediation;

import androidx.annotation.Nullable;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.NonNull;

import androidx.annotation.Keep;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Ad configuration for a mediation adapter.
 */
@Keep
public class MediationConfiguration {

    /**
     * Values for childDirectedTag: 1 true, 0 false, -1 unset. The constructor stores whatever int
     * it is given without checking it against these.
     */
    public static final int TAG_TRUE = 1;
    public static final int TAG_FALSE = 0;
    public static final int TAG_UNSET = -1;

    /**
     * This annotation has source retention only. It is gone at runtime, so nothing enforces the
     * tag values there.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ChildDirectedTag {
    }

    /**
     * The fields are public and final, so they can be read directly as well as through the
     * getters.
     */
    public final String adUnitId;
    @Nullable
    public final String bidResponse;
    public final Bundle mediationExtras;
    public final Bundle serverParameters;
    public final Context context;
    public final String postalCode;
    public final boolean isTesting;
    public final int childDirectedTag;
    public final int mdeBehavior;

    /**
     * Bundles and context are kept by reference, not copied, so later changes by the caller show
     * through the getters.
     */
    public MediationConfiguration(@NonNull Context context,
                                  @NonNull String adUnitId,
                                  @NonNull Bundle serverParameters,
                                  @NonNull Bundle mediationExtras,
                                  boolean isTesting,
                                  @Nullable Location location,
                                  int mdeBehavior,
                                  int taggedForChildDirectedTreatment,
                                  @Nullable String bidResponse,
                                  @NonNull String postalCode) {
        this.adUnitId = adUnitId;
        this.serverParameters = serverParameters;
        this.mediationExtras = mediationExtras;
        this.context = context;
        this.isTesting = isTesting;
        this.childDirectedTag = taggedForChildDirectedTreatment;
        this.mdeBehavior = mdeBehavior;
        // This is the only nullable field. Subclasses pass their mdeData or data argument here.
        this.bidResponse = bidResponse;
        this.postalCode = postalCode;
    }

    /**
     * Returns the context to be used to load the ads.
     */
    @NonNull
    public Context getContext() {
        return context;
    }

    /**
     * Returns the ad unit ID to be used when requesting ads from an ad network.
     */
    @NonNull
    public String getAdUnitId() {
        return adUnitId;
    }

    /**
     * Returns bid response string of real-time bidding ad request
     */
    @Nullable
    public String getBidResponse() {
        return bidResponse;
    }

    /**
     * Returns the postal code.
     */
    @NonNull
    public String getPostalCode() {
        return postalCode;
    }

    /**
     * Returns the {@link Bundle} containing the mediation extras.
     */
    @NonNull
    public Bundle getMediationExtras() {
        return mediationExtras;
    }

    /**
     * Returns the {@link Bundle} containing the server parameters.
     */
    @NonNull
    public Bundle getServerParameters() {
        return serverParameters;
    }

    /**
     * Indicates if test mode is enabled.
     */
    public boolean isTesting() {
        return isTesting;
    }

    /**
     * Indicates child-directed status of the user.
     */
    @ChildDirectedTag
    public int getChildDirectedTag() {
        return this.childDirectedTag;
    }

    /**
     * Returns the MDE behavior value.
     */
    public int getMdeBehavior() {
        return this.mdeBehavior;
    }
}
