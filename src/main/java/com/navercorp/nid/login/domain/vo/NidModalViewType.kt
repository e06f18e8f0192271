package com.navercorp.nid.login.domain.vo

/**
 * The page a login modal shows: the id/password login, the simple-id list, the one-time number
 * and the find-id page.
 */
enum class NidModalViewType {
    LOGIN,
    SIMPLE,
    OTN,
    FIND_ID,
}
