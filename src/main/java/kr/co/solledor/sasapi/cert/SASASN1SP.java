/*
 * Builds DER-encoded envelope structures from a recipient certificate, an IV, ciphertext and an
 * already encrypted key, plus a two-field nonce structure. Each envelope method assembles version
 * 0, a one-element recipient SET from buildRecipientInfo and the encrypted-content SEQUENCE from
 * buildEnvelopeContent. The variants differ only in the padding choice and in whether and how an
 * OID plus [0] wrapper goes around the result. Every call encodes through its own
 * ByteArrayOutputStream and ASN1OutputStream, closed in finally, so no state is shared between
 * calls.
 */
package kr.co.solledor.sasapi.cert;

import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.ASN1OutputStream;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.DERSet;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Primitive;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.math.BigInteger;
import java.security.cert.X509Certificate;

public class SASASN1SP {
  /**
   * Produces SEQUENCE { INTEGER 0, SET { recipient info }, encrypted content } with no outer OID
   * wrapper, always passing padding 2 to buildRecipientInfo.
   */
  public static byte[] getGPKIEnvelopedData(X509Certificate userCert, byte[] iv, byte[] encrypted,
      byte[] encryptedKey) throws IOException {
    ByteArrayOutputStream bos = null;
    ASN1OutputStream asn1o = null;
    
    try {
      ASN1Integer version = new ASN1Integer(new byte[1]);
      DERSet recipientInfo = buildRecipientInfo(2, userCert, encryptedKey);
      DERSequence encryptedData = buildEnvelopeContent(iv, encrypted);
  
      ASN1EncodableVector v = new ASN1EncodableVector();
      v.add(version);
      v.add(recipientInfo);
      v.add(encryptedData);
  
      bos = new ByteArrayOutputStream();
      asn1o = ASN1OutputStream.create(bos, ASN1Encoding.DER);
      asn1o.writeObject(new DERSequence(v));
      return bos.toByteArray();
    } catch (IOException e) {
      throw e;
    } finally {
      try {
        // bos is a ByteArrayOutputStream, so this call resolves to the Closeable overload, which
        // declares Throwable and so needs the local try/catch; asn1o resolves to the
        // ASN1OutputStream overload, which throws nothing.
        streamClose(bos);
      } catch (Throwable e) {
        e.printStackTrace();
      }
      streamClose(asn1o);
    }
  }
  
  /**
   * Encodes SEQUENCE { INTEGER nonce, OCTET STRING encrypted key }, with no certificate or
   * recipient info.
   */
  public static byte[] getISSACEncryptedData(byte[] nonce, byte[] encryptedClientKey) throws IOException {
    ByteArrayOutputStream bos = null;
    ASN1OutputStream asn1o = null;
    
    try {
      // BigInteger reads nonce as signed big-endian two's complement and DER writes the minimal
      // form, so {0x00,0x7F} becomes the one-byte INTEGER 0x7F, a first byte of 0x80 or above
      // gives a negative value, and an empty array makes BigInteger throw NumberFormatException.
      ASN1Integer clientNonce = new ASN1Integer(new BigInteger(nonce));
      DEROctetString encryptedPK = new DEROctetString(encryptedClientKey);
  
      ASN1EncodableVector v = new ASN1EncodableVector();
      v.add(clientNonce);
      v.add(encryptedPK);
      
      bos = new ByteArrayOutputStream();
      asn1o = ASN1OutputStream.create(bos, ASN1Encoding.DER);
      asn1o.writeObject(new DERSequence(v));
      return bos.toByteArray();
    } catch (IOException e) {
      throw e;
    } finally {
      try {
        streamClose(bos);
      } catch (Throwable e) {
        e.printStackTrace();
      }
      streamClose(asn1o);
    }
  }
  
