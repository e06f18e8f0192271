/*
 * Marker annotation for functions and property getters, kept in compiled classes.
 */
package annotations2

@MustBeDocumented
@Target(AnnotationTarget.FUNCTION,
        AnnotationTarget.PROPERTY_GETTER)
@Retention(AnnotationRetention.BINARY)
public annotation class FunctionAnnotation
