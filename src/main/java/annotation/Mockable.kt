package annotation

/**
 * Marks a class that tests replace with a mock.
 */
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
annotation class Mockable
