/*
 * Marker annotation for functions, constructors and property getters, kept in compiled classes.
 */
package annotations2

@MustBeDocumented
@Target(AnnotationTarget.FUNCTION,
        AnnotationTarget.CONSTRUCTOR,
        AnnotationTarget.PROPERTY_GETTER)
@Retention(AnnotationRetention.BINARY)
public annotation class FunctionOrConstructorAnnotation
