package callback

/** A function of five arguments. */
typealias QuintFunction<P1, P2, P3, P4, P5, R> = (P1, P2, P3, P4, P5) -> R
