/*
 * Exchanges ISO 7816 APDUs, written as ASCII hex, with a secure element through a CardChannel, and
 * forwards Android NFC lifecycle calls to it. A CardChannel is built only when the service
 * object's simple class name matches the last of the four names checked. For any other name,
 * seInterface stays null and the APDU methods return errorSeNull. sendApduHex connects, keeps the
 * channel number in the static logicalChannel, selects the applet and reacts to its status word.
 * transmit then sends further commands through transmitAndGetResponse, which fetches pending data
 * with GET RESPONSE. closeChannel sets logicalChannel to -1, and transmit then returns
 * errorChannel until sendApduHex connects again.
 */
package app.nfc.se;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Build;

import app.util5.Logger2;

public class NfcSeReader {

    public final String tag = NfcSeReader.class.getSimpleName();

    /**
     * Shared by every instance. sendApduHex sets it from connect(), closeChannel sets it to -1,
     * and transmitAndGetResponse ORs it into the CLA byte of GET RESPONSE. transmit and
     * transmitAndGetResponse refuse to send while it is negative, and its starting value of 0
     * passes those checks before any connect.
     */
    public static long logicalChannel = 0;
    public static long getLogicalChannel() { return logicalChannel; }

    public Context context = null;
    public CardChannel seInterface = null;
    /**
     * Results at or above successCode mean success and carry a length or a channel number.
     */
    public long successCode = 0;

    /**
     * Negative results are failures. This class assigns only errorSeNull, errorInvalidArg and
     * errorChannel itself. Any negative value from the CardChannel calls is returned as it is.
     */
    public long errorGeneric = -1;
    public long errorInvalidArg = -2;
    public long errorTransmit = -3;
    public long errorChannel = -4;
    public long errorTimeout = -5;
    public long errorBusy = -6;
    public long errorNoResponse = -7;
    public long errorSeLocked = -8;

    public long errorSeNull = -100;
    public long errorUnsupported = -101;
    public long errorIo = -102;
    public long errorInternal = -103;

    public NfcSeReader(){ }

