/*
 * Drives a native CMP library through certificate issue and update exchanges with a CA server,
 * carrying each message over a KSNet TCP connection. doIssue and update each follow the same
 * order: a native init call, then three rounds in which a native step fills a shared buffer,
 * writePacket sends it, and readPacket returns the reply that the next step consumes. A final
 * native call returns a type that picks saveCert or saveKmCert, and cmpInitCtx then resets the
 * library. The instance fields net and caType are shared by every send and receive, and results
 * come back as Hashtables whose keys are strings from getSid.
 */
package com.dalleria.crypto;

import android.content.Context;

import com.dalleria.ksw.RSKSWCertManager;
import com.dalleria.ksw.RSKSWException;
import com.dalleria.ksw.RSKSWLog;
import com.dalleria.ksw.RSKSWSidManager;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Hashtable;

public final class KSCmp
{
	/**
	 * Values of the instance field caType; writePacket sends only for the YESSIGN, SIGNGATE,
	 * SIGNKOREA range and INITECH values, and throws for any other.
	 */
	public static final int NEW                    = 1;
	public static final int RECOVERY               = 2;

	public static final int CMP_CA_YESSIGN         = 200;
	public static final int CMP_CA_SIGNGATE        = 400;
	public static final int CMP_CA_SIGNKOREA       = 300;
	public static final int CMP_CA_SIGNKOREA_4BANK = 310;
	public static final int CMP_CA_INITECH         = 600;

	public static final byte CMP_TCPFLAG_PKIMSG         =   0;
	public static final byte CMP_TCPFLAG_POLLREP        =   1;
	public static final byte CMP_TCPFLAG_POLLREQ        =   2;
	public static final byte CMP_TCPFLAG_NEGPOLLREP     =   3;
	public static final byte CMP_TCPFLAG_PARTIALMSGREP  =   4;
	public static final byte CMP_TCPFLAG_FINALMSGREP    =   5;
	public static final byte CMP_TCPFLAG_ERRORMSGREP    =   6;

	public static final int CMP_BODYTYPE_IR   =  0;//	/* Initialization Req */
	public static final int CMP_BODYTYPE_IP   =  1;//	/* Initialization Resp */
	public static final int CMP_BODYTYPE_KUR  =  7;//	/* Key Update Req */
	public static final int CMP_BODYTYPE_KUP  =  8;//	/* Key Update Rep */
	public static final int CMP_BODYTYPE_KRR  =  9;//	/* Key Recovery Req */
	public static final int CMP_BODYTYPE_KRP  = 10;//	/* Key Recovery Rep */
	public static final int CMP_BODYTYPE_RR   = 11;//	/* Revocation Req */
	public static final int CMP_BODYTYPE_RP   = 12;//	/* Revocation Rep */
	public static final int CMP_BODYTYPE_CONF = 19;//	/* Confirmation message */
	public static final int CMP_BODYTYPE_GENM = 21;//	/* General Message */
	public static final int CMP_BODYTYPE_GENP = 22;//	/* General Response */
	public static final int CMP_BODYTYPE_ERROR= 23;//	/* Error Message */

	/**
	 * Static and shared by all instances; every constructor call puts the same twelve Integer keys
	 * again, so later instances overwrite the earlier values rather than adding entries.
	 */
	public static Hashtable cmpBodyType = new Hashtable();

	public static int BIO_FINGERPRINT = 4128;
	public static int BIO = 4096;
	public static int DEFAULT;

	/**
	 * Connection opened by doIssue, update or updateWithExkeypair_init and used by writePacket,
	 * readPacket and errorResult; those methods assume it is already assigned.
	 */
	private KSNet net;
	public byte[] key;
	private byte[] userCert;
	private byte[] kmCert;
	private byte[] kmKey;
	/**
	 * Set by doIssue, update and updateWithExkeypair_init before any packet is written, because
	 * writePacket checks it on every send; its default of 0 matches none of the accepted CA
	 * values, so sending fails until one of them runs.
	 */
	private int caType;
	private int lastError;
	public String certPath;
	RSKSWCertManager certManager = null;

	public KSCmp()
	{
		// Each value in the table is this prefix followed by a second string, keyed by the Integer
		// form of a body type constant.
		String prefix = RSKSWSidManager.getSid("");
		cmpBodyType.put(new Integer(CMP_BODYTYPE_IR),  prefix+ReqInfoBean.getSid(""));
		cmpBodyType.put(new Integer(CMP_BODYTYPE_IP),  prefix+RSKSWSidManager.getSid(""));
		cmpBodyType.put(new Integer(CMP_BODYTYPE_KUR), prefix+ReqInfoBean.getSid(""));
		cmpBodyType.put(new Integer(CMP_BODYTYPE_KUP), prefix+RSKSWSidManager.getSid(""));
		cmpBodyType.put(new Integer(CMP_BODYTYPE_KRR), prefix+ReqInfoBean.getSid(""));
		cmpBodyType.put(new Integer(CMP_BODYTYPE_KRP), prefix+RSKSWSidManager.getSid(""));
		cmpBodyType.put(new Integer(CMP_BODYTYPE_RR),  prefix+ReqInfoBean.getSid(""));
		cmpBodyType.put(new Integer(CMP_BODYTYPE_RP),  prefix+RSKSWSidManager.getSid(""));
		cmpBodyType.put(new Integer(CMP_BODYTYPE_CONF),prefix+ReqInfoBean.getSid(""));
		cmpBodyType.put(new Integer(CMP_BODYTYPE_GENM),prefix+RSKSWSidManager.getSid(""));
		cmpBodyType.put(new Integer(CMP_BODYTYPE_GENP),prefix+ReqInfoBean.getSid(""));
		cmpBodyType.put(new Integer(CMP_BODYTYPE_ERROR),prefix+RSKSWSidManager.getSid(""));
	}

