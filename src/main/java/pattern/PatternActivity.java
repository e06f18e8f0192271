/*
 * A portrait activity that shows the pattern lock view, configures it and a TransKeyCipher from
 * the launching intent's extras, and returns the encrypted pattern as its result. onCreate chooses
 * the secure key: it uses a supplied key, derives one from an encrypted key, or generates a new
 * one. It then hands the cipher and the Ma settings to the view O, and finishes with
 * RESULT_CANCELED when the license check returns a negative code. The view calls back through
 * OnPatternListener, and a long enough pattern reaches finishWithResult. buildResultIntent reads
 * the cipher and Ma back from O rather than from this activity's fields.
 */
package pattern;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.quarira.transkey.Ma;
import com.quarira.transkey.d0_2;
import com.quarira.transkey.AccessibilityHelper;
import com.quarira.transkey.pattern.zhanghai.DisplayMode;
import com.quarira.transkey.pattern.zhanghai.OnPatternListener;
import com.quarira.transkey.pattern.zhanghai.BasePatternActivity;
import com.quarira.transkey.pattern.zhanghai.Stage;
import com.quarira.transkey.r_2;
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

public class PatternActivity
        extends BasePatternActivity
        implements
        OnPatternListener {

    // result code for a retry
    public static final int RESULT_RETRY = RESULT_FIRST_USER;
    public final String tag = getClass().getSimpleName();
    public TransKeyCipher transKeyCipher;
    public Ma viewData;
    /**
     * Stays null unless the extras carry an encrypted key, and onCreate's key-selection branch
     * depends on that.
     */
    public byte[] encryptedKey = null;

    /**
     * onCreate applies this value to O before the extras are read, and viewData.uc replaces it
     * whenever extras are present.
     */
    public boolean isStealthMode() {
        return false;
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // The mode and listener are set before the extras check, so the view has them even when
        // the intent carries no extras.
        O.setInStealthMode(this.isStealthMode());
        O.setOnPatternListener(this);

        Z.setContentDescription(d0_2.i(""));
        Z.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelPattern();
            }
        });

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();

        // Everything below needs extras; without them transKeyCipher and viewData stay null and
        // none of this setup runs.
        if (bundle != null) {
            LogWriter.log(tag, r_2.c(""));

            bundle.getInt("mTK_cryptType", 0);
            LogWriter.log(tag, d0_2.i(""));

            String cryptAlgorithm = bundle.getString("mTK_cryptAlgorithm");
            if (cryptAlgorithm == null) {
                // go with our default
                cryptAlgorithm = "SEED";
            }
            LogWriter.log(tag, r_2.c(""));

            // The algorithm name is passed to TransKeyCipher as it stands.
            transKeyCipher = new TransKeyCipher(cryptAlgorithm);
            encryptedKey = bundle.getByteArray("");
            byte[] Pbkdf_salt = bundle.getByteArray("");
            // This int is used only when a non-empty salt is present, and defaults to 0.
            int Pbkdf_initalVector = bundle.getInt("mTK_Pbkdf_initalVector", 0);

            // With no encrypted key, a supplied mTK_secureKey is used or a fresh key is generated.
            // With one, a key is derived from it, and any failure falls back to mTK_secureKey.
            if (encryptedKey == null) {
                byte[] secKey = bundle.getByteArray("mTK_secureKey");

                LogWriter.log(tag, d0_2.i("") + secKey);

                if (secKey != null)
                    transKeyCipher.setSecureKey(secKey);
                else
                    transKeyCipher.generateSecureKey();

            } else {

                byte[] decryptedKey = null;

                try {
                    // A null salt and a zero-length salt both take the unsalted path, which uses
                    // the fixed 1024 in decryptKey.
                    if (Pbkdf_salt == null || Pbkdf_salt.length == 0) {
                        decryptedKey = decryptKey(encryptedKey);
                    } else
                        decryptedKey = decryptWithSalt(encryptedKey, Pbkdf_salt, Pbkdf_initalVector);
                } catch (Exception e) {
                    LogWriter.log(tag, d0_2.i("") + e.getMessage());
                    // Any exception, not only GeneralSecurityException, leaves decryptedKey null
                    // so that the fallback below runs.
                    decryptedKey = null;
                }

                if (decryptedKey != null)
                    // we successfully decrypted the key use it
                    transKeyCipher.setSecureKey(decryptedKey);
                else {
                    byte[] secKey = bundle.getByteArray("mTK_secureKey");
                    transKeyCipher.setSecureKey(secKey);

                }
            }

            // Every remaining setting, and the Ma object the view fills with cipher data, comes
            // from the same bundle.
            viewData = new Ma(bundle);

            // Keeps only the night bits of uiMode, for example UI_MODE_NIGHT_YES, so the
            // comparisons below match exactly.
            viewData.p = getNightMode(T);

            O.setTransKeyViewData(viewData);
            O.setTalkBack(viewData.gc);
            O.setTransKeyCipher(transKeyCipher);

            // night mode
            if (viewData.p == Configuration.UI_MODE_NIGHT_YES && viewData.sg)
                viewData.cb = Color.parseColor(r_2.c(""));

            // Runs after the night-mode override so that the replaced cb is the value the view
            // receives.
            O.setColors(viewData.cb, viewData.lb);

            O.setLineColor(viewData.qc);
            // Replaces the isStealthMode value applied at the start of onCreate.
            O.setInStealthMode(viewData.uc);

            O.setDotSizeRatio(viewData.xc);
            O.setLineSizeRatio(viewData.ka);
            // A static field, so this value is shared by every BasePatternActivity instance.
            BasePatternActivity.c0 = viewData.e;
            U = viewData.hb;
            W = viewData.j;
            Q = viewData.yb;
            a0 = viewData.fb;

            N = viewData.sb;
            b0.setText(W);

            // night mode
            if (viewData.p == Configuration.UI_MODE_NIGHT_YES && viewData.sg)
                a0 = Color.parseColor(d0_2.i(""));
            // Runs after the second night-mode override so that the replaced a0 takes effect.
            b0.setTextColor(a0);

            if (viewData.s) {
                // use the animation

                S_2.setBackgroundResource(Y);
                // The cast needs resource Y to be an animation drawable, or it throws
                // ClassCastException.
                AnimationDrawable animationDrawable = (AnimationDrawable) S_2.getBackground();
                animationDrawable.start();
            } else {
                // getting the resources ID

                int resID = T.getResources().getIdentifier(r_2.c(""),
                        d0_2.i(""), T.getPackageName());
                // getIdentifier returns 0 when no resource matches, and setBackgroundResource(0)
                // leaves S_2 with no background.
                S_2.setBackgroundResource(resID);
            }

            int retCode = 0;
            // The check runs only after the view is fully configured; zero or a positive code lets
            // the activity continue.
            retCode = new com.quarira.transkey.util.LicenseChecker(T, viewData.nb).checkFeature(LicenseFeature.PATTERN);
            if (retCode < 0) {
                Intent returnIntent = new Intent();
                returnIntent.putExtra("mTK_errorMessage", r_2.c("") + retCode);
                setResult(RESULT_CANCELED, returnIntent);

                Toast.makeText(T, d0_2.i("") + retCode, Toast.LENGTH_LONG).show();
                // finish() does not return from onCreate, but nothing follows it here.
                finish();
            }
        }
    }

    /**
     * When viewData.kb is set, it receives cancel(null) and the activity stays open. Otherwise the
     * caller gets RESULT_CANCELED with no data.
     */
    public void cancelPattern() {

        if (viewData.kb != null) {
            viewData.kb.cancel(null);
            return;
        }

        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * RESULT_RETRY equals RESULT_FIRST_USER (1), so the caller can tell it apart from RESULT_OK
     * (-1) and RESULT_CANCELED (0).
     */
    public void finishNeutral() {
        setResult(RESULT_RETRY);
        finish();
    }

    public void finishWithResult() {

        Intent intent = buildResultIntent();

        // With viewData.kb set, the result goes to it through a separately built intent, and the
        // activity neither sets a result nor finishes.
        if (viewData.kb != null) {
            viewData.kb.done(buildResultIntent());
            return;
        }

        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onPatternCleared() {
        cancelClearPattern();
    }

    @Override
    public void onPatternPointAdded(List<PatternPoint> paramList) {
        // Vibrates on each added point only when viewData.ec is set, passing viewData.r and
        // viewData.mc through.
        if (viewData.ec) TransKeyUtil.vibrate(T, viewData.r, viewData.mc);
    }

    @Override
    public void onPatternDetected(List<PatternPoint> pattern) {
        // U comes from viewData.hb in onCreate. With hb 4, a 3-point pattern moves to Stage.t and
        // the activity stays open, while a 4-point pattern finishes with the result.
        if (pattern.size() < U) {
            // not enough points
            AccessibilityHelper.announce(O, r_2.c(""));
            LogWriter.log(tag, d0_2.i(""));
            updateStage(Stage.t);
        } else {
            AccessibilityHelper.announce(O, r_2.c(""));
            finishWithResult();
        }
    }

    @Override
    public void onPatternStart() {
        cancelClearPattern();
        O.setDisplayMode(DisplayMode.p);
    }

    /**
     * The input is run through KeyDerivation.deriveKey with HashUtil's algorithm, an empty salt
     * and the fixed 1024 and 16. The output is returned unchanged and becomes the secure key.
     */
    public byte[] decryptKey(byte[] encryptedKey) throws GeneralSecurityException {
        byte[] key = KeyDerivation.deriveKey(HashUtil.getAlgorithm(),
                encryptedKey, new byte[]{},
                1024, 16);
        return key;
    }

    /**
     * Same derivation as decryptKey, with the extras' salt and the mTK_Pbkdf_initalVector int in
     * place of the empty salt and 1024.
     */
    public byte[] decryptWithSalt(byte[] encryptedKey, byte[] Pbkdf_salt, int Pbkdf_initalVector) throws GeneralSecurityException {
        byte[] key = KeyDerivation.deriveKey(HashUtil.getAlgorithm(),
                encryptedKey, Pbkdf_salt,
                Pbkdf_initalVector, 16);
        return key;
    }

    public static int getNightMode(Context context) {
        // The mask drops the other uiMode bits, so only UI_MODE_NIGHT_YES, UI_MODE_NIGHT_NO or
        // UI_MODE_NIGHT_UNDEFINED comes back.
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
    }

    /**
     * The result holds the raw key, the real-point count, the hex cipher data, and that data with
     * a keyed hash in front. It also holds a combined key-plus-data string, an optional RSA form,
     * and a hashed copy padded with extra encrypted blocks.
     */
    public final Intent buildResultIntent() {
        // return segment
        Intent intent = new Intent();

        TransKeyCipher transKeyCipher = O.getTransKeyCipher();
        Ma transKeyViewData = O.getTransKeyViewData();

        byte[] secKey = transKeyCipher.getSecureKey();
        intent.putExtra("mTK_secureKey", secKey);
        intent.putExtra("mTK_dataLength", transKeyViewData.pc);

        // viewData.g holds 16-byte encrypted blocks, so each block becomes 32 hex characters; 3
        // blocks give 96.
        String encrypted = TransKeyCipher.toHexString(transKeyViewData.g);
        intent.putExtra("mTK_cipherData", encrypted);

        // hash of the cipher data string, placed in front of it
        secKey = transKeyCipher.getSecureKey();
        // The hex is lowercased before hashing with the secure key, so the hash does not depend on
        // the casing toHexString produces.
        String dataHash = TransKeyCipher.toHexString(HashUtil.hash(encrypted.toLowerCase(), secKey, 16));

        String hashStringData = dataHash + encrypted;
        intent.putExtra("mTK_cipherDataEx", hashStringData);

        String data = r_2.c("") + TransKeyCipher.toHexString(transKeyCipher.getSecureKey())
                + TransKeyCipher.toHexString(transKeyViewData.g);
        intent.putExtra("mTK_secureData", data);

        // RSA
        if (transKeyViewData.ob != null && !transKeyViewData.ob.equals(""))
            intent.putExtra("mTK_rsa_data_format", RsaEncryptor.encrypt(transKeyViewData.ob, hashStringData, secKey));

        // padding
        if (transKeyViewData.pc > 0 && (transKeyViewData.pc < transKeyViewData.aa)) {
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

                // Each pad block is encrypted on its own with the same cipher as the point blocks,
                // then appended to the hex string.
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
     * Accepts any list, including an empty one.
     */
    public boolean isValidPattern(List<PatternPoint> pattern) {
        // Allow every pattern by default
        return true;
    }
}
