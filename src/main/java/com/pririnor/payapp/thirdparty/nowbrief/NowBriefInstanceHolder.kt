package com.pririnor.payapp.thirdparty.nowbrief

import dk0.h_2
import fk0.e_2
import uk0.a_2

/**
 * Has no members of its own; it exists to carry the annotations below.
 */
@h_2
@e_2(a_2::class)
object NowBriefInstanceHolder
