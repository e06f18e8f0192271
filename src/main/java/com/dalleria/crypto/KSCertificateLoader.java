/*
 * Locates, loads and filters certificate records stored on the device file system. The load
 * methods turn a list of root directories, or the default storage root (external storage when
 * mounted, else the app's data directory), into RSKSWCertificate objects. initDir first creates
 * the expected directory tree when RSKSWCertManager allows it. Then per-issuer or per-class
 * directories are scanned and each readable file is parsed, with parse failures logged or skipped.
 * The static filter methods narrow such lists by issuer CN, issuer DN, policy OID, local-bio flag
 * or expiry without changing their input, and no state is kept between calls.
 */
package com.dalleria.crypto;

import android.content.Context;
import android.os.Environment;

import com.dalleria.ksw.RSKSWCertManager;
import com.dalleria.ksw.RSKSWCertificate;
import com.dalleria.ksw.RSKSWException;
import com.dalleria.ksw.RSKSWLog;
import com.dalleria.ksw.RSKSWSidManager;
import com.dalleria.ksw.RSKSWUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * Every member is static, and SDCARD_ROOT reaches getDefaultStorageRoot unqualified through the
 * implemented KSCertificateDirectory type.
 */
public final class KSCertificateLoader implements KSCertificateDirectory {
    /**
     * Keeps exactly the certificates whose isLocalBio() equals localBio. With localBio true, only
     * local-bio ones reach the else branch; with false, the inner test reduces to !isLocalBio().
     * Input order is preserved, and a null iterable throws when the for-each starts.
     */
    public static ArrayList FilterByBioPin(Iterable iterable, boolean localBio) {
        ArrayList arrayList = new ArrayList();
        for (RSKSWCertificate certificate : (Iterable<RSKSWCertificate>) iterable) {
            if (!localBio || !certificate.isLocalBio()) {
                if (!(localBio || certificate.isLocalBio())) {
                    arrayList.add(certificate);
                }
            } else {
                arrayList.add(certificate);
            }
        }
        return arrayList;
    }

    /**
     * Drops every certificate whose isExpired() result is -1 or lower and keeps those returning 0
     * or more, in input order.
     */
    public static ArrayList FilterByExpiredTime(Iterable list) {
        ArrayList arrayList = new ArrayList();
        Iterator it = ((Iterable)list).iterator();
        while (it.hasNext()) {
            RSKSWCertificate certificate = (RSKSWCertificate)it.next();
            if (certificate.isExpired() <= -1) continue;
            arrayList.add(certificate);
        }
        return arrayList;
    }

    /**
     * Copies the certificates into a new list in iteration order; a null iterable yields an empty
     * list instead of an exception.
     */
    public static ArrayList IterableToList(Iterable iterable) {
        ArrayList arrayList = new ArrayList();
        if (iterable != null) {
            for (RSKSWCertificate certificate : (Iterable<RSKSWCertificate>) iterable) {
                arrayList.add(certificate);
            }
        }
        return arrayList;
    }

    /**
     * Reads the certificate of every sub-directory of the given directory and keeps the well-formed
     * ones that lie in an issuer path.
     */
    private static List listCertificatesInDir(String dirPath) throws IOException {
        File file = new File(dirPath);
        // A missing, unlistable or empty directory returns null rather than an empty list, so
        // callers must null-check, as getCertificateList does.
        if (!file.exists()) return null;
        String[] names = file.list();
        if (names == null) return null;
        if (names.length == 0) return null;
        ArrayList arrayList = new ArrayList();
        // Plain files at this level are ignored; each sub-directory is expected to hold its
        // certificate at a fixed relative name built from decoded constants.
        for (String name : names) {
            if (!new File(dirPath + RSKSWSidManager.decodeString("") + name).isDirectory()) {
                continue;
            }
            String certPath = dirPath + RSKSWSidManager.decodeString("") + name + RSKSWSidManager.decodeString("");
            if (new File(certPath).exists()) {
                // Only RSKSWException is caught here, so an IOException from readFile aborts the
                // whole scan and propagates to the caller.
                try {
                    byte[] bytes = RSKSWUtils.readFile(certPath);
                    if (bytes != null && bytes.length != 0) {
                        RSKSWCertificate certificate = new RSKSWCertificate(bytes, dirPath + RSKSWSidManager.decodeString("") + name + RSKSWSidManager.decodeString(""));
                        // Certificates failing either check are dropped silently, whereas parse
                        // failures are logged.
                        if (certificate.isValidFormat() && certificate.isInIssuerPath()) {
                            arrayList.add(certificate);
                        }
                    }
                }
                catch (RSKSWException e) {
                    RSKSWLog.printStackTrace(e);
                }
            }
        }
        return arrayList;
    }

