/*
 * Runs a stored-value purse applet on a secure element over NFC. Each public operation selects the
 * applet, or reuses an open session, sends commands as hex text through transceiver, cuts the hex
 * reply at fixed character offsets into data objects or JSON, and returns 0 or a negative code.
 * Each method that sends a command first waits for its turn in beginCommand and finishes with
 * endCommand, so operations run one at a time in ticket order. Two-step flows share selectedState:
 * an init method stores a step number and keeps the channel open on success, and the matching
 * completion method runs only when that number is set, then resets it to 0. Most methods return
 * the transceiver's -103 result unchanged and map other failures to their own codes.
 */
package chip;

import app.card.ApduCommand;
import app.card.AuthInfo;
import app.card.CancelLoadData;
import app.card.CancelPurchaseData;
import app.card.CancelToken;
import app.card.CardDataStore;
import app.card.LoadData;
import app.card.MobileRecord;
import app.card.PurseRecord;
import app.card.TransitRecord;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;

import app.config4.AppConfig;
import app.util5.Logger2;
import app.smartcard.HexUtil;
import app.nfc.se.ChipPurseApi;
import app.nfc.se.ChipSessionState;
import app.nfc.se.NfcSeReader;

import com.zalbenix.chipmanager2.entity.PurseInfoData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * ChipManager is its own transceiver: it extends NfcSeReader and routes all card traffic through
 * the inherited transmit, sendApduHex and closeChannel. A command result below zero is a failure.
 * A result of zero or more is a reply length, and the method checks the last four reply characters
 * against 9000, which this code treats as success. Many methods also store that status word on the
 * caller's data object, so a caller can inspect the card's answer after a failure.
 */
public class ChipManager extends NfcSeReader implements ChipPurseApi {
    /**
     * Only getBalance sets this, from the first eight hex characters of its read-balance reply. No
     * other method here updates it, so it can differ from the card after a load or a purchase
     * until getBalance runs again.
     */
    public int balance;
    public final String logTag;
    /**
     * Step of the open two-step flow: -1 before any step, 0 after a completion, and 1 to 10 after
     * an init. Each completion checks for its own number: openChannel 1, onlineLoad 2,
     * reselectApplet 3, cancelLoad 4, onlineCancelLoad 5, sendCommand 6, update2,
     * clearUpdateRecord and startDebit 7, finishDebit and initCharge 8, repurchase 9,
     * cancelPurchase 10. Most failures leave the value as it was, so a completion can be retried
     * until another init overwrites the number.
     */
    public byte selectedState;
    /**
     * Set by initOnlineLoad once its applet select succeeds, and read by onlineLoad to choose
     * between two command headers. It stays true until the first such call.
     */
    public boolean onlineMode;
    /**
     * Wall-clock milliseconds of the last successful completion by openChannel, reselectApplet,
     * cancelLoad, onlineCancelLoad, cancelPurchase, sendCommand, onlineLoad or repurchase. It
     * stays 0 until the first of these succeeds.
     */
    public long lastUpdateTime;
    /**
     * This class only writes to it: update2 and startDebit clear its template after a successful
     * update. No method here fills its other fields.
     */
    public PurseInfoData purseInfo;
    /**
     * Points back at this object, so every exchange goes through the inherited NfcSeReader
     * methods. Replacing it would redirect all card traffic in every method.
     */
    public NfcSeReader transceiver;
    /**
     * Applet identifier passed to sendApduHex on each select. selectConfigDF is the one method
     * that uses its own fixed identifier instead.
     */
    public String aid;
    /**
     * Passed unchanged as the second argument of every sendApduHex call, including
     * selectConfigDF's select of its fixed identifier.
     */
    public String selectOptions;
    /**
     * Holds the ticket counter and the now-serving value, its errorCode field, that beginCommand
     * and endCommand use to order operations.
     */
    public ChipSessionState sequencer;

    public ChipManager(final Context context, final Object obj, final String seId, final String selectMsg) {
        this.logTag = "zalbenix3";
        // -1 matches none of the step numbers the completion methods check. Until an init method
        // succeeds, every completion fails with its invalid-state code.
        this.selectedState = (byte)-1;
        this.lastUpdateTime = 0L;
        this.onlineMode = true;
        this.purseInfo = new PurseInfoData();
        this.initialize(context, obj, seId);
        this.transceiver = this;
        this.aid = seId;
        this.selectOptions = selectMsg;
        this.sequencer = ChipSessionState.getInstance();
    }
    
    /**
     * The lifecycle, reader-mode and dispatch overrides below pass their arguments straight to
     * NfcSeReader. forwardNewIntent adds a log line first.
     */
    @Override
    public void pauseActivity(final Activity activity) {
        super.pauseActivity(activity);
    }
    
    @Override
    public void resumeActivity(final Activity activity) {
        super.resumeActivity(activity);
    }
    
    @Override
    public void disableForegroundDispatch(final Activity activity) {
        super.disableForegroundDispatch(activity);
    }

    @Override
    public void enableReaderMode(final Activity activity, final NfcAdapter.ReaderCallback readerCallback) {
        super.enableReaderMode(activity, readerCallback);
    }
    
    @Override
    public void enableReaderModeWithFlags(final Activity activity, final NfcAdapter.ReaderCallback readerCallback, final int flags) {
        super.enableReaderModeWithFlags(activity, readerCallback, flags);
    }
    
    @Override
    public void forwardNewIntent(final Intent intent) {
        // The log line reads intent.getAction, so a null intent throws here before it reaches the
        // superclass.
        Logger2.logInfoWithTag(this.logTag, "onNewIntent : " + intent.getAction());
        super.forwardNewIntent(intent);
    }
    
    @Override
    public void forwardTagDiscovered(final Tag tag) {
        super.forwardTagDiscovered(tag);
    }
    
    // Advances the shared command queue so the next waiting command may run.
    public final void endCommand(final String commandName) {
        // Must run exactly once for each beginCommand. It moves the now-serving value to the next
        // ticket, and if a call is skipped, every later beginCommand sleeps forever waiting for a
        // ticket that is never served. The value logged is the ticket that has just finished.
        Logger2.logInfoWithTag(this.logTag, "ChipManager " + commandName + " [END] ");
        Logger2.logInfoWithTag(this.logTag, "ChipManager " + commandName + " queueCurSeq : " + this.sequencer.errorCode);
        final ChipSessionState sequencer = this.sequencer;
        // Wraps with the same modulus as the ticket counter. For example, serving 9 becomes (9 +
        // 1) % 10 = 0, the ticket beginCommand hands out after 9.
        sequencer.errorCode = (sequencer.errorCode + 1) % 10;
    }
    
    // Takes a ticket in the shared command queue and waits until it is this command's turn.
    public final void beginCommand(final String commandName) {
        final ChipSessionState sequencer = this.sequencer;
        final int n;
        // The lock makes reading and advancing the counter one step, so two callers never draw the
        // same ticket this way. Tickets run from 0 to 9 and wrap: counter 9 gives ticket 9 and
        // leaves 0 for the next caller.
        synchronized (sequencer) {
            final int counter = sequencer.counter;
            n = counter % 10;
            sequencer.counter = (counter + 1) % 10;
        }
        // Polls every 10 ms until endCommand has moved the serving value to this ticket. The wait
        // has no timeout, and an exception from sleep, including an interrupt, is swallowed, so
        // polling goes on.
        while (n != this.sequencer.errorCode) {
            try {
                Thread.sleep(10L);
            }
            catch (Exception ex) {}
        }
        Logger2.logErrorWithTag("XYZ", "ChipManager " + commandName + " [START] ");
    }
    
    /**
     * Completes a cancel-load begun by initCancelLoad, reusing the channel that call left open
     * instead of selecting again. The command carries the caller's SAM id, SAM counter and
     * signature, with the extra data and signature added when both are present. On 9000 the reply
     * gives the new balance and Sign3 and the state returns to 0. The channel is closed on every
     * path.
     */
    public long cancelLoad(final CancelLoadData cancelLoadData) {
        this.beginCommand("cancelLoad");
        Logger2.logErrorWithTag(this.logTag, "[cancelLoad]");
        final byte[] array = new byte[256];
        long errorLong;
        // Any other state, including -1 before the first init, gives -72. The method still closes
        // the channel and ends its queue turn.
        if (this.selectedState == 4) {
            String s;
            // The extended form needs both extra fields. If only one is set, the short form is
            // sent and that value is dropped without notice.
            if (cancelLoadData.getExtData() != null && cancelLoadData.getExtSign() != null) {
                s = "9038000118" + cancelLoadData.getIdSam() + cancelLoadData.getNtSam() + cancelLoadData.getSign2() + cancelLoadData.getExtData() + cancelLoadData.getExtSign() + "08";
            }
            else {
                s = "9038000010" + cancelLoadData.getIdSam() + cancelLoadData.getNtSam() + cancelLoadData.getSign2() + "08";
            }
            Logger2.logInfoWithTag(this.logTag, "cancelload");
            // Commands go to transmit as the bytes of their hex text, and this method reads the
            // reply in array back as hex text as well.
            final long bytes = this.transceiver.transmit(s.getBytes(), array);
            Logger2.logInfoWithTag(this.logTag, "cancelload result : " + bytes);
            if (bytes >= 0L) {
                // The whole 256-byte buffer becomes one string, and the reply is picked out of it
                // by the result length.
                final String messageString = new String(array);
                // transmit's result is used as the length of the hex text in array. The last
                // four characters are the status word, and data fields are read from index 0.
                // Worked: 16 data characters plus "9000" return 20, and the status word is chars
                // 16 to 20. A result below 4 makes this substring throw.
                final String substring = new String(messageString.substring((int)bytes - 4, (int)bytes));
                cancelLoadData.setStatusWord(substring);
                if (substring.equalsIgnoreCase("9000")) {
                    Logger2.logInfoWithTag(this.logTag, "cancelload sw == 9000");
                    Logger2.logInfoWithTag(this.logTag, "BalEp    : " + messageString.substring(0, 8));
                    Logger2.logInfoWithTag(this.logTag, "Sign3    : " + messageString.substring(8, 16));
                    cancelLoadData.setBalEp(messageString.substring(0, 8));
                    cancelLoadData.setSign3(messageString.substring(8, 16));
                    errorLong = 0L;
                    this.selectedState = 0;
                }
                else {
                    Logger2.logInfoWithTag(this.logTag, "cancelload sw != 9000");
                    errorLong = -25L;
                }
            }
            else if (bytes == -103L) {
                errorLong = bytes;
            }
            else {
                errorLong = -25L;
            }
        }
        else {
            Logger2.logInfoWithTag(this.logTag, "invalid mSelected : " + this.selectedState);
            errorLong = -72L;
        }
        // Only full success stamps lastUpdateTime. A wrong state or a failed command leaves the
        // previous stamp.
        if (errorLong == 0L) {
            this.lastUpdateTime = System.currentTimeMillis();
        }
        this.transceiver.closeChannel();
        Logger2.logErrorWithTag(this.logTag, "[cancelLoad] result : " + errorLong);
        this.endCommand("cancelLoad");
        return errorLong;
    }
    
    /**
     * Completes a purchase cancellation begun by initCancelPurchase with type 0, which sets state
     * 10. The amount is part of the command, and no reply data is parsed: only the status word is
     * kept. Returns 0 on 9000, -35 for any other status or transport failure, -103 unchanged, and
     * -75 when the state does not match.
     */
    public long cancelPurchase(final CancelPurchaseData cancelPurchaseData) {
        this.beginCommand("cancelPurchase");
        Logger2.logErrorWithTag(this.logTag, "[cancelPurchase]");
        final byte[] array = new byte[256];
        long errorLong;
        if (this.selectedState == 10) {
            String s;
            if (cancelPurchaseData.getExtData() != null && cancelPurchaseData.getExtSign() != null) {
                s = "905000011A" + cancelPurchaseData.getIdSam() + cancelPurchaseData.getNtSam() + cancelPurchaseData.getAmount() + cancelPurchaseData.getSign2() + cancelPurchaseData.getExtData() + cancelPurchaseData.getExtSign();
            }
            else {
                s = "9050000012" + cancelPurchaseData.getIdSam() + cancelPurchaseData.getNtSam() + cancelPurchaseData.getAmount() + cancelPurchaseData.getSign2();
            }
            Logger2.logInfoWithTag(this.logTag, "cancel purchase");
            final long bytes = this.transceiver.transmit(s.getBytes(), array);
            Logger2.logInfoWithTag(this.logTag, "cancel purchase result : " + bytes);
            if (bytes >= 0L) {
                final String substring = new String(new String(array).substring((int)bytes - 4, (int)bytes));
                cancelPurchaseData.setStatusWord(substring);
                if (substring.equalsIgnoreCase("9000")) {
                    Logger2.logInfoWithTag(this.logTag, "cancel purchase sw == 9000");
                    errorLong = 0L;
                    this.selectedState = 0;
                }
                else {
                    Logger2.logInfoWithTag(this.logTag, "cancel purchase sw != 9000");
                    errorLong = -35L;
                }
            }
            else if (bytes == -103L) {
                errorLong = bytes;
            }
            else {
                errorLong = -35L;
            }
            if (errorLong == 0L) {
                this.lastUpdateTime = System.currentTimeMillis();
            }
            this.transceiver.closeChannel();
            Logger2.logErrorWithTag(this.logTag, "[cancelPurchase] result : " + errorLong);
            this.endCommand("cancelPurchase");
            return errorLong;
        }
        // The wrong-state path needs its own closeChannel and endCommand, because the matching
        // path returns from inside the if block above.
        Logger2.logInfoWithTag(this.logTag, "invalid mSelected : " + this.selectedState);
        this.transceiver.closeChannel();
        errorLong = -75L;
        Logger2.logErrorWithTag(this.logTag, "[cancelPurchase] fail result : " + errorLong);
        this.endCommand("cancelPurchase");
        return errorLong;
    }
    
    /**
     * Selects the applet, then sends one command with the caller's text s between a fixed prefix
     * and suffix. Returns 0 on success, -10 for a failed select, -81 for a failed command, or -103
     * from either exchange, and closes the channel on every path. The state is left untouched, so
     * an open two-step flow is not affected apart from the channel closing.
     */
    public long clearNtSam(final String s) {
        this.beginCommand("clearNtSam");
        Logger2.logErrorWithTag(this.logTag, "[clearNtSam]");
        final byte[] array = new byte[256];
        Logger2.logInfoWithTag(this.logTag, "applet select");
        final long sendApduHex = this.transceiver.sendApduHex(this.aid, this.selectOptions, array);
        Logger2.logInfoWithTag(this.logTag, "applet select result : " + sendApduHex);
        long errorLong;
        if (sendApduHex >= 0L) {
            final String messageString = new String(array);
            // The select result is doubled before slicing, so it is read as a byte count whose hex
            // text is twice as long, while transmit results are used directly as character counts.
            // For example, a select result of 53 gives 106 characters, with the status word at 102
            // to 106. That is why the select-reply parsers can read fields up to character 102.
            if (new String(messageString.substring((int)(sendApduHex * 2L) - 4, (int)(sendApduHex * 2L))).equalsIgnoreCase("9000")) {
                Logger2.logInfoWithTag(this.logTag, "applet select sw == 9000");
                HexUtil.clear(array);
                // s is not checked, so its length and its hex content go to the card exactly as
                // the caller wrote them.
                final String s2 = "907800" + s + "00";
                Logger2.logInfoWithTag(this.logTag, "clear NtSam");
                final long bytes = this.transceiver.transmit(s2.getBytes(), array);
                Logger2.logInfoWithTag(this.logTag, "clear NtSam result : " + bytes);
                if (bytes >= 0L) {
                    if (new String(new String(array).substring((int)bytes - 4, (int)bytes)).equalsIgnoreCase("9000")) {
                        errorLong = 0L;
                    }
                    else {
                        Logger2.logInfoWithTag(this.logTag, "read binary sw != 9000");
                        errorLong = -81L;
                    }
                }
                else if (bytes == -103L) {
                    errorLong = bytes;
                }
                else {
                    errorLong = -81L;
                }
            }
            else {
                Logger2.logInfoWithTag(this.logTag, "applet select sw != 9000");
                errorLong = -10L;
            }
        }
        else if (sendApduHex == -103L) {
            errorLong = sendApduHex;
        }
        else {
            errorLong = -10L;
        }
        this.transceiver.closeChannel();
        Logger2.logErrorWithTag(this.logTag, "[clearNtSam] result : " + errorLong);
        this.endCommand("clearNtSam");
        return errorLong;
    }
    
    /**
     * Returns a balance, not a status code: -1 after any select or read failure, 0 when record 1
     * is answered with 6A82 or 6A83, and otherwise record 1's BalEp read as hex. For example,
     * BalEp 00002710 gives 10000. The error code worked out alongside is only logged, so a caller
     * cannot tell which step failed.
     */
    public int readPurseBalance() {
        this.beginCommand("getPurse0");
        Logger2.logErrorWithTag(this.logTag, "[getPurse0]");
        final byte[] array = new byte[256];
        Logger2.logInfoWithTag(this.logTag, "applet select");
        long sendApduHex = this.transceiver.sendApduHex(this.aid, this.selectOptions, array);
        Logger2.logInfoWithTag(this.logTag, "applet select result : " + sendApduHex);
        int balanceValue = -1;
        if (sendApduHex >= 0L) {
            final String messageString = new String(array);
            if (new String(messageString.substring((int)(sendApduHex * 2L) - 4, (int)(sendApduHex * 2L))).equalsIgnoreCase("9000")) {
                Logger2.logInfoWithTag(this.logTag, "applet select sw == 9000");
                final JSONArray jsonArray = new JSONArray();
                if (sendApduHex >= 0L) {
                    HexUtil.clear(array);
                    final String recordNumber = HexUtil.toHexByte(1);
                    // Reads record 1 only, with the same command text getPurseRecordList and
                    // resetPurse use for their first record.
                    final String s = "00B2" + recordNumber + "241A";
                    Logger2.logInfoWithTag(this.logTag, "read record [" + recordNumber + "]");
                    sendApduHex = this.transceiver.transmit(s.getBytes(), array);
                    Logger2.logInfoWithTag(this.logTag, "read record [" + recordNumber + "] result : " + sendApduHex);
                    if (sendApduHex >= 0L) {
                        final String messageString2 = new String(array);
                        final String substring = new String(messageString2.substring((int)sendApduHex - 4, (int)sendApduHex));
                        final PurseRecord purseRecord = new PurseRecord();
                        purseRecord.setStatusWord(substring);
                        if (substring.equalsIgnoreCase("9000")) {
                            Logger2.logInfoWithTag(this.logTag, "read record [" + recordNumber + "] sw == 9000");
                            Logger2.logInfoWithTag(this.logTag, "Tag   : " + messageString2.substring(0, 2));
                            Logger2.logInfoWithTag(this.logTag, "Length: " + messageString2.substring(2, 4));
                            Logger2.logInfoWithTag(this.logTag, "BalEp : " + messageString2.substring(4, 12));
                            Logger2.logInfoWithTag(this.logTag, "NtEp  : " + messageString2.substring(12, 20));
                            Logger2.logInfoWithTag(this.logTag, "M     : " + messageString2.substring(20, 28));
                            Logger2.logInfoWithTag(this.logTag, "IdSam : " + messageString2.substring(28, 44));
                            Logger2.logInfoWithTag(this.logTag, "NtSam : " + messageString2.substring(44, 52));
                            // Integer.parseInt with radix 16 throws NumberFormatException for
                            // eight-digit values from 80000000 upward, because they exceed the int
                            // range.
                            balanceValue = Integer.parseInt(messageString2.substring(4, 12), 16);
                            purseRecord.setTag(messageString2.substring(0, 2));
                            purseRecord.setLength(messageString2.substring(2, 4));
                            purseRecord.setBalEp(messageString2.substring(4, 12));
                            purseRecord.setNtEp(messageString2.substring(12, 20));
                            purseRecord.setM(messageString2.substring(20, 28));
                            purseRecord.setIdSam(messageString2.substring(28, 44));
                            purseRecord.setNtSam(messageString2.substring(44, 52));
                            jsonArray.put((Object)purseRecord.toJson());
                            sendApduHex = 0L;
                        }
                        else {
                            Logger2.logInfoWithTag(this.logTag, "read record [" + recordNumber + "] sw != 9000");
                            // A missing record counts as an empty purse: the balance becomes 0
                            // instead of -1, and the logged code is 0.
                            if (!substring.equalsIgnoreCase("6A82") && !substring.equalsIgnoreCase("6A83")) {
                                sendApduHex = -15L;
                            }
                            else {
                                balanceValue = 0;
                                sendApduHex = 0L;
                            }
                        }
                    }
                    else if (sendApduHex != -103L) {
                        sendApduHex = -15L;
                    }
                }
            }
            else {
                Logger2.logInfoWithTag(this.logTag, "applet select sw != 9000");
                sendApduHex = -10L;
            }
        }
        else if (sendApduHex != -103L) {
            sendApduHex = -10L;
        }
        // Closed on every path, so a balance read never leaves a session open for a following
        // completion.
        this.transceiver.closeChannel();
        Logger2.logErrorWithTag(this.logTag, "[getPurse0] result : " + sendApduHex);
        this.endCommand("getPurse0");
        return balanceValue;
    }
    
    /**
     * Selects, sends a fixed get-data command, and returns the first two reply characters. After
     * any failure it returns an empty string, and the code it works out is only logged. The
     * channel is always closed.
     */
    public String getPayType() {
        this.beginCommand("getPayType");
        Logger2.logErrorWithTag(this.logTag, "[getPayType]");
        final byte[] array = new byte[256];
        Logger2.logInfoWithTag(this.logTag, "applet select");
        final long sendApduHex = this.transceiver.sendApduHex(this.aid, this.selectOptions, array);
        Logger2.logInfoWithTag(this.logTag, "applet select result : " + sendApduHex);
        String payType = "";
        long errorLong;
        if (sendApduHex >= 0L) {
            final String messageString = new String(array);
            if (new String(messageString.substring((int)(sendApduHex * 2L) - 4, (int)(sendApduHex * 2L))).equalsIgnoreCase("9000")) {
                Logger2.logInfoWithTag(this.logTag, "applet select sw == 9000");
                HexUtil.clear(array);
                Logger2.logInfoWithTag(this.logTag, "get data");
                final long bytes = this.transceiver.transmit("00CA010201".getBytes(), array);
                Logger2.logInfoWithTag(this.logTag, "get data result : " + bytes);
                if (bytes >= 0L) {
                    final String messageString2 = new String(array);
                    if (new String(messageString2.substring((int)bytes - 4, (int)bytes)).equalsIgnoreCase("9000")) {
                        Logger2.logInfoWithTag(this.logTag, "get data sw == 9000");
                        Logger2.logInfoWithTag(this.logTag, "PayType : " + messageString2.substring(0, 2));
                        payType = messageString2.substring(0, 2);
                        errorLong = 0L;
                    }
                    else {
                        Logger2.logInfoWithTag(this.logTag, "get data sw != 9000");
                        errorLong = -11L;
                    }
                }
                else if (bytes == -103L) {
                    errorLong = bytes;
                }
                else {
                    errorLong = -11L;
                }
            }
            else {
                Logger2.logInfoWithTag(this.logTag, "applet select sw != 9000");
                errorLong = -10L;
            }
        }
        else if (sendApduHex == -103L) {
            errorLong = sendApduHex;
        }
        else {
            errorLong = -10L;
        }
        this.transceiver.closeChannel();
        Logger2.logErrorWithTag(this.logTag, "[getPayType] result : " + errorLong);
        this.endCommand("getPayType");
        return payType;
    }
    
