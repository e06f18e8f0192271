package app.card;

/** The token a cancel step would take; the chip answers these steps as unsupported. */
public class CancelToken {
}
