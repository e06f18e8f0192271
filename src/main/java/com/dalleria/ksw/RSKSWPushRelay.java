/*
 * Imports a certificate pushed through a relay server in two phases, over socket connections, with
 * state held on the instance between calls. pushImport1 may first send a request keyed by a uid
 * read from SharedPreferences. It then derives a new stored key from a session table, saves it to
 * preferences and sends the caller's password-or-public-key and signature. pushImport2 reads a
 * stored key, splits a PBKDF2 result into two 16-byte halves, fetches the pending payload through
 * readResponse and passes the password to handlePassword. handlePassword unpacks the certificate
 * fields with those halves and saves them through RSKSWCertManager once the password checks out.
 */
package com.dalleria.ksw;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalleria.crypto.KSICRProtocolTools;
import com.dalleria.crypto.KSNet;
import com.dalleria.crypto.KSNetException;
import com.dalleria.crypto.KSPkcs5;
import com.dalleria.crypto.KSPkcs8Util;
import com.dalleria.crypto.KSSha1;
import com.dalleria.crypto.KSSha2;

import java.io.IOException;
import java.util.Arrays;
import java.util.Hashtable;

public final class RSKSWPushRelay extends KSICRProtocolTools {
  /**
   * Counts failed password checks in handlePassword. It is reset to 0 after a successful save or
   * by resetPasswordAttemptCount.
   */
  private int passwordAttemptCount = 0;
  /**
   * Static, so setMaxPasswordAttemptCount on any instance changes the limit for every instance.
   */
  private static int maxPasswordAttemptCount = 5;
  /**
   * Set from a hash of the session table in pushImport1, or decoded from preferences in
   * pushImport2. It is the input to derivePbkdfKey and goes into the keyed request headers.
   */
  private byte[] storedKey = null;
  /**
   * keyPartOne receives bytes 0-15 and keyPartTwo bytes 16-31 of the 32-byte PBKDF2 output.
   * repackPayload takes them in the order two, then one.
   */
  private byte[] keyPartTwo = new byte[16];
  private byte[] keyPartOne = new byte[16];
  /**
   * Replaced by the constructor's publicIdentifier when that is non-null and non-empty.
   */
  private byte[] defaultIdentifier = new byte[]{48, 48, 48, 48, 48};
  private Context context = null;
  private String host = null;
  private int port = 0;
  /**
   * Each exchange gets its own connection: primaryNet for the uid request, secondaryNet for the
   * signed request and pushNet for the pushImport2 fetch. close() closes whichever are set.
   */
  KSNet primaryNet = null;
  KSNet secondaryNet = null;
  KSNet pushNet = null;
  /**
   * Shared by the public methods and reassigned at the start of each call, so it only holds the
   * latest call's outcome.
   */
  Hashtable result = null;
  /**
   * This field and the next three are filled by parsePendingResponse from the unpacked payload and
   * zeroed by clearSecrets.
   */
  private byte[] certData = null;
  private byte[] secretBlock = null;
  private byte[] extraCert = null;
  private byte[] extraCertKey = null;
  /**
   * Raw response payload, stored by readResponse for one response type and two statuses. While it
   * is non-null, pushImport2 skips the network and goes straight to the password check. It is
   * dropped when the attempt limit is reached.
   */
  private byte[] pendingResponse = null;
  /**
   * Set together with pendingResponse for the second status. It makes parsePendingResponse also
   * require the third and fourth fields.
   */
  private boolean extraCertPresent = false;

  static final int headerSize = 4;
  /**
   * The header read by readResponse is always exactly this many bytes.
   */
  static final int responseHeaderLength = 44;
  /**
   * 32 bytes, split into the two 16-byte key halves.
   */
  static final int keyLength = 32;
  /**
   * Used both as the length of the salt hash chain and as the PBKDF2 iteration count.
   */
  static final int pbkdf2Iterations = 1024;

  /**
   * Checks the library state for the push flag first; a negative state is thrown as an
   * RSKSWException before any field is set.
   */
  public RSKSWPushRelay(Context context, String host, int port, byte[] publicIdentifier) throws RSKSWException {
    RSKSWLibrary.getInstance(null);
    int state = RSKSWLibrary.getLibraryState(RSKSWLibrary.crPushFlag);
    if(state < 0) {
      throw new RSKSWException(state);
    }

    this.context = context;
    this.host = host;
    this.port = port;
    if (publicIdentifier != null && publicIdentifier.length > 0) {
      this.defaultIdentifier = publicIdentifier;
    }
  }