    /**
     * Chooses the backend by the simple class name of seService, which must be non-null. Only the
     * last branch builds a CardChannel: an NfcChannel given this reader and the aid's character
     * bytes, not hex-decoded. If that constructor throws, the trace is printed and seInterface
     * stays null.
     */
    public NfcSeReader(Context context, Object seService, String aid){
        this.context = context;
        if(seService.getClass().getSimpleName().compareTo("UsimLib") == 0){
            // no interface is created for this service

        } else if (seService.getClass().getSimpleName().compareTo("SEIO") == 0) { // no interface is created for this service

        } else if (seService.getClass().getSimpleName().compareTo("TsmClient") == 0) { // no interface is created for this service

        } else if (seService.getClass().getSimpleName().compareTo("ZalbenixNfc") == 0) {
            try {
                seInterface = new NfcChannel(context, this, aid.getBytes());
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Does the same work as the three-argument constructor, for an instance made with the
     * no-argument one. A success replaces any earlier seInterface. A thrown exception leaves the
     * earlier one in place.
     */
    public void initialize(Context context, Object seService, String aid){
        this.context = context;

        if(seService.getClass().getSimpleName().compareTo("UsimLib") == 0){
            // no interface is created for this service

        } else if (seService.getClass().getSimpleName().compareTo("SEIO") == 0){
            // no interface is created for this service

        } else if (seService.getClass().getSimpleName().compareTo("TsmClient") == 0) { // no interface is created for this service

        } else if (seService.getClass().getSimpleName().compareTo("ZalbenixNfc") == 0) {
            try {
                seInterface = new NfcChannel(context, this, aid.getBytes());
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns false whatever seInterface holds.
     */
    public boolean isSeAvailable(){
        return false;
    }

    public void onPause(){}

    /**
     * The check is on the exact class, so a subclass of NfcChannel would not receive the intent.
     */
    public void forwardNewIntent(Intent intent){
        Logger2.logErrorWithTag(tag, "onNewIntent seInterface : " + seInterface);

        if(seInterface != null && seInterface.getClass() == NfcChannel.class)
            ((NfcChannel) seInterface).onNewIntent(intent);
    }
    public void forwardTagDiscovered(Tag tag){
        // The parameter named tag hides the log-tag field, hence this.tag.
        Logger2.logErrorWithTag(this.tag, "onTagDiscovered : " + this.seInterface);

        if(seInterface != null && seInterface.getClass() == NfcChannel.class)
            ((NfcChannel) seInterface).onTagDiscovered(tag);
    }

    /**
     * Connects, selects the applet with the hex command apduHex, and writes the response as
     * uppercase ASCII hex into out, which needs room for twice the response length. If connect or
     * select gives a negative code, that code is returned, and a failed select also closes the
     * channel. Otherwise the result is the response length in bytes, not the count of hex
     * characters that transmit returns. Status 6881 or 6985 makes it close channels and select
     * again. Status 61xx makes it send GET RESPONSE.
     */
    public long sendApduHex(String apduHex, String aid, byte[] out){
        long result = errorSeNull;
        if(seInterface != null) {

            byte[] sw = new byte[2];
            byte[] rspData = new byte[256];

            // The connect result is both the channel number kept for later commands and the value
            // returned if it is negative.
            result = logicalChannel = seInterface.connect();
            if (logicalChannel >= successCode) {
                // Two hex characters make one byte, so a 14-character apduHex becomes a 7-byte
                // command. An odd trailing character is dropped by the integer division.
                byte[] selCmd = new byte[apduHex.length() / 2];
                hexToBytes(apduHex.getBytes(), apduHex.length() / 2, selCmd);

                // A nonnegative select result is used as the byte count of rspData, and its last
                // two bytes are taken as the status word.
                result = seInterface.selectApplet(selCmd, aid, rspData);
                if (result >= successCode) {
                    final int[] length = new int[1];
                    length[0] = (int) result;

                    extractStatusWord(rspData, length[0], sw);

                    int[] rspDataLength = new int[1];
                    // SW 6881: close logical channel 3 (MANAGE CHANNEL) and select again
                    if (sw[0] == 0x68 && sw[1] == (byte) 0x81) {
                        sw[0] = 0;
                        sw[1] = 0;
                        rspDataLength[0] = 0;

                        // P1 0x80 closes the channel named in P2, here channel 3. The reply is not
                        // looked at before the select is retried.
                        transmitAndGetResponse(new byte[]{0x00, 0x70, (byte) 0x80, 0x03}, rspData
                                , rspDataLength, sw);

                        // The retry's status is not checked and its result is returned as is. A
                        // negative result leaves out untouched, because bytesToHex writes nothing
                        // for a negative length.
                        result = seInterface.selectApplet(selCmd, aid, rspData);
                        bytesToHex(rspData, (int) result, out);

                        return result;
                    }

                    // SW 6985: close the other logical channels (MANAGE CHANNEL) and select again
                    if (sw[0] == 0x69 && sw[1] == (byte) 0x85) {
                        Logger2.logErrorWithTag("JEH", "sw 6985!! logicalChannel = " + logicalChannel);

                        // P2 is set below to the channel to close, chosen from logicalChannel.
                        // Channel 1 closes 2, channel 2 closes 1, and channel 3 closes 1 then 2.
                        // Any other channel closes nothing before the select is retried.
                        byte[] reselectCmd = new byte[]{0x00, 0x70, (byte) 0x80, 0x01};
                        sw[0] = 0;
                        sw[1] = 0;
                        rspDataLength[0] = 0;
                        if (logicalChannel == 1) {
                            reselectCmd[3] = 0x02;
                            result = transmitAndGetResponse(reselectCmd, rspData, rspDataLength, sw);
                        } else if (logicalChannel == 2) {
                            reselectCmd[3] = 0x01;
                            result = transmitAndGetResponse(reselectCmd, rspData, rspDataLength, sw);
                        } else if (logicalChannel == 3) {
                            reselectCmd[3] = 0x01;
                            result = transmitAndGetResponse(reselectCmd, rspData, rspDataLength, sw);
                            reselectCmd[3] = 0x02;
                            result = transmitAndGetResponse(reselectCmd, rspData, rspDataLength, sw);
                        }

                        result = seInterface.selectApplet(selCmd, aid, rspData);
                        bytesToHex(rspData, (int) result, out);

                        return result;
                    }

                    // SW 61xx: fetch the remaining data with GET RESPONSE
                    if (sw[0] == 0x61 && sw[1] > 0x00) {
                        // Le is the count the card reported in SW2, so 61 10 asks for 16 bytes.
                        // Unlike in transmitAndGetResponse, the CLA byte stays 0x00 here whatever
                        // the channel is.
                        byte[] responseCmd = new byte[]{0x00, (byte) 0xC0, 0x00, 0x00, sw[1]};
                        sw[0] = 0;
                        sw[1] = 0;
                        rspDataLength[0] = 0;

                        // On success, the fetched reply replaces the select response and its
                        // length becomes the result. On failure, out is written from rspData using
                        // the select's length.
                        if (transmitAndGetResponse(responseCmd, rspData, rspDataLength, sw) >= successCode) {
                            extractStatusWord(rspData, rspDataLength[0], sw);
                            result = rspDataLength[0];
                            length[0] = rspDataLength[0];

                        }

                        bytesToHex(rspData, length[0], out);
                    } else if (sw[0] != (byte) 0x90 || sw[1] != 0x00) {
                        closeChannel();
                        bytesToHex(rspData, length[0], out);
                    } else {
                        bytesToHex(rspData, length[0], out);
                    }
                }else
                    closeChannel();
            }
        }

        return result;
    }

    /**
     * Sends one command given as ASCII hex bytes and writes the reply, status word included, as
     * ASCII hex into response. It returns the number of hex characters written: a reply of 12 34
     * 90 00 gives 8. It returns errorSeNull without a CardChannel, errorInvalidArg for null
     * arrays, errorChannel while logicalChannel is negative, and otherwise the negative code from
     * transmitAndGetResponse.
     */
    public long transmit(byte[] command, byte[] response){
        long result = errorSeNull;
        if (this.seInterface != null) {
            if(command != null && response != null){
                result = errorChannel;
                if(logicalChannel >= 0){
                    byte[] sw = new byte[2];
                    int[] rspDataLength = new int[1];
                    byte[] cmd = new byte[command.length / 2];

                    byte[] rspData = new byte[256];

                    hexToBytes(command, command.length / 2, cmd);

                    result = transmitAndGetResponse(cmd, rspData, rspDataLength, sw);
                    if (result == successCode) {
                        int length = rspDataLength[0];

                        bytesToHex(rspData, length, response);

                        result = (long)length << 1;
                        Logger2.logInfoWithTag(tag, "transmit. result : " + result);
                    } else {
                        Logger2.logErrorWithTag(tag, "error : sendCommand result Fail");
                    }
                }
                else
                    Logger2.logErrorWithTag(tag, "error : logicalChannel < 0");
            }
            else {
                result = errorInvalidArg;
                Logger2.logErrorWithTag(tag, "error : command or response == null");
            }
        }
        else
            Logger2.logErrorWithTag(tag, "error : seInterface == null");

        return result;
    }

    /**
     * Sends cmd as raw bytes. It returns successCode for any nonnegative outcome, with
     * rspDataLength[0] and sw filled from the final reply, and returns the negative code
     * otherwise. The outputs are cleared before sending, so they read 0 when nothing comes back. A
     * positive transmit result is taken as the reply length.
     */
    public long transmitAndGetResponse(byte[] cmd, byte[] rspData, int[] rspDataLength, byte[] sw) {
        long result = errorSeNull;
        if (this.seInterface != null) {
            result = errorChannel;
            if(logicalChannel >= 0){
                rspDataLength[0] = 0;
                sw[0] = 0;
                sw[1] = 0;

                result = this.seInterface.transmit(cmd, rspData);

                // A transmit result of exactly 0 logs the failure message. It still ends as
                // successCode with rspDataLength 0, because the final check rejects only
                // negatives.
                if(result > successCode){
                    byte[] resultBuffer = new byte[(int)result];
                    System.arraycopy(rspData, 0, resultBuffer, 0, resultBuffer.length);
                    rspDataLength[0] = resultBuffer.length;

                    extractStatusWord(rspData, rspDataLength[0], sw);

                    // SW1 0x61 means SW2 more bytes are waiting. One GET RESPONSE fetches them and
                    // its reply replaces rspData, so a further 61xx in that reply is left in sw
                    // for the caller.
                    if (sw[0] == 0x61 && sw[1] > 0x00) {
                        byte getResponseCmd[] = new byte[] {0x00, (byte)0xC0, 0x00, 0x00, sw[1]};

                        // The logical channel goes into the low bits of CLA, so channel 2 gives
                        // 0x02 and the request reaches the channel that holds the pending data.
                        getResponseCmd[0] = (byte)(getResponseCmd[0] | logicalChannel);
                        rspDataLength[0] = 0;
                        sw[0] = 0;
                        sw[1] = 0;
                        result = this.seInterface.transmit(getResponseCmd, rspData);

                        if (result >= successCode) {
                            resultBuffer = new byte[(int)result];
                            System.arraycopy(rspData, 0, resultBuffer, 0, resultBuffer.length);
                            rspDataLength[0] = resultBuffer.length;

                            extractStatusWord(rspData, rspDataLength[0], sw);
                        }
                    }
                }
                else
                    Logger2.logErrorWithTag(tag, "error : seInterface.transmit() Fail result :" + result);
            } else
                Logger2.logErrorWithTag(tag, "error : logicalChannel < 0");
        } else
            Logger2.logErrorWithTag(tag, "error : seInterface == null");

        // Any length collapses to successCode here, so callers read the size from rspDataLength.
        if(result >= successCode)
            result = successCode;
        return result;
    }

    /**
     * seInterface must be non-null. Setting logicalChannel to -1 makes transmit and
     * transmitAndGetResponse return errorChannel until a later sendApduHex stores a new connect
     * result.
     */
    public void closeChannel(){
        seInterface.close();
        logicalChannel = -1;
    }

    /**
     * Copies the last two of the first rspDataLength bytes into sw: a length of 5 gives bytes 3
     * and 4. A length of 1 or 2 reads bytes 0 and 1. A length of zero, or a null array, leaves sw
     * unchanged.
     */
    public void extractStatusWord(byte[] rspData, int rspDataLength, final byte[] sw) {
        if (rspData != null && sw != null && rspDataLength != 0) {
            int position = 0;
            if (rspDataLength > 2) {
                position = rspDataLength - 2;
            }
            sw[0] = rspData[position];
            sw[1] = rspData[position + 1];
        }
    }

    /**
     * Has the same effect as disableForegroundDispatch.
     */
    public void pauseActivity(Activity activity){
        if(seInterface != null && seInterface.getClass() == NfcChannel.class)
            ((NfcChannel)seInterface).disableForegroundDispatch(activity);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void resumeActivity(Activity activity){
        if(seInterface != null && seInterface.getClass() == NfcChannel.class)
            ((NfcChannel)seInterface).disableReaderMode(activity);
    }

    public void disableForegroundDispatch(Activity activity) {
        if(seInterface != null && seInterface.getClass() == NfcChannel.class)
            ((NfcChannel)seInterface).disableForegroundDispatch(activity);
    }

    public void enableForegroundDispatch(Activity activity, PendingIntent pendingIntent) {
        if(seInterface != null && seInterface.getClass() == NfcChannel.class)
            ((NfcChannel)seInterface).enableForegroundDispatchWith(activity, pendingIntent);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void enableReaderMode(Activity activity, NfcAdapter.ReaderCallback callback) {
        if(seInterface != null && seInterface.getClass() == NfcChannel.class) {
            Logger2.logErrorWithTag("KSY", "enableReaderMode call 1");
            ((NfcChannel) seInterface).enableReaderMode(activity, callback);
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void enableReaderModeWithFlags(Activity activity, NfcAdapter.ReaderCallback callback, int flag) {
        if(seInterface != null && seInterface.getClass() == NfcChannel.class) {
            Logger2.logErrorWithTag("KSY", "enableReaderMode call 2");
            ((NfcChannel) seInterface).enableReaderModeWith(activity, callback, flag);
        }
    }

    /* converting utility */
    public void hexToBytes( byte[] hex, int hex_len, byte[] bytes) {
        // Fills every slot of bytes from pairs of characters in hex. hex_len is only tested for
        // zero, so hex must hold at least 2 * bytes.length characters. Characters 48 to 57 give 0
        // to 9, and any other character has 55 subtracted, so A to F give 10 to 15. For example,
        // "3F" gives 0x3F.
        if (hex != null && hex_len != 0) {
            for(int i = 0; i < bytes.length; i++) {
                bytes[i] = (byte)(((hex[i * 2] < 58 && 47 < hex[i * 2]) ? (hex[i * 2] - 48) : (hex[i * 2] - 55)) << 4);
                bytes[i] = (byte)(bytes[i] | (byte)((hex[i * 2 + 1] < 58 && 47 < hex[i * 2 + 1]) ? (hex[i * 2 + 1] - 48) : (hex[i * 2 + 1] - 55)));
            }
        }

    }

    /**
     * Writes 2 * bytesLen uppercase hex characters into hex, high nibble first. For example, 0x9A
     * gives '9' and then 'A', which is 55 + 10 = 65. A zero or negative bytesLen writes nothing.
     */
    public void bytesToHex(byte[] bytes, int bytesLen, byte[] hex) {
        if (bytes != null && bytesLen != 0) {
            for(int j = 0; j < bytesLen; ++j) {
                int v = bytes[j] & 240;
                v >>= 4;
                hex[j * 2] = (byte)((v < 0 || v > 9) ? (55 + v) : (48 + v));
                v = bytes[j] & 15;
                hex[j * 2 + 1] = (byte)((v < 0 || v > 9) ? (55 + v) : (48 + v));
            }
        }
    }
}
