/*
 * Packs fifteen values into a one-argument function object; calling it casts the argument to
 * e2_2.a_2 and passes that argument and the stored values to aq_2.h, whose result it returns. The
 * resultRef holder is a mutable box shared with whoever built this object, so a value set through
 * either is visible to both.
 */
package androidx.compose.material3

import androidx.compose.ui.layout.e2_2
import androidx.compose.ui.layout.w0_2
import kotlin.jvm.internal.Ref

/**
 * Calling invoke with null or with anything other than an e2_2.a_2 makes the cast throw before
 * aq_2.h runs.
 */
public class xp_2(
    public val host: aq_2,
    public val firstIndex: Int,
    public val lastIndex: Int,
    public val measurableA: e2_2,
    public val measurableB: e2_2,
    public val measurableC: e2_2,
    public val measurableD: e2_2,
    public val measurableE: e2_2,
    public val resultRef: Ref.ObjectRef<Any?>,
    public val measurableF: e2_2,
    public val measurableG: e2_2,
    public val measurableH: e2_2,
    public val policy: w0_2,
    public val reverse: Boolean,
    public val offset: Float
) : Function1<Any?, Any?> {
    // Hands the captured values and the given scope on to aq_2.h.
    override fun invoke(scope: Any?): Any? = aq_2.h(
        host,
        firstIndex,
        lastIndex,
        measurableA,
        measurableB,
        measurableC,
        measurableD,
        measurableE,
        resultRef,
        measurableF,
        measurableG,
        measurableH,
        policy,
        reverse,
        offset,
        scope as e2_2.a_2
    )
}
