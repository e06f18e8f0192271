/*
 * Generic contract for a suspending operation that maps a parameter to a result.
 */
package com.pririnor.welritec.core.support

interface SuspendTask<Param, Result> {

    suspend fun execute(param: Param): Result
}
