/*
 * Empty final class with no fields, constants or methods.
 */
package wearable;

public final class Constants {}