	/**
	 * The SIGNKOREA family is any value from 300 to 399, so both CMP_CA_SIGNKOREA (300) and
	 * CMP_CA_SIGNKOREA_4BANK (310) match, while 400 does not.
	 */
	public  static final boolean IS_SIGNKOREA(int caType)
	{
        if( caType >= CMP_CA_SIGNKOREA && caType < CMP_CA_SIGNKOREA+100)
            return true;
        return false;

	}

	/**
	 *  CMP 라이브러리 초기화
	 */
	public void cmpInitCtx()
	{
		KSNative.getInstance().cmpInitCtx();
	}

	/**
	 *  CMP 실행중 오류가 발생한 경우를 위한 메서드.
	 */
	public String cmpErrMsg(int errCode, String catchErrMsg)
	{

		// Codes that belong to the CMP library take their text from the native side. Any other
		// code is turned into the fixed string, the code and catchErrMsg joined together.
		if(RSKSWException.IS_RSKSW_CMP_ERR(errCode))
		{
			// The native call fills a fixed 1024-byte buffer. trim() removes the unused zero bytes
			// at the end, because String.trim strips every character up to U+0020, which includes
			// NUL.
			byte[] errMsg = new byte[1024];
			KSNative.getInstance().cmpGetErrMsg(errMsg);

			try
			{
				return (new String(errMsg, ReqInfoBean.getSid(""))).trim();
			}
			catch (UnsupportedEncodingException e)
			{
				RSKSWLog.printStackTrace(e);
			}
			// Reached only when the charset named by getSid is unsupported, so callers can receive
			// a null message.
			return null;
		}

		return RSKSWSidManager.getSid("")+Integer.toString(errCode) +ReqInfoBean.getSid("")+catchErrMsg;
	}

	public Hashtable issue(String referenceNumber, String name,  byte mgmtCA[], String ip, int port, int caType, int algorithm,
																		int keysize, Context context)
	{

		return doIssue(referenceNumber, name, mgmtCA, ip, port, caType,
				 null, null, algorithm, keysize, context);
	}

	public Hashtable issueWithExKeypair(String referenceNumber, String identifyNumber, String ip, int port, int caType,
												byte[] exPubKey, byte[] exPriKey, int algorithm, int keysize, Context context)
	{
		return doIssue(referenceNumber, identifyNumber, null, ip, port, caType,
					exPubKey, exPriKey, algorithm, keysize, context);
	}