    /**
     * Keeps certificates whose issuer CN equals an entry of issuerCns, ignoring case. A null or
     * empty array returns the same list object, not a copy. A certificate is added once per
     * matching entry, so issuerCns {"A", "a"} adds a certificate with issuer CN "a" twice.
     */
    public static ArrayList cnCertFilter(ArrayList list, String[] issuerCns) throws RSKSWException {
        if (issuerCns == null) return list;
        if (issuerCns.length == 0) {
            return list;
        }
        ArrayList arrayList = new ArrayList();
        for (int index = 0; index < list.size(); index++) {
            RSKSWCertificate certificate = (RSKSWCertificate)list.get(index);
            for (int n = 0; n < issuerCns.length; n++) {
                if (certificate.getIssuerCn().toLowerCase().equals(issuerCns[n].toLowerCase())) {
                    arrayList.add(certificate);
                }
            }
        }
        return arrayList;
    }

    /**
     * Pads path so it both ends and starts with decoded constants, adding the suffix before
     * testing the prefix. It then prefixes the external storage directory when location equals a
     * decoded constant, otherwise the app's data directory. path must not be null.
     */
    public static String getAbsolutePath(String location, String path, Context context) {
        String withTrailing = path;
        if (!path.endsWith(RSKSWSidManager.decodeString(""))) {
            withTrailing = path + RSKSWSidManager.decodeString("");
        }
        String normalized = withTrailing;
        if (!withTrailing.startsWith(RSKSWSidManager.decodeString(""))) {
            normalized = RSKSWSidManager.decodeString("") + withTrailing;
        }
        if (RSKSWSidManager.decodeString("").equals(location)) {
            return Environment.getExternalStorageDirectory().getPath() + normalized;
        }
        return context.getApplicationInfo().dataDir + normalized;
    }

    /**
     * Reads one certificate per issuer name under the default storage root. Issuers with no file,
     * or whose file fails to parse, are simply absent from the result. initDefaultStorageDir runs
     * before the reads, so the issuer directories exist when creation is enabled.
     */
    public static ArrayList getCACertificateList(Context context) {
        ArrayList arrayList = new ArrayList();
        String root = KSCertificateLoader.joinPath(KSCertificateLoader.getDefaultStorageRoot(context), "");
        KSCertificateLoader.initDefaultStorageDir(context);
        for (String issuer : KSCertificateLoader.getIssuerList()) {
            RSKSWCertificate certificate = KSCertificateLoader.readCertificate(root + issuer);
            if (certificate != null) {
                arrayList.add(certificate);
            }
        }
        return arrayList;
    }

