/*
 * Keeps the device's certificate store: it loads, filters, saves, deletes and signs with
 * certificates through a native crypto library, as a singleton over shared static state in
 * RSKSWShared. getInstance must succeed first, because the constructor stores the Context that
 * every path lookup and native call later reads. The loading side works through
 * setCertLoadingMode, which fills loadPaths. reloadCerts then reads those paths into certList,
 * which the lookup methods scan. The saving side works through setCertSavingMode, which resolves
 * savePath, and every save funnels into saveCertToPathWithPin or saveCertFiles. Each operation
 * that takes a password passes it through the inherited preparePassword, zeroes the prepared copy
 * in a finally block, and branches on the shared RSKSWShared.certPwdMode to choose between plain,
 * PIN, multi-authenticator and local-authenticator storage.
 */
package com.dalleria.ksw;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import androidx.documentfile.provider.DocumentFile;

import com.dalleria.crypto.KSCertificateDirectory;
import com.dalleria.crypto.KSCertificateLoader;
import com.dalleria.crypto.KSCmp;
import com.dalleria.crypto.KSNative;
import com.dalleria.crypto.KSPkcs12;
import com.dalleria.crypto.KSPkcs5;
import com.dalleria.crypto.KSPkcs8Util;
import com.dalleria.crypto.KSSha1;
import com.dalleria.crypto.KSSign;
import com.dalleria.crypto.KSX501Name;
import com.dalleria.crypto.KSX509Util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Besides the singleton and its settings, the class implements KSCertificateDirectory, whose
 * SDCARD_ROOT constant getCertBaseDir reads. Most public methods report failure as a negative int
 * code, or as a thrown RSKSWException carrying one, instead of a Java exception of their own.
 */
public final class RSKSWCertManager extends RSKSWShared implements KSCertificateDirectory {

	/**
	 * Stays null while construction keeps failing, so each later getInstance call makes a fresh
	 * attempt instead of caching the failure.
	 */
	private static RSKSWCertManager instance;
    /**
     * Password check option: same-value check.
     */
    public static final int KSW_OPT_CHKPWD_ISSAME = 0x01;
    /**
     * Password check option: KISA rules.
     */
    public static final int KSW_OPT_CHKPWD_KISA  = 0x02;
    /**
     * Loading mode flag: load NPKI certificates.
     */
	public static final int CERT_FILTER_NPKI = 0x0001;
    /**
     * Loading mode flag: load GPKI certificates.
     */
	public static final int CERT_FILTER_GPKI = 0x0002;
    /**
     * Certificate location inside the application.
     */
	public static final int CERT_IN_APP = 0x0004;
    /**
     * Certificate location on the external storage.
     */
	public static final int CERT_IN_SDCARD = 0x0008;
    /**
     * Certificate location at a custom path given with the mode.
     */
	public static final int CERT_IN_APP_CUSTOM = 0x0010;

	/**
	 * Gets the singleton instance of the RSKSWCertManager class.
	 *
	 * @param context (required) The application context
	 * @return: RSKSWCertManager - The singleton instance, or null if the library could not be initialized
	 */
	public static synchronized RSKSWCertManager getInstance(Context context) {
		// The check and the construction run under the class lock, so two threads cannot build two
		// managers. A thrown RSKSWException is logged and turned into a null return.
		if (instance == null)
			try {
				instance = new RSKSWCertManager(context);
			} catch (RSKSWException e) {
				instance = null;
				RSKSWLog.printStackTrace(e);
			}
		return instance;
	}

	/**
	 * The shared context is stored before anything else because setCertLoadingMode and
	 * setCertSavingMode below resolve absolute paths through RSKSWShared.context. Run first, they
	 * would use whatever context was stored before.
	 */
	private RSKSWCertManager(Context context) throws RSKSWException {
		RSKSWShared.context = context;
        RSKSWLibrary.getInstance(context);
        // A negative state means the native library did not come up. It is thrown as the error
        // code, and getInstance turns that into a null instance.
        int state = RSKSWLibrary.getLibraryState(RSKSWLibrary.certFlag);
        if(state < 0)
            throw new RSKSWException(state);
		// Defaults: NPKI and GPKI certificates are loaded from external storage and new ones are
		// saved there. These calls fill loadPaths and savePath, which stay null until a setter
		// runs.
		setCertLoadingMode(CERT_FILTER_NPKI | CERT_FILTER_GPKI | CERT_IN_SDCARD);
		setCertSavingMode(CERT_IN_SDCARD);
	}

	/**
	 * The five public filter fields are read only by reloadCerts, each time it runs, so changing
	 * one has no effect until the next reload or getArrCert.
	 */
	public String[] filterIssuer = null;
	public String[] filterIssuerCn = null;
	public String[] filterPolicyOid = null;
	public boolean filterExpiredCert = false;
	public boolean filterBioPin = false;
	/**
	 * Records the last requested saving mode. The matching directory lives in savePath, which
	 * setCertSavingMode updates only for the three known location values.
	 */
	private int certSavingMode = CERT_IN_SDCARD;
	private String savePath = null;
	private int certLoadingMode = CERT_FILTER_NPKI | CERT_FILTER_GPKI
			| CERT_IN_SDCARD;
	/**
	 * Rebuilt from scratch by every setCertLoadingMode call and passed unchanged to the NPKI and
	 * GPKI loaders.
	 */
	private ArrayList loadPaths = null;
	/**
	 * Null until the first reloadCerts, and replaced with a new list on every reload. count treats
	 * null as empty.
	 */
	ArrayList certList = null;

    protected static int pwdStrengthType;

    protected static String certDir = "";
    protected static String userDirSuffix = "";
    protected static String certDirSuffix = "";
    protected static String dirNameSeparator = "";
    protected static String defaultSuffix = "";
    protected static String pathSeparator = "";

    private static boolean makeFullCaDir = true;
    protected static String fileExtension = "";

    /**
     * Starts out as the PBES key-type constant declared below, which is 1.
     */
    protected static int defaultLoadMode = RSKSWCertManager.PBES;
    protected static int savingModeInApp = 4;
    protected static int customPathMode = 16;

    protected static int sdcardMode = 8;

    protected static int gpkiFilterFlag = 0x2;

    protected static int keySizeBits = 256;
    protected static int signatureBits = 128;

    protected static int maxKeyLength = 32;

    public static String InnerNativeLibraryPath = null;
    protected static String cmpPrefix = "";

    private static final String emptyText = "";

	/**
	 * PBES key type.
	 */
	public static final int PBES = 1;

	/**
	 * PBES2 key type.
	 */
	public static final int PBES2 = 2;

    /**
     * Returns the file name of the key file for a multi-authenticator password mode.
     *
     * @mode: The certificate password mode id
     */
    public static String MULTI_AUTHNR_KEY_FILE(int mode) {
        // The base multi-authenticator id maps to one fixed file name. Any other mode is formatted
        // into a name pattern with its distance from the base id, so a mode two above the base
        // formats the number 2.
        RSKSWConstCertPwdMode base = RSKSWConstCertPwdMode.MULTIAUTHNR;
        if (mode == base.getId())
            return KSPkcs5.decodeString("");
        return String.format(RSKSWSidManager.decodeString(""), Integer.valueOf(mode - base.getId()));
    }

    /**
     * Returns the native library directory of the application with the library file suffix.
     */
    public static String getLibraryDirAPI(Context context) {
        // The result is the app's native library directory with a decoded suffix appended. No
        // check is made that the resulting path exists.
        return context.getApplicationContext().getApplicationInfo().nativeLibraryDir
                + RSKSWSidManager.decodeString("");
    }

    /**
     * Returns the initialization state of the native library (negative on error).
     */
    public static int getLibraryState(Context context) {
        // The library object is created first, so asking for the state works even before
        // getInstance has built the manager.
        RSKSWLibrary.getInstance(context);
        return RSKSWLibrary.getLibraryState(RSKSWLibrary.certFlag);
    }

    public static boolean getMakeFullCaDir() {
        return makeFullCaDir;
    }

    public static void setMakeFullCaDir(boolean makeFullCaDir) {
        RSKSWCertManager.makeFullCaDir = makeFullCaDir;
    }

    /**
     * Checks the password complexity.
     *
     * @keyValue: (Required) Password
     */
    public int checkComplexity(byte[] keyValue)
    {
        // Returns 0 when the password passes or the check is skipped. Otherwise it returns the
        // errorCode carried by the RSKSWException that was thrown.
        int retval = 0;
        byte[] pwd = null;

        try {
            // In PIN and local-authenticator modes the method returns 0 at once, without preparing
            // or checking the password. The finally block still runs, with pwd still null.
            if (RSKSWShared.isPinMode(RSKSWShared.certPwdMode.getId())
                    || RSKSWShared.isLocalAuthnrMode(RSKSWShared.certPwdMode.getId()))
            {
                retval = 0; // no check
                return retval;
            }

            // No certificate is passed because only the password content is being judged here.
            pwd = preparePassword(null, keyValue);

            // isValidPassword reports a rule violation only by throwing. Its error code is caught
            // below and becomes the result.
            RSKSWUtils.isValidPassword(pwd);
        } catch (RSKSWException e) {
            retval = e.errorCode;
        }
        finally
        {
            // The prepared copy is zeroed on every exit, including an exception from
            // isValidPassword. The caller's keyValue array is not touched.
            if (pwd != null) Arrays.fill(pwd, (byte) 0);
            pwd = null;
        }
        return retval;
    }

    /**
     * Checks whether the password is the password of the certificate.
     *
     * @cert: (Required) The certificate object
     * @keyValue: (Required) The certificate password
     */
    public boolean checkPassword(RSKSWCertificate cert, byte[] keyValue) {
        byte[] pwd = null;
        try {
            // Any RSKSWException, from preparing the password or from the check itself, collapses
            // into false. A caller therefore cannot tell a wrong password from a preparation
            // error.
            pwd = preparePassword(cert, keyValue);
            return cert.checkPassword(pwd);
        } catch (RSKSWException e) {
            return false;
        } finally {
            if (pwd != null) Arrays.fill(pwd, (byte) 0);
            pwd = null;
        }
    }

