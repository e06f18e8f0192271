/*
 * Builds '$'-delimited request messages from fixed field constants, the current clock time and
 * digits taken from the millisecond clock. It sends one to a host and port and pulls an
 * authorization code and a reference number out of the reply. raProcIssue and raProcUpdateBill
 * each build a message with makeMSGIssue or makeMSGUpdate and pass it to sendRAmsg, which opens a
 * KSNet connection, writes the message, and reads a four-digit length prefix followed by the body.
 * The builders overwrite the timestamp, dateTime and buff_uuid fields on every call, and sendRAmsg
 * stores authCode and refNum, so getAuthCode and getRefNum return null until a send has completed.
 */
package com.dalleria.crypto;

import com.dalleria.ksw.RSKSWSidManager;

import java.io.IOException;
import java.util.Calendar;
import java.util.Date;

public final class KSRmpYessign {
   private String dateTime;
   private String timestamp;
   /**
    * Holds 13 ASCII digits of the millisecond clock, lowest digit first; both builders refill it
    * on each call and copy parts of it into the body.
    */
   private byte[] buff_uuid = new byte[13];
   private static final String ch_code = "lumensoft";
   private static final String appl_code = "yessign";
   private static final String c_type = "internet";
   private static final String org_code = "";
   private static final String b_type = "";
   private static final String approval_type = "Mobisign";
   private static final String spare = "";
   private static final String add_message = "";
   private static final String user_name = "";
   private static final String pin_code = "";

   /**
    * Replaced by a new connection on every sendRAmsg call.
    */
   private KSNet sock;
   private static final String user_posi = "예시시 가상구 샘플동 테스트타워";
   /**
    * Set only by sendRAmsg from a reply that passes its checks; null before that.
    */
   private String authCode = null;
   private String refNum = null;


   /**
    * Reads year, month, day, hour, minute and second from the default Calendar and joins them in
    * that order with no separators. Field numbers 1, 2, 5, 11, 12 and 13 are YEAR, MONTH, DATE,
    * HOUR_OF_DAY, MINUTE and SECOND. MONTH is zero-based, hence the +1.
    */
   public String dateParsing() {
      String s_ret;
      Calendar calendar = Calendar.getInstance();
      int year = calendar.get(1);
      int month = calendar.get(2) + 1;
      int date = calendar.get(5);
      int hour = calendar.get(11);
      int min = calendar.get(12);
      int second = calendar.get(13);
      String w;
      // The same pattern repeats for every field: a value below 10 gets the result of a decode
      // call prepended, so the string's length depends on what decode returns.
      if(month < 10) {
         w = ReqInfoBean.decode("") + Integer.toString(month);
      } else {
         w = Integer.toString(month);
      }

      String d;
      if(date < 10) {
         d = RSKSWSidManager.decode("") + Integer.toString(date);
      } else {
         d = Integer.toString(date);
      }

      String h;
      if(hour < 10) {
         h = ReqInfoBean.decode("") + Integer.toString(hour);
      } else {
         h = Integer.toString(hour);
      }

      String m;
      if(min < 10) {
         m = RSKSWSidManager.decode("") + Integer.toString(min);
      } else {
         m = Integer.toString(min);
      }

      String s;
      if(second < 10) {
         s = ReqInfoBean.decode("") + Integer.toString(second);
      } else {
         s = Integer.toString(second);
      }

      s_ret = "" + Integer.toString(year) + w + d + h + m + s;
      return s_ret;
   }

   public String getAuthCode() {
      return this.authCode;
   }

   public String getRefNum() {
      return this.refNum;
   }