    /**
     * Loads user certificates below each root in arrayList, calling initDir per root before
     * scanning it. In the first branch, each issuer directory is mapped to its user sub-directory
     * by getUserPathFromOrgPath and scanned by listCertificatesInDir. An IOException from that
     * scan propagates out of this method, ending the whole call.
     */
    public static Iterable getCertificateList(Context context, ArrayList arrayList, String category) throws RSKSWException, IOException {
        List result = new ArrayList();
        if (category.equals("")) {
            for (String root : (ArrayList<String>) arrayList) {
                KSCertificateLoader.initDir(root, context);
                for (String issuer : KSCertificateLoader.getIssuerList()) {
                    List certificates = KSCertificateLoader.listCertificatesInDir(KSCertificateLoader.getUserPathFromOrgPath(root + category + RSKSWSidManager.decodeString("") + issuer));
                    if (certificates != null) {
                        for (RSKSWCertificate certificate : (List<RSKSWCertificate>) certificates) {
                            // certificates whose subject names an issuer are skipped
                            boolean isIssuer = false;
                            for (String issuerName : KSCertificateLoader.getIssuerList()) {
                                if (certificate.getSubjectCn().toLowerCase().contains(issuerName)) {
                                    isIssuer = true;
                                }
                            }
                            if (!isIssuer) {
                                result.add(certificate);
                            }
                        }
                    }
                }
            }
        } else if (category.equals("")) {
            // This branch reads the class2 folder before the class1 folder under a Certificate
            // directory, so class2 entries come first. Only well-formed certificates whose subject
            // passes the issuer check are kept.
            for (String root : (ArrayList<String>) arrayList) {
                KSCertificateLoader.initDir(root, context);
                try {
                    List class2Certificates = KSCertificateLoader.listCertificatesBySuffix(root + RSKSWSidManager.decodeString("") + category + RSKSWSidManager.decodeString("") + "Certificate" + RSKSWSidManager.decodeString("") + "class2");
                    if (class2Certificates != null) {
                        for (RSKSWCertificate certificate : (List<RSKSWCertificate>) class2Certificates) {
                            if (certificate.isValidFormat()) {
                                boolean isIssuer = false;
                                for (String issuerName : KSCertificateLoader.getIssuerList()) {
                                    if (certificate.getSubjectCn().toLowerCase().contains(issuerName)) {
                                        isIssuer = true;
                                    }
                                }
                                if (!isIssuer) {
                                    result.add(certificate);
                                }
                            }
                        }
                    }
                    List class1Certificates = KSCertificateLoader.listCertificatesBySuffix(root + RSKSWSidManager.decodeString("") + category + RSKSWSidManager.decodeString("") + "Certificate" + RSKSWSidManager.decodeString("") + "class1");
                    if (class1Certificates != null) {
                        for (RSKSWCertificate certificate : (List<RSKSWCertificate>) class1Certificates) {
                            if (certificate.isValidFormat()) {
                                boolean isIssuer = false;
                                for (String issuerName : KSCertificateLoader.getIssuerList()) {
                                    if (certificate.getSubjectCn().toLowerCase().contains(issuerName)) {
                                        isIssuer = true;
                                    }
                                }
                                if (!isIssuer) {
                                    result.add(certificate);
                                }
                            }
                        }
                    }
                }
                catch (Exception e) {
                    // Any failure, including listCertificatesBySuffix throwing for an unlistable
                    // folder, ends this root's scan. Certificates already added stay in the
                    // result, and the loop goes on with the next root.
                    new ArrayList();
                }
            }
        }
        return result;
    }

    /**
     * Scans a single root made by appending subPath to the base path that getAbsolutePath returns
     * for a decoded location constant.
     */
    public static Iterable getCertificateListfromAppWithGpki(Context context, String subPath) throws RSKSWException, IOException {
        ArrayList<String> arrayList = new ArrayList<String>();
        arrayList.add(KSCertificateLoader.getAbsolutePath(RSKSWSidManager.decodeString(""), context) + subPath);
        return KSCertificateLoader.getGPKICerts(context, arrayList);
    }

    /**
     * Uses external storage when isExternalStorageMounted reports it, building the path from
     * SDCARD_ROOT through joinPath; otherwise uses the app's private data directory.
     */
    public static String getDefaultStorageRoot(Context context) {
        if (KSCertificateLoader.isExternalStorageMounted()) {
            return KSCertificateLoader.joinPath(SDCARD_ROOT);
        }
        return context.getApplicationInfo().dataDir;
    }