  /**
   * Has the same body as getGPKIEnvelopedData, except that the caller picks the padding and the
   * result is wrapped as SEQUENCE { envelopedData OID, [0] ... }.
   */
  public static byte[] getPKCS7EnvelopedData(int padding, X509Certificate userCert, byte[] iv,
      byte[] encrypted, byte[] encryptedKey) throws IOException {
    ByteArrayOutputStream bos = null;
    ASN1OutputStream asn1o = null;
    
    try {
      ASN1ObjectIdentifier envelopedData = new ASN1ObjectIdentifier("1.2.840.113549.1.7.3");
      ASN1Integer version = new ASN1Integer(new byte[1]);
      DERSet recipientInfo = buildRecipientInfo(padding, userCert, encryptedKey);
      DERSequence encryptedData = buildEnvelopeContent(iv, encrypted);
  
      ASN1EncodableVector v = new ASN1EncodableVector();
      v.add(version);
      v.add(recipientInfo);
      v.add(encryptedData);
  
      ASN1EncodableVector wrapper = new ASN1EncodableVector();
      wrapper.add(new DERSequence(v));
      
      // An implicit [0] over the one-element wrapper SEQUENCE replaces only that SEQUENCE's tag,
      // so the bytes match an explicit [0] around the inner SEQUENCE, which is the form
      // getWebCryptoXEnvelopedData builds directly.
      DERTaggedObject pcks7EnvelopedData = new DERTaggedObject(false, 0, new DERSequence(wrapper));
      
      v = new ASN1EncodableVector();
      v.add(envelopedData);
      v.add(pcks7EnvelopedData);
      bos = new ByteArrayOutputStream();
      asn1o = ASN1OutputStream.create(bos, ASN1Encoding.DER);
      asn1o.writeObject(new DERSequence(v));
      return bos.toByteArray();
    } catch (IOException e) {
      throw e;
    } finally {
      try {
        streamClose(bos);
      } catch (Throwable e) {
        e.printStackTrace();
      }
      streamClose(asn1o);
    }
  }
  
  /**
   * Gives the same bytes as getPKCS7EnvelopedData with padding 2, but reaches the [0] wrapper
   * through explicit tagging.
   */
  public static byte[] getWebCryptoXEnvelopedData(X509Certificate userCert, byte[] iv, byte[] encrypted,
      byte[] encryptedKey) throws IOException {
    ByteArrayOutputStream bos = null;
    ASN1OutputStream asn1o = null;
    
    try {
      ASN1ObjectIdentifier envelopedData = new ASN1ObjectIdentifier("1.2.840.113549.1.7.3");
      ASN1Integer version = new ASN1Integer(new byte[1]);
      DERSet recipientInfo = buildRecipientInfo(2, userCert, encryptedKey);
      DERSequence encryptedData = buildEnvelopeContent(iv, encrypted);
  
      ASN1EncodableVector v = new ASN1EncodableVector();
      v.add(version);
      v.add(recipientInfo);
      v.add(encryptedData);
      DERTaggedObject pcks7EnvelopedData = new DERTaggedObject(true, 0, new DERSequence(v));
  
      v = new ASN1EncodableVector();
      v.add(envelopedData);
      v.add(pcks7EnvelopedData);
      bos = new ByteArrayOutputStream();
      asn1o = ASN1OutputStream.create(bos, ASN1Encoding.DER);
      asn1o.writeObject(new DERSequence(v));
      return bos.toByteArray();
    } catch (IOException e) {
      throw e;
    } finally {
      try {
        streamClose(bos);
      } catch (Throwable e) {
        e.printStackTrace();
      }
      streamClose(asn1o);
    }
  }
  
  /**
   * Picked over the Closeable overload for ASN1OutputStream arguments because it is the more
   * specific match; null is ignored and an IOException from close is printed, never thrown.
   */
  public static void streamClose(ASN1OutputStream obj) {
    try {
      if (obj == null) {
        return;
      }
      obj.close();
    } catch (IOException e) {
      e.printStackTrace();
    }
  }
  
