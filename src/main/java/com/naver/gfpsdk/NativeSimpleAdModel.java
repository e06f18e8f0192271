/*
 * The contract for a simple native ad. It combines GfpAd and the asset provider with teardown, api
 * access, media data that is never null, an invalidation check and registration of friendly
 * obstruction views. Callback hands over a finished model.
 */
package com.naver.gfpsdk;

import android.view.View;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.mediation.NativeSimpleApi;
import com.naver.gfpsdk.mediation.NativeSimpleAssetProvider;

public abstract class NativeSimpleAdModel implements GfpAd, NativeSimpleAssetProvider {

    public abstract void destroy();

    public abstract NativeSimpleApi getNativeSimpleApi();

    @NonNull
    public abstract VideoAdInfo getMediaData();

    public abstract boolean isAdInvalidated();

    public abstract void registerFriendlyObstructionView(@NonNull View view);

    public interface Callback {

        void onCompleted(@NonNull NativeSimpleAdModel model);

    }

}
