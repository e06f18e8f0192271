/*
 * Declares how listeners for Configuration changes are registered and later unregistered.
 */
package app.ext

import android.content.res.Configuration
import androidx.core.util.Consumer

interface ConfigurationSource {

    fun addOnConfigurationChangedListener(listener: Consumer<Configuration>)

    fun removeOnConfigurationChangedListener(listener: Consumer<Configuration>)
}