    /**
     * Adds a password for a multi-authentication certificate.
     *
     * @cert: (Required) The certificate object
     * @oldType: (Required) Type of the existing password
     * @oldPwd: (Required) The existing password
     * @orgType: (Required) Type of the password to add
     * @orgPwd: (Required) The password to add
     * @filePath: (Required) Path information for the multi-authentication key
     *
     * @throws Exception on failure
     */
    public int addMultiAuthnrKey(RSKSWCertificate cert, int oldType, byte[] oldPwd,
                                 int orgType, byte[] orgPwd, String filePath)  throws Exception {
        // Returns 0 on success. Otherwise it returns -8076 when neither authenticator mode is
        // active, -8501 for an empty password, -8002 for an empty filePath, -8009 when the old key
        // file is missing, or -8501 when re-encryption yields null. Other failures propagate as
        // exceptions.
        int nRet = 0;

        if(!RSKSWShared.isLocalAuthnrMode(RSKSWShared.getCertPwdMode().getId())
                && !RSKSWShared.isMultiAuthnrMode(RSKSWShared.getCertPwdMode().getId())){
            return -8076;
        } else if (oldPwd == null || oldPwd.length == 0
                || orgPwd == null || orgPwd.length == 0 ){
            return -8501;
        } else if(filePath == null || filePath.length() == 0) {
            return -8002;
        }

        // Multi-authenticator mode keeps one key file per authenticator inside the certificate
        // directory, so adding a key means re-encrypting an existing file.
        if(RSKSWShared.isMultiAuthnrMode(RSKSWShared.getCertPwdMode().getId())) {
            String dirPath = cert.getDirPath();

            // Switches the shared password mode to oldType so that MULTI_AUTHNR_KEY_FILE names the
            // old authenticator's file. The mode stays switched after this method returns, for
            // every later caller.
            setCertPwdModeMultiAuthnr(oldType);

            String filename = dirPath + MULTI_AUTHNR_KEY_FILE(RSKSWShared.getCertPwdMode().getId());
            if (!new File(filename).exists())
                return -8009;

            // Both passwords are prepared with their explicit types, so each is converted under
            // its own authenticator rules rather than the current mode's.
            byte[] info = RSKSWUtils.readFile(dirPath + MULTI_AUTHNR_KEY_FILE(RSKSWShared.getCertPwdMode().getId()));
            byte[] oldPwdBytes = preparePassword(cert, oldPwd, oldType);
            byte[] orgPwdBytes = preparePassword(cert, orgPwd, orgType);
            KSPkcs8Util al = new KSPkcs8Util();
            // Decrypts the stored key with the old password and re-encrypts it under the new one.
            // The result is written, replacing the contents, to the file named by the mode set
            // above.
            byte[] newKey = al.makeChangedBytePwdPrivateKey(info, oldPwdBytes, orgPwdBytes);

            if(newKey != null) {
                RSKSWUtils.saveFileAppend(dirPath + MULTI_AUTHNR_KEY_FILE(RSKSWShared.getCertPwdMode().getId()), newKey, false);
            } else{
                // error - input value error
                return -8501;
            }
        } else if(RSKSWShared.isLocalAuthnrMode(RSKSWShared.getCertPwdMode().getId())) {
            // Both passwords are prepared before the mode switches to local bio, so they are
            // converted under the mode that was active on entry.
            byte[] oldPwdBytes = preparePassword(cert, oldPwd, oldType);
            byte[] orgPwdBytes = preparePassword(cert, orgPwd, orgType);

            setCertPwdModeLocalBio(null);

            // The certificate builds key content that carries both entries. saveAuthnrKeyCert then
            // stores it inside the app with the inherited pinValue, under orgType's file name.
            byte[] oldContent = cert.addEncryptedPrivateKeyInfo(oldType, oldPwdBytes, orgType, orgPwdBytes, filePath);

            saveAuthnrKeyCert(cert.getCertData(), oldContent, super.pinValue, orgType);
        } else {
            return -8076;
        }

        return nRet;
    }

    /**
     * Changes the password of a certificate.
     *
     * @cert: (Required) The certificate object
     * @oldpwd: (Required) The existing certificate password
     * @newpwd: (Required) The new password
     */
    public int changePassword(RSKSWCertificate cert, byte[] oldpwd, byte[] newpwd) {
        // On success it returns the value of KSPkcs8Util.changePwd. Any RSKSWException becomes its
        // errorCode. The change works on the key file at getKeyPath, not on key bytes held in
        // memory.
        int retval;
        byte[] prepOldPwd = null;
        byte[] prepNewPwd = null;
        try {
            String keypath = cert.getKeyPath();
            prepOldPwd = preparePassword(cert, oldpwd);
            prepNewPwd = preparePassword(cert, newpwd);
            KSPkcs8Util al = new KSPkcs8Util();
            retval = al.changePwd(keypath, prepOldPwd, prepNewPwd);
        } catch (RSKSWException e) {
            retval = e.errorCode;
        } finally {
            if (prepOldPwd != null) Arrays.fill(prepOldPwd, (byte) 0);
            prepOldPwd = null;
            if (prepNewPwd != null) Arrays.fill(prepNewPwd, (byte) 0);
            prepNewPwd = null;
        }
        return retval;
    }

    /**
     * Gets the number of loaded certificates.
     */
    public int count() {
        // Gives 0 until reloadCerts has run at least once.
        int retval = 0;

        if(certList != null)
            retval = certList.size();;

        return retval;
    }

    /**
     * Removes the selected certificate.
     *
     * @cert: (Required) The certificate object
     */
    public int delCert(RSKSWCertificate cert) {
        // Returns 0 on success, -8052 when the certificate file cannot be deleted, and -8053 when
        // the key file or directory cannot be deleted. The test on dirPath chooses between
        // deleting the files one by one and removing the whole directory.
        String certPath = cert.getCertPath();
        String keyPath = cert.getKeyPath();
        String dirPath = cert.getDirPath();

        if (dirPath.contains(""))
        {
            if (!new File(certPath).delete())
                return -8052;
            if (!new File(keyPath).delete())
                return -8053;

            // The two files derived from the subject CN are removed only when both KM certificate
            // and KM key data are present. Their delete results are ignored and cannot change the
            // return code.
            if(cert.getKmCertData() != null && cert.getKmKeyData() != null)
            {
                (new File(dirPath + RSKSWSidManager.decodeString("") + cert.getSubjectCn()
                        + KSPkcs5.decodeString(""))).delete();
                (new File(dirPath + RSKSWSidManager.decodeString("") + cert.getSubjectCn()
                        + KSPkcs5.decodeString(""))).delete();
            }
        }
        else
        {
            File certFile = new File(cert.getCertPath());
            File keyFile = new File(cert.getKeyPath());
            File dir = new File(cert.getDirPath());

            // When either path is a directory, deleteCertFiles takes over with dirPath, and its
            // code is returned as is.
            if(certFile.isDirectory() || keyFile.isDirectory())
            {
                int rettmp = deleteCertFiles(dirPath);
                return rettmp;
            }

            // deleteDirectory removes only regular files, recursively. dir.delete then succeeds
            // only if no subdirectory remains, so any nested folder leads to -8053.
            // Short-circuiting skips dir.delete when deleteDirectory returns false.
            if (!deleteDirectory(dir) || !dir.delete())
            {
                return -8053;
            }
        }
        return 0;
    }

    /**
     * Removes a password of a multi-authentication certificate. Refer to the description of addMultiAuthnrKey.
     *
     * @cert: (Required) The certificate object
     * @keyType: (Required) Type of the password to remove
     *
     * @throws Exception on failure
     */
    public int delMultiAuthnrKey(RSKSWCertificate cert, int keyType) throws Exception {
        // Returns 0 on success, -8076 when neither authenticator mode is active, -8079 for keyType
        // 0, and -8078 when that key's file does not exist in multi-authenticator mode.
        int nRet = 0;

        if (!RSKSWShared.isLocalAuthnrMode(RSKSWShared.getCertPwdMode().getId())
                && !RSKSWShared.isMultiAuthnrMode(RSKSWShared.getCertPwdMode().getId())) {
            return -8076;
        }

        if(RSKSWShared.isMultiAuthnrMode(RSKSWShared.getCertPwdMode().getId())) {
            if(keyType == 0)
                return -8079;

            // The shared mode is switched to keyType only so that MULTI_AUTHNR_KEY_FILE resolves
            // that authenticator's file name. The switch remains in effect afterwards.
            setCertPwdModeMultiAuthnr(keyType);

            String filePath = cert.getDirPath() + MULTI_AUTHNR_KEY_FILE(RSKSWShared.getCertPwdMode().getId());
            File file = new File(filePath);

            if(!file.exists())
                return -8078;

            // The result of the delete is not checked, so the method returns 0 even if the file
            // survives.
            file.delete();
        } else if(RSKSWShared.isLocalAuthnrMode(RSKSWShared.getCertPwdMode().getId())) {
            // removeAuthnrKey returns the key content without the given type. It is saved over the
            // stored copy and the per-type file from getE1Path is removed.
            setCertPwdModeLocalBio(null);
            byte[] newContent = cert.removeAuthnrKey(keyType);

            // Unlike saveAuthnrKeyCert, this leaves the saving mode at CERT_IN_APP after the
            // method returns, so later saveCert calls also write inside the app.
            setCertSavingMode(CERT_IN_APP);

            saveCert(cert.getCertData(), newContent);
            File keyFile = new File(cert.getE1Path(keyType));
            if (keyFile.exists())
                keyFile.delete();
        } else {
            return -8076;
        }
        return nRet;
    }

