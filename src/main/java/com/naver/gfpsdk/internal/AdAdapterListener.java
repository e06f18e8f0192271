/*
 * Callbacks from an ad-call and adapter loading step. The two ad-call hooks default to no-ops,
 * while load success, load failure and later adapter errors must each be implemented.
 */
package com.naver.gfpsdk.internal;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.GfpError;
import com.naver.gfpsdk.internal.services.adcall.AdCallResponse;
import com.naver.gfpsdk.mediation.GfpAdAdapter;

public interface AdAdapterListener<T extends GfpAdAdapter> {
    default void onAdCallResponse(@NonNull AdCallResponse adCallResponse) {

    }

    default void onAdCallCompleted() {

    }

    void onAdapterLoaded(@NonNull T adAdapter);

    void onAdapterFailed(@NonNull GfpError error);

    void onAdapterError(@NonNull GfpError error);
}
