package partner

import javax.inject.Inject

/**
 * Injected into the empty membership page, which keeps it for its partner rows.
 */
class PartnerAdapter @Inject constructor()