    /**
     * Builds the JSON request data for UCPID signing from a list of request maps.
     *
     * @list: (Required) List of HashMap request entries
     *
     * @throws RSKSWException if an entry is missing or invalid
     */
    public String genUCPIDRequestData(ArrayList list) throws RSKSWException {
        // Produces one JSON request object per map in list and returns them as a single JSON array
        // string. A null list, a null or empty map, or a map missing any of the required keys
        // fails with -8002 before any output is built.
        JSONArray requestArray = new JSONArray();
        if (list == null)
            throw new RSKSWException(-8002);

        for (int i = 0; i < list.size(); i++) {
            HashMap item = (HashMap) list.get(i);
            if (item == null || item.isEmpty())
                throw new RSKSWException(-8002);
            if (!item.containsKey(RSKSWSidManager.decodeString(""))
                    || !item.containsKey(KSPkcs5.decodeString(""))
                    || !item.containsKey(RSKSWSidManager.decodeString(""))
                    || !item.containsKey(KSPkcs5.decodeString(""))
                    || !item.containsKey(RSKSWSidManager.decodeString(""))
                    || !item.containsKey(KSPkcs5.decodeString(""))
                    || !item.containsKey(RSKSWSidManager.decodeString(""))
                    || !item.containsKey(KSPkcs5.decodeString(""))
                    || !item.containsKey(RSKSWSidManager.decodeString(""))
                    || !item.containsKey(KSPkcs5.decodeString(""))
                    || !item.containsKey(RSKSWSidManager.decodeString(""))
                    || !item.containsKey(KSPkcs5.decodeString(""))) {
                throw new RSKSWException(-8002);
            }

            // Each request nests signInfo, which holds a flags object, and content, which holds
            // contentData with an entry array and an optional option object.
            JSONObject request = new JSONObject();
            new JSONObject();
            JSONObject signInfo = new JSONObject();
            JSONObject flags = new JSONObject();
            JSONObject content = new JSONObject();
            JSONObject contentData = new JSONObject();
            JSONObject option = new JSONObject();
            try {
                request.put(RSKSWSidManager.decodeString(""), item.get(KSPkcs5.decodeString("")));
                signInfo.put(RSKSWSidManager.decodeString(""), item.get(KSPkcs5.decodeString("")));
                // Each of the five flags takes the map's value when its key is present and
                // defaults to Boolean.TRUE otherwise.
                flags.put(RSKSWSidManager.decodeString(""),
                        item.containsKey(KSPkcs5.decodeString(""))
                        ? item.get(RSKSWSidManager.decodeString("")) : Boolean.TRUE);
                flags.put(KSPkcs5.decodeString(""),
                        item.containsKey(RSKSWSidManager.decodeString(""))
                        ? item.get(KSPkcs5.decodeString("")) : Boolean.TRUE);
                flags.put(RSKSWSidManager.decodeString(""),
                        item.containsKey(KSPkcs5.decodeString(""))
                        ? item.get(RSKSWSidManager.decodeString("")) : Boolean.TRUE);
                flags.put(KSPkcs5.decodeString(""),
                        item.containsKey(RSKSWSidManager.decodeString(""))
                        ? item.get(KSPkcs5.decodeString("")) : Boolean.TRUE);
                flags.put(RSKSWSidManager.decodeString(""),
                        item.containsKey(KSPkcs5.decodeString(""))
                        ? item.get(RSKSWSidManager.decodeString("")) : Boolean.TRUE);
                signInfo.put(KSPkcs5.decodeString(""), flags);
                signInfo.put(RSKSWSidManager.decodeString(""), item.get(KSPkcs5.decodeString("")));
                signInfo.put(RSKSWSidManager.decodeString(""), item.get(KSPkcs5.decodeString("")));
                request.put(RSKSWSidManager.decodeString(""), signInfo);
                contentData.put(KSPkcs5.decodeString(""), item.get(RSKSWSidManager.decodeString("")));
                contentData.put(KSPkcs5.decodeString(""), item.get(RSKSWSidManager.decodeString("")));
                contentData.put(KSPkcs5.decodeString(""), item.get(RSKSWSidManager.decodeString("")));
                // The value is unboxed as a Boolean. A missing or non-Boolean value throws an
                // unchecked exception that is not converted to -8002. The option object is
                // attached only when the value is true.
                if ((Boolean) item.get(KSPkcs5.decodeString(""))) {
                    option.put(RSKSWSidManager.decodeString(""), item.get(KSPkcs5.decodeString("")));
                    option.put(RSKSWSidManager.decodeString(""), item.get(KSPkcs5.decodeString("")));
                    contentData.put(RSKSWSidManager.decodeString(""), option);
                }
                contentData.put(KSPkcs5.decodeString(""), item.get(RSKSWSidManager.decodeString("")));
                contentData.put(KSPkcs5.decodeString(""), item.get(RSKSWSidManager.decodeString("")));
                contentData.put(KSPkcs5.decodeString(""), item.get(RSKSWSidManager.decodeString("")));

                JSONArray entryArray = new JSONArray();
                // Every element must be a HashMap containing the required key, or the whole call
                // fails with -8002. Elements are written in list order.
                ArrayList entries = (ArrayList) item.get(KSPkcs5.decodeString(""));
                for (int j = 0; j < entries.size(); j++) {
                    HashMap entry = (HashMap) entries.get(j);
                    if (!entry.containsKey(RSKSWSidManager.decodeString("")))
                        throw new RSKSWException(-8002);
                    JSONObject entryObject = new JSONObject();
                    entryObject.put(KSPkcs5.decodeString(""), entry.get(RSKSWSidManager.decodeString("")));
                    if (entry.containsKey(KSPkcs5.decodeString(""))) {
                        ArrayList subEntries = (ArrayList) entry.get(RSKSWSidManager.decodeString(""));
                        // An empty sub-entry list leaves that key out of the entry object instead
                        // of writing an empty array.
                        if (subEntries.size() > 0) {
                            JSONArray subArray = new JSONArray();
                            for (int k = 0; k < subEntries.size(); k++) {
                                HashMap subEntry = (HashMap) subEntries.get(k);
                                JSONObject subObject = new JSONObject();
                                subObject.put(KSPkcs5.decodeString(""), subEntry.get(RSKSWSidManager.decodeString("")));
                                subObject.put(KSPkcs5.decodeString(""), subEntry.get(RSKSWSidManager.decodeString("")));
                                subArray.put(subObject);
                            }
                            entryObject.put(KSPkcs5.decodeString(""), subArray);
                        }
                    }
                    entryArray.put(entryObject);
                }
                contentData.put(RSKSWSidManager.decodeString(""), entryArray);
                // The three optional fields are copied into contentData only when the map contains
                // them. Otherwise they are omitted, not written as null.
                if (item.containsKey(KSPkcs5.decodeString("")))
                    contentData.put(RSKSWSidManager.decodeString(""), item.get(KSPkcs5.decodeString("")));
                if (item.containsKey(RSKSWSidManager.decodeString("")))
                    contentData.put(KSPkcs5.decodeString(""), item.get(RSKSWSidManager.decodeString("")));
                if (item.containsKey(KSPkcs5.decodeString("")))
                    contentData.put(RSKSWSidManager.decodeString(""), item.get(KSPkcs5.decodeString("")));
                content.put(RSKSWSidManager.decodeString(""), contentData);
                content.put(KSPkcs5.decodeString(""), item.get(RSKSWSidManager.decodeString("")));
                request.put(KSPkcs5.decodeString(""), content);
                requestArray.put(request);
            } catch (JSONException e) {
                e.printStackTrace();
                throw new RSKSWException(-8002);
            }
        }
        // An empty input list yields the string "[]".
        return requestArray.toString();
    }

    /**
     * Reloads and returns the certificates saved in the device.
     *
     * @throws RSKSWException if the certificates could not be loaded
     */
    public ArrayList getArrCert() throws RSKSWException {
        // Rescans storage on every call, so the list returned is a new object each time and
        // reflects the current filter fields.
        reloadCerts();
        return certList;
    }

    /**
     * Gets the loaded certificate object with the passed SubjectDn value.
     *
     * @SubjectDN: (Required) The SubjectDN of the desired certificate
     * @return: RSKSWCertificate - The certificate object, or null if none matches
     */
    public RSKSWCertificate getCertBySubjectDn(String SubjectDN) {
        RSKSWCertificate rsswcert = null;

        // Linear scan of the list from the last reload, without reloading. The match is exact and
        // case-sensitive, and the first match wins. If no reload has happened, count is 0 and the
        // result is null.
        for(int i = 0; i < count(); i++)
        {
            rsswcert = (RSKSWCertificate) certList.get(i);
            if (rsswcert.getSubjectDn().equals(SubjectDN)) {
                return rsswcert;
            }
        }

        return null;
    }

	/**
	 * Gets the certificate loading mode flags.
	 */
	public int getCertLoadingMode() {
		return certLoadingMode;
	}

	/**
	 * Gets the certificate saving mode.
	 */
	public int getCertSavingMode() {
		return certSavingMode;
	}

    /**
     * Gets the random value from the private key of the certificate.
     *
     * @cert: (Required) The certificate object
     * @keyValue: (Required) The certificate password
     */
    public byte[] getRandom(RSKSWCertificate cert, byte[] keyValue) throws RSKSWException {
        byte[] retval = null;
        byte[] pwd = null;
        KSPkcs8Util al = new KSPkcs8Util();
        // Errors are rethrown unchanged. The finally block zeroes the prepared password first, but
        // not the returned random bytes, which belong to the caller.
        try {
            pwd = preparePassword(cert, keyValue);
            retval = al.getRandom(cert.getKeyData(), pwd);
        } catch (RSKSWException e) {
            throw e;
        } finally {
            if (pwd != null) Arrays.fill(pwd, (byte) 0);
            pwd = null;
        }
        return retval;
    }

    /**
     * Issues a certificate through CMP.
     *
     * @sTaxId: (Required) Reference value
     * @sRefNum: (Required) Reference number
     * @pAuthCode: (Required) Authorization code
     * @sServerAddr: (Required) Server address
     * @sWebPort: (Required) Port
     * @lWebPort: (Required) Port
     * @bRenewal: (Required) Whether to recover instead of issuing a new certificate
     *
     * @throws RSKSWException on failure
     */
    public Hashtable issue( String sTaxId, String sRefNum, byte[] pAuthCode,
                           String sServerAddr, int sWebPort, int lWebPort, boolean bRenewal )
    throws RSKSWException {
        // All string and byte arguments must be non-empty and both ports positive. Otherwise -8002
        // is thrown before any network work starts.
        if ( sTaxId == null || sTaxId.length() == 0 || sRefNum == null
                || sRefNum.length() == 0 || pAuthCode == null || pAuthCode.length == 0
                || sServerAddr == null || sServerAddr.length() == 0 || sWebPort <= 0
                || lWebPort <= 0 ) {
            throw new RSKSWException( -8002 );
        }

        Hashtable hashData = null;
        byte[] convertedPrivatePassword = null;
        try {
            // No certificate exists yet, so the authorization code is prepared without one.
            convertedPrivatePassword = preparePassword( null, pAuthCode );

            KSCmp cmp = new KSCmp();
            // bRenewal chooses between the recovery request and the new-certificate request. The
            // constant 256 and the context are passed unchanged to KSCmp.issue.
            hashData = cmp.issue( sTaxId, sRefNum, convertedPrivatePassword,
                    sServerAddr, sWebPort, lWebPort, 256,
                    (bRenewal ? RSKSWDefine.CERT_RECOVERY : RSKSWDefine.CERT_NEW),
                    RSKSWShared.context );

            if ( hashData != null ) {
                String certPath = (String) hashData
                        .get( RSKSWSidManager.decodeString("") );
                String keyPath = (String) hashData
                        .get( KSPkcs5.decodeString("") );

                // 발급과 동시에 생체정보 등록하도록 함
                if ( RSKSWShared.isPinMode( RSKSWShared.certPwdMode.getId() ) ) {
                    // In PIN mode the freshly issued pair is also stored inside the app under the
                    // fixed mode 25865, the same default savePinBioCert uses. Local-authenticator
                    // mode uses the current mode id instead.
                    savePinBioCert( cmp.getUserCertFromServer(),
                            cmp.getUserKeyFromServer(), super.pinValue,
                            25865 );
                } else if (RSKSWShared.isLocalAuthnrMode(RSKSWShared.certPwdMode.getId())) {
                    savePinBioCert( cmp.getUserCertFromServer(),
                            cmp.getUserKeyFromServer(), super.pinValue,
                            RSKSWShared.certPwdMode.getId() );
                }
            }
        } catch ( RSKSWException e ) {
            throw e;
        } catch ( IOException e ) {
            // An IOException is only printed. The method then returns hashData as it stands, which
            // can already hold the server result even though the app-internal PIN copy was not
            // saved.
            e.printStackTrace();
        } finally {
            if ( convertedPrivatePassword != null )
                Arrays.fill( convertedPrivatePassword, (byte) 0 );
            convertedPrivatePassword = null;
        }

        return hashData;
    }

