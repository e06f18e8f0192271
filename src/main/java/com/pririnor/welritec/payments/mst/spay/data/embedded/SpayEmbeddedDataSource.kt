/*
 * Reads the bundled "device.json" asset, parses it into model names and checks case-insensitively
 * whether Build.MODEL is among them. The result is stamped with the time the load started.
 */
package com.pririnor.welritec.payments.mst.spay.data.embedded

import android.content.Context
import android.os.Build
import com.pririnor.welritec.payments.mst.spay.data.SpayData
import com.pririnor.welritec.payments.mst.spay.data.SpayDataSource
import com.pririnor.welritec.payments.mst.spay.data.parser.SpayDataParser

class SpayEmbeddedDataSource : SpayDataSource {
    companion object {
        private val UPPERCASE_MODEL_NAME = Build.MODEL.uppercase()
    }

    override fun load(context: Context): SpayData {
        val createdAt = System.currentTimeMillis()
        val json = context.assets.open("device.json")
            .bufferedReader()
            .use {
                it.readText()
            }

        // An unparsable device list leaves the device marked as available
        val isAvailable = SpayDataParser.parse(json)
            ?.map { it.uppercase() }
            ?.filter { it == UPPERCASE_MODEL_NAME }
            ?.let {
                // True only when some entry equals the model, so a list that parses but lacks it,
                // even an empty one, yields false.
                it.firstOrNull() != null
            }
            ?: true

        return SpayData(
            createdAt = createdAt,
            isAvailable = isAvailable,
        )
    }
}