	private Hashtable doIssue(String referenceNumber, String name,  byte mgmtCA[], String ip, int port, int caType,
			 byte[] exPubKey, byte[] exPriKey, int algorithm, int keysize, Context context)
	{

		// Each failure path returns a map at once, so later steps run only after every earlier
		// native call and network step has succeeded.
		Hashtable result = new Hashtable();

		// One 3072-byte buffer is reused by cmpIssue1, cmpIssue2 and cmpIssue3. Each call returns
		// the number of bytes it wrote, and only that prefix is copied out and sent.
		byte[] sendPacket2 = new byte[3072];

		this.caType = caType;

		int r = KSNative.getInstance(context).cmpIssueInit(referenceNumber, name, caType,
												exPubKey, (exPubKey!=null)?exPubKey.length:0, exPriKey, (exPriKey!=null)?exPriKey.length:0,
												algorithm, keysize);
		// No connection for this exchange is open yet, so this path builds the map directly
		// instead of going through errorResult, which closes net.
		if(r < 0)
		{
			result.put(ReqInfoBean.getSid(""), Integer.toString(r));
			result.put(RSKSWSidManager.getSid(""), cmpErrMsg(r, ReqInfoBean.getSid("")));
			return result;
		}

		try
		{
			net = new KSNet(ip, port);
		}
		catch(KSNetException ksNetExcept)
		{
			result.put(RSKSWSidManager.getSid(""),ReqInfoBean.getSid(""));
			result.put(RSKSWSidManager.getSid(""), ksNetExcept.getMessage());
			return result;
		}

		// From here on net is open, so the error paths use errorResult to close the connection
		// before returning.
		r = KSNative.getInstance(context).cmpIssue1(sendPacket2);

		if (r < 0)
		{
			result = errorResult((new Integer(r)).toString(), cmpErrMsg(r, ReqInfoBean.getSid("")));
			return result;
		}
		else
		{
			// Only the first r bytes of the 3072-byte buffer are sent. For example, r = 850 sends
			// a 855-byte frame once writePacket adds its 5-byte header.
			byte[] output = new byte[r];
			System.arraycopy(sendPacket2, 0, output, 0, r);

			try
			{
				writePacket(output);
			}
			catch (IOException e)
			{
				RSKSWLog.printStackTrace(e);
				result = errorResult(RSKSWSidManager.getSid(""), e.getMessage());
				return 	result;
			}
			catch (RSKSWException e)
			{
				result = errorResult(ReqInfoBean.getSid(""), e.getMessage());
				return result;
			}
		}

		byte[] recvPacket = null;

		try
		{
			recvPacket = readPacket();
		}
		catch (IOException e)
		{
			RSKSWLog.printStackTrace(e);
			result = errorResult(RSKSWSidManager.getSid(""), e.getMessage());
			return result;
		}
		catch (RSKSWException e)
		{
			result = errorResult(ReqInfoBean.getSid(""), e.getMessage());
			return result;
		}

		// The second round: the server's reply and the same buffer go in, and the next outgoing
		// message comes back in the buffer with its length in r.
		r = KSNative.getInstance(context).cmpIssue2(sendPacket2, recvPacket, recvPacket.length, algorithm);

		if(r < 0)
		{
			result = errorResult(Integer.toString(r), cmpErrMsg(r, RSKSWSidManager.getSid("")));
			return result;
		}

		byte[] output = new byte[r];
		System.arraycopy(sendPacket2, 0, output, 0, r);

		try
		{
			writePacket(output);
		}
		catch (IOException e)
		{
			RSKSWLog.printStackTrace(e);
			result = errorResult(ReqInfoBean.getSid(""), e.getMessage());
			return result;
		}
		catch (RSKSWException e)
		{
			result = errorResult(RSKSWSidManager.getSid(""), e.getMessage());
			return result;
		}

		try
		{
			recvPacket = readPacket();
		}
		catch (IOException e)
		{
			RSKSWLog.printStackTrace(e);
			result = errorResult(ReqInfoBean.getSid(""), e.getMessage());
			return result;
		}
		catch (RSKSWException e)
		{
			result = errorResult(RSKSWSidManager.getSid(""), e.getMessage());
			return result;
		}

		// The third and last round trip; its output is sent before the exchange is finalized.
		r = KSNative.getInstance(context).cmpIssue3(sendPacket2, recvPacket, recvPacket.length, algorithm);

		if(r < 0)
		{
			result = errorResult(Integer.toString(r),cmpErrMsg(r, ReqInfoBean.getSid("")));
			return result;
		}

		output = new byte[r];
		System.arraycopy(sendPacket2, 0, output, 0, output.length);

		try
		{
			writePacket(output);
		}
		catch (IOException e)
		{
			RSKSWLog.printStackTrace(e);
			result = errorResult(RSKSWSidManager.getSid(""), e.getMessage());
			return result;
		}
		catch (RSKSWException e)
		{
			result = errorResult(ReqInfoBean.getSid(""), e.getMessage());
			return result;
		}

		// with an external key pair the exchange is finished later by the caller
		if (exPubKey != null && exPubKey.length > 0)
		{
			result.put(RSKSWSidManager.getSid(""), ReqInfoBean.getSid(""));
			result.put(RSKSWSidManager.getSid(""), ReqInfoBean.getSid(""));
			return result;
		}

		// mgmtCA is dereferenced here, so a call with no external public key needs a non-null
		// mgmtCA. A negative type is an error code; 1 and 2 select which certificates are stored.
		int type = KSNative.getInstance(context).cmpFinal(mgmtCA, mgmtCA.length, 0, null);

		if (type < 0)
		{
			result = errorResult((new Integer(type)).toString(), cmpErrMsg(type, RSKSWSidManager.getSid("") ));
			return result;
		}

		try
		{
			net.close();
		}
		catch (KSNetException e)
		{
			RSKSWLog.printStackTrace(e);
			result.put(ReqInfoBean.getSid(""), "");
			result.put(RSKSWSidManager.getSid(""), ReqInfoBean.getSid(""));
			return result;
		}

		// A non-negative type other than 1 or 2 leaves result empty. msg is then null and the
		// exchange is reported as failed.
		if (type == 1)
		{
			result = saveCert(context);
		}
		else if (type == 2)
		{
			result = saveKmCert(context);
		}

		//CMP 라이브러리 초기화
		cmpInitCtx();
		String msg = (String)result.get(RSKSWSidManager.getSid(""));
		String subMsg = (String)result.get(ReqInfoBean.getSid(""));
		boolean isFailed = false;
		if (msg == null)
		{
			isFailed = true;
		}

		// Short-circuit evaluation keeps msg.equals from running when msg is null, because
		// isFailed is already true in that case.
		isFailed = isFailed || !msg.equals(RSKSWSidManager.getSid(""));
		if (isFailed)
		{
			result.put(ReqInfoBean.getSid(""), msg);
			result.put(RSKSWSidManager.getSid(""), subMsg);
			return result;
		}
		else
		{
			result.put(ReqInfoBean.getSid(""), RSKSWSidManager.getSid(""));
			result.put(ReqInfoBean.getSid(""), RSKSWSidManager.getSid(""));
			return result;
		}
	}

	public byte[] random4Exkey()
	{
		// The native call fills exactly 20 bytes, and the array is returned without any length
		// check.
		byte[] random = new byte[20];
		KSNative.getInstance().cmpGetRandom4Exkey(random);
		return random;
	}

