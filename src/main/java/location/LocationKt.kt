/*
 * Declares latitude and longitude extensions on Location that read the member properties.
 */
package location

import android.location.Location

val Location.latitude get() = this.latitude

val Location.longitude get() = this.longitude
