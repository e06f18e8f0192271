/*
 * Declares an internal class with no members, visible only in this module.
 */
package velsatro

internal class WalletBannerPlaceholder