   /**
    * Fills a 250-byte scratch body field by field with '$' (byte 36) separators. It then wraps the
    * body in a header: a four-digit total length, the bytes '2' '0', a fresh dateParsing
    * timestamp, '0001', a four-digit body length and a '$'. Writing past index 249 of body throws
    * ArrayIndexOutOfBoundsException, so the fixed fields must stay short enough to fit.
    */
   public byte[] makeMSGIssue() {

      byte[] body = new byte[250];
      byte[] header;
      int info_pos = 0;

      System.arraycopy(c_type.getBytes(), 0, body, info_pos, c_type.length());
      info_pos += c_type.length();
      body[info_pos++] = 36;
      // The body timestamp and the header dateTime come from separate dateParsing calls, so they
      // can differ if the clock passes a second boundary between the two calls.
      timestamp = dateParsing();
      System.arraycopy(timestamp.getBytes(), 0, body, info_pos, timestamp.length());
      info_pos += timestamp.length();
      body[info_pos++] = 36;
      body[info_pos++] = 36;
      body[info_pos++] = 49;
      body[info_pos++] = 36;
      System.arraycopy(ch_code.getBytes(), 0, body, info_pos, ch_code.length());
      info_pos += ch_code.length();
      body[info_pos++] = 36;
      System.arraycopy(appl_code.getBytes(), 0, body, info_pos, appl_code.getBytes().length);
      info_pos += appl_code.getBytes().length;
      // approval_type is wrapped in '(' and ')' (bytes 40 and 41) directly after appl_code.
      body[info_pos++] = 40;
      System.arraycopy(approval_type.getBytes(), 0, body, info_pos, approval_type.length());
      info_pos += approval_type.length();
      body[info_pos++] = 41;
      // 13 decimal digits of the current time, least significant first
      long tempNum = (new Date()).getTime();
      // Example: a clock value ending in ...4567 gives buff_uuid[0..3] = '7','6','5','4'. Thirteen
      // digits cover every millisecond value below 10^13; any higher digits are dropped.
      for(int q = 0; q < 13; ++q) {
         int i = (int)((long)48 + tempNum % 10L);
         tempNum /= 10L;
         this.buff_uuid[q] = (byte)i;
      }

      body[info_pos++] = 36;
      body[info_pos++] = 48;
      body[info_pos++] = 52;

      // buff_uuid[5] is the digit in the hundred-thousands place of the millisecond clock value.
      body[info_pos++] = this.buff_uuid[5];

      byte[] temp = new byte[12];

      for(int jj = 0; jj < 12; ++jj) {
         temp[jj] = this.buff_uuid[jj];
      }

      System.arraycopy(temp, 0, body, info_pos, 12);
      info_pos += org_code.length();
      body[info_pos++] = 36;
      System.arraycopy(this.buff_uuid, 0, body, info_pos, this.buff_uuid.length);
      info_pos += this.buff_uuid.length;
      body[info_pos++] = 36;
      body[info_pos++] = 48;
      body[info_pos++] = 52;

      body[info_pos++] = 36;
      System.arraycopy(add_message.getBytes(), 0, body, info_pos, add_message.length());
      info_pos += add_message.length();
      body[info_pos++] = 36;
      System.arraycopy(b_type.getBytes(), 0, body, info_pos, b_type.length());
      info_pos += b_type.length();
      body[info_pos++] = 36;
      System.arraycopy(spare.getBytes(), 0, body, info_pos, spare.length());
      info_pos += spare.length();
      body[info_pos++] = 36;
      System.arraycopy(user_name.getBytes(), 0, body, info_pos, user_name.length());
      info_pos += user_name.length();
      body[info_pos++] = 36;
      // Exactly the first 20 bytes of user_posi's default-charset encoding are copied, whatever
      // its character count.
      System.arraycopy(user_posi.getBytes(), 0, body, info_pos, 20);
      info_pos += 20;
      body[info_pos++] = 36;
      System.arraycopy(pin_code.getBytes(), 0, body, info_pos, pin_code.length());
      info_pos += pin_code.length();
      body[info_pos++] = 36;
      body[info_pos++] = 36;
      body[info_pos++] = 36;
      // The final '$' is written without advancing, so headerLen is that byte's index. The copy at
      // the end moves headerLen bytes, which is everything before that last '$'.
      body[info_pos] = 36;
      int headerLen = info_pos;
      header = new byte[headerLen + 29];
      // The prefix value is headerLen + 28, one less than the array length. Example: headerLen 150
      // gives 178; the loop yields '8','7','1','0', and the assignments below reverse them to
      // "0178". Only the low four digits survive, so values over 9999 wrap.
      info_pos = headerLen + 28;
      byte[] headerSize = new byte[4];

      // four-digit decimal length prefix
      for(int q = 0; q < 4; ++q) {
         int i = info_pos % 10 + 48;
         info_pos /= 10;
         headerSize[q] = (byte)i;
      }

      header[0] = headerSize[3];
      header[1] = headerSize[2];
      header[2] = headerSize[1];
      header[3] = headerSize[0];
      header[4] = 50;
      header[5] = 48;
      // Every later header offset is computed from dateTime's length, so the positions of the
      // sequence bytes, the body length and the body all shift with it.
      this.dateTime = this.dateParsing();
      System.arraycopy(this.dateTime.getBytes(), 0, header, 6, this.dateTime.length());
      info_pos = 6 + this.dateTime.length();
      header[info_pos++] = 48;
      header[info_pos++] = 48;
      header[info_pos++] = 48;
      header[info_pos++] = 49;
      int digit = 0;

      // four-digit decimal body length
      for(int remaining = headerLen; digit < 4; remaining /= 10) {
         int i = remaining % 10 + 48;
         headerSize[digit] = (byte)i;
         ++digit;
      }

      header[info_pos++] = headerSize[3];
      header[info_pos++] = headerSize[2];
      header[info_pos++] = headerSize[1];
      header[info_pos++] = headerSize[0];
      header[info_pos++] = 36;
      // The body starts right after the '$' that ends the header fields.
      System.arraycopy(body, 0, header, info_pos, headerLen);
      return header;
   }

