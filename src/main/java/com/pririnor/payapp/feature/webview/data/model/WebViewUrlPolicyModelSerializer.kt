/*
 * Converts the policy payload between JSON and WebViewUrlPolicyModel. Decoding lifts out failCode
 * and message and turns every other key into a named UrlPolicyItemModel, while encoding writes
 * only the policy map.
 */
package com.pririnor.payapp.feature.webview.data.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive

object WebViewUrlPolicyModelSerializer : KSerializer<WebViewUrlPolicyModel> {

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("WebViewUrlPolicyModel")

    override fun deserialize(decoder: Decoder): WebViewUrlPolicyModel {
        val jsonDecoder = decoder as? JsonDecoder
            ?: error("WebViewUrlPolicyModel can only be deserialized from JSON")
        val jsonElement = jsonDecoder.decodeJsonElement()

        // Arrays, primitives and JSON null give an empty model instead of an error.
        if (jsonElement !is JsonObject) {
            return WebViewUrlPolicyModel()
        }

        // A JSON null gives null here, while a nested object or array makes jsonPrimitive throw.
        val failCode = jsonElement["failCode"]?.jsonPrimitive?.contentOrNull
        val message = jsonElement["message"]?.jsonPrimitive?.contentOrNull
        // Every key other than failCode and message is a policy entry
        val policies = jsonElement
            .filterKeys { key -> key != "failCode" && key != "message" }
            .mapValues { (_, value) ->
                jsonDecoder.json.decodeFromJsonElement(UrlPolicyItemModel.serializer(), value)
            }

        // Example: {"message":"ok","login":{"exact-urls":"a"}} gives message ok, a null failCode
        // and one policy named login.
        return WebViewUrlPolicyModel(
            failCode = failCode,
            message = message,
            policies = policies,
        )
    }

    /**
     * failCode and message are not written, so decoding this output gives null for both.
     */
    override fun serialize(encoder: Encoder, value: WebViewUrlPolicyModel) {
        encoder.encodeSerializableValue(
            MapSerializer(String.serializer(), UrlPolicyItemModel.serializer()),
            value.policies,
        )
    }
}