  public RSKSWPushRelay(Context context, String host, int port) throws RSKSWException {
    this(context, host, port, null);
  }

  /**
   * Appends the identifier's default-charset bytes after a 2-byte big-endian length, then rewrites
   * bytes 2-3 with the total length minus the 4-byte header. Example: 20-byte data plus a 5-byte
   * identifier gives 27 bytes, length bytes 0x00 0x05 and header length 23. data is assumed to
   * already start with that header.
   */
  private byte[] appendField(byte[] data, String identifier) throws RSKSWException {
    byte[] identifierBytes = identifier.getBytes();
    // 65535 is the largest value the 2-byte length prefix can hold.
    if (identifierBytes.length > 65535) {
      throw new RSKSWException(KSPkcs5.messageKey(""));
    }

    byte[] buffer = new byte[data.length + identifierBytes.length + 2];
    System.arraycopy(data, 0, buffer, 0, data.length);
    buffer[data.length] = (byte)(identifierBytes.length >>> 8 & 255);
    buffer[data.length + 1] = (byte)(identifierBytes.length & 255);
    System.arraycopy(identifierBytes, 0, buffer, data.length + 2, identifierBytes.length);
    int payloadSize = data.length + identifierBytes.length + 2 - 4;
    buffer[2] = (byte)(payloadSize >>> 8 & 255);
    buffer[3] = (byte)(payloadSize & 255);
    return buffer;
  }

  /**
   * Builds a new table with the code under the messageKey key and its translated text under the
   * codeKey key. Callers return it in place of this.result.
   */
  private Hashtable errorResult(String errorCode) {
    Hashtable<String, String> errorTable = new Hashtable<>();
    errorTable.put(KSPkcs5.messageKey(""), errorCode);
    String errorMessage = RSKSWUtils.getTranslator().TranslateICRPErrorMessage(errorCode);
    errorTable.put(RSKSWSidManager.codeKey(""), errorMessage);
    return errorTable;
  }

  public static int getLibraryState(Context context) {
    RSKSWLibrary.getInstance(context);
    return RSKSWLibrary.getLibraryState(RSKSWLibrary.crPushFlag);
  }

  /**
   * Reads the status strings from pendingResponse, then unpacks the payload with the key halves
   * and extracts the fields. Any failure returns errorResult instead of the status table. The key
   * halves must already have been derived by pushImport2.
   */
  private Hashtable parsePendingResponse() {
    Hashtable<String, String> errorTable = new Hashtable<>();
    String errorMsgCode = this.getPrefixedString(this.pendingResponse);
    String errorCode = this.getTextString(this.pendingResponse);
    errorTable.put(RSKSWSidManager.codeKey(""), errorMsgCode);
    errorTable.put(KSPkcs5.messageKey(""), errorCode);

    byte[] payLoad = null;
    try {
      payLoad = this.repackPayload(this.pendingResponse, this.keyPartTwo, this.keyPartOne);
    } catch (Exception e) {
      return this.errorResult("");
    }


    // Each extraction gets its own code, -8841 to -8844, so the caller can tell which field could
    // not be read.
    try { this.certData = this.getFirstField(payLoad); } catch (Exception e) { return this.errorResult(Integer.toString(-8841)); }
    try { this.secretBlock = this.getSecondField(payLoad); } catch (Exception e) { return this.errorResult(Integer.toString(-8842)); }

    // A field that comes back null counts as a failure even if no exception was thrown.
    if (this.certData == null) {
      return this.errorResult("");
    }
    if (this.secretBlock == null) {
      return this.errorResult("");
    }
    if (this.extraCertPresent) {
      try { this.extraCert = this.getThirdField(payLoad); } catch (Exception e) { return this.errorResult(Integer.toString(-8843)); }
      try { this.extraCertKey = this.getFourthField(payLoad); } catch (Exception e) { return this.errorResult(Integer.toString(-8844)); }
      if (this.extraCert == null) {
        return this.errorResult("");
      }
      if (this.extraCertKey == null) {
        return this.errorResult("");
      }
    }
    return errorTable;
  }

