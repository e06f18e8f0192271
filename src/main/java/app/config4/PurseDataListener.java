package app.config4;

/** Told each time the stored purse data, and so the balance, changes. */
public interface PurseDataListener {
    void onPurseDataUpdated();
}
