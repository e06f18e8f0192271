package creditcard.di

import androidx.lifecycle.ViewModel
import dk0.f_2
import kotlin.reflect.KClass

@Target(
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.PROPERTY_SETTER
)
@Retention(AnnotationRetention.RUNTIME)
@f_2
internal annotation class ViewModelKey(val value: KClass<out ViewModel>)