	/**
	 * Reads one PKI message from the CMP server and hands it to the CMP library.
	 */
	public Hashtable recvPKIMessage(int tcpFlag)
	{
		// An empty map means success; on failure it holds the error code and message.
		Hashtable result = new Hashtable();
		byte[] recvPacket = null;

		try
		{
			recvPacket = readPacket();
		}
		catch (IOException e)
		{
			RSKSWLog.printStackTrace(e);
			result.put(RSKSWSidManager.getSid(""), ReqInfoBean.getSid(""));
			result.put(RSKSWSidManager.getSid(""), e.getMessage());
			return result;
		}
		catch (RSKSWException e)
		{
			RSKSWLog.printStackTrace(e);
			result.put(ReqInfoBean.getSid(""), RSKSWSidManager.getSid(""));
			result.put(ReqInfoBean.getSid(""), e.getMessage());
			return result;
		}

		// The whole payload from readPacket is passed on with tcpFlag. A negative return is an
		// error, and its message is built using the cmpBodyType entry looked up with tcpFlag as
		// the key.
		int r = KSNative.getInstance().cmp_dPKIMessage(recvPacket, recvPacket.length, tcpFlag);

		if(r < 0)
		{
			result.put(RSKSWSidManager.getSid(""), Integer.toString(r));
			result.put(ReqInfoBean.getSid(""),
								 cmpErrMsg(r, ((String)cmpBodyType.get(new Integer(tcpFlag))) + RSKSWSidManager.getSid("")));
			return result;
		}
		return result;
	}

	/**
	 * Builds a PKI message in the CMP library and sends it to the CMP server.
	 */
	public Hashtable sendPKIMessage(int tcpFlag)
	{
		// The native builder writes up to 6144 bytes and returns the length it used; only that
		// many bytes are framed and sent.
		byte[] sendPacket = new byte[6144];
		Hashtable result = new Hashtable();
		int r = KSNative.getInstance().cmp_PKIMessage(sendPacket, tcpFlag);

		if(r < 0)
		{
			result.put(ReqInfoBean.getSid(""), Integer.toString(r));
			result.put(RSKSWSidManager.getSid(""),
								 cmpErrMsg(r, ((String)cmpBodyType.get(new Integer(tcpFlag))) + ReqInfoBean.getSid("")));
			return result;
		}

		byte[] out = new byte[r];
		System.arraycopy(sendPacket, 0, out, 0, out.length);

		try
		{
			writePacket(out);
			// An empty map here means the frame was written.
			return result;
		}
		catch (IOException e)
		{
			RSKSWLog.printStackTrace(e);
			result.put(RSKSWSidManager.getSid(""), ReqInfoBean.getSid(""));
			result.put(RSKSWSidManager.getSid(""), e.getMessage());
			return result;
		}
		catch (RSKSWException e)
		{
			RSKSWLog.printStackTrace(e);
			result.put(ReqInfoBean.getSid(""), RSKSWSidManager.getSid(""));
			result.put(ReqInfoBean.getSid(""), e.getMessage());
			return result;
		}
	}

	public Hashtable saveCert(Context context)
	{
		Hashtable result = new Hashtable();

		try
		{
			// The certificate and key are read out of the native library state left by cmpFinal,
			// not from the network, and are kept in userCert and key as well as saved.
			byte[] viewCert = getUserCertFromServer();
			userCert = viewCert;
			// A null or zero-length certificate stops the save before the key is read, so no
			// partial pair is written.
			if ( (userCert == null) || (userCert.length == 0))
			{
				result.put(RSKSWSidManager.getSid(""), ReqInfoBean.getSid(""));
				result.put(RSKSWSidManager.getSid(""), ReqInfoBean.getSid(""));
				return result;
			}
		}
		catch (RSKSWException e)
		{
			result.put(RSKSWSidManager.getSid(""), ReqInfoBean.getSid(""));
			result.put(RSKSWSidManager.getSid(""), e.getMessage());
			return result;
		}

		try
		{
			byte[] viewKey =  getUserKeyFromServer();
			key = viewKey;
			if ( (key == null) || (key.length == 0))
			{
				result.put(ReqInfoBean.getSid(""), RSKSWSidManager.getSid(""));
				result.put(ReqInfoBean.getSid(""),RSKSWSidManager.getSid(""));
				return result;
			}
		}
		catch (RSKSWException e)
		{
			result.put(ReqInfoBean.getSid(""), RSKSWSidManager.getSid(""));
			result.put(ReqInfoBean.getSid(""), e.getMessage());
			return result;
		}

		try
		{
				// Both parts are saved in one call, and only after both have been retrieved and
				// checked.
				RSKSWCertManager.getInstance(context).saveCert(userCert, key);
		}
		catch (IOException e)
		{
			RSKSWLog.printStackTrace(e);
			result.put(RSKSWSidManager.getSid(""), ReqInfoBean.getSid(""));
			result.put(RSKSWSidManager.getSid(""), e.getMessage());
			return result;
		}

		result.put(ReqInfoBean.getSid(""),  RSKSWSidManager.getSid(""));
		result.put(ReqInfoBean.getSid(""), RSKSWSidManager.getSid(""));
		return result;
	}