   /**
    * Produces the same byte layout as makeMSGIssue from the same constants and clock-derived
    * fields. The two differ only in how appl_code's length is taken, and both ways give the same
    * count for its ASCII content.
    */
   public byte[] makeMSGUpdate() {
      byte[] body = new byte[250];
      byte[] header;
      int info_pos = 0;
      System.arraycopy(c_type.getBytes(), 0, body, info_pos, c_type.length());
      info_pos += c_type.length();
      body[info_pos++] = 36;
      timestamp = dateParsing();
      System.arraycopy(timestamp.getBytes(), 0, body, info_pos, timestamp.length());
      info_pos += timestamp.length();
      body[info_pos++] = 36;
      body[info_pos++] = 36;
      body[info_pos++] = 49;
      body[info_pos++] = 36;
      System.arraycopy(ch_code.getBytes(), 0, body, info_pos, ch_code.length());
      info_pos += ch_code.length();
      body[info_pos++] = 36;
      System.arraycopy(appl_code.getBytes(), 0, body, info_pos, appl_code.length());
      info_pos += appl_code.length();
      body[info_pos++] = 40;
      System.arraycopy(approval_type.getBytes(), 0, body, info_pos, approval_type.length());
      info_pos += approval_type.length();
      body[info_pos++] = 41;
      // 13 decimal digits of the current time, least significant first
      long tempNum = (new Date()).getTime();
      for (int q = 0; q < 13; ++q) {
         int i = (int)((long)48 + tempNum % 10L);
         tempNum /= 10L;
         buff_uuid[q] = (byte)i;
      }
      body[info_pos++] = 36;
      body[info_pos++] = 48;
      body[info_pos++] = 52;

      body[info_pos++] = this.buff_uuid[5];

      byte[] temp = new byte[12];

      for(int i = 0; i < 12; ++i) {
         temp[i] = this.buff_uuid[i];
      }

      System.arraycopy(temp, 0, body, info_pos, 12);
      info_pos += org_code.length();
      body[info_pos++] = 36;
      System.arraycopy(this.buff_uuid, 0, body, info_pos, this.buff_uuid.length);
      info_pos += this.buff_uuid.length;
      body[info_pos++] = 36;
      body[info_pos++] = 48;
      body[info_pos++] = 52;

      body[info_pos++] = 36;
      System.arraycopy(add_message.getBytes(), 0, body, info_pos, add_message.length());
      info_pos += add_message.length();
      body[info_pos++] = 36;
      System.arraycopy(b_type.getBytes(), 0, body, info_pos, b_type.length());
      info_pos += b_type.length();
      body[info_pos++] = 36;
      System.arraycopy(spare.getBytes(), 0, body, info_pos, spare.length());
      info_pos += spare.length();
      body[info_pos++] = 36;
      System.arraycopy(user_name.getBytes(), 0, body, info_pos, user_name.length());
      info_pos += user_name.length();
      body[info_pos++] = 36;
      System.arraycopy(user_posi.getBytes(), 0, body, info_pos, 20);
      info_pos += 20;
      body[info_pos++] = 36;
      System.arraycopy(pin_code.getBytes(), 0, body, info_pos, pin_code.length());
      info_pos += pin_code.length();
      body[info_pos++] = 36;
      body[info_pos++] = 36;
      body[info_pos++] = 36;
      body[info_pos] = 36;
      int headerLen = info_pos;
      header = new byte[headerLen + 29];
      info_pos = headerLen + 28;
      byte[] headerSize = new byte[4];

      // four-digit decimal length prefix
      for(int q = 0; q < 4; ++q) {
         int i = info_pos % 10 + 48;
         info_pos /= 10;
         headerSize[q] = (byte)i;
      }

      header[0] = headerSize[3];
      header[1] = headerSize[2];
      header[2] = headerSize[1];
      header[3] = headerSize[0];
      header[4] = 50;
      header[5] = 48;
      this.dateTime = this.dateParsing();
      System.arraycopy(this.dateTime.getBytes(), 0, header, 6, this.dateTime.length());
      info_pos = 6 + this.dateTime.length();
      header[info_pos++] = 48;
      header[info_pos++] = 48;
      header[info_pos++] = 48;
      header[info_pos++] = 49;
      int digit = 0;

      // four-digit decimal body length
      for(int remaining = headerLen; digit < 4; remaining /= 10) {
         int i = remaining % 10 + 48;
         headerSize[digit] = (byte)i;
         ++digit;
      }

      header[info_pos++] = headerSize[3];
      header[info_pos++] = headerSize[2];
      header[info_pos++] = headerSize[1];
      header[info_pos++] = headerSize[0];
      header[info_pos++] = 36;
      System.arraycopy(body, 0, header, info_pos, headerLen);
      return header;
   }

