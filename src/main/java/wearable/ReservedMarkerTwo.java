/*
 * Declares an empty final class that has no members.
 */
package wearable;

public final class ReservedMarkerTwo
{
}