	public Hashtable saveKmCert(Context context)
	{
		Hashtable result = new Hashtable();
		try
		{
			// The certificate is copied into a new array held by the field. The original local
			// array is the one passed to saveCert below.
			byte[] userCert = getUserCertFromServer();
			byte[] temp = new byte[userCert.length];
			System.arraycopy(userCert, 0, temp, 0, userCert.length);
			this.userCert = temp;
		}
		catch (RSKSWException e)
		{
			result.put(ReqInfoBean.getSid(""), RSKSWSidManager.getSid(""));
			result.put(ReqInfoBean.getSid(""), e.getMessage());
			return result;
		}

		try
		{
			byte[] kmCert = getKmCertFromServer();
			this.kmCert = kmCert;
		}
		catch (RSKSWException e)
		{
			result.put(RSKSWSidManager.getSid(""), ReqInfoBean.getSid(""));
			result.put(RSKSWSidManager.getSid(""), e.getMessage());
			return result;
		}

		try
		{
			byte[] userKey = getUserKeyFromServer();
			this.key = userKey;
		}
		catch (RSKSWException e)
		{
			result.put(ReqInfoBean.getSid(""), RSKSWSidManager.getSid(""));
			result.put(ReqInfoBean.getSid(""), e.getMessage());
			return result;
		}

		try
		{
			byte[] kmKey = getKmKeyFromServer();
			this.kmKey = kmKey;
		}
		catch (RSKSWException e)
		{
			result.put(RSKSWSidManager.getSid(""), ReqInfoBean.getSid(""));
			result.put(RSKSWSidManager.getSid(""), e.getMessage());
			return result;
		}

		try
		{
				// All four parts are saved together only after each retrieval has succeeded.
				// Unlike saveCert, empty arrays are not rejected here.
				RSKSWCertManager.getInstance(context).saveCert(userCert, key, kmCert, kmKey);
		}
		catch (IOException e)
		{
			RSKSWLog.printStackTrace(e);
			result.put(ReqInfoBean.getSid(""), RSKSWSidManager.getSid(""));
			result.put(ReqInfoBean.getSid(""), e.getMessage());
			return result;
		}

		result.put(RSKSWSidManager.getSid(""), ReqInfoBean.getSid(""));
		result.put(RSKSWSidManager.getSid(""), ReqInfoBean.getSid(""));
		return result;
	}

	public Hashtable updateWithExkeypair_init(byte[] certificate, byte[] certPriKey, String ip, int port, int caType, int algorithm)
	{
		Hashtable result = new Hashtable();

		// The checks run in order and stop at the first failure. ip must be non-null, because
		// ip.equals is called on it.
		if(certificate==null)
		{
			result.put(RSKSWSidManager.getSid(""), ReqInfoBean.getSid(""));
			result.put(RSKSWSidManager.getSid(""),ReqInfoBean.getSid(""));
			return result;
		}
		else if(certPriKey == null)
		{
			result.put(RSKSWSidManager.getSid(""), ReqInfoBean.getSid(""));
			result.put(RSKSWSidManager.getSid(""),ReqInfoBean.getSid(""));
			return result;
		}
		else if(ip.equals(""))
		{
			result.put(RSKSWSidManager.getSid(""), ReqInfoBean.getSid(""));
			result.put(RSKSWSidManager.getSid(""), ReqInfoBean.getSid(""));
			return result;
		}

		Integer _port 		= new Integer(port);
		Integer _caType 	= new Integer(caType);
		Integer _algorithm 	= new Integer(algorithm);

		this.caType = caType;

		// The certificate and its private key fill the third and fourth argument pairs, while
		// update passes its key in a different slot and supplies the external key pair first.
		int r = KSNative.getInstance().cmpUpdateInit(null,0,certificate, certificate.length, null, 0, certPriKey, certPriKey.length, caType, algorithm);
		if(r < 0)
		{
			result.put(RSKSWSidManager.getSid(""), Integer.toString(r));
			result.put(ReqInfoBean.getSid(""), cmpErrMsg(r, RSKSWSidManager.getSid("")));
		}

		try
		{
			// Opens net and leaves it open; updateWithExkeypair_final later finalizes the native
			// exchange and closes this connection.
			net = new KSNet(ip, port);
		}
		catch(KSNetException ksNetExcept)
		{
			result.put(ReqInfoBean.getSid(""), RSKSWSidManager.getSid(""));
			result.put(ReqInfoBean.getSid(""),ksNetExcept.getMessage());
			return result;
		}

		return result;
	}

	/**
	 * Closes net before reporting, so it must only be called after net is assigned. If the close
	 * itself fails, a fixed suffix is appended to both values.
	 */
	private Hashtable errorResult(String rcv, String errmsg)
	{
		Hashtable result = new Hashtable();
		try
		{
			net.close();
			result.put(ReqInfoBean.getSid(""), rcv);
			result.put(RSKSWSidManager.getSid(""), errmsg);
			return result;
		}
		catch (KSNetException e)
		{
			RSKSWLog.printStackTrace(e);
			result.put(ReqInfoBean.getSid(""), rcv  + RSKSWSidManager.getSid(""));
			result.put(ReqInfoBean.getSid(""), errmsg + RSKSWSidManager.getSid(""));
			return result;
		}

	}

	public Hashtable updateWithExkeypair_final()
	{

		Hashtable result = new Hashtable();

		// A non-negative type counts as success. The connection is closed, and the type is
		// appended to the reported value, but nothing is saved here.
		int type = KSNative.getInstance().cmpFinal();

		if(type < 0)
		{
			result.put(ReqInfoBean.getSid(""), Integer.toString(type));
			result.put(RSKSWSidManager.getSid(""), cmpErrMsg(type, ReqInfoBean.getSid("")));
			return result;
		}
		else
		{
			try
			{
				net.close();
			}
			catch (KSNetException e)
			{
				result.put(RSKSWSidManager.getSid(""), ReqInfoBean.getSid(""));
				result.put(RSKSWSidManager.getSid(""), ReqInfoBean.getSid(""));
				return result;
			}
		}

		result.put(RSKSWSidManager.getSid(""), ReqInfoBean.getSid("") + type);
		result.put(RSKSWSidManager.getSid(""), ReqInfoBean.getSid(""));

		return result;
	}

