package d0

import androidx.appcompat.app.AppCompatActivity

/**
 * The base of the ad SDK's full-screen activity: an AppCompat activity (the full-screen ad hides
 * its support action bar).
 */
abstract class AuthHost : AppCompatActivity()
