/*
 * Contract for an error that has a code and a message, either of which may be null.
 */
package app.error

public interface ErrorPayload {
    public val code: String?
    public val message: String?
}
