/*
 * Runs the client side of a certificate copy exchange with a relay server over KSNet connections,
 * using the packet helpers inherited from KSICRProtocolTools. import1 creates a session table and
 * keeps its hash, random value, seed and vector in fields. import2 reuses that hash, and
 * readResponse uses the stored vector and seed to unpack encrypted replies, so import1 must run
 * first. The export1 overloads pack a certificate and key, optionally with a CA pair, into one
 * packet; the password variants check the password and then delegate. Each network call opens its
 * own connection, writes one packet, reads one reply and closes, reporting failures as Hashtable
 * entries instead of exceptions.
 */
package com.dalleria.ksw;

import android.content.Context;

import com.dalleria.crypto.KSBigInt;
import com.dalleria.crypto.KSICRProtocolTools;
import com.dalleria.crypto.KSNet;
import com.dalleria.crypto.KSNetException;
import com.dalleria.crypto.KSPkcs5;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Hashtable;

public final class RSKSWICRProtocol extends KSICRProtocolTools {
	final static int PROTOCOL_VERSION = 4;
	/**
	 * Size of the fixed response header that readResponse reads before the body; getPayloadLength
	 * takes the body length from these bytes.
	 */
	final static int HEADER_LENGTH = 44;

    private Context context = null;
    private String serverHost = null;
	private int serverPort = 0;
	/**
	 * Each connection field is replaced on every call of its method and closed before that method
	 * returns.
	 */
	KSNet importConnection1 = null;
	KSNet importConnection2 = null;
	KSNet exportConnection = null;
	/**
	 * Holds the latest import1 or import2 reply and is what the getters read; every export1
	 * overload declares a local result instead, so exports leave this field untouched.
	 */
	Hashtable result = null;
	/**
	 * Hash of the session table made in import1; import2 sends it again, so it only carries a
	 * value after import1 has run.
	 */
	private byte[] handshakeData = null;
	/**
	 * Set by import1 and copied into its reply table when the server answers with the expected
	 * code prefix.
	 */
	public String userRandomValue = null;
    /**
     * The vector and the seed below are overwritten by import1 from the session table;
     * readResponse passes both to repackPayload to unpack encrypted bodies.
     */
    private byte[] initVector = new byte[16];
    private byte[] serverSeed = new byte[16];
    /**
     * Five ASCII '0' bytes unless a constructor receives a non-null, non-empty pin array.
     */
    private byte[] defaultPin = new byte[] {'0','0','0','0','0'};
	
	/**
	* RSKSWICRProtocol 생성자
	* @param context        	어플리케이션 Context
	* @param serverHost			인증서 복사전달 서버 IP
	* @param serverPort			인증서 복사전달 서버 port
	* @param defaultPin			default pin
	* @exception RSKSWException	라이브러리 상태값이 0보다 작을 때
	*/
	public RSKSWICRProtocol(Context context, String serverHost, int serverPort, byte[] defaultPin) throws RSKSWException {
		this.context = context;
        this.serverHost = serverHost;
        this.serverPort = serverPort;
        // Obtains the library instance before its state is read, in the same order as the static
        // getLibraryState below.
        RSKSWLibrary.getInstance(context);
        int state = RSKSWLibrary.getLibraryState(RSKSWLibrary.icrpFlag);
        // A negative library state stops construction, and the exception carries that state value.
        if (state < 0) {
            throw new RSKSWException(state);
        }
        
        // A null or empty pin keeps the five-zero default.
        if(defaultPin != null && defaultPin.length > 0) {
            this.defaultPin = defaultPin;
        }
    }
	
	/**
	* RSKSWICRProtocol 생성자
	* @param context        	어플리케이션 Context
	* @param serverHost			인증서 복사전달 서버 IP
	* @param serverPort			인증서 복사전달 서버 port
	* @exception RSKSWException	라이브러리 상태값이 0보다 작을 때
	*/
	public RSKSWICRProtocol(Context context, String serverHost, int serverPort) throws RSKSWException {
		// Passes a null pin, so the default pin stays in effect.
		this(context, serverHost, serverPort, null); 
	}
	
	@Deprecated
	public RSKSWICRProtocol(String serverHost, int serverPort) {
		// Deprecated path without a Context: the context field stays null and is later passed
		// unchanged to RSKSWCertManager.getInstance by the password-checking export1 overloads.
		this(serverHost, serverPort, null);
	}
	