    /**
     * Only appletVersion 3 talks to the card. Any other version writes 6A81 under the escaped
     * status key and returns -60 without a select. For version 3 it reads records 1, 2 and so on
     * up to maxCount, turns each into JSON, and stores the count and the array under two escaped
     * keys, even when the loop stopped on an error. It always closes the channel after a version 3
     * select.
     */
    public long getPurseMobileRecordList(final int appletVersion, final JSONObject jsonObject, final int maxCount) {
        this.beginCommand("getPurseMobileRecordList");
        Logger2.logErrorWithTag(this.logTag, "[getPurseMobileRecordList]");
        Logger2.logInfoWithTag(this.logTag, "appletVersion : " + appletVersion);
        long errorLong;
        if (appletVersion == 3) {
            final byte[] array = new byte[256];
            Logger2.logInfoWithTag(this.logTag, "applet select");
            errorLong = this.transceiver.sendApduHex(this.aid, this.selectOptions, array);
            Logger2.logInfoWithTag(this.logTag, "applet select result : " + errorLong);
            if (errorLong >= 0L) {
                final String messageString = new String(array);
                if (new String(messageString.substring((int)(errorLong * 2L) - 4, (int)(errorLong * 2L))).equalsIgnoreCase("9000")) {
                    Logger2.logInfoWithTag(this.logTag, "applet select sw == 9000");
                    final JSONArray jsonArray = new JSONArray();
                    int recordIndex = 1;
                    // Ways out of the loop: 9000 with recordIndex past maxCount gives 0; 6A82 or
                    // 6A83 gives 0 as the end of the records; -103 is kept; any other status or
                    // negative result gives -15. The first read happens before the limit check, so
                    // maxCount 0 still reads one record.
                    while (errorLong >= 0L) {
                        HexUtil.clear(array);
                        final String recordNumber = HexUtil.toHexByte(recordIndex);
                        final String s = "00B2" + recordNumber + "8C1F";
                        Logger2.logInfoWithTag(this.logTag, "read record [" + recordNumber + "]");
                        errorLong = this.transceiver.transmit(s.getBytes(), array);
                        Logger2.logInfoWithTag(this.logTag, "read record [" + recordNumber + "] result : " + errorLong);
                        if (errorLong >= 0L) {
                            final String messageString2 = new String(array);
                            final String substring = new String(messageString2.substring((int)errorLong - 4, (int)errorLong));
                            final MobileRecord mobileRecord = new MobileRecord();
                            mobileRecord.setStatusWord(substring);
                            if (substring.equalsIgnoreCase("9000")) {
                                Logger2.logInfoWithTag(this.logTag, "read record [" + recordNumber + "] sw == 9000");
                                Logger2.logInfoWithTag(this.logTag, "Tag      : " + messageString2.substring(0, 2));
                                Logger2.logInfoWithTag(this.logTag, "Length   : " + messageString2.substring(2, 4));
                                Logger2.logInfoWithTag(this.logTag, "BalEp    : " + messageString2.substring(4, 12));
                                Logger2.logInfoWithTag(this.logTag, "NtEp     : " + messageString2.substring(12, 20));
                                Logger2.logInfoWithTag(this.logTag, "M        : " + messageString2.substring(20, 28));
                                Logger2.logInfoWithTag(this.logTag, "BalEpPre : " + messageString2.substring(28, 36));
                                Logger2.logInfoWithTag(this.logTag, "BalEpPost: " + messageString2.substring(36, 44));
                                Logger2.logInfoWithTag(this.logTag, "Status   : " + messageString2.substring(44, 46));
                                Logger2.logInfoWithTag(this.logTag, "Datetime : " + messageString2.substring(46, 60));
                                Logger2.logInfoWithTag(this.logTag, "Type     : " + messageString2.substring(60, 62));
                                mobileRecord.setTag(messageString2.substring(0, 2));
                                mobileRecord.setLength(messageString2.substring(2, 4));
                                mobileRecord.setBalEp(messageString2.substring(4, 12));
                                mobileRecord.setNtEp(messageString2.substring(12, 20));
                                mobileRecord.setM(messageString2.substring(20, 28));
                                mobileRecord.setBalEpPre(messageString2.substring(28, 36));
                                mobileRecord.setBalEpPost(messageString2.substring(36, 44));
                                mobileRecord.setStatus(messageString2.substring(44, 46));
                                mobileRecord.setDatetime(messageString2.substring(46, 60));
                                mobileRecord.setType(messageString2.substring(60, 62));
                                jsonArray.put((Object)mobileRecord.toJson());
                                recordIndex++;
                                // With maxCount 20, record 20 raises recordIndex to 21, the test
                                // fails, and the loop ends with 0.
                                if (recordIndex <= maxCount) {
                                    continue;
                                }
                                errorLong = 0L;
                                break;
                            }
                            Logger2.logInfoWithTag(this.logTag, "read record [" + recordNumber + "] sw != 9000");
                            if (substring.equalsIgnoreCase("6A82") || substring.equalsIgnoreCase("6A83")) {
                                errorLong = 0L;
                                break;
                            }
                        }
                        else if (errorLong == -103L) {
                            break;
                        }
                        errorLong = -15L;
                        break;
                    }
                    try {
                        // recordIndex points at the first record not stored, so one less is the
                        // count. If records 1 to 3 were read and record 4 answered 6A83,
                        // recordIndex is 4 and the count is 3. After an error, the failing record
                        // is left out of the count in the same way.
                        recordIndex--;
                        // The escaped keys are used as they stand. A JSONException is ignored, and
                        // the object keeps whatever was put before it.
                        jsonObject.put("\ucd5c\uadfc\ub0b4\uc5ed\uac1c\uc218", recordIndex);
                        jsonObject.put("\ucd5c\uadfc\ub0b4\uc5ed", (Object)jsonArray);
                    }
                    catch (JSONException ex) {}
                }
                else {
                    Logger2.logInfoWithTag(this.logTag, "applet select sw != 9000");
                    errorLong = -10L;
                }
            }
            else if (errorLong != -103L) {
                errorLong = -10L;
            }
            this.transceiver.closeChannel();
        }
        else {
            // This path opened no channel, so it has no closeChannel, but it still ends its queue
            // turn below.
            try {
                jsonObject.put("\uc0c1\ud0dc\ucf54\ub4dc", (Object)"6A81");
            }
            catch (JSONException ex2) {}
            errorLong = -60L;
        }
        Logger2.logErrorWithTag(this.logTag, "[getPurseMobileRecordList] result : " + errorLong);
        this.endCommand("getPurseMobileRecordList");
        return errorLong;
    }
    
    /**
     * Same as getPurseRecordList with no raw-record array. n is the record limit and follows that
     * method's stopping rules.
     */
    public long getPurseRecords(final JSONObject jsonObject, final int n) {
        return this.getPurseRecordList(jsonObject, null, n);
    }
    
    /**
     * Selects, sends a fixed read-balance command, and reports through the two output arrays.
     * statusWordOut gets both status bytes whenever a reply arrives. balanceOut[0] and the balance
     * field get the first eight hex characters only on 9000. Both arrays must be non-null, with
     * room for two bytes and one int. Returns 0, -10 for the select, -13 for the read, or -103
     * unchanged.
     */
    @Override
    public long getBalance(final int[] balanceOut, final byte[] statusWordOut) {
        this.beginCommand("getBalance");
        Logger2.logErrorWithTag(this.logTag, "[getBalance]");
        final byte[] array = new byte[256];
        long errorLong = this.transceiver.sendApduHex(this.aid, this.selectOptions, array);
        if (errorLong >= 0L) {
            final String messageString = new String(array);
            if (new String(messageString.substring((int)(errorLong * 2L) - 4, (int)(errorLong * 2L))).equalsIgnoreCase("9000")) {
                Logger2.logInfoWithTag(this.logTag, "applet select sw == 9000");
                HexUtil.clear(array);
                Logger2.logInfoWithTag(this.logTag, "read balance");
                errorLong = this.transceiver.transmit("904C000004".getBytes(), array);
                Logger2.logInfoWithTag(this.logTag, "read balance result : " + errorLong);
                if (errorLong >= 0L) {
                    final String messageString2 = new String(array);
                    final String substring = new String(messageString2.substring((int)errorLong - 4, (int)errorLong));
                    // The status word is split before the 9000 test so the caller gets the card's
                    // answer even on failure. For example, 6A82 stores 0x6A and (byte)0x82, which
                    // is -126.
                    final int statusByte1 = Integer.parseInt(substring.substring(0, 2), 16);
                    final int statusByte2 = Integer.parseInt(substring.substring(2, 4), 16);
                    statusWordOut[0] = (byte)statusByte1;
                    statusWordOut[1] = (byte)statusByte2;
                    if (substring.equalsIgnoreCase("9000")) {
                        // The chained assignment writes balanceOut[0] first and then the field,
                        // both with the same parsed value. Values of 80000000 and above exceed int
                        // and make parseInt throw.
                        this.balance = balanceOut[0] = Integer.parseInt(messageString2.substring(0, 8), 16);
                        errorLong = 0L;
                    }
                    else {
                        Logger2.logInfoWithTag(this.logTag, "read balance sw != 9000");
                        errorLong = -13L;
                    }
                }
                else if (errorLong != -103L) {
                    errorLong = -13L;
                }
            }
            else {
                Logger2.logInfoWithTag(this.logTag, "applet select sw != 9000");
                errorLong = -10L;
            }
        }
        else if (errorLong != -103L) {
            errorLong = -10L;
        }
        this.transceiver.closeChannel();
        Logger2.logErrorWithTag(this.logTag, "[getBalance] result : " + errorLong);
        this.endCommand("getBalance");
        return errorLong;
    }
    
    /**
     * Combines select-reply fields with the purse records. Card number, user code and maximum
     * balance come from the select reply. The card balance is record 1's BalEp, or the string 0
     * when record 1 was not read. Each record goes into the JSON array, and when rawRecords is
     * non-null its first 52 characters are added there too. The loop stops by the same rules as
     * getPurseMobileRecordList: maxCount, 6A82 or 6A83, -103, or -15.
     */
    public long getPurseRecordList(final JSONObject jsonObject, final JSONArray rawRecords, final int maxCount) {
        this.beginCommand("getPurseRecordList");
        Logger2.logErrorWithTag(this.logTag, "[getPurseRecordList]");
        final byte[] array = new byte[256];
        Logger2.logInfoWithTag(this.logTag, "applet select");
        long errorLong = this.transceiver.sendApduHex(this.aid, this.selectOptions, array);
        Logger2.logInfoWithTag(this.logTag, "applet select result : " + errorLong);
        if (errorLong >= 0L) {
            final String messageString = new String(array);
            if (new String(messageString.substring((int)(errorLong * 2L) - 4, (int)(errorLong * 2L))).equalsIgnoreCase("9000")) {
                // Same offsets that selectAid uses for IdEp, UserCode and BALmax.
                final String cardNumber = messageString.substring(16, 32);
                final String balanceMax = messageString.substring(62, 70);
                final String userCode = messageString.substring(58, 60);
                Logger2.logInfoWithTag(this.logTag, "applet select sw == 9000");
                final JSONArray jsonArray = new JSONArray();
                // Stays the string 0 when record 1 is missing, when it failed, or when the loop
                // ended before storing it.
                String cardBalance = "0";
                int recordIndex = 1;
                while (errorLong >= 0L) {
                    HexUtil.clear(array);
                    final String recordNumber = HexUtil.toHexByte(recordIndex);
                    final String s = "00B2" + recordNumber + "241A";
                    Logger2.logInfoWithTag(this.logTag, "read record [" + recordNumber + "]");
                    errorLong = this.transceiver.transmit(s.getBytes(), array);
                    Logger2.logInfoWithTag(this.logTag, "read record [" + recordNumber + "] result : " + errorLong);
                    if (errorLong >= 0L) {
                        final String messageString2 = new String(array);
                        final String substring = new String(messageString2.substring((int)errorLong - 4, (int)errorLong));
                        final PurseRecord purseRecord = new PurseRecord();
                        purseRecord.setStatusWord(substring);
                        if (substring.equalsIgnoreCase("9000")) {
                            Logger2.logInfoWithTag(this.logTag, "read record [" + recordNumber + "] sw == 9000");
                            Logger2.logInfoWithTag(this.logTag, "Tag   : " + messageString2.substring(0, 2));
                            Logger2.logInfoWithTag(this.logTag, "Length: " + messageString2.substring(2, 4));
                            Logger2.logInfoWithTag(this.logTag, "BalEp : " + messageString2.substring(4, 12));
                            Logger2.logInfoWithTag(this.logTag, "NtEp  : " + messageString2.substring(12, 20));
                            Logger2.logInfoWithTag(this.logTag, "M     : " + messageString2.substring(20, 28));
                            Logger2.logInfoWithTag(this.logTag, "IdSam : " + messageString2.substring(28, 44));
                            Logger2.logInfoWithTag(this.logTag, "NtSam : " + messageString2.substring(44, 52));
                            final int currentIndex = recordIndex;
                            if (currentIndex == 1) {
                                cardBalance = messageString2.substring(4, 12);
                            }
                            purseRecord.setTag(messageString2.substring(0, 2));
                            purseRecord.setLength(messageString2.substring(2, 4));
                            purseRecord.setBalEp(messageString2.substring(4, 12));
                            purseRecord.setNtEp(messageString2.substring(12, 20));
                            purseRecord.setM(messageString2.substring(20, 28));
                            purseRecord.setIdSam(messageString2.substring(28, 44));
                            purseRecord.setNtSam(messageString2.substring(44, 52));
                            // Purse0 joins characters 0 to 12 (tag, length, BalEp) with 20 to 52
                            // (M, IdSam, NtSam) and leaves out NtEp at 12 to 20, which gives 12 +
                            // 32 = 44 characters.
                            purseRecord.setPurse0(messageString2.substring(0, 12) + messageString2.substring(20, 52));
                            jsonArray.put((Object)purseRecord.toJson());
                            // The raw copy keeps all 52 characters, NtEp included, unlike Purse0.
                            if (rawRecords != null) {
                                rawRecords.put((Object)messageString2.substring(0, 52));
                            }
                            // currentIndex + 1 is both the next record number and the value tested
                            // against the limit. With maxCount 1 only record 1 is read.
                            if ((recordIndex = currentIndex + 1) <= maxCount) {
                                continue;
                            }
                            errorLong = 0L;
                            break;
                        }
                        Logger2.logInfoWithTag(this.logTag, "read record [" + recordNumber + "] sw != 9000");
                        if (substring.equalsIgnoreCase("6A82") || substring.equalsIgnoreCase("6A83")) {
                            errorLong = 0L;
                            break;
                        }
                    }
                    else if (errorLong == -103L) {
                        break;
                    }
                    errorLong = -15L;
                    break;
                }
                try {
                    jsonObject.put("\uce74\ub4dc\ubc88\ud638", (Object)cardNumber);
                    jsonObject.put("\uce74\ub4dc\uc794\uc561", (Object)cardBalance);
                    jsonObject.put("\uad8c\uc885", (Object)userCode);
                    jsonObject.put("\ucd5c\ub300\uc800\uc7a5\ud55c\ub3c4\uae08\uc561", (Object)balanceMax);
                    // Written whatever errorLong is, so a caller gets a partial list after a
                    // failed read and must check the returned code.
                    jsonObject.put("\ucd5c\uadfc\ub0b4\uc5ed\uac1c\uc218", recordIndex - 1);
                    jsonObject.put("\ucd5c\uadfc\ub0b4\uc5ed", (Object)jsonArray);
                }
                catch (JSONException ex) {}
            }
            else {
                Logger2.logInfoWithTag(this.logTag, "applet select sw != 9000");
                errorLong = -10L;
            }
        }
        else if (errorLong != -103L) {
            errorLong = -10L;
        }
        this.transceiver.closeChannel();
        Logger2.logErrorWithTag(this.logTag, "[getPurseRecordList] result : " + errorLong);
        this.endCommand("getPurseRecordList");
        return errorLong;
    }
    
    /**
     * Returns 0 whatever selectedState holds. The step is tracked only in that field.
     */
    @Override
    public int getState() {
        return 0;
    }
    
    /**
     * Reads transit records 1, 2 and so on with no count limit: the loop runs until a status other
     * than 9000 or a negative result. 6A82 or 6A83 ends the list with 0, -103 is kept, and
     * anything else gives -15. Each reply is cut into 20 fixed-width fields ending at character
     * 104, stored on a TransitRecord, and added as JSON. The channel is closed afterwards.
     */
    @Override
    public long getTransRecordList(final JSONObject jsonObject) {
        this.beginCommand("getTransRecordList");
        Logger2.logErrorWithTag(this.logTag, "[getTransRecordList]");
        final byte[] array = new byte[256];
        Logger2.logInfoWithTag(this.logTag, "applet select");
        long errorLong = this.transceiver.sendApduHex(this.aid, this.selectOptions, array);
        Logger2.logInfoWithTag(this.logTag, "applet select result : " + errorLong);
        if (errorLong >= 0L) {
            final String messageString = new String(array);
            if (new String(messageString.substring((int)(2L * errorLong) - 4, (int)(2L * errorLong))).equalsIgnoreCase("9000")) {
                Logger2.logInfoWithTag(this.logTag, "applet select sw == 9000");
                final JSONArray jsonArray = new JSONArray();
                int recordIndex = 1;
                while (errorLong >= 0L) {
                    HexUtil.clear(array);
                    final String recordNumber = HexUtil.toHexByte(recordIndex);
                    final String s = "00B2" + recordNumber + "1C34";
                    Logger2.logInfoWithTag(this.logTag, "read record [" + recordNumber + "]");
                    errorLong = this.transceiver.transmit(s.getBytes(), array);
                    Logger2.logInfoWithTag(this.logTag, "read record [" + recordNumber + "] result : " + errorLong);
                    if (errorLong >= 0L) {
                        final String messageString2 = new String(array);
                        final String substring = new String(messageString2.substring((int)errorLong - 4, (int)errorLong));
                        final TransitRecord transitRecord = new TransitRecord();
                        transitRecord.setStatusWord(substring);
                        if (substring.equalsIgnoreCase("9000")) {
                            Logger2.logInfoWithTag(this.logTag, "read record [" + recordNumber + "] sw == 9000");
                            Logger2.logInfoWithTag(this.logTag, "Tag         : " + messageString2.substring(0, 2));
                            Logger2.logInfoWithTag(this.logTag, "Length      : " + messageString2.substring(2, 4));
                            Logger2.logInfoWithTag(this.logTag, "InOut       : " + messageString2.substring(4, 6));
                            Logger2.logInfoWithTag(this.logTag, "TransCount  : " + messageString2.substring(6, 8));
                            Logger2.logInfoWithTag(this.logTag, "TransId     : " + messageString2.substring(8, 10));
                            Logger2.logInfoWithTag(this.logTag, "Station     : " + messageString2.substring(10, 18));
                            Logger2.logInfoWithTag(this.logTag, "Vehicle     : " + messageString2.substring(18, 22));
                            Logger2.logInfoWithTag(this.logTag, "Datetime    : " + messageString2.substring(22, 36));
                            Logger2.logInfoWithTag(this.logTag, "Distance    : " + messageString2.substring(36, 42));
                            Logger2.logInfoWithTag(this.logTag, "Amount      : " + messageString2.substring(42, 48));
                            Logger2.logInfoWithTag(this.logTag, "TermId      : " + messageString2.substring(48, 56));
                            Logger2.logInfoWithTag(this.logTag, "MultiPass   : " + messageString2.substring(56, 68));
                            Logger2.logInfoWithTag(this.logTag, "AccInOut    : " + messageString2.substring(68, 72));
                            Logger2.logInfoWithTag(this.logTag, "AccFare     : " + messageString2.substring(72, 80));
                            Logger2.logInfoWithTag(this.logTag, "MaxBaseFare1: " + messageString2.substring(80, 84));
                            Logger2.logInfoWithTag(this.logTag, "MaxBaseFare2: " + messageString2.substring(84, 88));
                            Logger2.logInfoWithTag(this.logTag, "MaxBaseFare3: " + messageString2.substring(88, 92));
                            Logger2.logInfoWithTag(this.logTag, "TransFare   : " + messageString2.substring(92, 96));
                            Logger2.logInfoWithTag(this.logTag, "PenalFare   : " + messageString2.substring(96, 100));
                            Logger2.logInfoWithTag(this.logTag, "PostPayFare : " + messageString2.substring(100, 104));
                            transitRecord.setTag(messageString2.substring(0, 2));
                            transitRecord.setLength(messageString2.substring(2, 4));
                            transitRecord.setInOut(messageString2.substring(4, 6));
                            transitRecord.setTransCount(messageString2.substring(6, 8));
                            transitRecord.setTransId(messageString2.substring(8, 10));
                            transitRecord.setStation(messageString2.substring(10, 18));
                            transitRecord.setVehicle(messageString2.substring(18, 22));
                            transitRecord.setDatetime(messageString2.substring(22, 36));
                            transitRecord.setDistance(messageString2.substring(36, 42));
                            transitRecord.setAmount(messageString2.substring(42, 48));
                            transitRecord.setTermId(messageString2.substring(48, 56));
                            transitRecord.setMultiPass(messageString2.substring(56, 68));
                            transitRecord.setAccInOut(messageString2.substring(68, 72));
                            transitRecord.setAccFare(messageString2.substring(72, 80));
                            transitRecord.setMaxBaseFare1(messageString2.substring(80, 84));
                            transitRecord.setMaxBaseFare2(messageString2.substring(84, 88));
                            transitRecord.setMaxBaseFare3(messageString2.substring(88, 92));
                            transitRecord.setTransFare(messageString2.substring(92, 96));
                            transitRecord.setPenalFare(messageString2.substring(96, 100));
                            transitRecord.setPostPayFare(messageString2.substring(100, 104));
                            jsonArray.put((Object)transitRecord.toJson());
                            recordIndex++;
                            continue;
                        }
                        Logger2.logInfoWithTag(this.logTag, "read record [" + recordNumber + "] sw != 9000");
                        if (substring.equalsIgnoreCase("6A82") || substring.equalsIgnoreCase("6A83")) {
                            errorLong = 0L;
                            break;
                        }
                    }
                    else if (errorLong == -103L) {
                        break;
                    }
                    errorLong = -15L;
                    break;
                }
                try {
                    // As in the other lists, one less than the next record number is the count
                    // stored under the escaped key.
                    recordIndex--;
                    jsonObject.put("\uad50\ud1b5\ub0b4\uc5ed\uac1c\uc218", recordIndex);
                    jsonObject.put("\uad50\ud1b5\ub0b4\uc5ed", (Object)jsonArray);
                }
                catch (JSONException ex) {}
            }
            else {
                Logger2.logInfoWithTag(this.logTag, "applet select sw != 9000");
                errorLong = -10L;
            }
        }
        else if (errorLong != -103L) {
            errorLong = -10L;
        }
        this.transceiver.closeChannel();
        Logger2.logErrorWithTag(this.logTag, "[getTransRecordList] result : " + errorLong);
        this.endCommand("getTransRecordList");
        return errorLong;
    }
    