    /**
     * Returns whether the OAEP padding is used.
     */
    public boolean isOaep(){
        // The OAEP flag is read from, and setIsOaep writes to, the object KSNative.getInstance
        // returns; nothing is stored in this manager. The PSS flags below work the same way.
        KSNative knative = KSNative.getInstance(RSKSWShared.context);
        boolean isOaep_flag = knative.getRSAOAEP();
        return isOaep_flag;
    }

    /**
     * Sets whether the OAEP padding is used.
     */
    public void setIsOaep(boolean value){
        KSNative knative = KSNative.getInstance(RSKSWShared.context);
        knative.setRSAOAEP(value);
    }

    /**
     * Returns whether the PSS padding is used.
     */
    public boolean isPss(){
        KSNative knative = KSNative.getInstance(RSKSWShared.context);
        boolean isPss_flag = knative.getRSAPSS();
        return isPss_flag;
    }

    /**
     * Sets whether the PSS padding is used.
     */
    public void setIsPss(boolean value){
        KSNative knative = KSNative.getInstance(RSKSWShared.context);
        knative.setRSAPSS(value);
    }

    /**
     * Sets the PSS_STANDARD padding type.
     */
    public void setIsPSS_STANDARD(int pssStandard){
        KSNative knative = KSNative.getInstance(RSKSWShared.context);
        knative.setRSAPSS_STANDARD(pssStandard);
    }

    /**
     * Returns the PSS_STANDARD padding type.
     */
    public int isPss_STANDARD(){
        KSNative knative = KSNative.getInstance(RSKSWShared.context);
        int isPSS_STANDARD_flag = knative.getRSAPSS_STANDARD();
        return isPSS_STANDARD_flag;
    }

    /**
     * Simple electronic signature.
     *
     * @cert: (Required) The certificate used for signing
     * @data: (Required) The data to sign
     * @keyValue: (Required) The certificate password
     */
    public byte[] simpleSign(RSKSWCertificate cert, byte[] data, byte[] keyValue) throws RSKSWException {
        byte[] retval = null;
        byte[] pwd = null;
        try {
            // Each signing method follows the same pattern: prepare the password for this
            // certificate, delegate to KSSign, rethrow errors unchanged, and zero the prepared
            // copy in finally.
            pwd = preparePassword(cert, keyValue);
            retval = KSSign.briefSign(cert, data, pwd);
        } catch (RSKSWException e) {
            throw e;
        } finally {
            if (pwd != null) Arrays.fill(pwd, (byte) 0);

            pwd = null;
        }
        return retval;
    }

    /**
     * Generates CMS SignedData with additional attributes.
     *
     * @cert: (Required) The certificate used for signing
     * @data: (Required) The data to sign
     * @keyValue: (Required) The certificate password
     * @asnBlod: The additional attributes encoded in DER
     */
    public byte[] cmsSignedData(RSKSWCertificate cert, byte[] data, byte[] keyValue, byte[] asnBlod) throws RSKSWException {
        byte[] retval = null;
        byte[] pwd = null;
        try {
            // An empty or null password is rejected with -8501 before any preparation. asnBlod is
            // passed through unchecked and may be null as far as this method is concerned.
            if (keyValue == null || keyValue.length == 0)
                throw new RSKSWException(-8501);
            pwd = preparePassword(cert, keyValue);
            retval = KSSign.cmsSignedData(cert, data, pwd, asnBlod);
        } catch (RSKSWException e) {
            throw e;
        } finally {
            if (pwd != null) Arrays.fill(pwd, (byte) 0);

            pwd = null;
        }
        return retval;
    }

    /**
     * Generates a CMS signature with additional attributes.
     *
     * @cert: (Required) The certificate used for signing
     * @data: (Required) The data to sign
     * @keyValue: (Required) The certificate password
     * @oasnBlod: The additional attributes encoded in DER
     */
    public byte[] cmsSign(RSKSWCertificate cert, byte[] data, byte[] keyValue, byte[] oasnBlod) throws RSKSWException {
        byte[] retval = null;
        byte[] pwd = null;
        try {
            // Same -8501 guard as cmsSignedData. This overload forwards the extra DER attributes
            // to KSSign.cmsSign.
            if (keyValue == null || keyValue.length == 0)
                throw new RSKSWException(-8501);
            pwd = preparePassword(cert, keyValue);
            retval = KSSign.cmsSign(cert, data, pwd, oasnBlod);
        } catch (RSKSWException e) {
            throw e;
        } finally {
            if (pwd != null) Arrays.fill(pwd, (byte) 0);

            pwd = null;
        }
        return retval;
    }

    /**
     * Generates a CMS signature.
     *
     * @cert: (Required) The certificate used for signing
     * @data: (Required) The data to sign
     * @keyValue: (Required) The certificate password
     */
    public byte[] cmsSign(RSKSWCertificate cert, byte[] data, byte[] keyValue) throws RSKSWException {
        byte[] retval = null;
        byte[] pwd = null;
        try {
            // The overload without attributes keeps the same empty-password guard.
            if (keyValue == null || keyValue.length == 0)
                throw new RSKSWException(-8501);
            pwd = preparePassword(cert, keyValue);
            retval = KSSign.cmsSign(cert, data, pwd);
        } catch (RSKSWException e) {
            throw e;
        } finally {
            if (pwd != null) Arrays.fill(pwd, (byte) 0);

            pwd = null;
        }
        return retval;
    }

    /**
     * Generates a detached CMS signature.
     *
     * @cert: (Required) The certificate used for signing
     * @keyValue: (Required) The certificate password
     * @oPinValue: (Required) The data to sign
     * @data: Additional data passed to the signer
     */
    public byte[] cmsSignDetached(RSKSWCertificate cert, byte[] keyValue, byte[] oPinValue, byte[] data) throws RSKSWException {
        byte[] retval = null;
        byte[] pwd = null;
        try {
            // Unlike the cmsSign overloads, there is no empty-password check here. Note the
            // argument order: oPinValue goes to KSSign in the data position and data goes last.
            pwd = preparePassword(cert, keyValue);
            retval = KSSign.cmsSignDetached(cert, oPinValue, pwd, data);;
        } catch (RSKSWException e) {
            throw e;
        } finally {
            if (pwd != null) Arrays.fill(pwd, (byte) 0);

            pwd = null;
        }
        return retval;
    }

    /**
     * Generates a UCPID signature.
     *
     * @cert: (Required) The certificate used for signing
     * @keyValue: (Required) The certificate password
     * @sRandomSeed: (Required) The request data
     * @nino: Additional data
     */
    public String cmsSignUCPID(RSKSWCertificate cert, byte[] keyValue, String sRandomSeed, byte[] nino) throws RSKSWException {
        String retval = null;
        byte[] pwd = null;
        // The library's extra-tag state is checked before the password is touched. A negative
        // state is thrown as the error code, and in that case nothing needs zeroing.
        int retSize = RSKSWLibrary.getLibraryState(RSKSWLibrary.extraTagFlag);
        if(retSize < 0) {
            throw new RSKSWException(retSize);
        }
        try {
            if (keyValue == null || keyValue.length == 0)
                throw new RSKSWException(-8501);
            pwd = preparePassword(cert, keyValue);
            retval = KSSign.cmsSignUCPID(cert, pwd, sRandomSeed, nino);
        } catch (RSKSWException e) {
            throw e;
        } finally {
            if (pwd != null) Arrays.fill(pwd, (byte) 0);

            pwd = null;
        }
        return retval;
    }

    /**
     * Returns the password types set on a multi-authentication certificate.
     *
     * @cert: (Required) The certificate
     *
     * @throws RSKSWException if the password mode does not support it
     */
    public int[] oidListOfAuthnrKey(RSKSWCertificate cert) throws RSKSWException {
        if(!RSKSWShared.isLocalAuthnrMode(RSKSWShared.getCertPwdMode().getId())
                && !RSKSWShared.isMultiAuthnrMode(RSKSWShared.getCertPwdMode().getId())) {
            throw new RSKSWException(-8076);
        }
        if(RSKSWShared.isMultiAuthnrMode(RSKSWShared.getCertPwdMode().getId())) {
            // Scans the certificate directory for key files and maps each recognised name to a
            // type code: 25858, 25865 or 25866, with 0 for any other matching file. The codes are
            // then copied into an array of exactly the number found, in File.listFiles order,
            // which the platform does not sort. For example, finger and PIN files give two codes.
            int[] ret = new int[4];
            File[] fileList = new File(cert.getDirPath()).listFiles();
            int nIdx = 0;
            for (File item : fileList) {
                if (!item.getName().contains(RSKSWSidManager.decodeString("")))
                    continue;
                if (item.getName().contains(MULTI_AUTHNR_KEY_FILE(RSKSWConstCertPwdMode.MULTIAUTHNR_FINGER.getId()))) {
                    ret[nIdx++] = 25858;
                } else if (item.getName().contains(MULTI_AUTHNR_KEY_FILE(RSKSWConstCertPwdMode.MULTIAUTHNR_PIN.getId()))) {
                    ret[nIdx++] = 25865;
                } else if (item.getName().contains(MULTI_AUTHNR_KEY_FILE(RSKSWConstCertPwdMode.MULTIAUTHNR_PATTERN.getId()))) {
                    ret[nIdx++] = 25866;
                } else {
                    ret[nIdx++] = 0;
                }
            }
            int[] finalret = new int[nIdx];
            System.arraycopy(ret, 0, finalret, 0, nIdx);
            return finalret;
        }
        // Reached only in local-authenticator mode. The shared mode switches to local bio before
        // the certificate reports its own list.
        setCertPwdModeLocalBio(null);
        return cert.getOidList();
    }

