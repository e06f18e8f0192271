/*
 * Emulates a contactless stored-value card on the phone. The NFC stack passes each terminal
 * command to processCommandApdu, which dispatches on the INS byte to a process* handler and
 * converts that handler's hex text (data followed by a status word) back into bytes. A normal
 * payment runs in order: SELECT checks blocks and session keys and returns configuration; READ
 * RECORD/BINARY are optional; INITIALIZE picks the session key and NTep and returns Sign1;
 * PURCHASE verifies the terminal's Sign2, writes a purse record and returns a signature. Static
 * fields carry that per-transaction state between commands. onDeactivated clears the key, saves
 * the terminal log and queues background upload work.
 */
package com.mideren.zalbenix.cardservice.hce;

import android.annotation.TargetApi;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.nfc.cardemulation.CardEmulation;
import android.nfc.cardemulation.HostApduService;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.mideren.zalbenix.cardservice.hce.common.CommandAPDU;
import com.mideren.zalbenix.cardservice.hce.crypto.CryptoException;
import com.mideren.zalbenix.cardservice.hce.data.MideRenStatus;
import com.mideren.zalbenix.cardservice.hce.data.EBSessionKey;
import com.mideren.zalbenix.cardservice.hce.data.EFZalbenixSetting;
import com.mideren.zalbenix.cardservice.hce.data.EFConfigInfo;
import com.mideren.zalbenix.cardservice.hce.data.EFMembersInfo;
import com.mideren.zalbenix.cardservice.hce.data.EFParking;
import com.mideren.zalbenix.cardservice.hce.data.EFPurse;
import com.mideren.zalbenix.cardservice.hce.data.EFPurseInfo;
import com.mideren.zalbenix.cardservice.hce.data.EFRfuCommon;
import com.mideren.zalbenix.cardservice.hce.data.EFTicketInfo;
import com.mideren.zalbenix.cardservice.hce.data.EFTrans;
import com.mideren.zalbenix.cardservice.hce.data.EFTrans2;
import com.mideren.zalbenix.cardservice.hce.data.TLTransHce;
import com.mideren.zalbenix.cardservice.hce.data.apdu.ApduCancelLoad;
import com.mideren.zalbenix.cardservice.hce.data.apdu.ApduInitCancelLoad;
import com.mideren.zalbenix.cardservice.hce.data.apdu.ApduInitLoadUnload;
import com.mideren.zalbenix.cardservice.hce.data.apdu.ApduLoadUnload;
import com.mideren.zalbenix.cardservice.hce.db.SQLiteHandler;
import com.mideren.zalbenix.cardservice.hce.network.ZalbenixNetwork;
import com.mideren.zalbenix.cardservice.hce.work.CommonWork;
import com.mideren.zalbenix.cardservice.hce.work.ExpireDateChangeWork;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.purse.PurseService;
import app.purse.TrafficBroadcastSender;
import app.purse.TrafficContext;
import app.purse.TrafficEventHandler;

import app.config4.AppConfig;
import app.config4.BalanceListener;
import app.config4.ResultCallback;
import app.config4.ResultListener;

import crypto2.CryptoHelper;

import app.card.ApduLogFormatter;
import app.card.DataPurse;
import app.card.DataSessionKey;
import app.card.DataTrans;

import app.session2.ApduLogManager;
import app.session2.SessionKeyManager;

import app.util5.AppPrefs;
import app.util5.ApduCodec;
import app.util5.ByteUtil2;
import app.util5.DateUtil;
import app.util5.DeviceUtil2;
import app.util5.FileUtil;
import app.smartcard.HexUtil;
import app.util5.Logger2;
import app.util5.PhoneUtils;
import app.util5.StringUtils;

import wallet.service.WalletForegroundService;

import org.json.JSONObject;

/**
 * Most per-tap state is held in static fields, which outlive any one service instance in the
 * process. initializeCount and lastIns are instance fields and enforce one INITIALIZE per SELECT
 * and INITIALIZE before any purchase-type command.
 */
@TargetApi(21)
public class CardService extends HostApduService {

    /**
     * Instruction bytes matched by the switch in processCommandApdu. INITIALIZE and
     * INITIALIZE_CARD share one branch, and READ_BALANCE and READ_BALANCE_NEW share another. An
     * INS byte not listed here is answered with SW_INS_NOT_SUPPORTED.
     */
    public static final int INS_SELECT = 0xA4;
    public static final int INS_READ_BINARY = 0xB0;
    public static final int INS_READ_RECORD = 0xB2;
    public static final int INS_APPEND_RECORD = 0xE2;
    public static final int INS_GET_CHALLENGE = 0x84;
    public static final int INS_READ_BALANCE = 0x4C;
    public static final int INS_INITIALIZE = 0x40;
    public static final int INS_PURCHASE = 0x46;
    public static final int INS_REPURCHASE = 0x48;
    public static final int INS_CANCEL_REPURCHASE = 0x50;
    public static final int INS_READ_BALANCE_NEW = 0x5C;
    public static final int INS_INITIALIZE_CARD = 0x02;
    public static final int INS_PURCHASE_CARD = 0x04;
    public static final int INS_GET_DATA = 0xCA;
    public static final int INS_LOAD = 0x42;
    public static final int INS_UNLOAD = 0x44;
    public static final int INS_CANCEL_LOAD = 0x38;
    public static final int INS_ONLINE_LOAD = 0x08;
    public static final int INS_ONLINE_CANCEL_LOAD = 0x36;
    public static final int INS_UPDATE_PARAMETER = 0x52;
    public static final int INS_INITIALIZE_EP = 0x06;
    public static final int INS_UPDATE_PARAMETER_CM = 0x16;
    /**
     * Short file identifiers decoded from the low 5 bits of P1 (READ BINARY) or the high 5 bits of
     * P2 (READ RECORD, APPEND RECORD). Each switch answers SW_FILE_NOT_FOUND for an SFI it does
     * not list. READ BINARY also has its own case for SFI 10.
     */
    public static final short SFI_1 = 1;
    public static final short SFI_2 = 2;
    public static final short SFI_3 = 3;
    public static final short SFI_4 = 4;
    public static final short SFI_5 = 5;
    public static final short SFI_6 = 6;
    public static final short SFI_11 = 11;
    public static final short SFI_13 = 13;
    public static final short SFI_14 = 14;
    public static final short SFI_15 = 15;
    public static final short SFI_16 = 16;
    public static final short SFI_17 = 17;
    public static final short SFI_18 = 18;
    public static final short SFI_19 = 19;
    public static final short SFI_20 = 20;
    public static final short SFI_21 = 21;
    public static final String ACTION_LOG = "com.hce.cardservice.LOG";
    public static final String EXTRA_INTENT_DATA = "intent_data";
    public static final String EXTRA_INTENT_RELOAD = "intent_reload";
    /**
     * Application identifiers registered in the 'other' category. In SELECT, AID_NATIONAL or the
     * configured DF AID returns the DF config, AID_CACHE returns the purse info, and AID_TMONEY
     * and AID_RAILPLUS get SW_FILE_NOT_FOUND.
     */
    public static final String AID_CACHE = "D4100000140001";
    public static final String AID_NATIONAL = "A0000004520001";
    public static final String AID_TMONEY = "D4100000030001";
    public static final String AID_RAILPLUS = "D410000029000001";
    /**
     * Status words held as 4-digit hex text. Handlers build responses by appending one of these to
     * hex data, and processCommandApdu converts the whole string to bytes. A 6Cxx reply follows
     * the ISO 7816 convention: the Le was wrong, and xx gives the exact length expected.
     */
    public static final String SW_OK = "9000";
    public static final String SW_RECORD_NOT_FOUND = "6A83";
    public static final String SW_FUNC_NOT_SUPPORTED = "6A81";
    public static final String SW_INCORRECT_P1P2 = "6A86";
    public static final String SW_FILE_NOT_FOUND = "6A82";
    public static final String SW_WRONG_P1P2 = "6B00";
    public static final String SW_INS_NOT_SUPPORTED = "6D00";
    public static final String SW_CLA_NOT_SUPPORTED = "6E00";
    public static final String SW_WRONG_LENGTH = "6700";
    public static final String SW_CMD_INCOMPATIBLE = "6981";
    public static final String SW_SECURITY_NOT_SATISFIED = "6983";
    public static final String SW_REF_DATA_INVALID = "6984";
    public static final String SW_INCORRECT_MAC = "6988";
    public static final String SW_CRYPTO_FAILED = "910F";
    public static final String SW_INSUFFICIENT_BALANCE = "9101";
    public static final String SW_NOT_INITIALIZED = "9103";
    public static final String SW_PAYMENT_BLOCKED = "9120";
    public static final String SW_PURCHASE_MISMATCH = "9124";
    public static final String SW_INTERNAL_ERROR = "9290";
    public static final String SW_UNLOAD_MISMATCH = "9401";
    public static final String TAG = CardService.class.getSimpleName() + "(HCE)";

    /**
     * Switches for the in-memory debug and dump buffers and for the per-day log file written by
     * appendTerminalLog.
     */
    public static boolean debugEnabled = false;
    public static boolean dumpEnabled = false;
    public static boolean fileLogEnabled = false;
    /**
     * taglessProcessing blocks every incoming APDU with SW_NOT_INITIALIZED while a tagless exit
     * request is in progress. It also makes onDeactivated return early, which keeps the session
     * key.
     */
    public static boolean taglessProcessing = false;
    public static boolean processingBle = false;
    public static boolean noPenaltyPending = false;
    /**
     * Amount from the INITIALIZE data, as hex text; it becomes '0' when the data is empty. It is
     * parsed as base 16 by the purchase handlers and is concatenated into the Sign1 and Sign2
     * inputs. Invalid hex makes Integer.parseInt throw, and the dispatcher then answers
     * SW_INTERNAL_ERROR.
     */
    public static String txAmount = "";
    /**
     * Challenge value. GET CHALLENGE and INITIALIZE_EP set it, a load session's card value
     * replaces it, and SELECT clears it. When it is non-empty, computeAppendMac prefixes it to the
     * MAC input and switches to the transaction key.
     */
    public static String rEp = "";
    /**
     * NTep of the session in use, copied from the session at SELECT or INITIALIZE. It keys the
     * purse, trip, parking, tollway and session rows written during the tap.
     */
    public static String ntEp = "";
    /**
     * Values from the previous INITIALIZE: amount, NTep and the SAM id of the last signed purchase
     * or load. Re-purchase and cancel forms of INITIALIZE echo them back and fold them into Sign1.
     */
    public static String preMpda = "";
    public static String preNtEp = "";
    public static String preIdSam = "";
    /**
     * Key for every sign, verify and MAC call. It is loaded at SELECT or INITIALIZE and set to
     * null in onDeactivated unless a tagless flow is active.
     */
    public static String sessionKey = "";
    /**
     * Purse balance as captured at INITIALIZE. processPurchase and the P1 00 branch of
     * processPurchaseCard refuse with SW_CRYPTO_FAILED if the stored balance has changed since
     * then.
     */
    public static String balanceHex = "";
    public static List apduLogs = new ArrayList<>();
    /**
     * Set by commands that change the purse. When it is still set at onDeactivated, the last purse
     * record is tagged on its session, the listener is notified and an upload job is queued
     * through sendFailTransData.
     */
    public static boolean isSyncProcessing = false;
    /**
     * -1 after SELECT. Each READ RECORD of SFI 3, 5 or 18 increments it. A payment INITIALIZE
     * under a block flag is refused outright only while the count is still negative.
     */
    public static int readRecordCount = -1;
    /**
     * APPEND RECORD and PURCHASE can arrive in either order. The append flag and pendingTransData
     * hold a MAC-verified record not yet stored. The purchase flag marks a finished purchase that
     * is still waiting for its record. Whichever of the two arrives second stores the record under
     * ntEp and clears both flags. SFI 18 uses the '2' variants the same way.
     */
    public static int transAppendPending = 0;
    public static int trans2AppendPending = 0;
    public static int transPurchasePending = 0;
    public static int trans2PurchasePending = 0;
    public static String pendingTransData;
    public static String pendingTrans2Data;
    /**
     * Set when SFI 3 or 18 is read or appended and cleared on SELECT.
     */
    public static boolean transAccessed = false;
    /**
     * Log buffers. terminalLog is saved to the database per deactivation. sessionLog collects
     * short 'command>status|' traces.
     */
    public static StringBuilder debugLog = new StringBuilder();
    public static StringBuilder dumpLog = new StringBuilder();
    public static StringBuilder bufferLog = new StringBuilder();
    public static StringBuilder terminalLog = new StringBuilder();
    public static StringBuilder sessionLog = new StringBuilder();
    /**
     * Reset to 0 by SELECT and incremented after a successful INITIALIZE, so a second INITIALIZE
     * within the same selection gets SW_NOT_INITIALIZED.
     */
    public int initializeCount = 0;
    /**
     * INS_INITIALIZE after INITIALIZE, INS_SELECT after SELECT, and 0 after PURCHASE or
     * PURCHASE_CARD. Purchase-type handlers require INS_INITIALIZE, so every purchase needs a
     * fresh INITIALIZE.
     */
    public int lastIns = 0;
    /**
     * Key derived in processInitializeEp for telecom type payTypeD. processUpdateParameterCm
     * decrypts the new expiry date with it, so that command depends on a preceding INITIALIZE_EP
     * in the same service instance.
     */
    public String updatekeyStr = "";
    public boolean noSession = false;
    /**
     * Set on refusals and failed syncs. onDeactivated consumes it, queuing an upload job keyed by
     * the decimal NTep instead of only sending the terminal log.
     */
    public boolean sendFailTransData = false;

    @TargetApi(21)
    public CardService() {
        log(TAG, "CardService 생성자 호출됨");
    }

    public static void traceLog(String message) {
        log(TAG, message);
    }

    /**
     * Checks the platform feature flag for host card emulation and logs the outcome.
     */
    public static boolean isHceSupported(Context context) {
        PackageManager packageManager = context.getPackageManager();
        if (!packageManager.hasSystemFeature("android.hardware.nfc.hce")) {
            Logger2.logError("KITKAT(19) 이상, HCE 지원하지 않음.");
            return false;
        }
        Logger2.logError("KITKAT(19) 이상, HCE 지원.");
        return true;
    }

    /**
     * True when this component is the default handler for at least one of the four AIDs. False
     * when HCE is unsupported or there is no NFC adapter.
     */
    public static boolean isDefaultService(Context context) {
        if (!isHceSupported(context)) {
            return false;
        }
        NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(context);
        if (nfcAdapter == null) {
            return false;
        }

        CardEmulation cardEmulation = CardEmulation.getInstance(nfcAdapter);
        boolean result_1 = cardEmulation.isDefaultServiceForAid(new ComponentName(context, CardService.class), AID_NATIONAL);
        boolean result_2 = cardEmulation.isDefaultServiceForAid(new ComponentName(context, CardService.class), AID_CACHE);
        boolean result_3 = cardEmulation.isDefaultServiceForAid(new ComponentName(context, CardService.class), AID_TMONEY);
        boolean result_4 = cardEmulation.isDefaultServiceForAid(new ComponentName(context, CardService.class), AID_RAILPLUS);

        return result_1 || result_2 || result_3 || result_4;
    }

    /**
     * Static bridge used by the tagless callback to reach the instance method.
     */
    public static void activateSessionFor(CardService service, String ntep) {
        service.activateSession(ntep);
    }

    /**
     * Removes this component's dynamic 'other' AID group first, then registers all four AIDs for
     * it. Returns true once the call is made, whatever boolean registerAidsForService reports; it
     * returns false only when HCE or the adapter is missing.
     */
    public static boolean registerAids(Context context) {
        if (!isHceSupported(context)) {
            return false;
        }
        NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(context);
        if (nfcAdapter == null) {
            return false;
        }
        CardEmulation cardEmulation = CardEmulation.getInstance(nfcAdapter);
        List<String> aids = new ArrayList<>();
        aids.add(AID_NATIONAL);
        aids.add(AID_CACHE);
        aids.add(AID_TMONEY);
        aids.add(AID_RAILPLUS);

        unregisterAids(context);

        cardEmulation.registerAidsForService(new ComponentName(context, CardService.class), "other", aids);

        Logger2.logError("registerAidsForService is sucess");
        return true;
    }

    /**
     * Static bridge used from the tagless callback to request new session keys.
     */
    public static void requestSessionKeysFor(CardService service) {
        service.requestSessionKeys();
    }

    /**
     * Removes the dynamic AIDs this component registered under 'other'. The removal result is only
     * logged, and true is returned whenever HCE and an adapter exist.
     */
    public static boolean unregisterAids(Context context) {
        if (!isHceSupported(context)) {
            return false;
        }
        NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(context);
        if (nfcAdapter == null) {
            return false;
        }
        CardEmulation cardEmulation = CardEmulation.getInstance(nfcAdapter);
        cardEmulation.isDefaultServiceForAid(new ComponentName(context, CardService.class), AID_NATIONAL);
        cardEmulation.isDefaultServiceForAid(new ComponentName(context, CardService.class), AID_CACHE);
        cardEmulation.isDefaultServiceForAid(new ComponentName(context, CardService.class), AID_TMONEY);
        cardEmulation.isDefaultServiceForAid(new ComponentName(context, CardService.class), AID_RAILPLUS);

        boolean removeResult = cardEmulation.removeAidsForService(new ComponentName(context, CardService.class), "other");
        Logger2.logError("removeAidsForService is " + removeResult);
        return true;
    }

    public static void log(String tag, String message) {
    }

    /**
     * Collects text only while debugEnabled is set. The same text also goes to traceLog.
     */
    public static void appendDebug(String message) {
        if (debugEnabled) {
            if (debugLog != null) {
                debugLog.append(message);
            }
            traceLog(message);
        }
    }

    /**
     * Builds the compact per-tap trace that onDeactivated may forward to the listener and then
     * empties.
     */
    public static void appendSessionLog(String message) {
        if (sessionLog != null) {
            sessionLog.append(message);
        }
    }

    /**
     * Always logs the line. When fileLogEnabled is set, it also appends the line to a file named
     * after today's date, and any error from that write is ignored. The text is buffered in
     * terminalLog until onDeactivated saves it.
     */
    public static void appendTerminalLog(String message) {
        Logger2.logError(message);
        if (fileLogEnabled) {
            try {
                FileUtil.appendLineToFile(DateUtil.formatNow("yyyy년MM월dd일"), message);
            } catch (Exception ignored) {
            }
        }
        if (terminalLog != null) {
            terminalLog.append(message);
        }
    }

