package failure

/** Extra data a failed pay API result carries; each API defines its own. */
interface FailExtras