	public Hashtable update(byte[] certificate, byte[] certPriKey, byte[] exKeyPair, String ip, int port,
			int caType, int algorithm, Context context) {

		Hashtable result = new Hashtable();

		// All four inputs are checked in order before any native or network work; ip must be
		// non-null.
		if (certificate == null) {
			result.put(RSKSWSidManager.getSid(""), ReqInfoBean.getSid(""));
			result.put(RSKSWSidManager.getSid(""), ReqInfoBean.getSid(""));
			return result;
		} else if (certPriKey == null) {
			result.put(RSKSWSidManager.getSid(""), ReqInfoBean.getSid(""));
			result.put(RSKSWSidManager.getSid(""), ReqInfoBean.getSid(""));
			return result;
		} else if (exKeyPair == null) {
			result.put(RSKSWSidManager.getSid(""), ReqInfoBean.getSid(""));
			result.put(RSKSWSidManager.getSid(""), ReqInfoBean.getSid(""));
			return result;
		} else if (ip.equals("")) {
			result.put(RSKSWSidManager.getSid(""), ReqInfoBean.getSid(""));
			result.put(RSKSWSidManager.getSid(""), ReqInfoBean.getSid(""));
			return result;
		}

		Integer _port = new Integer(port);
		Integer _caType = new Integer(caType);
		Integer _algorithm = new Integer(algorithm);

		// A 6144-byte buffer is shared by cmpUpdate1, cmpUpdate2 and cmpUpdate3, with each return
		// value giving the length of the message now in it.
		byte[] sendPacket2 = new byte[6144];

		this.caType = caType;

		int r;

		r = KSNative.getInstance(context).cmpUpdateInit(exKeyPair, exKeyPair.length,
				certificate, certificate.length, certPriKey, certPriKey.length,
				null, 0, caType, algorithm);

		if (r < 0) {
			result.put(RSKSWSidManager.getSid(""), Integer.toString(r));
			result.put(ReqInfoBean.getSid(""), cmpErrMsg(r, RSKSWSidManager.getSid("")));
			return result;
		}

		// The first update message is built before the connection opens, so a native failure at
		// this step returns without opening a socket.
		r = KSNative.getInstance(context).cmpUpdate1(sendPacket2);

		if (r < 0) {
			result.put(ReqInfoBean.getSid(""), Integer.toString(r));
			result.put(RSKSWSidManager.getSid(""),
					ReqInfoBean.getSid("") + cmpErrMsg(r, RSKSWSidManager.getSid("")));
			return result;
		} else {
			byte[] output = new byte[r];
			System.arraycopy(sendPacket2, 0, output, 0, output.length);

			try {
				// Unlike doIssue, these error paths fill the map directly instead of calling
				// errorResult, so net is not closed when a later step fails.
				net = new KSNet(ip, port);
			} catch (KSNetException ksNetExcept) {
				result.put(ReqInfoBean.getSid(""),
						RSKSWSidManager.getSid(""));
				result.put(ReqInfoBean.getSid(""),
						ksNetExcept.getMessage());
				return result;
			}

			try {
				writePacket(output);
			} catch (IOException e) {
				RSKSWLog.printStackTrace(e);
				result.put(RSKSWSidManager.getSid(""),
						ReqInfoBean.getSid(""));
				result.put(RSKSWSidManager.getSid(""), e.getMessage());
				return result;
			} catch (RSKSWException e) {
				result.put(ReqInfoBean.getSid(""),
						RSKSWSidManager.getSid(""));
				result.put(ReqInfoBean.getSid(""), e.getMessage());
				return result;
			}

		}

		byte[] recvPacket = null;

		try {
			recvPacket = readPacket();
		} catch (IOException e) {
			RSKSWLog.printStackTrace(e);
			result.put(RSKSWSidManager.getSid(""),
					ReqInfoBean.getSid(""));
			result.put(RSKSWSidManager.getSid(""), e.getMessage());
			return result;
		} catch (RSKSWException e) {
			result.put(ReqInfoBean.getSid(""),
					RSKSWSidManager.getSid(""));
			result.put(ReqInfoBean.getSid(""), e.getMessage());
			return result;
		}

		// The second round trip: the server's first reply goes in, and the next message comes back
		// in the buffer.
		r = KSNative.getInstance(context).cmpUpdate2(sendPacket2, recvPacket,
				recvPacket.length);

		if (r < 0) {
			result.put(RSKSWSidManager.getSid(""), Integer.toString(r));
			result.put(ReqInfoBean.getSid(""),
					cmpErrMsg(r, RSKSWSidManager.getSid("")));
			return result;
		} else {
			byte[] output = new byte[r];
			System.arraycopy(sendPacket2, 0, output, 0, output.length);

			try {
				writePacket(output);
			} catch (IOException e) {
				RSKSWLog.printStackTrace(e);
				result.put(ReqInfoBean.getSid(""),
						RSKSWSidManager.getSid(""));
				result.put(ReqInfoBean.getSid(""), e.getMessage());
				return result;
			} catch (RSKSWException e) {
				result.put(RSKSWSidManager.getSid(""),
						ReqInfoBean.getSid(""));
				result.put(RSKSWSidManager.getSid(""), e.getMessage());
				return result;
			}
		}

		try {
			recvPacket = readPacket();
		} catch (IOException e) {
			RSKSWLog.printStackTrace(e);
			result.put(ReqInfoBean.getSid(""),
					RSKSWSidManager.getSid(""));
			result.put(ReqInfoBean.getSid(""), e.getMessage());
			return result;
		} catch (RSKSWException e) {
			result.put(RSKSWSidManager.getSid(""),
					ReqInfoBean.getSid(""));
			result.put(RSKSWSidManager.getSid(""), e.getMessage());
			return result;
		}

		// The third round trip; its output is the last message sent before cmpFinal.
		r = KSNative.getInstance(context).cmpUpdate3(sendPacket2, recvPacket,
				recvPacket.length);

		if (r < 0) {
			result.put(ReqInfoBean.getSid(""), Integer.toString(r));
			result.put(RSKSWSidManager.getSid(""),
					cmpErrMsg(r, ReqInfoBean.getSid("")));
			return result;
		} else {
			byte[] output = new byte[r];
			System.arraycopy(sendPacket2, 0, output, 0, output.length);

			try {
				writePacket(output);
			} catch (IOException e) {
				RSKSWLog.printStackTrace(e);
				result.put(RSKSWSidManager.getSid(""),
						ReqInfoBean.getSid(""));
				result.put(RSKSWSidManager.getSid(""), e.getMessage());
				return result;
			} catch (RSKSWException e) {
				result.put(ReqInfoBean.getSid(""),
						RSKSWSidManager.getSid(""));
				result.put(ReqInfoBean.getSid(""), e.getMessage());
				return result;
			}
		}

		// The same type convention as issuing: negative is an error, 1 saves the user certificate
		// and key, and 2 also saves the second certificate and key pair.
		int type = KSNative.getInstance(context).cmpFinal();

		if (type < 0) {
			result.put(RSKSWSidManager.getSid(""), Integer.toString(type));
			result.put(ReqInfoBean.getSid(""),
					cmpErrMsg(type, RSKSWSidManager.getSid("")));
			return result;
		} else {
			try {
				net.close();
			} catch (KSNetException e) {
				result.put(ReqInfoBean.getSid(""),
						RSKSWSidManager.getSid(""));
				result.put(ReqInfoBean.getSid(""),
						RSKSWSidManager.getSid(""));
				return result;
			}
		}

		if (type == 1) {
			result = saveCert(context);
		} else if (type == 2) {
			result = saveKmCert(context);
		} else {
			RSKSWLog.e(ReqInfoBean.getSid(""),
					RSKSWSidManager.getSid("") + type);
		}

		// CMP 라이브러리 초기화
		cmpInitCtx();

		// When msg matches the success value the map is rewritten as success. Otherwise the two
		// values read here are written back under swapped keys.
		String msg = (String) result.get(ReqInfoBean.getSid(""));
		String subMsg = (String) result.get(RSKSWSidManager.getSid(""));

		if (msg != null && msg.equals(ReqInfoBean.getSid(""))) {
			result.put(RSKSWSidManager.getSid(""),
					ReqInfoBean.getSid(""));
			result.put(RSKSWSidManager.getSid(""),
					ReqInfoBean.getSid(""));
			return result;
		}

		result.put(RSKSWSidManager.getSid(""), msg);
		result.put(ReqInfoBean.getSid(""), subMsg);
		return result;

	}

