package base

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the watch-support screens (the check-phone screen). Its screens call nothing of it beyond
 * AppCompatActivity's own members.
 */
abstract class AuthenticationActivity : AppCompatActivity()