    /**
     * Starts a second-issue session without selecting the applet. It sends get challenge on
     * whatever channel is open, stores the 16-character challenge as Crn, and sets state 8 for
     * finishDebit or initCharge. Returns -12 for a failed challenge or -103 unchanged.
     */
    @Override
    public long initAuth(final AuthInfo authInfo) {
        this.beginCommand("initGetChallenge");
        Logger2.logErrorWithTag(this.logTag, "[initGetChallenge]");
        final byte[] array = new byte[256];
        Logger2.logInfoWithTag(this.logTag, "get challenge result");
        final long bytes = this.transceiver.transmit("0084000008".getBytes(), array);
        Logger2.logInfoWithTag(this.logTag, "get challenge result : " + bytes);
        long n;
        if (bytes >= 0L) {
            final String messageString = new String(array);
            final String substring = new String(messageString.substring((int)bytes - 4, (int)bytes));
            authInfo.setStatusWord(substring);
            if (substring.equalsIgnoreCase("9000")) {
                Logger2.logInfoWithTag(this.logTag, "get challenge sw == 9000");
                Logger2.logInfoWithTag(this.logTag, "Crn      : " + messageString.substring(0, 16));
                authInfo.setCrn(messageString.substring(0, 16));
                n = 0L;
                this.selectedState = 8;
            }
            else {
                Logger2.logInfoWithTag(this.logTag, "get challenge sw != 9000");
                n = -12L;
            }
        }
        else {
            n = -12L;
            if (bytes == -103L) {
                n = bytes;
            }
        }
        // Closed only on failure, so the session that gave the challenge is still open when the
        // next step's commands are sent.
        if (n < 0L) {
            this.transceiver.closeChannel();
        }
        Logger2.logErrorWithTag(this.logTag, "[initGetChallenge] result : " + n);
        this.endCommand("initGetChallenge");
        return n;
    }
    
    /**
     * Returns 0 on every call, with no card exchange and no queue turn.
     */
    @Override
    public int getMode() {
        return 0;
    }
    
    /**
     * Selects, then sends an initialize command built around i. On 9000 it cuts the reply into ten
     * fields up to character 92 and sets state 5 for onlineCancelLoad. initCancelLoad has the same
     * reply layout but sends different command text and sets state 4. Returns -10 for the select,
     * -24 for the initialize step, or -103 unchanged.
     */
    public long initOnlineCancelLoad(final int i, final CancelLoadData cancelLoadData) {
        this.beginCommand("initOnlineCancelLoad");
        Logger2.logErrorWithTag(this.logTag, "[initOnlineCancelLoad]");
        final byte[] array = new byte[256];
        Logger2.logInfoWithTag(this.logTag, "applet select");
        final long sendApduHex = this.transceiver.sendApduHex(this.aid, this.selectOptions, array);
        Logger2.logInfoWithTag(this.logTag, "applet select result : " + sendApduHex);
        long errorLong;
        if (sendApduHex >= 0L) {
            final String messageString = new String(array);
            if (new String(messageString.substring((int)(sendApduHex * 2L) - 4, (int)(sendApduHex * 2L))).equalsIgnoreCase("9000")) {
                Logger2.logInfoWithTag(this.logTag, "applet select sw == 9000");
                HexUtil.clear(array);
                // i goes through HexUtil.toHexInt between a fixed prefix and suffix. Unlike
                // initLoad's amount, it is not range-checked here.
                final String s = "9040020104" + HexUtil.toHexInt(i) + "2E";
                Logger2.logInfoWithTag(this.logTag, "initialize online cancelload");
                final long bytes = this.transceiver.transmit(s.getBytes(), array);
                Logger2.logInfoWithTag(this.logTag, "initialize online cancelload result : " + bytes);
                if (bytes >= 0L) {
                    final String messageString2 = new String(array);
                    final String substring = new String(messageString2.substring((int)bytes - 4, (int)bytes));
                    cancelLoadData.setStatusWord(substring);
                    if (substring.equalsIgnoreCase("9000")) {
                        Logger2.logInfoWithTag(this.logTag, "initialize online cancelload sw == 9000");
                        Logger2.logInfoWithTag(this.logTag, "AlgEp    : " + messageString2.substring(0, 2));
                        Logger2.logInfoWithTag(this.logTag, "BalEp    : " + messageString2.substring(2, 10));
                        Logger2.logInfoWithTag(this.logTag, "IdCenter : " + messageString2.substring(10, 12));
                        Logger2.logInfoWithTag(this.logTag, "IdEp     : " + messageString2.substring(12, 28));
                        Logger2.logInfoWithTag(this.logTag, "NtEp     : " + messageString2.substring(28, 36));
                        Logger2.logInfoWithTag(this.logTag, "rEp      : " + messageString2.substring(36, 52));
                        Logger2.logInfoWithTag(this.logTag, "OldIdSam : " + messageString2.substring(52, 68));
                        Logger2.logInfoWithTag(this.logTag, "OldM     : " + messageString2.substring(68, 76));
                        Logger2.logInfoWithTag(this.logTag, "OldNtEp  : " + messageString2.substring(76, 84));
                        Logger2.logInfoWithTag(this.logTag, "Sign1    : " + messageString2.substring(84, 92));
                        cancelLoadData.setAlgEp(messageString2.substring(0, 2));
                        cancelLoadData.setBalEp(messageString2.substring(2, 10));
                        cancelLoadData.setIdCenter(messageString2.substring(10, 12));
                        cancelLoadData.setIdEp(messageString2.substring(12, 28));
                        cancelLoadData.setNtEp(messageString2.substring(28, 36));
                        cancelLoadData.setREp(messageString2.substring(36, 52));
                        cancelLoadData.setOldIdSam(messageString2.substring(52, 68));
                        cancelLoadData.setOldM(messageString2.substring(68, 76));
                        cancelLoadData.setOldNtEp(messageString2.substring(76, 84));
                        cancelLoadData.setSign1(messageString2.substring(84, 92));
                        errorLong = 0L;
                        this.selectedState = 5;
                    }
                    else {
                        Logger2.logInfoWithTag(this.logTag, "initialize online cancelload sw != 9000");
                        errorLong = -24L;
                    }
                }
                else if (bytes == -103L) {
                    errorLong = bytes;
                }
                else {
                    errorLong = -24L;
                }
            }
            else {
                Logger2.logInfoWithTag(this.logTag, "applet select sw != 9000");
                errorLong = -10L;
            }
        }
        else {
            errorLong = -10L;
            if (sendApduHex == -103L) {
                errorLong = sendApduHex;
            }
        }
        // Closing only on failure keeps the selected session for onlineCancelLoad. On success the
        // channel stays open until a later method or release closes it.
        if (errorLong < 0L) {
            this.transceiver.closeChannel();
        }
        Logger2.logErrorWithTag(this.logTag, "[initOnlineCancelLoad] result : " + errorLong);
        this.endCommand("initOnlineCancelLoad");
        return errorLong;
    }
    
    /**
     * appletVersion is only logged. The method selects, sends a fixed get-data command, and stores
     * the first two reply characters as the life cycle. The channel is always closed. Returns -10
     * for the select, -11 for get data, or -103 unchanged.
     */
    @Override
    public long getAppletLifeCycle(final int appletVersion, final PurseInfoData purseInfoData) {
        this.beginCommand("getAppletLifeCycle");
        Logger2.logErrorWithTag(this.logTag, "[getAppletLifeCycle]");
        Logger2.logInfoWithTag(this.logTag, "appletVersion : " + appletVersion);
        final byte[] array = new byte[256];
        Logger2.logInfoWithTag(this.logTag, "applet select");
        final long sendApduHex = this.transceiver.sendApduHex(this.aid, this.selectOptions, array);
        Logger2.logInfoWithTag(this.logTag, "applet select result : " + sendApduHex);
        long errorLong;
        if (sendApduHex >= 0L) {
            final String messageString = new String(array);
            if (new String(messageString.substring((int)(sendApduHex * 2L) - 4, (int)(sendApduHex * 2L))).equalsIgnoreCase("9000")) {
                Logger2.logInfoWithTag(this.logTag, "applet select sw == 9000");
                HexUtil.clear(array);
                Logger2.logInfoWithTag(this.logTag, "get data");
                final long bytes = this.transceiver.transmit("00CA010401".getBytes(), array);
                Logger2.logInfoWithTag(this.logTag, "get data result : " + bytes);
                if (bytes >= 0L) {
                    final String messageString2 = new String(array);
                    final String substring = new String(messageString2.substring((int)bytes - 4, (int)bytes));
                    purseInfoData.setStatusWord(substring);
                    if (substring.equalsIgnoreCase("9000")) {
                        Logger2.logInfoWithTag(this.logTag, "get data sw == 9000");
                        Logger2.logInfoWithTag(this.logTag, "AppLifeCycle : " + messageString2.substring(0, 2));
                        purseInfoData.setAppletLifeCycle(messageString2.substring(0, 2));
                        errorLong = 0L;
                    }
                    else {
                        Logger2.logInfoWithTag(this.logTag, "get data sw != 9000");
                        errorLong = -11L;
                    }
                }
                else {
                    errorLong = -11L;
                    if (bytes == -103L) {
                        errorLong = bytes;
                    }
                }
            }
            else {
                Logger2.logInfoWithTag(this.logTag, "applet select sw != 9000");
                errorLong = -10L;
            }
        }
        else {
            errorLong = -10L;
            if (sendApduHex == -103L) {
                errorLong = sendApduHex;
            }
        }
        this.transceiver.closeChannel();
        Logger2.logErrorWithTag(this.logTag, "[getAppletLifeCycle] result : " + errorLong);
        this.endCommand("getAppletLifeCycle");
        return errorLong;
    }
    
    /**
     * Returns 0 on every call. The codes of earlier operations are not kept anywhere in this class
     * except their logs.
     */
    @Override
    public int getLastError() {
        return 0;
    }
    
    /**
     * Completes the unload begun by closeChannel(LoadData), which sets state 3. The command
     * carries SAM id, SAM counter and signature, plus extra data and signature when both are set.
     * On 9000 it keeps balance and Sign3, resets the state and stamps lastUpdateTime. The channel
     * is closed on every path. A wrong state gives -71.
     */
    @Override
    public long reselectApplet(final LoadData loadData) {
        this.beginCommand("unload");
        Logger2.logErrorWithTag(this.logTag, "[unload]");
        final byte[] array = new byte[256];
        long errorLong;
        if (this.selectedState == 3) {
            String s;
            if (loadData.getExtData() != null && loadData.getExtSign() != null) {
                s = "9044000118" + loadData.getIdSam() + loadData.getNtSam() + loadData.getSign2() + loadData.getExtData() + loadData.getExtSign() + "08";
            }
            else {
                s = "9044000010" + loadData.getIdSam() + loadData.getNtSam() + loadData.getSign2() + "08";
            }
            // When AppConfig.retryCount is 3 the command is never sent: the method closes the
            // channel and returns -23 at once, and state 3 stays in place.
            final int configValue = AppConfig.retryCount;
            errorLong = -23L;
            if (configValue == 3) {
                this.transceiver.closeChannel();
                Logger2.logErrorWithTag(this.logTag, "[unload] result : " + errorLong);
                this.endCommand("unload");
                return -23L;
            }
            Logger2.logInfoWithTag(this.logTag, "unload");
            final long bytes = this.transceiver.transmit(s.getBytes(), array);
            Logger2.logInfoWithTag(this.logTag, "unload result : " + bytes);
            // A status other than 9000, or a negative result other than -103, leaves the preset
            // -23. Only 9000 gives 0 and clears the state.
            if (bytes >= 0L) {
                final String messageString = new String(array);
                final String substring = new String(messageString.substring((int)bytes - 4, (int)bytes));
                loadData.setStatusWord(substring);
                if (substring.equalsIgnoreCase("9000")) {
                    Logger2.logInfoWithTag(this.logTag, "unload sw == 9000");
                    Logger2.logInfoWithTag(this.logTag, "BalEp    : " + messageString.substring(0, 8));
                    Logger2.logInfoWithTag(this.logTag, "Sign3    : " + messageString.substring(8, 16));
                    loadData.setBalEp(messageString.substring(0, 8));
                    loadData.setSign3(messageString.substring(8, 16));
                    errorLong = 0L;
                    this.selectedState = 0;
                }
                else {
                    Logger2.logInfoWithTag(this.logTag, "unload sw != 9000");
                }
            }
            else if (bytes == -103L) {
                errorLong = bytes;
            }
        }
        else {
            Logger2.logInfoWithTag(this.logTag, "invalid mSelected : " + this.selectedState);
            errorLong = -71L;
        }
        if (errorLong == 0L) {
            this.lastUpdateTime = System.currentTimeMillis();
        }
        this.transceiver.closeChannel();
        Logger2.logErrorWithTag(this.logTag, "[unload] result : " + errorLong);
        this.endCommand("unload");
        return errorLong;
    }
    
    /**
     * Selects, reads the 16-character Csn with get data, then fetches the 16-character Crn, and
     * sets state 8 for the second-issue methods. Each exchange has its own code, -10, -11 and -12,
     * and -103 is passed through. Only the challenge status word is stored on authInfo.
     */
    @Override
    public long verifyCard(final AuthInfo authInfo) {
        this.beginCommand("initSecondIssue");
        Logger2.logErrorWithTag(this.logTag, "[initSecondIssue]");
        final byte[] array = new byte[256];
        Logger2.logInfoWithTag(this.logTag, "applet select");
        final long sendApduHex = this.transceiver.sendApduHex(this.aid, this.selectOptions, array);
        Logger2.logInfoWithTag(this.logTag, "applet select result : " + sendApduHex);
        long errorLong;
        if (sendApduHex >= 0L) {
            final String messageString = new String(array);
            if (new String(messageString.substring((int)(sendApduHex * 2L) - 4, (int)(sendApduHex * 2L))).equalsIgnoreCase("9000")) {
                Logger2.logInfoWithTag(this.logTag, "applet select sw == 9000");
                HexUtil.clear(array);
                final String s = "get data";
                final String s2 = this.logTag;
                Logger2.logInfoWithTag(s2, s);
                final long bytes = this.transceiver.transmit("00CA010108".getBytes(), array);
                Logger2.logInfoWithTag(this.logTag, "get data result : " + bytes);
                if (bytes >= 0L) {
                    final String messageString2 = new String(array);
                    if (new String(messageString2.substring((int)bytes - 4, (int)bytes)).equalsIgnoreCase("9000")) {
                        Logger2.logInfoWithTag(this.logTag, "get data sw == 9000");
                        Logger2.logInfoWithTag(this.logTag, "Csn      : " + messageString2.substring(0, 16));
                        authInfo.setCsn(messageString2.substring(0, 16));
                        HexUtil.clear(array);
                        Logger2.logInfoWithTag(this.logTag, "get challenge");
                        final long bytes2 = this.transceiver.transmit("0084000008".getBytes(), array);
                        Logger2.logInfoWithTag(this.logTag, "get challenge result : " + bytes2);
                        if (bytes2 >= 0L) {
                            final String messageString3 = new String(array);
                            final String substring = new String(messageString3.substring((int)bytes2 - 4, (int)bytes2));
                            authInfo.setStatusWord(substring);
                            if (substring.equalsIgnoreCase("9000")) {
                                Logger2.logInfoWithTag(this.logTag, "get challenge sw == 9000");
                                Logger2.logInfoWithTag(this.logTag, "Crn      : " + messageString3.substring(0, 16));
                                authInfo.setCrn(messageString3.substring(0, 16));
                                errorLong = 0L;
                                this.selectedState = 8;
                            }
                            else {
                                Logger2.logInfoWithTag(this.logTag, "get challenge sw != 9000");
                                errorLong = -12L;
                            }
                        }
                        else {
                            errorLong = -12L;
                            if (bytes2 == -103L) {
                                errorLong = bytes2;
                            }
                        }
                    }
                    else {
                        Logger2.logInfoWithTag(this.logTag, "get data sw != 9000");
                        errorLong = -11L;
                    }
                }
                else {
                    errorLong = -11L;
                    if (bytes == -103L) {
                        errorLong = bytes;
                    }
                }
            }
            else {
                Logger2.logInfoWithTag(this.logTag, "applet select sw != 9000");
                errorLong = -10L;
            }
        }
        else {
            errorLong = -10L;
            if (sendApduHex == -103L) {
                errorLong = sendApduHex;
            }
        }
        // The channel stays open only when all three exchanges succeed, so finishDebit or
        // initCharge can continue on the same session.
        if (errorLong < 0L) {
            this.transceiver.closeChannel();
        }
        Logger2.logErrorWithTag(this.logTag, "[initSecondIssue] result : " + errorLong);
        this.endCommand("initSecondIssue");
        return errorLong;
    }
    
    /**
     * Selects the applet and cuts the select reply into 20 purse fields from character 0 to 102.
     * The status word is stored first, so the caller gets it on failure too. Every negative select
     * result, -103 included, becomes -10 here. The channel is always closed. No state is set, so
     * this is a read that any flow can run in between steps.
     */
    public long selectAid(final PurseInfoData purseInfoData) {
        this.beginCommand("selectAid");
        final byte[] array = new byte[256];
        final long sendApduHex = this.transceiver.sendApduHex(this.aid, this.selectOptions, array);
        Logger2.logErrorWithTag("XYZ", "applet select result : " + sendApduHex);
        long errorLong;
        if (sendApduHex >= 0L) {
            final String messageString = new String(array);
            // If the reply is shorter than 102 data characters, the later fields are cut from
            // characters of the 256-byte buffer that lie past the reply.
            final String substring = new String(messageString.substring((int)(sendApduHex * 2L) - 4, (int)(sendApduHex * 2L)));
            purseInfoData.setStatusWord(substring);
            if (substring.equalsIgnoreCase("9000")) {
                Logger2.logInfoWithTag(this.logTag, "applet select sw == 9000");
                Logger2.logInfoWithTag(this.logTag, "Template    : " + messageString.substring(0, 2));
                Logger2.logInfoWithTag(this.logTag, "length      : " + messageString.substring(2, 4));
                Logger2.logInfoWithTag(this.logTag, "Tag         : " + messageString.substring(4, 6));
                Logger2.logInfoWithTag(this.logTag, "length      : " + messageString.substring(6, 8));
                Logger2.logInfoWithTag(this.logTag, "CardType    : " + messageString.substring(8, 10));
                Logger2.logInfoWithTag(this.logTag, "ALG         : " + messageString.substring(10, 12));
                Logger2.logInfoWithTag(this.logTag, "VK          : " + messageString.substring(12, 14));
                Logger2.logInfoWithTag(this.logTag, "IDcenter    : " + messageString.substring(14, 16));
                Logger2.logInfoWithTag(this.logTag, "IDep        : " + messageString.substring(16, 32));
                Logger2.logInfoWithTag(this.logTag, "IDtr        : " + messageString.substring(32, 42));
                Logger2.logInfoWithTag(this.logTag, "DISS        : " + messageString.substring(42, 50));
                Logger2.logInfoWithTag(this.logTag, "DEXP        : " + messageString.substring(50, 58));
                Logger2.logInfoWithTag(this.logTag, "UserCode    : " + messageString.substring(58, 60));
                Logger2.logInfoWithTag(this.logTag, "DisRate     : " + messageString.substring(60, 62));
                Logger2.logInfoWithTag(this.logTag, "BALmax      : " + messageString.substring(62, 70));
                Logger2.logInfoWithTag(this.logTag, "BRA         : " + messageString.substring(70, 74));
                Logger2.logInfoWithTag(this.logTag, "Deposit     : " + messageString.substring(74, 82));
                Logger2.logInfoWithTag(this.logTag, "Anniversary : " + messageString.substring(82, 86));
                Logger2.logInfoWithTag(this.logTag, "Birthday    : " + messageString.substring(86, 94));
                Logger2.logInfoWithTag(this.logTag, "RFU         : " + messageString.substring(94, 102));
                purseInfoData.setTemplate(messageString.substring(0, 2));
                purseInfoData.setTotalLength(messageString.substring(2, 4));
                purseInfoData.setTag(messageString.substring(4, 6));
                purseInfoData.setUnitLength(messageString.substring(6, 8));
                purseInfoData.setCardType(messageString.substring(8, 10));
                purseInfoData.setAlg(messageString.substring(10, 12));
                purseInfoData.setVk(messageString.substring(12, 14));
                purseInfoData.setIdCenter(messageString.substring(14, 16));
                purseInfoData.setIdEp(messageString.substring(16, 32));
                purseInfoData.setIdTr(messageString.substring(32, 42));
                purseInfoData.setDiss(messageString.substring(42, 50));
                purseInfoData.setDexp(messageString.substring(50, 58));
                purseInfoData.setUserCode(messageString.substring(58, 60));
                purseInfoData.setDisRate(messageString.substring(60, 62));
                purseInfoData.setBalMax(messageString.substring(62, 70));
                purseInfoData.setBra(messageString.substring(70, 74));
                purseInfoData.setDeposit(messageString.substring(74, 82));
                purseInfoData.setAnniversary(messageString.substring(82, 86));
                purseInfoData.setBirthday(messageString.substring(86, 94));
                purseInfoData.setrfuPurse(messageString.substring(94, 102));
                errorLong = 0L;
            }
            else {
                Logger2.logInfoWithTag(this.logTag, "applet select sw != 9000");
                errorLong = -10L;
            }
        }
        else {
            errorLong = -10L;
        }
        this.transceiver.closeChannel();
        this.endCommand("selectAid");
        return errorLong;
    }
    