  /**
   * Any KSNetException raised while closing is swallowed.
   */
  public void close() {
    try {
      if (this.primaryNet != null) {
        this.primaryNet.close();
      }
      if (this.secondaryNet != null) {
        this.secondaryNet.close();
      }
      if (this.pushNet != null) {
        this.pushNet.close();
      }
    } catch (KSNetException e) {
    }
  }

  public int getCurrentPasswordAttemptCount() {
    return this.passwordAttemptCount;
  }

  public int getMaxPasswordAttemptCount() {
    return maxPasswordAttemptCount;
  }


  public Hashtable pushImport1(String passwordOrPublicKey, String signature) {
    this.result = new Hashtable<String, String>();
    String uid;
    // Both arguments are required; otherwise the call returns code -8002 without touching the
    // network.
    if (passwordOrPublicKey != null && signature != null) {
      SharedPreferences sharedPreferences = this.context.getSharedPreferences(KSPkcs5.messageKey(""), 0);
      uid = sharedPreferences.getString(RSKSWSidManager.codeKey(""), null);
      byte[] data;
      // With no saved uid, the first exchange is skipped and the flow goes straight to key
      // generation.
      if (uid != null) {
        try {
          this.primaryNet = new KSNet(this.host, this.port);
        } catch (KSNetException e) {
          return this.errorResult("");
        }

        try {
          // Decoded with mode 3, the same mode used by encode when the stored key is saved below.
          byte[] uidBytes = RSKSWUtils.decode(uid, 3);
          data = this.buildKeyedHeader(KSPkcs5.messageKey(""), uidBytes, this.defaultIdentifier);
          data = this.appendField(data, passwordOrPublicKey);
        } catch (RSKSWException e) {
          this.result.put(RSKSWSidManager.codeKey(""), Integer.toString(e.errorCode));
          this.result.put(KSPkcs5.messageKey(""), e.getMessage());
          return this.result;
        }

        try {
          this.primaryNet.write(data);
        } catch (IOException e) {
          this.result.put(RSKSWSidManager.codeKey(""), "");
          this.result.put(KSPkcs5.messageKey(""), RSKSWUtils.getTranslator().TranslateICRPErrorMessage(""));

          try {
            this.primaryNet.close();
          } catch (KSNetException e2) {
            return this.errorResult("");
          }
          return this.result;
        }

        // This outcome does not stop the flow. The table is replaced by the second exchange's
        // response unless an error returns first.
        this.result = this.readResponse(this.primaryNet);

        try {
          this.primaryNet.close();
        } catch (KSNetException e) {
          return this.errorResult("");
        }
      }

      // apply writes the preferences asynchronously. The stored key is kept in this field for the
      // request built next.
      this.storedKey = this.getHashBytes(this.generateSessionTable());
      try {
        sharedPreferences = this.context.getSharedPreferences(RSKSWSidManager.codeKey(""), 0);
        SharedPreferences.Editor ed = sharedPreferences.edit();
        ed.putString(KSPkcs5.messageKey(""), RSKSWUtils.encode(this.storedKey, 3));
        ed.apply();
      }catch( RSKSWException e) {
        e.printStackTrace();
        result.put(RSKSWSidManager.codeKey(""), Integer.toString(e.errorCode));
        result.put(KSPkcs5.messageKey(""), e.getMessage());
        return this.result;
      }

      // The request is a header keyed by the new stored key, followed by the length-prefixed
      // password-or-public-key and signature.
      try { data = this.buildRequest(this.buildKeyedHeader(RSKSWSidManager.codeKey(""), this.storedKey, this.defaultIdentifier), passwordOrPublicKey, signature);
      } catch (RSKSWException e) {
        this.result.put(KSPkcs5.messageKey(""), Integer.toString(e.errorCode));
        this.result.put(RSKSWSidManager.codeKey(""), e.getMessage());
        return this.result;
      }

      try { this.secondaryNet = new KSNet(this.host, this.port); } catch (KSNetException e) { return this.errorResult(""); }

      try { this.secondaryNet.write(data);
      }catch (IOException e) {
        this.result.put(KSPkcs5.messageKey(""), "");
        this.result.put(RSKSWSidManager.codeKey(""), RSKSWUtils.getTranslator().TranslateICRPErrorMessage(""));

        try {
          this.secondaryNet.close();
        } catch (KSNetException e2) {
          return this.errorResult("");
        }

        return this.result;
      }

      this.result = this.readResponse(this.secondaryNet);

      try {
        this.secondaryNet.close();
      } catch (KSNetException e) {
        return this.errorResult("");
      }

      return this.result;
    } else {
      this.result.put(KSPkcs5.messageKey(""), Integer.toString(-8002));
      this.result.put(RSKSWSidManager.codeKey(""), (new RSKSWException(-8002)).getMessage());
      return this.result;
    }
  }

