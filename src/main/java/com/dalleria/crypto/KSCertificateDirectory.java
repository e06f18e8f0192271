package com.dalleria.crypto;

import android.os.Environment;

/**
 * Where certificates are kept: SDCARD_ROOT is the root of the shared external storage under which the
 * NPKI directories lie.
 */
public interface KSCertificateDirectory {
    String SDCARD_ROOT = Environment.getExternalStorageDirectory().getAbsolutePath();
}