    /**
     * Same as getPurseMobileRecordList with the record limit fixed at 20.
     */
    @Override
    public long sendJsonCommand(final int appletVersion, final JSONObject jsonObject) {
        return this.getPurseMobileRecordList(appletVersion, jsonObject, 20);
    }
    
    /**
     * Needs state 7 from startCredit or initUpdate2. Sends an external authentication built from
     * the store's auth data, then a fixed update-record command. Returns 0, -50 for the
     * authentication, -51 for the update, -103 unchanged, or -76 for a wrong state. appletVersion
     * is only logged. Unlike update2 and startDebit, success here does not clear purseInfo's
     * template. The channel is closed on every path.
     */
    public long clearUpdateRecord(final int appletVersion, final CardDataStore cardDataStore) {
        this.beginCommand("update");
        Logger2.logErrorWithTag(this.logTag, "[update]");
        final byte[] array = new byte[256];
        long errorLong;
        if (this.selectedState == 7) {
            Logger2.logInfoWithTag(this.logTag, "appletVersion : " + appletVersion);
            // The auth data comes entirely from the caller and is appended after a fixed header
            // without checks.
            final String s = "0082000004" + cardDataStore.getAuthData();
            Logger2.logInfoWithTag(this.logTag, "external authentication");
            final long bytes = this.transceiver.transmit(s.getBytes(), array);
            Logger2.logInfoWithTag(this.logTag, "external authentication result : " + bytes);
            if (bytes >= 0L) {
                final String messageString = new String(array);
                if (new String(messageString.substring((int)bytes - 4, (int)bytes)).equalsIgnoreCase("9000")) {
                    Logger2.logInfoWithTag(this.logTag, "external authentication sw == 9000");
                    HexUtil.clear(array);
                    Logger2.logInfoWithTag(this.logTag, "update record");
                    final long bytes2 = this.transceiver.transmit("00D6930015000000000000000000000000000000000000000000".getBytes(), array);
                    Logger2.logInfoWithTag(this.logTag, "update record result : " + bytes2);
                    if (bytes2 >= 0L) {
                        if (new String(new String(array).substring((int)bytes2 - 4, (int)bytes2)).equalsIgnoreCase("9000")) {
                            Logger2.logInfoWithTag(this.logTag, "update record sw == 9000");
                            errorLong = 0L;
                            this.selectedState = 0;
                        }
                        else {
                            Logger2.logInfoWithTag(this.logTag, "update record sw != 9000");
                            errorLong = -51L;
                        }
                    }
                    else {
                        errorLong = -51L;
                        if (bytes2 == -103L) {
                            errorLong = bytes2;
                        }
                    }
                }
                else {
                    Logger2.logInfoWithTag(this.logTag, "external authentication sw != 9000");
                    errorLong = -50L;
                }
            }
            else {
                errorLong = -50L;
                if (bytes == -103L) {
                    errorLong = bytes;
                }
            }
        }
        else {
            Logger2.logInfoWithTag(this.logTag, "invalid mSelected : " + this.selectedState);
            errorLong = -76L;
        }
        this.transceiver.closeChannel();
        Logger2.logErrorWithTag(this.logTag, "[update] result : " + errorLong);
        this.endCommand("update");
        return errorLong;
    }
    
    /**
     * Returns 0 on every call and does not use its arguments or take a queue turn.
     */
    @Override
    public int readRecord(final PurseInfoData purseInfoData, final JSONObject jsonObject, final int[] array) {
        return 0;
    }
    
    /**
     * Only checks that a second, fixed applet identifier can be selected, using the stored
     * selectOptions. The reply data is ignored and the channel is always closed. Returns 0, -10
     * for a failed or non-9000 select, or -103 unchanged.
     */
    public long selectConfigDF() {
        this.beginCommand("selectConfigDF");
        Logger2.logErrorWithTag(this.logTag, "[selectConfigDF]");
        final byte[] array = new byte[256];
        Logger2.logInfoWithTag(this.logTag, "applet select");
        final long sendApduHex = this.transceiver.sendApduHex("A0000004520001", this.selectOptions, array);
        Logger2.logInfoWithTag(this.logTag, "applet select result : " + sendApduHex);
        long errorLong;
        if (sendApduHex >= 0L) {
            final String messageString = new String(array);
            if (new String(messageString.substring((int)(sendApduHex * 2L) - 4, (int)(sendApduHex * 2L))).equalsIgnoreCase("9000")) {
                errorLong = 0L;
            }
            else {
                Logger2.logInfoWithTag(this.logTag, "applet select sw != 9000");
                errorLong = -10L;
            }
        }
        else {
            errorLong = -10L;
            if (sendApduHex == -103L) {
                errorLong = sendApduHex;
            }
        }
        this.transceiver.closeChannel();
        Logger2.logErrorWithTag(this.logTag, "[selectConfigDF] result : " + errorLong);
        this.endCommand("selectConfigDF");
        return errorLong;
    }
    
    /**
     * Selects, fills purseInfoData with the same 20 select-reply fields as selectAid, then reads
     * record 1 for BalEp, Purse0 and the raw 52-character record. A missing record fills those
     * three with zeros and still returns 0. A 6A82 select status gives -92, any other select
     * status -10, and a record status other than 9000, 6A82 or 6A83 gives -15.
     */
    @Override
    public long resetPurse(final PurseInfoData purseInfoData) {
        this.beginCommand("getPurseInfo");
        final byte[] array = new byte[256];
        final long sendApduHex = this.transceiver.sendApduHex(this.aid, this.selectOptions, array);
        Logger2.logErrorWithTag("XYZ", "applet select result : " + sendApduHex);
        // Starting from the raw select result means any negative transport result, not only -103,
        // is returned unchanged.
        long errorLong = sendApduHex;
        if (sendApduHex >= 0L) {
            final String messageString = new String(array);
            final String substring = new String(messageString.substring((int)(sendApduHex * 2L) - 4, (int)(sendApduHex * 2L)));
            purseInfoData.setStatusWord(substring);
            if (substring.equalsIgnoreCase("9000")) {
                Logger2.logInfoWithTag(this.logTag, "applet select sw == 9000");
                Logger2.logInfoWithTag(this.logTag, "Template    : " + messageString.substring(0, 2));
                Logger2.logInfoWithTag(this.logTag, "length      : " + messageString.substring(2, 4));
                Logger2.logInfoWithTag(this.logTag, "Tag         : " + messageString.substring(4, 6));
                Logger2.logInfoWithTag(this.logTag, "length      : " + messageString.substring(6, 8));
                Logger2.logInfoWithTag(this.logTag, "CardType    : " + messageString.substring(8, 10));
                Logger2.logInfoWithTag(this.logTag, "ALG         : " + messageString.substring(10, 12));
                Logger2.logInfoWithTag(this.logTag, "VK          : " + messageString.substring(12, 14));
                Logger2.logInfoWithTag(this.logTag, "IDcenter    : " + messageString.substring(14, 16));
                Logger2.logInfoWithTag(this.logTag, "IDep        : " + messageString.substring(16, 32));
                Logger2.logInfoWithTag(this.logTag, "IDtr        : " + messageString.substring(32, 42));
                Logger2.logInfoWithTag(this.logTag, "DISS        : " + messageString.substring(42, 50));
                Logger2.logInfoWithTag(this.logTag, "DEXP        : " + messageString.substring(50, 58));
                Logger2.logInfoWithTag(this.logTag, "UserCode    : " + messageString.substring(58, 60));
                Logger2.logInfoWithTag(this.logTag, "DisRate     : " + messageString.substring(60, 62));
                Logger2.logInfoWithTag(this.logTag, "BALmax      : " + messageString.substring(62, 70));
                Logger2.logInfoWithTag(this.logTag, "BRA         : " + messageString.substring(70, 74));
                Logger2.logInfoWithTag(this.logTag, "Deposit     : " + messageString.substring(74, 82));
                Logger2.logInfoWithTag(this.logTag, "Anniversary : " + messageString.substring(82, 86));
                Logger2.logInfoWithTag(this.logTag, "Birthday    : " + messageString.substring(86, 94));
                Logger2.logInfoWithTag(this.logTag, "RFU         : " + messageString.substring(94, 102));
                purseInfoData.setTemplate(messageString.substring(0, 2));
                purseInfoData.setTotalLength(messageString.substring(2, 4));
                purseInfoData.setTag(messageString.substring(4, 6));
                purseInfoData.setUnitLength(messageString.substring(6, 8));
                purseInfoData.setCardType(messageString.substring(8, 10));
                purseInfoData.setAlg(messageString.substring(10, 12));
                purseInfoData.setVk(messageString.substring(12, 14));
                purseInfoData.setIdCenter(messageString.substring(14, 16));
                purseInfoData.setIdEp(messageString.substring(16, 32));
                purseInfoData.setIdTr(messageString.substring(32, 42));
                purseInfoData.setDiss(messageString.substring(42, 50));
                purseInfoData.setDexp(messageString.substring(50, 58));
                purseInfoData.setUserCode(messageString.substring(58, 60));
                purseInfoData.setDisRate(messageString.substring(60, 62));
                purseInfoData.setBalMax(messageString.substring(62, 70));
                purseInfoData.setBra(messageString.substring(70, 74));
                purseInfoData.setDeposit(messageString.substring(74, 82));
                purseInfoData.setAnniversary(messageString.substring(82, 86));
                purseInfoData.setBirthday(messageString.substring(86, 94));
                purseInfoData.setrfuPurse(messageString.substring(94, 102));
                Logger2.logErrorWithTag("XYZ", "CardNum = " + purseInfoData.getIdEp());
                HexUtil.clear(array);
                // Same record-1 command that readPurseBalance and getPurseRecordList send.
                final String s = "00B2" + HexUtil.toHexByte(1) + "241A";
                final long bytes = this.transceiver.transmit(s.getBytes(), array);
                long n = bytes;
                if (bytes >= 0L) {
                    final String messageString2 = new String(array);
                    final String substring2 = new String(messageString2.substring((int)bytes - 4, (int)bytes));
                    // Overwrites the select status word stored above, so after this point the
                    // caller sees the record read's status.
                    purseInfoData.setStatusWord(substring2);
                    if (substring2.equalsIgnoreCase("9000")) {
                        Logger2.logInfoWithTag(this.logTag, "read record [1] sw == 9000");
                        Logger2.logInfoWithTag(this.logTag, "Tag   : " + messageString2.substring(0, 2));
                        Logger2.logInfoWithTag(this.logTag, "Length: " + messageString2.substring(2, 4));
                        Logger2.logInfoWithTag(this.logTag, "BalEp : " + messageString2.substring(4, 12));
                        Logger2.logInfoWithTag(this.logTag, "NtEp  : " + messageString2.substring(12, 20));
                        Logger2.logInfoWithTag(this.logTag, "M     : " + messageString2.substring(20, 28));
                        Logger2.logInfoWithTag(this.logTag, "IdSam : " + messageString2.substring(28, 44));
                        Logger2.logInfoWithTag(this.logTag, "NtSam : " + messageString2.substring(44, 52));
                        purseInfoData.setBalEp(messageString2.substring(4, 12));
                        // Purse0 uses the same 44-character join as getPurseRecordList, and
                        // PreEfPurse keeps the full 52-character record.
                        purseInfoData.setPurse0(messageString2.substring(0, 12) + messageString2.substring(20, 52));
                        purseInfoData.setPreEfPurse(messageString2.substring(0, 52));
                        n = 0L;
                    }
                    else {
                        Logger2.logInfoWithTag(this.logTag, "read record [1] sw != 9000");
                        // A missing record counts as an empty purse: zero-filled strings replace
                        // BalEp, Purse0 and the raw record, and the result is 0.
                        if (substring2.equalsIgnoreCase("6A82") || substring2.equalsIgnoreCase("6A83")) {
                            purseInfoData.setBalEp("00000000");
                            purseInfoData.setPurse0("00000000000000000000000000000000000000000000");
                            purseInfoData.setPreEfPurse("0000000000000000000000000000000000000000000000000000");
                            n = 0L;
                        }
                        else {
                            n = -15L;
                        }
                    }
                }
                this.transceiver.closeChannel();
                this.endCommand("getPurseInfo");
                return n;
            }
            Logger2.logInfoWithTag(this.logTag, "applet select sw != 9000");
            // 6A82 on the select gets its own code, -92. Any other status other than 9000 gives
            // -10.
            if (substring.equalsIgnoreCase("6A82")) {
                errorLong = -92L;
            }
            else {
                errorLong = -10L;
            }
        }
        this.transceiver.closeChannel();
        this.endCommand("getPurseInfo");
        return errorLong;
    }
    
    /**
     * Needs state 7. Sends one update-parameter command built from six CardDataStore values,
     * stores the first eight reply characters as Sign3 on 9000, and resets the state. Returns -41
     * for the command, -103 unchanged, or -76 for a wrong state. Success also clears purseInfo's
     * template. The channel is closed on every path.
     */
    public long update2(final CardDataStore cardDataStore) {
        this.beginCommand("update2");
        Logger2.logErrorWithTag(this.logTag, "[update2]");
        final byte[] array = new byte[256];
        long errorLong;
        if (this.selectedState == 7) {
            // The six values are joined in this fixed order between a header and a trailer,
            // exactly as the caller supplied them.
            final String s = "901600001F" + cardDataStore.getAlgSam() + cardDataStore.getIdSam() + cardDataStore.getRSam() + cardDataStore.getParameterData() + cardDataStore.getParameterType() + cardDataStore.getSign2() + "21";
            Logger2.logInfoWithTag(this.logTag, "update parameter");
            final long bytes = this.transceiver.transmit(s.getBytes(), array);
            Logger2.logInfoWithTag(this.logTag, "update parameter result : " + bytes);
            if (bytes >= 0L) {
                final String messageString = new String(array);
                final String substring = new String(messageString.substring((int)bytes - 4, (int)bytes));
                cardDataStore.setStatusWord(substring);
                if (substring.equalsIgnoreCase("9000")) {
                    Logger2.logInfoWithTag(this.logTag, "update parameter sw == 9000");
                    Logger2.logInfoWithTag(this.logTag, "Sign3    : " + messageString.substring(0, 8));
                    cardDataStore.setSign3(messageString.substring(0, 8));
                    errorLong = 0L;
                    this.selectedState = 0;
                }
                else {
                    Logger2.logInfoWithTag(this.logTag, "update parameter sw != 9000");
                    errorLong = -41L;
                }
            }
            else {
                errorLong = -41L;
                if (bytes == -103L) {
                    errorLong = bytes;
                }
            }
        }
        else {
            Logger2.logInfoWithTag(this.logTag, "invalid mSelected : " + this.selectedState);
            errorLong = -76L;
        }
        if (errorLong == 0L) {
            // Only a successful update clears the template.
            this.purseInfo.setTemplate(null);
        }
        this.transceiver.closeChannel();
        Logger2.logErrorWithTag(this.logTag, "[update2] result : " + errorLong);
        this.endCommand("update2");
        return errorLong;
    }
    
    /**
     * Same as getPurseRecordList with a limit of 20 and no raw-record array.
     */
    @Override
    public long handleReply(final JSONObject jsonObject) {
        return this.getPurseRecords(jsonObject, 20);
    }
    
    /**
     * Needs state 7 and branches on the applet version i. Version 2 authenticates with the store's
     * auth data and rewrites the purse-info record. Every other version sends an update-parameter
     * command and keeps Sign3. Both paths reset the state and clear purseInfo's template on
     * success. Codes: -50 authentication, -51 record update, -41 parameter update, -103 unchanged,
     * -76 wrong state.
     */
    @Override
    public long startDebit(final int i, final CardDataStore cardDataStore) {
        this.beginCommand("update");
        Logger2.logErrorWithTag(this.logTag, "[update]");
        final byte[] array = new byte[256];
        long errorLong;
        if (this.selectedState == 7) {
            Logger2.logInfoWithTag(this.logTag, "appletVersion : " + i);
            // Only version 2 takes the record-rewrite path. Every other value, 3 included, goes to
            // the update-parameter command.
            if (i == 2) {
                final String s = "0082000004" + cardDataStore.getAuthData();
                Logger2.logInfoWithTag(this.logTag, "external authentication");
                final long bytes = this.transceiver.transmit(s.getBytes(), array);
                Logger2.logInfoWithTag(this.logTag, "external authentication result : " + bytes);
                if (bytes >= 0L) {
                    final String messageString = new String(array);
                    if (new String(messageString.substring((int)bytes - 4, (int)bytes)).equalsIgnoreCase("9000")) {
                        Logger2.logInfoWithTag(this.logTag, "external authentication sw == 9000");
                        HexUtil.clear(array);
                        // Rebuilds the record from the purse info that startCredit saved:
                        // characters 0 to 58 and 60 to 102 are kept, and the two at 58 to 60,
                        // where selectAid reads UserCode, are replaced with the store's user code.
                        // The purse info must be at least 102 characters or substring throws.
                        final String s2 = "00DC011433" + cardDataStore.getPurseInfo().substring(0, 58) + cardDataStore.getUserCode() + cardDataStore.getPurseInfo().substring(60, 102);
                        Logger2.logInfoWithTag(this.logTag, "update record");
                        final long bytes2 = this.transceiver.transmit(s2.getBytes(), array);
                        Logger2.logInfoWithTag(this.logTag, "update record result : " + bytes2);
                        if (bytes2 >= 0L) {
                            if (new String(new String(array).substring((int)bytes2 - 4, (int)bytes2)).equalsIgnoreCase("9000")) {
                                Logger2.logInfoWithTag(this.logTag, "update record sw == 9000");
                                errorLong = 0L;
                                this.selectedState = 0;
                            }
                            else {
                                Logger2.logInfoWithTag(this.logTag, "update record sw != 9000");
                                errorLong = -51L;
                            }
                        }
                        else {
                            errorLong = -51L;
                            if (bytes2 == -103L) {
                                errorLong = bytes2;
                            }
                        }
                    }
                    else {
                        Logger2.logInfoWithTag(this.logTag, "external authentication sw != 9000");
                        errorLong = -50L;
                    }
                }
                else {
                    errorLong = -50L;
                    if (bytes == -103L) {
                        errorLong = bytes;
                    }
                }
            }
            else {
                String s3;
                // With both extra fields present the longer header and both values are used. With
                // either one missing, both are left out.
                if (cardDataStore.getExtData() != null && cardDataStore.getExtSign() != null) {
                    s3 = "9052000120" + cardDataStore.getIdSam() + cardDataStore.getNtSam() + cardDataStore.getParameterData() + cardDataStore.getSign2() + cardDataStore.getExtData() + cardDataStore.getExtSign() + "04";
                }
                else {
                    s3 = "9052000018" + cardDataStore.getIdSam() + cardDataStore.getNtSam() + cardDataStore.getParameterData() + cardDataStore.getSign2() + "04";
                }
                Logger2.logInfoWithTag(this.logTag, "update parameter");
                final long bytes3 = this.transceiver.transmit(s3.getBytes(), array);
                Logger2.logInfoWithTag(this.logTag, "update parameter result : " + bytes3);
                if (bytes3 >= 0L) {
                    final String messageString2 = new String(array);
                    final String substring = new String(messageString2.substring((int)bytes3 - 4, (int)bytes3));
                    cardDataStore.setStatusWord(substring);
                    if (substring.equalsIgnoreCase("9000")) {
                        Logger2.logInfoWithTag(this.logTag, "update parameter sw == 9000");
                        Logger2.logInfoWithTag(this.logTag, "Sign3    : " + messageString2.substring(0, 8));
                        cardDataStore.setSign3(messageString2.substring(0, 8));
                        errorLong = 0L;
                        this.selectedState = 0;
                    }
                    else {
                        Logger2.logInfoWithTag(this.logTag, "update parameter sw != 9000");
                        errorLong = -41L;
                    }
                }
                else {
                    errorLong = -41L;
                    if (bytes3 == -103L) {
                        errorLong = bytes3;
                    }
                }
            }
        }
        else {
            Logger2.logInfoWithTag(this.logTag, "invalid mSelected : " + this.selectedState);
            errorLong = -76L;
        }
        if (errorLong == 0L) {
            this.purseInfo.setTemplate(null);
        }
        this.transceiver.closeChannel();
        Logger2.logErrorWithTag(this.logTag, "[update] result : " + errorLong);
        this.endCommand("update");
        return errorLong;
    }
    
    /**
     * Returns -255 without a queue turn or any card exchange, so it never waits behind another
     * command.
     */
    public long unsupported(final CancelToken cancelToken) {
        return -255L;
    }
    