    /**
     * Runs getCertificateList with an empty category.
     */
    public static Iterable getGPKICerts(Context context, ArrayList arrayList) throws RSKSWException, IOException {
        return KSCertificateLoader.getCertificateList(context, arrayList, "");
    }

    /**
     * Builds a new array on each call, so a caller changing it does not affect other callers. The
     * eight entries include one empty string, and their order fixes the scan and result order in
     * the load methods.
     */
    public static String[] getIssuerList() {
        return new String[]{"KISA", "yessign", "SignKorea", "KICA", "CrossCert", "TradeSign", "", "INIPASS"};
    }

    /**
     * Makes the same call as getGPKICerts with the same empty category, so both return the same
     * certificates for the same roots and files.
     */
    public static Iterable getNPKICerts(Context context, ArrayList arrayList) throws RSKSWException, IOException {
        return KSCertificateLoader.getCertificateList(context, arrayList, "");
    }

    /**
     * Scans like listCertificatesInDir but without the format and issuer-path checks. Missing,
     * unlistable or empty roots are skipped instead of ending the call, and the result is never
     * null. An IOException from readFile propagates; parse errors are logged and skipped.
     */
    public static Iterable getPrivateCerts(ArrayList list) throws IOException {
        ArrayList<RSKSWCertificate> arrayList = new ArrayList<RSKSWCertificate>();
        for (String root : (ArrayList<String>) list) {
            String[] names = new File(root).list();
            if (names == null) continue;
            if (names.length == 0) continue;
            for (String name : names) {
                if (new File(root + RSKSWSidManager.decodeString("") + name).isDirectory()) {
                    String certPath = root + RSKSWSidManager.decodeString("") + name + RSKSWSidManager.decodeString("");
                    if (new File(certPath).exists()) {
                        try {
                            byte[] bytes = RSKSWUtils.readFile(certPath);
                            if (bytes != null && bytes.length != 0) {
                                arrayList.add(new RSKSWCertificate(bytes, root + RSKSWSidManager.decodeString("") + name + RSKSWSidManager.decodeString("")));
                            }
                        }
                        catch (RSKSWException e) {
                            RSKSWLog.printStackTrace(e);
                        }
                    }
                }
            }
        }
        return arrayList;
    }

    /**
     * Performs the same steps as getCACertificateList, so both give equal lists for the same
     * storage state.
     */
    public static ArrayList getRootCertificateList(Context context) {
        ArrayList arrayList = new ArrayList();
        String root = KSCertificateLoader.joinPath(KSCertificateLoader.getDefaultStorageRoot(context), "");
        KSCertificateLoader.initDefaultStorageDir(context);
        for (String issuer : KSCertificateLoader.getIssuerList()) {
            RSKSWCertificate certificate = KSCertificateLoader.readCertificate(root + issuer);
            if (certificate != null) {
                arrayList.add(certificate);
            }
        }
        return arrayList;
    }

    /**
     * Looks in orgPath for an entry whose name matches a decoded constant, ignoring case, and
     * joins the directory path with that name as spelled on disk; if several match, the last
     * listed wins. If the directory is missing, empty or unlistable, or has no match, it returns a
     * default path ending in "USER". The result is therefore never null, but that path need not
     * exist.
     */
    public static String getUserPathFromOrgPath(String orgPath) {
        File file = new File(orgPath);
        boolean exists = file.exists();
        String userPath = null;
        if (exists && file.list() != null && file.list().length > 0) {
            for (String name : file.list()) {
                if (name.equalsIgnoreCase(RSKSWSidManager.decodeString(""))) {
                    userPath = file + RSKSWSidManager.decodeString("") + name;
                }
            }
        }
        if (userPath == null) {
            return orgPath + RSKSWSidManager.decodeString("") + "USER";
        }
        return userPath;
    }

