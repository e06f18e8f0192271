/*
 * Implements CardChannel over IsoDep. The constructor only finds the NFC adapter, builds a
 * PendingIntent back to the context's own class, and copies the AID. isoDep stays empty until
 * onNewIntent or onTagDiscovered sets it from a discovered tag. connect, transmit, selectApplet
 * and close then work on that IsoDep and return codes read from the NfcSeReader passed in. The
 * reader-mode and foreground-dispatch methods decide how tags reach a given Activity.
 */
package app.nfc.se;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.nfc.NfcManager;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.os.Build;
import android.os.Bundle;

import app.smartcard.HexUtil;

import app.util5.Logger2;

import java.io.IOException;
import java.lang.reflect.Method;

// Card channel over an NFC IsoDep tag.
public class NfcChannel implements CardChannel {
    /**
     * Both flags become true together once an NfcManager is found; they gate the reader-mode and
     * dispatch methods.
     */
    public boolean nfcSupported = false;
    public boolean readerModeSupported = false;

    public NfcManager nfcManager = null;
    public NfcAdapter adapter = null;
    public PendingIntent pendingIntent = null;
    public IntentFilter[] intentFilters = null;
    public String[][] techLists = null;

    /**
     * While this is null, connect, transmit, selectApplet and close all return errorSeNull.
     */
    public IsoDep isoDep = null;
    /**
     * Holds a private copy of targetAid, so later changes to the caller's array do not reach it.
     */
    public byte[] aid = null;
    public boolean connected = false;
    /**
     * Supplies every status code these methods return, so it must be non-null before any channel
     * operation.
     */
    public NfcSeReader config = null;