  public Hashtable pushImport2(byte[] password) {
    this.result = new Hashtable<String, String>();
    String uid;
    if (password != null && password.length != 0) {
      byte[] data;
      // Only a call without a pending payload derives keys and fetches from the server. A retry
      // after a wrong password reuses the payload and the key halves already derived.
      if (this.pendingResponse == null) {
        try {
          SharedPreferences prefs = this.context.getSharedPreferences(KSPkcs5.messageKey(""), 0);
          String base64 = prefs.getString(RSKSWSidManager.codeKey(""), null);
          this.storedKey = RSKSWUtils.decode(base64, 3);
          byte[] derivedKey;
          // derivePbkdfKey reads this.storedKey, so it must be decoded first.
          derivedKey = this.derivePbkdfKey();
          System.arraycopy(derivedKey, 0, this.keyPartOne, 0, 16);
          System.arraycopy(derivedKey, 16, this.keyPartTwo, 0, 16);
        }catch( RSKSWException e) {
          e.printStackTrace();
          result.put(KSPkcs5.messageKey(""), Integer.toString(e.errorCode));
          result.put(RSKSWSidManager.codeKey(""), e.getMessage());
          return this.result;
        }

        try {
          data = this.buildKeyedHeader(KSPkcs5.messageKey(""), this.storedKey, this.defaultIdentifier);
        } catch (RSKSWException e) {
          return this.errorResult("");
        }

        try {
          this.pushNet = new KSNet(this.host, this.port);
        } catch (KSNetException e) {
          return this.errorResult("");
        }

        try {
          this.pushNet.write(data);
        } catch (IOException e) {
          this.result.put(RSKSWSidManager.codeKey(""), "");
          this.result.put(KSPkcs5.messageKey(""), RSKSWUtils.getTranslator().TranslateICRPErrorMessage(""));

          try {
            this.pushNet.close();
          } catch (KSNetException e2) {
            return this.result;
          }

          return this.result;
        }

        // readResponse stores pendingResponse here when the response type and status match.
        this.result = this.readResponse(this.pushNet);

        try {
          this.pushNet.close();
        } catch (KSNetException e) {
          return this.errorResult("");
        }

        // If the value under this key differs from both compared strings, the server's response is
        // returned as is and no password check is made.
        uid = (String)this.result.get(RSKSWSidManager.codeKey(""));
        if (!uid.equals("") && !uid.equals("")) {
          return this.result;
        }
      }

      return this.result = this.handlePassword(password);
    } else {
      this.result.put(KSPkcs5.messageKey(""), Integer.toString(-8002));
      this.result.put(RSKSWSidManager.codeKey(""), (new RSKSWException(-8002)).getMessage());
      return this.result;
    }
  }

  public void resetPasswordAttemptCount() {
    this.passwordAttemptCount = 0;
  }

  public void setMaxPasswordAttemptCount(int count) {
    maxPasswordAttemptCount = count;
  }

