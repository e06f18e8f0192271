/*
 * A SuspendTask that takes a Param and returns no result value.
 */
package com.pririnor.welritec.core.support

internal interface ParamConsumer<Param> : SuspendTask<Param, Unit>
