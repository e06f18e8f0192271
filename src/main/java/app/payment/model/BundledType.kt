/*
 * Models whether an item stands alone, heads a bundle with a member count, or belongs to one;
 * bundle members are linked by a nullable representative id.
 */
package app.payment.model

sealed class BundledType {
    abstract val representativeId: String?

    data object NotBundled : BundledType() {
        override val representativeId: String? = null
    }

    data class BundledChild(
        override val representativeId: String?,
    ) : BundledType()

    data class Bundled(
        override val representativeId: String?,
        val bundledCount: Int,
    ) : BundledType()

    companion object {
        /**
         * True only when neither side is NotBundled and both ids are non-null and equal, so null
         * ids never match.
         */
        fun BundledType.isSameBundle(bundledType: BundledType): Boolean {
            return this !is NotBundled &&
                bundledType !is NotBundled &&
                this.representativeId != null &&
                bundledType.representativeId != null &&
                this.representativeId == bundledType.representativeId
        }
    }
}
