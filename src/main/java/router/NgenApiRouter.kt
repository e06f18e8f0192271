package router

import javax.inject.Qualifier

/**
 * Qualifier for the API router facade that resolves the NGen (paypet) web pages, kept apart from
 * the app-base facade other feature ViewModels take.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class NgenApiRouter