	@Deprecated
	public RSKSWICRProtocol(String serverHost, int serverPort, byte[] defaultPin) {
		// On a negative state this constructor logs and returns without throwing, leaving host,
		// port and pin at their initial values.
		if (RSKSWLibrary.getLibraryState(RSKSWLibrary.icrpFlag) < 0) {
			RSKSWLog.e(KSBigInt.decodeString(""),KSPkcs5.decodeText(""));
			return;
		}
		
        this.serverHost = serverHost;
        this.serverPort = serverPort;
        if(defaultPin != null && defaultPin.length > 0) {
            this.defaultPin = defaultPin;
        }
    }
    
    /**
     * Builds the two-entry error reply used by import1 and readResponse: the code under one
     * decoded key and its translated ICRP message under another.
     */
    private Hashtable buildErrorTable(String errorValue) {
        Hashtable errorTable = new Hashtable();
        errorTable.put(KSBigInt.decodeString(""), errorValue);
        errorTable.put(KSPkcs5.decodeText(""), RSKSWUtils.getTranslator().TranslateICRPErrorMessage(errorValue));
        return errorTable;
    }

    
    /**
	 * getLibraryState 이용하여 상태값을 반환한다.
	 * @param context	어플리케이션 Context
	 * @return wrpk상태값
	 */
	public static int getLibraryState(Context context) {
		RSKSWLibrary.getInstance(context);
		int state = RSKSWLibrary.getLibraryState(RSKSWLibrary.icrpFlag);
		return state;
	}
	


	/**
	* import1 첫번째 호출
	* @return 결과 Hashtable
	*/
    public Hashtable import1() {
    	// Cleared first so the getters do not return data from an earlier reply while this
    	// exchange runs.
    	result = new Hashtable();
    	Hashtable initData = null;
    	
        // The session table supplies the random value, server seed and init vector; keeping them
        // in fields lets import2 and readResponse use them later.
        initData = generateSessionTable();
        handshakeData = getHashBytes(initData);
        userRandomValue = (String)initData.get(KSBigInt.decodeString(""));
        serverSeed = (byte[]) initData.get(KSPkcs5.decodeText(""));
        initVector = (byte[]) initData.get(KSBigInt.decodeString(""));
        
        byte[] pkt = null;
        try {
        	// The keyed header combines a type code, the session hash and the default pin; a build
        	// failure returns an error table before any connection is opened.
        	pkt = buildKeyedHeader(KSPkcs5.decodeText(""),
                                                    handshakeData, defaultPin);
  		} catch (RSKSWException e) {
  			return buildErrorTable("");
        }

        try {
        	importConnection1 = new KSNet(serverHost, serverPort);
    	} catch (KSNetException e) {
    		return buildErrorTable("");
    	}
        
		try{
			// If the write fails, the connection is closed and an error reply is returned without
			// reading anything.
			importConnection1.write(pkt);
		}catch(IOException e){
			result.put(KSBigInt.decodeString(""), "");
			result.put(KSPkcs5.decodeText(""),RSKSWUtils.getTranslator().TranslateICRPErrorMessage(""));
			
			try {
				importConnection1.close();
			} catch (KSNetException e2) { }
			return result;
		}
		
		result = readResponse(importConnection1);

		// Only the first two characters of the returned code are compared; on a mismatch the
		// server reply is returned as it is, otherwise the user random value is added to it.
		if(!((String)result.get(KSBigInt.decodeString(""))).substring(0, 2).equals(KSPkcs5.decodeText(""))){
			try {
				importConnection1.close();
			}catch (KSNetException e) { }

			return result;
		}else{
			result.put(KSBigInt.decodeString(""), userRandomValue);
		}
		try {
			importConnection1.close();
		}catch (KSNetException e) { }
		
		
        return result;
        
	}
	
