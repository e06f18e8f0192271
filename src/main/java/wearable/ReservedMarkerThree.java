/*
 * Declares an empty final class holding no fields or methods.
 */
package wearable;

public final class ReservedMarkerThree
{
}