	public byte[] cmpPKIProtectionSrc(int tcpFlag) throws RSKSWException
	{
		// The native call writes up to 4096 bytes. A negative return becomes an RSKSWException
		// that carries the code, otherwise exactly r bytes are returned.
		byte[] outbuf = new byte[4096];
		int r = KSNative.getInstance().cmp_PKIProtectionSrc(outbuf, tcpFlag);

		if(r < 0)
			throw new RSKSWException(r);

		byte[] out = new byte[r];

		System.arraycopy(outbuf, 0, out, 0, out.length);

		return out;
	}

	public void cmpSetPKIProtectionSign(byte[] signature, int tcpFlag) throws RSKSWException
	{
		// signature must be non-null, because its length is read; the native return value is not
		// checked.
		KSNative.getInstance().cmp_setPKIProtectionSign(signature, signature.length, tcpFlag);
	}

	public byte[] cmpPOPOSignSrc(byte[] signedSrc) throws RSKSWException
	{
		byte[] outbuf = new byte[4096];

		// Null or empty input is rejected before the native call with the fixed code -8002.
		if (signedSrc == null || signedSrc.length == 0)
		{
			throw new RSKSWException(-8002);
		}

		// The length returned by the native call is used directly as the array size, with no
		// negative check, unlike cmpPOPOSignSrc's neighbours cmpPKIProtectionSrc and the get
		// methods.
		int r = KSNative.getInstance().cmpPOPOSignSrc(outbuf, signedSrc, signedSrc.length);

		byte[] out = new byte[r];

		System.arraycopy(outbuf, 0, out, 0, out.length);

		return out;
	}

	public void cmpSetPOPOSign(byte[] signature)
	{
		// signature must be non-null; nothing is returned or checked.
		KSNative.getInstance().cmp_setPOPOSign(signature, signature.length);
	}

	public byte[] cmpSubjectPublicKeyInfo(byte[] signedSrc) throws RSKSWException
	{
		byte outbuf[] = new byte[4096];

		if (signedSrc == null || signedSrc.length == 0)
		{
			throw new RSKSWException(-8002);
		}

		int r = KSNative.getInstance().SubjectPublicKeyInfo(outbuf, signedSrc, signedSrc.length);

		byte[] out = new byte[r];

		System.arraycopy(outbuf, 0, out, 0, out.length);

		return out;
	}

