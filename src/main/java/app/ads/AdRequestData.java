/*
 * Holds ad request settings copied from an AdRequestDataBuilder, with accessors for the request
 * fields and lookups of per-adapter extras. The three sets are wrapped in unmodifiable views, and
 * getKeywords returns a fresh ArrayList on each call, so callers may change that list without
 * affecting this object. Apart from public fields, only startTime changes after construction,
 * through setStartTime. isTestDevice combines this request's hashed test devices with the global
 * request configuration.
 */
package app.ads;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.internal.ads.ye3;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import util.DeviceIdUtils;

public final class AdRequestData {

    public final String adUnitId;

    public final List keywords;

    public final Set testDeviceIds;

    public final Bundle mediationExtras;

    public final String contentUrl;

    public final String requestAgent;

    public final int tagForChildDirected;

    public final Set testDeviceHashes;

    public final Bundle customTargetingIds;

    public final Set customEventExtrasSet;

    public final boolean deprecatedFlag;

    public final String customTargeting;

    public final int maxAdContentRating;

    /**
     * The constructor does not set it, so it stays 0 until setStartTime is called; endTime, by
     * contrast, is taken from the builder.
     */
    public long startTime = 0L;

    public long endTime = 0L;

    public AdRequestData(AdRequestDataBuilder builder, @androidx.annotation.Nullable ye3 options) {
        this.adUnitId = builder.getAdUnitId();
        this.keywords = builder.getKeywords();
        // unmodifiableSet gives a read-only view backed by the builder's set, so later changes to
        // that set still show through here.
        this.testDeviceIds = Collections.unmodifiableSet(builder.getTestDeviceIds());
        this.mediationExtras = builder.getMediationExtras();
        Collections.unmodifiableMap(builder.getCustomEventMap());
        this.contentUrl = builder.getContentUrl();
        this.requestAgent = builder.getRequestAgent();
        this.tagForChildDirected = builder.getTagForChildDirected();
        this.testDeviceHashes = Collections.unmodifiableSet(builder.getTestDeviceHashes());
        this.customTargetingIds = builder.getCustomTargetingIds();
        this.customEventExtrasSet = Collections.unmodifiableSet(builder.getCustomEventExtrasSet());
        this.deprecatedFlag = builder.isDeprecatedFlag();
        this.customTargeting = builder.getCustomTargeting();
        this.maxAdContentRating = builder.getMaxAdContentRating();
        this.endTime = builder.getEndTime();
    }

    public final String getAdUnitId() {
        return this.adUnitId;
    }

    public final List getKeywords() {
        return new ArrayList(this.keywords);
    }

    public final Set getTestDeviceIds() {
        return this.testDeviceIds;
    }

    @androidx.annotation.Nullable
    public final Bundle getAdapterExtras(Class cls) {
        // Extras are keyed by the adapter's fully qualified class name; a class with no entry
        // gives null.
        return this.mediationExtras.getBundle(cls.getName());
    }

    @androidx.annotation.Nullable
    public final Bundle getCustomEventExtras(Class cls) {
        // Custom event extras sit one level deeper: first the bundle stored under the
        // CustomEventAdapter class name, then the entry for cls inside it. If the outer bundle is
        // missing, the result is null instead of a lookup on null.
        Bundle bundle = this.mediationExtras.getBundle("com.google.android.gms.ads.mediation.customevent.CustomEventAdapter");
        if (bundle != null) {
            return bundle.getBundle(cls.getName());
        }
        return null;
    }

    public final String getContentUrl() {
        return this.contentUrl;
    }

    public final String getRequestAgent() {
        return this.requestAgent;
    }

    public final boolean isTestDevice(Context context) {
        RequestConfiguration configuration = AdsSettings.getInstance().getRequestConfiguration();
        ClientRegistry.get();
        Set set = this.testDeviceHashes;
        String deviceId = DeviceIdUtils.getHashedDeviceId(context);
        // The device counts as a test device if its hashed id appears either in this request's
        // testDeviceHashes or in the global configuration's test device ids.
        return set.contains(deviceId) || configuration.getTestDeviceIds().contains(deviceId);
    }

    public final Bundle getMediationExtras() {
        return this.mediationExtras;
    }

    public final int getTagForChildDirected() {
        return this.tagForChildDirected;
    }

    public final Bundle getCustomTargetingIds() {
        return this.customTargetingIds;
    }

    public final Set getCustomEventExtrasSet() {
        return this.customEventExtrasSet;
    }

    @Deprecated
    public final boolean isDeprecatedFlag() {
        return this.deprecatedFlag;
    }

    @androidx.annotation.Nullable
    public final String getCustomTargeting() {
        return this.customTargeting;
    }

    public final int getMaxAdContentRating() {
        return this.maxAdContentRating;
    }

    public final void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public final long getStartTime() {
        return this.startTime;
    }

    public final long getEndTime() {
        return this.endTime;
    }
}
