/*
 * A simple native ad whose asset and state queries delegate to a NativeSimpleApi once setNativeApi
 * has run, with fallbacks while it is null. Teardown, the provider name and response info come
 * from the mediator instead. The api field starts null and is only assigned through setNativeApi.
 */
package com.naver.gfpsdk;

import android.view.View;

import androidx.annotation.NonNull;

import androidx.annotation.VisibleForTesting;

import com.naver.gfpsdk.internal.GfpMediaDataImpl;
import com.naver.gfpsdk.mediation.NativeSimpleApi;
import com.naver.gfpsdk.mediation.NativeSimpleAssetProvider;

public class NativeSimpleAdImpl extends NativeSimpleAdModel {

  public final UnifiedAdMediator mediator;
  public final AdParam adParam;

  public @VisibleForTesting
  NativeSimpleApi nativeApi;

  public NativeSimpleAdImpl(AdParam adParam, @NonNull UnifiedAdMediator mediator) {
    this.adParam = adParam;
    this.mediator = mediator;
  }

  @Override
  public void destroy() {
    // Only the mediator is reset; nativeApi is not cleared here.
    mediator.reset();
  }

  @Override
  public NativeSimpleApi getNativeSimpleApi() {
    return nativeApi;
  }

  @NonNull
  @Override
  public VideoAdInfo getMediaData() {
    // The field is read once into a local, so the null check and the call use the same reference.
    NativeSimpleApi api = nativeApi;
    if (api != null) return api.getMediaData();
    // Before load, a new empty GfpMediaDataImpl is returned, so callers never get null.
    return new GfpMediaDataImpl();
  }

  @Override
  public AdParam getAdParam() {
    return adParam;
  }

  @Override
  public String getAdProviderName() {
    return mediator.getSessionId();
  }

  @Override
  public ImageAsset getImage() {
    // The api is read through its NativeSimpleAssetProvider type; before load the result is null.
    NativeSimpleAssetProvider provider = nativeApi;
    return provider != null ? provider.getImage() : null;
  }

  @Override
  public ResponseInfo getResponseInfo() {
    return mediator.collectListeners();
  }

  @Override
  public boolean isAdInvalidated() {
    NativeSimpleApi api = nativeApi;
    if (api != null) {
      return api.isAdInvalidated();
    }
    // With no api yet, the ad counts as invalidated.
    return true;
  }

  @Override
  public void registerFriendlyObstructionView(@NonNull View view) {
    NativeSimpleApi api = nativeApi;
    if (api != null) {
      // Before load the view is ignored, not kept for later registration.
      api.registerFriendlyObstructionView(view);
    }
  }

  public void setNativeApi(@NonNull NativeSimpleApi nativeApi) {
    this.nativeApi = nativeApi;
  }
}
