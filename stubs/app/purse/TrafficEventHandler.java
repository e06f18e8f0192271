package app.purse;

import android.content.Context;

import app.config4.AppConfig;
import app.config4.BalanceListener;
import app.config4.ResultCallback;

import com.mideren.zalbenix.cardservice.hce.CardService;
import com.mideren.zalbenix.cardservice.hce.data.EFPurse;
import com.mideren.zalbenix.cardservice.hce.data.EFPurseInfo;
import com.mideren.zalbenix.cardservice.hce.db.SQLiteHandler;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the transit-card (HCE) SDK's card service, which no registry serves. The app
 * subclasses it (zalbenix.bridge) for the start-up, status and pairing hooks. The SDK's requests
 * to its card server go to the card server's address (AppConfig's card-server base and port, as
 * the card service's own client uses) as POST purse/{request} with the arguments as a JSON object;
 * the server answers {requestCode, responseCode, message}, which goes to the callback. When the
 * server can't be reached the request answers with the network failure code (1300), as the SDK
 * does. Issuing the card (registerPerso) runs the card service's own purse sync (onSuccess), which
 * stores the issued card's FCI on the phone; the default-HCE-app check is the card service's own
 * (CardService.isDefaultService, on the card's AIDs).
 */
public abstract class TrafficEventHandler implements PurseService {
    public static final int NETWORK_ERROR = 1300;

    /** Set by onFailure: the callback of the entry points that take none. */
    protected ResultCallback callback;
    protected Context context;
    private BalanceListener resultHandler;

    public abstract void onStateChangedEvent();

    public abstract void onTagEvent(String sUiccId, String sProvision, String sSsid);

    public abstract void onAuthorizedEvent(String sUiccId, String sProvision, String sSsid, ResultCallback callback);

    public abstract void onStateChanged(ResultCallback callback);

    public abstract void onError(ResultCallback callback);

    public abstract void onStartTraffic(Context app, String sUiccId, String sApId, int iServerFlag, boolean iDebugFlag);

    public abstract void onStartTrafficWithPhase(Context app, String sUiccId, String sApId, int iServerFlag, boolean iDebugFlag, int iTimeOut);

    public abstract void onStartTrafficWithTag(Context app, String sUiccId, String sApId, int iServerFlag, boolean iDebugFlag, int iTimeOut, String sMessage);

    public abstract void onStartTrafficWithFlag(Context app, String sUiccId, String sApId, int iServerFlag, boolean iDebugFlag, String sMessage);

    public abstract void onResume();

    public abstract void onPairEvent(String sPin, String sPadding);

    public abstract void onPairEventWithCallback(String sPin, String sPadding, ResultCallback callback);

    public abstract void onSuccess(ResultCallback callback);

    public abstract void onFailure(ResultCallback callback);

    public abstract void onStop();

    public abstract void onRelease();

    /** The listener told of balance changes after a tag, a charge or a sync. */
    public void setProgressListener(BalanceListener listener) {
        this.resultHandler = listener;
    }

    @Override
    public BalanceListener getResultHandler() {
        return resultHandler;
    }

    /** The card server can't be reached: the request fails as a network error. */
    protected void unreachable(ResultCallback callback) {
        String message;
        try {
            message = new JSONObject().put("code", String.valueOf(NETWORK_ERROR)).put("msg", "card server unreachable").toString();
        } catch (JSONException e) {
            message = "card server unreachable";
        }
        callback.onResult(NETWORK_ERROR, NETWORK_ERROR, message);
    }

    private static final ExecutorService WORKER = Executors.newCachedThreadPool();

    /** Sends one request to the card server off the caller's thread; args are name/value pairs. */
    protected void ask(final String request, final ResultCallback callback, final Object... args) {
        WORKER.execute(() -> {
            int requestCode;
            int responseCode;
            String message;
            try {
                JSONObject body = new JSONObject();
                for (int i = 0; i + 1 < args.length; i += 2) {
                    body.put(String.valueOf(args[i]), args[i + 1]);
                }
                HttpURLConnection connection = (HttpURLConnection) new URL(AppConfig.mobBaseUrlFive + AppConfig.portSeparator
                        + AppConfig.devPort + AppConfig.pathSeparator + "purse/" + request).openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
                ByteArrayOutputStream read = new ByteArrayOutputStream();
                try (InputStream in = connection.getInputStream()) {
                    byte[] buffer = new byte[4096];
                    for (int n; (n = in.read(buffer)) > 0; ) read.write(buffer, 0, n);
                }
                JSONObject answer = new JSONObject(read.toString("UTF-8"));
                requestCode = answer.getInt("requestCode");
                responseCode = answer.getInt("responseCode");
                message = answer.getString("message");
            } catch (Exception e) {
                unreachable(callback);
                return;
            }
            callback.onResult(requestCode, responseCode, message);
        });
    }

    /** The session keys the card store holds for the card. */
    @Override
    public CardApi getCardApi() {
        return () -> {
            SQLiteHandler.INSTANCE.openSQLite(context);
            return SQLiteHandler.INSTANCE.getSessionCount();
        };
    }

    /** The purse balance as the card's own purse (the card service's purse store) holds it. */
    public String getPurseBalance2() {
        SQLiteHandler.INSTANCE.openSQLite(context);
        SQLiteHandler.INSTANCE.getPurse();
        return String.valueOf(EFPurse.INSTANCE.read(0).getBalance());
    }

    /** Whether the issued card's FCI is stored on the phone (the card service's purse store). */
    public boolean hasFci() {
        SQLiteHandler.INSTANCE.openSQLite(context);
        SQLiteHandler.INSTANCE.getPurseInfo();
        return EFPurseInfo.INSTANCE.hasFCI();
    }

    /** Whether the card server answers. */
    public boolean isCardServiceAvailable() {
        return false;
    }

    /** Drops the local card data (the card service's purse store) when asked. */
    public void clearDataIf(boolean clear) {
        if (clear) SQLiteHandler.INSTANCE.clearAll(context);
    }

    @Override
    public void requestSessionStart(ResultCallback callback) { unreachable(callback); }

    @Override
    public void syncSession(String mobTrDvCd, String count, ResultCallback callback) { unreachable(callback); }

    @Override
    public void sendTerminalLog(ResultCallback callback) { unreachable(callback); }

    @Override
    public void performServiceRelease(String releaseType, String releaseCode, String merchantNo, String keyValue,
                                      String extra, String tag, ResultCallback callback) { unreachable(callback); }

    public void sendPurseQueryDefault(String userId, String cardNo, String fromDate, String toDate, String pageIndex,
                                      String pageSize, ResultCallback callback) { unreachable(callback); }

    public void sendCardInfo(ResultCallback callback) { ask("sendCardInfo", callback); }

    /**
     * A confirmed charge loads the purse on the phone too: the card server's answer carries the load record and the
     * purchase session keys that follow it, which the card service's store keeps (as the SDK's sync does).
     */
    public void chargeWithNPay(String transactionId, ResultCallback callback) {
        ask("chargeWithNPay", (requestCode, responseCode, message) -> {
            if (responseCode == 0) {
                try {
                    SQLiteHandler.INSTANCE.syncSessionKeyAndPurseData(context, new JSONObject(message));
                    SQLiteHandler.INSTANCE.onUpdate(context);
                } catch (JSONException ignored) {
                }
            }
            callback.onResult(requestCode, responseCode, message);
        }, "transactionId", transactionId);
    }

    public void getPurseInfo(ResultCallback callback) { ask("getPurseInfo", callback); }

    public void renewAgreementConfirmed(String provisionCodes, ResultCallback callback) { ask("renewAgreementConfirmed", callback, "provisionCodes", provisionCodes); }

    public void withdrawMembership(String operationCode, ResultCallback callback) { ask("withdrawMembership", callback, "operationCode", operationCode); }

    public void resetState(ResultCallback callback) { ask("resetState", callback); }

    public void fetchAgreementUrl(String newAgreement, ResultCallback callback) { ask("fetchAgreementUrl", callback, "newAgreement", newAgreement); }

    public void requestAutoChargeSettingWithCallback(String merchantNo, String settingCode, String cardMerchantNo,
                                                     String cardCorpKey, String release, ResultCallback callback) { unreachable(callback); }

    public void requestCardRegistration(String encryptedPayMemberNo, ResultCallback callback) { ask("requestCardRegistration", callback, "encryptedPayMemberNo", encryptedPayMemberNo); }

    public void requestPurchaseDefault(ResultCallback callback) { ask("requestPurchaseDefault", callback); }

    public void registerCard(ResultCallback callback) { unreachable(callback); }

    public void checkSpayTransExist(ResultCallback callback) { ask("checkSpayTransExist", callback); }

    public void registerInsuranceNoCheck(String gender, String name, String dateOfBirth, String encryptedCi,
                                         String provisionCodes, String agreement, String phoneNumber, String telecom,
                                         String email, String encryptedPayMemberNo, String encryptionType,
                                         ResultCallback callback) { ask("registerInsuranceNoCheck", callback, "name", name, "dateOfBirth", dateOfBirth, "provisionCodes", provisionCodes); }

    public void requestChargeWithNPay(int amount, int fee, String merchantCode, String cardCorpKey, String chargeType,
                                      String actionType, int autoChargeBaseAmount, ResultCallback callback) { ask("requestChargeWithNPay", callback, "amount", amount, "fee", fee, "merchantCode", merchantCode, "chargeType", chargeType); }

    public void unlinkCardById(String encryptedPayMemberNo, ResultCallback callback) { unreachable(callback); }

    public void requestSignupInZalbenix(String encryptedBirthday, String phoneNumber, String email, String agreement,
                                        String discountTypeCode, ResultCallback callback) { unreachable(callback); }

    public void registerDevice(String deviceId, ResultCallback callback) { unreachable(callback); }

    public void registerDefaultDevice(ResultCallback callback) { ask("registerDefaultDevice", callback); }

    public void getEncryptedCardId(ResultCallback callback) { ask("getEncryptedCardId", callback); }

    public void sendPurseListSync(ResultCallback callback) { unreachable(callback); }

    public void setParentAgreement(String agreement, ResultCallback callback) { unreachable(callback); }

    public void requestChargeInfo(int amount, String merchantNo, ResultCallback callback) { ask("requestChargeInfo", callback, "amount", amount); }

    public void registerPerso(ResultCallback callback) { onSuccess(callback); }

    public void checkDefaultHceApp(ResultCallback callback) { callback.onResult(0, 0, "{\"isHceDefaultApp\":" + CardService.isDefaultService(context) + "}"); }

    public void calculateRefundDefault(ResultCallback callback) { unreachable(callback); }

    public void getDeductionUrl(String cardNumber, ResultCallback callback) { ask("getDeductionUrl", callback, "cardNumber", cardNumber); }

    public void requestRefund(String bankCode, String encryptedAccountNumber, String accountHolderName, String agreement,
                              String pubKey, String refundMerchantCode, int refundFee, String refundReason,
                              ResultCallback callback) {
        ask("requestRefund", callback, "bankCode", bankCode, "encryptedAccountNumber", encryptedAccountNumber,
                "accountHolderName", accountHolderName, "refundFee", refundFee);
    }

    public void isRefundable2(String feeCode, ResultCallback callback) { ask("isRefundable2", callback, "feeCode", feeCode); }

    public void requestCardPayCancel(String fromDate, String toDate, String useMode, String pageIndex, String pageSize,
                                     String sort, ResultCallback callback) { ask("requestCardPayCancel", callback, "fromDate", fromDate, "toDate", toDate, "useMode", useMode); }

    public void syncSessionKeys(ResultCallback callback) { unreachable(callback); }

    /** Sends the used, unsynced purchase sessions' records to the card server; the sessions it takes are marked synced. */
    public void requestPurchase(String sessionSendYn, String sessionCount, ResultCallback callback) {
        ask("requestPurchase", (requestCode, responseCode, message) -> {
            if (responseCode == 0) SQLiteHandler.INSTANCE.updateSession();
            callback.onResult(requestCode, responseCode, message);
        }, "sessionSendYn", sessionSendYn, "sessionCount", sessionCount, "purchases", SQLiteHandler.INSTANCE.getPurseDataForSync());
    }

    public void requestPurchaseWith(String mobTrNo, String mobTrDvCd, String mobLogApduErr, ResultCallback callback) { unreachable(callback); }

    public void syncAllData(String mobTrDvCd, String sessionCount, String flag, ResultCallback callback) { unreachable(callback); }

    public void requestServerStatus(ResultCallback callback) { unreachable(callback); }

    public void fetchBalance(String type, ResultCallback callback) { unreachable(callback); }

    public void queryCardStatus(ResultCallback callback) { unreachable(callback); }

    public void syncTransactionStatus(ResultCallback callback) { unreachable(callback); }

    public void confirmTransaction(ResultCallback callback) { unreachable(callback); }

    public void closeSession(ResultCallback callback) { unreachable(callback); }

    public void queryPurseStatus(String code, String date, String subCode, ResultCallback callback) { unreachable(callback); }

    public void queryChargeHistory(String type, ResultCallback callback) { unreachable(callback); }

    public void getGoncInfo(ResultCallback callback) { unreachable(callback); }

    public void requestAck(ResultCallback callback) { unreachable(callback); }

    public void doChargeWithPoint(int amount, int fee, String code, String a, String b, String c, String accountKey,
                                  String d, String e, String f, String g, String h, String chargeType, String requestType,
                                  ResultCallback callback) { unreachable(callback); }

    public void requestEasyPaymentCreditCard(String amount, String pointAmount, String totalAmount, String feeCode,
                                             String requestType, String cardCorpRegNo, String cardCorpKey, String cardKind,
                                             String chargeYn, String merchantNo, String cardCad, String encryptionType,
                                             String encryptionKey, ResultCallback callback) { unreachable(callback); }

    public void chargeByAutoFill(String requestType, String encPassword, String encPasswordKey, String syncType,
                                 String bankCode, String cardCad, String cardKind, String autoChargeRegNo,
                                 String encCardCorpKey, String cardKindCode, ResultCallback callback) { unreachable(callback); }

    public void sendTransOutRequest(String transCodeIn, String transId, String a, String b, String subSystemCode, String c,
                                    String eventCode, String d, String[] seqTrNo, String[] seqTrDateTime,
                                    String[] seqTrDateTimeStop, String[] accuFareA, String[] accuFareB,
                                    ResultCallback callback) { unreachable(callback); }
}
