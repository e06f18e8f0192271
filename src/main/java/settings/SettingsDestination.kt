package settings

/**
 * A page of the system settings app that belongs to this app.
 */
enum class SettingsDestination {
    /** The app's details page (permissions, storage, ...). */
    APP_DETAILS,

    /** The app's notification settings. */
    NOTIFICATIONS,
}
