package app.purse;

import app.config4.BalanceListener;
import app.config4.ResultCallback;

/**
 * Stand-in for the transit-card (HCE) SDK's purse service: the session and release requests
 * that the card's own workers send to the card server.
 */
public interface PurseService {
    /** The issued card's applet limits. */
    interface CardApi {
        /** How many session keys the card may hold. */
        int getMaxSessionKeyCount();

        default int getMaxSessionCount() {
            return getMaxSessionKeyCount();
        }
    }

    BalanceListener getResultHandler();

    CardApi getCardApi();

    void requestSessionStart(ResultCallback callback);

    void syncSession(String mobTrDvCd, String count, ResultCallback callback);

    void sendTerminalLog(ResultCallback callback);

    void performServiceRelease(String releaseType, String releaseCode, String merchantNo, String keyValue,
                               String extra, String tag, ResultCallback callback);
}
