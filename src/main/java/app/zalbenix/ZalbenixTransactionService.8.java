package app.zalbenix;

import android.content.Context;
import android.text.TextUtils;

import app.nfc.se.ZalbenixChipManager;
import app.util5.PhoneUtils;
import app.config4.AppConfig;
import app.config4.ErrorMessages;
import card.LoadData;
import codec.HexUtil;
import com.zalbenix.chipmanager2.entity.PurseInfoData;
import com.mideren.zalbenix.cardservice.hce.ZalbenixException;
import com.mideren.zalbenix.cardservice.hce.NetworkException;
import com.mideren.zalbenix.cardservice.hce.network.ZalbenixNfcNetwork;
import java.text.SimpleDateFormat;
import java.util.Hashtable;
import java.util.Locale;
import lombok.SneakyThrows;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Card-side and server-side Zalbenix operations. The purse read, charge, and deposit methods share
 * the purseInfo and apduResult state on this instance.
 */
public class ZalbenixTransactionService extends ZalbenixApi {

    /** Result of the most recent card-related operation. */
    public long resultCode = 0L;

    /** Latest purse/applet information returned by the card. */
    public PurseInfoData purseInfo = new PurseInfoData();

    /** Context used for stored preferences. */
    public final Context context;

    /** Card chip manager used to read purse information. */
    public ZalbenixChipManager cardChannel = null;

    /** Number of retries for the charge confirmation request. */
    public int retryCount = 2;

    public Object lock;

    /** Load data read from the card during charging. */
    public LoadData apduResult = new LoadData();