    /**
     * Needs state 8 from initAuth or verifyCard. It sends caller-built commands in a fixed order:
     * seven put-key commands, issue external authentication, purse-info record update, members
     * update, info update, then set life cycle. Each stage after the put keys runs only when its
     * command is present, and a missing command counts as passed. The first failing stage returns
     * its code, so no later command is sent after a failure.
     */
    @Override
    public long finishDebit(final PurseInfoData purseInfoData, final AuthInfo authInfo) {
        this.beginCommand("secondIssue");
        Logger2.logErrorWithTag(this.logTag, "[secondIssue]");
        final byte[] array = new byte[256];
        HexUtil.clear(array);
        long result;
        if (this.selectedState == 8) {
            Logger2.logErrorWithTag(this.logTag, "[ SECOND ISSUE START ]");
            long errorLong;
            // The put keys go all together or not at all. If any of the seven is missing, none is
            // sent and errorLong is 0.
            if (authInfo.getPutKeyCommand0() != null && authInfo.getPutKeyCommand1() != null && authInfo.getPutKeyCommand2() != null && authInfo.getPutKeyCommand3() != null && authInfo.getPutKeyCommand4() != null && authInfo.getPutKeyCommand5() != null && authInfo.getPutKeyCommand6() != null) {
                int n = 0;
                while (true) {
                    String putKey = null;
                    if (n == 0) {
                        putKey = authInfo.getPutKeyCommand0();
                    }
                    else if (n == 1) {
                        putKey = authInfo.getPutKeyCommand1();
                    }
                    else if (n == 2) {
                        putKey = authInfo.getPutKeyCommand2();
                    }
                    else if (n == 3) {
                        putKey = authInfo.getPutKeyCommand3();
                    }
                    else if (n == 4) {
                        putKey = authInfo.getPutKeyCommand4();
                    }
                    else if (n == 5) {
                        putKey = authInfo.getPutKeyCommand5();
                    }
                    else if (n == 6) {
                        putKey = authInfo.getPutKeyCommand6();
                    }
                    Logger2.logInfoWithTag(this.logTag, "put key [" + n + "]");
                    // Each reply's first eight characters go to the matching put-key result. A
                    // status other than 9000 stops the loop at that key with -53 and its status
                    // word stored. A transport failure gives -53, or -103 unchanged.
                    final long bytes = this.transceiver.transmit(putKey.getBytes(), array);
                    Logger2.logInfoWithTag(this.logTag, "put key [" + n + "] result : " + bytes);
                    errorLong = -53L;
                    if (bytes >= 0L) {
                        final String messageString = new String(array);
                        final String substring = new String(messageString.substring((int)bytes - 4, (int)bytes));
                        authInfo.setStatusWord(substring);
                        if (!substring.equalsIgnoreCase("9000")) {
                            Logger2.logInfoWithTag(this.logTag, "put key [" + n + "] sw != 9000");
                            break;
                        }
                        Logger2.logInfoWithTag(this.logTag, "put key [" + n + "] sw == 9000");
                        if (n == 0) {
                            authInfo.setPutKeyResult0(messageString.substring(0, 8));
                        }
                        else if (n == 1) {
                            authInfo.setPutKeyResult1(messageString.substring(0, 8));
                        }
                        else if (n == 2) {
                            authInfo.setPutKeyResult2(messageString.substring(0, 8));
                        }
                        else if (n == 3) {
                            authInfo.setPutKeyResult3(messageString.substring(0, 8));
                        }
                        else if (n == 4) {
                            authInfo.setPutKeyResult4(messageString.substring(0, 8));
                        }
                        else if (n == 5) {
                            authInfo.setPutKeyResult5(messageString.substring(0, 8));
                        }
                        else if (n == 6) {
                            authInfo.setPutKeyResult6(messageString.substring(0, 8));
                        }
                        // Keys run from 0 to 6. After key 6 succeeds, n becomes 7 and errorLong
                        // becomes 0.
                        if (++n < 7) {
                            continue;
                        }
                        errorLong = 0L;
                    }
                    else if (bytes == -103L) {
                        errorLong = bytes;
                    }
                    break;
                }
                // Runs after the loop whether it succeeded or not, so even a failed put key clears
                // state 8, and a retry needs a new initAuth or verifyCard.
                this.selectedState = 0;
            }
            else {
                errorLong = 0L;
            }
            // Every failing stage calls closeChannel before returning. The final check at the end
            // covers the life cycle stage and the invalid-state case.
            if (errorLong < 0L) {
                this.transceiver.closeChannel();
                Logger2.logErrorWithTag(this.logTag, "[ SECOND ISSUE FAIL : PUT KEY ]");
                Logger2.logErrorWithTag(this.logTag, "[secondIssue] fail result : " + errorLong);
                this.endCommand("secondIssue");
                return errorLong;
            }
            HexUtil.clear(array);
            // A missing external authentication command skips the stage. errorLong is 0 here,
            // since any negative value returned above.
            if (authInfo.getIssueExterAuth() != null) {
                final String s = authInfo.getIssueExterAuth();
                Logger2.logInfoWithTag(this.logTag, "external authentication");
                final long bytes2 = this.transceiver.transmit(s.getBytes(), array);
                Logger2.logInfoWithTag(this.logTag, "external authentication result : " + bytes2);
                if (bytes2 >= 0L) {
                    final String messageString2 = new String(array);
                    final String substring2 = new String(messageString2.substring((int)bytes2 - 4, (int)bytes2));
                    authInfo.setStatusWord(substring2);
                    if (substring2.equalsIgnoreCase("9000")) {
                        Logger2.logInfoWithTag(this.logTag, "external authentication sw == 9000");
                        errorLong = 0L;
                    }
                    else {
                        Logger2.logInfoWithTag(this.logTag, "external authentication sw != 9000");
                        errorLong = -50L;
                    }
                }
                else {
                    errorLong = -50L;
                    if (bytes2 == -103L) {
                        errorLong = bytes2;
                    }
                }
            }
            if (errorLong < 0L) {
                this.transceiver.closeChannel();
                Logger2.logErrorWithTag(this.logTag, "[ SECOND ISSUE FAIL : ISSUE_EXTERAUTH ]");
                Logger2.logErrorWithTag(this.logTag, "[secondIssue] fail result : " + errorLong);
                this.endCommand("secondIssue");
                return errorLong;
            }
            HexUtil.clear(array);
            if (authInfo.getUpdateRecordPurseInfo() != null) {
                final String s2 = authInfo.getUpdateRecordPurseInfo();
                Logger2.logInfoWithTag(this.logTag, "update record purseinfo");
                final long bytes3 = this.transceiver.transmit(s2.getBytes(), array);
                Logger2.logInfoWithTag(this.logTag, "update record purseinfo result : " + bytes3);
                if (bytes3 >= 0L) {
                    final String messageString3 = new String(array);
                    final String substring3 = new String(messageString3.substring((int)bytes3 - 4, (int)bytes3));
                    authInfo.setStatusWord(substring3);
                    if (substring3.equalsIgnoreCase("9000")) {
                        Logger2.logInfoWithTag(this.logTag, "update record purseinfo sw == 9000");
                        errorLong = 0L;
                    }
                    else {
                        Logger2.logInfoWithTag(this.logTag, "update record purseinfo sw != 9000");
                        errorLong = -51L;
                    }
                }
                else {
                    errorLong = -51L;
                    if (bytes3 == -103L) {
                        errorLong = bytes3;
                    }
                }
            }
            if (errorLong < 0L) {
                this.transceiver.closeChannel();
                Logger2.logErrorWithTag(this.logTag, "[ SECOND ISSUE FAIL : UPDATE_RECORD_PURSE_INFO ]");
                Logger2.logErrorWithTag(this.logTag, "[secondIssue] fail result : " + errorLong);
                this.endCommand("secondIssue");
                return errorLong;
            }
            HexUtil.clear(array);
            final String members = authInfo.getUpdateBinaryMembers();
            // result is preset to -52 here, and only the info stage below can change it. An info
            // reply other than 9000, or a transport failure other than -103, leaves -52, so the
            // info stage reports the members stage's code.
            result = -52L;
            if (members != null) {
                final String s3 = authInfo.getUpdateBinaryMembers();
                Logger2.logInfoWithTag(this.logTag, "update binary members");
                final long bytes4 = this.transceiver.transmit(s3.getBytes(), array);
                Logger2.logInfoWithTag(this.logTag, "update binary members result : " + bytes4);
                if (bytes4 >= 0L) {
                    final String messageString4 = new String(array);
                    final String substring4 = new String(messageString4.substring((int)bytes4 - 4, (int)bytes4));
                    authInfo.setStatusWord(substring4);
                    if (substring4.equalsIgnoreCase("9000")) {
                        Logger2.logInfoWithTag(this.logTag, "update binary members sw == 9000");
                        errorLong = 0L;
                    }
                    else {
                        Logger2.logInfoWithTag(this.logTag, "update binary members sw != 9000");
                        errorLong = -52L;
                    }
                }
                else {
                    errorLong = -52L;
                    if (bytes4 == -103L) {
                        errorLong = bytes4;
                    }
                }
            }
            if (errorLong < 0L) {
                this.transceiver.closeChannel();
                Logger2.logErrorWithTag(this.logTag, "[ SECOND ISSUE FAIL : UPDATE_BINARY_MEMBERS ]");
                Logger2.logErrorWithTag(this.logTag, "[secondIssue] fail result : " + errorLong);
                this.endCommand("secondIssue");
                return errorLong;
            }
            HexUtil.clear(array);
            if (authInfo.getUpdateBinaryInfo() != null) {
                final String s4 = authInfo.getUpdateBinaryInfo();
                Logger2.logInfoWithTag(this.logTag, "update binary info");
                final long bytes5 = this.transceiver.transmit(s4.getBytes(), array);
                Logger2.logInfoWithTag(this.logTag, "update binary info result : " + bytes5);
                if (bytes5 >= 0L) {
                    final String messageString5 = new String(array);
                    final String substring5 = new String(messageString5.substring((int)bytes5 - 4, (int)bytes5));
                    authInfo.setStatusWord(substring5);
                    if (substring5.equalsIgnoreCase("9000")) {
                        Logger2.logInfoWithTag(this.logTag, "update binary info sw == 9000");
                        result = 0L;
                    }
                    else {
                        Logger2.logInfoWithTag(this.logTag, "update binary info sw != 9000");
                    }
                }
                else if (bytes5 == -103L) {
                    result = bytes5;
                }
            }
            else {
                // With no info command, the members outcome carries on. It is 0 here, because a
                // members failure returned above.
                result = errorLong;
            }
            if (result < 0L) {
                this.transceiver.closeChannel();
                Logger2.logErrorWithTag(this.logTag, "[ SECOND ISSUE FAIL : UPDATE_BINARY_INFO ]");
                Logger2.logErrorWithTag(this.logTag, "[secondIssue] fail result : " + result);
                this.endCommand("secondIssue");
                return result;
            }
            HexUtil.clear(array);
            if (authInfo.getSetLifeCycle() != null) {
                final String s5 = authInfo.getSetLifeCycle();
                Logger2.logInfoWithTag(this.logTag, "set lifecycle");
                // The reply length goes straight into result, so a transport failure other than
                // -103 is mapped to -55 below. A success closes the channel inside this branch.
                result = this.transceiver.transmit(s5.getBytes(), array);
                Logger2.logInfoWithTag(this.logTag, "set lifecycle result : " + result);
                if (result >= 0L) {
                    final String messageString6 = new String(array);
                    final String substring6 = new String(messageString6.substring((int)result - 4, (int)result));
                    authInfo.setStatusWord(substring6);
                    if (substring6.equalsIgnoreCase("9000")) {
                        Logger2.logInfoWithTag(this.logTag, "set lifecycle sw == 9000");
                        this.transceiver.closeChannel();
                        Logger2.logErrorWithTag(this.logTag, "[ SECOND ISSUE SUCCESS ]");
                        Logger2.logErrorWithTag(this.logTag, "[secondIssue] result : " + result);
                        // Second reset of the state. It matters when the put keys were skipped,
                        // because then state 8 is still set.
                        this.selectedState = 0;
                        result = 0L;
                    }
                    else {
                        Logger2.logInfoWithTag(this.logTag, "set lifecycle sw != 9000");
                        result = -55L;
                    }
                }
                else if (result != -103L) {
                    result = -55L;
                }
            }
        }
        else {
            Logger2.logInfoWithTag(this.logTag, "invalid mSelected : " + this.selectedState);
            result = -77L;
        }
        // When the life cycle command is missing, result keeps the info stage's 0, and this method
        // sends no closeChannel of its own on that path.
        if (result < 0L) {
            this.transceiver.closeChannel();
            Logger2.logErrorWithTag(this.logTag, "[ SECOND ISSUE FAIL : SET_LIFE_CYCLE ]");
            Logger2.logErrorWithTag(this.logTag, "[secondIssue] fail result : " + result);
        }
        this.endCommand("secondIssue");
        return result;
    }
    
    /**
     * Card-issue counterpart of finishDebit, also gated on state 8. It sends three put keys (keys
     * 0 and 1 plus the issue key), then external authentication, issue purse, issue member, issue
     * info, and set life cycle. Put-key results are stored as in finishDebit, but only the life
     * cycle stage records a status word. Unlike finishDebit, only a successful info stage or life
     * cycle stage clears the state.
     */
    @Override
    public long initCharge(final PurseInfoData purseInfoData, final AuthInfo authInfo) {
        this.beginCommand("secondIssueCard");
        Logger2.logErrorWithTag(this.logTag, "[secondIssueCard]");
        final byte[] array = new byte[256];
        Logger2.logErrorWithTag(this.logTag, "[ SECOND ISSUE CARD START ]");
        long result;
        if (this.selectedState == 8) {
            long errorLong = 0L;
            // All three put keys must be present for any to be sent. Otherwise the stage is
            // skipped and errorLong stays 0.
            if (authInfo.getPutKeyCommand0() != null && authInfo.getPutKeyCommand1() != null && authInfo.getIssuePutKeyCommand() != null) {
                int i = 0;
                while (true) {
                    String putKey = null;
                    if (i == 0) {
                        putKey = authInfo.getPutKeyCommand0();
                    }
                    else if (i == 1) {
                        putKey = authInfo.getPutKeyCommand1();
                    }
                    else if (i == 2) {
                        putKey = authInfo.getIssuePutKeyCommand();
                    }
                    Logger2.logInfoWithTag(this.logTag, "put key [" + i + "]");
                    final long bytes = this.transceiver.transmit(putKey.getBytes(), array);
                    Logger2.logInfoWithTag(this.logTag, "put key [" + i + "] result : " + bytes);
                    if (bytes >= 0L) {
                        final String messageString = new String(array);
                        if (new String(messageString.substring((int)bytes - 4, (int)bytes)).equalsIgnoreCase("9000")) {
                            Logger2.logInfoWithTag(this.logTag, "put key [" + i + "] sw == 9000");
                            if (i == 0) {
                                authInfo.setPutKeyResult0(messageString.substring(0, 8));
                            }
                            else if (i == 1) {
                                authInfo.setPutKeyResult1(messageString.substring(0, 8));
                            }
                            else if (i == 2) {
                                authInfo.setIssuePutKeyResult(messageString.substring(0, 8));
                            }
                            // i counts 0, 1 and 2. Reaching 3 ends the loop with errorLong still
                            // 0.
                            if (++i >= 3) {
                                break;
                            }
                            continue;
                        }
                        Logger2.logInfoWithTag(this.logTag, "put key [" + i + "] sw != 9000");
                        errorLong = -53L;
                    }
                    else if (bytes == -103L) {
                        errorLong = bytes;
                    }
                    else {
                        errorLong = -53L;
                    }
                    break;
                }
            }
            if (errorLong < 0L) {
                this.transceiver.closeChannel();
                Logger2.logErrorWithTag(this.logTag, "[ SECOND ISSUE CARD FAIL : PUT KEY ]");
                Logger2.logErrorWithTag(this.logTag, "[secondIssue] fail result : " + errorLong);
                // The early returns pass secondIssue to endCommand while beginCommand used
                // secondIssueCard. The name only goes into the log text, and the queue still moves
                // on by one.
                this.endCommand("secondIssue");
                return errorLong;
            }
            HexUtil.clear(array);
            if (authInfo.getIssueExterAuth() != null) {
                final String s = authInfo.getIssueExterAuth();
                Logger2.logInfoWithTag(this.logTag, "external authentication");
                final long bytes2 = this.transceiver.transmit(s.getBytes(), array);
                Logger2.logInfoWithTag(this.logTag, "external authentication result : " + bytes2);
                if (bytes2 >= 0L) {
                    final String messageString2 = new String(array);
                    if (new String(messageString2.substring((int)bytes2 - 4, (int)bytes2)).equalsIgnoreCase("9000")) {
                        Logger2.logInfoWithTag(this.logTag, "external authentication sw == 9000");
                        errorLong = 0L;
                    }
                    else {
                        Logger2.logInfoWithTag(this.logTag, "external authentication sw != 9000");
                        errorLong = -50L;
                    }
                }
                else {
                    errorLong = -50L;
                    if (bytes2 == -103L) {
                        errorLong = bytes2;
                    }
                }
            }
            if (errorLong < 0L) {
                this.transceiver.closeChannel();
                Logger2.logErrorWithTag(this.logTag, "[ SECOND ISSUE CARD FAIL : ISSUE_EXTERAUTH ]");
                Logger2.logErrorWithTag(this.logTag, "[secondIssue] fail result : " + errorLong);
                this.endCommand("secondIssue");
                return errorLong;
            }
            HexUtil.clear(array);
            final String purse = authInfo.getIssuePurse();
            // result is preset to -54 and changes only in the info stage, so an info failure other
            // than -103 is reported as -54.
            result = -54L;
            if (purse != null) {
                final String s2 = authInfo.getIssuePurse();
                Logger2.logInfoWithTag(this.logTag, "issue card purseinfo");
                final long bytes3 = this.transceiver.transmit(s2.getBytes(), array);
                Logger2.logInfoWithTag(this.logTag, "issue card purseinfo result : " + bytes3);
                if (bytes3 >= 0L) {
                    final String messageString3 = new String(array);
                    if (new String(messageString3.substring((int)bytes3 - 4, (int)bytes3)).equalsIgnoreCase("9000")) {
                        Logger2.logInfoWithTag(this.logTag, "issue card purseinfo sw == 9000");
                        errorLong = 0L;
                    }
                    else {
                        Logger2.logInfoWithTag(this.logTag, "issue card purseinfo sw != 9000");
                        errorLong = -54L;
                    }
                }
                else {
                    errorLong = -54L;
                    if (bytes3 == -103L) {
                        errorLong = bytes3;
                    }
                }
            }
            if (errorLong < 0L) {
                this.transceiver.closeChannel();
                Logger2.logErrorWithTag(this.logTag, "[ SECOND ISSUE CARD FAIL : ISSUE_PURSE ]");
                Logger2.logErrorWithTag(this.logTag, "[secondIssue] fail result : " + errorLong);
                this.endCommand("secondIssue");
                return errorLong;
            }
            HexUtil.clear(array);
            if (authInfo.getIssueMember() != null) {
                final String s3 = authInfo.getIssueMember();
                Logger2.logInfoWithTag(this.logTag, "issue card member");
                final long bytes4 = this.transceiver.transmit(s3.getBytes(), array);
                Logger2.logInfoWithTag(this.logTag, "issue card member result : " + bytes4);
                if (bytes4 >= 0L) {
                    final String messageString4 = new String(array);
                    if (new String(messageString4.substring((int)bytes4 - 4, (int)bytes4)).equalsIgnoreCase("9000")) {
                        Logger2.logInfoWithTag(this.logTag, "issue card member sw == 9000");
                        errorLong = 0L;
                    }
                    else {
                        Logger2.logInfoWithTag(this.logTag, "issue card member sw != 9000");
                        errorLong = -54L;
                    }
                }
                else {
                    errorLong = -54L;
                    if (bytes4 == -103L) {
                        errorLong = bytes4;
                    }
                }
            }
            if (errorLong < 0L) {
                this.transceiver.closeChannel();
                Logger2.logErrorWithTag(this.logTag, "[ SECOND ISSUE CARD FAIL : ISSUE_MEMBER ]");
                Logger2.logErrorWithTag(this.logTag, "[secondIssue] fail result : " + errorLong);
                this.endCommand("secondIssue");
                return errorLong;
            }
            HexUtil.clear(array);
            // Unlike the earlier stages, a failed info stage does not return here. The life cycle
            // command below is sent only when result is not negative, so a failure is kept.
            if (authInfo.getIssueInfo() != null) {
                final String s4 = authInfo.getIssueInfo();
                Logger2.logInfoWithTag(this.logTag, "issue card info");
                final long bytes5 = this.transceiver.transmit(s4.getBytes(), array);
                Logger2.logInfoWithTag(this.logTag, "issue card info result : " + bytes5);
                if (bytes5 >= 0L) {
                    final String messageString5 = new String(array);
                    if (new String(messageString5.substring((int)bytes5 - 4, (int)bytes5)).equalsIgnoreCase("9000")) {
                        Logger2.logInfoWithTag(this.logTag, "issue card info sw == 9000");
                        this.selectedState = 0;
                        result = 0L;
                    }
                    else {
                        Logger2.logInfoWithTag(this.logTag, "issue card info sw != 9000");
                    }
                }
                else if (bytes5 == -103L) {
                    result = bytes5;
                }
            }
            else {
                result = errorLong;
            }
            HexUtil.clear(array);
            if (result >= 0L && authInfo.getSetLifeCycle() != null) {
                final String s5 = authInfo.getSetLifeCycle();
                Logger2.logInfoWithTag(this.logTag, "set lifecycle");
                result = this.transceiver.transmit(s5.getBytes(), array);
                Logger2.logInfoWithTag(this.logTag, "set lifecycle result : " + result);
                if (result >= 0L) {
                    final String messageString6 = new String(array);
                    final String substring = new String(messageString6.substring((int)result - 4, (int)result));
                    authInfo.setStatusWord(substring);
                    if (substring.equalsIgnoreCase("9000")) {
                        Logger2.logInfoWithTag(this.logTag, "set lifecycle sw == 9000");
                        this.transceiver.closeChannel();
                        Logger2.logErrorWithTag(this.logTag, "[ SECOND ISSUE CARD SUCCESS ]");
                        Logger2.logErrorWithTag(this.logTag, "[secondIssueCard] result : " + result);
                        this.selectedState = 0;
                        result = 0L;
                    }
                    else {
                        Logger2.logInfoWithTag(this.logTag, "set lifecycle sw != 9000");
                        result = -55L;
                    }
                }
                else if (result != -103L) {
                    result = -55L;
                }
            }
        }
        else {
            Logger2.logInfoWithTag(this.logTag, "invalid mSelected : " + this.selectedState);
            result = -77L;
        }
        // closeChannel is called here on failure, and on success inside the life cycle branch.
        if (result < 0L) {
            this.transceiver.closeChannel();
            Logger2.logErrorWithTag(this.logTag, "[ SECOND ISSUE CARD FAIL : ISSUE_INFO ]");
            Logger2.logErrorWithTag(this.logTag, "[secondIssueCard] fail result : " + result);
        }
        this.endCommand("secondIssueCard");
        return result;
    }
    
