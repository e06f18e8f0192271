/*
 * Base class for adapters that turn a network's native ad into one flat set of assets. A subclass
 * fills the public fields, either directly or through the setters, and callers read them back
 * through the getters. The final accessors only read or write their field. The media view,
 * AdChoices view, aspect ratio and click-handling accessors, and the tracking hooks, can all be
 * overridden. All state lives in these mutable public fields.
 */
package mediation;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.Map;

import ads.MediaContent;
import formats.NativeAdLoader;

public abstract class GenericNativeAdMapper {
    /**
     * These fields start as null, with starRating as a null Double. Each matching getter therefore
     * returns null until a subclass or setter assigns a value.
     */
    public String headline;
    public String body;
    public NativeAdLoader.NativeImage icon;
    /**
     * This is a raw List. getImages and setImages expose it as List<NativeAdLoader.NativeImage>,
     * but no element check is made, so the element type depends on whoever assigns the field.
     */
    public List images;
    public Double starRating;
    public String store;
    public String callToAction;
    public String price;
    public String advertiser;
    /**
     * Untyped holder for any object. getNativeAdObject returns it as Object, so readers must cast
     * it back to whatever type the subclass stored.
     */
    public Object nativeAdObject;

    /**
     * Both flags default to false until they are set.
     */
    public boolean videoContent;
    public boolean overrideImages;

    public View mediaView;
    public MediaContent mediaContent;
    public View adChoicesContent;

    /**
     * Defaults to false. Its accessors are not final, so a subclass may compute the flag instead
     * of storing it.
     */
    public boolean overrideClickHandling;
    /**
     * Defaults to 0.0f until setMediaContentAspectRatio runs.
     */
    public float mediaContentAspectRatio;
    /**
     * Starts as an empty Bundle, so getExtras returns a non-null value until setExtras replaces
     * the reference.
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
    public final NativeAdLoader.NativeImage getIcon() {
        return icon;
    }

    public final void setIcon(@NonNull NativeAdLoader.NativeImage icon) {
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
    public final List<NativeAdLoader.NativeImage> getImages() {
        return images;
    }

    /**
     * Keeps the caller's list reference itself, so later changes to that list show through
     * getImages.
     */
    public final void setImages(@NonNull List<NativeAdLoader.NativeImage> images) {
        this.images = images;
    }

    /**
     * Unlike the asset accessors this is not final, so a subclass may override how the ratio is
     * reported.
     */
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

    @NonNull
    public final MediaContent getMediaContent() {
        return mediaContent;
    }

    public final void setMediaContent(@NonNull MediaContent mediaContent) {
        this.mediaContent = mediaContent;
    }

    @NonNull
    public final Object getNativeAdObject() {
        return nativeAdObject;
    }

    public final void setNativeAdObject(@NonNull Object nativeAdObject) {
        this.nativeAdObject = nativeAdObject;
    }

    /**
     * This non-final setter only stores the view, and getMediaView returns the field unchanged.
     */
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

    /**
     * Replaces the bundle reference outright. Values put into the previous bundle are not carried
     * over.
     */
    public final void setExtras(@NonNull Bundle extras) {
        this.extras = extras;
    }

    /**
     * @return true if the mediation adapter wants to handle click on itself.
     */
    public boolean isOverrideClickHandling() {
        return overrideClickHandling;
    }

    public void setOverrideClickHandling(boolean overrideClickHandling) {
        this.overrideClickHandling = overrideClickHandling;
    }

    /**
     * Records an impression for the ad SDK.
     */
    public void recordImpression() {
    }

    /**
     * Like recordImpression above, handleClick, trackViews and untrackView have empty bodies and
     * do nothing unless a subclass overrides them.
     */
    public void handleClick(@NonNull View view) {
    }

    /**
     * Receives the container view plus two maps of asset views keyed by string, one clickable and
     * one non-clickable. The base version ignores all three.
     */
    public void trackViews(
            @NonNull View containerView,
            @NonNull Map<String, View> clickableAssetViews,
            @NonNull Map<String, View> nonClickableAssetViews) {
    }

    public void untrackView(@NonNull View view) {
    }

    /**
     * Playback position and duration both report 0 here. A subclass with video overrides them to
     * supply its own values.
     */
    public float getCurrentTime() {
        return 0;
    }

    public float getDuration() {
        return 0;
    }

    /**
     * Empty by default. A subclass overrides it to free whatever it holds.
     */
    public void cleanUp() {
    }
}
