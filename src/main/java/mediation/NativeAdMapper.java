/*
 * Base class for adapters that expose a native ad as a flat set of assets, with images typed as
 * the Google Mobile Ads NativeAd.Image class. Subclasses fill the public fields, and callers read
 * them through the getters. It mirrors GenericNativeAdMapper, but it has no media content or
 * native-object slot. It also carries an impression-recording override flag instead of a
 * click-handling one. The view, aspect ratio and override accessors, and the empty tracking hooks,
 * can be overridden.
 */
package mediation;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.List;
import java.util.Map;

public abstract class NativeAdMapper {
    /**
     * Every asset field starts as null, so its getter returns null until something assigns it.
     */
    public String headline;
    public String body;
    public NativeAd.Image icon;
    /**
     * This is a raw List that getImages and setImages expose as List<NativeAd.Image>. No element
     * type check happens anywhere in this class.
     */
    public List images;
    public Double starRating;
    public String store;
    public String callToAction;
    public String price;
    public String advertiser;

    /**
     * Both flags default to false.
     */
    public boolean videoContent;
    public boolean overrideImages;

    /**
     * Both views start as null. They are filled only through the non-final setters or by direct
     * field assignment.
     */
    public View mediaView;
    public View adChoicesContent;

    /**
     * Defaults to false. Its getter and setter are not final, so a subclass may override them.
     */
    public boolean overrideImpressionRecording;
    public float mediaContentAspectRatio;
    /**
     * Begins as an empty Bundle. setExtras swaps the reference rather than merging the contents.
     */
    public Bundle extras = new Bundle();

    @NonNull
    public final String getHeadline() {
        return headline;
    }

    public final void setHeadline(@NonNull String headline) {
        this.headline = headline;
    }

    @NonNull
    public final String getBody() {
        return body;
    }

    public final void setBody(@NonNull String body) {
        this.body = body;
    }

    @NonNull
    public final NativeAd.Image getIcon() {
        return icon;
    }

    public final void setIcon(@NonNull NativeAd.Image icon) {
        this.icon = icon;
    }

    @NonNull
    public final Double getStarRating() {
        return starRating;
    }

    public final void setStarRating(@NonNull Double starRating) {
        this.starRating = starRating;
    }

    @NonNull
    public final String getStore() {
        return store;
    }

    public final void setStore(@NonNull String store) {
        this.store = store;
    }

    @NonNull
    public final String getCallToAction() {
        return callToAction;
    }

    public final void setCallToAction(@NonNull String callToAction) {
        this.callToAction = callToAction;
    }

    @NonNull
    public final String getPrice() {
        return price;
    }

    public final void setPrice(@NonNull String price) {
        this.price = price;
    }

    @NonNull
    public final String getAdvertiser() {
        return advertiser;
    }

    public final void setAdvertiser(@NonNull String advertiser) {
        this.advertiser = advertiser;
    }

    /**
     * Returns whether or not the underlying ad contains video content.
     */
    public final boolean isVideoContent() {
        return videoContent;
    }

    public final void setVideoContent(boolean videoContent) {
        this.videoContent = videoContent;
    }

    /**
     * Returns whether or not the ad should handle loading images for display.
     */
    public final boolean isOverrideImages() {
        return overrideImages;
    }

    public final void setOverrideImages(boolean overrideImages) {
        this.overrideImages = overrideImages;
    }

    @NonNull
    public final List<NativeAd.Image> getImages() {
        return images;
    }

    /**
     * Keeps the passed list itself without taking a copy, so later changes to it show through
     * getImages.
     */
    public final void setImages(@NonNull List<NativeAd.Image> images) {
        this.images = images;
    }

    public float getMediaContentAspectRatio() {
        return mediaContentAspectRatio;
    }

    public void setMediaContentAspectRatio(float mediaContentAspectRatio) {
        this.mediaContentAspectRatio = mediaContentAspectRatio;
    }

    /**
     * @return view containing the AdChoices content
     */
    @NonNull
    public final View getAdChoicesContent() {
        return adChoicesContent;
    }

    public void setAdChoicesContent(@NonNull View adChoicesContent) {
        this.adChoicesContent = adChoicesContent;
    }

    /**
     * @return container view for MediaView
     */
    @NonNull
    public View getMediaView() {
        return mediaView;
    }

    public void setMediaView(@NonNull View mediaView) {
        this.mediaView = mediaView;
    }

    /**
     * Extras bundle for any other assets mapped from ad network SDK's native ad.
     */
    @NonNull
    public final Bundle getExtras() {
        return extras;
    }

    public final void setExtras(@NonNull Bundle extras) {
        this.extras = extras;
    }

    /**
     * @return true if the mediation adapter wants to record the impression reporting.
     */
    public boolean isOverrideImpressionRecording() {
        return overrideImpressionRecording;
    }

    public void setOverrideImpressionRecording(boolean overrideImpressionRecording) {
        this.overrideImpressionRecording = overrideImpressionRecording;
    }

    /**
     * Records an impression for the ad SDK.
     */
    public void recordImpression() {
    }

    /**
     * handleClick, trackViews and untrackView, like recordImpression above, do nothing in this
     * base class.
     */
    public void handleClick(@NonNull View view) {
    }

    public void trackViews(
            @NonNull View containerView,
            @NonNull Map<String, View> clickableAssetViews,
            @NonNull Map<String, View> nonClickableAssetViews) {
    }

    public void untrackView(@NonNull View view) {
    }

    /**
     * Both time getters return 0 unless a subclass overrides them.
     */
    public float getCurrentTime() {
        return 0;
    }

    public float getDuration() {
        return 0;
    }

    /**
     * Does nothing by default; a subclass overrides it to release what it holds.
     */
    public void cleanUp() {
    }
}
