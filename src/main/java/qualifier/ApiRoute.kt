package qualifier

import javax.inject.Qualifier

/** Marks the ApiRouter taken from the user component's entry point. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ApiRoute