    /**
     * Completes a load, needing state 1 from initLoad. The command carries SAM id, SAM counter and
     * signature, plus extra data and signature when both exist. On 9000 it keeps the new balance
     * and Sign3 and resets the state. Returns -21 when the retry setting blocks it, when the reply
     * has no data, or on a transport failure other than -103; -91 for another status; -103
     * unchanged; -70 for a wrong state.
     */
    @Override
    public long openChannel(final LoadData loadData) {
        this.beginCommand("load");
        Logger2.logErrorWithTag(this.logTag, "[load]");
        long errorLong;
        if (this.selectedState == 1) {
            final byte[] array = new byte[256];
            HexUtil.clear(array);
            String s;
            // Same pairing rule as the other completions: both extra fields, or neither is sent.
            if (loadData.getExtData() != null && loadData.getExtSign() != null) {
                s = "9042000118" + loadData.getIdSam() + loadData.getNtSam() + loadData.getSign2() + loadData.getExtData() + loadData.getExtSign() + "08";
            }
            else {
                s = "9042000010" + loadData.getIdSam() + loadData.getNtSam() + loadData.getSign2() + "08";
            }
            final int configValue = AppConfig.retryCount;
            errorLong = -21L;
            // retryCount 3 blocks the load before any command is sent, and state 1 is kept.
            if (configValue == 3) {
                this.transceiver.closeChannel();
                Logger2.logErrorWithTag(this.logTag, "[load] result : " + errorLong);
                this.endCommand("load");
                return -21L;
            }
            Logger2.logInfoWithTag(this.logTag, "load");
            final long bytes = this.transceiver.transmit(s.getBytes(), array);
            Logger2.logInfoWithTag(this.logTag, "load result : " + bytes);
            if (bytes >= 0L) {
                final String messageString = new String(array);
                final String substring = new String(messageString.substring((int)bytes - 4, (int)bytes));
                loadData.setStatusWord(substring);
                // A four-character reply is only the status word. A bare 9000 without balance and
                // Sign3 is rejected with -21 instead of storing fields cut from the empty part of
                // the buffer.
                if (bytes == 4L && substring.equalsIgnoreCase("9000")) {
                    Logger2.logInfoWithTag(this.logTag, "load command response error : none response, but status word = 9000");
                    this.transceiver.closeChannel();
                    Logger2.logErrorWithTag(this.logTag, "[load] result : " + errorLong);
                    this.endCommand("load");
                    return -21L;
                }
                if (substring.equalsIgnoreCase("9000")) {
                    Logger2.logInfoWithTag(this.logTag, "load sw == 9000");
                    Logger2.logInfoWithTag(this.logTag, "BalEp    : " + messageString.substring(0, 8));
                    Logger2.logInfoWithTag(this.logTag, "Sign3    : " + messageString.substring(8, 16));
                    loadData.setBalEp(messageString.substring(0, 8));
                    loadData.setSign3(messageString.substring(8, 16));
                    errorLong = 0L;
                    this.selectedState = 0;
                }
                else {
                    Logger2.logInfoWithTag(this.logTag, "load sw != 9000");
                    errorLong = -91L;
                }
            }
            else if (bytes == -103L) {
                errorLong = bytes;
            }
        }
        else {
            Logger2.logInfoWithTag(this.logTag, "invalid mSelected : " + this.selectedState);
            errorLong = -70L;
        }
        if (errorLong == 0L) {
            this.lastUpdateTime = System.currentTimeMillis();
        }
        this.transceiver.closeChannel();
        Logger2.logErrorWithTag(this.logTag, "[load] result : " + errorLong);
        this.endCommand("load");
        return errorLong;
    }
    
    /**
     * Same flow as initOnlineCancelLoad, but it sends different command text and sets state 4 for
     * cancelLoad. The reply fields up to character 92 are AlgEp, BalEp, IdCenter, IdEp, NtEp, rEp,
     * OldIdSam, OldM, OldNtEp and Sign1. The channel stays open only on success. Codes: -10
     * select, -24 initialize, -103 unchanged.
     */
    public long initCancelLoad(final int i, final CancelLoadData cancelLoadData) {
        this.beginCommand("initCancelLoad");
        Logger2.logErrorWithTag(this.logTag, "[initCancelLoad]");
        final byte[] array = new byte[256];
        Logger2.logInfoWithTag(this.logTag, "applet select");
        final long sendApduHex = this.transceiver.sendApduHex(this.aid, this.selectOptions, array);
        Logger2.logInfoWithTag(this.logTag, "applet select result : " + sendApduHex);
        long errorLong;
        if (sendApduHex >= 0L) {
            final String messageString = new String(array);
            if (new String(messageString.substring((int)(sendApduHex * 2L) - 4, (int)(sendApduHex * 2L))).equalsIgnoreCase("9000")) {
                Logger2.logInfoWithTag(this.logTag, "applet select sw == 9000");
                HexUtil.clear(array);
                final String s = "9040020004" + HexUtil.toHexInt(i) + "2E";
                Logger2.logInfoWithTag(this.logTag, "initialize cancelload");
                final long bytes = this.transceiver.transmit(s.getBytes(), array);
                Logger2.logInfoWithTag(this.logTag, "initialize cancelload result : " + bytes);
                if (bytes >= 0L) {
                    final String messageString2 = new String(array);
                    final String substring = new String(messageString2.substring((int)bytes - 4, (int)bytes));
                    cancelLoadData.setStatusWord(substring);
                    if (substring.equalsIgnoreCase("9000")) {
                        Logger2.logInfoWithTag(this.logTag, "initialize cancelload sw == 9000");
                        Logger2.logInfoWithTag(this.logTag, "AlgEp    : " + messageString2.substring(0, 2));
                        Logger2.logInfoWithTag(this.logTag, "BalEp    : " + messageString2.substring(2, 10));
                        Logger2.logInfoWithTag(this.logTag, "IdCenter : " + messageString2.substring(10, 12));
                        Logger2.logInfoWithTag(this.logTag, "IdEp     : " + messageString2.substring(12, 28));
                        Logger2.logInfoWithTag(this.logTag, "NtEp     : " + messageString2.substring(28, 36));
                        Logger2.logInfoWithTag(this.logTag, "rEp      : " + messageString2.substring(36, 52));
                        Logger2.logInfoWithTag(this.logTag, "OldIdSam : " + messageString2.substring(52, 68));
                        Logger2.logInfoWithTag(this.logTag, "OldM     : " + messageString2.substring(68, 76));
                        Logger2.logInfoWithTag(this.logTag, "OldNtEp  : " + messageString2.substring(76, 84));
                        Logger2.logInfoWithTag(this.logTag, "Sign1    : " + messageString2.substring(84, 92));
                        cancelLoadData.setAlgEp(messageString2.substring(0, 2));
                        cancelLoadData.setBalEp(messageString2.substring(2, 10));
                        cancelLoadData.setIdCenter(messageString2.substring(10, 12));
                        cancelLoadData.setIdEp(messageString2.substring(12, 28));
                        cancelLoadData.setNtEp(messageString2.substring(28, 36));
                        cancelLoadData.setREp(messageString2.substring(36, 52));
                        cancelLoadData.setOldIdSam(messageString2.substring(52, 68));
                        cancelLoadData.setOldM(messageString2.substring(68, 76));
                        cancelLoadData.setOldNtEp(messageString2.substring(76, 84));
                        cancelLoadData.setSign1(messageString2.substring(84, 92));
                        errorLong = 0L;
                        this.selectedState = 4;
                    }
                    else {
                        Logger2.logInfoWithTag(this.logTag, "initialize cancelload sw != 9000");
                        errorLong = -24L;
                    }
                }
                else if (bytes == -103L) {
                    errorLong = bytes;
                }
                else {
                    errorLong = -24L;
                }
            }
            else {
                Logger2.logInfoWithTag(this.logTag, "applet select sw != 9000");
                errorLong = -10L;
            }
        }
        else {
            errorLong = -10L;
            if (sendApduHex == -103L) {
                errorLong = sendApduHex;
            }
        }
        if (errorLong < 0L) {
            this.transceiver.closeChannel();
        }
        Logger2.logErrorWithTag(this.logTag, "[initCancelLoad] result : " + errorLong);
        this.endCommand("initCancelLoad");
        return errorLong;
    }
    
    /**
     * Selects, sends the initialize-load command with the amount, and on 9000 keeps seven fields
     * up to character 60 and sets state 1 for openChannel. Returns -20 for a bad amount or a
     * failed initialize, -10 for the select, or -103 unchanged.
     */
    @Override
    public long initLoad(final int amount, final LoadData loadData) {
        this.beginCommand("initLoad");
        Logger2.logErrorWithTag(this.logTag, "[initLoad]");
        final byte[] array = new byte[256];
        // Amounts of 0 or less are rejected before any select. The status 9101 comes from this
        // code, not the card, and the channel is closed anyway.
        if (amount <= 0) {
            loadData.setStatusWord("9101");
            this.transceiver.closeChannel();
            this.endCommand("initLoad");
            return -20L;
        }
        Logger2.logInfoWithTag(this.logTag, "applet select");
        final long sendApduHex = this.transceiver.sendApduHex(this.aid, this.selectOptions, array);
        Logger2.logInfoWithTag(this.logTag, "applet select result : " + sendApduHex);
        long errorLong;
        if (sendApduHex >= 0L) {
            final String messageString = new String(array);
            if (new String(messageString.substring((int)(sendApduHex * 2L) - 4, (int)(sendApduHex * 2L))).equalsIgnoreCase("9000")) {
                Logger2.logInfoWithTag(this.logTag, "applet select sw == 9000");
                HexUtil.clear(array);
                // amount is known to be above 0 here. HexUtil.toHexInt formats it between the
                // fixed prefix and suffix.
                final String s = "9040000004" + HexUtil.toHexInt(amount) + "1E";
                Logger2.logInfoWithTag(this.logTag, "initialize load");
                final long bytes = this.transceiver.transmit(s.getBytes(), array);
                Logger2.logInfoWithTag(this.logTag, "initialize load result : " + bytes);
                if (bytes >= 0L) {
                    final String messageString2 = new String(array);
                    final String substring = new String(messageString2.substring((int)bytes - 4, (int)bytes));
                    loadData.setStatusWord(substring);
                    if (substring.equalsIgnoreCase("9000")) {
                        Logger2.logInfoWithTag(this.logTag, "initialize load sw == 9000");
                        Logger2.logInfoWithTag(this.logTag, "AlgEp    : " + messageString2.substring(0, 2));
                        Logger2.logInfoWithTag(this.logTag, "BalEp    : " + messageString2.substring(2, 10));
                        Logger2.logInfoWithTag(this.logTag, "IdCenter : " + messageString2.substring(10, 12));
                        Logger2.logInfoWithTag(this.logTag, "IdEp     : " + messageString2.substring(12, 28));
                        Logger2.logInfoWithTag(this.logTag, "NtEp     : " + messageString2.substring(28, 36));
                        Logger2.logInfoWithTag(this.logTag, "rEp      : " + messageString2.substring(36, 52));
                        Logger2.logInfoWithTag(this.logTag, "Sign1    : " + messageString2.substring(52, 60));
                        loadData.setAlgEp(messageString2.substring(0, 2));
                        loadData.setBalEp(messageString2.substring(2, 10));
                        loadData.setIdCenter(messageString2.substring(10, 12));
                        loadData.setIdEp(messageString2.substring(12, 28));
                        loadData.setNtEp(messageString2.substring(28, 36));
                        loadData.setREp(messageString2.substring(36, 52));
                        loadData.setSign1(messageString2.substring(52, 60));
                        errorLong = 0L;
                        this.selectedState = 1;
                    }
                    else {
                        Logger2.logInfoWithTag(this.logTag, "initialize load sw != 9000");
                        errorLong = -20L;
                    }
                }
                else {
                    errorLong = -20L;
                    if (bytes == -103L) {
                        errorLong = bytes;
                    }
                }
            }
            else {
                Logger2.logInfoWithTag(this.logTag, "applet select sw != 9000");
                errorLong = -10L;
            }
        }
        else {
            errorLong = -10L;
            if (sendApduHex == -103L) {
                errorLong = sendApduHex;
            }
        }
        // On failure the channel is closed and state 1 is not set, so openChannel rejects with -70
        // unless state 1 is left over from an earlier initLoad.
        if (errorLong < 0L) {
            this.transceiver.closeChannel();
        }
        Logger2.logErrorWithTag(this.logTag, "[initLoad] result : " + errorLong);
        this.endCommand("initLoad");
        return errorLong;
    }
    
    /**
     * Only cancelType 0 is accepted. The type is checked after a successful select, so a bad type
     * still costs a select and then returns -62 with the channel closed. On 9000 the method keeps
     * ten fields up to character 78, including OldIdSam, OldM and OldNtEp, and sets state 10 for
     * cancelPurchase. Codes: -10 select, -34 initialize, -103 unchanged.
     */
    public long initCancelPurchase(final int cancelType, final int amount, final CancelPurchaseData cancelPurchaseData) {
        this.beginCommand("initCancelPurchase");
        Logger2.logErrorWithTag(this.logTag, "[initCancelPurchase]");
        final byte[] array = new byte[256];
        Logger2.logInfoWithTag(this.logTag, "applet select");
        final long sendApduHex = this.transceiver.sendApduHex(this.aid, this.selectOptions, array);
        Logger2.logInfoWithTag(this.logTag, "applet select result : " + sendApduHex);
        long errorLong;
        if (sendApduHex >= 0L) {
            final String messageString = new String(array);
            if (new String(messageString.substring((int)(sendApduHex * 2L) - 4, (int)(sendApduHex * 2L))).equalsIgnoreCase("9000")) {
                Logger2.logInfoWithTag(this.logTag, "applet select sw == 9000");
                HexUtil.clear(array);
                // A rejected type leaves the state as it was, since the return comes before any
                // command is sent.
                if (cancelType != 0) {
                    Logger2.logInfoWithTag(this.logTag, "invalid cancelType : " + cancelType);
                    this.transceiver.closeChannel();
                    final long failResult = -62L;
                    Logger2.logErrorWithTag(this.logTag, "[initCancelPurchase] fail result : " + failResult);
                    this.endCommand("initCancelPurchase");
                    return failResult;
                }
                final String s = "9040050004" + HexUtil.toHexInt(amount) + "27";
                Logger2.logInfoWithTag(this.logTag, "initialize cancel purchase");
                final long bytes = this.transceiver.transmit(s.getBytes(), array);
                Logger2.logInfoWithTag(this.logTag, "initialize cancel purchase result : " + bytes);
                if (bytes >= 0L) {
                    final String messageString2 = new String(array);
                    final String substring = new String(messageString2.substring((int)bytes - 4, (int)bytes));
                    cancelPurchaseData.setStatusWord(substring);
                    if (substring.equalsIgnoreCase("9000")) {
                        Logger2.logInfoWithTag(this.logTag, "initialize cancel purchase sw == 9000");
                        Logger2.logInfoWithTag(this.logTag, "AlgEp    : " + messageString2.substring(0, 2));
                        Logger2.logInfoWithTag(this.logTag, "VkEp     : " + messageString2.substring(2, 4));
                        Logger2.logInfoWithTag(this.logTag, "BalEp    : " + messageString2.substring(4, 12));
                        Logger2.logInfoWithTag(this.logTag, "IdCenter : " + messageString2.substring(12, 14));
                        Logger2.logInfoWithTag(this.logTag, "IdEp     : " + messageString2.substring(14, 30));
                        Logger2.logInfoWithTag(this.logTag, "NtEp     : " + messageString2.substring(30, 38));
                        Logger2.logInfoWithTag(this.logTag, "OldIdSam : " + messageString2.substring(38, 54));
                        Logger2.logInfoWithTag(this.logTag, "OldM     : " + messageString2.substring(54, 62));
                        Logger2.logInfoWithTag(this.logTag, "OldNtEp  : " + messageString2.substring(62, 70));
                        Logger2.logInfoWithTag(this.logTag, "Sign1    : " + messageString2.substring(70, 78));
                        cancelPurchaseData.setAlgEp(messageString2.substring(0, 2));
                        cancelPurchaseData.setVkEp(messageString2.substring(2, 4));
                        cancelPurchaseData.setBalEp(messageString2.substring(4, 12));
                        cancelPurchaseData.setIdCenter(messageString2.substring(12, 14));
                        cancelPurchaseData.setIdEp(messageString2.substring(14, 30));
                        cancelPurchaseData.setNtEp(messageString2.substring(30, 38));
                        cancelPurchaseData.setOldIdSam(messageString2.substring(38, 54));
                        cancelPurchaseData.setOldM(messageString2.substring(54, 62));
                        cancelPurchaseData.setOldNtEp(messageString2.substring(62, 70));
                        cancelPurchaseData.setSign1(messageString2.substring(70, 78));
                        if (cancelType == 0) {
                            this.selectedState = 10;
                        }
                        errorLong = 0L;
                    }
                    else {
                        Logger2.logInfoWithTag(this.logTag, "initialize cancel purchase sw != 9000");
                        errorLong = -34L;
                    }
                }
                else {
                    errorLong = -34L;
                    if (bytes == -103L) {
                        errorLong = bytes;
                    }
                }
            }
            else {
                Logger2.logInfoWithTag(this.logTag, "applet select sw != 9000");
                errorLong = -10L;
            }
        }
        else {
            errorLong = -10L;
            if (sendApduHex == -103L) {
                errorLong = sendApduHex;
            }
        }
        if (errorLong < 0L) {
            this.transceiver.closeChannel();
        }
        Logger2.logErrorWithTag(this.logTag, "[initCancelPurchase] result : " + errorLong);
        this.endCommand("initCancelPurchase");
        return errorLong;
    }
    
    /**
     * Another start of the state-7 parameter update: selects, sends a fixed initialize command,
     * and keeps eight fields. Here IdCenter is at 4 to 6, IdEp at 6 to 22 and BalEp at 22 to 30,
     * while startCredit's path for versions other than 2 reads BalEp at 4 to 12. Code reading
     * these fields must match the method that filled them. Codes: -10 select, -40 initialize, -103
     * unchanged.
     */
    public long initUpdate2(final CardDataStore cardDataStore) {
        this.beginCommand("initUpdate2");
        Logger2.logErrorWithTag(this.logTag, "[initUpdate2]");
        final byte[] array = new byte[256];
        Logger2.logInfoWithTag(this.logTag, "applet select");
        final long sendApduHex = this.transceiver.sendApduHex(this.aid, this.selectOptions, array);
        Logger2.logInfoWithTag(this.logTag, "applet select result : " + sendApduHex);
        long errorLong;
        if (sendApduHex >= 0L) {
            final String messageString = new String(array);
            if (new String(messageString.substring((int)(sendApduHex * 2L) - 4, (int)(sendApduHex * 2L))).equalsIgnoreCase("9000")) {
                Logger2.logInfoWithTag(this.logTag, "applet select sw == 9000");
                HexUtil.clear(array);
                final String s = "initialize update parameter";
                final String s2 = this.logTag;
                Logger2.logInfoWithTag(s2, s);
                final long bytes = this.transceiver.transmit("900604001F".getBytes(), array);
                Logger2.logInfoWithTag(this.logTag, "initialize update parameter : " + bytes);
                if (bytes >= 0L) {
                    final String messageString2 = new String(array);
                    final String substring = new String(messageString2.substring((int)bytes - 4, (int)bytes));
                    cardDataStore.setStatusWord(substring);
                    if (substring.equalsIgnoreCase("9000")) {
                        Logger2.logInfoWithTag(this.logTag, "initialize update parameter sw == 9000");
                        Logger2.logInfoWithTag(this.logTag, "AlgEp    : " + messageString2.substring(0, 2));
                        Logger2.logInfoWithTag(this.logTag, "VkEp     : " + messageString2.substring(2, 4));
                        Logger2.logInfoWithTag(this.logTag, "IdCenter : " + messageString2.substring(4, 6));
                        Logger2.logInfoWithTag(this.logTag, "IdEp     : " + messageString2.substring(6, 22));
                        Logger2.logInfoWithTag(this.logTag, "BalEp    : " + messageString2.substring(22, 30));
                        Logger2.logInfoWithTag(this.logTag, "NtEp     : " + messageString2.substring(30, 38));
                        Logger2.logInfoWithTag(this.logTag, "rEp      : " + messageString2.substring(38, 54));
                        Logger2.logInfoWithTag(this.logTag, "Sign1    : " + messageString2.substring(54, 62));
                        cardDataStore.setAlgEp(messageString2.substring(0, 2));
                        cardDataStore.setVkEp(messageString2.substring(2, 4));
                        cardDataStore.setIdCenter(messageString2.substring(4, 6));
                        cardDataStore.setIdEp(messageString2.substring(6, 22));
                        cardDataStore.setBalEp(messageString2.substring(22, 30));
                        cardDataStore.setNtEp(messageString2.substring(30, 38));
                        cardDataStore.setREp(messageString2.substring(38, 54));
                        cardDataStore.setSign1(messageString2.substring(54, 62));
                        errorLong = 0L;
                        this.selectedState = 7;
                    }
                    else {
                        Logger2.logInfoWithTag(this.logTag, "initialize update parameter sw != 9000");
                        errorLong = -40L;
                    }
                }
                else {
                    errorLong = -40L;
                    if (bytes == -103L) {
                        errorLong = bytes;
                    }
                }
            }
            else {
                Logger2.logInfoWithTag(this.logTag, "applet select sw != 9000");
                errorLong = -10L;
            }
        }
        else {
            errorLong = -10L;
            if (sendApduHex == -103L) {
                errorLong = sendApduHex;
            }
        }
        if (errorLong < 0L) {
            this.transceiver.closeChannel();
        }
        Logger2.logErrorWithTag(this.logTag, "[initUpdate2] result : " + errorLong);
        this.endCommand("initUpdate2");
        return errorLong;
    }
    
    /**
     * Starts an unload. It selects, sends a fixed initialize command, keeps seven fields in the
     * same layout as initLoad, and sets state 3 for reselectApplet. The channel stays open only on
     * success. This overload takes LoadData and is separate from the transceiver's no-argument
     * closeChannel used everywhere else. Codes: -10 select, -22 initialize, -103 unchanged.
     */
    @Override
    public long closeChannel(final LoadData loadData) {
        this.beginCommand("initUnload");
        Logger2.logErrorWithTag(this.logTag, "[initUnload]");
        final byte[] array = new byte[256];
        Logger2.logInfoWithTag(this.logTag, "applet select");
        final long sendApduHex = this.transceiver.sendApduHex(this.aid, this.selectOptions, array);
        Logger2.logInfoWithTag(this.logTag, "applet select result : " + sendApduHex);
        long errorLong;
        if (sendApduHex >= 0L) {
            final String messageString = new String(array);
            if (new String(messageString.substring((int)(sendApduHex * 2L) - 4, (int)(sendApduHex * 2L))).equalsIgnoreCase("9000")) {
                Logger2.logInfoWithTag(this.logTag, "applet select sw == 9000");
                HexUtil.clear(array);
                Logger2.logInfoWithTag(this.logTag, "initialize unload");
                final long bytes = this.transceiver.transmit("904001001E".getBytes(), array);
                Logger2.logInfoWithTag(this.logTag, "initialize unload result : " + bytes);
                if (bytes >= 0L) {
                    final String messageString2 = new String(array);
                    final String substring = new String(messageString2.substring((int)bytes - 4, (int)bytes));
                    loadData.setStatusWord(substring);
                    if (substring.equalsIgnoreCase("9000")) {
                        Logger2.logInfoWithTag(this.logTag, "initialize unload sw == 9000");
                        Logger2.logInfoWithTag(this.logTag, "AlgEp    : " + messageString2.substring(0, 2));
                        Logger2.logInfoWithTag(this.logTag, "BalEp    : " + messageString2.substring(2, 10));
                        Logger2.logInfoWithTag(this.logTag, "IdCenter : " + messageString2.substring(10, 12));
                        Logger2.logInfoWithTag(this.logTag, "IdEp     : " + messageString2.substring(12, 28));
                        Logger2.logInfoWithTag(this.logTag, "NtEp     : " + messageString2.substring(28, 36));
                        Logger2.logInfoWithTag(this.logTag, "rEp      : " + messageString2.substring(36, 52));
                        Logger2.logInfoWithTag(this.logTag, "Sign1    : " + messageString2.substring(52, 60));
                        loadData.setAlgEp(messageString2.substring(0, 2));
                        loadData.setBalEp(messageString2.substring(2, 10));
                        loadData.setIdCenter(messageString2.substring(10, 12));
                        loadData.setIdEp(messageString2.substring(12, 28));
                        loadData.setNtEp(messageString2.substring(28, 36));
                        loadData.setREp(messageString2.substring(36, 52));
                        loadData.setSign1(messageString2.substring(52, 60));
                        errorLong = 0L;
                        this.selectedState = 3;
                    }
                    else {
                        Logger2.logInfoWithTag(this.logTag, "initialize unload sw != 9000");
                        errorLong = -22L;
                    }
                }
                else {
                    errorLong = -22L;
                    if (bytes == -103L) {
                        errorLong = bytes;
                    }
                }
            }
            else {
                Logger2.logInfoWithTag(this.logTag, "applet select sw != 9000");
                errorLong = -10L;
            }
        }
        else {
            errorLong = -10L;
            if (sendApduHex == -103L) {
                errorLong = sendApduHex;
            }
        }
        if (errorLong < 0L) {
            this.transceiver.closeChannel();
        }
        Logger2.logErrorWithTag(this.logTag, "[initUnload] result : " + errorLong);
        this.endCommand("initUnload");
        return errorLong;
    }
    
