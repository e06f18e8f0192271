package com.pririnor.payapp.feature.wallet.core.domain.entity

/**
 * The colour sets a user can give the wallet balance card; [value] is what the preferences keep.
 * A is the set used until another one is saved.
 */
enum class DecorationWalletColorSet(val value: String) {
    A("A"),
    B("B"),
    C("C"),
    D("D"),
    E("E"),
    ;

    companion object {
        fun options(): List<DecorationWalletColorSet> = entries

        /** An unknown stored value falls back to A. */
        fun from(value: String): DecorationWalletColorSet = entries.firstOrNull { it.value == value } ?: A
    }
}
