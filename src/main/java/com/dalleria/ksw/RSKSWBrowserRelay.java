/*
 * Fetches a browser-exported certificate over a TCP relay. importBrowserCert checks an 8-character
 * auth code and builds a 44-byte request: a 2-byte code, a 2-byte big-endian message length, then
 * the message. It sends this through a KSNet connection kept in a field, and readResponse parses
 * the reply into a two-entry Hashtable of result code and message. On the success code the reply
 * also carries a length-prefixed text PFX, which is decoded into pfxData. Failures come back as
 * errorResult tables rather than exceptions.
 */
package com.dalleria.ksw;

import android.content.Context;

import com.dalleria.crypto.KSICRProtocolTools;
import com.dalleria.crypto.KSNet;
import com.dalleria.crypto.KSNetException;
import com.dalleria.crypto.KSPkcs5;

import java.io.IOException;
import java.util.Hashtable;

public final class RSKSWBrowserRelay extends KSICRProtocolTools {
    private String host;
    private int port;

    private KSNet connection = null;
    Hashtable resultTable = null;
    public byte[] pfxData;

    /**
     * A negative library state is thrown as the error code. No connection is opened until
     * importBrowserCert.
     */
    public RSKSWBrowserRelay(Context _c, String host, int port) throws RSKSWException {
        int errorCode = RSKSWBrowserRelay.getLibraryState(_c);
        if (errorCode < 0)
            throw new RSKSWException(errorCode);

        this.host = host;
        this.port = port;
    }

    /**
     * Reads the 44-byte header, checks its code prefix, then reads exactly the payload length of
     * body bytes. Every read or parse failure returns an errorResult table.
     */
    private Hashtable readResponse(KSNet client) {
        byte[] recvHeader = new byte[44];
        Hashtable tempResult = new Hashtable();
        try {
            client.read(recvHeader);
            RSKSWLog.printHex(KSPkcs5.decodeText(""), recvHeader);
        } catch (IOException e) {
            return errorResult("");
        }

        if (!readCodePrefix(recvHeader).equals(RSKSWSidManager.decodeString(""))) {
            return errorResult("");
        }

        int recvBodySize;
        try {
            recvBodySize = getPayloadLength(recvHeader);
        } catch (RSKSWException e) {
            return errorResult("");
        }

        byte[] recvBody = new byte[recvBodySize];
        try {
            client.readFully(recvBody);
            RSKSWLog.printHex(KSPkcs5.decodeText(""), recvBody);
        } catch (IOException e) {
            return errorResult("");
        }

        String result = getPrefixedString(recvBody);
        String message = getTextString(recvBody);
        tempResult.put(RSKSWSidManager.decodeString(""), result);
        tempResult.put(KSPkcs5.decodeText(""), message);

        // The PFX section starts after the code and text fields plus one skipped byte. Its third
        // and fourth bytes hold the PFX length big-endian, so 0x01, 0x2C gives 1*256+44 = 300.
        int index = readLengthPrefixedBytes(recvBody).length + getTextField(recvBody).length;
        if (result.equals(RSKSWSidManager.decodeString(""))) {
            index ++; // skip one byte past the code and text fields
            // The header check needs four bytes after index, and the length check keeps the PFX
            // copy inside the body.
            if (index < 0 || index + 4 > recvBody.length) {
                return errorResult("");
            }
            int pfxLen = (int)(recvBody[index+2] & 0xff) * 256 + (int)(recvBody[index+3] & 0xff);
            if (pfxLen > recvBody.length - (index + 4)) {
                return errorResult("");
            }
            byte[] pfxTemp = new byte[pfxLen];
            System.arraycopy(recvBody, index+4, pfxTemp, 0, pfxLen);
            String tempStr = new String(pfxTemp);
            // Keeps only the text before the first separator.
            tempStr = tempStr.split(KSPkcs5.decodeText(""))[0];

            if(tempStr == null) {
                return errorResult("");
            }

            try {
                // A decode failure is only printed; pfxData keeps its previous value and the
                // success table is still returned.
                pfxData = RSKSWUtils.decode(tempStr, 3);
            } catch (RSKSWException e) {
                e.printStackTrace();
            }
        }

        return tempResult;
    }

    public static int getLibraryState(Context _c) {
        RSKSWLibrary.getInstance(_c);
        return RSKSWLibrary.getLibraryState(RSKSWLibrary.icrpFlag);
    }

    /**
     * KSNetException is ignored. Nothing happens if no connection was ever opened.
     */
    public void close() {
        try {
            if(connection != null)
                connection.close();
        } catch (KSNetException e) {
            // do not anything
        }
    }

    public Hashtable importBrowserCert(String authCode) {
        resultTable = new Hashtable();
        // A wrong-length code returns -8002 and its message without touching the network.
        if(authCode.length() != 8) {
            resultTable.put(RSKSWSidManager.decodeString(""), Integer.toString(-8002));
            resultTable.put(KSPkcs5.decodeText(""), new RSKSWException(-8002).getMessage());
            return resultTable;
        }

        byte[] mHeader = new byte[44];
        byte[] mCode = RSKSWSidManager.decodeString("").getBytes();
        byte[] mMessage = authCode.concat(KSPkcs5.decodeText("")).getBytes();
        // mHeader starts zeroed, so adding copies the two code bytes.
        for (int i = 0; i < 2; i++)
            mHeader[i] = (byte) (mHeader[i] + mCode[i]);
        mHeader[2] = (byte) (mMessage.length >>> 8 & 0xff);
        mHeader[3] = (byte) (mMessage.length & 0xff);

        // The message must fit in the 40 bytes after the length field, or arraycopy throws.
        System.arraycopy(mMessage, 0, mHeader, 4, mMessage.length);
        try {
            // Kept in a field so close() can release it later.
            connection = new KSNet(host, port);
        } catch (KSNetException e) {
            resultTable = errorResult("");
            return resultTable;
        }

        try {
            connection.write(mHeader);
            RSKSWLog.printHex(RSKSWSidManager.decodeString(""), mHeader);
        } catch (IOException e) {
            resultTable = errorResult("");
            try {
                connection.close();
            } catch (KSNetException ke) {
            }
            return resultTable;
        }

        resultTable = readResponse(connection);
        Object obj = resultTable.get(KSPkcs5.decodeText(""));
        // When the first two characters of the returned entry don't match the expected code, the
        // connection is closed here. Otherwise it stays open until close().
        String tempReturn = ((String)obj).substring(0, 2);
        if (!tempReturn.equals(RSKSWSidManager.decodeString(""))) {
            try {
                connection.close();
            } catch (KSNetException e) {
            }
            return resultTable;
        }

        return resultTable;
    }

    /**
     * Both keys of the normal result are filled: the code, and its translated message.
     */
    private Hashtable errorResult(String message) {
        Hashtable result = new Hashtable();
        result.put(RSKSWSidManager.decodeString(""), message);
        result.put(KSPkcs5.decodeText(""), RSKSWUtils.getTranslator().TranslateICRPErrorMessage(message));
        return result;
    }
}