    /**
     * Balance summary, for appletVersion 3 only. Other versions get status 6A81 under the escaped
     * status key and -60 without touching the card. It reads the main balance first; if that fails
     * it returns the code at once and writes no JSON. It then reads the prepaid and postpaid pair
     * and stores all three balances and the last status word under escaped keys.
     */
    @Override
    public long buildRequest(final int appletVersion, final JSONObject jsonObject) {
        this.beginCommand("getBalanceAll");
        Logger2.logErrorWithTag(this.logTag, "[getBalanceAll]");
        Logger2.logInfoWithTag(this.logTag, "appletVersion : " + appletVersion);
        long errorLong;
        if (appletVersion == 3) {
            final byte[] array = new byte[256];
            Logger2.logInfoWithTag(this.logTag, "applet select");
            errorLong = this.transceiver.sendApduHex(this.aid, this.selectOptions, array);
            Logger2.logInfoWithTag(this.logTag, "applet select result : " + errorLong);
            if (errorLong >= 0L) {
                final String messageString = new String(array);
                String statusWord = new String(messageString.substring((int)(errorLong * 2L) - 4, (int)(errorLong * 2L)));
                if (statusWord.equalsIgnoreCase("9000")) {
                    Logger2.logInfoWithTag(this.logTag, "applet select sw == 9000");
                    HexUtil.clear(array);
                    Logger2.logInfoWithTag(this.logTag, "read balance");
                    long bytes = this.transceiver.transmit("904C000004".getBytes(), array);
                    Logger2.logInfoWithTag(this.logTag, "read balance result : " + bytes);
                    int balanceValue;
                    if (bytes >= 0L) {
                        final String messageString2 = new String(array);
                        statusWord = new String(messageString2.substring((int)bytes - 4, (int)bytes));
                        if (statusWord.equalsIgnoreCase("9000")) {
                            Logger2.logInfoWithTag(this.logTag, "read balance sw == 9000");
                            balanceValue = Integer.parseInt(messageString2.substring(0, 8), 16);
                            Logger2.logInfoWithTag(this.logTag, "Balance : " + balanceValue);
                        }
                        else {
                            Logger2.logInfoWithTag(this.logTag, "read balance sw != 9000");
                            balanceValue = -1;
                            bytes = -13L;
                        }
                    }
                    else if (bytes == -103L) {
                        balanceValue = -1;
                    }
                    else {
                        balanceValue = -1;
                        bytes = -13L;
                    }
                    // This early return skips the JSON completely, so after a failed balance read
                    // the caller finds none of the keys.
                    if (bytes < 0L) {
                        this.transceiver.closeChannel();
                        Logger2.logErrorWithTag(this.logTag, "[getBalanceAll] result : " + bytes);
                        this.endCommand("getBalanceAll");
                        return bytes;
                    }
                    Logger2.logInfoWithTag(this.logTag, "read balance all");
                    // The second read expects two eight-character values: prepaid at 0 to 8 and
                    // postpaid at 8 to 16.
                    errorLong = this.transceiver.transmit("904C030008".getBytes(), array);
                    Logger2.logInfoWithTag(this.logTag, "read balance all result : " + errorLong);
                    int prepaidBalance;
                    int postpaidBalance;
                    if (errorLong >= 0L) {
                        final String messageString3 = new String(array);
                        statusWord = new String(messageString3.substring((int)errorLong - 4, (int)errorLong));
                        if (statusWord.equalsIgnoreCase("9000")) {
                            Logger2.logInfoWithTag(this.logTag, "read balance all sw == 9000");
                            prepaidBalance = Integer.parseInt(messageString3.substring(0, 8), 16);
                            Logger2.logInfoWithTag(this.logTag, "Prepay Balance : " + prepaidBalance);
                            postpaidBalance = Integer.parseInt(messageString3.substring(8, 16), 16);
                            Logger2.logInfoWithTag(this.logTag, "Postpaid Balance : " + postpaidBalance);
                            errorLong = 0L;
                        }
                        else if (statusWord.equalsIgnoreCase("6A86")) {
                            Logger2.logInfoWithTag(this.logTag, "read balance all sw == 6A86");
                            errorLong = 0L;
                            postpaidBalance = -1;
                            prepaidBalance = -1;
                        }
                        else {
                            Logger2.logInfoWithTag(this.logTag, "read balance all sw != 9000");
                            postpaidBalance = -1;
                            prepaidBalance = -1;
                            errorLong = -13L;
                        }
                    }
                    else if (errorLong == -103L) {
                        postpaidBalance = -1;
                        prepaidBalance = -1;
                    }
                    else {
                        postpaidBalance = -1;
                        prepaidBalance = -1;
                        errorLong = -13L;
                    }
                    try {
                        jsonObject.put("\uc794\uc561", balanceValue);
                        jsonObject.put("\uc120\ubd88\uc794\uc561", prepaidBalance);
                        jsonObject.put("\ud6c4\ubd88\uc794\uc561", postpaidBalance);
                        // statusWord is the balance-all status when that reply arrived. After a
                        // transport failure on the second read it is still 9000 from the first
                        // read.
                        jsonObject.put("\uc0c1\ud0dc\ucf54\ub4dc", (Object)statusWord);
                    }
                    catch (JSONException ex) {}
                }
                else {
                    Logger2.logInfoWithTag(this.logTag, "applet select sw != 9000");
                    errorLong = -10L;
                }
            }
            else if (errorLong != -103L) {
                errorLong = -10L;
            }
            this.transceiver.closeChannel();
        }
        else {
            try {
                jsonObject.put("\uc0c1\ud0dc\ucf54\ub4dc", (Object)"6A81");
            }
            catch (JSONException ex2) {}
            errorLong = -60L;
        }
        Logger2.logErrorWithTag(this.logTag, "[getBalanceAll] result : " + errorLong);
        this.endCommand("getBalanceAll");
        return errorLong;
    }
    
    /**
     * Starts a purchase. After a successful select only purchase type 0 is accepted, and any other
     * type gives -61 with the channel closed. The method then sends the initialize command with
     * the amount and keeps seven fields up to character 46. State 6 enables sendCommand, and the
     * channel stays open on success. Codes: -10 select, -30 initialize, -103 unchanged.
     */
    @Override
    public long writeBlock(final int n, final int amount, final ApduCommand apduCommand) {
        this.beginCommand("initPurchase");
        Logger2.logErrorWithTag(this.logTag, "[initPurchase]");
        final byte[] array = new byte[256];
        Logger2.logInfoWithTag(this.logTag, "applet select");
        final long sendApduHex = this.transceiver.sendApduHex(this.aid, this.selectOptions, array);
        Logger2.logInfoWithTag(this.logTag, "applet select result : " + sendApduHex);
        long errorLong;
        if (sendApduHex >= 0L) {
            final String messageString = new String(array);
            if (new String(messageString.substring((int)(sendApduHex * 2L) - 4, (int)(sendApduHex * 2L))).equalsIgnoreCase("9000")) {
                Logger2.logInfoWithTag(this.logTag, "applet select sw == 9000");
                HexUtil.clear(array);
                // The type check comes after the select, so a bad type still opens and then closes
                // a session.
                if (n != 0) {
                    Logger2.logInfoWithTag(this.logTag, "invalid purchaseType : " + n);
                    this.transceiver.closeChannel();
                    final long n2 = -61;
                    Logger2.logErrorWithTag(this.logTag, "[initPurchase] result : " + n2);
                    this.endCommand("initPurchase");
                    return n2;
                }
                final String s = "9040030004" + HexUtil.toHexInt(amount) + "17";
                Logger2.logInfoWithTag(this.logTag, "initialize purchase");
                final long bytes = this.transceiver.transmit(s.getBytes(), array);
                Logger2.logInfoWithTag(this.logTag, "initialize purchase result : " + bytes);
                if (bytes >= 0L) {
                    final String messageString2 = new String(array);
                    final String substring = new String(messageString2.substring((int)bytes - 4, (int)bytes));
                    apduCommand.setStatusWord(substring);
                    if (substring.equalsIgnoreCase("9000")) {
                        Logger2.logInfoWithTag(this.logTag, "initialize purchase sw == 9000");
                        Logger2.logInfoWithTag(this.logTag, "AlgEp    : " + messageString2.substring(0, 2));
                        Logger2.logInfoWithTag(this.logTag, "VkEp     : " + messageString2.substring(2, 4));
                        Logger2.logInfoWithTag(this.logTag, "BalEp    : " + messageString2.substring(4, 12));
                        Logger2.logInfoWithTag(this.logTag, "IdCenter : " + messageString2.substring(12, 14));
                        Logger2.logInfoWithTag(this.logTag, "IdEp     : " + messageString2.substring(14, 30));
                        Logger2.logInfoWithTag(this.logTag, "NtEp     : " + messageString2.substring(30, 38));
                        Logger2.logInfoWithTag(this.logTag, "Sign1    : " + messageString2.substring(38, 46));
                        apduCommand.setAlgEp(messageString2.substring(0, 2));
                        apduCommand.setVkEp(messageString2.substring(2, 4));
                        apduCommand.setBalEp(messageString2.substring(4, 12));
                        apduCommand.setIdCenter(messageString2.substring(12, 14));
                        apduCommand.setIdEp(messageString2.substring(14, 30));
                        apduCommand.setNtEp(messageString2.substring(30, 38));
                        apduCommand.setSign1(messageString2.substring(38, 46));
                        errorLong = 0L;
                        if (n == 0) {
                            this.selectedState = 6;
                        }
                    }
                    else {
                        Logger2.logInfoWithTag(this.logTag, "initialize purchase sw != 9000");
                        errorLong = -30L;
                    }
                }
                else {
                    errorLong = -30L;
                    if (bytes == -103L) {
                        errorLong = bytes;
                    }
                }
            }
            else {
                Logger2.logInfoWithTag(this.logTag, "applet select sw != 9000");
                errorLong = -10L;
            }
        }
        else {
            errorLong = -10L;
            if (sendApduHex == -103L) {
                errorLong = sendApduHex;
            }
        }
        if (errorLong < 0L) {
            this.transceiver.closeChannel();
        }
        Logger2.logErrorWithTag(this.logTag, "[initPurchase] result : " + errorLong);
        this.endCommand("initPurchase");
        return errorLong;
    }
    
    /**
     * Sets the applet life cycle without a select and without a state check. It sends the issue
     * external authentication, then the life cycle command, on whatever channel is already open.
     * -80 means the authentication command was missing; it also remains when the life cycle
     * command is missing after a good authentication. Success resets the state.
     */
    @Override
    public long finishCharge(final PurseInfoData purseInfoData, final AuthInfo authInfo) {
        this.beginCommand("setAppletLifeCycle");
        Logger2.logErrorWithTag(this.logTag, "[setAppletLifeCycle]");
        final byte[] array = new byte[256];
        HexUtil.clear(array);
        // Read once to test for null and again to send; both calls must return the same command
        // for the check to cover what is sent.
        final String s = authInfo.getIssueExterAuth();
        long errorLong = -80L;
        if (s != null) {
            final String s2 = authInfo.getIssueExterAuth();
            Logger2.logInfoWithTag(this.logTag, "externalAuth");
            final long bytes = this.transceiver.transmit(s2.getBytes(), array);
            Logger2.logInfoWithTag(this.logTag, "externalAuth result : " + bytes);
            if (bytes >= 0L) {
                final String messageString = new String(array);
                if (new String(messageString.substring((int)bytes - 4, (int)bytes)).equalsIgnoreCase("9000")) {
                    Logger2.logInfoWithTag(this.logTag, "externalAuth sw == 9000");
                    HexUtil.clear(array);
                    if (authInfo.getSetLifeCycle() != null) {
                        final String s3 = authInfo.getSetLifeCycle();
                        Logger2.logInfoWithTag(this.logTag, "set life cycle");
                        final long bytes2 = this.transceiver.transmit(s3.getBytes(), array);
                        Logger2.logInfoWithTag(this.logTag, "set life cycle result : " + bytes2);
                        if (bytes2 >= 0L) {
                            final String messageString2 = new String(array);
                            if (new String(messageString2.substring((int)bytes2 - 4, (int)bytes2)).equalsIgnoreCase("9000")) {
                                Logger2.logInfoWithTag(this.logTag, "set life cycle sw == 9000");
                                errorLong = 0L;
                                this.selectedState = 0;
                            }
                            else {
                                Logger2.logInfoWithTag(this.logTag, "set life cycle sw != 9000");
                                errorLong = -55L;
                            }
                        }
                        else {
                            errorLong = -55L;
                            if (bytes2 == -103L) {
                                errorLong = bytes2;
                            }
                        }
                    }
                    else {
                        Logger2.logInfoWithTag(this.logTag, "getSET_LIFE_CYCLE() is null");
                    }
                }
                else {
                    Logger2.logInfoWithTag(this.logTag, "externalAuth sw != 9000");
                    errorLong = -50L;
                }
            }
            else {
                errorLong = -50L;
                if (bytes == -103L) {
                    errorLong = bytes;
                }
            }
        }
        else {
            Logger2.logInfoWithTag(this.logTag, "getISSUE_EXTERAUTH() is null");
        }
        // Only failures close the channel here, so a successful call leaves the session open for
        // the caller.
        if (errorLong < 0L) {
            this.transceiver.closeChannel();
        }
        Logger2.logErrorWithTag(this.logTag, "[setAppletLifeCycle] result : " + errorLong);
        this.endCommand("setAppletLifeCycle");
        return errorLong;
    }
    
    /**
     * Same select-then-initialize pattern and ten-field reply layout as initCancelPurchase, but
     * with no type check and different command text. Success sets state 9 for repurchase. Codes:
     * -10 select, -32 initialize, -103 unchanged.
     */
    public long initRepurchase(final int i, final CancelPurchaseData cancelPurchaseData) {
        this.beginCommand("initRepurchase");
        Logger2.logErrorWithTag(this.logTag, "[initRepurchase]");
        final byte[] array = new byte[256];
        Logger2.logInfoWithTag(this.logTag, "applet select");
        final long sendApduHex = this.transceiver.sendApduHex(this.aid, this.selectOptions, array);
        Logger2.logInfoWithTag(this.logTag, "applet select result : " + sendApduHex);
        long errorLong;
        if (sendApduHex >= 0L) {
            final String messageString = new String(array);
            if (new String(messageString.substring((int)(sendApduHex * 2L) - 4, (int)(sendApduHex * 2L))).equalsIgnoreCase("9000")) {
                Logger2.logInfoWithTag(this.logTag, "applet select sw == 9000");
                HexUtil.clear(array);
                final String s = "9040040004" + HexUtil.toHexInt(i) + "27";
                Logger2.logInfoWithTag(this.logTag, "initialize repurchase");
                final long bytes = this.transceiver.transmit(s.getBytes(), array);
                Logger2.logInfoWithTag(this.logTag, "initialize repurchase result : " + bytes);
                if (bytes >= 0L) {
                    final String messageString2 = new String(array);
                    final String substring = new String(messageString2.substring((int)bytes - 4, (int)bytes));
                    cancelPurchaseData.setStatusWord(substring);
                    if (substring.equalsIgnoreCase("9000")) {
                        Logger2.logInfoWithTag(this.logTag, "initialize repurchase sw == 9000");
                        Logger2.logInfoWithTag(this.logTag, "AlgEp    : " + messageString2.substring(0, 2));
                        Logger2.logInfoWithTag(this.logTag, "VkEp     : " + messageString2.substring(2, 4));
                        Logger2.logInfoWithTag(this.logTag, "BalEp    : " + messageString2.substring(4, 12));
                        Logger2.logInfoWithTag(this.logTag, "IdCenter : " + messageString2.substring(12, 14));
                        Logger2.logInfoWithTag(this.logTag, "IdEp     : " + messageString2.substring(14, 30));
                        Logger2.logInfoWithTag(this.logTag, "NtEp     : " + messageString2.substring(30, 38));
                        Logger2.logInfoWithTag(this.logTag, "OldIdSam : " + messageString2.substring(38, 54));
                        Logger2.logInfoWithTag(this.logTag, "OldM     : " + messageString2.substring(54, 62));
                        Logger2.logInfoWithTag(this.logTag, "OldNtEp  : " + messageString2.substring(62, 70));
                        Logger2.logInfoWithTag(this.logTag, "Sign1    : " + messageString2.substring(70, 78));
                        cancelPurchaseData.setAlgEp(messageString2.substring(0, 2));
                        cancelPurchaseData.setVkEp(messageString2.substring(2, 4));
                        cancelPurchaseData.setBalEp(messageString2.substring(4, 12));
                        cancelPurchaseData.setIdCenter(messageString2.substring(12, 14));
                        cancelPurchaseData.setIdEp(messageString2.substring(14, 30));
                        cancelPurchaseData.setNtEp(messageString2.substring(30, 38));
                        cancelPurchaseData.setOldIdSam(messageString2.substring(38, 54));
                        cancelPurchaseData.setOldM(messageString2.substring(54, 62));
                        cancelPurchaseData.setOldNtEp(messageString2.substring(62, 70));
                        cancelPurchaseData.setSign1(messageString2.substring(70, 78));
                        errorLong = 0L;
                        this.selectedState = 9;
                    }
                    else {
                        Logger2.logInfoWithTag(this.logTag, "initialize repurchase sw != 9000");
                        errorLong = -32L;
                    }
                }
                else {
                    errorLong = -32L;
                    if (bytes == -103L) {
                        errorLong = bytes;
                    }
                }
            }
            else {
                Logger2.logInfoWithTag(this.logTag, "applet select sw != 9000");
                errorLong = -10L;
            }
        }
        else {
            errorLong = -10L;
            if (sendApduHex == -103L) {
                errorLong = sendApduHex;
            }
        }
        if (errorLong < 0L) {
            this.transceiver.closeChannel();
        }
        Logger2.logErrorWithTag(this.logTag, "[initRepurchase] result : " + errorLong);
        this.endCommand("initRepurchase");
        return errorLong;
    }
    
    /**
     * Like unsupported: ignores both arguments and returns -255 without a queue turn.
     */
    public long unsupportedWithFlag(final boolean b, final CancelToken cancelToken) {
        final long n = -255;
        return n;
    }
    
    /**
     * Completes a purchase, needing state 6 from writeBlock. The command carries SAM id, SAM
     * counter, amount and signature, plus extra data and signature when both exist. Returns 0 with
     * Sign3 stored, -93 for a status other than 9000, -31 for a transport failure, -103 unchanged,
     * or -73 for a wrong state. The channel is always closed.
     */
    @Override
    public long sendCommand(final ApduCommand apduCommand) {
        this.beginCommand("purchase");
        Logger2.logErrorWithTag(this.logTag, "[purchase]");
        final byte[] array = new byte[256];
        long errorLong;
        if (this.selectedState == 6) {
            String s;
            // Both extra values must be set for the longer header. Otherwise the short form goes
            // out without them.
            if (apduCommand.getExtData() != null && apduCommand.getExtSign() != null) {
                s = "904600011A" + apduCommand.getIdSam() + apduCommand.getNtSam() + apduCommand.getAmount() + apduCommand.getSign2() + apduCommand.getExtData() + apduCommand.getExtSign() + "04";
            }
            else {
                s = "9046000012" + apduCommand.getIdSam() + apduCommand.getNtSam() + apduCommand.getAmount() + apduCommand.getSign2() + "04";
            }
            HexUtil.clear(array);
            Logger2.logInfoWithTag(this.logTag, "purchase");
            final long bytes = this.transceiver.transmit(s.getBytes(), array);
            Logger2.logInfoWithTag(this.logTag, "purchase result : " + bytes);
            if (bytes >= 0L) {
                final String messageString = new String(array);
                final String substring = new String(messageString.substring((int)bytes - 4, (int)bytes));
                apduCommand.setStatusWord(substring);
                if (substring.equalsIgnoreCase("9000")) {
                    Logger2.logInfoWithTag(this.logTag, "purchase sw == 9000");
                    Logger2.logInfoWithTag(this.logTag, "Sign3    : " + messageString.substring(0, 8));
                    apduCommand.setSign3(messageString.substring(0, 8));
                    errorLong = 0L;
                    this.selectedState = 0;
                }
                else {
                    Logger2.logInfoWithTag(this.logTag, "purchase sw != 9000");
                    errorLong = -93L;
                }
            }
            else {
                errorLong = -31L;
                if (bytes == -103L) {
                    errorLong = bytes;
                }
            }
            if (errorLong == 0L) {
                this.lastUpdateTime = System.currentTimeMillis();
            }
            this.transceiver.closeChannel();
            Logger2.logErrorWithTag(this.logTag, "[purchase] result : " + errorLong);
            this.endCommand("purchase");
            return errorLong;
        }
        Logger2.logInfoWithTag(this.logTag, "invalid mSelected : " + this.selectedState);
        this.transceiver.closeChannel();
        final long n = -73;
        Logger2.logErrorWithTag(this.logTag, "[purchase] result : " + n);
        this.endCommand("purchase");
        return n;
    }
    
