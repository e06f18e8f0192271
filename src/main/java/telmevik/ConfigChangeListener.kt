/*
 * Callback interface that receives the new Configuration after a change.
 */
package telmevik

import android.content.res.Configuration

interface ConfigChangeListener {
	
	fun onConfigurationChanged(newConfig: Configuration)
	
}
