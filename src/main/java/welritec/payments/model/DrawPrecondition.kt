package welritec.payments.model

/**
 * A precondition of paying with a method (points, cards, overseas); the MPM screen shows an
 * alert or sheet for the one that is not met.
 */
interface DrawPrecondition