   /**
    * Builds and sends an issue message; when it returns, the reply's values are available from
    * getAuthCode and getRefNum.
    */
   public void raProcIssue(String IP, int Port) throws IOException, Exception {
      byte[] msgBuff = this.makeMSGIssue();
      this.sendRAmsg(msgBuff, IP, Port);
   }

   /**
    * Same flow as raProcIssue, using the message from makeMSGUpdate.
    */
   public void raProcUpdateBill(String IP, int Port) throws IOException, Exception {
      byte[] msgBuff = this.makeMSGUpdate();
      this.sendRAmsg(msgBuff, IP, Port);
   }

   /**
    * Writes the whole message, then reads exactly four bytes and requires each one to be an ASCII
    * digit, closing the connection and throwing otherwise. The reply body is turned into a String
    * with the platform default charset.
    */
   public void sendRAmsg(byte[] msgBuff, String IP, int Port) throws IOException, Exception {
      byte[] header = new byte[4];
      this.sock = new KSNet(IP, Port);
      this.sock.write(msgBuff);
      this.sock.readFully(header);
      for(int q = 0; q < header.length; ++q) {
         if(header[q] < 48 || header[q] > 57) {
            this.sock.close();
            throw new IOException("invalid length header");
         }
      }
      // Example: the header "0123" gives recvlen 123, and readFully then waits until 123 more
      // bytes have arrived. The result is always between 0 and 9999.
      int recvlen = (header[0] - 48) * 1000 + (header[1] - 48) * 100 + (header[2] - 48) * 10 + (header[3] - 48);
      byte[] buff = new byte[recvlen];
      this.sock.readFully(buff);
      String s_buff = new String(buff);
      // auth code follows the third-last '$', reference number the fourth-last
      int item_pos = s_buff.lastIndexOf('$');
      int prev_pos = s_buff.lastIndexOf('$', item_pos - 1);
      int auth_pos = s_buff.lastIndexOf('$', prev_pos - 1);
      // authCode is the 19 characters after auth_pos; this check rejects a reply too short to hold
      // them.
      if(auth_pos + 20 > s_buff.length()) {
         this.sock.close();
         throw new IOException("malformed response");
      }
      this.authCode = s_buff.substring(auth_pos + 1, auth_pos + 20);
      int ref_pos = s_buff.lastIndexOf('$', auth_pos - 1);
      // refNum is the 8 characters after the fourth-last '$'; this check rejects a reply too short
      // to hold them.
      if(ref_pos + 9 > s_buff.length()) {
         this.sock.close();
         throw new IOException("malformed response");
      }
      this.refNum = s_buff.substring(ref_pos + 1, ref_pos + 9);
      this.sock.close();
   }
}
