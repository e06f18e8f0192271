/*
 * Embeds the pattern view in a ViewGroup supplied by the caller instead of an activity, using the
 * same extras-driven key and settings setup, and reports results through ITransKeyActionListener.
 * The constructor creates a PatternView, loadSettings builds the cipher and Ma from the intent
 * extras and configures the view, and the controller then registers itself as the view's listener.
 * attachView adds the view only after the license check passes, and detachView clears and removes
 * it. Each detected pattern sends done or cancel with an encrypted result intent, then posts
 * resetRunnable. That runnable clears the view after resetDelay milliseconds unless onPatternStart
 * has set patternActive in the meantime.
 */
package pattern;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.quarira.transkey.ITransKeyActionListener;
import com.quarira.transkey.Ma;
import com.quarira.transkey.Zb;
import com.quarira.transkey.pattern.zhanghai.DisplayMode;
import com.quarira.transkey.pattern.zhanghai.OnPatternListener;
import com.quarira.transkey.util.LicenseFeature;
import com.quarira.transkey.TransKeyCipher;
import com.quarira.transkey.TransKeyUtil;

import java.security.GeneralSecurityException;
import java.util.List;

import hash.HashUtil;
import kdf.KeyDerivation;
import model.PatternPoint;
import rsa.RsaEncryptor;
import support.LogWriter;
import support.SecureRandomSource;