	 /**
	 * import2 두번째 호출
	 * @return 결과 Hashtable
	 */
    public Hashtable import2 () {
    	result = new Hashtable();
    	byte[] pkt = null;
    	try {
	    	// Uses a different type code but the same handshakeData and pin as import1, which is
	    	// why import1 must come first.
	    	pkt = buildKeyedHeader(KSBigInt.decodeString(""),
	                                                handshakeData, defaultPin);
	    } catch (RSKSWException e) {
	    	result.put(KSPkcs5.decodeText(""), "");
			result.put(KSBigInt.decodeString(""),RSKSWUtils.getTranslator().TranslateICRPErrorMessage(""));
			return result;
	    }
                                                
	    
    	try {
    		importConnection2 = new KSNet(serverHost, serverPort);
    	} catch (KSNetException e) {
    		result.put(KSPkcs5.decodeText(""), "");
			result.put(KSBigInt.decodeString(""),RSKSWUtils.getTranslator().TranslateICRPErrorMessage(""));
			return result;
    	}

		try{
			importConnection2.write(pkt);
		}catch(IOException e){
			result.put(KSPkcs5.decodeText(""), "");
			result.put(KSBigInt.decodeString(""),RSKSWUtils.getTranslator().TranslateICRPErrorMessage(""));
			try {
				importConnection2.close();
			} catch (KSNetException e2) {return result;}
			return result;
		}
		// readResponse may decrypt this reply with the init vector and seed stored by import1.
		result = readResponse(importConnection2);
		// Here only the first character of the code is compared before the reply is returned.
		if(!((String)result.get(KSPkcs5.decodeText(""))).substring(0, 1).equals(KSBigInt.decodeString(""))){
			try {
				importConnection2.close();
			}catch (KSNetException e) { }
			
			return result;
		}
		try {
			importConnection2.close();
		}catch (KSNetException e) { }
        return result;
    }

    /**
    * export1 첫번째 호출  
    * @param cert				signCert인증서byte
    * @param key				signPri인증서byte
    * @param pin				pin
    * @return         			결과 Hashtable
    */
	public Hashtable export1(byte[] cert, byte[] key, String pin) {
		Hashtable result = new Hashtable();
		
        
        // Packs the certificate and key into one buffer, which buildEncryptedPacket then protects
        // with the caller's pin.
        byte[] data = packTwoFields(cert, key);
        byte[] pkt = null;
        try {
            pkt = buildEncryptedPacket(KSBigInt.decodeString(""), pin, data);
        } catch (RSKSWException e) {
            result.put(KSPkcs5.decodeText(""), "");
            result.put(KSBigInt.decodeString(""), RSKSWUtils.getTranslator().TranslateICRPErrorMessage(""));
            return result;
        }
        
        
        try {
        	exportConnection = new KSNet(serverHost, serverPort);
    	} catch (KSNetException e) {
    		result.put(KSPkcs5.decodeText(""), "");
			result.put(KSBigInt.decodeString(""), RSKSWUtils.getTranslator().TranslateICRPErrorMessage(""));
			return result;
    	}

		try{
			exportConnection.write(pkt);
		}catch(IOException e){
			result.put(KSPkcs5.decodeText(""), "");
			result.put(KSBigInt.decodeString(""),RSKSWUtils.getTranslator().TranslateICRPErrorMessage(""));
			
			try {
				exportConnection.close();
			} catch (KSNetException e2) { }
			return result;
		}
		// The reply goes only into this method's local result and is never stored in the field.
		result = readResponse(exportConnection);
		
		try {
			exportConnection.close();
		}catch (KSNetException e) { }
                                                            
        return result;
    }
    
