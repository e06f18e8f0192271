/*
 * Sends a warning through NidNelo.repository, with the tag and message joined as tag::message.
 */
package com.navercorp.nid.core.nelo.domain.usecase

suspend fun NeloWarnUseCase(tag: String, message: String) {
    NidNelo.repository.warn("$tag::$message")
}