	/**
	 * Reads from the native library's state, not the network. Each of these getters uses a
	 * 2048-byte buffer and throws an RSKSWException carrying any negative length.
	 */
	public byte[] getCACertFromServer() throws RSKSWException
	{
		byte[] viewCACert = new byte[2048];
		int len = KSNative.getInstance().cmpGetCaCert(viewCACert);

		if (len < 0)
			throw new RSKSWException(len);

		byte[] out = new byte[len];

		System.arraycopy(viewCACert, 0, out, 0, out.length);

		return out;
	}

	public byte[] getKmCertFromServer() throws RSKSWException
	{
		byte[] viewKmCert = new byte[2048];
		int len = KSNative.getInstance().cmpGetKmCert(viewKmCert);

		if (len < 0)
		throw new RSKSWException(len);

		byte[] out = new byte[len];

		System.arraycopy(viewKmCert, 0, out, 0, out.length);

		return out;
	}

	public byte[] getKmKeyFromServer() throws RSKSWException
	{
		byte[] viewKmKey = new byte[2048];
		int len = KSNative.getInstance().cmpGetKmKey(viewKmKey);

		if (len < 0)
		throw new RSKSWException(len);

		byte[] out = new byte[len];

		System.arraycopy(viewKmKey, 0, out, 0, out.length);

		return out;
	}

	public byte[] getUserCertFromServer() throws RSKSWException
	{
		byte[] viewUserCert = new byte[2048];
		int len = KSNative.getInstance().cmpGetUserCert(viewUserCert);

		if (len < 0)
		throw new RSKSWException(len);

		byte[] out = new byte[len];

		System.arraycopy(viewUserCert, 0, out, 0, out.length);

		return out;
	}

	public byte[] getUserKeyFromServer() throws RSKSWException
	{
		byte[] viewUserKey = new byte[2048];

		int len = KSNative.getInstance().cmpGetUserKey(viewUserKey);

		if (len < 0)
		throw new RSKSWException(len);

		byte[] out = new byte[len];

		System.arraycopy(viewUserKey, 0, out, 0, out.length);

		return out;
	}

	/**
	 *  CMP 실행중 오류가 발생한 경우를 위한 메서드.
	 */
	public int getLastError()
	{
		return lastError;
	}

	/**
	 * Works like the library branch of cmpErrMsg, but decodes with the charset named by
	 * RSKSWSidManager, and returns null if that charset is unsupported.
	 */
	public String getCmpError()
	{
		byte[] msg = new byte[1024];
		KSNative.getInstance().cmpGetErrMsg(msg);
		try {
			return (new String(msg, RSKSWSidManager.getSid(""))).trim();
		} catch (UnsupportedEncodingException e) {
			RSKSWLog.printStackTrace(e);
		}
		return null;
	}

	// frame: 4-byte big-endian length (payload + 1), a zero flag byte, then the payload
	private void writePacket(byte[] input) throws RSKSWException, IOException
	{
		byte prepend[] = new byte[5];
		byte[] output = new byte[input.length +  prepend.length];
		byte[] packetSize = new byte[4];

		// The length counts the payload plus the flag byte. For a 300-byte payload, len is 301
		// (0x12D), the header is 00 00 01 2D 00, and 305 bytes are written.
		int len = input.length + 1;

		packetSize[0] = (byte)((len >>> 24) & 0xff);
		packetSize[1] = (byte)((len >>> 16) & 0xff);
		packetSize[2] = (byte)((len >>> 8) & 0xff);
		packetSize[3] = (byte)((len >>> 0) & 0xff);

		prepend[0] = packetSize[0];
		prepend[1] = packetSize[1];
		prepend[2] = packetSize[2];
		prepend[3] = packetSize[3];
		prepend[4] = 0;

		System.arraycopy(prepend, 0, output, 0, prepend.length);
		System.arraycopy(input, 0, output, prepend.length, input.length);

		// The frame is built before this check, but it is written only for the accepted CA values;
		// otherwise an exception carrying caType is thrown and nothing reaches the socket.
		if((caType == CMP_CA_YESSIGN)		||
		(caType==CMP_CA_SIGNGATE)	||
		( KSCmp.IS_SIGNKOREA(this.caType))	||
		(caType==CMP_CA_INITECH))
		{
			net.write(output);
		}
		else
		{
			throw new RSKSWException(ReqInfoBean.getSid("") + caType);
		}
	}

	private byte[] readPacket() throws RSKSWException, IOException
	{
		// The fifth header byte, the flag, is read so that the stream stays aligned, but it is not
		// examined.
		byte[] packetSize = new byte[5];
		net.readFully(packetSize);

		// The masks are needed because Java bytes are signed; without them a byte such as 0x81
		// would sign-extend and corrupt the higher bits. Header 00 00 01 2D gives 301.
		int byteSize = (packetSize[0] << 24 & 0xff000000) + (packetSize[1] << 16 & 0xff0000)
										+ (packetSize[2] << 8 & 0xff00) + (packetSize[3] & 0xff);

		// The declared length must be from 1 to 32768. Zero or negative values, including a first
		// byte of 0x80 or more, are rejected before any allocation.
		if(byteSize < 1 || byteSize > 1024*32)
		{
			throw new RSKSWException(RSKSWSidManager.getSid("") + byteSize);
		}
		else
		{
			// One is subtracted because the declared length includes the flag byte already read; a
			// declared 301 reads a 300-byte payload.
			byte[] packet = new byte[byteSize-1];
			net.readFully(packet);
			return packet;
		}
	}
}
