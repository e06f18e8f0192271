/*
 * Empty deprecated marker interface that declares no methods or constants.
 */
package mediation;

@Deprecated
public interface LegacyMarker {
}
