/*
 * Holds a flat set of constants shared by the smart card code: negative long result codes, hex
 * strings for status words and command bytes, small byte and int values, and the names of result
 * fields. As fields of an interface, each is implicitly public, static and final, so any class can
 * read them and none can change them; the static final written here adds nothing. The constants
 * come in repeating groups of a code, a status word or command string, further hex strings and a
 * number, but the letter suffixes are the only link between members of a group.
 */
package app.smartcard;

/**
 * Smart card constants: numeric codes, status words (e.g. 9000, 6A82), APDU command
 * strings and result field names.
 */
 public interface ApduCodes {

  /**
   * Codes are negative except CODE_a, which is 0, and every code value in the interface is
   * distinct, ranging from -10 down to -255.
   */
  static final long CODE_A = -50L;

  static final String APDU_A0 = "6A86";

  /**
   * Single-byte strings like this one repeat across groups; 1E also appears as APDU_u01, and 08
   * and 04 recur in several groups.
   */
  static final String APDU_A1 = "1E";

  /**
   * Ten hex digits, so HexUtil.hexToBytes turns it into five bytes, as it does for many of the
   * command strings here.
   */
  static final String APDU_A2 = "904006001F";

  static final byte BYTE_A3 = 1;

  static final long CODE_B = -51L;

  static final String APDU_B0 = "6A88";

  static final String APDU_B1 = "9008000018";

  static final String APDU_B2 = "9052000018";

  static final byte BYTE_B3 = 2;

  static final long CODE_C = -52L;

  static final String APDU_C0 = "6B00";

  static final String APDU_C1 = "08";

  static final String APDU_C2 = "04";

  static final byte BYTE_C3 = 3;

  static final long CODE_D = -53L;

  /**
   * The lowercase x is not a hex digit, so this string, like APDU_f0 and APDU_g0, makes
   * Integer.parseInt inside HexUtil.hexToBytes throw NumberFormatException; it can only be
   * compared as text or have its placeholder replaced first.
   */
  static final String APDU_D0 = "6Cxx";

  static final String APDU_D1 = "9008010018";

  static final String APDU_D2 = "9052000120";

  static final byte BYTE_D3 = 5;

  static final long CODE_E = -54L;

  static final String APDU_E0 = "6D00";

  static final String APDU_E1 = "08";

  static final String APDU_E2 = "04";

  static final byte BYTE_E3 = 6;

  static final long CODE_F = -55L;

  static final String APDU_F0 = "6E00";

  static final String APDU_F1 = "904001001E";

  static final String APDU_F2 = "0084000008";

  static final byte BYTE_F3 = 8;

  static final long CODE_G = -56L;

  static final String APDU_G0 = "9101";

  static final String APDU_G1 = "9044000010";

  static final String APDU_G2 = "0082000004";

  static final byte BYTE_G3 = 16;

  static final long CODE_H = -57L;

  static final String APDU_H0 = "9103";

  static final String APDU_H1 = "08";

  static final String APDU_H2 = "00DC011433";

  static final byte BYTE_H3 = 20;

  static final long CODE_I = -58L;

  static final String APDU_I0 = "9104";

  static final String APDU_I1 = "9044000118";

  static final String APDU_I2 = "00DA010014";

  static final byte BYTE_I3 = 22;

  static final long CODE_J = -60L;

  static final String APDU_J0 = "910B";

  static final String APDU_J1 = "08";

  /**
   * Six hex digits, three bytes; string lengths vary within and across groups, so a byte count
   * cannot be assumed from a group's position.
   */
  static final String APDU_J2 = "04E200";

  static final byte BYTE_J3 = 23;

  static final long CODE_K = -61L;

  static final String APDU_K0 = "910F";

  static final String APDU_K1 = "9040020004";

  static final String APDU_K2 = "AC20";

  static final byte BYTE_K3 = 50;

  static final long CODE_L = -62L;

  static final String APDU_L0 = "9110";

  static final String APDU_L1 = "2E";

  static final String APDU_L2 = "A824";

  static final byte BYTE_L3 = 66;

  static final long CODE_M = -63L;

  static final String APDU_M0 = "9111";

  static final String APDU_M1 = "9038000010";

  static final String APDU_M2 = "011E";

  static final byte BYTE_M3 = 67;

  static final long CODE_N = -70L;

  static final String APDU_N0 = "9120";

  static final String APDU_N1 = "08";

  static final String APDU_N2 = "0000000000000000000000000000000000000000000000";

  static final byte BYTE_N3 = 68;

  static final long CODE_O = -71L;

  static final String APDU_O0 = "9121";

  static final String APDU_O1 = "9038000118";

  static final String APDU_O2 = "941A000104";

  /**
   * byte is signed in Java, so -106 is stored here; masking with & 0xFF, as HexUtil.toHexString
   * does, gives 150, written 96 in hex.
   */
  static final byte BYTE_O3 = -106;

  static final long CODE_P = -72L;

  static final String APDU_P0 = "9122";

  static final String APDU_P1 = "08";

  static final String APDU_P2 = "941A000004";

  static final byte BYTE_P3 = -105;

  static final long CODE_Q = -73L;

  static final String APDU_Q0 = "9123";

  static final String APDU_Q1 = "9040020104";

  static final String APDU_Q2 = "944A000004";

  /**
   * Shares its value -104 with BYTE_S3, as BYTE_R3 and BYTE_T3 share -103, so the byte alone
   * cannot tell these groups apart.
   */
  static final byte BYTE_Q3 = -104;

  static final long CODE_R = -74L;

  static final String APDU_R0 = "9124";

  static final String APDU_R1 = "2E";

  static final String APDU_R2 = "A0000004520001";

  static final byte BYTE_R3 = -103;

  static final long CODE_S = -75L;

  static final String APDU_S0 = "9125";

  static final String APDU_S1 = "9036000018";

  /**
   * Same string as APDU_q04; comparing against one of them matches both.
   */
  static final String APDU_S2 = "900604001F";

  static final byte BYTE_S3 = -104;

  static final long CODE_T = -76L;

  static final String APDU_T0 = "9290";

  static final String APDU_T1 = "08";

  static final String APDU_T2 = "901600001F";

  static final byte BYTE_T3 = -103;

  static final long CODE_U = -77L;

  static final String APDU_U0 = "9291";

  static final String APDU_U1 = "9040030004";

  static final String APDU_U2 = "901601001F";

  static final byte BYTE_U3 = 0;

  static final long CODE_V = -78L;

  static final String APDU_V0 = "9292";

  static final String APDU_V1 = "17";

  static final String APDU_V2 = "21";

  static final byte BYTE_V3 = 0;

  static final long CODE_W = -79L;

  /**
   * Group W opens with an int where earlier groups hold a status word string, and ends in two byte
   * values, as groups X to Z also do.
   */
  static final int INT_W0 = -112;

  static final String APDU_W1 = "9040030104";

  static final byte BYTE_W2 = 0;

  static final byte BYTE_W3 = 1;

  static final long CODE_X = -80L;

  static final int INT_X0 = 0;

  static final String APDU_X1 = "9040030204";

  /**
   * Named with suffix X1 although APDU_X1 also exists; the two share a suffix but differ in type
   * and value.
   */
  static final byte BYTE_X1 = 1;

  static final byte BYTE_X3 = 2;

  static final long CODE_Y = -100L;

  static final String APDU_Y0 = "00B2011433";

  static final String APDU_Y1 = "9040030304";

  static final byte BYTE_Y1 = 2;

  static final byte BYTE_Y3 = 3;

  static final long CODE_Z = -101L;

  static final String APDU_Z0 = "00CA010008";

  static final String APDU_Z1 = "9046000012";

  static final byte BYTE_Z2 = 3;

  static final byte BYTE_Z3 = 5;

  /**
   * Groups a to d each carry two codes, CODE_a with CODE_a0 and so on; from group e on, the suffix
   * 0 names a status word string instead.
   */
  static final long CODE_a = 0L;

  static final long CODE_a0= -103L;

  static final String APDU_a01 = "00CA010108";

  static final String APDU_a02 = "04";

  static final byte BYTE_a03 = 4;

  static final byte BYTE_a04 = 7;

  static final long CODE_b = -10L;

  static final long CODE_b0= -255L;

  static final String APDU_b01= "00CA010201";

  static final String APDU_b02= "904600011A";

  static final byte BYTE_b03= 5;

  static final byte BYTE_b04= 8;

  static final long CODE_c = -11L;

  static final long CODE_c0= -81L;

  static final String APDU_c01= "00CA010314";

  static final String APDU_c02= "04";

  static final byte BYTE_c03= 6;

  static final byte BYTE_c04= 9;

  static final long CODE_d = -12L;

  static final long CODE_d0= -92L;

  static final String APDU_d01= "00CA010401";

  static final String APDU_d02= "9046010044";

  static final byte BYTE_d03= 22;

  static final byte BYTE_d04= 16;

  static final long CODE_e = -13L;

  /**
   * Four-digit status word strings such as this one become two bytes once converted with
   * HexUtil.hexToBytes.
   */
  static final String APDU_e0 = "9000";

  static final String APDU_e01 = "90E8000700";

  static final String APDU_e02 = "904601014C";

  static final byte BYTE_e03 = 38;

  static final byte BYTE_e04 = 0;

  static final long CODE_f = -14L;

  static final String APDU_f0 = "61xx";

  static final String APDU_f01 = "904C000004";

  static final String APDU_f02 = "9046020040";

  static final byte BYTE_f03 = 54;

  static final byte BYTE_f04 = 0;

  static final long CODE_g = -15L;

  static final String APDU_g0 = "63Cx";

  static final String APDU_g01 = "904C010004";

  static final String APDU_g02 = "9046020148";

  static final byte BYTE_g03 = 7;

  static final byte BYTE_g04 = 1;

  static final long CODE_h= -16L;

  static final String APDU_h0 = "6581";

  static final String APDU_h01 = "904C020004";

  static final String APDU_h02 = "9046030026";

  static final byte BYTE_h03= 8;

  static final byte BYTE_h04 = 2;

  static final long CODE_i = -20L;

  static final String APDU_i0 = "6700";

  static final String APDU_i01 = "904C030008";

  static final String APDU_i02 = "904603012E";

  static final byte BYTE_i03 = 9;

  static final byte BYTE_i04 = 3;

  static final long CODE_j = -21L;

  static final String APDU_j0 = "6881";

  static final String APDU_j01 = "00B08B0011";

  static final String APDU_j02 = "9040040004";

  static final byte BYTE_j03 = 10;

  static final byte BYTE_j04 = 4;

  static final long CODE_k = -91L;

  static final String APDU_k0 = "6981";

  static final String APDU_k01 = "00B0930015";

  static final String APDU_k02 = "27";

  static final byte BYTE_k03 = 26;

  /**
   * Result field names are interleaved with the code groups; the five of them, from this key to
   * DATA_KEY, hold plain words, not hex.
   */
  static final String RESULT_VALUE_KEY = "resultValue";

  static final long CODE_l = -22L;

  static final String APDU_l0 = "6982";

  /**
   * This string and APDU_m01 start with the same ten digits and differ in the digit right after
   * them.
   */
  static final String APDU_l01 = "00D6930015100000000000000000000000000000000000000000";

  static final String APDU_l02 = "9048000012";

  static final byte BYTE_l03 = 42;

  static final String STATUS_WORD_KEY = "statusWord";

  static final long CODE_m = -23L;

  static final String APDU_m0 = "6583";

  static final String APDU_m01 = "00D6930015000000000000000000000000000000000000000000";

  static final String APDU_m02 = "04";

  static final byte BYTE_m03 = 58;

  static final String IS_SUCCESS_KEY = "isSuccess";

  static final long CODE_n = -24L;

  static final String APDU_n0 = "6984";

  static final String APDU_n01 = "00B2";

  static final String APDU_n02 = "9040050004";

  static final byte BYTE_n03 = 11;

  static final String PARAM_KEY = "param";

  static final long CODE_o = -25L;

  static final String APDU_o0 = "6985";

  static final String APDU_o01 = "241A";

  static final String APDU_o02 = "27";

  static final byte BYTE_o03 = 12;

  static final String DATA_KEY = "data";

  static final long CODE_p = -30L;

  static final String APDU_p0 = "6986";

  static final String APDU_p01 = "8C1F";

  static final String APDU_p02 = "9040050104";

  static final byte BYTE_p03 = 13;

  /**
   * Fourteen digits, seven bytes, the same length as APDU_R2.
   */
  static final String APDU_p04 = "D4100000140002";

  static final long CODE_q = -31L;

  static final String APDU_q0 = "6987";

  static final String APDU_q01 = "1C34";

  static final String APDU_q02 = "9040050204";

  static final byte BYTE_q03 = 14;

  static final String APDU_q04 = "900604001F";

  static final long CODE_r = -93L;

  static final String APDU_r0 = "6988";

  static final String APDU_r01 = "AC20";

  static final String APDU_r02 = "9040050304";

  /**
   * Groups r to u end in int values 0 to 3 where the groups around them end in a byte.
   */
  static final int INT_r03 = 0;

  static final long CODE_s = -32L;

  static final String APDU_s0 = "6999";

  static final String APDU_s01 = "AC20";

  static final String APDU_s02 = "9050000012";

  static final int INT_s03 = 1;

  static final long CODE_t = -33L;

  static final String APDU_t0 = "69A0";

  static final String APDU_t01 = "9040000004";

  static final String APDU_t02 = "905000011A";

  static final int INT_t03 = 2;

  static final long CODE_u = -34L;

  static final String APDU_u0 = "6A80";

  static final String APDU_u01 = "1E";

  static final String APDU_u02 = "9050010044";

  static final int INT_u03 = 3;

  static final long CODE_v = -35L;

  static final String APDU_v0 = "6A81";

  static final String APDU_v01 = "9042000010";

  static final String APDU_v02 = "905001014C";

  static final byte BYTE_v03 = 2;

  static final long CODE_w = -40L;

  static final String APDU_w0 = "6A82";

  static final String APDU_w01 = "08";

  static final String APDU_w02 = "9050020040";

  static final byte BYTE_w03 = 3;

  static final long CODE_x = -41L;

  static final String APDU_x0 = "6A83";

  static final String APDU_x01 = "9042000118";

  static final String APDU_x02 = "9050020148";

  static final byte BYTE_x03 = 4;

  static final long CODE_y = -42L;

  static final String APDU_y0 = "6A84";

  static final String APDU_y01 = "08";

  static final String APDU_y02 = "9050030026";

  static final byte BYTE_y03 = 1;

  static final long CODE_z = -43L;

  static final String APDU_z0 = "6A85";

  static final String APDU_z01 = "9040000104";

  static final String APDU_z02 = "905003012E";

  /**
   * The final numbers do not follow the letter order; here 64 follows 1 in group y.
   */
  static final byte BYTE_z03 = 64;

}
