/*
 * Adapts a parameterless suspend task that returns a result to SuspendTask.
 */
package com.pririnor.welritec.core.support

interface SuspendResultTask<Result> : SuspendTask<Unit, Result> {

    override suspend fun execute(param:Unit) = execute()

    suspend fun execute():Result
}
