package app.config4;

/**
 * Told of the transit purse after a tag, a charge or a sync: a state text, the balance, and the
 * amount (-1 when the server answered with an error message instead).
 * Single-method interface, so a lambda can implement it.
 */
public interface BalanceListener {
    void onNotify(String state,
                  int balEp,
                  int amount);
}
