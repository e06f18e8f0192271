package app.config4;

/**
 * 결과 콜백 인터페이스.
 */
public interface ResultListener {
    /**
     * Both codes are plain ints, so sender and receiver must agree on their meaning.
     */
    void onResult(int requestCode, int resultCode, String data);
}