    /**
     * Does nothing unless RSKSWCertManager.getMakeFullCaDir() is true. Otherwise it creates the
     * base directories, one directory per issuer name, a Certificate directory and its class1 and
     * class2 sub-directories. Existing directories are left as they are, so repeated calls are
     * harmless. The mkdirs results are ignored, so a failed creation shows up only as a missing or
     * empty directory in later scans.
     */
    public static void initDir(String root, Context context) {
        if (!RSKSWCertManager.getMakeFullCaDir()) return;
        File file = new File(root + RSKSWSidManager.decodeString("") + "");
        if (!file.exists()) {
            file.mkdirs();
        }
        for (String issuer : KSCertificateLoader.getIssuerList()) {
            File issuerDir = new File(root + RSKSWSidManager.decodeString("") + "" + RSKSWSidManager.decodeString("") + issuer);
            if (!issuerDir.exists()) {
                issuerDir.mkdirs();
            }
        }
        File baseDir = new File(root + RSKSWSidManager.decodeString("") + "");
        if (!baseDir.exists()) {
            baseDir.mkdirs();
        }
        File certificateDir = new File(root + RSKSWSidManager.decodeString("") + "" + RSKSWSidManager.decodeString("") + "Certificate");
        if (!certificateDir.exists()) {
            certificateDir.mkdirs();
        }
        File class1Dir = new File(root + RSKSWSidManager.decodeString("") + "" + RSKSWSidManager.decodeString("") + "Certificate" + RSKSWSidManager.decodeString("") + "class1");
        if (!class1Dir.exists()) {
            class1Dir.mkdirs();
        }
        File class2Dir = new File(root + RSKSWSidManager.decodeString("") + "" + RSKSWSidManager.decodeString("") + "Certificate" + RSKSWSidManager.decodeString("") + "class2");
        if (!class2Dir.exists()) {
            class2Dir.mkdirs();
        }
    }