  private Hashtable handlePassword(byte[] passwordBytes) {
    // Once the limit is reached, the pending payload is dropped, so the next pushImport2 must
    // fetch again from the server.
    if (this.passwordAttemptCount >= maxPasswordAttemptCount) {
      this.pendingResponse = null;
      this.extraCertPresent = false;
      this.clearSecrets();
      return this.errorResult("");
    } else {
      // Fields are extracted again from pendingResponse on every attempt, because clearSecrets
      // nulls them after each one.
      this.result = this.parsePendingResponse();
      String msgCode = (String)this.result.get(RSKSWSidManager.codeKey(""));
      if (!msgCode.equals("") && !msgCode.equals("")) {
        this.clearSecrets();
        return this.result;
      } else {
        KSPkcs8Util pkcs8Util = new KSPkcs8Util();
        RSKSWCertManager certManager = RSKSWCertManager.getInstance(this.context);

        try {

          // transkey
          if(RSKSWShared.getCertPwdMode() == RSKSWShared.RSKSWConstCertPwdMode.MTRANSKEY
                  || RSKSWShared.getCertPwdMode() == RSKSWShared.RSKSWConstCertPwdMode.SECUREKEYPAD) {
            // In both keypad modes, the argument holds keypad-encrypted data and is converted into
            // plain password bytes using the shared transkey context.
            passwordBytes = RSKSWUtils.getPasswdFromTranskeyEncData( RSKSWShared.transkeyContext, passwordBytes, RSKSWShared.getCertPwdMode().getId());
          }


          // Verifies the password against the secret block before anything is saved.
          boolean ok = pkcs8Util.checkPwd(this.secretBlock, passwordBytes);
          if (passwordBytes != null) {
            // The password bytes are zeroed right after the check, whatever its outcome.
            Arrays.fill(passwordBytes, (byte) 0);
          }
          if (ok) {
            boolean saved;
            // With neither extra field present, the two-argument save is used; otherwise all four
            // fields are saved together.
            if (this.extraCert == null && this.extraCertKey == null) {
              saved = certManager.saveCert(this.certData, this.secretBlock);
              // Secrets are cleared whether or not the save succeeded.
              this.clearSecrets();
              if (saved) {
                this.passwordAttemptCount = 0;
                return this.errorResult("");
              } else {
                return this.errorResult("");
              }
            } else {
              saved = certManager.saveCert(this.certData, this.secretBlock, this.extraCert, this.extraCertKey);
              this.clearSecrets();
              if (saved) {
                this.passwordAttemptCount = 0;
                return this.errorResult("");
              } else {
                return this.errorResult("");
              }
            }
          } else {
            // pendingResponse is kept after a wrong password, so the next pushImport2 retries
            // without a network round trip until the limit is reached.
            this.passwordAttemptCount++;
            this.result.put(KSPkcs5.messageKey(""), Integer.toString(-8501));
            this.result.put(RSKSWSidManager.codeKey(""), RSKSWUtils.getTranslator().TranslateKSExceptionErrorMessage(-8501));
            this.clearSecrets();
            return this.result;
          }
        } catch (IOException e) {
          e.printStackTrace();
          this.result.put(KSPkcs5.messageKey(""), Integer.toString(-8009));
          this.result.put(RSKSWSidManager.codeKey(""), (new RSKSWException(-8009)).getMessage());
          this.clearSecrets();
          return this.result;
        } catch (RSKSWException e) {
          e.printStackTrace();
          this.result.put(KSPkcs5.messageKey(""), Integer.toString(e.errorCode));
          this.result.put(RSKSWSidManager.codeKey(""), e.getMessage());
          this.clearSecrets();
          return this.result;
        }
      }
    }
  }

  /**
   * Appends two length-prefixed fields and fixes up bytes 2-3 as in appendField. Example: a
   * 24-byte payload, a 10-byte identifier and a 3-byte signature give 24+12+5 = 41 bytes, with a
   * header length of 37.
   */
  private byte[] buildRequest(byte[] payload, String identifier, String signature) throws RSKSWException {
    byte[] identifierBytes = identifier.getBytes();
    byte[] signatureBytes = signature.getBytes();
    if (identifierBytes.length > 65535) {
      throw new RSKSWException(RSKSWSidManager.codeKey(""));
    } else if (signatureBytes.length > 65535) {
      throw new RSKSWException(KSPkcs5.messageKey(""));
    } else {
      int totalLength = payload.length + identifierBytes.length + 2 + signatureBytes.length + 2;
      byte[] buffer = new byte[totalLength];
      int offset = 0;
      System.arraycopy(payload, 0, buffer, offset, payload.length);
      offset += payload.length;
      buffer[offset++] = (byte)(identifierBytes.length >>> 8 & 255);
      buffer[offset++] = (byte)(identifierBytes.length & 255);
      System.arraycopy(identifierBytes, 0, buffer, offset, identifierBytes.length);
      offset += identifierBytes.length;
      buffer[offset++] = (byte)(signatureBytes.length >>> 8 & 255);
      buffer[offset++] = (byte)(signatureBytes.length & 255);
      System.arraycopy(signatureBytes, 0, buffer, offset, signatureBytes.length);
      offset += signatureBytes.length;
      int contentLength = offset - 4;
      buffer[2] = (byte)(contentLength >>> 8 & 255);
      buffer[3] = (byte)(contentLength & 255);
      // Only the temporary byte copies are zeroed; the returned buffer still holds both fields.
      Arrays.fill(identifierBytes, (byte)0);
      Arrays.fill(signatureBytes, (byte)0);
      return buffer;
    }
  }