    /**
    * export1 첫번째 호출 (CA 인증서 포함)
    * @param cert				signCert byte
    * @param key				signPri byte
    * @param caCert             caCert byte
    * @param caKey              caPri byte
    * @param pin				pin
    * @return                   결과 Hashtable
    */
    public Hashtable export1(byte[] cert, byte[] key, byte[] caCert, byte[] caKey, String pin) {
    	Hashtable result = new Hashtable ();

		// Null inputs or inputs without an ASN prefix are rejected before any packing or network
		// work.
		if(cert == null){
            result.put(KSPkcs5.decodeText(""), "");
            result.put(KSBigInt.decodeString(""),RSKSWUtils.getTranslator().TranslateICRPErrorMessage(""));
            return result;
        }
		if(key == null){
            result.put(KSPkcs5.decodeText(""), "");
            result.put(KSBigInt.decodeString(""),RSKSWUtils.getTranslator().TranslateICRPErrorMessage(""));
            return result;
        }
		if(!RSKSWUtils.isAsnPrefix(cert)){
			result.put(KSPkcs5.decodeText(""), "");
            result.put(KSBigInt.decodeString(""),RSKSWUtils.getTranslator().TranslateICRPErrorMessage(""));
            return result;
		}
		if(!RSKSWUtils.isAsnPrefix(key)){
			result.put(KSPkcs5.decodeText(""), "");
            result.put(KSBigInt.decodeString(""),RSKSWUtils.getTranslator().TranslateICRPErrorMessage(""));
            return result;
		}
    	
    	// packType: 0 = 서명 인증서만, 1 = CA 인증서 포함
    	int packType;
    	byte[] data;
    	// With no CA certificate only the signing pair is packed; otherwise both CA parts must
    	// also pass the prefix check before four fields are packed.
    	if(caCert == null){
    		data = packTwoFields(cert, key);
    		result.put(KSPkcs5.decodeText(""),"");
    		result.put(KSBigInt.decodeString(""),RSKSWUtils.getTranslator().TranslateICRPErrorMessage(""));
    		packType = 0;
    	}else{
    		if(!RSKSWUtils.isAsnPrefix(caCert)){
    			result.put(KSPkcs5.decodeText(""), "");
                result.put(KSBigInt.decodeString(""),RSKSWUtils.getTranslator().TranslateICRPErrorMessage(""));
                return result;
    		}
    		if(!RSKSWUtils.isAsnPrefix(caKey)){
    			result.put(KSPkcs5.decodeText(""), "");
                result.put(KSBigInt.decodeString(""),RSKSWUtils.getTranslator().TranslateICRPErrorMessage(""));
                return result;
    		}
    		
    		data = packFourFields(cert, key, caCert, caKey);
    		packType = 1;
    	}
    	// SHA256 보안 레벨이면 2를 더한다.
    	int securityLevel = RSKSWCertRelay.securityLevel == RSKSWCertRelay.RSKSWConstCRSecLevel_SHA256 ? packType + 2 : packType;
    	byte[] pkt;
    	try {
            // Parses the signing certificate to get its subject DN, which is encoded with a
            // decoded charset name and sent in the packet along with both pins and the level.
            RSKSWCertificate cr = new RSKSWCertificate(cert,null);
            String originSubject = cr.getSubjectDn();
            pkt = buildFullPacket(KSPkcs5.decodeText(""), pin, defaultPin, securityLevel, originSubject.getBytes(KSBigInt.decodeString("")), data);
        } catch (RSKSWException e) {
            result.put(KSPkcs5.decodeText(""), "");
            result.put(KSBigInt.decodeString(""), RSKSWUtils.getTranslator().TranslateICRPErrorMessage(""));
            return result;
        } catch(Exception e){
            result.put(KSPkcs5.decodeText(""), "");
            result.put(KSBigInt.decodeString(""), RSKSWUtils.getTranslator().TranslateICRPErrorMessage(""));
            return result;
        }
    	
    	try {
        	exportConnection = new KSNet(serverHost, serverPort);
    	} catch (KSNetException e) {
    		result.put(KSPkcs5.decodeText(""), "");
			result.put(KSBigInt.decodeString(""), RSKSWUtils.getTranslator().TranslateICRPErrorMessage(""));
			return result;
    	}

		try{
			exportConnection.write(pkt);
		}catch(IOException e){
			result.put(KSBigInt.decodeString(""), "");
			result.put(KSPkcs5.decodeText(""),RSKSWUtils.getTranslator().TranslateICRPErrorMessage(""));
			
			try {
				exportConnection.close();
			} catch (KSNetException e2) { }
			return result;
		}
		result = readResponse(exportConnection);
		
		try {
			exportConnection.close();
		}catch (KSNetException e) { }

		return result;
    }
    
    /**
     * export1 첫번째 호출  
     * @param cert				signCert인증서byte
     * @param key				signPri인증서byte
     * @param pin				pin
     * @param password			인증서 비밀번호
     * @return         			결과 Hashtable
     */
 	public Hashtable export1(byte[] cert, byte[] key, String pin, byte[] password) {
         // Checks the password against the certificate and key before any network work; a false
         // check returns code -8501 with its translated message.
         Hashtable result = new Hashtable();
         
         try {
        	 RSKSWCertificate cr = new RSKSWCertificate(cert, key, null);
        	 boolean bCheckPassword = RSKSWCertManager.getInstance(context).checkPassword(cr, password);
        	 if(!bCheckPassword){
        		result.put(KSBigInt.decodeString(""), Integer.toString(-8501));
        		result.put(KSPkcs5.decodeText(""),RSKSWUtils.getTranslator().TranslateKSExceptionErrorMessage(-8501));
        		return result;
        	 }
			 
        	 
         } catch (RSKSWException e) {
        	RSKSWLog.printStackTrace(e);
 			result.put(KSBigInt.decodeString(""), Integer.toString(e.errorCode));
 			result.put(KSPkcs5.decodeText(""),e.getMessage());
 			return result;
 		 }
         
         // Once the password matches, the same cert and key go to the three-argument export1,
         // which packs and sends them.
         return export1(cert, key, pin);
     }
 	
