/*
 * Exposes LabelSpan.createFromJSONObject as a singleton function from JSONObject to a nullable
 * LabelSpan.
 */
package com.naver.gfpsdk.internal.services.adcall

import org.json.JSONObject

private object LabelSpanFromJsonObjectLambda : (JSONObject) -> NativeAsset.LabelSpan? by LAMBDA@{
    NativeAsset.LabelSpan.createFromJSONObject(it)
}