  private Hashtable readResponse(KSNet net) {
    byte[] header = new byte[responseHeaderLength];// 44바이트로 크기 고정
    Hashtable initParamTable = new Hashtable<String, String>();
    try {
      net.read(header); // header 44byte 읽기
    } catch (IOException e) {
      return this.errorResult("");
    }

    // Only three request types are accepted; any other type yields an error table.
    String requestType = this.readCodePrefix(header);
    if (!requestType.equals(RSKSWSidManager.codeKey("")) && !requestType.equals(KSPkcs5.messageKey("")) && !requestType.equals(RSKSWSidManager.codeKey(""))) {
      return this.errorResult("");
    } else {
      int payloadLength;
      try {
        payloadLength = this.getPayloadLength(header);
      } catch (RSKSWException e) { return this.errorResult(""); }

      // A negative length is rejected before it can be used as an array size.
      if (payloadLength < 0) {
        return this.errorResult("");
      }

      byte[] payload = new byte[payloadLength];
      // readFully either fills the whole payload or throws.
      try { net.readFully(payload); } catch (IOException e) { return this.errorResult(""); }

      String status = this.getPrefixedString(payload);
      String encryptedPayload = this.getTextString(payload);
      initParamTable.put(KSPkcs5.messageKey(""), status);
      initParamTable.put(RSKSWSidManager.codeKey(""), encryptedPayload);
      // Only one request type stores the payload. Other statuses leave any earlier pendingResponse
      // in place.
      if (requestType.equals(KSPkcs5.messageKey(""))) {
        if (status.equals("")) {
          this.pendingResponse = payload;
        } else if (status.equals("")) {
          this.pendingResponse = payload;
          this.extraCertPresent = true;
        }
      }
      return initParamTable;
    }
  }

  /**
   * Builds the salt as a hash chain over storedKey, then runs PBKDF2 with storedKey as the
   * password.
   */
  private byte[] derivePbkdfKey() throws RSKSWException {
    // Salt: the stored key hashed repeatedly per security level, first 20 bytes
    byte[] salt = new byte[20];
    if (RSKSWCertRelay.securityLevel == RSKSWCertRelay.RSKSWConstCRSecLevel_SHA1) {
      KSSha1 sha1 = new KSSha1();

      // One digest here plus 1023 in the loop gives 1024 SHA-1 digests in total.
      byte[] shaBuffer = sha1.digest(this.storedKey);
      for (int i = 0; i < pbkdf2Iterations - 1; ++i) {
        shaBuffer = sha1.digest(shaBuffer);
      }
      System.arraycopy(shaBuffer, 0, salt, 0, 20);
    } else if (RSKSWCertRelay.securityLevel == RSKSWCertRelay.RSKSWConstCRSecLevel_SHA256) {
      KSSha2 sha2 = new KSSha2();

      byte[] shaBuffer = sha2.digest(this.storedKey);
      for (int i = 0; i < pbkdf2Iterations - 1; ++i) {
        // Each round hashes only the first 20 bytes of the previous 32-byte SHA-256 digest.
        shaBuffer = sha2.digest(Arrays.copyOf(shaBuffer, 20));
      }
      System.arraycopy(shaBuffer, 0, salt, 0, 20);
    }

    KSPkcs5 pbkdf2 = new KSPkcs5();
    // The 32-byte result is split into the two 16-byte key halves by pushImport2.
    return pbkdf2.PBKDF2(this.storedKey, salt, pbkdf2Iterations, keyLength);
  }

  /**
   * Zeroes the arrays in place, so any other holder of the same arrays also sees zeros. The fields
   * are then nulled, so only parsePendingResponse can refill them.
   */
  private void clearSecrets() {
    if (this.certData != null) {
      Arrays.fill(this.certData, (byte)0);
    }

    if (this.secretBlock != null) {
      Arrays.fill(this.secretBlock, (byte)0);
    }

    if (this.extraCert != null) {
      Arrays.fill(this.extraCert, (byte)0);
    }

    if (this.extraCertKey != null) {
      Arrays.fill(this.extraCertKey, (byte)0);
    }

    this.certData = null;
    this.secretBlock = null;
    this.extraCert = null;
    this.extraCertKey = null;
  }
}
