/*
 * Mutable fluent builder for AdRequest: each setter stores a value and returns this for chaining,
 * and build packs the current fields, together with fixed constants, into one AdRequest
 * constructor call. Fields without a setter, such as mediation extras, custom targeting, category
 * exclusions and neighboring content URLs, start empty and are filled through their public final
 * collections. The class uses no locking.
 */
package app.ads;

import android.os.Bundle;

import com.google.android.gms.ads.RequestConfiguration;

import java.util.ArrayList;
import java.util.List;

@concurrency.Unsynchronized
public final class AdRequestBuilder {

    public Bundle extras = new Bundle();

    public List testDevices = new ArrayList<>();

    public boolean testRequest = false;

    /**
     * The value -1 stays in place until setTagForChildDirected is called; maxAdContentRating below
     * has the same -1 default.
     */
    public int tagForChildDirected = -1;

    public final Bundle mediationExtras = new Bundle();

    public final Bundle customTargeting = new Bundle();

    public final List categoryExclusions = new ArrayList<>();

    public int maxAdContentRating = -1;

    public String requestAgent = null;

    public final List neighboringContentUrls = new ArrayList<>();

    /**
     * The default request timeout is 60000 ms, which is 60 seconds.
     */
    public int timeoutMillis = 60000;

    public final int privacyPersonalizationState = RequestConfiguration.PublisherPrivacyPersonalizationState.DEFAULT.getValue();

    public long startTime = 0L;

    public final AdRequest build() {
        // build reads each field once into a local and passes the Bundle and List references on
        // unchanged; this method makes no copy, so later changes to the builder's collections may
        // show up in anything that keeps those references.
        Bundle bundle = this.extras;
        Bundle bundle2 = this.mediationExtras;
        List list = this.testDevices;
        boolean isTestRequest = this.testRequest;
        int childDirected = this.tagForChildDirected;
        int contentRating = this.maxAdContentRating;
        String agent = this.requestAgent;
        List list2 = this.neighboringContentUrls;
        int privacyState = this.privacyPersonalizationState;
        Bundle bundle3 = this.customTargeting;
        int timeout = this.timeoutMillis;
        long start = this.startTime;
        List list3 = this.categoryExclusions;
        return new AdRequest(8, -1L, bundle, -1, list, isTestRequest, childDirected, false, null, null, null, null, bundle2, bundle3, list3, null, null, false, null, contentRating, agent, list2, timeout, null, privacyState, start, 0L);
    }

    /**
     * setExtras and setTestDevices replace the existing object instead of merging into it, so
     * earlier contents are dropped.
     */
    public final AdRequestBuilder setExtras(Bundle bundle) {
        this.extras = bundle;
        return this;
    }

    public final AdRequestBuilder setTestDevices(List list) {
        this.testDevices = list;
        return this;
    }

    public final AdRequestBuilder setTestRequest(boolean isTestRequest) {
        this.testRequest = isTestRequest;
        return this;
    }

    public final AdRequestBuilder setTagForChildDirected(int childDirected) {
        this.tagForChildDirected = childDirected;
        return this;
    }

    public final AdRequestBuilder setMaxAdContentRating(int contentRating) {
        this.maxAdContentRating = contentRating;
        return this;
    }

    public final AdRequestBuilder setRequestAgent(String agent) {
        this.requestAgent = agent;
        return this;
    }

    public final AdRequestBuilder setTimeoutMillis(int timeout) {
        this.timeoutMillis = timeout;
        return this;
    }

    public final AdRequestBuilder setStartTime(long start) {
        this.startTime = start;
        return this;
    }
}