public class PatternController
        implements
        OnPatternListener {

    public final String tag = getClass().getSimpleName();
    public Context context;
    public PatternView patternView;
    public ViewGroup container;
    public ITransKeyActionListener listener;
    public Ma viewData;
    /**
     * Guards attachView and detachView so that repeated calls neither add the view twice nor
     * remove a view that is not attached.
     */
    public boolean viewAdded = false;
    /**
     * Set true by onPatternStart and false by onPatternDetected; ResetRunnable reads it to decide
     * whether to clear.
     */
    public boolean patternActive = false;
    /**
     * A static field, so it is shared by every controller; loadSettings overwrites the 700 ms
     * default with viewData.e, and the last loaded value applies to all.
     */
    public static int resetDelay = 700;

    public PatternController(Context context, Intent intent, ViewGroup layout) {
        this.context = context;
        patternView = new PatternView(context);
        container = layout;
        loadSettings(intent);

        // viewData is filled by loadSettings, so this call must come after it; with no extras it
        // passes null.
        patternView.setTransKeyViewData(viewData);
        patternView.setOnPatternListener(this);
    }

    /**
     * A negative license code is shown in a toast and returned, and the view is not attached.
     * Otherwise 0 is returned, even if the view was already attached.
     */
    public int attachView(RelativeLayout.LayoutParams layoutParams) {
        int retCode = 0;
        retCode = new com.quarira.transkey.util.LicenseChecker(context, viewData.nb).checkFeature(LicenseFeature.PATTERN);
        if (retCode < 0) {
            Toast.makeText(context, Zb.j("") + retCode, Toast.LENGTH_LONG).show();
            return retCode;
        } else {
            if (!viewAdded) {
                patternView.setLayoutParams(layoutParams);
                container.addView(patternView);
                viewAdded = true;
            }
        }
        return 0;
    }

    public void detachView() {
        if (viewAdded) {
            // The pattern is cleared before the view leaves the container.
            patternView.clearPattern();
            container.removeView(patternView);
            viewAdded = false;
        }
    }

    /**
     * Posted after each detection. It skips the clear when a new pattern has started during the
     * delay, so a drawing in progress is not wiped.
     */
    class ResetRunnable
            implements
            Runnable {

        @Override
        public void run() {
            if (!patternActive) {
                patternView.clearPattern();
            }
        }
    }

    /**
     * One instance is posted each time, and earlier posts are not removed.
     */
    public final Runnable resetRunnable = new ResetRunnable();

    public void setPatternPadding(int left, int top, int right, int bottom) {
        patternView.setPadding(left, top, right, bottom);
    }

    public void setActionListener(ITransKeyActionListener theListener) {
        // May stay null; onPatternDetected checks before each call.
        listener = theListener;
    }

    @Override
    public void onPatternCleared() {
        LogWriter.log(tag, Zb.j(""));
    }

    @Override
    public void onPatternPointAdded(List<PatternPoint> paramList) {
        LogWriter.log(tag, Zb.j(""));
        // Vibrates on each point only when viewData.ec is set, as the activity does.
        if (viewData.ec) TransKeyUtil.vibrate(context, viewData.r, viewData.mc);
    }

    @Override
    public void onPatternDetected(List<PatternPoint> paramList) {
        LogWriter.log(tag, Zb.j(""));

        // Cleared before the result is sent, so the reset posted below runs unless another pattern
        // starts first.
        patternActive = false;

        // With hb 4, a 3-point pattern switches to DisplayMode.s and calls cancel, yet it still
        // passes a full result intent rather than null.
        if (paramList.size() < viewData.hb) {
            // not enough points
            LogWriter.log(tag, Zb.j(""));
            patternView.setDisplayMode(DisplayMode.s);

            if (listener != null) listener.cancel(buildResultIntent());

        } else {
            // fire event
            if (listener != null) listener.done(buildResultIntent());
        }

        // clear the pattern after the delay unless a new one was started
        patternView.postDelayed(resetRunnable, resetDelay);
    }

    @Override
    public void onPatternStart() {
        LogWriter.log(tag, Zb.j(""));

        patternActive = true;
    }

    /**
     * Builds the same extras as the activity's version, reading the cipher and Ma from
     * patternView. pc therefore counts only real points, and aa minus pc pad blocks are appended
     * for the padded hash.
     */
    private Intent buildResultIntent() {
        Intent intent = new Intent();

        TransKeyCipher transKeyCipher = patternView.getTransKeyCipher();
        Ma transKeyViewData = patternView.getTransKeyViewData();

        byte[] secKey = transKeyCipher.getSecureKey();
        intent.putExtra("mTK_secureKey", secKey);
        intent.putExtra("mTK_dataLength", transKeyViewData.pc);

        String encrypted = TransKeyCipher.toHexString(transKeyViewData.g);
        intent.putExtra("mTK_cipherData", encrypted);

        // hash of the cipher data string, placed in front of it
        secKey = transKeyCipher.getSecureKey();
        // Lowercasing before hashing with the secure key makes the hash independent of hex casing.
        String dataHash = TransKeyCipher.toHexString(HashUtil.hash(encrypted.toLowerCase(), secKey, 16));

        String hashStringData = dataHash + encrypted;
        intent.putExtra("mTK_cipherDataEx", hashStringData);

        String data = Zb.j("") + TransKeyCipher.toHexString(transKeyCipher.getSecureKey())
                + TransKeyCipher.toHexString(transKeyViewData.g);
        intent.putExtra("mTK_secureData", data);

        // RSA
        if (transKeyViewData.ob != null && !transKeyViewData.ob.equals(""))
            intent.putExtra("mTK_rsa_data_format", RsaEncryptor.encrypt(transKeyViewData.ob, hashStringData, secKey));

        // padding
        if (transKeyViewData.pc > 0 && (transKeyViewData.pc < transKeyViewData.aa)) {
            // For example, pc 2 and aa 5 add 3 encrypted 16-byte blocks, which is 96 more hex
            // characters.
            int paddingRequired = transKeyViewData.aa - transKeyViewData.pc;
            for (int i = 0; i < paddingRequired; i++) {
                byte[] rndCode = new byte[2 + 14];

                // it's a pad item
                rndCode[0] = (byte) 0;
                rndCode[1] = (byte) 0;

                // fill the remaining 14 bytes
                if (transKeyViewData.u) {
                    SecureRandomSource number = SecureRandomSource.getInstance();
                    byte[] data1 = new byte[14];
                    number.nextBytes(data1);
                    System.arraycopy(data1, 0, rndCode, 2, 14);
                } else
                    System.arraycopy(new byte[]{}, 0, rndCode, 2, 14);

                byte[] encData2 = transKeyCipher.encryptBlocks(rndCode, 16);

                String g2 = TransKeyUtil.toHex(encData2);
                encrypted = encrypted + g2;
            }
        }

        // hash again over the padded cipher data
        dataHash = TransKeyCipher.toHexString(HashUtil.hash(encrypted.toLowerCase(), secKey, 16));

        hashStringData = dataHash + encrypted;
        intent.putExtra("mTK_cipherDataExPadding", hashStringData);

        return intent;
    }

    /**
     * With no extras nothing is set, and viewData and the view's cipher stay null. Otherwise the
     * key is chosen as the activity does: supplied, derived from an encrypted key with fallback,
     * or generated.
     */
    public final void loadSettings(Intent intent) {
        Bundle savedInstanceState = intent.getExtras();
        if (savedInstanceState != null) {
            LogWriter.log(tag, Zb.j(""));

            savedInstanceState.getInt("mTK_cryptType", 0);
            LogWriter.log(tag, Zb.j(""));

            String cryptAlgorithm = savedInstanceState.getString("mTK_cryptAlgorithm");
            if (cryptAlgorithm == null) {
                // go with our default
                cryptAlgorithm = "SEED";
            }
            LogWriter.log(tag, Zb.j(""));

            // This cipher is held only by a local variable and reaches the view through
            // setTransKeyCipher below; buildResultIntent reads it back from the view.
            TransKeyCipher transKeyCipher = new TransKeyCipher(cryptAlgorithm);
            byte[] encryptedKey = savedInstanceState.getByteArray("");
            byte[] Pbkdf_salt = savedInstanceState.getByteArray("");
            int Pbkdf_initalVector = savedInstanceState.getInt("mTK_Pbkdf_initalVector", 0);

            if (encryptedKey == null) {
                byte[] secKey = savedInstanceState.getByteArray("mTK_secureKey");

                LogWriter.log(tag, Zb.j("") + secKey);

                if (secKey != null)
                    transKeyCipher.setSecureKey(secKey);
                else
                    transKeyCipher.generateSecureKey();

            } else {

                byte[] decryptedKey = null;

                try {
                    // A null or zero-length salt takes the unsalted path.
                    if (Pbkdf_salt == null || Pbkdf_salt.length == 0) {
                        decryptedKey = decryptKey(encryptedKey);
                    } else
                        decryptedKey = decryptWithSalt(encryptedKey, Pbkdf_salt, Pbkdf_initalVector);
                } catch (Exception e) {
                    LogWriter.log(tag, Zb.j("") + e.getMessage());
                    // Any derivation failure falls back to mTK_secureKey from the extras.
                    decryptedKey = null;
                }

                if (decryptedKey != null)
                    // we successfully decrypted the key use it
                    transKeyCipher.setSecureKey(decryptedKey);
                else {
                    byte[] secKey = savedInstanceState.getByteArray("mTK_secureKey");
                    transKeyCipher.setSecureKey(secKey);

                }
            }

            viewData = new Ma(savedInstanceState);

            // Keeps only the night bits of uiMode for the comparisons below.
            viewData.p = getNightMode(context);

            LogWriter.log(tag, Zb.j("") + viewData.gc);
            patternView.setTalkBack(viewData.gc);
            patternView.setTransKeyViewData(viewData);

            // night mode
            if (viewData.p == Configuration.UI_MODE_NIGHT_YES && viewData.sg)
                patternView.setBackgroundColor(Color.parseColor(Zb.j("")));
            // Set before any point can be added, since the view encrypts each point with this
            // cipher.
            patternView.setTransKeyCipher(transKeyCipher);

            // night mode
            if (viewData.p == Configuration.UI_MODE_NIGHT_YES && viewData.sg)
                viewData.cb = Color.parseColor(Zb.j(""));

            // Runs after the night override so that a replaced cb reaches the view.
            patternView.setColors(viewData.cb, viewData.lb);

            patternView.setLineColor(viewData.qc);
            patternView.setInStealthMode(viewData.uc);

            patternView.setDotSizeRatio(viewData.xc);
            patternView.setLineSizeRatio(viewData.ka);

            // Overwrites the static delay for every controller.
            resetDelay = viewData.e;
        }
    }

    public static int getNightMode(Context context) {
        // Masks out the other uiMode bits, leaving UI_MODE_NIGHT_YES, UI_MODE_NIGHT_NO or
        // UI_MODE_NIGHT_UNDEFINED.
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
    }

    // derives the key with an empty salt and 1024 iterations
    public byte[] decryptKey(byte[] encryptedKey) throws GeneralSecurityException {
        // The result is used directly as the secure key; any exception thrown here is caught in
        // loadSettings.
        byte[] key = KeyDerivation.deriveKey(HashUtil.getAlgorithm(),
                encryptedKey, new byte[]{},
                1024, 16);

        return key;
    }

    /**
     * Same derivation with the extras' salt and the mTK_Pbkdf_initalVector int in place of the
     * empty salt and 1024.
     */
    public byte[] decryptWithSalt(byte[] encryptedKey, byte[] Pbkdf_salt, int Pbkdf_initalVector) throws GeneralSecurityException {
        byte[] key = KeyDerivation.deriveKey(HashUtil.getAlgorithm(),
                encryptedKey, Pbkdf_salt,
                Pbkdf_initalVector, 16);

        return key;
    }

}
