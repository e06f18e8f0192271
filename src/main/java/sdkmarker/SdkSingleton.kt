package sdkmarker

/**
 * Marks an SDK entry object that exists once per process (such as TechfinSDK). A marker only;
 * nothing reads it at run time.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.CLASS)
annotation class SdkSingleton
