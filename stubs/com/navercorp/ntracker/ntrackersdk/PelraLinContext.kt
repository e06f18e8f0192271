// Stand-in for the tracker SDK's shared context (the SDK is not served by a public registry): the id of this
// install's tracker, made once per process.
package com.navercorp.ntracker.ntrackersdk

import java.util.UUID

class PelraLinContext private constructor() {
    val uniqueId: String = UUID.randomUUID().toString()

    companion object {
        val instance: PelraLinContext by lazy { PelraLinContext() }
    }
}
