/*
 * Exposes MediaExtAsset.createFromJSONObject as a singleton function that takes a JSONObject and
 * returns a MediaExtAsset or null.
 */
package com.naver.gfpsdk.internal.services.adcall

import org.json.JSONObject

private object MediaExtAssetFromJsonObjectLambda : (JSONObject) -> NativeAsset.MediaExtAsset? by LAMBDA@{ jsonObject ->
    NativeAsset.MediaExtAsset.createFromJSONObject(jsonObject)
}
