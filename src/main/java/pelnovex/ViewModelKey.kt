/*
 * Dagger map key annotation, so that bindings for ViewModel subclasses are gathered into a map
 * keyed by their class.
 */
package pelnovex

import androidx.lifecycle.ViewModel
import dagger.MapKey
import kotlin.reflect.KClass

/**
 * ViewModel 클래스를 키로 지정하는 어노테이션.
 */
@MapKey
@Target(
	AnnotationTarget.FUNCTION,
	AnnotationTarget.PROPERTY_GETTER,
	AnnotationTarget.PROPERTY_SETTER
)
@Retention(AnnotationRetention.RUNTIME)
internal annotation class ViewModelKey(val value: KClass<out ViewModel>)