    /**
     * Follows the same rules as the array cnCertFilter, but against getIssuerDn():
     * case-insensitive equality, the input returned as is for a null or empty array, and one added
     * entry per matching element.
     */
    public static ArrayList issuerCertFilter(ArrayList list, String[] issuerDns) {
        if (issuerDns == null) return list;
        if (issuerDns.length == 0) {
            return list;
        }
        ArrayList arrayList = new ArrayList();
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            RSKSWCertificate certificate = (RSKSWCertificate)iterator.next();
            int count = issuerDns.length;
            int index = 0;
            while (index < count) {
                String issuerDn = issuerDns[index];
                if (certificate.getIssuerDn().toLowerCase().equals(issuerDn.toLowerCase())) {
                    arrayList.add(certificate);
                }
                ++index;
            }
        }
        return arrayList;
    }

    /**
     * Follows the same rules again, comparing each entry with getPolicyOid().
     */
    public static ArrayList policyOidCertFilter(ArrayList list, String[] policyOids) {
        if (policyOids == null) return list;
        if (policyOids.length == 0) {
            return list;
        }
        ArrayList arrayList = new ArrayList();
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            RSKSWCertificate certificate = (RSKSWCertificate)iterator.next();
            int count = policyOids.length;
            int index = 0;
            while (index < count) {
                String policyOid = policyOids[index];
                if (certificate.getPolicyOid().toLowerCase().equals(policyOid.toLowerCase())) {
                    arrayList.add(certificate);
                }
                ++index;
            }
        }
        return arrayList;
    }

    /**
     * Passes a decoded constant as the path, so the result is the chosen base directory followed
     * by that padded constant.
     */
    public static String getAbsolutePath(String location, Context context) {
        return KSCertificateLoader.getAbsolutePath(location, RSKSWSidManager.decodeString(""), context);
    }

    /**
     * A null or empty issuerCns gives an empty list, not the input as in the array overload. The
     * names come from String.split, which treats its argument as a regular expression. They then
     * match case-insensitively, with one entry added per match.
     */
    public static Iterable cnCertFilter(Iterable iterable, String issuerCns) {
        ArrayList arrayList = new ArrayList();
        if (!"".equals(issuerCns) && issuerCns != null) {
            String[] names = issuerCns.split(RSKSWSidManager.decodeString(""));
            if (names != null && names.length != 0) {
                for (RSKSWCertificate certificate : (Iterable<RSKSWCertificate>) iterable) {
                    for (String name : names) {
                        if (certificate.getIssuerCn().toLowerCase().equals(name.toLowerCase())) {
                            arrayList.add(certificate);
                        }
                    }
                }
            }
        }
        return arrayList;
    }

    /**
     * Returns null when the file at basePath plus a decoded suffix is absent, or when the
     * constructor throws RSKSWException. A read IOException is printed and the constructor is
     * still called, with null bytes.
     */
    private static RSKSWCertificate readCertificate(String basePath) {
        String certPath = basePath + RSKSWSidManager.decodeString("");
        if (!new File(certPath).exists()) return null;
        byte[] bytes;
        try {
            bytes = RSKSWUtils.readFile(certPath);
        }
        catch (IOException iOException) {
            iOException.printStackTrace();
            bytes = null;
        }
        try {
            return new RSKSWCertificate(bytes, basePath, certPath, "null");
        }
        catch (RSKSWException rSKSWException) {
            rSKSWException.printStackTrace();
        }
        return null;
    }

    /**
     * Loads every file of the directory whose name contains the expected suffix.
     */
    private static Vector listCertificatesBySuffix(String dirPath) throws Exception {
        File dir = new File(dirPath);
        Vector vector = new Vector();
        // A missing directory gives an empty Vector, but an unlistable one throws, and
        // getCertificateList then abandons that whole root.
        if (!dir.exists()) return vector;
        String[] names = dir.list();
        if (names == null) throw new Exception();
        for (String name : names) {
            // Names lacking a decoded marker substring are skipped. For the rest, the key path is
            // the certificate path with every occurrence of one decoded substring replaced by
            // another.
            if (name.indexOf(RSKSWSidManager.decodeString("")) == -1) {
                continue;
            }
            String certPath = dirPath + RSKSWSidManager.decodeString("") + name;
            String keyPath = certPath.replace(RSKSWSidManager.decodeString(""), RSKSWSidManager.decodeString(""));
            // No format check happens here; getCertificateList filters the results with
            // isValidFormat.
            try {
                byte[] bytes = RSKSWUtils.readFile(certPath);
                vector.addElement(new RSKSWCertificate(bytes, dirPath, certPath, keyPath));
            }
            catch (Exception exception) {
                // files that cannot be read or parsed are skipped
            }
        }
        return vector;
    }

    /**
     * Joins the parts, putting a separator in front of each part unless the path already ends with one.
     */
    private static String joinPath(String ... parts) {
        // With no parts the result is the empty string. Each part is appended as given, so a part
        // that itself begins with the decoded string is not deduplicated.
        String path = "";
        for (String part : parts) {
            if (!path.endsWith(RSKSWSidManager.decodeString(""))) {
                path = path + RSKSWSidManager.decodeString("");
            }
            path = path + part;
        }
        return path;
    }

    private static boolean isExternalStorageMounted() {
        // Compares the current external storage state string with a decoded constant;
        // getDefaultStorageRoot uses the result to pick the root.
        return Environment.getExternalStorageState().equals(RSKSWSidManager.decodeString(""));
    }

    /**
     * Builds the tree under the same root that getCACertificateList and getRootCertificateList
     * then read from.
     */
    private static void initDefaultStorageDir(Context context) {
        KSCertificateLoader.initDir(KSCertificateLoader.getDefaultStorageRoot(context), context);
    }
}