    public NfcChannel(Context context, NfcSeReader conf, byte[] targetAid) throws Exception {
        Intent intent;

        if (context == null || targetAid == null)
            throw new Exception("Error: -2");

        config = conf;

        // getSystemService returns null when the NFC service is unavailable, and that case throws.
        nfcManager = (NfcManager) context.getSystemService(Context.NFC_SERVICE);
        if (nfcManager == null)
            throw new Exception("Error: -5");

        if (nfcManager != null) {
            nfcSupported = true;
            readerModeSupported = true;
            // getDefaultAdapter can still return null, so the reader-mode and dispatch methods
            // check adapter on their own.
            adapter = nfcManager.getDefaultAdapter();
        }

        // Points at the context's own class with SINGLE_TOP, so a dispatched tag can return to an
        // activity already on top through onNewIntent.
        intent = new Intent(context, context.getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // From Android 12 (API S) a PendingIntent must declare mutability; FLAG_MUTABLE lets the
        // system add the tag extra when it fires.
        pendingIntent = PendingIntent.getActivity(
                context, 0, intent,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0
        );

        aid = new byte[targetAid.length];
        System.arraycopy(targetAid, 0, aid, 0, targetAid.length);
    }

    @Override
    public long close() {
        // Without a tag the result stays errorSeNull; otherwise it is successCode, or
        // errorInternal if IsoDep.close throws.
        long result = config.errorSeNull;

        if (isoDep != null) {
            try {
                isoDep.close();

                result = config.successCode;
            } catch (Exception e) {
                result = config.errorInternal;
            }
        }

        return result;
    }

    @Override
    public void finalize() {
        intentFilters = null;
        techLists = null;
        pendingIntent = null;
        adapter = null;
        nfcManager = null;
        isoDep = null;
        aid = null;
    }

    @Override
    public long connect() {
        long result = config.errorSeNull;

        // Both failure branches give errorInternal; only the IOException branch logs its message.
        if (isoDep != null) {
            try {
                isoDep.connect();
                result = config.successCode;
            }catch (IOException ioEx) {
                Logger2.logErrorWithTag("JEH", "assignChannel error : " + ioEx.getMessage());
                result = config.errorInternal;
            }catch (Exception ex) {
                result = config.errorInternal;
            }
        }

        Logger2.logErrorWithTag("NFCSE","result : " + result);
        Logger2.logErrorWithTag("JEH","assignChannel result : " + result);

        return result;
    }

    @Override
    public long transmit(byte[] hApdu, byte[] rApdu) {
        Logger2.logErrorWithTag("NFCSE", "transmit");

        long result = config.errorSeNull;

        // Codes narrow step by step: errorSeNull with no tag, errorInvalidArg for a null buffer,
        // then the transceive outcome.
        if (isoDep != null) {

            result = config.errorInvalidArg;

            if (hApdu != null && rApdu != null) {
                try {
                    byte[] response = null;

                    Logger2.logErrorWithTag("JEH", "apdu : " + HexUtil.bytesToHex(hApdu));

                    // Blocks until the card replies or the timeout set at tag discovery runs out.
                    response = isoDep.transceive(hApdu);

                    Logger2.logErrorWithTag("JEH", "rpdu : " + HexUtil.bytesToHex(response));

                    // On success the result is the full response length, status word included, so
                    // a bare 90 00 reply gives 2. rApdu must be at least that long; otherwise
                    // arraycopy throws, the generic catch runs, and the result is errorInternal.
                    if (response.length > 0) {
                        System.arraycopy(response, 0, rApdu, 0, response.length);
                        result = response.length;
                    } else {
                        result = config.errorNoResponse;
                    }
                } catch (IOException ioEx) {
                    result = (long) config.errorInternal;
                } catch (IllegalStateException illegalEx) {
                    // A connection still reported open is closed, and a failure while closing is
                    // dropped.
                    if (isoDep.isConnected() == true) {
                        try {
                            isoDep.close();
                        } catch (IOException ioEx) {
                            // ignored; the error code below reports the failure
                        }
                    }
                    result = (long) config.errorInternal;
                } catch (Exception ex) {
                    result = (long) config.errorInternal;
                }
            }
        }

        Logger2.logErrorWithTag("JEH","transmit result : " + result);

        return result;
    }

    @Override
    public long selectApplet(byte[] targetAid, String status, byte[] apduBuffer) {
        Logger2.logErrorWithTag("NFCSE", "selectApplet");
        long result = config.errorSeNull;

        if (isoDep != null) {
            result = config.errorInvalidArg;

            if (status != null) {
                // A null status gives errorInvalidArg, and a null apduBuffer then gives
                // errorChannel.
                result = config.errorChannel;

                if (apduBuffer != null) {
                    // SELECT by AID: CLA 00, INS A4, P1 04, P2 00, Lc
                    byte[] headers = {0x00, (byte) 0xa4, 0x04, 0x00, (byte) (targetAid.length & 0xFF)};

                    // For example, a 7-byte AID yields a 12-byte APDU, 00 A4 04 00 07 followed by
                    // the AID, with no Le byte. targetAid must be non-null, and Lc keeps only the
                    // low 8 bits of its length.
                    byte[] apdu = new byte[headers.length + targetAid.length];

                    System.arraycopy(headers, 0, apdu, 0, headers.length);
                    System.arraycopy(targetAid, 0, apdu, headers.length, targetAid.length);

                    // Returns the response length or an error code from transmit.
                    result = transmit(apdu, apduBuffer);
                }
            }
        }

        return result;
    }

    public void onNewIntent(Intent intent) {
        Logger2.logErrorWithTag("NFCSE", "onNewIntent");
        Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        if (tag != null){
            // If the tag lacks IsoDep, this assigns null and replaces any earlier tag.
            isoDep = IsoDep.get(tag);
            if (isoDep != null) {
                // transceive timeout in milliseconds on the dispatch path; the reader-mode path
                // uses 5000.
                isoDep.setTimeout(3000);
            }
        }
    }

    public void onTagDiscovered(Tag tag) {
        if (tag != null) {
            isoDep = IsoDep.get(tag);
            if (isoDep != null) {
                isoDep.setTimeout(5000);
            }
        }
    }

    public boolean reconnect() {
        // reconnect is not public on IsoDep, so it is called by reflection; failures are ignored
        try {
            Method method = isoDep.getClass().getMethod("reconnect");
            method.invoke(isoDep);
        } catch (Exception ex) {
        }

        // With isoDep null the reflective call throws and is swallowed, so the result is false.
        // Otherwise the result is true only if the tag reports connected after the attempt.
        if (isoDep != null) {
            if (isoDep.isConnected()) {
                return true;
            }
        }

        return false;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void enableReaderMode(Activity activity, NfcAdapter.ReaderCallback readerCallback) {
        if (readerModeSupported == true) {
            if (activity != null && adapter != null) {
                adapter.isEnabled();
                // Polls only NFC-A and NFC-B and skips the NDEF check, so tags go straight to
                // readerCallback.
                adapter.enableReaderMode(
                        activity,
                        readerCallback,
                        NfcAdapter.FLAG_READER_NFC_A
                                | NfcAdapter.FLAG_READER_NFC_B
                                | NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK,
                        Bundle.EMPTY
                );
            }
        }
    }

    /**
     * Same as enableReaderMode, but the caller chooses the reader flags.
     */
    public void enableReaderModeWith(Activity activity, NfcAdapter.ReaderCallback readerCallback, int flag) {
        if (readerModeSupported == true) {
            if (activity != null && adapter != null) {
                adapter.isEnabled();
                adapter.enableReaderMode(
                        activity,
                        readerCallback,
                        flag,
                        Bundle.EMPTY
                );
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void disableReaderMode(Activity activity) {
        if (readerModeSupported == true) {
            if (activity != null && adapter != null) {
                adapter.disableReaderMode(activity);
            }
        }
    }


    public void clearState() {
    }

    public void enableForegroundDispatch(Activity activity) {
        Logger2.logErrorWithTag("JEH", "enableForegroundDispatch");


        if (nfcSupported == true && activity != null) {
            if (adapter != null) {
                adapter.isEnabled();
                // Uses the constructor's PendingIntent. Null intentFilters and techLists, their
                // values unless a caller sets these public fields, dispatch every tag to the
                // activity.
                adapter.enableForegroundDispatch(activity, pendingIntent, intentFilters, techLists);
            }
        }
    }

    /**
     * Like enableForegroundDispatch, but fires the caller's PendingIntent instead of the
     * constructor's.
     */
    public void enableForegroundDispatchWith(Activity activity, PendingIntent pending) {
        Logger2.logErrorWithTag("JEH", "enableForegroundDispatch");


        if (nfcSupported == true && activity != null) {
            if (adapter != null) {
                adapter.isEnabled();
                adapter.enableForegroundDispatch(activity, pending, intentFilters, techLists);
            }
        }
    }

    public void disableForegroundDispatch(Activity activity) {
        Logger2.logErrorWithTag("JEH", "disableForegroundDispatch");

        // Does nothing when NFC support, the activity or the adapter is missing, matching the
        // enable path.
        if (nfcSupported == true && activity != null) {
            if (adapter != null) {
                adapter.disableForegroundDispatch(activity);
            }
        }
    }


}