    /**
     * Generates PKCS#12 (.pfx) data from the certificate and key with the given password.
     *
     * @cert: (Required) The certificate object
     * @keyValue: (Required) The password
     */
    public byte[] pfxEncode(RSKSWCertificate cert, byte[] keyValue) throws RSKSWException {
        byte[] retval = null;

        KSPkcs12 pfx = new KSPkcs12();

        // With a KM certificate the extended encoder packs all four parts; otherwise only the
        // signing pair is packed. keyValue is used as raw bytes, not passed through
        // preparePassword.
        if(cert.getKmCertData() != null)
        {
            retval = pfx.RSKSW_PKCS12_PFX_EncodeEx(
                    cert.getCertData(),
                    cert.getCertData().length,
                    cert.getKeyData(),
                    cert.getKeyData().length,
                    cert.getKmCertData(),
                    cert.getKmCertData().length,
                    cert.getKmKeyData(),
                    cert.getKmKeyData().length,
                    keyValue,
                    keyValue.length);
        }
        else
        {
            retval = pfx.RSKSW_PKCS12_PFX_Encode(
                    cert.getCertData(),
                    cert.getCertData().length,
                    cert.getKeyData(),
                    cert.getKeyData().length,
                    keyValue,
                    keyValue.length);
        }

        return retval;
    }

    /**
     * Decodes PKCS#12 (.pfx) data and saves the certificate and key according to the saving mode.
     *
     * @pkcs12: (Required) The PKCS#12 data
     * @data: (Required) The password
     * @bloadES: Decode option
     *
     * @throws RSKSWException on failure
     */
    public int pfxDecode(byte[] pkcs12, byte[] data, int bloadES) throws RSKSWException {
        // A null fullPath means the decoded pair is saved according to the current saving mode.
        return pfxDecode(pkcs12, data, bloadES, null);
    }

    /**
     * Reloads certificates according to the loading mode and the filters.
     *
     * @throws RSKSWException if the certificates could not be loaded
     */
    public void reloadCerts() throws RSKSWException {
        try {
            // The old list is dropped before loading starts. A failure therefore leaves a new,
            // possibly partial list rather than the previous one, and throws -8062.
            certList = new ArrayList();
            // NPKI certificates are appended before GPKI ones, and each group only when its filter
            // bit is set in certLoadingMode.
            if ((certLoadingMode & CERT_FILTER_NPKI) != 0) {
                List npki = (List) KSCertificateLoader.getNPKICerts(RSKSWShared.context, loadPaths);
                if (npki != null && npki.size() > 0)
                    certList.addAll(npki);
            }
            if ((certLoadingMode & CERT_FILTER_GPKI) != 0) {
                List gpki = (List) KSCertificateLoader.getGPKICerts(RSKSWShared.context, loadPaths);
                if (gpki != null && gpki.size() > 0)
                    certList.addAll(gpki);
            }
            // The filters apply in order: expiry (only when enabled), then issuer, issuer CN, and
            // policy OID. Each returns the list used by the next.
            if (filterExpiredCert)
                certList = KSCertificateLoader.FilterByExpiredTime(certList);
            certList = KSCertificateLoader.issuerCertFilter(certList, filterIssuer);
            certList = KSCertificateLoader.cnCertFilter(certList, filterIssuerCn);
            certList = KSCertificateLoader.policyOidCertFilter(certList, filterPolicyOid);
        } catch (Exception e) {
            RSKSWLog.printStackTrace(e);
            throw new RSKSWException(-8062);
        }
    }

    public boolean saveCert(byte[] certBytes, byte[] keyBytes) throws IOException {
        // Writes under the current savePath. With no PIN key, saveCertToPathWithPin stores only
        // the certificate and key files.
        return saveCertToPath(savePath, certBytes, keyBytes, RSKSWShared.context);

    }

