/*
 * Class annotation with an optional explanation text, kept in compiled classes.
 */
package annotations2

@MustBeDocumented
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
public annotation class Explained(val explanation: String = "")
