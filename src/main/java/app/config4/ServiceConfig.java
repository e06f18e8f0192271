/*
 * Holds fixed service settings as static fields: two endpoint URL strings, string flags, int type
 * numbers and a table of two-digit code strings. While the class initializes, the named CODE_
 * strings are copied out of that table by index, so their values depend on the table's order.
 */
package app.config4;

/**
 * 설정값 관리 클래스
 */
public class ServiceConfig {

    /**
     * 서비스코드 1200
     */
    public static final String SERVICE_URL_1200 = "https://mv.payment.example/m2/app/7/1200/webService";
    /**
     * 서비스코드 1300
     */
    public static final String SERVICE_URL_1300 = "https://mv.payment.example/m2/app/7/1300/webService";


    public static final String FLAG_1 = "1";
    public static final String FLAG_2 = "2";

    public static final String FLAG_Y = "Y";
    public static final String FLAG_N = "N";

    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;

    /**
     * 코드 모음
     */
    public static final String[] codes = new String[] {
            "31",
            "32",
            "33",
            "34",
            "35",
            "36",
            "21",
            "22",
            "23",
            "11",
            "12",
            "13"
    };

    /**
     * Returns the same array object as codes, not a copy, so writing into one of its slots changes
     * codes for every caller. The CODE_ fields below keep the values they copied during class
     * initialization.
     */
    public static String[] getCodes() {
        return codes;
    }

    /**
     * Must stay below codes: static fields initialize in text order, and reading codes before its
     * declaration is an illegal forward reference. Index 6 yields "21", so reordering the table
     * changes these values.
     */
    public static final String CODE_31 = codes[0];
    public static final String CODE_32 = codes[1];
    public static final String CODE_33 = codes[2];
    public static final String CODE_34 = codes[3];
    public static final String CODE_35 = codes[4];
    public static final String CODE_36 = codes[5];
    public static final String CODE_21 = codes[6];
    public static final String CODE_22 = codes[7];
    public static final String CODE_23 = codes[8];
    public static final String CODE_11 = codes[9];
    public static final String CODE_12 = codes[10];
    public static final String CODE_13 = codes[11];

}