    /**
     * Saves a certificate and key read from the given URIs inside the application.
     *
     * @cfile: (Required) The URI of the certificate
     * @kfile: (Required) The URI of the private key
     *
     * @throws RSKSWException if an argument is null
     */
    public boolean saveCert(Uri cfile, Uri kfile) throws RSKSWException {
        if (cfile == null || kfile == null)
            throw new RSKSWException(-8002);
        // readUri returns null when a URI cannot be read, and that null is passed on to saveCert.
        // The saving mode is switched to CERT_IN_APP and not restored.
        byte[] cert = readUri(cfile);
        byte[] key = readUri(kfile);
        setCertSavingMode(CERT_IN_APP);
        try {
            return saveCert(cert, key);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Sets the certificate saving mode.
     *
     * @value: The saving mode
     */
    public void setCertSavingMode(int value) {
        // Exceptions are swallowed. CERT_IN_APP_CUSTOM without a path therefore throws inside and
        // leaves both certSavingMode and savePath unchanged.
        try {
            setCertSavingMode(value, null);
        } catch (RSKSWException e) {
        }
    }

    /**
     * For a value other than the three locations, savePath is left as it was, but certSavingMode
     * still records the new value.
     */
    public void setCertSavingMode(int certSavingMode, String path) throws RSKSWException {
        if (certSavingMode == CERT_IN_APP) {
            savePath = KSCertificateLoader.getAbsolutePath(RSKSWSidManager.decodeString(""), RSKSWShared.context);
        } else if (certSavingMode == CERT_IN_SDCARD) {
            savePath = KSCertificateLoader.getAbsolutePath(Environment.getExternalStorageState(), KSPkcs5.decodeString(""), RSKSWShared.context);
        } else if (certSavingMode == CERT_IN_APP_CUSTOM) {
            if (path == null || path.length() == 0)
                throw new RSKSWException(-8002);
            savePath = KSCertificateLoader.getAbsolutePath(RSKSWSidManager.decodeString(""), path, RSKSWShared.context);
        }
        this.certSavingMode = certSavingMode;
    }

    /**
     * Exceptions are swallowed here too. With the custom bit set but no path, certLoadingMode and
     * the app or sdcard entries of loadPaths are already updated when -8002 is thrown, so only the
     * custom path is missing.
     */
    public void setCertLoadingMode(int certLoadingMode) {
        try {
            setCertLoadingMode(certLoadingMode, null);
        } catch (RSKSWException e) {
        }
    }

    /**
     * Sets the certificate loading mode and the paths certificates are loaded from.
     *
     * @certLoadingMode: The loading mode flags
     * @path: The custom path, required with CERT_IN_APP_CUSTOM
     *
     * @throws RSKSWException if the custom path is missing
     */
    public void setCertLoadingMode(int certLoadingMode, String path)
            throws RSKSWException {
        // The mode is a bit set. For example, the default 0x0001|0x0002|0x0008 is 0x000B, which
        // adds just the sdcard path. Paths are added in the order app, sdcard, custom, one for
        // each location bit.
        this.certLoadingMode = certLoadingMode;
        loadPaths = new ArrayList();
        if ((this.certLoadingMode & CERT_IN_APP) > 0) {
            loadPaths.add(KSCertificateLoader.getAbsolutePath(KSPkcs5.decodeString(""), RSKSWShared.context));
        }
        if ((this.certLoadingMode & CERT_IN_SDCARD) > 0) {
            loadPaths.add(KSCertificateLoader.getAbsolutePath(Environment.getExternalStorageState(), RSKSWSidManager.decodeString(""), RSKSWShared.context));
        }
        if ((this.certLoadingMode & CERT_IN_APP_CUSTOM) > 0) {
            if (path == null || path.length() == 0)
                throw new RSKSWException(-8002);
            loadPaths.add(KSCertificateLoader.getAbsolutePath(KSPkcs5.decodeString(""), path, RSKSWShared.context));
        }
    }

    /**
     * Saves the certificate files found in a document directory.
     *  @cert: (Required) The URI of the directory
     *
     * @throws RSKSWException if the URI is null
     */
    public boolean saveCert( Uri cert ) throws RSKSWException {
        if(cert == null)
            throw new RSKSWException(-8002);

        // Reads every child of a document tree. Each name is tested once for key against KM key,
        // and separately once for certificate against KM certificate, so a later matching file
        // overwrites an earlier one.
        DocumentFile docfile = DocumentFile.fromTreeUri(RSKSWShared.context, cert);
        DocumentFile[] docfileList = docfile.listFiles();

        byte[] certData = null;
        byte[] keyData = null;
        byte[] kmCertData = null;
        byte[] kmKeyData = null;

        for(int i =0; i < docfileList.length; i++)
        {
            DocumentFile cer = docfileList[i];
            if(cer.getName().contains(RSKSWSidManager.decodeString("")))
                keyData  = readUri(cer.getUri());
            else if(cer.getName().contains(KSPkcs5.decodeString("")))
                kmKeyData  = readUri(cer.getUri());

            if(cer.getName().contains(RSKSWSidManager.decodeString("")))
                certData  = readUri(cer.getUri());
            else if(cer.getName().contains(KSPkcs5.decodeString("")))
                kmCertData  = readUri(cer.getUri());
        }

        try {
            // Data that passes isAsnPrefix is saved together with the KM pair. Otherwise only the
            // signing pair is saved. An IOException becomes false.
            if(RSKSWUtils.isAsnPrefix(certData))
                return saveCert(certData, keyData, kmCertData, kmKeyData);
            else
                return saveCert(certData, keyData);
        } catch (IOException e) {
            return false;
        }
    }

    private List listFilesRecursive(File dir, List resultList) {
        // Depth-first, post-order: a directory's contents are added before the directory itself.
        // Unreadable directories are listed but not entered, and a null listing adds nothing.
        File[] fList = dir.listFiles();

        if (fList != null) {
            for (File willDeleteFile : fList)
            {
                if (willDeleteFile.isDirectory() && willDeleteFile.canRead())
                    resultList = listFilesRecursive(willDeleteFile, resultList);
                resultList.add(willDeleteFile.getAbsolutePath());
            }
        }

        return resultList;
    }

    /**
     * Only regular files are deleted, and each delete result is ignored. The method returns false
     * only if an exception escapes the loop.
     */
    private boolean deleteFiles(List resultList) {
        try {
            for (Iterator it = resultList.iterator(); it.hasNext();) {
                File f = new File((String)it.next());
                if(f.isFile())
                    f.delete();
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Leaves every subdirectory in place, since deleteFiles skips them.
     */
    private boolean deleteDirectory(File dir) {
       List resultList = new LinkedList();
       resultList = listFilesRecursive(dir, resultList);
       return deleteFiles(resultList);
    }

    /**
     * Chooses the app data directory or SDCARD_ROOT from the external storage state and returns
     * null for any other state. Known mode names map to fixed subpaths, and anything else is
     * appended as given.
     */
    private static String getCertBaseDir(String mode, Context context) {
        if (!Environment.getExternalStorageState().equals(
                RSKSWSidManager.decodeString(""))) {
            if (mode.equals("")) {
                return context.getApplicationInfo().dataDir + KSPkcs5.decodeString("") + "" + RSKSWSidManager.decodeString("") + "";
            }
            else if (mode.equals("")) {
                return context.getApplicationInfo().dataDir + KSPkcs5.decodeString("") + "" + RSKSWSidManager.decodeString("") + "";
            }
            else if (mode.equals("")) {
                return context.getApplicationInfo().dataDir + KSPkcs5.decodeString("") + "" + RSKSWSidManager.decodeString("") + "";
            } else if (mode.equals("")) {
                return context.getApplicationInfo().dataDir + KSPkcs5.decodeString("") + "" + RSKSWSidManager.decodeString("") + "";
            } else if (mode.equals("")) {
                return context.getApplicationInfo().dataDir + KSPkcs5.decodeString("") + "" + RSKSWSidManager.decodeString("") + "";
            } else if (mode.equals("")) {
                return context.getApplicationInfo().dataDir + KSPkcs5.decodeString("") + "" + RSKSWSidManager.decodeString("") + "";
            } else {
                return context.getApplicationInfo().dataDir + KSPkcs5.decodeString("") + "" + RSKSWSidManager.decodeString("") + mode;
            }
        } else if (Environment.getExternalStorageState().equals(KSPkcs5.decodeString(""))) {
            if (mode.equals("")) {
                return KSCertificateDirectory.SDCARD_ROOT + RSKSWSidManager.decodeString("") + "" + KSPkcs5.decodeString("") + "";
            }
            else if (mode.equals("")) {
                return KSCertificateDirectory.SDCARD_ROOT + RSKSWSidManager.decodeString("") + "" + KSPkcs5.decodeString("") + "";
            }
            else if (mode.equals("")) {
                return KSCertificateDirectory.SDCARD_ROOT + RSKSWSidManager.decodeString("") + "" + KSPkcs5.decodeString("") + "";
            } else if (mode.equals("")) {
                return KSCertificateDirectory.SDCARD_ROOT + RSKSWSidManager.decodeString("") + "" + KSPkcs5.decodeString("") + "";
            } else if (mode.equals("")) {
                return KSCertificateDirectory.SDCARD_ROOT + RSKSWSidManager.decodeString("") + "" + KSPkcs5.decodeString("") + "";
            } else if (mode.equals("")) {
                return KSCertificateDirectory.SDCARD_ROOT + RSKSWSidManager.decodeString("") + "" + KSPkcs5.decodeString("") + "";
            } else {
                return KSCertificateDirectory.SDCARD_ROOT + RSKSWSidManager.decodeString("") + "" + KSPkcs5.decodeString("") + mode;
            }
        } else
            return null;
    }

    private int deleteCertFiles(String certPath) {
        // Starts from -8052 and becomes 0 only if the certificate file is deleted. A failed key
        // deletion then forces -8053 either way. For example, certificate deleted and key kept
        // gives -8053; certificate kept and key deleted gives -8052.
        int nRet = -8052;

        if (certPath == null || certPath.equals(""))
            return nRet;

        String tempPath = certPath;

        // tempPath is certPath with one of two markers removed. The sibling random file, the
        // config file and the folder are all derived from it.
        if(tempPath.contains(RSKSWSidManager.decodeString("")))
        {
            tempPath = tempPath.replace(KSPkcs5.decodeString(""),"");
        }
        else if(tempPath.contains(RSKSWSidManager.decodeString("")))
        {
            tempPath = tempPath.replace(KSPkcs5.decodeString(""),"");
        }

        String certfilePath = RSKSWUtils.makeCertFilePath(certPath);
        String keyfilePath = RSKSWUtils.makeKeyFilePath(certPath);

        if (new File(certfilePath).delete())
            nRet = 0;
        if (!new File(keyfilePath).delete())
            nRet = -8053;

        // These extra files are deleted only if they exist, and their results do not affect nRet.
        File busincertrandom = new File(tempPath + RSKSWSidManager.decodeString(""));
        if(busincertrandom.exists() == true)
            busincertrandom.delete();

        File KM2Config = new File(tempPath + KSPkcs5.decodeString(""));
        if(KM2Config.exists() == true)
            KM2Config.delete();

        if(certPath.contains("") == false)
        {
            File user_SNFolder = new File(tempPath);
            // The folder is deleted with File.delete, which succeeds only if it is already empty.
            if(user_SNFolder.exists() == true)
                user_SNFolder.delete();
        }

        return nRet;
    }

    /**
     * Saves the user certificates found under a document directory.
     *
     * @DirName: (Required) The URI of the directory
     *
     * @throws RSKSWException if the directory is not accepted
     */
    public void saveCerts(Uri DirName) throws RSKSWException {
        // The chosen path must end with the required suffix, or -8002 is thrown. Then, for each
        // known issuer, the matching subdirectory and the directory inside it are found, and every
        // child is saved through saveCert(Uri).
        RSKSWLog.e(RSKSWSidManager.decodeString(""), KSPkcs5.decodeString("") + DirName.getPath() );
        if ( !DirName.getPath().toUpperCase().endsWith("") )
            throw new RSKSWException( -8002 );

        for (String key : KSCertificateLoader.getIssuerList())
        {
            RSKSWLog.e(RSKSWSidManager.decodeString(""), KSPkcs5.decodeString("")  + key );
            Uri npkiDoc = findUriBySuffix(key, DirName);
            if(npkiDoc != null)
            {
                RSKSWLog.e(RSKSWSidManager.decodeString(""), KSPkcs5.decodeString("") + npkiDoc.getPath() );
                Uri serDoc = findUriBySuffix("", npkiDoc);
                if(serDoc != null){
                    RSKSWLog.e(RSKSWSidManager.decodeString(""), KSPkcs5.decodeString("") + serDoc.getPath() );
                    saveCertsFromUri(serDoc);
                }
            }
        }

    }

    /**
     * Saves a certificate with a PIN inside the application.
     *
     * @signCert: (Required) The certificate
     * @signKey: (Required) The private key
     * @oPinValue: (Required) The PIN key data
     */
    public boolean savePinBioCert(byte[] signCert, byte[] signKey, byte[] oPinValue) throws IOException, RSKSWException {
        // Defaults to mode 25865, the mode id issue also uses for PIN storage.
        return savePinBioCert(signCert, signKey, oPinValue, 25865);
    }

    public boolean savePinBioCert(byte[] signCert, byte[] signKey, byte[] oPinValue, int certMode) throws IOException, RSKSWException {
        boolean ret = false;
        // Writes inside the app, then restores the previous mode. setCertSavingMode(int) cannot
        // restore CERT_IN_APP_CUSTOM without its path, so from that mode the call leaves
        // CERT_IN_APP in place.
        int oldMode = certSavingMode;
        setCertSavingMode(CERT_IN_APP);
        ret = saveCertToPathWithPin(savePath, signCert, signKey, oPinValue, certMode, RSKSWShared.context);
        setCertSavingMode(oldMode);
        return ret;
    }

    /**
     * Saves a certificate with the key of a multi-authenticator password inside the application.
     */
    public boolean saveAuthnrKeyCert(byte[] signCert, byte[] signKey, byte[] oPinValue, int certMode) throws IOException, RSKSWException {
        boolean ret = false;
        // Same temporary switch and restore as savePinBioCert, with the caller's certMode passed
        // through.
        int oldMode = certSavingMode;
        setCertSavingMode(CERT_IN_APP);
        ret = saveCertToPathWithPin(savePath, signCert, signKey, oPinValue, certMode, RSKSWShared.context);
        setCertSavingMode(oldMode);
        return ret;
    }

    private byte[] readStream(InputStream is) throws IOException {
        // Reads one byte at a time until -1 and collects everything in memory.
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        int i = is.read();
        while (i != -1) {
            bo.write(i);
            i = is.read();
        }
        return bo.toByteArray();
    }

    /**
     * Gives null instead of throwing when the URI cannot be opened or read, so callers must allow
     * for a null array.
     */
    private byte[] readUri(Uri uri) {
        byte[] result = null;
        try {
            result = readStream(RSKSWShared.context.getContentResolver().openInputStream(uri));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    private Uri findUriBySuffix(String suffix, Uri dirUri) {
        DocumentFile[] entries = DocumentFile.fromTreeUri(RSKSWShared.context, dirUri).listFiles();
        RSKSWLog.e(RSKSWSidManager.decodeString(""), KSPkcs5.decodeString("") + dirUri.getPath());
        for (int i = 0; i < entries.length; i++) {
            DocumentFile entry = entries[i];
            // Returns the first child directory whose path ends with suffix, compared
            // case-insensitively, or null when none does.
            if (entry.isDirectory() && entry.getUri().getPath().toLowerCase().endsWith(suffix.toLowerCase())) {
                RSKSWLog.e(RSKSWSidManager.decodeString(""), KSPkcs5.decodeString("") + entry.getUri().getPath());
                return entry.getUri();
            }
        }
        return null;
    }

    private void saveCertsFromUri(Uri DirName) throws RSKSWException
    {
        Uri userCert = null;
        DocumentFile docfile = DocumentFile.fromTreeUri(RSKSWShared.context, DirName);
        DocumentFile[] container = docfile.listFiles();
        // Each child is treated as a document tree and passed to saveCert(Uri). Its boolean result
        // is ignored.
        for (int i = 0; i < container.length; i++) {
            userCert = container[i].getUri();
            RSKSWLog.e(RSKSWSidManager.decodeString(""), KSPkcs5.decodeString("") + userCert.getPath() );
            saveCert(userCert);
        }
    }

    /**
     * Saves a certificate and private key under the given directory.
     *
     * @signCert: (Required) The certificate
     * @signKey: (Required) The private key
     * @storagePath: (Required) The directory path
     */
    public boolean savePrivateCert( byte[] signCert, byte[] signKey,
                                    String storagePath ) throws RSKSWException {
        // Returns false for a null path, for a subject DN that would place a file outside
        // storagePath, or on a write error. Otherwise it creates a directory named by the subject
        // DN and overwrites both files there.
        if ( storagePath == null )
            return false;
        String pathname = storagePath;
        if ( !pathname.endsWith(KSPkcs5.decodeString("")) )
            pathname = pathname + RSKSWSidManager.decodeString("")  ;

        KSX509Util x509Util = new KSX509Util(signCert);

        pathname = pathname + x509Util.getSubjectDn();

        File baseDir = new File(storagePath);
        // The canonical containment check rejects DN text such as ".." components that would
        // resolve outside storagePath. The check runs before any directory is created.
        if ( !isWithinDir(baseDir, pathname + KSPkcs5.decodeString(""))
                || !isWithinDir(baseDir, pathname + RSKSWSidManager.decodeString("")) )
            return false;

        File outFile = new File(pathname);
        if ( outFile.exists() == false ) {
            outFile.mkdirs();
        }

        try {
            RSKSWUtils.saveFileAppend(pathname
                    + KSPkcs5.decodeString("")  , signCert, false);
            RSKSWUtils.saveFileAppend(pathname
                    + RSKSWSidManager.decodeString("")  , signKey, false);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * Saves a certificate and private key, and the KM certificate and key if present, under a directory
     * named by the SHA-1 hash of the subject.
     *
     * @signCert: (Required) The certificate
     * @signKey: (Required) The private key
     * @km_signCert: The KM certificate
     * @km_signKey: The KM private key
     * @storagePath: (Required) The directory path
     */
    public boolean savePrivateCert_xecure( byte[] signCert, byte[] signKey,
                                           byte[] km_signCert, byte[] km_signKey, String storagePath ) throws RSKSWException {
        if ( storagePath == null )
            return false;

        String pathname = storagePath;

        if ( !pathname.endsWith(KSPkcs5.decodeString("")) )
            pathname = pathname + RSKSWSidManager.decodeString("")  ;

        // The directory name is a SHA-1 digest of a string built from CN, OUs in reverse order, O
        // and C with fixed separators, encoded by RSKSWUtils.encode. Equal subjects therefore
        // always map to the same folder.
        KSX501Name x509name = (new KSX509Util(signCert)).subject;
        KSSha1 sha = new KSSha1();
        String hashedID = "";

        StringBuffer nameValue = new StringBuffer();

        if (x509name.cn != null) {
            nameValue.append("").append(new String(x509name.cn))
                    .append("");
        }

        for (int i = x509name.ouCount - 1; i >= 0; --i) {
            nameValue.append("").append(new String(x509name.ou[i]))
                    .append("");
        }

        if (x509name.o != null) {
            nameValue.append("").append(new String(x509name.o))
                    .append("");
        }

        if (x509name.c != null) {
            nameValue.append("").append(new String(x509name.c));
        }

        String userDirName = nameValue.toString();

        byte[] userDirByte = null;
        try {
            // The charset name comes from decodeString. If the platform does not support it, the
            // method returns false before writing anything.
            userDirByte = userDirName.getBytes(KSPkcs5.decodeString(""));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return false;
        }
        byte[] hashedcode = sha.digest(userDirByte);
        hashedID = RSKSWUtils.encode(hashedcode, 2);

        pathname = pathname + hashedID;

        File outFile = new File(pathname);
        if ( outFile.exists() == false ) {
            outFile.mkdirs();
        }

        try {
            RSKSWUtils.saveFileAppend(pathname
                    + RSKSWSidManager.decodeString("")  , signCert, false);
            RSKSWUtils.saveFileAppend(pathname
                    + KSPkcs5.decodeString("")  , signKey, false);

            // 관리 인증서 존재하면 저장
            if(km_signCert != null && km_signKey != null){
                RSKSWUtils.saveFileAppend(pathname + RSKSWSidManager.decodeString("")  , km_signCert, false);
                RSKSWUtils.saveFileAppend(pathname + KSPkcs5.decodeString("")  , km_signKey, false);
            }
        } catch ( IOException e ) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Verifies the certificate and its private key with the given passwords.
     *
     * @cert: (Required) The certificate object
     * @pwdPrefix: Data placed before the password
     * @oPinValue: The password
     * @oPinValueLen: (Required) The second password value
     */
    public int selfVerify(RSKSWCertificate cert, byte[] pwdPrefix, byte[] oPinValue, byte[] oPinValueLen) {
        // pinRange is always prepared from oPinValueLen. The password has three cases: no
        // oPinValue and no prefix gives -8002; prefix only uses the prefix as is; otherwise the
        // prefix is prepended to the prepared value. For example, a 2-byte prefix and an 8-byte
        // prepared value give a 10-byte password.
        String certPath = cert.getCertPath();
        String keyPath = cert.getKeyPath();

        KSPkcs8Util al = new KSPkcs8Util();

        byte[] pwd = null;
        byte[] pinRange = null;
        byte[] mix = null;
        int retval;

        try {
            pinRange = preparePassword(cert, oPinValueLen);

            if(oPinValue == null) {
                if(pwdPrefix == null)
                    return -8002;
                // the prefix is used unchanged as the password
                pwd = pwdPrefix;
            }
            else{
                byte[] prepared = preparePassword(cert, oPinValue);
                mix = prepared;

                if(pwdPrefix != null)
                {
                    pwd = new byte[pwdPrefix.length + prepared.length];
                    System.arraycopy(pwdPrefix, 0, pwd, 0, pwdPrefix.length);
                    System.arraycopy(prepared, 0, pwd, pwdPrefix.length, prepared.length);
                }
                else
                {
                    pwd = prepared;
                }
            }

            // The files on disk at certPath and keyPath are checked, not the bytes cached in the
            // certificate object.
            retval = al.selfVerify(certPath, keyPath, pwd, pinRange);
        } catch (RSKSWException e) {
            retval = e.errorCode;
        } finally {
            if (mix != null) Arrays.fill(mix, (byte) 0);
            mix = null;

            // In the prefix-only case pwd is the caller's own pwdPrefix array, so this zeroes the
            // caller's data. When there is no prefix, pwd and mix are the same array and are
            // zeroed twice.
            if (pwd != null) Arrays.fill(pwd, (byte) 0);
            pwd = null;

            if (pinRange != null) Arrays.fill(pinRange, (byte) 0);
            pinRange = null;
        }
        return retval;
    }

    /**
     * Verifies the certificate and its private key with the given passwords.
     *
     * @cert: (Required) The certificate object
     * @oPinValue: The password
     * @oPinValueLen: (Required) The second password value
     */
    public int selfVerify(RSKSWCertificate cert, byte[] oPinValue, byte[] oPinValueLen) {
        return selfVerify(cert, null, oPinValue, oPinValueLen);
    }

    /**
     * Updates a certificate through CMP.
     *
     * @m_cert: (Required) The certificate to update
     * @m_pin: (Required) The certificate password
     * @idn: (Required) Reference value
     * @tid: (Required) Value passed to the server
     * @sdkVer: (Required) Value passed to the server
     *
     * @throws RSKSWException on failure
     */
    public Hashtable update( RSKSWCertificate m_cert,
                             byte[] m_pin, String idn, int tid, int sdkVer )
    throws RSKSWException {
        // Every argument must be non-empty or positive, or -8002 is thrown. The certificate's
        // stored cert and key bytes are sent together with the prepared password.
        if ( m_pin == null || m_pin.length == 0 || idn == null
                || idn.length() == 0 || tid <= 0 || sdkVer <= 0 ) {
            throw new RSKSWException( -8002 );
        }
        Hashtable hashData = null;
        byte[] convertedPrivatePassword = null;

        try {
            convertedPrivatePassword = preparePassword( m_cert,
                    m_pin );

            KSCmp cmp = new KSCmp();
            hashData = cmp.update( m_cert.getCertData(), m_cert.getKeyData(),
                    convertedPrivatePassword, idn, tid, sdkVer,
                    256, RSKSWShared.context );
        } catch ( RSKSWException e ) {
            throw e;
        } finally {
            if ( convertedPrivatePassword != null )
                Arrays.fill( convertedPrivatePassword, (byte) 0 );
            convertedPrivatePassword = null;
        }

        return hashData;
    }

    /**
     * Builds the envelope of the ID value and the private key random value.
     * \param cert(required) certificate
     * \param m_pin(required) password of the certificate
     * \param nonce ID value, may be null or empty
     * \param dh(required) key data
     * \return Char array
     * \throws RSKSWException the exception for the RSKSW
     */
    public byte[] xwVid(RSKSWCertificate cert, byte[] m_pin, String nonce, byte[] dh) throws RSKSWException{

        // The native call writes into a 10000-byte buffer and returns the length it used, or a
        // negative error. A return of 1234, for example, yields a 1234-byte result.
        int bufSize = 10000;
        int ret;

        byte key[] = getRandom(cert, m_pin);
        byte value[] = new byte[bufSize];

        // A null or empty nonce selects the variant without an ID. The nonce is turned into bytes
        // with the platform default charset.
        if(nonce != null && !nonce.equals(""))
            ret = KSSign.envIDNandRandom(value, nonce.getBytes(), nonce.getBytes().length, key, key.length, dh, dh.length);
        else
            ret = KSSign.envIDNandRandomWhitoutIDN(value, key, key.length, dh, dh.length);

        if(ret < 0){
            // The negative code is passed as a string message rather than through the int
            // constructor.
            throw new RSKSWException(Integer.toString(ret));
        }
        byte result[] = new byte[ret];
        System.arraycopy(value, 0, result, 0, ret);

        return result;

    }

    /**
     * Electronic signature with KOSCOM's module.
     *
     * @cert: (Required) The certificate object
     * @data: (Required) The data to sign
     * @keyValue: (Required) The certificate password
     */
    public byte[] koscomSign(RSKSWCertificate cert, byte[] data, byte[] keyValue)
            throws RSKSWException {
        byte[] retval = null;
        byte[] pwd = null;
        try {
            // Uses the same password pattern as simpleSign and delegates to the KSSign variant for
            // this signer. The prepared copy is zeroed after success or failure alike.
            pwd = preparePassword(cert, keyValue);
            retval = KSSign.koscomSign(cert, data, pwd);
        } catch (RSKSWException e) {
            throw e;
        } finally {
            if (pwd != null)
                Arrays.fill(pwd, (byte) 0);
            pwd = null;
        }
        return retval;
    }

    /**
     * Simple electronic signature with KOSCOM's module.
     *
     * @cert: (Required) The certificate object
     * @data: (Required) The data to sign
     * @keyValue: (Required) The certificate password
     */
    public byte[] koscomSimpleSign(RSKSWCertificate cert, byte[] data,
                                   byte[] keyValue) throws RSKSWException {
        byte[] retval = null;
        byte[] pwd = null;
        try {
            pwd = preparePassword(cert, keyValue);
            retval = KSSign.koscomBriefSign(cert, data, pwd);
        } catch (RSKSWException e) {
            throw e;
        } finally {
            if (pwd != null)
                Arrays.fill(pwd, (byte) 0);

            pwd = null;
        }
        return retval;
    }

    public int pfxDecode(byte[] pkcs12, byte[] data, int bloadES, String fullPath) throws RSKSWException {

        KSPkcs12 pfx = new KSPkcs12();
        // A negative decode result is returned at once, before anything is saved and without
        // calling reset.
        int retval = pfx.RSKSW_PKCS12_PFX_DecodeEx(pkcs12, pkcs12.length, data, data.length, bloadES);

        if (retval < 0 )
            return retval;

        try {
            // Without a path, the KM pair is saved alongside the signing pair only when both KM
            // parts were decoded. With a path, only the signing pair is written, through
            // savePrivateCert.
            if (fullPath == null) {
                if(pfx.getKmCert() != null && pfx.getKmKey() != null)
                {
                    saveCert(pfx.getCert(), pfx.getPriKey(), pfx.getKmCert(), pfx.getKmKey());
                }
                else
                {
                    saveCert(pfx.getCert(), pfx.getPriKey());
                }

            } else {
                savePrivateCert(pfx.getCert(), pfx.getPriKey(), fullPath);
            }
        } catch (IOException e) {
            // Boolean save results are ignored, so a save that returns false still yields the
            // decode result. Only an IOException is turned into -8051.
            throw new RSKSWException(-8051);
        }
        pfx.reset();
        return retval;
    }
    /**
     * Saves the certificate and key, and the KM certificate and key, according to the saving mode.
     *
     * @signCert: (Required) The certificate
     * @signKey: (Required) The private key
     * @km_signCert: (Required) The KM certificate
     * @km_signKey: (Required) The KM private key
     */
    public boolean saveCert(byte[] signCert, byte[] signKey, byte[] km_signCert, byte[] km_signKey) throws IOException {
        // Short-circuit: the KM files are written only if the signing pair was saved first.
        return saveCertToPath(savePath, signCert, signKey, RSKSWShared.context) && saveCertFiles(savePath, km_signCert, km_signKey, RSKSWShared.context);
    }

    /**
     * Writes a certificate and key pair using the same GPKI or NPKI folder layout as
     * saveCertToPathWithPin. It has no serial-number check and no PIN file, and any exception
     * becomes false.
     */
    private static boolean saveCertFiles(String storagePath, byte[] signCert, byte[] signKey, Context context){

        if ( storagePath == null )
            return false;
        try {
            if ( !storagePath.endsWith(RSKSWSidManager.decodeString("")) ){
                storagePath = storagePath + KSPkcs5.decodeString("")  ;
            }
            KSX509Util x509Util = new KSX509Util(signCert);
            // GPKI certificates go to one of two folders chosen by the policy OID prefix, with
            // files named after the subject CN. Other certificates go to a folder built from the
            // organisation and the subject DN.
            if ( x509Util.isGPKI() ) {
                String deliminter = RSKSWSidManager.decodeString("");
                String pathname;
                if ( new String(x509Util.getPolicyOID()).startsWith(deliminter) )
                    pathname = storagePath
                            + KSPkcs5.decodeString("") ;
                else
                    pathname = storagePath
                            + RSKSWSidManager.decodeString("") ;

                String csubjectCn = new String(x509Util.subject.getCn());
                File baseDir = new File(storagePath);
                if ( !isWithinDir(baseDir, pathname + csubjectCn + KSPkcs5.decodeString(""))
                        || !isWithinDir(baseDir, pathname + csubjectCn + RSKSWSidManager.decodeString("")) )
                    return false;
                new File(pathname).mkdirs();
                RSKSWUtils.saveFileAppend(pathname
                        + csubjectCn + KSPkcs5.decodeString("") , signCert, false);
                RSKSWUtils.saveFileAppend(pathname
                        + csubjectCn + RSKSWSidManager.decodeString(""), signKey, false);
            } else {
                String ouName = new String(x509Util.subject.getO());
                String userName = x509Util.getSubjectDn();
                // The directory structure is initialised before the user directory path is derived
                // from it.
                KSCertificateLoader.initDir(storagePath, context);
                String pathname = buildUserCertDir(storagePath + "", ouName, userName);
                File baseDir = new File(storagePath);
                if ( !isWithinDir(baseDir, pathname + KSPkcs5.decodeString(""))
                        || !isWithinDir(baseDir, pathname + RSKSWSidManager.decodeString("")) )
                    return false;
                new File(pathname).mkdirs();
                RSKSWUtils.saveFileAppend(pathname + KSPkcs5.decodeString("")  , signCert, false);
                RSKSWUtils.saveFileAppend(pathname + RSKSWSidManager.decodeString(""), signKey, false);
            }
            return true;
        } catch ( Exception e ) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Used for plain saves: no PIN key, and certMode 0, which the PIN branch never reads.
     */
    private static boolean saveCertToPath(String storagePath, byte[] signCert, byte[] signKey, Context context) throws IOException {
        return saveCertToPathWithPin(storagePath, signCert, signKey, null, 0, context);
    }

    /**
     * Saves the certificate and key, and the PIN key file if given. An already saved certificate with the same
     * or a higher serial number is kept in the plain password modes.
     */
    private static boolean saveCertToPathWithPin(String storagePath, byte[] signCert, byte[] signKey,
                                                 byte[] pinKey, int certMode, Context context) throws IOException {
        // Returns false for a null path, for paths outside storagePath, or on any exception, which
        // is logged. It returns true both after writing and when an existing certificate is kept.
        if ( storagePath == null )
            return false;
        try {
            File baseDir = new File(storagePath);
            // The base directory is created first so that its canonical path exists for the
            // isWithinDir checks.
            if (!baseDir.exists())
                baseDir.mkdirs();
            if ( !storagePath.endsWith(KSPkcs5.decodeString("")) )
                storagePath = storagePath + RSKSWSidManager.decodeString("");

            KSX509Util x509Util = new KSX509Util(signCert);
            File outDir;
            String certFile;
            String keyFile;
            if ( x509Util.isGPKI() ) {
                String deliminter = KSPkcs5.decodeString("");
                String pathname;
                if ( new String(x509Util.getPolicyOID()).startsWith(deliminter) )
                    pathname = storagePath + RSKSWSidManager.decodeString("");
                else
                    pathname = storagePath + KSPkcs5.decodeString("");
                String csubjectCn = new String(x509Util.subject.getCn());
                outDir = new File(pathname);
                certFile = pathname + csubjectCn + RSKSWSidManager.decodeString("");
                keyFile = pathname + csubjectCn + KSPkcs5.decodeString("");
            } else {
                String ouName = new String(x509Util.subject.getO());
                String userName = x509Util.getSubjectDn();
                KSCertificateLoader.initDir(storagePath, context);
                // In this branch storagePath is replaced by the user directory, so the PIN file
                // below lands there. In the GPKI branch it stays the base directory.
                storagePath = buildUserCertDir(storagePath + "", ouName, userName);
                certFile = storagePath + RSKSWSidManager.decodeString("");
                keyFile = storagePath + KSPkcs5.decodeString("");
                outDir = new File(storagePath);
            }

            if (!isWithinDir(baseDir, certFile) || !isWithinDir(baseDir, keyFile))
                return false;

            // Only in the plain password modes listed, an already saved certificate whose serial
            // hex is not lower is kept and the method returns true without writing. In the other
            // modes the files are always overwritten.
            if (new File(certFile).exists() && (RSKSWShared.certPwdMode == RSKSWConstCertPwdMode.DEFAULT
                    || RSKSWShared.certPwdMode == RSKSWConstCertPwdMode.MTRANSKEY
                    || RSKSWShared.certPwdMode == RSKSWConstCertPwdMode.RSSECUREDATA
                    || RSKSWShared.certPwdMode == RSKSWConstCertPwdMode.SECUREKEYPAD
                    || RSKSWShared.certPwdMode == RSKSWConstCertPwdMode.NFILTER)) {
                byte[] savedCert = RSKSWUtils.readFile(certFile);
                // The serials are compared as strings, lexicographically and ignoring case. For
                // example, stored "0A1F" against new "0a10" keeps the stored file.
                if (new RSKSWCertificate(savedCert, null).getSerialNumber().compareToIgnoreCase(x509Util.getSerialNumberHex())
                        >= 0) {
                    return true;
                }
            }

            outDir.mkdirs();
            RSKSWUtils.saveFileAppend(certFile, signCert, false);
            RSKSWUtils.saveFileAppend(keyFile, signKey, false);
            // The PIN key file is written only when a key is given. Mode 25865 uses a fixed name;
            // any other mode formats certMode minus 25856, so 25858 formats 2.
            if (pinKey != null) {
                String pinPrefix = storagePath + RSKSWSidManager.decodeString("");
                String pinFile;
                if (certMode != 25865)
                    pinFile = pinPrefix + String.format(KSPkcs5.decodeString(""), Integer.valueOf(certMode - 25856));
                else
                    pinFile = pinPrefix + RSKSWSidManager.decodeString("");
                // The log shows the mode's low byte, for example 25865 is 0x6509, so 9 is logged,
                // followed by the file path.
                RSKSWLog.i(KSPkcs5.decodeString(""),
                        (certMode & 0xff) + RSKSWSidManager.decodeString("") + pinFile);
                RSKSWUtils.saveFileAppend(pinFile, pinKey, false);
            }
            return true;
        } catch ( Exception e ) {
            RSKSWLog.printStackTrace(e);
            return false;
        }
    }

    /**
     * The organisation path is mapped to its user path by the loader, then the subject DN is
     * appended as the final folder.
     */
    private static String buildUserCertDir(String basePath, String orgName, String subjectDn) {
        String userPath = KSCertificateLoader.getUserPathFromOrgPath(basePath
                + RSKSWSidManager.decodeString("") + orgName);
        return userPath + KSPkcs5.decodeString("") + subjectDn;
    }

    /**
     * Both paths are canonicalised, which resolves ".." and symbolic links. The target must equal
     * the base or start with the base plus a separator, so "/a/bc" is not inside "/a/b". An
     * IOException counts as outside.
     */
    private static boolean isWithinDir(File baseDir, String path) {
        try {
            String base = baseDir.getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return target.equals(base) || target.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

}
