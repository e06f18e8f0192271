package kr.co.solledor.sasapi.cert;

import gp0.a1_2;
import gp0.c1_2;
import gp0.e1_2;
import gp0.g1_2;
import gp0.g_2;
import gp0.i1_2;
import gp0.l1_2;
import gp0.l_2;
import gp0.m_2;
import gp0.p_2;
import gp0.t_2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.math.BigInteger;
import java.security.cert.X509Certificate;

public class SASASN1SP {
  public static byte[] getGPKIEnvelopedData(X509Certificate userCert, byte[] iv, byte[] encrypted,
      byte[] encryptedKey) throws IOException {
    ByteArrayOutputStream bos = null;
    e1_2 asn1o = null;
    
    try {
      m_2 version = new m_2(new byte[1]);
      i1_2 recipientInfo = buildRecipientInfo(2, userCert, encryptedKey);
      g1_2 encryptedData = buildEnvelopeContent(iv, encrypted);
  
      g_2 v = new g_2();
      v.a(version);
      v.a(recipientInfo);
      v.a(encryptedData);
  
      bos = new ByteArrayOutputStream();
      asn1o = new e1_2(bos);
      asn1o.m(new g1_2(v));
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
  
  public static byte[] getISSACEncryptedData(byte[] nonce, byte[] encryptedClientKey) throws IOException {
    ByteArrayOutputStream bos = null;
    e1_2 asn1o = null;
    
    try {
      m_2 clientNonce = new m_2(new BigInteger(nonce));
      c1_2 encryptedPK = new c1_2(encryptedClientKey);
  
      g_2 v = new g_2();
      v.a(clientNonce);
      v.a(encryptedPK);
      
      bos = new ByteArrayOutputStream();
      asn1o = new e1_2(bos);
      asn1o.m(new g1_2(v));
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
  
  public static byte[] getPKCS7EnvelopedData(int padding, X509Certificate userCert, byte[] iv,
      byte[] encrypted, byte[] encryptedKey) throws IOException {
    ByteArrayOutputStream bos = null;
    e1_2 asn1o = null;
    
    try {
      p_2 envelopedData = new p_2("1.2.840.113549.1.7.3");
      m_2 version = new m_2(new byte[1]);
      i1_2 recipientInfo = buildRecipientInfo(padding, userCert, encryptedKey);
      g1_2 encryptedData = buildEnvelopeContent(iv, encrypted);
  
      g_2 v = new g_2();
      v.a(version);
      v.a(recipientInfo);
      v.a(encryptedData);
  
      g_2 wrapper = new g_2();
      wrapper.a(new g1_2(v));
      
      l1_2 pcks7EnvelopedData = new l1_2(false, 0, new g1_2(wrapper));
      
      v = new g_2();
      v.a(envelopedData);
      v.a(pcks7EnvelopedData);
      bos = new ByteArrayOutputStream();
      asn1o = new e1_2(bos);
      asn1o.m(new g1_2(v));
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
  
  public static byte[] getWebCryptoXEnvelopedData(X509Certificate userCert, byte[] iv, byte[] encrypted,
      byte[] encryptedKey) throws IOException {
    ByteArrayOutputStream bos = null;
    e1_2 asn1o = null;
    
    try {
      p_2 envelopedData = new p_2("1.2.840.113549.1.7.3");
      m_2 version = new m_2(new byte[1]);
      i1_2 recipientInfo = buildRecipientInfo(2, userCert, encryptedKey);
      g1_2 encryptedData = buildEnvelopeContent(iv, encrypted);
  
      g_2 v = new g_2();
      v.a(version);
      v.a(recipientInfo);
      v.a(encryptedData);
      l1_2 pcks7EnvelopedData = new l1_2(true, 0, new g1_2(v));
  
      v = new g_2();
      v.a(envelopedData);
      v.a(pcks7EnvelopedData);
      bos = new ByteArrayOutputStream();
      asn1o = new e1_2(bos);
      asn1o.m(new g1_2(v));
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
  
  public static void streamClose(e1_2 obj) {
    try {
      if (obj == null) {
        return;
      }
      obj.j();
    } catch (IOException e) {
      e.printStackTrace();
    }
  }
  
  // Content info: data OID, algorithm (OID + IV) and the implicitly tagged encrypted content
  private static g1_2 buildEnvelopeContent(byte[] iv, byte[] encrypted) throws IOException {
    p_2 oid = new p_2("1.2.840.113549.1.7.1");
    p_2 oid2 = new p_2("1.2.410.200004.1.4");
    c1_2 ivOctetString = new c1_2(iv);

    g_2 v = new g_2();
    v.a(oid2);
    v.a(ivOctetString);
    
    g1_2 asn1OIDAndIv = new g1_2(v);
    c1_2 content = new c1_2(encrypted);
    l1_2 cipherData = new l1_2(false, 0, content);
    
    v = new g_2();
    v.a(oid);
    v.a(asn1OIDAndIv);
    v.a(cipherData);
    return new g1_2(v);
  }
  
  private static i1_2 buildRecipientInfo(int padding, X509Certificate userCert, byte[] encryptedKeyData) throws IOException {
    ByteArrayInputStream issuerDN = null;
    l_2 asn1i = null;
    
    try {
      p_2 keyEncryptionAlgOID;
      g1_2 keyEncryptionAlgorithmIdentifier;
      // padding 2 selects the OAEP algorithm identifier with empty parameters
      if (padding == 2) {
        keyEncryptionAlgOID = new p_2("1.2.840.113549.1.1.7");
        g_2 v = new g_2();
        v.a(keyEncryptionAlgOID);
        v.a(new g1_2());
        keyEncryptionAlgorithmIdentifier = new g1_2(v);
      } else {
        keyEncryptionAlgOID = new p_2("1.2.840.113549.1.1.1");
        g_2 v = new g_2();
        v.a(keyEncryptionAlgOID);
        v.a(a1_2.N);
        keyEncryptionAlgorithmIdentifier = new g1_2(v);
      }
      
      c1_2 encryptedKey = new c1_2(encryptedKeyData);
      issuerDN = new ByteArrayInputStream(userCert.getIssuerX500Principal().getEncoded());
      asn1i = new l_2(issuerDN);
      t_2 principal = asn1i.o();
      m_2 serial = new m_2(userCert.getSerialNumber().toByteArray());
      
      g_2 v = new g_2();
      v.a(principal);
      v.a(serial);
  
      g1_2 issuerAndSerialNumber = new g1_2(v);
      
      v = new g_2();
      v.a(new m_2(new byte[] { 0 }));
      v.a(issuerAndSerialNumber);
      v.a(keyEncryptionAlgorithmIdentifier);
      v.a(encryptedKey);
      return new i1_2(new g1_2(v));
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
