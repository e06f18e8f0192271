/*
 * Exposes one shared Java class reference for Metadata and one shared lock object.
 */
package metadata

object MetadataRefs {
    val metadataClass = Metadata::class.java
    val lock = Any()
}