  // Content info: data OID, algorithm (OID + IV) and the implicitly tagged encrypted content
  private static DERSequence buildEnvelopeContent(byte[] iv, byte[] encrypted) throws IOException {
    ASN1ObjectIdentifier oid = new ASN1ObjectIdentifier("1.2.840.113549.1.7.1");
    ASN1ObjectIdentifier oid2 = new ASN1ObjectIdentifier("1.2.410.200004.1.4");
    DEROctetString ivOctetString = new DEROctetString(iv);

    ASN1EncodableVector v = new ASN1EncodableVector();
    v.add(oid2);
    v.add(ivOctetString);
    
    DERSequence asn1OIDAndIv = new DERSequence(v);
    DEROctetString content = new DEROctetString(encrypted);
    // Implicit tagging writes the OCTET STRING content under context tag [0] in place of the OCTET
    // STRING tag, the encrypted-content field layout of a CMS EncryptedContentInfo.
    DERTaggedObject cipherData = new DERTaggedObject(false, 0, content);
    
    v = new ASN1EncodableVector();
    v.add(oid);
    v.add(asn1OIDAndIv);
    v.add(cipherData);
    return new DERSequence(v);
  }
  
  /**
   * Returns a one-element SET holding SEQUENCE { INTEGER 0, issuerAndSerialNumber, key-encryption
   * algorithm identifier, OCTET STRING encrypted key }, the key-transport recipient layout of PKCS
   * #7 and CMS, with issuer and serial taken from the certificate.
   */
  private static DERSet buildRecipientInfo(int padding, X509Certificate userCert, byte[] encryptedKeyData) throws IOException {
    ByteArrayInputStream issuerDN = null;
    ASN1InputStream asn1i = null;
    
    try {
      ASN1ObjectIdentifier keyEncryptionAlgOID;
      DERSequence keyEncryptionAlgorithmIdentifier;
      // padding 2 selects the OAEP algorithm identifier with empty parameters
      if (padding == 2) {
        keyEncryptionAlgOID = new ASN1ObjectIdentifier("1.2.840.113549.1.1.7");
        ASN1EncodableVector v = new ASN1EncodableVector();
        v.add(keyEncryptionAlgOID);
        v.add(new DERSequence());
        keyEncryptionAlgorithmIdentifier = new DERSequence(v);
      } else {
        // Any padding other than 2, including 0 and 1, gets this OID with a NULL parameter in
        // place of the empty SEQUENCE.
        keyEncryptionAlgOID = new ASN1ObjectIdentifier("1.2.840.113549.1.1.1");
        ASN1EncodableVector v = new ASN1EncodableVector();
        v.add(keyEncryptionAlgOID);
        v.add(DERNull.INSTANCE);
        keyEncryptionAlgorithmIdentifier = new DERSequence(v);
      }
      
      DEROctetString encryptedKey = new DEROctetString(encryptedKeyData);
      // The issuer is parsed from its DER encoding, so it is embedded as the encoded name
      // structure and not rebuilt from a string form.
      issuerDN = new ByteArrayInputStream(userCert.getIssuerX500Principal().getEncoded());
      asn1i = new ASN1InputStream(issuerDN);
      ASN1Primitive principal = asn1i.readObject();
      // toByteArray gives minimal two's complement, so serial 255 becomes {0x00,0xFF} and stays
      // positive inside the INTEGER.
      ASN1Integer serial = new ASN1Integer(userCert.getSerialNumber().toByteArray());
      
      ASN1EncodableVector v = new ASN1EncodableVector();
      v.add(principal);
      v.add(serial);
  
      DERSequence issuerAndSerialNumber = new DERSequence(v);
      
      v = new ASN1EncodableVector();
      v.add(new ASN1Integer(new byte[] { 0 }));
      v.add(issuerAndSerialNumber);
      v.add(keyEncryptionAlgorithmIdentifier);
      v.add(encryptedKey);
      return new DERSet(new DERSequence(v));
    } catch (IOException e) {
      throw e;
    } finally {
      try {
        streamClose(issuerDN);
      } catch (Throwable e) {
        e.printStackTrace();
      }
      
      try {
        streamClose(asn1i);
      } catch (Throwable e) {
        e.printStackTrace();
      }
    }
  }
  
  /**
   * Closes any Closeable and ignores null; an IOException is printed and swallowed, but any other
   * Throwable is printed and rethrown, which is why each caller wraps this call in its own
   * try/catch.
   */
  public static void streamClose(Closeable obj) throws Throwable {
    try {
      if (obj == null) {
        return;
      }
      obj.close();
    } catch (IOException e) {
      e.printStackTrace();
    } catch (Throwable e) {
      e.printStackTrace();
      throw e;
    }
  }
}