    /** Formatter for generating timestamps in the format yyyyMMddHHmmss. */
    public final SimpleDateFormat timestampFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREAN);

    /**
     * Resets the purse into the shared purseInfo instance and returns that same object. On a card
     * failure, the message carries the result code and status word.
     */
    @Override
    @SneakyThrows
    public PurseInfoData loadPurseInfo() {
        try {
            initSession();
            resultCode = cardChannel.resetPurse(purseInfo);

            if(resultCode == ErrorMessages.CARD_SUCCESS) {
                return purseInfo;
            } else {
                throw new ZalbenixException(ErrorMessages.SOURCE_APP, ErrorMessages.CARD_READ_FAIL_CODE, ErrorMessages.CARD_READ_FAIL_MSG + "(" + resultCode + ":" + purseInfo.getStatusWord() + ")");
            }
        } catch(ZalbenixException ex) {
            // Rethrown unchanged so the detailed message above is not replaced by the generic one
            // below.
            throw ex;
        } catch(Exception ex) {
            throw new ZalbenixException(ErrorMessages.SOURCE_APP, ErrorMessages.CARD_READ_FAIL_CODE, ErrorMessages.CARD_READ_FAIL_MSG);
        }
    }

    public void prepareCharge (
            String orderCode,
            String shopTrDate,
            String shopTrTime,
            String token0,
            String token1,
            String token2,
            String payCode,
            String amount,
            String merchantNo,
            String token3,
            String token4,
            String symKey) {

    }


    /**
     * Charges the card in four ordered steps: server approval, card initLoad, pre-charge post,
     * card loadBalance, then the final charge post. Every step depends on the previous one's
     * result, and mobTrNo ties the requests together.
     */
    @Override
    @SneakyThrows
    public JSONObject requestChargeRefund(int amount, int charge, int supplyAmount, String payCode, String etrChMchNo, String merchantNo, String mobChargTrKndCd, String certCode, String transactionSerial, String orderCode, String certKey, String shopTrTime, String symKey) {
        try {
            if (!selectApplet()) {
                throw new ZalbenixException(ErrorMessages.SOURCE_APP, ErrorMessages.CARD_READ_FAIL_CODE, ErrorMessages.CARD_READ_FAIL_MSG + "(" + resultCode + ":" + purseInfo.getStatusWord() + ")");
            }

            String purse0 = purseInfo.getPurse0();
            String preEfpurse = purseInfo.getPreEfPurse();

            // The card reports its balance in hexadecimal; for example "000003E8" is 1000.
            int befBal = Integer.parseInt(purseInfo.getBalEp(), 16);
            String trdate = timestampFormat.format(System.currentTimeMillis());

            Hashtable<String, String> ht = new Hashtable<String, String>();
            ht.put("cshbCrdno", purseInfo.getIdEp());
            ht.put("trRqstDtti", trdate);
            ht.put("chargRqstAmt", String.valueOf(amount));
            ht.put("chargFeeAmt", String.valueOf(charge));
            ht.put("chargSttAmt", String.valueOf(supplyAmount));
            ht.put("trBfBam", String.valueOf(befBal));
            ht.put("mobSttMeanCd", payCode);
            ht.put("etrChnlMchtNo", etrChMchNo);
            ht.put("mchtNo", merchantNo);
            ht.put("mobChargTrKndCd", mobChargTrKndCd);
            ht.put("ctfctKeyVl", certCode);
            ht.put("trCtfctId", transactionSerial);
            ht.put("mchtOrdrNo", orderCode);
            ht.put("cdata", certKey);
            ht.put("trDtti", shopTrTime);

            String response = ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-01-0207", ht);
            ZalbenixResponse nr = new ZalbenixResponse(response);

            String rspCd = nr.getCode();
            // Only the all-zero code counts as success; any other code is thrown with the server's
            // message.
            if (rspCd.equals("0000000000")) {
                final JSONObject jRes = new JSONObject(nr.getBody());

                // Amount approved by the server, loaded onto the card
                int chargeAmount = Integer.parseInt(jRes.getString("chargRqstAmt"));

                String mobTrNo = jRes.getString("chargMobTrNo");

                // The amount approved by the server, not the requested amount, is what gets loaded
                // onto the card.
                boolean isInitLoad = initLoad(chargeAmount);
                if (!isInitLoad) {
                    // The card is released before requestPayment. If requestPayment itself throws,
                    // its exception propagates in place of the load failure below.
                    releaseCard();
                    requestPayment(supplyAmount, payCode, merchantNo, mobTrNo);

                    throw new ZalbenixException(ErrorMessages.SOURCE_APP, ErrorMessages.LOAD_FAIL_CODE, ErrorMessages.LOAD_FAIL_MSG + "(" + resultCode + ":" + apduResult.getStatusWord() + ")");
                }

                // The balance is taken from the initLoad response, not from the purse read.
                final int befBal1 = Integer.parseInt(this.apduResult.getBalance(), 16);
                // The expected balance after loading is the server amount plus the card's balance
                // from initLoad, e.g. 1000 + 5000 = 6000. befBal from the earlier purse read is
                // not used here.
                final String response2 = this.postPreCharge(amount, charge, supplyAmount, payCode, merchantNo, befBal1, chargeAmount + befBal1, mobTrNo, certCode, AppConfig.YesNoFlags.noValue, purse0, preEfpurse);
                final ZalbenixResponse nr2 = new ZalbenixResponse(response2);
                final String rspCd2 = nr2.getCode();

                if (!rspCd2.equals("0000000000")) {
                    releaseCard();
                    this.requestPayment(supplyAmount, payCode, merchantNo, mobTrNo);
                    throw new ZalbenixException(ErrorMessages.SOURCE_SERVER, nr2.getCode(), nr2.getMessage());
                }

                final JSONObject jRes2 = new JSONObject(nr2.getBody());

                String samId2 = jRes2.getString("samId2");
                String samSeq = jRes2.getString("cntrLsamCrdSeq2");
                String tranAthStgCd = jRes2.getString("trApvlStgCd2");
                String samIdSq2 = jRes2.getString("samSeq2");
                String tranHistInfTamt = jRes2.getString("rsltRcvDtti2");
                jRes2.getString("trApvlStgCd2");

                boolean isLoadBalance = loadBalance(samSeq, samId2, tranAthStgCd, tranHistInfTamt);
                if (!isLoadBalance) {
                    releaseCard();
                    // Only resultCode -91 leads to requestPayment. Any other loadBalance failure
                    // skips it and reports the transaction identifiers as JSON in the exception
                    // message.
                    if(resultCode == -91) {
                        requestPayment(supplyAmount, payCode, merchantNo, mobTrNo);
                        throw new ZalbenixException(ErrorMessages.SOURCE_APP, ErrorMessages.LOAD_FAIL_CODE, ErrorMessages.LOAD_FAIL_MSG + "(" + resultCode + ":" + apduResult.getStatusWord() + ")");
                    }

                    JSONObject json = new JSONObject();
                    json.put("mobTrStsCd", "220");
                    json.put("crdNo", purseInfo.getIdEp());
                    json.put("chargSttAmt", supplyAmount);
                    json.put("mobSttMeanCd", payCode);
                    json.put("mchtNo", merchantNo);
                    json.put("chargMobTrNo", mobTrNo);
                    json.put("ntSam", purse0);
                    json.put("cshbCrdno", purseInfo.getIdEp());

                    throw new ZalbenixException(ErrorMessages.SOURCE_APP, ErrorMessages.CHARGE_CANCEL_CODE, json.toString());
                }

                final int aftBalance = Integer.parseInt(this.apduResult.getBalance(), 16);

                // postChargeWithRetry decrements this shared field on each failed attempt, so it
                // is reset here first. With 2, the request is tried at most twice before a failure
                // body is returned.
                this.retryCount = 2;
                // The SAM values are passed by position, and the key each one lands under is fixed
                // by postChargeWithRetry's parameter order, so keep the call and the signature in
                // step.
                String response4 = this.postChargeWithRetry(amount, charge, supplyAmount, payCode, merchantNo, etrChMchNo, befBal1, aftBalance, samId2, samSeq, tranAthStgCd, samIdSq2, certCode, mobTrNo);
                ZalbenixResponse nr4 = new ZalbenixResponse(response4);

                String rspCd4 = nr4.getCode();

                // This step runs after the card balance has already been loaded, so no
                // requestPayment is made here. The server code and message are carried in the JSON
                // message.
                if (!rspCd4.equals("0000000000")) {

                    JSONObject json = new JSONObject();
                    json.put("mobTrStsCd", "220");
                    json.put("cshbCrdno", purseInfo.getIdEp());
                    json.put("chargMobTrNo", mobTrNo);
                    json.put("rspCd", nr4.getCode());
                    json.put("rspMsg", nr4.getMessage());

                    throw new ZalbenixException(ErrorMessages.SOURCE_SERVER, ErrorMessages.CHARGE_CANCEL_CODE, json.toString());
                }

                // The server's result is extended with the balance read from the card after
                // loading, the card number, and the time value from the pre-charge response.
                final JSONObject response4Json = new JSONObject(nr4.getBody());
                response4Json.put("aftBalance", aftBalance);
                response4Json.put("cshbCrdno", purseInfo.getIdEp());
                response4Json.put("trDtti", tranHistInfTamt);
                return response4Json;
            } else {
                throw new ZalbenixException(ErrorMessages.SOURCE_SERVER, nr.getCode(), nr.getMessage());
            }
        } catch(final NetworkException en) {
            throw en;
        } catch(ZalbenixException ce) {
            reportError("BB", ce);
            throw ce;
        } catch(final Exception en) {
            throw en;
        }
    }

    /**
     * Does not touch the card. The card number and balance are sent exactly as the caller passes
     * them, and the pay code and channel merchant come from AppConfig.
     */
    @Override
    public JSONObject requestRefund(String cardNo, String befBal, final String amount, String fee, String tuppuki, String merchantNo, String trKndCd, String stcoKey) throws ZalbenixException, JSONException {
        final String trRqstDtti = timestampFormat.format(System.currentTimeMillis());

        final Hashtable<String, String> ht = new Hashtable<String, String>();
        ht.put("cshbCrdno", cardNo);
        ht.put("trRqstDtti", trRqstDtti);
        ht.put("chargRqstAmt", amount);
        ht.put("chargFeeAmt", fee);
        ht.put("chargSttAmt", tuppuki);
        ht.put("trBfBam", befBal);
        ht.put("mobSttMeanCd", AppConfig.pendingFlag);
        ht.put("etrChnlMchtNo", AppConfig.pendingValue);
        ht.put("mchtNo", merchantNo);
        ht.put("mobChargTrKndCd", trKndCd);
        ht.put("stcoKeyVl", stcoKey);

        final String response = ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-01-0234", ht);
        final ZalbenixResponse nr = new ZalbenixResponse(response);
        final String rspCd = nr.getCode();

        if (rspCd.equals("0000000000")) {
            return new JSONObject(nr.getBody());
        } else {
            throw new ZalbenixException(ErrorMessages.SOURCE_SERVER, nr.getCode(), nr.getMessage());
        }
    }

    @Override
    public JSONObject requestAppInfo(String appVersionCode, String deviceTypeCode) throws ZalbenixException, JSONException {
        final Hashtable<String, String> ht = new Hashtable<String, String>();
        ht.put("rqstDtti", timestampFormat.format(System.currentTimeMillis()));
        ht.put("dvcTyMobCd", deviceTypeCode);
        ht.put("aplcVerDvMobCd", appVersionCode);

        final ZalbenixNfcNetwork network = ZalbenixNfcNetwork.INSTANCE;
        final String response = network.postMessage("inf-mb-04-0100", ht);
        final ZalbenixResponse nr = new ZalbenixResponse(response);

        if (!nr.getCode().equals("0000000000")) {
            throw new ZalbenixException(ErrorMessages.SOURCE_SERVER, nr.getCode(), nr.getMessage());
        }

        final JSONObject json = new JSONObject(nr.getBody());
        // Network timeout in seconds, stored and applied to the network client
        final int timeoutSeconds = Integer.parseInt(json.optString("toHrVl", "20"));
        PhoneUtils.putInt(context, "toHrVl", timeoutSeconds);
        network.setTimeOut(timeoutSeconds * 1000);
        return json;
    }

    @Override
    public JSONObject requestPayment(final int amount, final String payCode, final String merchantNo, final String mobTrNo) throws ZalbenixException, JSONException {
        // The card number comes from purseInfo, so a purse read must have populated it first.
        final JSONObject result = this.queryPagedRecord(purseInfo.getIdEp(), amount, payCode, merchantNo, mobTrNo);
        return result;
    }

    /**
     * A non-empty cardNo is used as given without touching the card. Otherwise the applet is
     * selected and the purse's card ID is used.
     */
    @Override
    @SneakyThrows
    public JSONObject requestDeposit(String cardNo, Boolean sendFlag) {
        try {
            int i = 0;
            if (cardNo != null && !TextUtils.isEmpty(cardNo)) {
                i = 0;
            } else if (selectApplet()) {
                i = 1;
            } else {
                throw new ZalbenixException(
                        ErrorMessages.SOURCE_APP,
                        ErrorMessages.CARD_READ_FAIL_CODE,
                        new StringBuilder().append(ErrorMessages.CARD_READ_FAIL_MSG).append("(").append(resultCode).append(":").append(purseInfo.getStatusWord()).append(")").toString());
            }
            if (i == 1) {
                cardNo = purseInfo.getIdEp();
            }
            final String trRqstDtti = this.timestampFormat.format(Long.valueOf(System.currentTimeMillis()));
            final Hashtable<String, String> ht = new Hashtable<String, String>();
            ht.put("rqstDtti", trRqstDtti);
            ht.put("cshbCrdno", cardNo);
            ht.put("etrChnlMchtNo", AppConfig.pendingValue);
            final String response = ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-05-0507", ht);
            final ZalbenixResponse nr = new ZalbenixResponse(response);
            final String rspCd = nr.getCode();
            if (!rspCd.equals("0000000000")) {
                throw new ZalbenixException(ErrorMessages.SOURCE_SERVER, nr.getCode(), nr.getMessage());
            }
            final JSONObject json = new JSONObject(nr.getBody());
            // A null sendFlag throws on unboxing and is reported as a card-info failure. So is any
            // unchecked error from sendRecentUsageRecords, even after the server has already
            // answered successfully.
            if (sendFlag.booleanValue()) {
                this.sendRecentUsageRecords(cardNo);
            }
            return json;
        }
        catch (final NetworkException en) {
            throw en;
        }
        catch (final ZalbenixException cb) {
            throw cb;
        }
        catch (final Exception e) {
            throw new ZalbenixException(ErrorMessages.SOURCE_APP + PhoneUtils.emptyOnError(e), ErrorMessages.CARD_INFO_FAIL_CODE, ErrorMessages.CARD_INFO_FAIL_MSG);
        }
    }

    public String postPreCharge(final int amount, final int charge, final int supplyAmount, final String payCode, final String merchantNo, final int befBal, final int modBalance, final String mobTrNo, final String certKey, final String prMsgDpmYn, final String amount2, final String preEfpurse) throws ZalbenixException, NetworkException {
        String rspCd = null;
        String rspMsg = null;
        try {
            final String trdate = this.timestampFormat.format(System.currentTimeMillis());
            final Hashtable<String, String> ht = new Hashtable<String, String>();
            ht.put("cshbCrdno", this.purseInfo.getIdEp());
            ht.put("trRqstDtti", trdate);
            ht.put("chargRqstAmt", String.valueOf(amount));
            ht.put("chargFeeAmt", String.valueOf(charge));
            ht.put("chargSttAmt", String.valueOf(supplyAmount));
            ht.put("mobSttMeanCd", payCode);
            ht.put("mchtNo", merchantNo);
            ht.put("trBfBam", String.valueOf(befBal));
            ht.put("trAfBam", String.valueOf(modBalance));
            ht.put("algId", this.apduResult.getAlgorithmId());
            // The card's transaction sequence is hexadecimal; "0000000A" parses to 10. A non-hex
            // value ends in the catch below with null codes.
            ht.put("crdTrseq", HexUtil.formatLong(Long.parseLong(this.apduResult.getTransactionSeq(), 16)));
            ht.put("crdnoCrtRnnoVl", this.apduResult.getRandomNumber());
            ht.put("trApvlStgCd1", this.apduResult.getSign1());
            ht.put("tcrdUsrDvCd", this.purseInfo.getUserCode());
            ht.put("chargMobTrNo", mobTrNo);
            ht.put("ctfctMngNo", certKey);
            ht.put("mobPdpmCd", prMsgDpmYn);
            ht.put("preTrNtSam", amount2);
            ht.put("preEfPurse", preEfpurse);
            ht.put("etrChnlMchtNo", AppConfig.pendingValue);

            // The endpoint depends on whether the flag equals "N". The fail code is set just
            // before posting, so an unchecked error during the post carries the code for that
            // endpoint.
            if(prMsgDpmYn.equals("N")) {
                rspCd = ErrorMessages.PRE_CHARGE_FAIL_CODE;
                rspMsg = ErrorMessages.PRE_CHARGE_FAIL_MSG;
                return ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-01-0401", ht);
            }

            rspCd = ErrorMessages.PDPM_PRE_CHARGE_FAIL_CODE;
            rspMsg = ErrorMessages.PDPM_PRE_CHARGE_FAIL_MSG;
            return ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-01-0404", ht);
        } catch(final NetworkException en) {
            throw en;
        } catch(final ZalbenixException ce) {
            throw ce;
        } catch(final Exception e) {
            // Codes stay null when the request could not be built
            throw new ZalbenixException(ErrorMessages.SOURCE_APP, rspCd, rspMsg);
        }
    }

    /**
     * This method never throws; every exception, network failures included, ends in a retry or a
     * returned failure body. The caller must set retryCount beforehand: a value of 1 or less
     * allows a single attempt.
     */
    public String postChargeWithRetry(final int amount, final int charge, final int supplyAmount, final String payCode, final String merchantNo, final String chMerchantNo, final int befBal, final int modBalance, final String samId2, final String cntrNtslSt2, final String tranAthStgCd, final String cntrSamId, final String certKey, final String mobTrNo) {
        String rspCd = null;
        try {
            final String trdate = timestampFormat.format(System.currentTimeMillis());
            final Hashtable<String, String> ht = new Hashtable<String, String>();
            ht.put("cshbCrdno", this.purseInfo.getIdEp());
            ht.put("trRqstDtti", trdate);
            ht.put("chargRqstAmt", String.valueOf(amount));
            // AppConfig.retryCount is a separate static, not this instance's retryCount; only the
            // static one changes the amount sent.
            if(AppConfig.retryCount == 5) {
                ht.put("chargRqstAmt", "0");
            }
            ht.put("chargFeeAmt", String.valueOf(charge));
            ht.put("chargSttAmt", String.valueOf(supplyAmount));
            ht.put("mobSttMeanCd", payCode);
            ht.put("mchtNo", merchantNo);
            ht.put("etrChnlMchtNo", chMerchantNo);
            ht.put("trBfBam", String.valueOf(befBal));
            ht.put("trAfBam", String.valueOf(modBalance));
            ht.put("algId", this.apduResult.getAlgorithmId());
            ht.put("crdTrseq", HexUtil.formatLong(Long.parseLong(this.apduResult.getTransactionSeq(), 16)));
            ht.put("crdnoCrtRnnoVl", this.apduResult.getRandomNumber());
            ht.put("sign1", this.apduResult.getSign1());
            ht.put("tcrdUsrDvCd", this.purseInfo.getUserCode());
            ht.put("cntrSamId", samId2);
            ht.put("cntrLsamCrdSeq2", cntrNtslSt2);
            ht.put("samId2", tranAthStgCd);
            ht.put("samSeq2", cntrSamId);
            ht.put("trApvlStgCd2", this.apduResult.getSign2());
            ht.put("ctfctMngNo", certKey);
            ht.put("chargMobTrNo", mobTrNo);

            rspCd = ErrorMessages.CHARGE_APPROVE_FAIL_CODE;

            String response = ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-01-0402", ht);
            return response;
        } catch(final Exception e) {
            // Retried below until retryCount runs out
        }

        retryCount--;

        if(retryCount > 0) {
            return postChargeWithRetry(amount, charge, supplyAmount, payCode, merchantNo, chMerchantNo, befBal, modBalance, samId2, cntrNtslSt2, tranAthStgCd, cntrSamId, certKey, mobTrNo);
        }

        // The failure is returned as a response body rather than thrown, so the caller's
        // response-code check handles it like a server rejection. rspCd is still null if the
        // request map could not be built.
        return new ZalbenixException(purseInfo.getIdEp(), rspCd).getFailJson();
    }
}
