package com.dalleria.ksw;

import android.content.Context;

import com.dalleria.crypto.KSNative;
import com.dalleria.crypto.KSPkcs5;
import com.dalleria.license.RSLLog;
import com.dalleria.license.RSLicenseChecker;

public final class RSKSWLibrary {

    private static final String nativeLibName = "/libRSKSW_Android_Core.so";
    private static RSKSWLibrary instance;
    /** The app context. */
    static Context appContext;

    /** Current library state; negative values are error codes. */
    protected static int libraryState = -8010;
    protected static int defaultFlags;

    /** Schema option tag for CRPUSH. */
    protected static String crPushTag = "CRPUSH";

    /** Schema option tag for CERT. */
    protected static String certTag = "CERT";

    protected static String extraTag = "";

    /** Schema option tag for ICRP. */
    protected static String icrpTag = "ICRP";

    protected static String plainTag = "";

    protected static String blankTag = "";

    protected static String finCertTag = "FINCERT";

    protected static String myDataTag = "MYDATA";

    protected static String cloudCertTag = "CLOUDCERT";

    /** Flag for the CERT schema. */
    protected static int certFlag = 0x00000001;

    protected static int extraTagFlag = 0x00000004;

    /** Flag for the ICRP schema. */
    protected static int icrpFlag = 0x00000008;

    protected static int plainTagFlag = 0x00000020;

    protected static int blankTagFlag = 0x00000010;

    /** Flag for the CRPUSH schema. */
    protected static int crPushFlag = 0x00000040;

    protected static int finCertFlag = 0x00000080;

    protected static int myDataFlag = 0x00000100;

    protected static int cloudCertFlag = 0x00000200;

    private final static String[] excludedPackages =
            new String[] {
            };

    /**
     * The private constructor for <code>RSKSWLibrary</code> object.
     *
     * @throws RSKSWException
     *            This exception indicates license check fail.
     */
    private RSKSWLibrary(Context context) throws RSKSWException {
        appContext = context;

        boolean lic_result ;
        int libResultCode = 0;

        if (nonCheckLicensePackage())
        {
            return;
        }

        RSLicenseChecker licenseChecker = RSLicenseChecker.getInstance(appContext);
        libResultCode = licenseChecker.checkLicenseFile(KSPkcs5.decodeString(""));

        RSLLog.d(KSPkcs5.decodeString(""), KSPkcs5.decodeString("") + libResultCode);
        checkError(libResultCode);

        lic_result = licenseChecker.doubleCheckLicense();
        if (!lic_result) {
            checkError(-8011);
        }
        RSLLog.d(KSPkcs5.decodeString(""), KSPkcs5.decodeString("") + lic_result);

        initJniLib(appContext);

        String schemaOptions = licenseChecker.getSchema_Options();

        applySchemaOptions(schemaOptions);
    }

    /**
     * Sets the library state flags from the license schema options.
     *
     * @param schemaOptions
     *            schema options of the license
     */
    private void applySchemaOptions(String schemaOptions) throws RSKSWException {

        libraryState = 0;

        if (schemaOptions != null && schemaOptions.length() > 0) {
            // pre-defined certTag
            if (schemaOptions.contains(certTag)) {
                libraryState |= certFlag;
            }

            // pre-defined extraTag
            if (schemaOptions.contains(extraTag)) {
                libraryState |= extraTagFlag;
            }
            // pre-defined icrpTag
            if (schemaOptions.contains(icrpTag)) {
                libraryState |= icrpFlag;
            }
            // pre-defined blankTag
            if (schemaOptions.contains(blankTag)) {
                libraryState |= blankTagFlag;
            }
            // pre-defined plainTag
            if (schemaOptions.contains(plainTag)) {
                libraryState |= plainTagFlag;
            }
            // pre-defined crPushTag
            if (schemaOptions.contains(crPushTag)) {
                libraryState |= crPushFlag;
            }

            if (schemaOptions.contains(finCertTag)) {
                libraryState |= finCertFlag;
            }

            if (schemaOptions.contains(myDataTag)) {
                libraryState |= myDataFlag;
            }
            if (schemaOptions.contains(cloudCertTag)) {
                libraryState |= cloudCertFlag;
            }

            if (libraryState == 0) {
                libraryState = -8012;
            }
        }

        RSLLog.d(KSPkcs5.decodeString(""), KSPkcs5.decodeString("") + String.format(KSPkcs5.decodeString(""), libraryState));

    } // applySchemaOptions

    /**
     * get RSKSWLibrary instance. <br>
     *
     * @param context : application context
     * @return the RSKSWLibrary instance, or null if the license check failed
     */
    public static synchronized RSKSWLibrary getInstance(Context context) {

        if (instance == null) {
            try {
                instance = new RSKSWLibrary(context);
            } catch (RSKSWException e) {
                instance = null;
                RSKSWLog.printStackTrace(e);
            }
        }
        return instance;
    }

    public static String getLibraryDirAPI(Context context) {
        return context.getApplicationContext().getApplicationInfo().nativeLibraryDir + KSPkcs5.decodeString("");
    }

    /**
     * get License Status value .
     *
     * @return the library state masked by the flag, or an error code
     */
    public static int getLibraryState(int flag) {

        if (nonCheckLicensePackage())
        {
            return 0;
        }

        if (libraryState >= 0 && flag != 0) {
            if ((libraryState & flag) != flag) {
                return -8013;
            } else {
                return (libraryState & flag);
            }
        }
        return libraryState;
    }

    /**
     * Initialize Library
     *
     * @param context application context
     * @return always 0
     */
    public synchronized static int initJniLib(Context context) throws RSKSWException {
        // create the KSNative instance
        int result = 0;

        KSNative.getInstance(context);

        return result;
    }

    public static boolean nonCheckLicensePackage()
    {
        try{
            String currentPackageName = appContext.getPackageName();

            if(currentPackageName != null)
            {
                for(String pkg : excludedPackages)
                {
                    if(currentPackageName.equals(pkg))
                    {
                        return true;
                    }
                }
            }
        }catch (Exception e)
        {
            RSKSWLog.printStackTrace(e);
        }

        try{
            Exception returnException = new Exception();
            StackTraceElement[] stacks = returnException.getStackTrace();
            if(stacks != null)
            {
                for(StackTraceElement elm : stacks)
                {
                    for(String pkg : excludedPackages)
                    {
                        if(elm.toString().contains(pkg))
                        {
                            return true ;
                        }
                    }
                }
            }
        }catch (Exception e)
        {
            RSKSWLog.printStackTrace(e);
        }

        return false;
    }


    public boolean isTempLicense() {
        RSLicenseChecker checker = RSLicenseChecker.getInstance(appContext);

        if (checker.getLicenseType().equals(KSPkcs5.decodeString("")))
        {
            RSLLog.d(KSPkcs5.decodeString(""), KSPkcs5.decodeString("") +  checker.getExpireDate());
        }

        if (RSLicenseChecker.getInstance(appContext).getLicenseType().equals(KSPkcs5.decodeString("")))
        {
            return true;
        }

        return false;
    }

    /**
     * check JNI Library error code .
     *
     * @param resultCode
     *            error code from JNI lib.
     * @throws RSKSWException
     *             This exception indicates rskswdroid library license check fail,
     *             jni library internal error
     */
    private static void checkError(int resultCode) throws RSKSWException {

        if (resultCode < 0) {
            libraryState = resultCode;
            if (libraryState < 0) {
                throw new RSKSWException(libraryState);
            }
        }
    }
}
