package com.pririnor.payapp.core.wear.domain.entity

import com.pririnor.payapp.core.wear.domain.WearAuthApi

/**
 * The kind of node looked up on the wear network, by the capability its app announces.
 */
enum class NodeType(val capability: String) {
    TYPE_HANDHELD(WearAuthApi.HandheldChannel.NAME),
}
