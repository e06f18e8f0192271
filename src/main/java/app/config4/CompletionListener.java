package app.config4;

/**
 * 완료 콜백 인터페이스.
 */
public interface CompletionListener {
    /**
     * Carries no result, so the caller learns only that the work has ended.
     */
    void onComplete();
}
