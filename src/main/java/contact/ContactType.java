package contact;

/**
 * What the contact screen opens with: non shows the inquiry form and the history tab, contact the
 * inquiry form alone. The ordinal travels in the intent.
 */
public enum ContactType {
    non,
    contact
}
