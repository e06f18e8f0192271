/*
 * Adapts a suspend task that takes and returns nothing to the SuspendTask contract.
 */
package com.pririnor.welritec.core.support

interface SuspendUnitTask : SuspendTask<Unit, Unit> {

    override suspend fun execute(param:Unit) = execute()

    suspend fun execute()
}