    /**
     * Recomputes the terminal's Sign2 for PURCHASE_CARD. The signed data is txAmount + IdSAM
     * (first 8 data bytes) + NTsam (next 4 bytes). For P2 E3 or E5 it adds hex 36..140, a 52-byte
     * record; for C6 it adds hex 36..76, 20 bytes. It signs this with sessionKey and compares the
     * 8 hex digits that sit 16 to 8 characters from the end, ignoring case. A CryptoException
     * yields false.
     */
    public final boolean verifyCardSign2(CommandAPDU Lc, String Sign2) {

        int p1 = Lc.getP1();
        int p2 = (short) Lc.getP2();

        String hexCommand = HexUtil.toHexString(Lc.getData());
        // Hex positions are twice the byte offsets: 0..16 is bytes 0..7 (IdSAM) and 16..24 is
        // bytes 8..11 (NTsam).
        String IdSAM = hexCommand.substring(0, 16);
        String NTsam = hexCommand.substring(16, 24);

        String mSignData = txAmount + IdSAM + NTsam;
        if (p2 == 0xE3) {
            mSignData += hexCommand.substring(36, 140);
        } else if (p2 == 0xE5) {
            mSignData += hexCommand.substring(36, 140);
        } else if (p2 == 0xC6) {
            mSignData += hexCommand.substring(36, 76);
        }
        appendDebug("[verifyCardSing2] Sing2 data is " + mSignData);

        try {
            String mySign2Data = CryptoHelper.signData(mSignData, sessionKey);

            // For a 32-digit signature this takes characters 16..24, the third 4-byte group. Every
            // Sign2 and Sign3 check in this class uses the same slice.
            String mySing2 = mySign2Data.substring(mySign2Data.length() - 16, mySign2Data.length() - 8);
            appendDebug("[verifyCardSing2] Terminal Sign2 [" + Sign2 + "] MySign2 [" + mySing2 + "]");

            if (!mySing2.equalsIgnoreCase(Sign2))
                return false;
        } catch (CryptoException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * Answers GET DATA only with CLA 00 and P1 01. P2 selects the object, and Le must equal that
     * object's size or the reply is 6Cxx with the right length. A P2 above 04 keeps the initial
     * SW_INCORRECT_P1P2.
     */
    public final String processGetData(CommandAPDU getData) {

        int cla = 0;
        String strAptuResp = SW_INCORRECT_P1P2;

        appendDebug("\n====================== processGetData 함수 ======================");

        cla = (short) getData.getCLA();
        int p1 = (short) getData.getP1();
        int p2 = (short) getData.getP2();
        int len = getData.getNe();

        if (cla != 0x00) {
            return SW_CLA_NOT_SUPPORTED;
        }

        if (p1 != 0x01) {
            return SW_INCORRECT_P1P2;
        }

        if (p2 == 0) {
            if (len != 0x08) {
                return "6C08";
            }

            // P2 00 returns a fixed 8-byte value.
            strAptuResp = "4F303000000000009000";

        } else if (p2 == 0x01) {
            if (len != 0x08) {
                return "6C08";
            }
            // P2 01 returns the stored CSN and P2 02 the one-byte pay type, both from
            // EFZalbenixSetting.
            strAptuResp = EFZalbenixSetting.INSTANCE.getCSN() + SW_OK;

        } else if (p2 == 0x02) {
            if (len != 0x01) {
                return "6C01";
            }
            strAptuResp = EFZalbenixSetting.INSTANCE.getPayType() + SW_OK;

        } else if (p2 == 0x03) {
            if (len != 0x14) {
                return "6C14";
            }
            int code = 0;
            // P2 03 returns 20 zero bytes: %040d formats 0 as forty '0' digits.
            strAptuResp = String.format(Locale.KOREAN, "%040d", code) + SW_OK;

        } else if (p2 == 0x04) {
            if (len != 0x01) {
                return "6C01";
            }

            String strCardType = "";

            // P2 04 reports card type 07 when the card is marked available and FF otherwise.
            if (EFZalbenixSetting.INSTANCE.isAvailableCard()) {
                strCardType = "07";
            } else {
                strCardType = "FF";
            }

            strAptuResp = strCardType + SW_OK;
        }

        appendDebug("\nProcessGetData Result : " + strAptuResp);
        appendDebug("\n=================================================================");

        return strAptuResp;
    }

    /**
     * Called from onDeactivated while a tagless no-penalty request is pending. noPenaltyPending is
     * cleared only when both a purse service and a listener exist, and the listener gets the
     * tagless label with zero balance and amount.
     */
    public final void handleNoPenalty() {
        Logger2.logError("onNoPenalty");
        if (getApplication() instanceof TrafficContext) {
            TrafficContext trafficContext = (TrafficContext) getApplication();
            PurseService purseService = trafficContext.getTrafficHandler();
            if (purseService != null) {
                BalanceListener balanceListener = purseService.getResultHandler();
                if (balanceListener != null) {
                    noPenaltyPending = false;
                    balanceListener.onNotify("태그리스", 0, 0);
                }
            }
        }
    }

    /**
     * The counter arrives in decimal and is turned into 8-wide hex to find the stored session;
     * decimal 26 becomes hex 1A. A session flagged 'N' is re-saved as used ('Y'). A fresh
     * session-key request then goes out with a callback that ignores the result.
     */
    public final void activateSession(String ntep) {
        String ntepHex = HexUtil.intToHex(ByteUtil2.parseNumber(ntep, 10), 8);
        DataSessionKey session = EBSessionKey.INSTANCE.read(ntepHex);
        String useYn = session.getUseYn();
        Logger2.logError("ntep:" + ntepHex + ", keyUse" + useYn + ",  꺼낸 세션 : " + session);
        if ("N".equals(useYn)) {
            session.setUseYn("Y");
            SQLiteHandler.INSTANCE.insertSession(new DataSessionKey(session, "Y"));
        }
        ApduLogManager.requestSessionKeyWithCallback(getApplicationContext(), true, "", new ResultListener() {
            @Override
            public void onResult(int exitCode, int errNum, String resultCode) {
            }
        });
    }

    /**
     * Sign2 check for LOAD and online load. The expected balance after loading is BalEp plus M,
     * both saved in ApduInitLoadUnload by the INITIALIZE response. For example 0x2710 + 0x1388
     * gives 15000. The signed data is IdSAM + NTsam + that balance as hex + M, using sessionKey
     * and the standard 8-digit slice.
     */
    public final boolean verifyLoadSign2(CommandAPDU Lc, String Sign2) {

        int p1 = Lc.getP1();
        int p2 = Lc.getP2();

        String hexCommand = HexUtil.toHexString(Lc.getData());
        String IdSAM = hexCommand.substring(0, 16);
        String NTsam = hexCommand.substring(16, 24);

        ApduInitLoadUnload i2 = ApduInitLoadUnload.INSTANCE;
        String curBalance = i2.getBalEp();
        String origuBalance = i2.getM();

        // Both values are hex strings written by processInitialize; if INITIALIZE did not run in
        // this session they are whatever the singleton last held.
        int afterPrice = ByteUtil2.parseNumber(curBalance, 16) + ByteUtil2.parseNumber(origuBalance, 16);
        appendDebug("\n [verifyLoadSign2] 충전후 예상 잔액 : " + afterPrice);
        String afterBalance = HexUtil.toHexString(HexUtil.intToBytes(afterPrice));

        String mSignData = IdSAM;
        mSignData += NTsam;
        mSignData += afterBalance;
        mSignData += origuBalance;

        appendDebug("\n [verifyLoadSign2] ID SAM   : " + IdSAM);
        appendDebug("\n [verifyLoadSign2] NTsam    : " + NTsam);
        appendDebug("\n [verifyLoadSign2] AFT_AMT  : " + afterBalance);
        appendDebug("\n [verifyLoadSign2] REQ_AMT  : " + origuBalance);
        appendDebug("\n [verifyLoadSign2] mSESep data is " + sessionKey);
        appendDebug("\n [verifyLoadSign2] Sing2 data is " + mSignData);

        try {
            String mySign2Data = CryptoHelper.signData(mSignData, sessionKey);
            String mySing2 = mySign2Data.substring(mySign2Data.length() - 16, mySign2Data.length() - 8);
            appendDebug("\n [verifyLoadSign2] Terminal Sign2 [" + Sign2 + "] MySign2 [" + mySing2 + "]");

            if (!mySing2.equalsIgnoreCase(Sign2))
                return false;
        } catch (CryptoException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * Builds the INITIALIZE (INS 40) response. P1 03 (pay), 04 and 05 return alg, Vk, balance,
     * center id, EP id and NTep; 04 and 05 also return the previous SAM id, amount and NTep, and
     * all three end with Sign1. P1 00 or 01 (load, unload) and 02 (cancel load) fill the
     * ApduInitLoadUnload or ApduInitCancelLoad singletons, which the later LOAD, UNLOAD and CANCEL
     * LOAD handlers read back. P1 06 ends in SW_FUNC_NOT_SUPPORTED.
     */
    public final String processInitialize(CommandAPDU Lc) {

        int cla = 0;
        int ins = 0;
        int p1 = 0;
        int p2 = 0;
        String strAptuResp = SW_INCORRECT_P1P2;

        appendDebug("\n====================== processInitialize 함수 ======================");

        cla = (short) Lc.getCLA();
        ins = (short) Lc.getINS();
        p1 = (short) Lc.getP1();
        p2 = (short) Lc.getP2();

        if (cla != 0x90) {
            return SW_CLA_NOT_SUPPORTED;
        }

        // P1 ranges over 00..06 and P2 over 00..03; anything else is refused before any signing.
        if (p1 != 0x00 && p1 != 0x01 && p1 != 0x02 && p1 != 0x03 && p1 != 0x04 && p1 != 0x05 && p1 != 0x06) {
            return SW_INCORRECT_P1P2;
        }

        if (p2 != 0x00 && p2 != 0x01 && p2 != 0x02 && p2 != 0x03) {
            return SW_INCORRECT_P1P2;
        }

        String sign1;
        // processCommandApdu calls this only for INS 40, so P1 00..02 use the load form of Sign1
        // and P1 03..06 use computeCancelSign.
        if (ins == 0x40 && p1 <= 2) {
            sign1 = computeLoadSign(p1);
        } else {
            sign1 = computeCancelSign(p1);
        }

        EFPurseInfo i = EFPurseInfo.INSTANCE;
        EFPurse purseFile = EFPurse.INSTANCE;
        // Common prefix for P1 03..05. Its field order (balance before center and EP id) differs
        // from the INITIALIZE_EP response.
        String dataSign = i.getAlgString() + i.getVkString() + purseFile.read(0).getBalanceHex() + i.getIdCenterString() + i.getIdEpString() + ntEp;

        appendDebug("\n");
        appendDebug("\n AlgId    : " + i.getAlgString());
        appendDebug("\n Vk       : " + i.getVkString());
        appendDebug("\n BalEp    : " + purseFile.read(0).getBalanceHex());
        appendDebug("\n IdCenter : " + i.getIdCenterString());
        appendDebug("\n IdEp     : " + i.getIdEpString());
        appendDebug("\n mNTep    : " + ntEp);

        if (p1 == 0x03) {
            if (p2 == 0x00 || p2 == 0x01 || p2 == 0x02 || p2 == 0x03) {
                strAptuResp = dataSign + sign1 + SW_OK;
                appendDebug("\n sign1    : " + sign1);
            }
        } else if (p1 == 0x04) {
            // For re-purchase (P1 04) only P2 00 is accepted; cancel (P1 05) allows P2 00..03.
            if (p2 == 0x00) {
                strAptuResp = dataSign + preIdSam + preMpda + preNtEp + sign1 + SW_OK;
                appendDebug("\n mPreIDsam: " + preIdSam);
                appendDebug("\n mPreMpda : " + preMpda);
                appendDebug("\n mPreNTep : " + preNtEp);
                appendDebug("\n sign1    : " + sign1);
            } else {
                strAptuResp = SW_INCORRECT_P1P2;
            }

            appendDebug("\n재거래 pre mpda is " + preMpda + "\n" + "pre ntep is " + preNtEp + ".");
        } else if (p1 == 0x05) {
            if (p2 == 0x00 || p2 == 0x01 || p2 == 0x02 || p2 == 0x03) {
                strAptuResp = dataSign + preIdSam + preMpda + preNtEp + sign1 + SW_OK;
                appendDebug("\n mPreIDsam: " + preIdSam);
                appendDebug("\n mPreMpda : " + preMpda);
                appendDebug("\n mPreNTep : " + preNtEp);
                appendDebug("\n sign1    : " + sign1);
            } else {
                strAptuResp = SW_INCORRECT_P1P2;
            }

            appendDebug("\n취소 pre mpda is " + preMpda + "\n" + "pre ntep is " + preNtEp + ".");
        } else {
            strAptuResp = SW_FUNC_NOT_SUPPORTED;

            if (p1 == 0x00 || p1 == 0x01) {
                // Load is refused while the load block flag is set, and unload while the unload
                // block flag is set; both come from MideRenStatus.
                if (p1 == 0x00 && MideRenStatus.INSTANCE.isLoadBlock()) {
                    return SW_FUNC_NOT_SUPPORTED;
                }
                if (p1 == 0x01 && MideRenStatus.INSTANCE.isUnloadBlock()) {
                    return SW_FUNC_NOT_SUPPORTED;
                }
                DataPurse purse = purseFile.read(0);

                // Without a newest purse record there is no balance to quote, so the terminal gets
                // record-not-found.
                if (purse == null) {
                    return SW_RECORD_NOT_FOUND;
                }

                appendDebug("\n[ Load, Online Load, Unload 값은 공통값을 반환함 ]");
                appendDebug("\n AlgId    : " + i.getAlgString());
                appendDebug("\n BalEp    : " + purse.getBalanceHex());
                appendDebug("\n IdCenter : " + i.getIdCenterString());
                appendDebug("\n IdEp     : " + i.getIdEpString());
                appendDebug("\n ntEp     : " + ntEp);
                appendDebug("\n rEp      : " + rEp);
                appendDebug("\n sign1    : " + sign1);

                ApduInitLoadUnload i2 = ApduInitLoadUnload.INSTANCE;

                // Cleared first so no field from an earlier load survives. M is set to txAmount,
                // and verifyLoadSign2, processLoad and processUnLoad read it back.
                i2.clear();
                i2.setAlgEP(i.getAlgString());
                i2.setBalEp(purse.getBalanceHex());
                i2.setIdCenter(i.getIdCenterString());
                i2.setIDEp(i.getIdEpString());
                i2.setNTEp(ntEp);
                i2.setREp(rEp);
                i2.setSign1(sign1);
                i2.setM(txAmount);

                strAptuResp = i2.getApdu() + SW_OK;
            } else if (p1 == 0x02) {
                DataPurse purse = purseFile.read(0);

                if (purse == null) {
                    return SW_RECORD_NOT_FOUND;
                }

                // Cancel load is allowed only when the requested amount equals the newest purse
                // record's amount, meaning the whole last load. Otherwise it returns
                // SW_INSUFFICIENT_BALANCE.
                if (purse.getAmountValue() != ByteUtil2.parseNumber(txAmount, 16)) {
                    return SW_INSUFFICIENT_BALANCE;
                }

                appendDebug("\n[ Calcen Load, Online Cancel Load 값은 공통값을 반환함 ]");
                appendDebug("\n AlgId    : " + i.getAlgString());
                appendDebug("\n BalEp    : " + purse.getBalanceHex());
                appendDebug("\n IdCenter : " + i.getIdCenterString());
                appendDebug("\n IdEp     : " + i.getIdEpString());
                appendDebug("\n mNTep    : " + ntEp);
                appendDebug("\n rEp      : " + rEp);
                appendDebug("\n OldIdSam : " + purse.getSamId());
                appendDebug("\n OldM     : " + purse.getAmountHex());
                appendDebug("\n OldNtEp  : " + purse.getNtEpHex());
                appendDebug("\n sign1    : " + sign1);

                ApduInitCancelLoad i2 = ApduInitCancelLoad.INSTANCE;
                i2.clear();
                i2.setAlgId(i.getAlgString());
                i2.setBalEp(purse.getBalanceHex());
                i2.setIdCenter(i.getIdCenterString());
                i2.setIdEp(i.getIdEpString());
                i2.setNTep(ntEp);
                i2.setrEp(rEp);
                // Old SAM id, amount and NTep come from the newest purse record, so the terminal
                // can match the load being cancelled.
                i2.setOldIdSam(purse.getSamId());
                i2.setOldM(purse.getAmountHex());
                i2.setOldNtEp(purse.getNtEpHex());
                i2.setSign1(sign1);

                strAptuResp = i2.getApdu() + SW_OK;
            }
        }

        appendDebug("\n=================================================================");

        return strAptuResp;
    }

    /**
     * Asks ApduLogManager for new session keys; the result callback is empty.
     */
    public final void requestSessionKeys() {
        ApduLogManager.requestSessionKeyWithCallback(getApplicationContext(), true, "", new ResultListener() {
            @Override
            public void onResult(int exitCode, int errNum, String resultCode) {
            }
        });
    }

    /**
     * Sign2 for PURCHASE, REPURCHASE and CANCEL REPURCHASE. The signed data is txAmount + IdSAM +
     * NTsam plus the record part for P1. P1 01 adds hex 24..124 (50 bytes), 02 adds 24..116 (46
     * bytes) and 03 adds 24..64 (20 bytes). P1 00 adds nothing.
     */
    public final boolean verifySign2(CommandAPDU Lc, String Sign2) {

        int p1 = (short) Lc.getP1();

        String hexCommand = HexUtil.toHexString(Lc.getData());
        String IdSAM = hexCommand.substring(0, 16);
        String NTsam = hexCommand.substring(16, 24);

        String mSignData = txAmount;
        mSignData += IdSAM;
        mSignData += NTsam;

        if (p1 == 0x01) {
            mSignData += hexCommand.substring(24, 124);
        } else if (p1 == 0x02) {
            mSignData += hexCommand.substring(24, 116);
        } else if (p1 == 0x03) {
            mSignData += hexCommand.substring(24, 64);
        }

        try {
            String mySign2Data = CryptoHelper.signData(mSignData, sessionKey);
            String mySing2 = mySign2Data.substring(mySign2Data.length() - 16, mySign2Data.length() - 8);
            appendDebug("[verifySing2] Terminal Sign2 [" + Sign2 + "] MySign2 [" + mySing2 + "]");

            if (!mySing2.equalsIgnoreCase(Sign2))
                return false;
        } catch (CryptoException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * INITIALIZE_CARD (INS 02) requires exactly 4 data bytes. P1 00 returns the common block and
     * Sign1. P1 01 and 02 also echo the previous SAM id, amount and NTep, and return
     * SW_PURCHASE_MISMATCH when the amount differs from preMpda.
     */
    public final String processInitializeCard(CommandAPDU Lc) {

        int cla = 0;
        int p1 = 0;
        int p2 = 0;
        String strAptuResp = "";

        appendDebug("\n====================== processInitializeCard 함수 ======================");

        cla = (short) Lc.getCLA();
        p1 = (short) Lc.getP1();
        p2 = (short) Lc.getP2();
        int len = (short) Lc.getNc();

        appendDebug("\nlen is " + len);
        if (cla != 0x90)
            return SW_CLA_NOT_SUPPORTED;

        if (p1 != 0x00 && p1 != 0x01 && p1 != 0x02)
            return SW_INCORRECT_P1P2;

        if (p2 != 0x00)
            return SW_INCORRECT_P1P2;

        if (len != 0x04)
            return SW_WRONG_LENGTH;

        String sign1 = computeInitSign(p1);

        EFPurseInfo i = EFPurseInfo.INSTANCE;
        String dataSign = i.getAlgString() + i.getVkString() + EFPurse.INSTANCE.read(0).getBalanceHex() + i.getIdCenterString() + i.getIdEpString() + ntEp;

        appendDebug("\n");
        appendDebug("\nAlgId    : " + i.getAlgString());
        appendDebug("\nVk       : " + i.getVkString());
        appendDebug("\nBalEp    : " + EFPurse.INSTANCE.read(0).getBalanceHex());
        appendDebug("\nIdCenter : " + i.getIdCenterString());
        appendDebug("\nIdEp     : " + i.getIdEpString());
        appendDebug("\nNtEp     : " + ntEp);

        if (p1 == 0x00) {
            strAptuResp = dataSign + sign1 + SW_OK;
        } else if (p1 == 0x01) {
            // The dispatcher updates preMpda only after this handler returns, so this compares the
            // new amount with the previous INITIALIZE's amount.
            if (!preMpda.equals(txAmount)) {
                return SW_PURCHASE_MISMATCH;
            }
            strAptuResp = dataSign + preIdSam + preMpda + preNtEp + sign1 + SW_OK;
            appendDebug("\nmPreIDsam : " + preIdSam);
            appendDebug("\nmPreMpda : " + preMpda);
            appendDebug("\nmPreNTep : " + preNtEp);
            appendDebug("\nsign1 : " + sign1);
        } else if (p1 == 0x02) {
            if (!preMpda.equals(txAmount)) {
                return SW_PURCHASE_MISMATCH;
            }
            strAptuResp = dataSign + preIdSam + preMpda + preNtEp + sign1 + SW_OK;
            appendDebug("\nmPreIDsam : " + preIdSam);
            appendDebug("\nmPreMpda : " + preMpda);
            appendDebug("\nmPreNTep : " + preNtEp);
            appendDebug("\nsign1 : " + sign1);
        } else {
            strAptuResp = SW_WRONG_P1P2;
        }

        appendDebug("\n=================================================================");

        return strAptuResp;
    }

    /**
     * Runs sendTerminalLog on the application's executor so that the upload stays off the NFC
     * callback thread. The result is ignored.
     */
    public final void sendTerminalLogAsync() {
        if (!(getApplication() instanceof TrafficContext)) {
            return;
        }
        TrafficContext trafficContext = (TrafficContext) getApplication();
        PurseService purseService = trafficContext.getTrafficHandler();
        trafficContext.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                purseService.sendTerminalLog(new ResultCallback() {
                    @Override
                    public void onResult(int exitCode, int errNum, String resultCode) {
                    }
                });
            }
        });
    }

    /**
     * Unload empties the purse, so the expected balance is fixed at zero. The signed data is IdSAM
     * + NTsam + the zero balance only. curBalance appears only in the debug log.
     */
    public final boolean verifyUnloadSign2(CommandAPDU Lc, String Sign2) {

        int p1 = Lc.getP1();
        int p2 = Lc.getP2();

        String hexCommand = HexUtil.toHexString(Lc.getData());
        String IdSAM = hexCommand.substring(0, 16);
        String NTsam = hexCommand.substring(16, 24);
        String curBalance = ApduInitLoadUnload.INSTANCE.getBalEp();
        String afterBalance = HexUtil.intToHex(0, 8);

        appendDebug("\n [verifyUnLoadSign2] 출금후 예상 잔액 : " + afterBalance);

        String mSignData = IdSAM;
        mSignData += NTsam;
        mSignData += afterBalance;

        appendDebug("\n [verifyUnLoadSign2] ID SAM   : " + IdSAM);
        appendDebug("\n [verifyUnLoadSign2] NTsam    : " + NTsam);
        appendDebug("\n [verifyUnLoadSign2] AF_AMT   : " + afterBalance);
        appendDebug("\n [verifyUnLoadSign2] REQ_AMT  : " + curBalance);
        appendDebug("\n [verifyUnLoadSign2] mSESep data is " + sessionKey);
        appendDebug("\n [verifyUnLoadSign2] Sing2 data is " + Sign2);

        try {
            String mySign2Data = CryptoHelper.signData(mSignData, sessionKey);
            String mySing2 = mySign2Data.substring(mySign2Data.length() - 16, mySign2Data.length() - 8);
            appendDebug("\n [verifyUnLoadSign2] Terminal Sign2 [" + Sign2 + "] MySign2 [" + mySing2 + "]");

            if (!mySing2.equalsIgnoreCase(Sign2))
                return false;
        } catch (CryptoException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * INITIALIZE_EP accepts only CLA 90, P1 04, P2 00. For local telecom payTypeD it generates a
     * new rEp and signs ntEp + rEp + '80000000' with the key-update secret into updatekeyStr.
     * Sign1 is then hex 16..24 of a signature, with that key, over alg, Vk, center id, EP id,
     * balance and '80'. Otherwise Sign1 is the first 8 hex digits of a signature, with sessionKey,
     * over the same fields without '80'.
     */
    public final String processInitializeEp(CommandAPDU Lc) {

        int cla = 0;
        int p1 = 0;
        int p2 = 0;
        String sign1 = "";
        String dataSign = "";

        appendDebug("\n====================== processInitializeEp 함수 ======================");

        cla = (short) Lc.getCLA();
        p1 = (short) Lc.getP1();
        p2 = (short) Lc.getP2();

        if (cla != 0x90)
            return SW_CLA_NOT_SUPPORTED;

        if (p1 != 0x04)
            return SW_INCORRECT_P1P2;

        if (p2 != 0x00)
            return SW_INCORRECT_P1P2;

        if (AppPrefs.getLocalTelecom(this).equals(AppConfig.payTypeD)) {
            rEp = StringUtils.generateChallenge();
            // A CryptoException only prints a trace, so sign1 keeps whatever it held at that point
            // and the response is still sent.
            String updateEncrypKey = "80";

            try {
                String signKey = CryptoHelper.signData(ntEp + rEp + "80000000", EFZalbenixSetting.INSTANCE.getKeyUpdate());
                updatekeyStr = signKey;
                appendDebug("\nupdate_ses1Key - " + updatekeyStr + ", ses1Key - " + signKey);

                EFPurseInfo i = EFPurseInfo.INSTANCE;
                dataSign = i.getAlgString() + i.getVkString() + i.getIdCenterString() + i.getIdEpString() + EFPurse.INSTANCE.read(0).getBalanceHex() + updateEncrypKey;
                appendDebug("\nSign1 key data is - " + dataSign);
                sign1 = CryptoHelper.signData(dataSign, signKey);
                appendDebug("\nSign1 data is - " + sign1 + ". P1 is - " + p1);

                sign1 = sign1.substring(16, 24);
            } catch (CryptoException e) {
                e.printStackTrace();
            }
        } else {
            EFPurseInfo i = EFPurseInfo.INSTANCE;

            dataSign = i.getAlgString() + i.getVkString() + i.getIdCenterString() + i.getIdEpString() + EFPurse.INSTANCE.read(0).getBalanceHex();
            appendDebug("\nSign1 key data is - " + dataSign);
            try {
                sign1 = CryptoHelper.signData(dataSign, sessionKey);
                appendDebug("\nSign1 data is - " + sign1 + ". P1 is - " + p1);
                sign1 = sign1.substring(0, 8);
            } catch (CryptoException e) {
                e.printStackTrace();
            }
        }

        EFPurseInfo i = EFPurseInfo.INSTANCE;
        // The response carries the signed fields, then ntEp, rEp and Sign1. With no telecom match,
        // rEp is whatever the last GET CHALLENGE or SELECT left.
        return i.getAlgString() + i.getVkString() + i.getIdCenterString() + i.getIdEpString() + EFPurse.INSTANCE.read(0).getBalanceHex() + ntEp + rEp + sign1 + SW_OK;
    }

    /**
     * LOAD accepts CLA 90, P1 00, P2 00 or 01, and 16 or 24 data bytes. It parses the data into
     * ApduLoadUnload, verifies Sign2 and then credits M to the purseLast bucket. The new balance
     * is couponPrice + (purseLast + M) + Trainnpurse; for example 1000 + (2000 + 5000) + 0 = 8000.
     */
    public final String processLoad(CommandAPDU Lc) {

        appendDebug("\n====================== processLoad 함수 ======================");

        int cla = (short) Lc.getCLA();
        int p1 = (short) Lc.getP1();
        int p2 = (short) Lc.getP2();
        int len = Lc.getNc();

        if (cla != 0x90)
            return SW_CLA_NOT_SUPPORTED;

        if (p1 != 0x00)
            return SW_INCORRECT_P1P2;

        if (p2 != 0x00 && p2 != 0x01)
            return SW_INCORRECT_P1P2;

        if (len != 0x10 && len != 0x18)
            return SW_WRONG_LENGTH;

        ApduLoadUnload i2 = ApduLoadUnload.INSTANCE;
        // init splits the data into SAM id, SAM counter and Sign2 according to P2; the following
        // calls read those fields.
        i2.init(Lc.getData(), p2);

        if (!verifyLoadSign2(Lc, i2.getSign2())) {
            appendDebug("\n verifyLoadSign2(sign2) 검증실패 ");
            return SW_CRYPTO_FAILED;
        }

        DataPurse purse = EFPurse.INSTANCE.read(0);

        ApduInitLoadUnload i3 = ApduInitLoadUnload.INSTANCE;
        String curBalance = i3.getBalEp();
        String origuBalance = i3.getM();

        appendDebug("\n 현재 잔액 : " + curBalance);
        appendDebug("\n 충전할 금액 : " + origuBalance);
        ByteUtil2.parseNumber(curBalance, 16);
        int chaPrice = ByteUtil2.parseNumber(origuBalance, 16);

        // The three bucket values of the newest purse record; their sum is the balance written
        // back.
        int couponPrice = purse.getMaxBalanceValue();
        int purseLast = purse.getDailyLimitValue();
        int Trainnpurse = purse.getNtLimitValue();

        int prePayAfter = purseLast + chaPrice;
        int afterPrice = couponPrice + prePayAfter + Trainnpurse;

        appendDebug("\n 충전후 예상 잔액 : " + afterPrice);

        String afterBalance = HexUtil.intToHex(afterPrice, 8);
        String chargePrice = HexUtil.intToHex(chaPrice, 8);
        String idLSam = i2.getIdLSAM();
        String ntLSam = i2.getNtLSAM();

        // Purse record text: tag 02 and length 18 (24 bytes), then 4-byte balance, NTep, 4-byte
        // amount, 8-byte SAM id and 4-byte SAM counter. 4 + 4 + 4 + 8 + 4 = 24.
        String org = "0218" + afterBalance + ntEp + chargePrice + idLSam + ntLSam;

        appendDebug(" \n dataPurse : " + org);
        appendDebug(" \n Tag       : 02");
        appendDebug(" \n Length    : 18");
        appendDebug(" \n BALep     : " + afterBalance);
        appendDebug(" \n NTep      : " + ntEp);
        appendDebug(" \n M         : " + chargePrice);
        appendDebug(" \n IDsam     : " + idLSam);
        appendDebug(" \n NTsam     : " + ntLSam);

        // Stores the record with the new bucket split and marks the session for ntEp used and
        // unsynced.
        insertPurseRecord(org, ntEp, sessionKey, couponPrice, prePayAfter, Trainnpurse, "02");

        // Sign3 covers the new balance and the SAM counter; the reply is the balance followed by
        // Sign3 and 9000.
        String IdSAM_NTsam = afterBalance + i2.getNtLSAM();
        String sSign3 = signResponse(IdSAM_NTsam);
        appendDebug("\n Sign3 생성 KeyData : [" + IdSAM_NTsam + "]" + "  mySign3 : [" + sSign3 + "]");
        // Remembered so that a following cancel-load INITIALIZE can sign with this SAM id.
        preIdSam = idLSam;

        return afterBalance + sSign3;
    }

    /**
     * Online cancel load accepts CLA 90, P1 00, P2 00 and exactly 24 data bytes, then parses the
     * data into the ApduCancelLoad singleton.
     */
    public final String processOnlineCancelLoad(CommandAPDU Lc) {
        int cla = 0;
        int p1 = 0;
        int p2 = 0;

        appendDebug("\n====================== processOnlineCancelLoad 함수 ======================");

        cla = (short) Lc.getCLA();
        p1 = (short) Lc.getP1();
        p2 = (short) Lc.getP2();
        int len = Lc.getNc();

        if (cla != 0x90)
            return SW_CLA_NOT_SUPPORTED;

        if (p1 != 0x00)
            return SW_INCORRECT_P1P2;

        if (p2 != 0x00)
            return SW_INCORRECT_P1P2;

        if (len != 0x18)
            return SW_WRONG_LENGTH;

        ApduCancelLoad i2 = ApduCancelLoad.INSTANCE;
        i2.init(Lc.getData(), p2);
        i2.getSign2();

        return "";
    }

    /**
     * Online load needs 24 data bytes and verifies Sign2 like LOAD. P1 picks the bucket: 00 adds M
     * to purseLast and 01 adds it to Trainnpurse. For example, Trainnpurse 0 with M 3000 under P1
     * 01 gives Trainnpurse 3000.
     */
    public final String processOnlineLoad(CommandAPDU Lc) {

        int cla = 0;
        int p1 = 0;
        int p2 = 0;

        appendDebug("\n====================== processOnlineLoad 함수 ======================");

        cla = (short) Lc.getCLA();
        p1 = (short) Lc.getP1();
        p2 = (short) Lc.getP2();
        int len = Lc.getNc();

        if (cla != 0x90)
            return SW_CLA_NOT_SUPPORTED;

        if (p1 != 0x00 && p1 != 0x01)
            return SW_INCORRECT_P1P2;

        if (p2 != 0x00)
            return SW_INCORRECT_P1P2;

        if (len != 0x18)
            return SW_WRONG_LENGTH;

        ApduLoadUnload i2 = ApduLoadUnload.INSTANCE;
        i2.init(Lc.getData(), p2);

        if (!verifyLoadSign2(Lc, i2.getSign2())) {
            appendDebug("\n verifyLoadSign2(sign2) 검증실패 ");
            return SW_CRYPTO_FAILED;
        }

        DataPurse purse = EFPurse.INSTANCE.read(0);

        ApduInitLoadUnload i3 = ApduInitLoadUnload.INSTANCE;
        String curBalance = i3.getBalEp();
        String origuBalance = i3.getM();

        appendDebug("\n 현재 잔액 : " + curBalance);
        appendDebug("\n 충전할 금액 : " + origuBalance);
        ByteUtil2.parseNumber(curBalance, 16);
        int chaPrice = ByteUtil2.parseNumber(origuBalance, 16);

        int couponPrice = purse.getMaxBalanceValue();
        int purseLast = purse.getDailyLimitValue();
        int Trainnpurse = purse.getNtLimitValue();

        if (p1 == 0x00) {
            purseLast += chaPrice;
        } else {
            Trainnpurse += chaPrice;
        }
        int afterPrice = couponPrice + purseLast + Trainnpurse;

        appendDebug("\n 충전후 예상 잔액 : " + afterPrice);

        String afterBalance = HexUtil.intToHex(afterPrice, 8);
        String chargePrice = HexUtil.intToHex(chaPrice, 8);
        String idLSam = i2.getIdLSAM();
        String ntLSam = i2.getNtLSAM();

        String org = "0218" + afterBalance + ntEp + chargePrice + idLSam + ntLSam;

        appendDebug(" \n dataPurse : " + org);
        appendDebug(" \n Tag       : 02");
        appendDebug(" \n Length    : 18");
        appendDebug(" \n BALep     : " + afterBalance);
        appendDebug(" \n NTep      : " + ntEp);
        appendDebug(" \n M         : " + chargePrice);
        appendDebug(" \n IDsam     : " + idLSam);
        appendDebug(" \n NTsam     : " + ntLSam);

        insertPurseRecord(org, ntEp, sessionKey, couponPrice, purseLast, Trainnpurse, "02");

        String IdSAM_NTsam = afterBalance + i2.getNtLSAM();
        String sSign3 = signResponse(IdSAM_NTsam);
        appendDebug("\n Sign3 생성 KeyData : [" + IdSAM_NTsam + "]" + "  mySign3 : [" + sSign3 + "]");
        preIdSam = idLSam;

        return afterBalance + sSign3;
    }

    /**
     * PURCHASE (INS 46). After INITIALIZE and Sign2 it checks the purse tag, the local NTep, that
     * the balance is unchanged and that funds suffice. It then stores the transit, parking or
     * tollway record, debits the buckets and writes a tag 01 purse record. The reply is Sign4 plus
     * 9000.
     */
    public final String processPurchase(CommandAPDU Lc) {
        int cla = 0;
        int p1 = 0;
        int p2 = 0;
        String strAptuResp = "";

        appendDebug("\n====================== processPurchase 함수 ======================");
        cla = (short) Lc.getCLA();
        p1 = (short) Lc.getP1();
        p2 = (short) Lc.getP2();
        int len = Lc.getNc();

        if (cla != 0x90)
            return SW_CLA_NOT_SUPPORTED;
        if (p1 != 0x00 && p1 != 0x01 && p1 != 0x02 && p1 != 0x03)
            return SW_INCORRECT_P1P2;
        if (p2 != 0x00 && p2 != 0x01)
            return SW_INCORRECT_P1P2;

        // Fixed data lengths per P1 with P2 00. P2 01 adds 8 bytes to each: 0x12→0x1A, 0x44→0x4C,
        // 0x40→0x48, 0x26→0x2E.
        if (p1 == 0x00 && p2 == 0x00 && len != 0x12)
            return SW_WRONG_LENGTH;
        if (p1 == 0x01 && p2 == 0x00 && len != 0x44)
            return SW_WRONG_LENGTH;
        if (p1 == 0x02 && p2 == 0x00 && len != 0x40)
            return SW_WRONG_LENGTH;
        if (p1 == 0x03 && p2 == 0x00 && len != 0x26)
            return SW_WRONG_LENGTH;

        if (p1 == 0x00 && p2 == 0x01 && len != 0x1A)
            return SW_WRONG_LENGTH;
        if (p1 == 0x01 && p2 == 0x01 && len != 0x4C)
            return SW_WRONG_LENGTH;
        if (p1 == 0x02 && p2 == 0x01 && len != 0x48)
            return SW_WRONG_LENGTH;
        if (p1 == 0x03 && p2 == 0x01 && len != 0x2E)
            return SW_WRONG_LENGTH;

        appendDebug("\n이전 명령어 [" + lastIns + "]");
        // Enforces INITIALIZE directly before; any other command in between, including a second
        // purchase, gets SW_NOT_INITIALIZED.
        if (lastIns != INS_INITIALIZE) {
            return SW_NOT_INITIALIZED;
        }

        String strVerify = HexUtil.toHexString(Lc.getData());
        String idsam = strVerify.substring(0, 16);
        String nptsam = strVerify.substring(16, 24);
        appendDebug("\nPurchase46 거래금액 [" + txAmount + "] " + "IDsam [" + idsam + "] NTsam [" + nptsam + "]");

        String rSign2 = "";

        // Sign2 lies 4 bytes after the signed record part. P1 01 places it at hex 128 = 24 + 100 +
        // 4, 02 at 120 = 24 + 92 + 4, 03 at 68 = 24 + 40 + 4, and 00 at 28 = 24 + 4.
        if (p1 == 0x01) {
            rSign2 = strVerify.substring(128, 128 + 8);
        } else if (p1 == 0x02) {
            rSign2 = strVerify.substring(120, 120 + 8);
        } else if (p1 == 0x03) {
            rSign2 = strVerify.substring(68, 68 + 8);
        } else {
            rSign2 = strVerify.substring(28, 28 + 8);
        }
        if (!verifySign2(Lc, rSign2))
            return SW_CRYPTO_FAILED;

        DataPurse purse = EFPurse.INSTANCE.read(0);

        // A newest purse record tagged FF is refused as invalid reference data.
        if ("FF".equals(purse.getTag())) {
            return SW_REF_DATA_INVALID;
        }

        // If the locally saved NTep is ahead of the purse's NTep, the purse is behind, so the
        // purchase is refused.
        if (AppPrefs.getLocalNtep(this) > purse.getNtEpValue()) {
            return SW_REF_DATA_INVALID;
        }

        int iValueCouponPrice = Integer.parseInt(txAmount, 16);
        int iValueBalance = purse.getBalance();
        int iValuePrice = iValueBalance - iValueCouponPrice;

        // The balance captured at INITIALIZE must still match, or the signatures would have
        // covered a different balance.
        if (!purse.getBalanceHex().equals(balanceHex)) {
            return SW_CRYPTO_FAILED;
        }

        // A shortfall is refused and reported to the listener, and onDeactivated then queues the
        // failure upload.
        if (iValuePrice < 0) {
            strAptuResp = SW_INSUFFICIENT_BALANCE;
            notifyBalance("잔액 부족" + "(" + strAptuResp + ")");
            sendFailTransData = true;
            return strAptuResp;
        }

        SQLiteHandler sqLiteHandler = SQLiteHandler.INSTANCE;
        sqLiteHandler.openSQLite(this);

        try {
            // Transit records are '0132' followed by 50 data bytes (0x32 = 50). Parking records
            // are '0132' + amount + 46 bytes. Tollway records are 20 bytes with no prefix. A
            // storage error is only printed, so the purchase still completes.
            if (p1 == 0x01 && (p2 == 0x00 || p2 == 0x01)) {
                String tranData = "0132";
                tranData += strVerify.substring(24, 24 + 100);

                appendDebug("\ntraffic add value is " + tranData);

                sqLiteHandler.insertTrans(ntEp, tranData);
                sqLiteHandler.getTrans();
            } else if (p1 == 0x02 && (p2 == 0x00 || p2 == 0x01)) {
                String tranData = "0132";
                tranData += txAmount + strVerify.substring(24, 24 + 92);

                appendDebug("\nparking add value is " + tranData);

                sqLiteHandler.insertParking(ntEp, tranData);
                sqLiteHandler.getParking();
            } else if (p1 == 0x03 && (p2 == 0x00 || p2 == 0x01)) {
                String tranData = strVerify.substring(24, 24 + 40);

                appendDebug("\ntollway add value is " + tranData);

                sqLiteHandler.insertTollway(ntEp, tranData);
                sqLiteHandler.getTollway();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        int couponPrice = purse.getMaxBalanceValue();
        int purseLast = purse.getDailyLimitValue();
        int Trainnpurse = purse.getNtLimitValue();

        appendTerminalLog(" bal [" + iValueBalance + "] balCoupon [" + couponPrice + "] balPrePay [" + purseLast + "] balPostPay [" + Trainnpurse + "]" + "\n");

        // Debit order: couponPrice first, then purseLast, then Trainnpurse, with each clamped at
        // zero. Example: coupon 300, prepay 1000, postpay 0 and amount 1250 give coupon 0 and
        // prepay 50.
        couponPrice -= iValueCouponPrice;
        if (couponPrice < 0) {
            purseLast += couponPrice;
            couponPrice = 0;
        }

        if (purseLast < 0) {
            Trainnpurse += purseLast;
            purseLast = 0;
        }

        // The funds check above ensures the total covers the amount, so this clamp only guards
        // against a negative postpay bucket.
        if (Trainnpurse < 0) {
            Trainnpurse = 0;
        }

        // Tag 01 record with the new total iValuePrice, ntEp, amount and the terminal's SAM id and
        // counter.
        String org = ("0118") + HexUtil.toHexString(HexUtil.intToBytes(iValuePrice)) + ntEp + txAmount + idsam + nptsam;
        String usedNtEp = ntEp;
        insertPurseRecord(org, usedNtEp, sessionKey, couponPrice, purseLast, Trainnpurse, "01");

        String latitude = String.valueOf(AppPrefs.getGpsLatitude(this));
        String longitude = String.valueOf(AppPrefs.getGpsLongitude(this));
        appendDebug("\n거래내역 [" + org + "] " +
                "\n일련번호 [" + usedNtEp + "]  " +
                "\n세션키 [" + sessionKey + "]  " +
                "\n거래금액 [" + iValueCouponPrice + "]  " +
                "\n잔액 [" + iValueBalance + "]  " +
                "\n최종잔액 [" + iValuePrice + "]  " +
                "\n위경도" + latitude + "," + longitude);

        // Sign4 covers the SAM id, SAM counter and the new balance.
        String sendSign4 = idsam + nptsam + HexUtil.toHexString(HexUtil.intToBytes(iValuePrice));
        String rSing = signResponse(sendSign4);
        preIdSam = idsam;

        // Marks the purchase done so that a later APPEND RECORD stores its record right away.
        transPurchasePending = 1;
        trans2PurchasePending = 1;

        // A record appended before the purchase is stored now that the purchase is complete
        if (transAppendPending == 1 && !StringUtils.isNullOrEmpty(pendingTransData)) {
            // Clearing both flags stops processAppendRecord and processReadRecord from using this
            // record again.
            transAppendPending = 0;
            transPurchasePending = 0;

            sqLiteHandler = SQLiteHandler.INSTANCE;
            sqLiteHandler.openSQLite(this);
            sqLiteHandler.insertTrans(ntEp, pendingTransData);
            sqLiteHandler.getTrans();
            pendingTransData = "";
        }
        if (trans2AppendPending == 1 && !StringUtils.isNullOrEmpty(pendingTrans2Data)) {
            trans2AppendPending = 0;
            trans2PurchasePending = 0;

            sqLiteHandler = SQLiteHandler.INSTANCE;
            sqLiteHandler.openSQLite(this);
            sqLiteHandler.insertTrans2(ntEp, pendingTrans2Data);
            sqLiteHandler.getTrans2();
            pendingTrans2Data = "";
        }

        // Resetting lastIns means any further purchase needs a new INITIALIZE.
        lastIns = 0;

        appendDebug("\n=================================================================");

        return rSing;
    }

    /**
     * PURCHASE_CARD (INS 04). P2 selects the record kind: E3 transit and E5 parking (each 0x46
     * bytes), C6 tollway (0x26) or 00 none (0x12). P1 00 pays and writes a tag 01 record, 02
     * credits the amount back under tag 40, and 01 changes no purse data. Sign2 always sits at hex
     * 28 and the record starts at hex 36.
     */
    public final String processPurchaseCard(CommandAPDU Lc) {

        int cla = 0;
        int p1 = 0;
        int p2 = 0;

        appendDebug("\n====================== processPurchaseCard 함수 ======================");

        cla = (short) Lc.getCLA();
        p1 = (short) Lc.getP1();
        p2 = (short) Lc.getP2();
        int len = Lc.getNc();

        if (cla != 0x90)
            return SW_CLA_NOT_SUPPORTED;
        if (p1 != 0x00 && p1 != 0x01 && p1 != 0x02)
            return SW_INCORRECT_P1P2;
        if (p2 != 0x00 && p2 != 0xE3 && p2 != 0xE5 && p2 != 0xC6)
            return SW_INCORRECT_P1P2;

        if (p2 == 0x00 && len != 0x12)
            return SW_WRONG_LENGTH;
        if (p2 == 0xE3 && len != 0x46)
            return SW_WRONG_LENGTH;
        if (p2 == 0xE5 && len != 0x46)
            return SW_WRONG_LENGTH;
        if (p2 == 0xC6 && len != 0x26) {
            return SW_WRONG_LENGTH;
        }
        if (lastIns != INS_INITIALIZE) {
            return SW_NOT_INITIALIZED;
        }

        String strVerify = HexUtil.toHexString(Lc.getData());
        String idsam = strVerify.substring(0, 16);
        String nptsam = strVerify.substring(16, 24);

        if (!verifyCardSign2(Lc, strVerify.substring(28, 28 + 8)))
            return SW_CRYPTO_FAILED;

        SQLiteHandler sqLiteHandler = SQLiteHandler.INSTANCE;
        sqLiteHandler.openSQLite(this);

        try {
            // Records are stored only for P1 00 and 02; errors are printed and do not stop the
            // command.
            if (p2 == 0xE3 && (p1 == 0x00 || p1 == 0x02)) {
                String tranData = strVerify.substring(36, 36 + 104);

                appendDebug("\ntraffic add value is " + tranData);

                sqLiteHandler.insertTrans(ntEp, tranData);
                sqLiteHandler.getTrans();
            } else if (p2 == 0xE5 && (p1 == 0x00 || p1 == 0x02)) {
                String parkingData = strVerify.substring(36, 36 + 104);
                appendDebug("\nparking add value is " + parkingData);

                sqLiteHandler.insertParking(ntEp, parkingData);
                sqLiteHandler.getParking();
            } else if (p2 == 0xC6 && (p1 == 0x00 || p1 == 0x02)) {
                String tollwayData = strVerify.substring(36, 36 + 40);
                appendDebug("\ntollway add value is " + tollwayData);

                sqLiteHandler.insertTollway(ntEp, tollwayData);
                sqLiteHandler.getTollway();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        DataPurse purse = EFPurse.INSTANCE.read(0);

        int iValueCouponPrice = Integer.parseInt(txAmount, 16);

        int iValueBalance = purse.getBalance();
        int iValuePrice = iValueBalance - iValueCouponPrice;

        int couponPrice = purse.getMaxBalanceValue();
        int purseLast = purse.getDailyLimitValue();
        int Trainnpurse = purse.getNtLimitValue();
        appendTerminalLog(" bal [" + iValueBalance + "] balCoupon [" + couponPrice + "] balPrePay [" + purseLast + "] balPostPay [" + Trainnpurse + "]" + "\n");

        if (p1 == 0x00 || p1 == 0x02) {
            String org = "";
            if (p1 == 0x00) {
                appendDebug("\n 직전거래 oldBalEpCoupon : " + couponPrice);
                appendDebug("\n 직전거래 oldBalEpPrePay : " + purseLast);
                appendDebug("\n 직전거래 oldBalEpPostPay : " + Trainnpurse);
                appendDebug("\n 직전거래 지불 예정금액 : " + iValuePrice);

                // Same debit order as processPurchase, but a negative Trainnpurse after the
                // cascade means the funds are insufficient.
                couponPrice -= iValueCouponPrice;

                if (couponPrice < 0) {
                    purseLast += couponPrice;
                    couponPrice = 0;
                }

                if (purseLast < 0) {
                    Trainnpurse += purseLast;
                    purseLast = 0;
                }

                if (Trainnpurse < 0) {
                    return SW_INSUFFICIENT_BALANCE;
                }

                // Balance and local NTep checks happen here, after debiting, and only for P1 00.
                if (!purse.getBalanceHex().equals(balanceHex)) {
                    return SW_CRYPTO_FAILED;
                }

                if (AppPrefs.getLocalNtep(this) > purse.getNtEpValue()) {
                    return SW_REF_DATA_INVALID;
                }

                // The new balance is recomputed from the buckets; it equals balance minus amount
                // when the buckets summed to the balance.
                iValuePrice = couponPrice + purseLast + Trainnpurse;
                org = "01" + "18" + HexUtil.toHexString(HexUtil.intToBytes(iValuePrice)) + ntEp + txAmount + idsam + nptsam;
            } else if (p1 == 0x02) {
                // Reversal: the amount goes back into purseLast and the record is tagged 40.
                iValuePrice = iValueBalance + iValueCouponPrice;
                purseLast += iValueCouponPrice;
                org = "40" + "18" + HexUtil.toHexString(HexUtil.intToBytes(iValuePrice)) + ntEp + txAmount + idsam + nptsam;
            }

            appendDebug("\n purse data is " + org + ". len [" + org.length() + "]");
            // The tag follows P1: 01 for a payment and 40 for a reversal.
            insertPurseRecord(org, ntEp, sessionKey, couponPrice, purseLast, Trainnpurse, p1 == 0 ? "01" : "40");
        }
        appendDebug("\nPurchase04 거래금액 [" + iValueCouponPrice + "] 잔액 [" + iValueBalance + "] 최종잔액 [" + iValuePrice + "]");

        String sendSign4 = idsam + nptsam + HexUtil.toHexString(HexUtil.intToBytes(iValuePrice));
        String rSing = signResponse(sendSign4);
        preIdSam = idsam;
        lastIns = 0;

        appendDebug("\n=================================================================");

        return rSing;
    }

    /**
     * READ BINARY. P1 holds '100' in its top 3 bits and the SFI in its low 5 bits; P2 is the
     * offset. For example P1 0x8B = 100 01011, which is SFI 11. An Le of 256 is treated as 0.
     */
    public final String processReadBinary(CommandAPDU Lc) {

        Integer zero = 0;
        int cla = 0;
        int p1 = 0, p2 = 0;
        String strAptuResp;

        appendDebug("\n====================== processReadBinary 함수 ======================");
        cla = (short) Lc.getCLA();
        p1 = (short) Lc.getP1();
        p2 = (short) Lc.getP2();

        int iLen = Lc.getNe();
        if (iLen == 256) {
            iLen = 0;
        }

        // Takes the low byte of the 16-bit binary string, so index 0 is P1's most significant bit.
        String strP1 = ApduCodec.bytesToBinary(ByteUtil2.shortToBytes((short) p1)).substring(8, 16);
        int b100 = HexUtil.extractBits(strP1, 0, 3);
        int sfi = HexUtil.extractBits(strP1, 3, 8);

        appendDebug("\nRead Binary P1(Recordnum) [" + p1 + "] P1 [" + strP1 + "] SFI [" + sfi + "] 길이 [" + iLen + "] " +
                "b100 [" + b100 + "] offset [" + p2 + "]");

        if (cla != 0x00)
            return SW_CLA_NOT_SUPPORTED;

        if (b100 != 0x04)
            return SW_INCORRECT_P1P2;

        if (p2 < 0) {
            return SW_WRONG_P1P2;
        }

        switch (sfi) {
            case SFI_2:
            case SFI_3:
            case SFI_4:
            case SFI_5:
            case SFI_6:
            case SFI_17:
            case SFI_18:
            case SFI_21:
                strAptuResp = SW_CMD_INCOMPATIBLE;
                break;
            case 10:
                return SW_INCORRECT_P1P2;
            case SFI_11: {
                final EFMembersInfo EF_MEMBER = EFMembersInfo.INSTANCE;
                // The membership file allows offset + length up to 34. Above 17 the reply is 6C
                // with 17 − offset; for example offset 0 and Le 20 give 6C11.
                if (p2 <= 34) {

                    int iTempLen = p2 + iLen;

                    if (iTempLen > 34) {
                        return SW_INCORRECT_P1P2;
                    }

                    appendDebug("\nRead MEMBERSHIP ");

                    if (17 < iTempLen) {
                        byte[] temp = HexUtil.intToBytes(17 - p2);
                        strAptuResp = "6C" + HexUtil.byteToHex(temp[3]);
                    } else {

                        String strMembers = EF_MEMBER.getData();
                        appendDebug("\nRead MEMBERSHIP Data = " + strMembers);

                        // An empty membership value is answered with iLen zero bytes, formatted as
                        // 2·iLen '0' digits.
                        if (strMembers.isEmpty() || strMembers.equals(null))
                            strMembers = String.format(Locale.KOREAN, "%0" + (iLen * 2) + "d", zero);

                        strAptuResp = strMembers + SW_OK;
                    }

                    appendDebug("\nRead Membership len [" + iLen + "]");
                    break;
                }
                return SW_INCORRECT_P1P2;
            }
            case SFI_13:
            case SFI_14:
                // SFI 13 and 14 are read from EFRfuCommon by their decimal SFI text.
                strAptuResp = EFRfuCommon.INSTANCE.read(String.valueOf(sfi)) + SW_OK;
                break;
            case SFI_15:
            case SFI_16:
            case SFI_19:
                // SFI 15, 16 and 19 return iLen zero bytes from offset 0; an Le of 0 (including
                // 256) is answered with wrong length.
                if (p2 != 0x00) {
                    return SW_INCORRECT_P1P2;
                }
                if (iLen != 0) {
                    strAptuResp = String.format(Locale.KOREAN, "%0" + (iLen * 2) + "d", zero) + SW_OK;
                    break;
                }
                strAptuResp = SW_WRONG_LENGTH;
                break;
            default:
                strAptuResp = SW_FILE_NOT_FOUND;
                break;
        }

        if (strAptuResp == null) {
            strAptuResp = SW_RECORD_NOT_FOUND;
        }

        appendDebug("\nReadBinary Result : " + strAptuResp);
        appendDebug("\n=================================================================");

        return strAptuResp;
    }

    /**
     * READ RECORD. P1 is the 1-based record number, read as index P1 − 1. P2 holds the SFI in its
     * top 5 bits and '100' in its low 3 bits; for example P2 0x1C = 00011 100, which is SFI 3.
     */
    public final String processReadRecord(CommandAPDU Lc) {

        appendDebug("\n====================== processReadRecord 함수 ======================");

        int cla = (short) Lc.getCLA();
        int iP1 = (short) Lc.getP1();
        int iP2 = (short) Lc.getP2();
        int iRecordNumber = iP1 - 1;
        int iLen = Lc.getNe();

        String strP2 = ApduCodec.bytesToBinary(ByteUtil2.shortToBytes((short) iP2)).substring(8, 16);
        int sfi = HexUtil.extractBits(strP2, 0, 5);
        int record = HexUtil.extractBits(strP2, 5, 8);

        appendDebug("\nRead Record P1 [" + iP1 + "] P2 [" + strP2 + "] SFI [" + sfi + "] 길이 [" + iLen + "]");

        if (cla != 0x00)
            return SW_CLA_NOT_SUPPORTED;

        if (record != 0x04)
            return SW_INCORRECT_P1P2;

        String result = SW_RECORD_NOT_FOUND;
        if (iRecordNumber < 0)
            return SW_RECORD_NOT_FOUND;

        // Fallback replies: 6C1A (26 bytes) for SFI 4 and 5 when Le is wrong, and 6C34 (52 bytes)
        // when SFI 3 or 18 exits through a break with a wrong Le.
        String wrongLengthResp = "6C1A";
        String strAptuResp = "6C34";

        switch (sfi) {
            // Purse info exists only as record 1 and must be read with Le 0x33 (51 bytes).
            case SFI_2: {
                if (iP1 != 0x01) {
                    return SW_RECORD_NOT_FOUND;
                }
                final EFPurseInfo data = EFPurseInfo.INSTANCE;

                if (iLen != 0x33) {
                    strAptuResp = "6C33";
                } else if (iP1 > EFPurse.INSTANCE.getCount()) {
                    strAptuResp = SW_RECORD_NOT_FOUND;
                } else {
                    strAptuResp = data.read() + SW_OK;
                }
                appendDebug("\nSFI_PURSE_INFO");
                break;
            }
            case SFI_3: {
                // The count feeds the block check in INITIALIZE; reading trip or parking history
                // lets a blocked payment reach the amount test.
                readRecordCount++;
                transAccessed = true;
                final EFTrans data = EFTrans.INSTANCE;

                // Trip history holds at most 20 records of 52 bytes each.
                if (iP1 > 20) {
                    appendDebug("\n iP1 > EFTrans.INSTANCE.maxRecord");
                    return SW_RECORD_NOT_FOUND;
                }
                if (iLen != 52) {
                    appendDebug("\n len != (DataTrans.RECORD_SIZE / 2)");
                    break;
                }
                if (iP1 > data.getCount()) {
                    // While a MAC-verified appended record is pending, it is returned for record
                    // numbers past the stored count, so the terminal can read back what it just
                    // appended.
                    if (transAppendPending == 1 && !StringUtils.isNullOrEmpty(pendingTransData)) {
                        strAptuResp = pendingTransData + SW_OK;
                        appendDebug("\n appendRecordData + SW_APDU_OK_9000 : " + pendingTransData + SW_OK);
                        break;
                    }
                    appendDebug("\n iP1 > EFTrans.INSTANCE.getCount()");
                    strAptuResp = SW_RECORD_NOT_FOUND;
                    break;
                }
                // The pending record also replaces stored records inside the count, whichever
                // record number is asked for.
                if (transAppendPending == 1 && !StringUtils.isNullOrEmpty(pendingTransData)) {
                    strAptuResp = pendingTransData + SW_OK;
                } else {
                    strAptuResp = data.read(iRecordNumber).getRecord() + SW_OK;
                }
                appendDebug("\n EFTrans.INSTANCE.read(index).getData() + SW_APDU_OK_9000");

                String strTestLog = String.format(Locale.KOREAN, "\n( %02d ) [ %s ]", iRecordNumber, strAptuResp);
                String strTestLog2 = data.readAllString();

                appendDebug("\n[retData] " + strTestLog);
                appendDebug("\n[AllData] " + strTestLog2);
                break;
            }
            case SFI_4: {
                final EFPurse data = EFPurse.INSTANCE;

                if (iP1 > 20) {
                    return SW_RECORD_NOT_FOUND;
                }
                appendDebug("\n len = " + iLen);
                appendDebug("\n iP1 = " + iP1 + "  EFPurse.INSTANCE.getCount() = " + data.getCount());

                if (iLen == 0x1a) {
                    // Purse records are 26 bytes (0x1A); a record past the count gives
                    // record-not-found.
                    wrongLengthResp = iP1 > data.getCount() ? SW_RECORD_NOT_FOUND : data.read(iRecordNumber).getData() + SW_OK;
                }
                appendDebug("\nSFI_PURSE");
                strAptuResp = wrongLengthResp;
                break;
            }
            case SFI_5: {
                readRecordCount++;

                final EFParking data = EFParking.INSTANCE;

                if (iP1 > 20) {
                    return SW_RECORD_NOT_FOUND;
                }
                if (iLen == 52) {
                    // Parking records are read by their accumulated-fare field, 52 bytes per
                    // record.
                    wrongLengthResp = iP1 > data.getCount() ? SW_RECORD_NOT_FOUND : data.read(iRecordNumber).getAccFare() + SW_OK;
                }
                appendDebug("\nSFI_Parking");
                strAptuResp = wrongLengthResp;
                break;
            }
            case SFI_6:
                return SW_FILE_NOT_FOUND;
            case SFI_11:
            case SFI_13:
            case SFI_14:
            case SFI_15:
            case SFI_16:
            case SFI_19:
                strAptuResp = SW_CMD_INCOMPATIBLE;
                break;
            case SFI_18: {
                readRecordCount++;
                transAccessed = true;

                final EFTrans2 data = EFTrans2.INSTANCE;

                if (iP1 > 20) {
                    appendDebug("\n iP1 > EFTrans2.INSTANCE.maxRecord");
                    return SW_RECORD_NOT_FOUND;
                }
                if (iLen != 52) {
                    appendDebug("\n len != (DataTrans.RECORD_SIZE / 2)");
                    break;
                }
                // SFI 18 follows the SFI 3 logic using the '2' pending data and EFTrans2.
                if (iP1 > data.getCount()) {
                    if (trans2AppendPending == 1 && !StringUtils.isNullOrEmpty(pendingTrans2Data)) {
                        strAptuResp = pendingTrans2Data + SW_OK;
                        appendDebug("\n appendRecordData2 + SW_APDU_OK_9000 : " + pendingTrans2Data + SW_OK);
                        break;
                    }
                    appendDebug("\n iP1 > EFTrans2.INSTANCE.getCount()");
                    strAptuResp = SW_RECORD_NOT_FOUND;
                    break;
                }
                if (trans2AppendPending == 1 && !StringUtils.isNullOrEmpty(pendingTrans2Data)) {
                    strAptuResp = pendingTrans2Data + SW_OK;
                } else {
                    strAptuResp = data.read(iRecordNumber).getRecord() + SW_OK;
                }
                appendDebug("\n EFTrans2.INSTANCE.read(index).getData() + SW_APDU_OK_9000");

                String strTestLog = String.format(Locale.KOREAN, "\n( %02d ) [ %s ]", iRecordNumber, strAptuResp);
                String strTestLog2 = data.readAllString();

                appendDebug("\n[retData] " + strTestLog);
                appendDebug("\n[AllData] " + strTestLog2);
                break;
            }
            case SFI_21:
                // The ticket file is served only when the local telecom setting is 'd'; an empty
                // ticket gives record-not-found.
                if ("d".equals(AppPrefs.getLocalTelecom(this))) {
                    final EFTicketInfo EF_TICKETINFO = EFTicketInfo.INSTANCE;
                    if (TextUtils.isEmpty(EF_TICKETINFO.getData())) {
                        strAptuResp = SW_RECORD_NOT_FOUND;
                        break;
                    }
                    strAptuResp = EF_TICKETINFO.getData() + SW_OK;
                    break;
                }
                appendDebug("\n전주시 정기권 정보 파일 정보 XXXXXX");
                strAptuResp = SW_RECORD_NOT_FOUND;
                break;
            default:
                appendDebug("\nSW_FILE_NOT_6A82");
                strAptuResp = SW_FILE_NOT_FOUND;
                break;
        }

        if (strAptuResp != null) {
            result = strAptuResp;
        }

        appendDebug("\nReadRecord Result : " + result);
        appendDebug("\n=================================================================");

        return result;
    }

    /**
     * REPURCHASE allows only P1 00 with 18 bytes, so Sign2 is read at hex 28. It changes no purse
     * data and signs the SAM id, SAM counter and current balance.
     */
    public final String processRepurchase(CommandAPDU Lc) {

        appendDebug("\n====================== processRepurchase \ud568\uc218 ======================");

        int cla = (short) Lc.getCLA();
        int p1 = (short) Lc.getP1();
        int p2 = (short) Lc.getP2();
        int len = Lc.getNc();

        if (cla != 0x90)
            return SW_CLA_NOT_SUPPORTED;
        if (p1 != 0x00)
            return SW_INCORRECT_P1P2;
        if (p2 != 0x00)
            return SW_INCORRECT_P1P2;
        if (len != 0x12)
            return SW_WRONG_LENGTH;
        if (lastIns != INS_INITIALIZE) {
            return SW_NOT_INITIALIZED;
        }

        String strVerify = HexUtil.toHexString(Lc.getData());
        String idsam = strVerify.substring(0, 16);
        String nptsam = strVerify.substring(16, 24);

        String rSign2;
        if (p1 == 0x01) {
            rSign2 = strVerify.substring(128, 128 + 8);
        } else if (p1 == 0x02) {
            rSign2 = strVerify.substring(120, 120 + 8);
        } else if (p1 == 0x03) {
            rSign2 = strVerify.substring(68, 68 + 8);
        } else {
            rSign2 = strVerify.substring(28, 28 + 8);
        }
        if (!verifySign2(Lc, rSign2))
            return SW_CRYPTO_FAILED;

        int iValueCouponPrice = Integer.parseInt(txAmount, 16);
        int iValueBalance = Integer.parseInt(EFPurse.INSTANCE.read(0).getBalanceHex(), 16);
        appendDebug("\nRePurchase48 \uac70\ub798\uae08\uc561 [" + iValueCouponPrice + "] \uc794\uc561 [" + iValueBalance
                + "] \ucd5c\uc885\uc794\uc561 [" + iValueBalance + "]");

        String rSing = signResponse(idsam + nptsam + HexUtil.toHexString(HexUtil.intToBytes(iValueBalance)));
        preIdSam = idsam;

        appendDebug("\n=================================================================");

        return rSing;
    }

    /**
     * UNLOAD verifies Sign2 against a zero balance. It writes a tag 03 record: balance 0, NTep, M
     * padded to 8 hex digits and the SAM fields. All three buckets are zeroed, and the reply is
     * 00000000 plus Sign3. The dispatcher has already checked that BalEp from INITIALIZE equals
     * the current balance.
     */
    public final String processUnLoad(CommandAPDU Lc) {

        appendDebug("\n====================== processUnLoad \ud568\uc218 ======================");

        int cla = (short) Lc.getCLA();
        int p1 = (short) Lc.getP1();
        int p2 = (short) Lc.getP2();
        Lc.getNe();

        if (cla != 0x90)
            return SW_CLA_NOT_SUPPORTED;
        if (p1 != 0x00)
            return SW_INCORRECT_P1P2;
        if (p2 != 0x00 && p2 != 0x01)
            return SW_INCORRECT_P1P2;

        ApduLoadUnload i2 = ApduLoadUnload.INSTANCE;
        i2.init(Lc.getData(), p2);

        if (!verifyUnloadSign2(Lc, i2.getSign2())) {
            appendDebug("\n verifyLoadSign2(sign2) \uac80\uc99d\uc2e4\ud328 ");
            return SW_CRYPTO_FAILED;
        }

        ApduInitLoadUnload i3 = ApduInitLoadUnload.INSTANCE;
        String curBalance = i3.getBalEp();
        String unloadPrice = HexUtil.padLeft(i3.getM(), 8);
        int oriPrice = ByteUtil2.parseNumber(curBalance, 16);

        appendDebug("\n \ud604\uc7ac \uc794\uc561 : " + curBalance + " [" + oriPrice + "]");
        appendDebug("\n \ucd9c\uae08 \uae08\uc561 : " + curBalance + " [" + oriPrice + "]");
        appendDebug("\n \ucd9c\uae08\ud6c4 \uc608\uc0c1 \uc794\uc561 : " + unloadPrice);

        String afterBalance = HexUtil.intToHex(0, 8);
        String idLSam = i2.getIdLSAM();
        String ntLSam = i2.getNtLSAM();

        String org = "0318" + afterBalance + ntEp + unloadPrice + idLSam + ntLSam;

        appendDebug(" \n dataPurse : " + org);
        appendDebug(" \n Tag       : 03");
        appendDebug(" \n Length    : 18");
        appendDebug(" \n BALep     : " + afterBalance);
        appendDebug(" \n NTep      : " + ntEp);
        appendDebug(" \n M         : " + unloadPrice);
        appendDebug(" \n IDsam     : " + idLSam);
        appendDebug(" \n NTsam     : " + ntLSam);

        insertPurseRecord(org, ntEp, sessionKey, 0, 0, 0, "03");

        String sSign3 = signResponse(afterBalance + i2.getNtLSAM());
        preIdSam = idLSam;

        return afterBalance + sSign3;
    }

    /**
     * Checks CLA 90, P1 00 and P2 00 or 01, then returns an empty response string.
     */
    public final String processUpdateParameter(CommandAPDU Lc) {

        appendDebug("\n====================== processUpdateParameter \ud568\uc218 ======================");

        int cla = (short) Lc.getCLA();
        int p1 = (short) Lc.getP1();
        int p2 = (short) Lc.getP2();
        Lc.getNe();

        if (cla != 0x90)
            return SW_CLA_NOT_SUPPORTED;
        if (p1 != 0x00)
            return SW_INCORRECT_P1P2;
        if (p2 != 0x00 && p2 != 0x01)
            return SW_INCORRECT_P1P2;

        return "";
    }

    /**
     * Splits the data into 1 byte, 8 bytes and 2 bytes, then 8 encrypted bytes at hex 22..38
     * decrypted with updatekeyStr. The reply echoes center id, EP id, ntEp, those parts, the old
     * expiry and the decrypted text. The first 8 characters of the decrypted text become the new
     * expiry, which is saved and handed to a background job.
     */
    public final String processUpdateParameterCm(CommandAPDU Lc) {

        appendDebug("\n====================== processUpdateParameterCm \ud568\uc218 ======================");

        int cla = (short) Lc.getCLA();
        int p1 = (short) Lc.getP1();
        int p2 = (short) Lc.getP2();
        Lc.getNc();

        if (cla != 0x90)
            return SW_CLA_NOT_SUPPORTED;
        if (p1 != 0x00)
            return SW_INCORRECT_P1P2;
        if (p2 != 0x00)
            return SW_INCORRECT_P1P2;

        String hexCommand = HexUtil.toHexString(Lc.getData());
        String part1 = hexCommand.substring(0, 2);
        String part2 = hexCommand.substring(2, 18);
        String part3 = hexCommand.substring(18, 22);
        String encryptedDate = hexCommand.substring(22, 38);
        hexCommand.substring(38, 54);
        hexCommand.substring(54, 62);

        String decrypted;
        try {
            decrypted = CryptoHelper.decryptWithKey(encryptedDate, updatekeyStr);
        } catch (CryptoException e) {
            e.printStackTrace();
            decrypted = "";
        }

        EFPurseInfo i = EFPurseInfo.INSTANCE;
        String stDexpString = i.getSTDexpString();
        String strAptuResp = "01" + i.getIdCenterString() + i.getIdEpString() + ntEp + part1 + part2 + part3 + stDexpString + decrypted + SW_OK;

        // If decryption failed, decrypted is empty and substring(0, 8) throws; the dispatcher then
        // answers SW_INTERNAL_ERROR.
        String expireDate = decrypted.substring(0, 8);
        // The database is updated only when updateSTDexp returns non-empty text.
        String updatedInfo = i.updateSTDexp(expireDate);
        if (!StringUtils.isNullOrEmpty(updatedInfo)) {
            SQLiteHandler.INSTANCE.updatePurseInfo(updatedInfo, DateUtil.formatNow("yyyyMMddHHmmss"));
        }

        // The configured pendingValue selects the code passed to the job: two specific values map
        // to AppConfig prefixes and any other value to '4511'.
        String partnerCode = AppConfig.pendingValue;
        String codeValue;
        if (partnerCode.equals("1022158571")) {
            codeValue = AppConfig.cardPrefixA;
        } else if (partnerCode.equals("1022360455")) {
            codeValue = AppConfig.cardPrefixB;
        } else {
            codeValue = "4511";
        }
        scheduleExpireDateChange(this, expireDate, codeValue);

        return strAptuResp;
    }

    /**
     * Sign1 for INITIALIZE_CARD. P1 01 and 02 add the previous SAM id, amount and NTep to alg, Vk
     * and balance. P1 00 returns the first 8 hex digits and the others return the slice 16..8 from
     * the end. On CryptoException the empty initial value is returned.
     */
    public final String computeInitSign(int p1) {

        String dataSign = "";
        String sign1 = "";

        if (p1 == 0x01) {
            EFPurseInfo i = EFPurseInfo.INSTANCE;
            dataSign = i.getAlgString() + i.getVkString() + EFPurse.INSTANCE.read(0).getBalanceHex() + preIdSam + preMpda + preNtEp;
        } else if (p1 == 0x02) {
            EFPurseInfo i = EFPurseInfo.INSTANCE;
            dataSign = i.getAlgString() + i.getVkString() + EFPurse.INSTANCE.read(0).getBalanceHex() + preIdSam + preMpda + preNtEp;
        } else {
            EFPurseInfo i = EFPurseInfo.INSTANCE;
            dataSign = i.getAlgString() + i.getVkString() + EFPurse.INSTANCE.read(0).getBalanceHex();
        }

        appendDebug("\n    Sign1 key data is " + dataSign);

        try {
            sign1 = CryptoHelper.signData(dataSign, sessionKey);
            appendDebug("\n    Sign1 data is " + sign1 + ". P1 is " + p1);

            if (p1 == 0x00) {
                return sign1.substring(0, 8);
            } else {
                return sign1.substring(sign1.length() - 16, sign1.length() - 8);
            }
        } catch (CryptoException e) {
            e.printStackTrace();
        }
        return sign1;
    }

    /**
     * APPEND RECORD requires CLA 04, P1 00 and P2 with '000' in its low 3 bits and the SFI in its
     * top 5 bits; for example P2 0x18 is SFI 3. Each record ends with a 4-byte MAC checked by
     * computeAppendMac. A good MAC returns the response MAC plus 9000, and a bad one leaves
     * SW_INCORRECT_MAC.
     */
    public final String processAppendRecord(CommandAPDU Lc) {

        int cla = 0;
        String strAptuResp = SW_INCORRECT_MAC;

        appendDebug("\n====================== processAppendRecord 함수 ======================");

        cla = (short) Lc.getCLA();
        int p1 = (short) Lc.getP1();
        int p2 = (short) Lc.getP2();
        int Nc = Lc.getNc();

        String strP2 = ApduCodec.bytesToBinary(ByteUtil2.shortToBytes((short) p2)).substring(8, 16);
        int sfi = HexUtil.extractBits(strP2, 0, 5);
        int record = HexUtil.extractBits(strP2, 5, 8);

        appendDebug("\nAppend record P1(Recordnum) : " + p1 + " \nP2 : " + strP2 + "\nSFI : " + sfi + "\n\n");
        appendDebug("\nAppend record 데이터 확인  NTEP : " + ntEp + " \nDATA : " + HexUtil.toHexString(Lc.getData()) + "\n\n");

        if (cla != 0x04)
            return SW_CLA_NOT_SUPPORTED;
        if (record != 0)
            return SW_INCORRECT_P1P2;
        if (p1 != 0x00)
            return SW_INCORRECT_P1P2;

        String hexCommand = "";
        switch (sfi) {
            case SFI_6: {
                return SW_FILE_NOT_FOUND;
            }
            case SFI_18: {
                transAccessed = true;
                trans2AppendPending = 1;

                // A 52-byte record plus the 4-byte MAC gives 56 bytes.
                if (Nc != 56)
                    return SW_WRONG_LENGTH;
                hexCommand = HexUtil.toHexString(Lc.getData());
                String tranData = hexCommand.substring(0, hexCommand.length() - 8);
                pendingTrans2Data = tranData;
                String mac = hexCommand.substring(hexCommand.length() - 8);

                String macVeri = computeAppendMac(Lc, mac);

                appendDebug("\n data        : " + hexCommand);
                appendDebug("\n tranData    : " + tranData);
                appendDebug("\n mac         : " + mac);
                appendDebug("\n macVeri     : " + macVeri);

                // A failed MAC drops the pending data, so READ RECORD stops serving it.
                if (macVeri.equals("false")) {
                    pendingTrans2Data = "";
                } else {
                    appendDebug("\nMake R_MAC");

                    // If the purchase already happened, the record is stored now under ntEp.
                    // Otherwise it stays pending for processPurchase to store.
                    if (trans2PurchasePending == 1) {
                        trans2PurchasePending = 0;
                        trans2AppendPending = 0;
                        SQLiteHandler sqLiteHandler = SQLiteHandler.INSTANCE;
                        sqLiteHandler.openSQLite(this);
                        sqLiteHandler.insertTrans2(ntEp, tranData);
                        sqLiteHandler.getTrans2();
                    }

                    appendDebug("\n환승정보 : " + tranData);

                    strAptuResp = macVeri + SW_OK;
                }
                break;
            }
            case SFI_5: {
                // Parking records are stored immediately once the MAC checks, with no pending
                // step.
                if (Nc != 56)
                    return SW_WRONG_LENGTH;
                hexCommand = HexUtil.toHexString(Lc.getData());
                String parkData = hexCommand.substring(0, hexCommand.length() - 8);
                String mac = hexCommand.substring(hexCommand.length() - 8, hexCommand.length());

                String macVeri = computeAppendMac(Lc, mac);

                appendDebug("\n data        : " + hexCommand);
                appendDebug("\n parkData    : " + parkData);
                appendDebug("\n mac         : " + mac);
                appendDebug("\n macVeri     : " + macVeri);

                if (!macVeri.equals("false")) {
                    appendDebug("\nMake R_MAC");

                    SQLiteHandler sqLiteHandler = SQLiteHandler.INSTANCE;
                    sqLiteHandler.openSQLite(this);
                    sqLiteHandler.insertParking(ntEp, parkData);
                    sqLiteHandler.getParking();

                    appendDebug("\n주차정보 : " + parkData);

                    strAptuResp = macVeri + SW_OK;
                }
                break;
            }
            case SFI_11: {
                strAptuResp = SW_CMD_INCOMPATIBLE;
                break;
            }
            case SFI_13:
            case SFI_14:
            case SFI_15:
            case SFI_16: {
                strAptuResp = SW_CMD_INCOMPATIBLE;
                break;
            }
            case SFI_3: {
                transAccessed = true;
                transAppendPending = 1;

                if (Nc != 56)
                    return SW_WRONG_LENGTH;

                hexCommand = HexUtil.toHexString(Lc.getData());
                String tranData = hexCommand.substring(0, hexCommand.length() - 8);
                pendingTransData = tranData;

                String mac = hexCommand.substring(hexCommand.length() - 8);

                String macVeri = computeAppendMac(Lc, mac);

                appendDebug("\n data        : " + hexCommand);
                appendDebug("\n tranData    : " + tranData);
                appendDebug("\n mac         : " + mac);
                appendDebug("\n macVeri     : " + macVeri);

                if (macVeri.equals("false")) {
                    pendingTransData = "";
                } else {
                    appendDebug("\nMake R_MAC");

                    // If the purchase came first the record is stored now. Otherwise it is kept
                    // pending, and the purse is checked for a recent purchase it can be attached
                    // to.
                    if (transPurchasePending == 1) {
                        transPurchasePending = 0;
                        transAppendPending = 0;

                        SQLiteHandler sqLiteHandler = SQLiteHandler.INSTANCE;
                        sqLiteHandler.openSQLite(this);
                        sqLiteHandler.insertTrans(ntEp, tranData);
                        sqLiteHandler.getTrans();

                    } else {
                        SQLiteHandler sqLiteHandler = SQLiteHandler.INSTANCE;
                        sqLiteHandler.openSQLite(this);

                        DataPurse purse = EFPurse.INSTANCE.read(0);

                        // Attach the record to the last purchase when it was made within the last few minutes
                        if ("01".equals(purse.getTag())
                                && elapsedMillisSince(purse.getExtraF()) < TimeUnit.MINUTES.toMillis(5)) {
                            String curNTEP = purse.getNtEpHex();
                            // Skips storing when the newest trip record's getCardType value
                            // already equals this NTep, so the same record is not stored twice for
                            // one purchase.
                            if (!curNTEP.equals(EFTrans.INSTANCE.read(0).getCardType())) {
                                transAppendPending = 0;
                                sqLiteHandler.insertTrans(curNTEP, tranData);
                                sqLiteHandler.getTrans();

                                // The purchase's session is flagged unsynced ('N') so that the
                                // newly attached record is uploaded with it.
                                DataSessionKey ds = EBSessionKey.INSTANCE.read(HexUtil.intToHex(purse.getNtEpValue(), 8));
                                if (ds != null) {
                                    ds.setSyncYn("N");
                                    sqLiteHandler.insertSession(ds);
                                }
                            }
                        }
                    }

                    appendDebug("\n환승정보 : " + tranData);

                    strAptuResp = macVeri + SW_OK;
                }
                break;
            }
            default: {
                strAptuResp = SW_FILE_NOT_FOUND;
                break;
            }
            case SFI_4: {
                // Purse appends are 26 bytes of data plus the 4-byte MAC; the NTep is taken from
                // hex 12..20 of that data.
                if (Nc != 30)
                    return SW_WRONG_LENGTH;

                hexCommand = HexUtil.toHexString(Lc.getData());
                String purseData = hexCommand.substring(0, hexCommand.length() - 8);
                String mac = hexCommand.substring(hexCommand.length() - 8);

                String macVeri = computeAppendMac(Lc, mac);

                appendDebug("\n data        : " + hexCommand);
                appendDebug("\n purseData   : " + purseData);
                appendDebug("\n mac         : " + mac);
                appendDebug("\n macVeri     : " + macVeri);

                if (!macVeri.equals("false")) {
                    appendDebug("\nMake R_MAC");

                    String strTemp = hexCommand.substring(12, 12 + 8);
                    appendDebug("\n ntep        : " + strTemp);

                    SQLiteHandler sqLiteHandler = SQLiteHandler.INSTANCE;
                    sqLiteHandler.openSQLite(this);

                    String latitude = String.valueOf(AppPrefs.getGpsLatitude(this));
                    String longitude = String.valueOf(AppPrefs.getGpsLongitude(this));
                    String version = strTemp;
                    DataPurse dp = EFPurse.INSTANCE.read(0);

                    appendDebug("\n data      = " + purseData);
                    appendDebug("\n dataPurse = " + dp.getData());

                    // Stores the terminal's purse data with the current record's tag and bucket
                    // split, using the NTep from the appended data.
                    sqLiteHandler.insertPurse(this, dp.getTag(), purseData, version, latitude, longitude, HexUtil.intToHex(dp.getMaxBalanceValue(), 8), HexUtil.intToHex(dp.getDailyLimitValue(), 8), HexUtil.intToHex(dp.getNtLimitValue(), 8), DateUtil.formatNow("yyyyMMddHHmmss"));
                    sqLiteHandler.getPurse();

                    appendDebug("\n거래내역정보 : " + purseData + "\n" + "NTep :" + version);

                    strAptuResp = macVeri + SW_OK;
                }
                break;
            }
        }

        if (strAptuResp == null)
            strAptuResp = SW_RECORD_NOT_FOUND;

        appendDebug("\nAppendRecord Result : " + strAptuResp);
        appendDebug("\n=================================================================");

        return strAptuResp;
    }

    /**
     * MAC input is the header hex (CLA INS P1 P2) plus the data without its MAC. When rEp is
     * non-empty it is prefixed and the key comes from loadKeyTrans; otherwise sessionKey is used.
     * A mismatch returns the literal 'false', which callers test for. On a match it returns a
     * response MAC over the optional rEp plus the header, or 'false' if that computation fails.
     */
    public final String computeAppendMac(CommandAPDU Lc, String mac) {

        String hexCommand = HexUtil.toHexString(Lc.getData());

        String mySign3Data2 = HexUtil.toHexString(Lc.getHeader()) + hexCommand.substring(0, hexCommand.length() - 8);
        String macKey;
        if (rEp.isEmpty()) {
            macKey = sessionKey;
        } else {
            mySign3Data2 = rEp + mySign3Data2;
            macKey = loadKeyTrans();
        }

        String myMac;
        try {
            myMac = CryptoHelper.computeMac(mySign3Data2, macKey);
        } catch (CryptoException e2) {
            e2.printStackTrace();
            myMac = "";
        }

        appendDebug("\ndpKey : " + macKey + "\n" + "Receive mac is " + mac + "\n" + "Make mac is " + myMac + "\n" + "keydat is " + mySign3Data2 + ".");

        // The comparison is case-sensitive, unlike the Sign2 checks.
        if (!mac.equals(myMac)) {
            return "false";
        }

        appendDebug("\nTrans apppend data is " + hexCommand + "\n" + "mac is " + mac + "\n" + "key data is " + mySign3Data2 + "\n my mac is " + myMac);

        String macData;
        if (rEp.isEmpty()) {
            macData = HexUtil.toHexString(Lc.getHeader());
        } else {
            macData = rEp + HexUtil.toHexString(Lc.getHeader());
        }

        String rMac = "false";
        try {
            rMac = CryptoHelper.computeMac(macData, macKey);
        } catch (CryptoException e2) {
            e2.printStackTrace();
        }

        appendDebug("\nTrans apppend r-mac is " + macData + ".");

        return rMac;
    }

    /**
     * Returns the standard 8-digit slice of the signature over dataToSign plus 9000. If signing
     * fails the signature text is empty and substring throws, which the dispatcher turns into
     * SW_INTERNAL_ERROR.
     */
    public final String signResponse(String dataToSign) {
        String mySign3Data;
        try {
            mySign3Data = CryptoHelper.signData(dataToSign, sessionKey);
        } catch (CryptoException e2) {
            e2.printStackTrace();
            mySign3Data = "";
        }
        return mySign3Data.substring(mySign3Data.length() - 16, mySign3Data.length() - 8) + SW_OK;
    }

    /**
     * Queues ExpireDateChangeWork with the date and code, a connected-network constraint and a
     * 5-second delay. Because the unique name uses KEEP, a request is dropped while an earlier one
     * with that name is still pending.
     */
    public final void scheduleExpireDateChange(Context context, String date, String codeValue) {
        WorkManager workManager = WorkManager.getInstance(getApplicationContext());

        OneTimeWorkRequest workRequest =
                new OneTimeWorkRequest.Builder(ExpireDateChangeWork.class)
                        .setInputData(new Data.Builder()
                                .putString("date", date)
                                .putString("codeValue", codeValue)
                                .build())
                        .setConstraints(new Constraints.Builder()
                                .setRequiredNetworkType(NetworkType.CONNECTED)
                                .build())
                        .setInitialDelay(5L, TimeUnit.SECONDS)
                        .build();

        workManager.enqueueUniqueWork("zalbenixExpireWork", ExistingWorkPolicy.KEEP, workRequest);
    }

    /**
     * Saves a purse record with the current GPS coordinates, each cut to 9 characters when 10 or
     * longer (for example 37.5665351 becomes 37.566535), and the three buckets as 8-digit hex. It
     * then marks the session for ntEp used ('Y') and unsynced ('N').
     */
    public final void insertPurseRecord(String org, String ntEp, String sessionKey, int couponPrice, int purseLast, int Trainnpurse, String tag) {
        SQLiteHandler sqLiteHandler = SQLiteHandler.INSTANCE;
        sqLiteHandler.openSQLite(this);

        String DateTime = DateUtil.formatNow("yyyyMMddHHmmss");
        String latitude = String.valueOf(AppPrefs.getGpsLatitude(this));
        String longitude = String.valueOf(AppPrefs.getGpsLongitude(this));

        sqLiteHandler.insertPurse(this, tag, org, ntEp, latitude.length() >= 10 ? latitude.substring(0, 9) : latitude,
                longitude.length() >= 10 ? longitude.substring(0, 9) : longitude, HexUtil.intToHex(couponPrice, 8), HexUtil.intToHex(purseLast, 8), HexUtil.intToHex(Trainnpurse, 8), DateTime);
        sqLiteHandler.getPurse();
        DataSessionKey dsSession = sqLiteHandler.getSession().read(ntEp);
        dsSession.setUseYn("Y");
        dsSession.setSyncYn("N");
        sqLiteHandler.insertSession(dsSession);
        sqLiteHandler.getSession();
    }

    /**
     * Marks tagless processing active, sets the server-failure flag and sends a trip-exit request
     * on the executor. The reply sets UWB in and out distances and the RSSI threshold, defaulting
     * to 1.5, 10.5 and −90; the RSSI is negated, so '85' becomes −85. Error HCE_10060 or any
     * exception clears the tagless flags and requests new keys. HCE_10062 or HCE_10063 activates
     * the session named by the server or requests keys.
     */
    public final void requestTransOutNoPenalty(final String subSystemCode, final String eventCode, final String transCodeIn, final String transId) {
        if (!(getApplicationContext() instanceof TrafficContext)) {
            Logger2.logError("reqTransOutNoPenalty return");
            return;
        }
        final TrafficContext trafficContext = (TrafficContext) getApplicationContext();
        final TrafficEventHandler events = trafficContext.getTrafficHandler();
        // One-element arrays are final holders that the anonymous Runnable can capture while their
        // contents stay mutable.
        final String[] seqTrNo = {AppPrefs.getTaglessTransLatestNo(getApplicationContext())};
        final String[] seqTrDateTime = {DateUtil.formatNow("yyyyMMddHHmmss")};
        final String[] seqTrDateTimeStop = {DateUtil.formatNow("yyyyMMddHHmmss")};
        final String[] accuFareA = {"0"};
        final String[] accuFareB = {"0"};
        // An empty stored transaction number is sent as '00'.
        if ("".equals(seqTrNo[0])) {
            seqTrNo[0] = "00";
        }
        TLTransHce hce = TLTransHce.INSTANCE;
        hce.setHceTlTransProcessing(true);
        taglessProcessing = true;
        hce.setTransFailServer(true);
        trafficContext.getExecutor()
                .execute(new Runnable() {
                    @Override
                    public void run() {
                        events.sendTransOutRequest(transCodeIn, transId, "", "", subSystemCode, "", eventCode, "", seqTrNo, seqTrDateTime, seqTrDateTimeStop, accuFareA, accuFareB, new ResultCallback() {
                            @Override
                            public void onResult(int exitCode, int errNum, String resultCode) {
                                try {
                                    Logger2.logError("reqTransOutNoPenalty - requestCode :" + exitCode + ", responseCode:" + errNum + ", responseMessage:" + resultCode);
                                    JSONObject jsonObj = new JSONObject(resultCode);
                                    String tglsUwbGoncDistParse = jsonObj.optString("tglsUwbGoncDist");
                                    String tglsUwbGoncDistOutParse = jsonObj.optString("tglsUwbGoncDistOut");
                                    String vldRssiValParse = jsonObj.optString("vldRssiVal");
                                    float uwbDistInServer = 1.5f;
                                    float uwbDistOutServer = 10.5f;
                                    int vldRssiValServer = -90;

                                    // Each server value replaces its default only when present and
                                    // non-empty; malformed numbers throw into the catch below.
                                    if (!"".equals(tglsUwbGoncDistParse) && tglsUwbGoncDistParse != null) {
                                        uwbDistInServer = Float.parseFloat(tglsUwbGoncDistParse);
                                    }

                                    if (!"".equals(tglsUwbGoncDistOutParse) && tglsUwbGoncDistOutParse != null) {
                                        uwbDistOutServer = Float.parseFloat(tglsUwbGoncDistOutParse);
                                    }

                                    if (!"".equals(vldRssiValParse) && vldRssiValParse != null) {
                                        vldRssiValServer = Integer.parseInt(vldRssiValParse) * -1;
                                    }

                                    AppPrefs.setTaglessUwbDistanceIn(getApplicationContext(), uwbDistInServer);
                                    AppPrefs.setTaglessUwbDistanceOut(getApplicationContext(), uwbDistOutServer);
                                    AppPrefs.setTaglessTransRssiServer(getApplicationContext(), vldRssiValServer);

                                    Logger2.logError("tglsUwbGoncDist:" + tglsUwbGoncDistParse + ", uwbDistInServer:" + uwbDistInServer);
                                    Logger2.logError("tglsUwbGoncDistOut:" + tglsUwbGoncDistOutParse + ", uwbDistOutServer:" + uwbDistOutServer);
                                    Logger2.logError("vldRssiVal:" + vldRssiValParse + ", vldRssiValServer:" + vldRssiValServer);

                                    // errNum 0 means success and broadcasts the tagless in/out
                                    // update. Error codes other than the three handled ones
                                    // broadcast it too.
                                    if (0 == errNum) {
                                        TrafficBroadcastSender.sendTaglessBroadcast(getApplicationContext(), "action.tagless.trans.inout.info");
                                    } else {
                                        String errorCode = jsonObj.optString("code");
                                        if ("HCE_10060".equals(errorCode)) {
                                            TLTransHce.INSTANCE.setHceTlTransProcessing(false);
                                            taglessProcessing = false;
                                            requestSessionKeysFor(CardService.this);
                                        } else if ("HCE_10062".equals(errorCode) || "HCE_10063".equals(errorCode)) {
                                            String tglsBfMobTrNo = jsonObj.optString("tglsBfMobTrNo");
                                            if (!"".equals(tglsBfMobTrNo)) {
                                                activateSessionFor(CardService.this, tglsBfMobTrNo);
                                            } else {
                                                requestSessionKeysFor(CardService.this);
                                            }
                                        } else {
                                            TrafficBroadcastSender.sendTaglessBroadcast(getApplicationContext(), "action.tagless.trans.inout.info");
                                        }
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();

                                    TLTransHce.INSTANCE.setHceTlTransProcessing(false);
                                    taglessProcessing = false;
                                    requestSessionKeysFor(CardService.this);
                                }
                            }
                        });
                    }
                });
    }

    /**
     * Adds a timestamped, ntEp-tagged hex entry for non-empty payloads only.
     */
    public final void appendApduLog(String prefix, byte[] payload) {
        if (apduLogs != null && payload != null && payload.length > 0) {
            String hex = HexUtil.toHexString(payload);
            ApduLogFormatter item = new ApduLogFormatter(ntEp, prefix, hex, DateUtil.formatNow("yyyy-MM-dd HH:mm:ss"));
            apduLogs.add(item);
        }
    }

    /**
     * Reports the last purse record to the listener with a label. It uses a non-transit label when
     * no trip record has this NTep, 'boarding' for in/out '0' and 'alighting' for '1'; '1' also
     * calls setTransOutSetting. When a trip record matches, the tagless-in preference is reset to
     * false.
     */
    public final void onNotify(DataPurse eb) {
        Logger2.logError("onNotify");
        if (getApplication() instanceof TrafficContext) {
            TrafficContext trafficContext = (TrafficContext) getApplication();
            PurseService purseService = trafficContext.getTrafficHandler();
            if (purseService != null) {
                BalanceListener balanceListener = purseService.getResultHandler();
                if (balanceListener != null) {
                    String inOut;
                    String strNTeP = eb.getNtEpHex();
                    DataTrans dt = EFTrans.INSTANCE.read(strNTeP);
                    if (dt == null) {
                        inOut = "유통";
                    } else {
                        String inOutString = PhoneUtils.lastByteOfInOut(dt.getInOut());
                        if (inOutString.equals("0")) {
                            inOut = "승차";
                        } else if (inOutString.equals("1")) {
                            TLTransHce.INSTANCE.setTransOutSetting();
                            inOut = "하차";
                        } else {
                            inOut = "";
                        }
                        AppPrefs.setTaglessTransIn(getApplicationContext(), false);
                    }

                    balanceListener.onNotify(inOut, eb.getBalance(), eb.getAmountValue());
                }
            }
        }
    }

    /**
     * Appends a timestamped, direction-labelled entry and passes the whole accumulated dumpLog to
     * log each time.
     */
    public final void dumpText(boolean fromTerminal, String text) {
        if (dumpEnabled) {
            String direction = fromTerminal ? "From Terminal >>>>" : "To Terminal <<<<";
            dumpLog.append(String.format(Locale.getDefault(), "[%s] %s\n%s",
                    DateUtil.formatNow("yyyy-MM-dd HH:mm:ss"), direction, text));
            dumpLog.append("\n\n");
            log(TAG, dumpLog.toString());
        }
    }

    public final void dumpBytes(boolean fromTerminal, byte[] payload) {
        if (dumpEnabled) {
            String direction = fromTerminal ? "From Terminal >>>>" : "To Terminal <<<<";
            dumpLog.append(String.format(Locale.getDefault(), "[%s] %s\n%s",
                    DateUtil.formatNow("yyyy-MM-dd HH:mm:ss"), direction, StringUtils.bytesToHexString(payload, payload.length)));
            dumpLog.append("\n\n");
            log(TAG, dumpLog.toString());
        }
    }

    /**
     * Returns true and starts a no-penalty exit request when several conditions hold together. No
     * tagless flow may be running. The newest trip record must have length '34' and in/out '0',
     * meaning still boarded. The server-failure flag must be clear. Either the HCE tagless-in flag
     * is set or the boarding was at most 120 minutes ago. Any exception returns false.
     */
    public final boolean handleTaglessIfNeeded() {
        try {
            if (!taglessProcessing && !TLTransHce.INSTANCE.getHceTlTransProcessing()) {

                DataTrans dt = EFTrans.INSTANCE.read(0);

                if (dt != null) {
                    String inOutString = PhoneUtils.lastByteOfInOut(dt.getInOut());
                    String transLengthString = dt.getLength();

                    if (transLengthString.equals("34") && !inOutString.equals("6A83") && inOutString.equals("0")) {

                        boolean hceTlIn = TLTransHce.INSTANCE.getHceTlIn();
                        boolean isFail = TLTransHce.INSTANCE.getTransFailServer();
                        Logger2.logError("Tagless NoPenalty inOutString:" + inOutString + ", isFail:" + isFail + ", prefTLIn:" + AppPrefs.isTaglessTransIn(getApplication()) + ", hceTlIn:" + hceTlIn + ", transLengthString:" + transLengthString);
                        String route = dt.getVehicle();
                        int routeParse = ByteUtil2.parseNumber(route, 16);
                        String strTransDate;
                        long diffTimeTaglessTrans = -1;

                        // For vehicle values 0x273, 0x274 and 0x276 the time is read from
                        // characters 22..28 when boarded and 28..34 otherwise; other vehicles use
                        // the record's compact date.
                        if (routeParse == 0x273 || routeParse == 0x274 || routeParse == 0x276) {
                            if (inOutString.equals("0")) {
                                strTransDate = dt.parseDateAt(22, 28);
                            } else {
                                strTransDate = dt.parseDateAt(28, 34);
                            }
                        } else {
                            strTransDate = dt.getCompactDateMinutes();
                        }
                        Logger2.logError("vehicle:" + route + ", vehicleParse:" + routeParse + ", inOutString:" + inOutString + ", transTime:" + strTransDate);

                        String nowDate = DateUtil.formatNow("yyyyMMddHHmm");
                        if (!"".equals(strTransDate)) {
                            diffTimeTaglessTrans = PhoneUtils.diffMinutes(nowDate, strTransDate);
                        }

                        // With no date, diffTimeTaglessTrans stays −1, which passes the 120-minute
                        // test.
                        if (!isFail && (hceTlIn || diffTimeTaglessTrans <= 120)) {
                            // The database is closed before the request, and processCommandApdu
                            // reopens it on the next APDU.
                            SQLiteHandler.INSTANCE.closeSQLite();

                            String transCodeIn = AppPrefs.getTaglessTransCodeIn(getApplicationContext());
                            String transIdIn = AppPrefs.getTaglessTransIdIn(getApplicationContext());
                            noPenaltyPending = true;

                            // Without a stored in-trip code and id the request uses codes 8 and
                            // 98; with them it uses 1 and 99.
                            if ("".equals(transCodeIn) || "".equals(transIdIn)) {
                                requestTransOutNoPenalty("8", "98", transCodeIn, transIdIn);
                            } else {
                                requestTransOutNoPenalty("1", "99", transCodeIn, transIdIn);
                            }

                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Static pending-append state, counters and buffers survive between service instances, so they
     * are reset here before any APDU arrives.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        Logger2.logError("CardService onCreate 호출됨");

        ZalbenixNetwork.INSTANCE.init(getApplicationContext());

        transAppendPending = 0;
        trans2AppendPending = 0;
        transPurchasePending = 0;
        trans2PurchasePending = 0;
        pendingTransData = "";
        pendingTrans2Data = "";

        readRecordCount = -1;

        terminalLog = new StringBuilder();
        sessionLog = new StringBuilder();

        ntEp = "";
        balanceHex = "";
        appendDebug("\nCardService :: initialize");

        // Device and app details are logged only when the application provides the traffic
        // context.
        if (!(getApplication() instanceof TrafficContext))
            return;

        appendTerminalLog("[" + DateUtil.formatNow("yyyy-MM-dd HH:mm:ss") + "]" + "\n" +
                AppConfig.appVersionName + " , " +
                DeviceUtil2.getNetworkType(this));

        appendTerminalLog("\n, " +
                "BatteryOptimize : " + DeviceUtil2.isBatteryOptimized(this) + " , " +
                "AllowBgData : " + DeviceUtil2.isDataAllowed(this) + " , " +
                "PowerSaveMode : " + DeviceUtil2.isPowerSaveMode3(this) + " (" + DateUtil.getCurrentDateTime() + ")");

        appendSessionLog("onCreate|");

        // Refreshes the cached card data and status from the database at startup.
        SQLiteHandler.INSTANCE.onUpdate(this);
    }

    /**
     * Runs when the link ends. The order is: tagless handling, key clearing, saving the log, sync
     * bookkeeping, then the upload choice.
     */
    @Override
    public void onDeactivated(int reason) {

        Logger2.logError("onDeactivated - isSyncProcessing : " + isSyncProcessing);
        appendTerminalLog("\n onDeactivated " + reason + " (" + DateUtil.getCurrentDateTime() + ")");
        appendSessionLog("onDeactivated" + reason);
        processingBle = false;

        // While tagless processing is active the session key and logs are kept, and only a pending
        // no-penalty result is reported.
        if (taglessProcessing) {
            if (noPenaltyPending) {
                handleNoPenalty();
            }
            return;
        }
        // Clears the key, so signing needs a new SELECT or INITIALIZE to load one.
        sessionKey = null;

        // Formats ntEp as an 8-digit decimal; for example hex 0000001A becomes 00000026.
        String stringNtep = String.format(Locale.KOREAN, "%08d", ByteUtil2.parseNumber(ntEp, 16));

        // Logs of 4000 characters or more are not saved, but the buffer is cleared either way.
        if (terminalLog.length() < 4000) {
            SQLiteHandler.INSTANCE.insertTerminalLog(this, stringNtep, terminalLog.toString(), DateUtil.getCurrentDateTimeMillis());
        }

        terminalLog.setLength(0);
        if ("1022716963".equals(AppConfig.pendingValue) && !isSyncProcessing) {
            notifyBalance("log?" + sessionLog.toString());
        }
        sessionLog.setLength(0);

        // A purse-changing command ran, so its last record's NTep is looked up. An untagged
        // session gets the record's tag, the listener is notified and an upload is forced.
        if (isSyncProcessing) {
            sendFailTransData = true;
            isSyncProcessing = false;

            SQLiteHandler sqLiteHandler = SQLiteHandler.INSTANCE;
            sqLiteHandler.openSQLite(this);
            DataPurse edPurse = EFPurse.INSTANCE.read(0);
            String sessionNtEp = edPurse.getNtEpHex();
            String trTag = edPurse.getTag();
            DataSessionKey ds = EBSessionKey.INSTANCE.read(sessionNtEp);

            Logger2.logError("사용한 NTEP : " + ntEp);
            Logger2.logError("마지막 거래내역 NTEP : " + sessionNtEp);
            Logger2.logError("마지막 거래내역 NTEP 에 해당하는 세션 : " + ds);
            if (ds != null) {
                if (StringUtils.isNullOrEmpty(ds.getTag())) {
                    log(TAG, sessionNtEp + " 거래구분 코드는 " + trTag);
                    sqLiteHandler.updateSession(sessionNtEp, trTag);
                }
                onNotify(edPurse);
            }
        }

        // One pendingValue starts WalletForegroundService with the NTep; otherwise a unique
        // CommonWork job is queued with a network constraint. If there is no failure, only the
        // terminal log is sent.
        if (sendFailTransData) {
            sendFailTransData = false;

            if ("1022368054".equals(AppConfig.pendingValue)) {
                Intent serviceIntent = new Intent(this, WalletForegroundService.class);

                serviceIntent.putExtra("logNTep", stringNtep);
                startForegroundService(serviceIntent);

            } else {
                WorkManager workManager = WorkManager.getInstance(getApplicationContext());
                OneTimeWorkRequest workRequest =
                        new OneTimeWorkRequest.Builder(CommonWork.class)
                                .setInputData(new Data.Builder()
                                        .putString("logNTep", stringNtep)
                                        .build())
                                .setConstraints(new Constraints.Builder()
                                        .setRequiredNetworkType(NetworkType.CONNECTED)
                                        .build())
                                .build();
                workManager.enqueueUniqueWork("zalbenixCommonWork", ExistingWorkPolicy.KEEP, workRequest);
            }
        } else {
            sendTerminalLogAsync();
        }

        log(TAG, "\n==== reason is [" + reason + "]." + " isSyncProcessing is [" + isSyncProcessing + "]");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        log(TAG, "Destroy Card service: ");
    }

    /**
     * Handles one command synchronously on the NFC callback. Every APDU is refused with 9103 while
     * tagless processing runs. Any exception thrown during parsing or in a handler becomes
     * SW_INTERNAL_ERROR.
     */
    @Override
    public byte[] processCommandApdu(byte[] commandApdu, Bundle bundle) {
        if (taglessProcessing) {
            dumpText(true, "Tagless 결제 처리중이어서 차단");
            return HexUtil.hexToBytes(SW_NOT_INITIALIZED);
        }
        processingBle = true;
        Logger2.logError("NOW_PROCESSING_BLE : " + taglessProcessing);

        dumpBytes(true, commandApdu);

        traceLog("processCommandApdu() : " + StringUtils.bytesToHexString(commandApdu, commandApdu.length));
        appendApduLog(">>>> ", commandApdu);
        appendDebug("[Receive Dump] " + "[" + DateUtil.formatNow("yyyy-MM-dd HH:mm:ss") + "]" + "\n");
        appendDebug(StringUtils.bytesToHexString(commandApdu, commandApdu.length) + "\n");
        appendTerminalLog("[" + DateUtil.formatNow("yyyy-MM-dd HH:mm:ss") + "]" + "\n");
        String hexAPDU = HexUtil.toHexString(commandApdu);
        appendTerminalLog("[APDU] " + "[" + hexAPDU + "]" + "\n");
        // Records the first 4 header bytes (8 hex digits) in the session trace.
        appendSessionLog(hexAPDU.substring(0, 8) + ">");

        SQLiteHandler sqLiteHandler = SQLiteHandler.INSTANCE;
        sqLiteHandler.openSQLite(this);

        try {

            CommandAPDU Lc = new CommandAPDU(commandApdu);

            int cla = Lc.getCLA();
            int ins = Lc.getINS();
            int p1 = Lc.getP1();
            int p2 = Lc.getP2();
            int len = Lc.getNe();
            String selectResp = SW_INTERNAL_ERROR;

            appendDebug("[ ==> Input  APDU ]  CLA [" + HexUtil.toHexString(commandApdu) + "]\n");
            appendDebug("[ ==> Input  APDU ]  CLA [" + HexUtil.byteToHex(commandApdu[0]) + "] INS [" + HexUtil.byteToHex(commandApdu[1]) + "] P1 [" + HexUtil.byteToHex(commandApdu[2]) + "] P2 [" + HexUtil.byteToHex(commandApdu[3]) + "] NC [" + HexUtil.byteToHex(commandApdu[4]) + "]" + "\n");
            appendDebug("\n>> 데이터 처리 시작 " + "\n\n");
            MideRenStatus cs = MideRenStatus.INSTANCE;
            // Reloads the status flags from the database when none are cached.
            if (cs.isEmpty()) {
                sqLiteHandler.onUpdate(this);
            }
            appendDebug("\n 권한 정보 출력 : " + cs.toString() + " " + "\n");

            String strApduResp = "";
            switch (ins) {

                case INS_INITIALIZE_CARD:
                case INS_INITIALIZE: {
                    appendDebug("INS_INITIALIZE, INS_INITIALIZE_CARD" + "\n");
                    appendTerminalLog("INS_INITIALIZE, INS_INITIALIZE_CARD" + "\n");

                    isSyncProcessing = false;
                    // lastIns is set before any check, so even a refused INITIALIZE still lets a
                    // purchase pass the order test.
                    lastIns = INS_INITIALIZE;

                    // Only one INITIALIZE per SELECT; SELECT resets the count.
                    if (initializeCount != 0) {
                        appendDebug("\n initializeCount != 0   : " + initializeCount);
                        strApduResp = SW_NOT_INITIALIZED;
                        break;
                    }

                    txAmount = HexUtil.toHexString(Lc.getData());
                    if (txAmount.isEmpty()) {
                        txAmount = "0";
                    }

                    DataPurse purse = EFPurse.INSTANCE.read(0);

                    // When the newest purse record's data is only 4 hex digits, that text is sent
                    // back as the response.
                    if (purse.getData().length() == 4) {
                        strApduResp = purse.getData();
                        break;
                    }

                    String bal = purse.getBalanceHex();

                    // An empty balance counts as 0.
                    int balance = !bal.isEmpty() ? Integer.parseInt(bal, 16) : 0;
                    balanceHex = bal;

                    appendDebug("\n 거래금액 [" + txAmount + "]" + "[" + Integer.parseInt(txAmount, 16) + "]");
                    appendDebug("\n 잔액     [" + bal + "]," + "[" + balance + "]");
                    appendTerminalLog(" Mpda [" + txAmount + "][" + Integer.parseInt(txAmount, 16) + "]");
                    appendTerminalLog("\n Bal [" + bal + "]," + "[" + balance + "]" + "\n");
                    // For P1 03..05 the amount may not exceed the balance. For example, balance
                    // 0x03E8 (1000) with amount 0x04B0 (1200) is refused.
                    if (p1 > 2 && p1 < 6 && balance < Integer.parseInt(txAmount, 16)) {
                        appendDebug("\n 요청금액이 잔액보다 많음  : " + ByteUtil2.parseNumber(txAmount, 16));
                        strApduResp = SW_INSUFFICIENT_BALANCE;
                        sendFailTransData = true;
                        break;
                    }
                    // A payment under the individual or partner block flag is refused at once if
                    // no history was read. With history read, amounts of 3800 or more delete the
                    // trip, parking and tollway rows for ntEp and are refused; smaller amounts
                    // continue.
                    if (p1 == 0x03) {

                        appendDebug("\n INS_INITIALIZE 지불 명령어 들어옴");

                        boolean isOtsDgTrBlock = cs.isOtsDgTrBlock();
                        boolean isDisTxyBlock = cs.isDisTxyBlock();

                        if (isOtsDgTrBlock || isDisTxyBlock) {
                            appendDebug("\n 개별 또는 제휴사 지불차단 :: 개별차단(" + isOtsDgTrBlock + ") 제휴사유통(택시)차단(" + isDisTxyBlock + ")");
                            if (readRecordCount < 0) {
                                appendDebug("\n [유통차단체크] 차단됨 " + SW_FUNC_NOT_SUPPORTED);
                                strApduResp = SW_FUNC_NOT_SUPPORTED;
                                break;
                            }
                            appendDebug("\n readRecordCount : " + readRecordCount);

                            int iValuePrice = ByteUtil2.parseNumber(txAmount, 16);
                            appendDebug("\n 거래금액 : " + iValuePrice);

                            if (iValuePrice >= 3800) {
                                if (!StringUtils.isNullOrEmpty(ntEp) && !StringUtils.isNullOrEmpty(sessionKey)) {
                                    appendDebug("\n 삭제할 NTEP : " + ntEp);
                                    sqLiteHandler.deleteTrans(this, ntEp);
                                    sqLiteHandler.deleteTrans2(this, ntEp);
                                    sqLiteHandler.deleteTollway(this, ntEp);
                                    sqLiteHandler.deleteParking(this, ntEp);
                                } else {
                                    appendDebug("\n 삭제할 NTEP 가 존재하지 않음 : " + ntEp);
                                }

                                appendDebug("\n [택시차단체크] 차단됨 " + SW_FUNC_NOT_SUPPORTED);
                                strApduResp = SW_FUNC_NOT_SUPPORTED;
                                break;
                            }
                        }
                    }

                    DataSessionKey edSession;
                    boolean isLoadSession;
                    // INS 40 with P1 below 03 uses a load or unload session: from the database
                    // first, from the server when none is stored. Its card value becomes rEp.
                    if (ins == INS_INITIALIZE && p1 < 0x03) {
                        String payType = EFZalbenixSetting.INSTANCE.getPayType();
                        appendDebug("\n [Load, UnLoad, Online Load] PayType : " + payType);

                        // SW_PAYMENT_BLOCKED is kept when the pay type forbids the operation. Load
                        // and cancel load allow 00, 11 and 13; unload allows 00, 12 and 13. P2
                        // above 01 skips these checks.
                        if (p1 <= 0x02 && p2 <= 0x01) {
                            appendDebug("\n [Load, Unload, CancelLoad] 체크");
                            strApduResp = SW_PAYMENT_BLOCKED;
                            if (p1 == 0x00) {
                                appendDebug("\n [Load] 체크");
                                if (!payType.equals("00") && !payType.equals("11") && !payType.equals("13")) {
                                    appendDebug("\n [Load] 차단됨 " + SW_PAYMENT_BLOCKED);
                                    break;
                                }
                            } else if (p1 == 0x01) {
                                appendDebug("\n [unLoad] 체크");
                                if (!payType.equals("00") && !payType.equals("12") && !payType.equals("13")) {
                                    appendDebug("\n [unLoad] 차단됨 " + SW_PAYMENT_BLOCKED);
                                    break;
                                }
                            } else if (p1 == 0x02) {
                                appendDebug("\n [cancelLoad] 체크");
                                if (!payType.equals("00") && !payType.equals("11") && !payType.equals("13")) {
                                    appendDebug("\n [cancel Load] 차단됨 " + SW_PAYMENT_BLOCKED);
                                    break;
                                }
                            }
                        }

                        edSession = sqLiteHandler.getLoadUnloadSession();

                        appendDebug("\n [LoadUnloadSessionKey] 로컬에 있는 충전 세션 : " + edSession);

                        if (edSession == null) {
                            appendDebug("\n [LoadUnloadSessionKey] \ub85c\uceec \ucda9\uc804\uc138\uc158\uc774 null : \uc11c\ubc84\uc5d0\uc11c \uc694\uccad ");
                            edSession = SessionKeyManager.getLoadUnloadSessionKey(this);
                        }
                        appendDebug("\n [LoadUnloadSessionKey] 서버에서 받은 세션 " + edSession);
                        isLoadSession = true;
                    } else {
                        edSession = readSession();
                        appendDebug("\n [지불세션] " + edSession);
                        isLoadSession = false;
                    }

                    // Without a session nothing can be signed, so the command is refused and an
                    // upload is flagged.
                    if (edSession != null) {

                        sessionKey = edSession.getSessionKey();
                        ntEp = edSession.getNtEp();

                        if (isLoadSession) {
                            rEp = edSession.getCardCreateValue();
                        }

                        appendDebug("\n 사용할 세션키   : " + sessionKey);
                        appendDebug("\n 사용할 일련번호 : " + ntEp);

                        if (ins == INS_INITIALIZE_CARD)
                            strApduResp = processInitializeCard(Lc);
                        else
                            strApduResp = processInitialize(Lc);

                        // Saved after the handler runs, so the next INITIALIZE's re-purchase or
                        // cancel branch sees this amount and NTep.
                        preMpda = txAmount;
                        preNtEp = ntEp;

                        initializeCount++;

                    } else {
                        sendFailTransData = true;
                        strApduResp = SW_NOT_INITIALIZED;
                        appendDebug("\n 꺼낸 세션 이 NULL : " + strApduResp);
                    }

                    break;
                }
                case INS_PURCHASE_CARD:
                    appendDebug("INS_PURCHASE_CARD" + "\n");
                    appendTerminalLog("INS_PURCHASE_CARD" + "\n");
                    strApduResp = processPurchaseCard(Lc);
                    isSyncProcessing = true;
                    break;
                case INS_INITIALIZE_EP:
                    appendDebug("INS_INITIALIZE_EP" + "\n");
                    appendTerminalLog("INS_INITIALIZE_EP" + "\n");
                    strApduResp = processInitializeEp(Lc);
                    break;
                case INS_ONLINE_LOAD:
                    appendDebug("INS_ONLINE_LOAD" + "\n");
                    appendTerminalLog("INS_ONLINE_LOAD" + "\n");
                    isSyncProcessing = true;
                    strApduResp = processOnlineLoad(Lc);
                    break;
                case INS_UPDATE_PARAMETER_CM:
                    appendDebug("INS_UPDATE_PARAMETER_CM" + "\n");
                    appendTerminalLog("INS_UPDATE_PARAMETER_CM" + "\n");
                    strApduResp = processUpdateParameterCm(Lc);
                    break;
                case INS_ONLINE_CANCEL_LOAD:
                    appendTerminalLog("INS_ONLINE_CANCEL_LOAD" + "\n");
                    isSyncProcessing = true;
                    strApduResp = processOnlineCancelLoad(Lc);
                    appendDebug("INS_ONLINE_CANCEL_LOAD" + "\n");
                    break;
                case INS_CANCEL_LOAD:
                    appendDebug("INS_CANCEL_LOAD" + "\n");
                    appendTerminalLog("INS_CANCEL_LOAD" + "\n");
                    isSyncProcessing = true;
                    strApduResp = processCancelLoad(Lc);
                    break;
                case INS_LOAD:
                    appendDebug("INS_LOAD" + "\n");
                    appendTerminalLog("INS_LOAD" + "\n");
                    isSyncProcessing = true;
                    strApduResp = processLoad(Lc);
                    break;
                case INS_UNLOAD:
                    appendDebug("INS_UNLOAD" + "\n");
                    appendTerminalLog("INS_UNLOAD" + "\n");
                    // Unload is refused when the balance quoted at INITIALIZE no longer matches
                    // the stored balance.
                    if (ByteUtil2.parseNumber(ApduInitLoadUnload.INSTANCE.getBalEp(), 16) != EFPurse.INSTANCE.read(0).getBalance()) {
                        strApduResp = SW_UNLOAD_MISMATCH;
                        break;
                    }
                    isSyncProcessing = true;
                    strApduResp = processUnLoad(Lc);
                    break;
                case INS_PURCHASE:
                    appendDebug("INS_PURCHASE" + "\n");
                    appendTerminalLog("INS_PURCHASE" + "\n");

                    strApduResp = processPurchase(Lc);
                    appendDebug("\nPURCHASE 응답 APDU : " + strApduResp);
                    isSyncProcessing = true;
                    break;
                case INS_REPURCHASE:
                    appendDebug("INS_REPURCHASE" + "\n");
                    appendTerminalLog("INS_REPURCHASE" + "\n");

                    strApduResp = processRepurchase(Lc);
                    appendDebug("\nREPURCHASE 응답 APDU : " + strApduResp);
                    break;
                case INS_READ_BALANCE:
                case INS_READ_BALANCE_NEW: {
                    appendDebug("INS_READ_BALANCE, INS_READ_BALANCE_NEW" + "\n");
                    appendTerminalLog("INS_READ_BALANCE, INS_READ_BALANCE_NEW" + "\n");
                    appendDebug("\n====================== get balance ======================");

                    EFPurse purseFile = EFPurse.INSTANCE;

                    // With no purse record the reply is a zero balance with 9000. P1 00..02 need
                    // Le 4 and P1 03 needs Le 8.
                    if (purseFile.getCount() == 0) {
                        strApduResp = "000000009000";
                    } else if (cla != 0x90) {
                        strApduResp = SW_CLA_NOT_SUPPORTED;
                    } else if (p1 >= 0x00 && p1 <= 0x03 && p2 == 0x00) {
                        if ((p1 == 0x00 || p1 == 0x01 || p1 == 0x02) && len != 0x04) {
                            strApduResp = "6C04";
                        } else if (p1 == 0x03 && len != 0x08) {
                            strApduResp = "6C08";
                        } else {
                            strApduResp = purseFile.read(0).getBalanceHex() + SW_OK;
                        }
                    } else {
                        strApduResp = SW_INCORRECT_P1P2;
                    }

                    appendDebug("\nREAD_BALANCE 응답 APDU : " + strApduResp);

                    break;
                }
                case INS_CANCEL_REPURCHASE:
                    appendDebug("INS_CANCEL REPURCHASE" + "\n");
                    appendTerminalLog("INS_CANCEL REPURCHASE" + "\n");
                    strApduResp = processCancelPurchase(Lc);
                    appendDebug("\nREPURCHASE 응답 APDU : " + strApduResp);
                    isSyncProcessing = true;
                    break;
                case INS_UPDATE_PARAMETER:
                    appendDebug("INS_UPDATE_PARAMETER" + "\n");
                    appendTerminalLog("INS_UPDATE_PARAMETER" + "\n");
                    strApduResp = processUpdateParameter(Lc);
                    break;
                case INS_GET_CHALLENGE:
                    appendDebug("INS_GET_CHALLENGE" + "\n");
                    appendTerminalLog("INS_GET_CHALLENGE" + "\n");

                    // GET CHALLENGE needs CLA 00, P1 and P2 00 and Le 8; the new challenge is kept
                    // in rEp for MACs and signatures.
                    if (cla != 0x00) {
                        strApduResp = SW_CLA_NOT_SUPPORTED;
                        break;
                    }

                    if (p1 != 0x00 || p2 != 0x00) {
                        strApduResp = SW_INCORRECT_P1P2;
                        break;
                    }

                    if (len != 0x08) {
                        strApduResp = "6C08";
                        break;
                    }

                    rEp = StringUtils.generateChallenge();

                    strApduResp = rEp + SW_OK;

                    break;
                case INS_SELECT: {
                    // A new selection discards any pending appended record and purchase marker
                    // from a previous one.
                    initializeCount = 0;
                    transPurchasePending = 0;
                    trans2PurchasePending = 0;
                    transAppendPending = 0;
                    trans2AppendPending = 0;
                    pendingTransData = "";
                    pendingTrans2Data = "";

                    // The app-wide block applies unless the debug flag is set; the payment block
                    // for a stolen or lost card applies always.
                    if (!AppConfig.debugFlag && cs.isAppCtrBlock()) {
                        notifyBalance("사용 불가 상태" + "(" + SW_FUNC_NOT_SUPPORTED + ")");
                        appendDebug("\n 앱 전체기능 차단 되었음 ");
                        sendFailTransData = true;
                        strApduResp = SW_FUNC_NOT_SUPPORTED;
                        break;
                    }

                    // Default reply, also used for AID_TMONEY and AID_RAILPLUS, which break out
                    // with it.
                    strApduResp = SW_FILE_NOT_FOUND;
                    if (cs.isPayTrBlock()) {
                        notifyBalance("지불 불가 상태" + "(" + SW_FILE_NOT_FOUND + ")");
                        appendDebug("\n 도난분실로 인한 지불거래 차단");
                        sendFailTransData = true;
                        break;
                    }

                    appendDebug("INS_SELECT" + "\n");
                    transAccessed = false;
                    lastIns = INS_SELECT;

                    if (p2 != 0x00) {
                        strApduResp = SW_INCORRECT_P1P2;
                        break;
                    }

                    // Counts the stored sessions that are ready. Without one the tap is refused
                    // with SW_SECURITY_NOT_SATISFIED and a toast, except under one pendingValue.
                    int insystm = EBSessionKey.INSTANCE.checkReadySessionCount();
                    appendDebug("\n 인터넷 상태 체크 : " + DeviceUtil2.getNetworkType(this) + "\n");
                    appendDebug("\n 세션키 갯수 체크 : " + insystm + "\n");

                    rEp = "";

                    if (!EFZalbenixSetting.INSTANCE.isAvailableCard()) {
                        appendDebug("\n 카드상태가 지원하지 않는 상태입니다." + "\n");
                        strApduResp = SW_REF_DATA_INVALID;
                    } else if (insystm > 0) {

                        String dataSelect = HexUtil.toHexString(Lc.getData());
                        appendDebug("\n from terminal : " + dataSelect);
                        EFConfigInfo configInfo = EFConfigInfo.INSTANCE;
                        appendDebug("\n getDFAid      : " + configInfo.getDFAid());
                        appendDebug("\n getDFHeader   : " + configInfo.getDFHeader());
                        appendDebug("\n getDFConfig   : " + configInfo.getDFConfig());
                        appendDebug("\n getEFHeader   : " + configInfo.getEFHeader());
                        appendDebug("\n getEFConfig   : " + configInfo.getEFConfig());

                        if (dataSelect.equals(AID_TMONEY)) {
                            appendDebug("\n 티머니 : " + SW_FILE_NOT_FOUND);
                            break;
                        }
                        if (dataSelect.equals(AID_RAILPLUS)) {
                            appendDebug("\n 레일플러스 : " + SW_FILE_NOT_FOUND);
                            break;
                        }

                        // A pending tagless exit blocks the tap while its request runs.
                        if (handleTaglessIfNeeded()) {
                            dumpText(true, "Tagless 미하차 처리중이어서 차단");
                            strApduResp = SW_NOT_INITIALIZED;
                            break;
                        }

                        int localNtep = AppPrefs.getLocalNtep(this);
                        int currentSessionNTEP = EFPurse.INSTANCE.read(0).getNtEpValue();
                        if (localNtep > currentSessionNTEP) {
                            strApduResp = SW_REF_DATA_INVALID;
                            break;
                        }

                        DataSessionKey currentSession = readSession();

                        if (currentSession != null) {
                            sessionKey = currentSession.getSessionKey();
                            ntEp = currentSession.getNtEp();

                            // A session whose NTep is not ahead of the purse's NTep is stale.
                            // Sessions up to that NTep are deleted and the tap is refused so that
                            // the next tap uses a newer one.
                            if (currentSessionNTEP >= currentSession.getNtEpValue()) {
                                Logger2.logError("deleteSessionLow : " + currentSessionNTEP);
                                sqLiteHandler.deleteSessionLow(HexUtil.intToHex(currentSessionNTEP, 8));
                                strApduResp = SW_REF_DATA_INVALID;
                                break;
                            }
                        }

                        // An AID other than the DF AID, AID_NATIONAL or AID_CACHE leaves
                        // selectResp at SW_INTERNAL_ERROR.
                        if (dataSelect.equalsIgnoreCase(configInfo.getDFAid()) || dataSelect.equalsIgnoreCase(AID_NATIONAL)) {
                            appendDebug("\n 전국호환 : ");
                            selectResp = configInfo.getDFConfig() + SW_OK;
                        } else if (dataSelect.equals(AID_CACHE)) {
                            appendDebug("\n 캐시비 : ");
                            selectResp = EFPurseInfo.INSTANCE.read() + SW_OK;
                        }

                        // Spaces are removed from the stored configuration text before it is
                        // converted to bytes.
                        strApduResp = selectResp.replaceAll(" ", "");
                        appendDebug(strApduResp);

                    } else {
                        noSession = true;
                        sendFailTransData = true;
                        notifyBalance("세션키 없음" + "(" + SW_SECURITY_NOT_SATISFIED + ")");
                        if (!"1022368054".equals(AppConfig.pendingValue)) {
                            Toast.makeText(this, "사용가능한 세션이 없거나, 네트워크 연결 상태에서만 사용할수 있습니다.", Toast.LENGTH_SHORT).show();
                        }
                        strApduResp = SW_SECURITY_NOT_SATISFIED;
                    }
                    // Reset on every SELECT path that reaches here, so history reads are counted
                    // afresh.
                    readRecordCount = -1;

                    break;
                }
                case INS_READ_BINARY:
                    appendDebug("INS_READ_BINARY" + "\n");
                    appendTerminalLog("INS_READ_BINARY" + "\n");

                    strApduResp = processReadBinary(Lc);
                    break;
                case INS_READ_RECORD:
                    appendDebug("INS_READ_RECORD" + "\n");
                    appendTerminalLog("INS_READ_RECORD" + "\n");
                    strApduResp = processReadRecord(Lc);
                    break;
                case INS_GET_DATA:
                    appendDebug("INS_GET_DATA" + "\n");
                    appendTerminalLog("INS_GET_DATA" + "\n");
                    strApduResp = processGetData(Lc);
                    break;
                case INS_APPEND_RECORD:
                    appendDebug("INS_APPEND_RECORD" + "\n");
                    appendTerminalLog("INS_APPEND_RECORD" + "\n");

                    strApduResp = processAppendRecord(Lc);
                    break;
                default:
                    appendDebug("default:" + "\n");
                    appendDebug("Receieved unknown command " + Integer.toHexString(ins) + "\n");
                    appendTerminalLog("Receieved unknown command " + Integer.toHexString(ins) + "\n");

                    strApduResp = SW_INS_NOT_SUPPORTED;
                    break;
            }

            byte[] bytes = HexUtil.hexToBytes(strApduResp);
            appendApduLog("<<<< ", bytes);
            dumpBytes(false, bytes);
            appendTerminalLog("[RPDU] " + "[" + strApduResp + "]" + "\n");

            // Records the final 4 hex digits, the status word, in the session trace.
            int breakIndex = strApduResp.length();
            if (breakIndex >= 4) {
                appendSessionLog(strApduResp.substring(breakIndex - 4) + "|");
            }

            appendDebug("\nSend Data Dump" + "\n");
            appendDebug(StringUtils.bytesToHexString(bytes, bytes.length) + "\n");

            return bytes;

        } catch (Exception e) {
            e.printStackTrace();
            return HexUtil.hexToBytes(SW_INTERNAL_ERROR);
        }
    }

    /**
     * Reloads the setting row from the database before returning its transaction key, which
     * computeAppendMac uses when rEp is set.
     */
    public final String loadKeyTrans() {

        SQLiteHandler sqLiteHandler = SQLiteHandler.INSTANCE;

        sqLiteHandler.openSQLite(this);
        sqLiteHandler.getZalbenixSetting();

        return EFZalbenixSetting.INSTANCE.getKeyTrans();
    }

    /**
     * Sign1 for load-type INITIALIZE; it has no alg or Vk prefix. P1 00 (load) signs balance,
     * center id, EP id and amount. P1 01 (unload) omits the amount. P1 02 (cancel) adds preIdSam,
     * amount and ntEp. It returns the standard slice; on CryptoException it returns the empty
     * initial value.
     */
    public final String computeLoadSign(int p1) {

        String dataSign = "";
        String sign1 = "";

        if (p1 <= 0x01) {
            if (p1 == 0x01) {
                String BALep = EFPurse.INSTANCE.read(0).getBalanceHex();
                EFPurseInfo i = EFPurseInfo.INSTANCE;
                dataSign = BALep + i.getIdCenterString() + i.getIdEpString();
            } else {
                String BALep = EFPurse.INSTANCE.read(0).getBalanceHex();
                EFPurseInfo i = EFPurseInfo.INSTANCE;
                dataSign = BALep + i.getIdCenterString() + i.getIdEpString() + txAmount;
            }
        } else {
            if (p1 == 0x02) {
                String BALep = EFPurse.INSTANCE.read(0).getBalanceHex();
                EFPurseInfo i = EFPurseInfo.INSTANCE;
                dataSign = BALep + i.getIdCenterString() + i.getIdEpString() + preIdSam + txAmount + ntEp;
            }
        }

        appendDebug("\n    LoadSign1 key data is " + dataSign);

        try {
            sign1 = CryptoHelper.signData(dataSign, sessionKey);
            appendDebug("\n    LoadSign1 data is " + sign1 + ". " + "P1 is " + p1);
            sign1 = sign1.substring(sign1.length() - 16, sign1.length() - 8);
            appendDebug("\n    LoadSign1.substring(length-16, length-8) data is " + sign1 + ". " + "P1 is " + p1);
        } catch (CryptoException e) {
            e.printStackTrace();
        }
        return sign1;
    }

    /**
     * CANCEL LOAD verifies Sign2 against BalEp minus OldM from the cancel INITIALIZE. It then
     * requires that result to equal the bucket sum of the second-newest purse record, the state
     * before the load. For example balance 8000 and OldM 5000 need a 3000 total. On success it
     * writes a record whose text starts '0418' under tag '40' and returns the balance plus Sign3.
     */
    public final String processCancelLoad(CommandAPDU Lc) {

        int cla = 0;
        int p1 = 0;
        int p2 = 0;

        appendDebug("\n====================== processCancelLoad 함수 ======================");

        cla = (short) Lc.getCLA();
        p1 = (short) Lc.getP1();
        p2 = (short) Lc.getP2();
        int len = Lc.getNc();

        if (cla != 0x90)
            return SW_CLA_NOT_SUPPORTED;

        if (p1 != 0x00)
            return SW_INCORRECT_P1P2;

        if (p2 != 0x00 && p2 != 0x01)
            return SW_INCORRECT_P1P2;

        if (len != 0x10 && len != 0x18)
            return SW_WRONG_LENGTH;

        ApduCancelLoad i = ApduCancelLoad.INSTANCE;
        i.init(Lc.getData(), p2);
        String sign2 = i.getSign2();

        if (!verifyCancelLoadSign2(Lc, sign2)) {
            appendDebug("\n verifyCancelLoadSign2(sign2) 검증실패 " + "sign2 : " + sign2);
            return SW_CRYPTO_FAILED;
        }

        // With only one purse record there is no earlier state, so all buckets are zero and only a
        // zero result passes.
        int couponPrice = 0;
        int purseLast;
        int Trainnpurse;

        EFPurse purseFile = EFPurse.INSTANCE;
        DataPurse purse = purseFile.read(0);
        appendDebug("\n 현재 잔액(쿠폰) : " + purse.getMaxBalance() + " [" + purse.getMaxBalanceValue() + "]");
        appendDebug("\n 현재 잔액(선불) : " + purse.getDailyLimit() + " [" + purse.getDailyLimitValue() + "]");
        appendDebug("\n 현재 잔액(후불) : " + purse.getNtLimit() + " [" + purse.getNtLimitValue() + "]");

        if (purseFile.getCount() > 1) {
            DataPurse dp = purseFile.read(1);

            couponPrice = dp.getMaxBalanceValue();
            purseLast = dp.getDailyLimitValue();
            Trainnpurse = dp.getNtLimitValue();

            appendDebug("\n 직전 잔액(쿠폰) : " + dp.getMaxBalance() + " [" + dp.getMaxBalanceValue() + "]");
            appendDebug("\n 직전 잔액(선불) : " + dp.getDailyLimit() + " [" + dp.getDailyLimitValue() + "]");
            appendDebug("\n 직전 잔액(후불) : " + dp.getNtLimit() + " [" + dp.getNtLimitValue() + "]");
        } else {
            purseLast = 0;
            Trainnpurse = 0;
        }

        ApduInitCancelLoad i2 = ApduInitCancelLoad.INSTANCE;
        String curBalance = i2.getBalEp();
        String origuBalance = i2.getOldM();

        int oriPrice = ByteUtil2.parseNumber(curBalance, 16);
        int chaPrice = ByteUtil2.parseNumber(origuBalance, 16);

        int afterPrice = oriPrice - chaPrice;

        appendDebug("\n 현재 잔액 : " + curBalance + " [" + oriPrice + "]");
        appendDebug("\n 취소 금액 : " + origuBalance + " [" + chaPrice + "]");
        appendDebug("\n 출금후 예상 잔액 : " + afterPrice);

        int initPrice = couponPrice + purseLast + Trainnpurse;

        if (afterPrice != initPrice) {
            appendDebug("\n \uae08\uc561\uc774\uc0c1 : " + afterPrice + " [9101]");
            return SW_INSUFFICIENT_BALANCE;
        }

        String cancelPrice = HexUtil.intToHex(chaPrice, 8);
        String chargePrice = HexUtil.intToHex(initPrice, 8);
        String idLSam = i.getIdLSAM();
        String ntLSam = i.getNtLSAM();

        String org = "0418" + chargePrice + ntEp + cancelPrice + idLSam + ntLSam;
        appendDebug(" \n dataPurse : " + org);
        appendDebug(" \n Tag       : 04");
        appendDebug(" \n Length    : 18");
        appendDebug(" \n BALep     : " + chargePrice);
        appendDebug(" \n NTep      : " + ntEp);
        appendDebug(" \n M         : " + cancelPrice);
        appendDebug(" \n IDsam     : " + idLSam);
        appendDebug(" \n NTsam     : " + ntLSam);

        insertPurseRecord(org, ntEp, sessionKey, couponPrice, purseLast, Trainnpurse, "40");

        // Signs the restored balance and SAM counter, matching the load response format.
        String rSing = signResponse(chargePrice + ntLSam);
        preIdSam = idLSam;

        return chargePrice + rSing;
    }

    /**
     * Sends a status text to the listener with the current balance and −1 as the amount.
     */
    public final void notifyBalance(String inOutResult) {
        if (getApplication() instanceof TrafficContext) {
            TrafficContext trafficContext = (TrafficContext) getApplication();
            PurseService purseService = trafficContext.getTrafficHandler();
            if (purseService != null) {
                BalanceListener balanceListener = purseService.getResultHandler();
                if (balanceListener != null) {
                    balanceListener.onNotify(inOutResult, EFPurse.INSTANCE.read(0).getBalance(), -1);
                }
            }
        }
    }

    /**
     * Expected balance after cancelling is BalEp − OldM; for example 0x1F40 − 0x1388 = 3000. The
     * signed data is IdSAM + NTsam + that balance as 8 hex digits + OldM, checked by the standard
     * slice.
     */
    public final boolean verifyCancelLoadSign2(CommandAPDU Lc, String Sign2) {

        int p1 = Lc.getP1();
        int p2 = Lc.getP2();

        String hexCommand = HexUtil.toHexString(Lc.getData());
        String IdSAM = hexCommand.substring(0, 16);
        String NTsam = hexCommand.substring(16, 24);

        ApduInitCancelLoad i = ApduInitCancelLoad.INSTANCE;
        String curBalance = i.getBalEp();
        String oldM = i.getOldM();

        int afterPrice = ByteUtil2.parseNumber(curBalance, 16) - ByteUtil2.parseNumber(oldM, 16);
        appendDebug("\n [verifyCancelLoadSign2] 취소후 예상 잔액 : " + afterPrice);

        String afterBalance = HexUtil.intToHex(afterPrice, 8);

        String mSignData = IdSAM;
        mSignData += NTsam;
        mSignData += afterBalance;
        mSignData += oldM;

        appendDebug("\n [verifyCancelLoadSign2] ID SAM   : " + IdSAM);
        appendDebug("\n [verifyCancelLoadSign2] NTsam    : " + NTsam);
        appendDebug("\n [verifyCancelLoadSign2] AFT_AMT  : " + afterBalance);
        appendDebug("\n [verifyCancelLoadSign2] REQ_AMT  : " + oldM);
        appendDebug("\n [verifyCancelLoadSign2] mSESep data is " + sessionKey);
        appendDebug("\n [verifyCancelLoadSign2] Sing2 data is " + mSignData);

        try {
            String mySign2Data = CryptoHelper.signData(mSignData, sessionKey);
            String mySing2 = mySign2Data.substring(mySign2Data.length() - 16, mySign2Data.length() - 8);
            appendDebug("\n [verifyCancelLoadSign2] Terminal Sign2 [" + Sign2 + "] MySign2 [" + mySing2 + "]");

            if (!mySing2.equalsIgnoreCase(Sign2))
                return false;
        } catch (CryptoException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * Sign1 for INITIALIZE P1 03..06. P1 04 and 05 add the previous SAM id, amount and NTep to
     * alg, Vk and balance. P1 03 returns the first 8 hex digits and the others the slice 16..8
     * from the end.
     */
    public final String computeCancelSign(int p1) {

        String dataSign;
        String sign1 = "";

        if (p1 == 0x04) {
            EFPurseInfo i = EFPurseInfo.INSTANCE;
            dataSign = i.getAlgString() + i.getVkString() + EFPurse.INSTANCE.read(0).getBalanceHex() + preIdSam + preMpda + preNtEp;
        } else if (p1 == 0x05) {
            EFPurseInfo i = EFPurseInfo.INSTANCE;
            dataSign = i.getAlgString() + i.getVkString() + EFPurse.INSTANCE.read(0).getBalanceHex() + preIdSam + preMpda + preNtEp;
        } else {
            EFPurseInfo i = EFPurseInfo.INSTANCE;
            dataSign = i.getAlgString() + i.getVkString() + EFPurse.INSTANCE.read(0).getBalanceHex();
        }

        appendDebug("\n    Sign1 key data is " + dataSign);

        try {
            sign1 = CryptoHelper.signData(dataSign, sessionKey);
            appendDebug("\n    Sign1 data is " + sign1 + ". P1 is " + p1);

            if (p1 == 0x03) {
                return sign1.substring(0, 8);
            }
            return sign1.substring(sign1.length() - 16, sign1.length() - 8);
        } catch (CryptoException e) {
            e.printStackTrace();
            return sign1;
        }
    }

    /**
     * CANCEL REPURCHASE follows PURCHASE in its header, length, order and Sign2 checks and stores
     * the same record kinds. It then credits the amount back into purseLast and writes a '4018'
     * record under tag 40. For example balance 1000 and amount 1250 give 2250. There is no funds
     * or balance-change check.
     */
    public final String processCancelPurchase(CommandAPDU Lc) {

        appendDebug("\n====================== processCancelpurchase \ud568\uc218 ======================");

        int cla = (short) Lc.getCLA();
        int p1 = (short) Lc.getP1();
        int p2 = (short) Lc.getP2();
        int len = Lc.getNc();

        if (cla != 0x90)
            return SW_CLA_NOT_SUPPORTED;
        if (p1 != 0x00 && p1 != 0x01 && p1 != 0x02 && p1 != 0x03)
            return SW_INCORRECT_P1P2;
        if (p2 != 0x00 && p2 != 0x01)
            return SW_INCORRECT_P1P2;

        if (p1 == 0x00 && p2 == 0x00 && len != 0x12)
            return SW_WRONG_LENGTH;
        if (p1 == 0x01 && p2 == 0x00 && len != 0x44)
            return SW_WRONG_LENGTH;
        if (p1 == 0x02 && p2 == 0x00 && len != 0x40)
            return SW_WRONG_LENGTH;
        if (p1 == 0x03 && p2 == 0x00 && len != 0x26)
            return SW_WRONG_LENGTH;

        if (p1 == 0x00 && p2 == 0x01 && len != 0x1A)
            return SW_WRONG_LENGTH;
        if (p1 == 0x01 && p2 == 0x01 && len != 0x4C)
            return SW_WRONG_LENGTH;
        if (p1 == 0x02 && p2 == 0x01 && len != 0x48)
            return SW_WRONG_LENGTH;
        if (p1 == 0x03 && p2 == 0x01 && len != 0x2E)
            return SW_WRONG_LENGTH;

        if (lastIns != INS_INITIALIZE) {
            return SW_NOT_INITIALIZED;
        }

        String strVerify = HexUtil.toHexString(Lc.getData());
        String idsam = strVerify.substring(0, 16);
        String nptsam = strVerify.substring(16, 24);

        String rSign2;
        if (p1 == 0x01) {
            rSign2 = strVerify.substring(128, 128 + 8);
        } else if (p1 == 0x02) {
            rSign2 = strVerify.substring(120, 120 + 8);
        } else if (p1 == 0x03) {
            rSign2 = strVerify.substring(68, 68 + 8);
        } else {
            rSign2 = strVerify.substring(28, 28 + 8);
        }
        if (!verifySign2(Lc, rSign2))
            return SW_CRYPTO_FAILED;

        SQLiteHandler sqLiteHandler = SQLiteHandler.INSTANCE;
        sqLiteHandler.openSQLite(this);

        try {
            if (p1 == 0x01 && (p2 == 0x00 || p2 == 0x01)) {
                String tranData = "0132" + strVerify.substring(24, 24 + 100);

                appendDebug("\ntraffic add value is " + tranData);

                sqLiteHandler.insertTrans(ntEp, tranData);
                sqLiteHandler.getTrans();
            } else if (p1 == 0x02 && (p2 == 0x00 || p2 == 0x01)) {
                String tranData = "0132" + txAmount + strVerify.substring(24, 24 + 92);

                appendDebug("\nparking add value is " + tranData);

                sqLiteHandler.insertParking(ntEp, tranData);
                sqLiteHandler.getParking();
            } else if (p1 == 0x03 && (p2 == 0x00 || p2 == 0x01)) {
                String tranData = strVerify.substring(24, 24 + 40);

                appendDebug("\ntollway add value is " + tranData);

                sqLiteHandler.insertTollway(ntEp, tranData);
                sqLiteHandler.getTollway();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        DataPurse purse = EFPurse.INSTANCE.read(0);
        int iValueCouponPrice = Integer.parseInt(txAmount, 16);
        int iValueBalance = Integer.parseInt(purse.getBalanceHex(), 16);
        int iValuePrice = iValueBalance + iValueCouponPrice;
        int couponPrice = purse.getMaxBalanceValue();
        int purseLast = purse.getDailyLimitValue();
        int Trainnpurse = purse.getNtLimitValue();

        appendDebug("\n \uc9c1\uc804\uac70\ub798 oldBalEpCoupon : " + couponPrice);
        appendDebug("\n \uc9c1\uc804\uac70\ub798 oldBalEpPrePay : " + purseLast);
        appendDebug("\n \uc9c1\uc804\uac70\ub798 oldBalEpPostPay : " + Trainnpurse);
        appendDebug("\n \uc9c1\uc804\uac70\ub798 \ucde8\uc18c\uc608\uc815\uae08\uc561 : " + iValuePrice);

        String org = "4018" + HexUtil.toHexString(HexUtil.intToBytes(iValuePrice)) + ntEp + txAmount + idsam + nptsam;
        appendDebug("\npurse data : " + org + "\n\uae38\uc774 [" + org.length() + "]");
        insertPurseRecord(org, ntEp, sessionKey, couponPrice, purseLast + iValueCouponPrice, Trainnpurse, "40");

        appendDebug("\nCancelPurchase \uac70\ub798\uae08\uc561 [" + iValueCouponPrice + "] \uc794\uc561 [" + iValueBalance
                + "] \ucd5c\uc885\uc794\uc561 [" + iValuePrice + "] \uc704\uacbd\ub3c4" + String.valueOf(AppPrefs.getGpsLatitude(this)) + ","
                + String.valueOf(AppPrefs.getGpsLongitude(this)));

        String rSing = signResponse(idsam + nptsam + HexUtil.toHexString(HexUtil.intToBytes(iValuePrice)));
        preIdSam = idsam;

        appendDebug("\n=================================================================");

        return rSing;
    }

    /**
     * Returns the next stored session from the database.
     */
    public final DataSessionKey readSession() {
        SQLiteHandler sqLiteHandler = SQLiteHandler.INSTANCE;
        sqLiteHandler.openSQLite(this);
        return sqLiteHandler.getSession().read();
    }

    /**
     * Milliseconds from a yyyyMMddHHmmss stamp, read in the default time zone, to now. An
     * unparseable stamp is rethrown as NumberFormatException carrying the text, and the dispatcher
     * turns that into SW_INTERNAL_ERROR.
     */
    private static long elapsedMillisSince(String stamp) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREAN);
            return System.currentTimeMillis() - format.parse(stamp).getTime();
        } catch (ParseException e) {
            throw new NumberFormatException(stamp);
        }
    }
}