    /**
     * Needs state 5 from initOnlineCancelLoad. On 9000 it keeps balance and Sign3 as cancelLoad
     * does and resets the state. Returns -25 for a failed command, -103 unchanged, or -72 for a
     * wrong state. The channel is always closed.
     */
    public long onlineCancelLoad(final CancelLoadData cancelLoadData) {
        this.beginCommand("onlineCancelLoad");
        Logger2.logErrorWithTag(this.logTag, "[onlineCancelLoad]");
        final byte[] array = new byte[256];
        long errorLong;
        if (this.selectedState == 5) {
            HexUtil.clear(array);
            // Unlike cancelLoad there is one fixed header, and the extra data and signature are
            // always appended.
            final String s = "9036000018" + cancelLoadData.getIdSam() + cancelLoadData.getNtSam() + cancelLoadData.getSign2() + cancelLoadData.getExtData() + cancelLoadData.getExtSign() + "08";
            Logger2.logInfoWithTag(this.logTag, "online cancelload");
            final long bytes = this.transceiver.transmit(s.getBytes(), array);
            Logger2.logInfoWithTag(this.logTag, "online cancelload result : " + bytes);
            if (bytes >= 0L) {
                final String messageString = new String(array);
                final String substring = new String(messageString.substring((int)bytes - 4, (int)bytes));
                cancelLoadData.setStatusWord(substring);
                if (substring.equalsIgnoreCase("9000")) {
                    Logger2.logInfoWithTag(this.logTag, "online cancelload sw == 9000");
                    Logger2.logInfoWithTag(this.logTag, "BalEp    : " + messageString.substring(0, 8));
                    Logger2.logInfoWithTag(this.logTag, "Sign3    : " + messageString.substring(8, 16));
                    cancelLoadData.setBalEp(messageString.substring(0, 8));
                    cancelLoadData.setSign3(messageString.substring(8, 16));
                    errorLong = 0L;
                    this.selectedState = 0;
                }
                else {
                    Logger2.logInfoWithTag(this.logTag, "online cancelload sw != 9000");
                    errorLong = -25L;
                }
            }
            else if (bytes == -103L) {
                errorLong = bytes;
            }
            else {
                errorLong = -25L;
            }
        }
        else {
            Logger2.logInfoWithTag(this.logTag, "invalid mSelected : " + this.selectedState);
            errorLong = -72L;
        }
        if (errorLong == 0L) {
            this.lastUpdateTime = System.currentTimeMillis();
        }
        this.transceiver.closeChannel();
        Logger2.logErrorWithTag(this.logTag, "[onlineCancelLoad] result : " + errorLong);
        this.endCommand("onlineCancelLoad");
        return errorLong;
    }
    
    /**
     * Needs state 2 from initOnlineLoad. On 9000 it keeps balance and Sign3 and resets the state.
     * Returns -21 for a status or transport failure, -103 unchanged, or -70 for a wrong state.
     * Unlike openChannel, it has no retry-setting block and no empty-reply check. The channel is
     * always closed.
     */
    public long onlineLoad(final LoadData loadData) {
        this.beginCommand("onlineload");
        Logger2.logErrorWithTag(this.logTag, "[onlineload]");
        final byte[] array = new byte[256];
        long errorLong;
        if (this.selectedState == 2) {
            // onlineMode, stored by initOnlineLoad, picks one of two headers that differ in one
            // character. Both always append the extra data and signature.
            final String s = this.onlineMode
                    ? "9008000018" + loadData.getIdSam() + loadData.getNtSam() + loadData.getSign2() + loadData.getExtData() + loadData.getExtSign() + "08"
                    : "9008010018" + loadData.getIdSam() + loadData.getNtSam() + loadData.getSign2() + loadData.getExtData() + loadData.getExtSign() + "08";
            Logger2.logInfoWithTag(this.logTag, "online load");
            final long bytes = this.transceiver.transmit(s.getBytes(), array);
            Logger2.logInfoWithTag(this.logTag, "online load result : " + bytes);
            if (bytes >= 0L) {
                final String messageString = new String(array);
                final String substring = new String(messageString.substring((int)bytes - 4, (int)bytes));
                loadData.setStatusWord(substring);
                if (substring.equalsIgnoreCase("9000")) {
                    Logger2.logInfoWithTag(this.logTag, "online load sw == 9000");
                    Logger2.logInfoWithTag(this.logTag, "BalEp    : " + messageString.substring(0, 8));
                    Logger2.logInfoWithTag(this.logTag, "Sign3    : " + messageString.substring(8, 16));
                    loadData.setBalEp(messageString.substring(0, 8));
                    loadData.setSign3(messageString.substring(8, 16));
                    errorLong = 0L;
                    this.selectedState = 0;
                }
                else {
                    Logger2.logInfoWithTag(this.logTag, "online load sw != 9000");
                    errorLong = -21L;
                }
            }
            else if (bytes == -103L) {
                errorLong = bytes;
            }
            else {
                errorLong = -21L;
            }
        }
        else {
            Logger2.logInfoWithTag(this.logTag, "invalid mSelected : " + this.selectedState);
            errorLong = -70L;
        }
        if (errorLong == 0L) {
            this.lastUpdateTime = System.currentTimeMillis();
        }
        this.transceiver.closeChannel();
        Logger2.logErrorWithTag(this.logTag, "[onlineload] result : " + errorLong);
        this.endCommand("onlineload");
        return errorLong;
    }
    
    /**
     * Needs state 9 from initRepurchase. Sends SAM id, SAM counter, amount and signature, with no
     * extra-data form, and keeps Sign3. Returns -33 for a failed command, -103 unchanged, or -74
     * for a wrong state. The channel is always closed, and lastUpdateTime is stamped on success.
     */
    public long repurchase(final CancelPurchaseData cancelPurchaseData) {
        this.beginCommand("repurchase");
        Logger2.logErrorWithTag(this.logTag, "[repurchase]");
        final byte[] array = new byte[256];
        long errorLong;
        if (this.selectedState == 9) {
            final String s = "9048000012" + cancelPurchaseData.getIdSam() + cancelPurchaseData.getNtSam() + cancelPurchaseData.getAmount() + cancelPurchaseData.getSign2() + "04";
            Logger2.logInfoWithTag(this.logTag, "repurchase");
            final long bytes = this.transceiver.transmit(s.getBytes(), array);
            Logger2.logInfoWithTag(this.logTag, "repurchase result : " + bytes);
            if (bytes >= 0L) {
                final String messageString = new String(array);
                final String substring = new String(messageString.substring((int)bytes - 4, (int)bytes));
                cancelPurchaseData.setStatusWord(substring);
                if (substring.equalsIgnoreCase("9000")) {
                    Logger2.logInfoWithTag(this.logTag, "repurchase sw == 9000");
                    Logger2.logInfoWithTag(this.logTag, "Sign3    : " + messageString.substring(0, 8));
                    cancelPurchaseData.setSign3(messageString.substring(0, 8));
                    errorLong = 0L;
                    this.selectedState = 0;
                }
                else {
                    Logger2.logInfoWithTag(this.logTag, "repurchase sw != 9000");
                    errorLong = -33L;
                }
            }
            else if (bytes == -103L) {
                errorLong = bytes;
            }
            else {
                errorLong = -33L;
            }
        }
        else {
            Logger2.logInfoWithTag(this.logTag, "invalid mSelected : " + this.selectedState);
            errorLong = -74L;
        }
        if (errorLong == 0L) {
            this.lastUpdateTime = System.currentTimeMillis();
        }
        this.transceiver.closeChannel();
        Logger2.logErrorWithTag(this.logTag, "[repurchase] result : " + errorLong);
        this.endCommand("repurchase");
        return errorLong;
    }
    
    /**
     * Closes the channel without a queue turn, so it runs at once even while another command holds
     * the turn. selectedState is left as it is.
     */
    @Override
    public void release() {
        Logger2.logErrorWithTag(this.logTag, "[release]");
        if (this.transceiver != null) {
            this.transceiver.closeChannel();
        }
    }
    
    /**
     * Starts the state-7 update. Version 2 keeps the whole select reply minus its status word as
     * purse info, for startDebit to rewrite, then fetches a 16-character challenge. Other versions
     * send an initialize-update command and keep eight fields. Both set state 7 and keep the
     * channel open on success. Codes: -10 select, -12 challenge, -40 initialize, -103 unchanged.
     */
    @Override
    public long startCredit(final int i, final CardDataStore cardDataStore) {
        this.beginCommand("initUpdate");
        Logger2.logErrorWithTag(this.logTag, "[initUpdate]");
        final byte[] array = new byte[256];
        Logger2.logInfoWithTag(this.logTag, "applet select");
        final long sendApduHex = this.transceiver.sendApduHex(this.aid, this.selectOptions, array);
        Logger2.logInfoWithTag(this.logTag, "applet select result : " + sendApduHex);
        long errorLong;
        if (sendApduHex >= 0L) {
            final String messageString = new String(array);
            if (new String(messageString.substring((int)(sendApduHex * 2L) - 4, (int)(sendApduHex * 2L))).equalsIgnoreCase("9000")) {
                Logger2.logInfoWithTag(this.logTag, "applet select sw == 9000");
                Logger2.logInfoWithTag(this.logTag, "appletVersion : " + i);
                if (i == 2) {
                    // A select result of 53 gives 106 characters, and dropping the last four keeps
                    // 102, exactly the length startDebit cuts up to.
                    cardDataStore.setPurseInfo(messageString.substring(0, (int)(sendApduHex * 2L) - 4));
                    Logger2.logInfoWithTag(this.logTag, "setPurseInfo : " + messageString.substring(0, (int)(sendApduHex * 2L) - 4));
                    HexUtil.clear(array);
                    final String s = "get challenge";
                    final String s2 = this.logTag;
                    Logger2.logInfoWithTag(s2, s);
                    final long bytes = this.transceiver.transmit("0084000008".getBytes(), array);
                    Logger2.logInfoWithTag(this.logTag, "get challenge result : " + bytes);
                    if (bytes >= 0L) {
                        final String messageString2 = new String(array);
                        final String substring = new String(messageString2.substring((int)bytes - 4, (int)bytes));
                        cardDataStore.setStatusWord(substring);
                        if (substring.equalsIgnoreCase("9000")) {
                            Logger2.logInfoWithTag(this.logTag, "get challenge sw == 9000");
                            Logger2.logInfoWithTag(this.logTag, "Crn      : " + messageString2.substring(0, 16));
                            cardDataStore.setCrn(messageString2.substring(0, 16));
                            errorLong = 0L;
                            this.selectedState = 7;
                        }
                        else {
                            Logger2.logInfoWithTag(this.logTag, "get challenge sw != 9000");
                            errorLong = -12L;
                        }
                    }
                    else {
                        errorLong = -12L;
                        if (bytes == -103L) {
                            errorLong = bytes;
                        }
                    }
                }
                else {
                    HexUtil.clear(array);
                    final String s3 = "initialize update parameter";
                    final String s4 = this.logTag;
                    Logger2.logInfoWithTag(s4, s3);
                    // Different command text from initUpdate2's, with a different field layout;
                    // see the offsets below.
                    final long bytes2 = this.transceiver.transmit("904006001F".getBytes(), array);
                    Logger2.logInfoWithTag(this.logTag, "initialize update parameter : " + bytes2);
                    if (bytes2 >= 0L) {
                        final String messageString3 = new String(array);
                        final String substring2 = new String(messageString3.substring((int)bytes2 - 4, (int)bytes2));
                        cardDataStore.setStatusWord(substring2);
                        if (substring2.equalsIgnoreCase("9000")) {
                            Logger2.logInfoWithTag(this.logTag, "initialize update parameter sw == 9000");
                            Logger2.logInfoWithTag(this.logTag, "AlgEp    : " + messageString3.substring(0, 2));
                            Logger2.logInfoWithTag(this.logTag, "VkEp     : " + messageString3.substring(2, 4));
                            Logger2.logInfoWithTag(this.logTag, "BalEp    : " + messageString3.substring(4, 12));
                            Logger2.logInfoWithTag(this.logTag, "IdCenter : " + messageString3.substring(12, 14));
                            Logger2.logInfoWithTag(this.logTag, "IdEp     : " + messageString3.substring(14, 30));
                            Logger2.logInfoWithTag(this.logTag, "NtEp     : " + messageString3.substring(30, 38));
                            Logger2.logInfoWithTag(this.logTag, "rEp      : " + messageString3.substring(38, 54));
                            Logger2.logInfoWithTag(this.logTag, "Sign1    : " + messageString3.substring(54, 62));
                            cardDataStore.setAlgEp(messageString3.substring(0, 2));
                            cardDataStore.setVkEp(messageString3.substring(2, 4));
                            cardDataStore.setBalEp(messageString3.substring(4, 12));
                            cardDataStore.setIdCenter(messageString3.substring(12, 14));
                            cardDataStore.setIdEp(messageString3.substring(14, 30));
                            cardDataStore.setNtEp(messageString3.substring(30, 38));
                            cardDataStore.setREp(messageString3.substring(38, 54));
                            cardDataStore.setSign1(messageString3.substring(54, 62));
                            errorLong = 0L;
                            this.selectedState = 7;
                        }
                        else {
                            Logger2.logInfoWithTag(this.logTag, "initialize update parameter sw != 9000");
                            errorLong = -40L;
                        }
                    }
                    else {
                        errorLong = -40L;
                        if (bytes2 == -103L) {
                            errorLong = bytes2;
                        }
                    }
                }
            }
            else {
                Logger2.logInfoWithTag(this.logTag, "applet select sw != 9000");
                errorLong = -10L;
            }
        }
        else {
            errorLong = -10L;
            if (sendApduHex == -103L) {
                errorLong = sendApduHex;
            }
        }
        // Success leaves the channel open for the state-7 completion that follows.
        if (errorLong < 0L) {
            this.transceiver.closeChannel();
        }
        Logger2.logErrorWithTag(this.logTag, "[initUpdate] result : " + errorLong);
        this.endCommand("initUpdate");
        return errorLong;
    }
    
    /**
     * Selects, then reads applet version data. A get-data reply with 9000 fills CosType,
     * MajorVersion, MinorVersion and a reserved field. Any other status fills fixed fallback
     * values and a status of 9000 and still returns 0. A 6999 select status gives -100, other
     * select failures -10, and a transport failure on get data gives -11 or -103. The channel is
     * always closed.
     */
    @Override
    public long queryBalance(final PurseInfoData purseInfoData) {
        this.beginCommand("getAppletVersion");
        Logger2.logErrorWithTag(this.logTag, "[getAppletVersion]");
        final byte[] array = new byte[256];
        Logger2.logInfoWithTag(this.logTag, "applet select");
        final long sendApduHex = this.transceiver.sendApduHex(this.aid, this.selectOptions, array);
        Logger2.logInfoWithTag(this.logTag, "applet select result : " + sendApduHex);
        long errorLong;
        if (sendApduHex >= 0L) {
            final String messageString = new String(array);
            final String substring = new String(messageString.substring((int)(sendApduHex * 2L) - 4, (int)(sendApduHex * 2L)));
            if (substring.equalsIgnoreCase("9000")) {
                Logger2.logInfoWithTag(this.logTag, "applet select sw == 9000");
                HexUtil.clear(array);
                final String s = "get data";
                final String s2 = this.logTag;
                Logger2.logInfoWithTag(s2, s);
                final long bytes = this.transceiver.transmit("00CA010008".getBytes(), array);
                Logger2.logInfoWithTag(this.logTag, "get data result : " + bytes);
                if (bytes >= 0L) {
                    final String messageString2 = new String(array);
                    final String substring2 = new String(messageString2.substring((int)bytes - 4, (int)bytes));
                    purseInfoData.setStatusWord(substring2);
                    if (substring2.equalsIgnoreCase("9000")) {
                        Logger2.logInfoWithTag(this.logTag, "get data sw == 9000");
                        Logger2.logInfoWithTag(this.logTag, "CosType      : " + messageString2.substring(0, 2));
                        Logger2.logInfoWithTag(this.logTag, "MajorVersion : " + messageString2.substring(2, 4));
                        Logger2.logInfoWithTag(this.logTag, "MinorVersion : " + messageString2.substring(4, 6));
                        Logger2.logInfoWithTag(this.logTag, "RFU          : " + messageString2.substring(6, 16));
                        purseInfoData.setCosType(messageString2.substring(0, 2));
                        purseInfoData.setMajorVersion(messageString2.substring(2, 4));
                        purseInfoData.setMinorVersion(messageString2.substring(4, 6));
                        purseInfoData.setrfuApplet(messageString2.substring(6, 16));
                    }
                    else if (substring2.equalsIgnoreCase("6A86") || substring2.equalsIgnoreCase("6C4C")) {
                        Logger2.logInfoWithTag(this.logTag, "get data sw 6A86/6C4C : ver2.0 setting");
                        purseInfoData.setCosType("4F");
                        purseInfoData.setMajorVersion("02");
                        purseInfoData.setMinorVersion("20");
                        purseInfoData.setrfuApplet("E100000000");
                        purseInfoData.setStatusWord("9000");
                    }
                    else {
                        Logger2.logInfoWithTag(this.logTag, "get data sw != 9000");
                        Logger2.logInfoWithTag(this.logTag, "get data fail : ver2.0 setting");
                        purseInfoData.setCosType("4F");
                        purseInfoData.setMajorVersion("02");
                        purseInfoData.setMinorVersion("20");
                        purseInfoData.setrfuApplet("E100000000");
                        purseInfoData.setStatusWord("9000");
                    }
                    errorLong = 0L;
                }
                else {
                    errorLong = -11L;
                    if (bytes == -103L) {
                        errorLong = bytes;
                    }
                }
            }
            else if (substring.equalsIgnoreCase("6999")) {
                // 6999 on the select gets its own code, -100, separate from other select failures.
                Logger2.logInfoWithTag(this.logTag, "applet select sw == 6999");
                errorLong = -100L;
            }
            else {
                Logger2.logInfoWithTag(this.logTag, "applet select sw != 9000");
                errorLong = -10L;
            }
        }
        else {
            errorLong = -10L;
            if (sendApduHex == -103L) {
                errorLong = sendApduHex;
            }
        }
        this.transceiver.closeChannel();
        Logger2.logErrorWithTag(this.logTag, "[getAppletVersion] result : " + errorLong);
        this.endCommand("getAppletVersion");
        return errorLong;
    }
    
    /**
     * Starts an online load. It selects, sends the initialize command with the amount, and on 9000
     * keeps seven fields in initLoad's layout and sets state 2 for onlineLoad. Unlike initLoad it
     * does not check the amount. Codes: -10 select, -20 initialize, -103 unchanged.
     */
    public long initOnlineLoad(final int amount, final LoadData loadData, final boolean onlineMode) {
        this.beginCommand("initOnlineLoad");
        Logger2.logErrorWithTag(this.logTag, "[initOnlineLoad]");
        final byte[] array = new byte[256];
        Logger2.logInfoWithTag(this.logTag, "applet select");
        final long sendApduHex = this.transceiver.sendApduHex(this.aid, this.selectOptions, array);
        Logger2.logInfoWithTag(this.logTag, "applet select result : " + sendApduHex);
        long errorLong;
        if (sendApduHex >= 0L) {
            final String messageString = new String(array);
            if (new String(messageString.substring((int)(sendApduHex * 2L) - 4, (int)(sendApduHex * 2L))).equalsIgnoreCase("9000")) {
                Logger2.logInfoWithTag(this.logTag, "applet select sw == 9000");
                messageString.substring(8, 10);
                // Stored as soon as the select succeeds, so the mode changes even if the
                // initialize command then fails.
                this.onlineMode = onlineMode;
                HexUtil.clear(array);
                final String s = "9040000104" + HexUtil.toHexInt(amount) + "1E";
                Logger2.logInfoWithTag(this.logTag, "initialize online load");
                final long bytes = this.transceiver.transmit(s.getBytes(), array);
                Logger2.logInfoWithTag(this.logTag, "initialize online load result : " + bytes);
                if (bytes >= 0L) {
                    final String messageString2 = new String(array);
                    final String substring = new String(messageString2.substring((int)bytes - 4, (int)bytes));
                    loadData.setStatusWord(substring);
                    if (substring.equalsIgnoreCase("9000")) {
                        Logger2.logInfoWithTag(this.logTag, "initialize online load sw == 9000");
                        Logger2.logInfoWithTag(this.logTag, "AlgEp    : " + messageString2.substring(0, 2));
                        Logger2.logInfoWithTag(this.logTag, "BalEp    : " + messageString2.substring(2, 10));
                        Logger2.logInfoWithTag(this.logTag, "IdCenter : " + messageString2.substring(10, 12));
                        Logger2.logInfoWithTag(this.logTag, "IdEp     : " + messageString2.substring(12, 28));
                        Logger2.logInfoWithTag(this.logTag, "NtEp     : " + messageString2.substring(28, 36));
                        Logger2.logInfoWithTag(this.logTag, "rEp      : " + messageString2.substring(36, 52));
                        Logger2.logInfoWithTag(this.logTag, "Sign1    : " + messageString2.substring(52, 60));
                        loadData.setAlgEp(messageString2.substring(0, 2));
                        loadData.setBalEp(messageString2.substring(2, 10));
                        loadData.setIdCenter(messageString2.substring(10, 12));
                        loadData.setIdEp(messageString2.substring(12, 28));
                        loadData.setNtEp(messageString2.substring(28, 36));
                        loadData.setREp(messageString2.substring(36, 52));
                        loadData.setSign1(messageString2.substring(52, 60));
                        errorLong = 0L;
                        this.selectedState = 2;
                    }
                    else {
                        Logger2.logInfoWithTag(this.logTag, "initialize online load sw != 9000");
                        errorLong = -20L;
                    }
                }
                else {
                    errorLong = -20L;
                    if (bytes == -103L) {
                        errorLong = bytes;
                    }
                }
            }
            else {
                Logger2.logInfoWithTag(this.logTag, "applet select sw != 9000");
                errorLong = -10L;
            }
        }
        else {
            errorLong = -10L;
            if (sendApduHex == -103L) {
                errorLong = sendApduHex;
            }
        }
        // The channel stays open only on success, so onlineLoad runs in the same session.
        if (errorLong < 0L) {
            this.transceiver.closeChannel();
        }
        Logger2.logErrorWithTag(this.logTag, "[initOnlineLoad] result : " + errorLong);
        this.endCommand("initOnlineLoad");
        return errorLong;
    }
}