 	/**
     * export1 첫번째 호출 (CA 인증서 포함)
     * @param cert				signCert byte
     * @param key				signPri byte
     * @param caCert            caCert byte
     * @param caKey             caPri byte
     * @param pin				pin
     * @param password			인증서 비밀번호
     * @return                   결과 Hashtable
     */
    public Hashtable export1(byte[] cert, byte[] key, byte[] caCert,
 		   byte[] caKey, String pin, byte[] password) {
         // Only the signing cert and key are checked against the password; caCert and caKey go
         // straight to the five-argument export1, which checks their prefixes.
         Hashtable result = new Hashtable();
         
         try {
        	 RSKSWCertificate cr = new RSKSWCertificate(cert, key, null);
        	 boolean bCheckPassword = RSKSWCertManager.getInstance(context).checkPassword(cr, password);
        	 if(!bCheckPassword){
        		result.put(KSBigInt.decodeString(""), Integer.toString(-8501));
        		result.put(KSPkcs5.decodeText(""),RSKSWUtils.getTranslator().TranslateKSExceptionErrorMessage(-8501));
        		return result;
        	 }
			 
        	 
         } catch (RSKSWException e) {
        	RSKSWLog.printStackTrace(e);
 			result.put(KSBigInt.decodeString(""), Integer.toString(e.errorCode));
 			result.put(KSPkcs5.decodeText(""),e.getMessage());
 			return result;
 		 }
    	
    	return export1(cert, key, caCert, caKey, pin);
    }
    
