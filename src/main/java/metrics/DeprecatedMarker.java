/*
 * Empty marker interface, itself deprecated, that declares no members.
 */
package metrics;

@Deprecated
public interface DeprecatedMarker {
}
