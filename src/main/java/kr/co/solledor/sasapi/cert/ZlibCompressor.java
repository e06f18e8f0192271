/*
 * Compresses text or bytes into a zlib stream using a default Deflater and inflates such a stream
 * back, optionally decoding the result as text. Failures print a stack trace and return null.
 */
package kr.co.solledor.sasapi.cert;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

public class ZlibCompressor {
  public byte[] compress(String text) {
    try {
      return compress(text.getBytes("UTF-8"));
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
      return null;
    }
  }
  
  public byte[] compress(byte[] byText) {
    Deflater compresser = new Deflater();
    compresser.setInput(byText);
    compresser.finish();
    // The buffer starts at 32767 bytes and doubles whenever it is full, checked before each
    // deflate call; 70000 compressed bytes grow it from 32767 to 65534 to 131068, and the result
    // is then trimmed to the exact length.
    byte[] output = new byte[32767];
    int compressedDataLength = 0;
    while (!compresser.finished()) {
      if (compressedDataLength == output.length) {
        output = Arrays.copyOf(output, output.length * 2);
      }
      compressedDataLength += compresser.deflate(output, compressedDataLength, output.length - compressedDataLength);
    }
    compresser.end();
    byte[] zipBytes = new byte[compressedDataLength];
    System.arraycopy(output, 0, zipBytes, 0, compressedDataLength);
    return zipBytes;
  }
  
  public byte[] decompress(byte[] byText) {
    Inflater decompresser = new Inflater();
    decompresser.setInput(byText, 0, byText.length);
    List<Byte> readedArray = new ArrayList<Byte>();
    
    // The loop stops once all input is consumed rather than on finished(), and empty input returns
    // an empty array because needsInput is true from the start.
    while (!decompresser.needsInput()) {
      // Each pass inflates into a chunk the size of the input and boxes every byte into the list,
      // which is later unboxed into the returned array.
      byte[] result = new byte[byText.length];

      try {
        int resultLength = decompresser.inflate(result);
        
        for (int i = 0; i < resultLength; i++) {
          readedArray.add(Byte.valueOf(result[i]));
        }
      } catch (DataFormatException e) {
        e.printStackTrace();
        decompresser.end();
        return null;
      }
    }
    
    decompresser.end();
    Byte[] readed = readedArray.toArray(new Byte[0]);
    byte[] onvertArray = new byte[readed.length];
    
    for (int i = 0; i < readed.length; i++) {
      onvertArray[i] = readed[i].byteValue();
    }
    
    return onvertArray;
  }
  
  public String decompressToString(byte[] byText) {
    return decompressToString(byText, "UTF-8");
  }
  
  /**
   * Returns null when decompression fails or charsetType is not supported.
   */
  public String decompressToString(byte[] byText, String charsetType) {
    byte[] decompressed = decompress(byText);
    if (decompressed == null) {
      return null;
    }
    
    try {
      return new String(decompressed, 0, decompressed.length, charsetType);
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }
    return null;
  }
}
