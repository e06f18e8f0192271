/*
 * Dagger uses the annotation's KClass value as the map key, so each annotated @IntoMap ViewModel
 * binding becomes one class-to-provider entry.
 */
package app.payment.di

import androidx.lifecycle.ViewModel
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.reflect.KClass
import dagger.MapKey

@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER)
@Retention(AnnotationRetention.RUNTIME)
@MapKey
annotation class ViewModelKey(val value: KClass<out ViewModel>)