	public String generatedNumber () {
		// Reads a string entry from the last import reply held in the result field.
		return (String) result.get(KSPkcs5.decodeText(""));
	}
	/**
	 * Each getter returns null before any import call; afterwards it returns the byte array
	 * readResponse stored, or null if that reply had no such entry.
	 */
	public byte[] getCert() {
		if(result == null)
			return null;

		// The empty literal key matches the one readResponse uses when it stores the certificate.
		return (byte[]) result.get("");
	} 
	public byte[] getKey() {
		if(result == null)
			return null;
		
		return (byte[]) result.get(KSBigInt.decodeString(""));
	}
	public byte[] getKmCert() {
		if(result == null)
			return null;

        return (byte[]) result.get(KSPkcs5.decodeText(""));
	}
	public byte[] getKmKey() {
		if(result == null)
			return null;
		
		return (byte[]) result.get(KSBigInt.decodeString(""));
	}
	/**
    * 본문을 조각 단위로 읽어 실제로 받은 만큼만 메모리를 사용한다.
    */
	private static byte[] readBody(KSNet connection, int length) throws IOException {
		// Example: for length 20000 the loop reads 8192, 8192 and then, after swapping in a
		// 3616-byte chunk, the last 3616 bytes. Length 0 skips the loop and returns an empty
		// array. The initial capacity is capped at 8192 so that a large declared length does not
		// allocate memory up front.
		ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(length, 8192));
		byte[] chunk = new byte[8192];
		int remaining = length;
		while (remaining > 0) {
			int n = Math.min(remaining, chunk.length);
			if (n != chunk.length) {
				chunk = new byte[n];
			}
			// readFully either fills the whole chunk or throws, so every pass writes exactly n
			// bytes.
			connection.readFully(chunk);
			out.write(chunk, 0, n);
			remaining -= n;
		}
		return out.toByteArray();
	}

	/**
    * 응답 헤더와 본문을 읽어 결과 Hashtable로 만든다.
    */
	private Hashtable readResponse (KSNet connection) {
		byte[] header = new byte[HEADER_LENGTH];
		byte[] body = null;
		String kind = null;
		String errorValue = null;
		Hashtable info = new Hashtable();
		int bodyLength;
		try{
			// The header is read in one read call into a buffer of HEADER_LENGTH bytes.
			connection.read(header);
		}catch(IOException e){
			info.put(KSPkcs5.decodeText(""), "");
			info.put(KSBigInt.decodeString(""), RSKSWUtils.getTranslator().TranslateICRPErrorMessage(""));
			return info;
		}
		// Only four reply kinds are accepted; any other code prefix becomes an error reply before
		// the body is read.
		kind = readCodePrefix(header);
		
		if(!kind.equals(KSPkcs5.decodeText("")) && 
				!kind.equals(KSBigInt.decodeString(""))&&
				!kind.equals(KSPkcs5.decodeText("")) && 
				!kind.equals(KSBigInt.decodeString(""))){
			info.put(KSPkcs5.decodeText(""), "");
			info.put(KSBigInt.decodeString(""), RSKSWUtils.getTranslator().TranslateICRPErrorMessage(""));
			return info;
		}

		try {
			bodyLength = getPayloadLength(header);
  		} catch (RSKSWException e) {
  			info.put(KSPkcs5.decodeText(""), "");
  			info.put(KSBigInt.decodeString(""), RSKSWUtils.getTranslator().TranslateICRPErrorMessage(""));
  			return info;
  		}
		// This check must stay before readBody, because a negative length would make the
		// ByteArrayOutputStream constructor there throw IllegalArgumentException.
		if (bodyLength < 0) {
			info.put(KSPkcs5.decodeText(""), "");
			info.put(KSBigInt.decodeString(""), RSKSWUtils.getTranslator().TranslateICRPErrorMessage(""));
			return info;
		}

		try{
			body = readBody(connection, bodyLength);
		}catch(IOException e){
			info.put(KSPkcs5.decodeText(""), "");
			info.put(KSBigInt.decodeString(""), RSKSWUtils.getTranslator().TranslateICRPErrorMessage(""));
			return info;
		}
		// Every accepted body yields an error value and a text string, and both go into the reply
		// even when nothing is decrypted.
		errorValue = getPrefixedString(body);
		String result = getTextString(body);
		info.put(KSPkcs5.decodeText(""), errorValue);
		info.put(KSBigInt.decodeString(""), result);
		// Only one reply kind with one of two error values carries key material, which
		// repackPayload unpacks using the stored vector and seed.
		if(kind.equals(KSPkcs5.decodeText(""))){
			if(errorValue.equals(KSBigInt.decodeString(""))){
				byte[] pkt = null;
				try {
					pkt = repackPayload(body, initVector, serverSeed);
		        } catch (Exception e) {
					return buildErrorTable(""); 
		        }
				
				byte[] cert = null;
        		try{
        			cert = getFirstField(pkt);
        		}catch (Exception e) {
        			// Each field that fails to extract has its own code (-8841 to -8844), and the
        			// whole reply is replaced by a new error table.
        			return buildErrorTable(Integer.toString(-8841));
				}
        		byte[] key = null;
        		try{
        			key = getSecondField(pkt);
        		}catch (Exception e) {
        			return buildErrorTable(Integer.toString(-8842));
				}
	            // First case: the certificate and key only.
	            info.put("", cert);
	        	info.put(KSPkcs5.decodeText(""), key);
			}else if(errorValue.equals(KSBigInt.decodeString(""))){
				byte[] pkt = null;
				try {
					pkt = repackPayload(body, initVector, serverSeed);
		        } catch (Exception e) {
					return buildErrorTable(""); 
		        }
				
				byte[] cert = null;
        		try{
        			cert = getFirstField(pkt);
        		}catch (Exception e) {
        			return buildErrorTable(Integer.toString(-8841));
				}
        		byte[] key = null;
        		try{
        			key = getSecondField(pkt);
        		}catch (Exception e) {
        			return buildErrorTable(Integer.toString(-8842));
				}
        		byte[] kmCert = null;
        		try{
        			kmCert = getThirdField(pkt);
        		}catch (Exception e) {
        			return buildErrorTable(Integer.toString(-8843));
				}
        		byte[] kmKey = null;
        		try{
        			kmKey = getFourthField(pkt);
        		}catch (Exception e) {
        			return buildErrorTable(Integer.toString(-8844));
				}
	            // Second case: the signing pair plus the second pair that getKmCert and getKmKey
	            // return.
	            info.put("", cert);
	        	info.put(KSPkcs5.decodeText(""), key);
	        	info.put(KSBigInt.decodeString(""), kmCert);
	        	info.put(KSPkcs5.decodeText(""), kmKey);
			}
        }
		return info;
	}
}
