/*
 * Holds a flat set of named numeric result codes as public static constants, with no methods and
 * no state, so other code reads them by name. Most are int and a few are long. Several names share
 * one value, most of them through an _ALT twin, so an equality check against either name matches
 * the same code. The rows are not in numeric order, and nothing here maps a value back to its
 * name.
 */
package app.config4;

/**
 * 결과 코드 모음
 */
public class ResultCodes {

    /**
     * Each field here is a compile-time constant, so javac copies the number into every class that
     * reads it; after changing a value, recompile each class that uses it, or that class keeps the
     * old number.
     */
    public static final int CODE_1410 = 1410;
    public static final int CODE_3030 = 3030;
    /**
     * CODE_3083_ALT further down holds the same 3083, so a check against either name succeeds for
     * the same incoming code.
     */
    public static final int CODE_3083 = 3083;
    public static final int CODE_6005 = 6005;
    public static final int CODE_7021 = 7021;
    public static final int CODE_9026 = 9026;
    /**
     * CODE_8006_ALT further down repeats 8006, so the two names cannot be told apart at runtime.
     */
    public static final int CODE_8006 = 8006;
    /**
     * Declared long, unlike its int neighbours: comparing an int result with it widens the int
     * first, so an int -102 becomes -102L and matches. It cannot be a case label in a switch,
     * because Java switches do not accept long, and it needs an explicit cast to pass as an int
     * argument.
     */
    public static final long CODE_NEG102 = -102;

    public static final int CODE_1411 = 1411;
    public static final int CODE_3031 = 3031;
    public static final int CODE_3084 = 3084;
    public static final int CODE_6006 = 6006;
    public static final int CODE_7022 = 7022;
    public static final int CODE_9801 = 9801;
    /**
     * CODE_8008_ALT further down holds the same 8008.
     */
    public static final int CODE_8008 = 8008;
    /**
     * Long, like CODE_NEG102, so the same widening and switch rules apply; no int constant in this
     * class holds -103.
     */
    public static final long CODE_NEG103 = -103;
    public static final int CODE_1412 = 1412;
    public static final int CODE_3032 = 3032;
    public static final int CODE_3085 = 3085;
    public static final int CODE_6007 = 6007;
    public static final int CODE_7023 = 7023;
    public static final int CODE_9802 = 9802;
    public static final int CODE_8009 = 8009;
    public static final int CODE_5410 = 5410;
    public static final int CODE_1413 = 1413;
    public static final int CODE_3033 = 3033;
    public static final int CODE_3086 = 3086;
    public static final int CODE_6008 = 6008;
    public static final int CODE_7024 = 7024;
    public static final int CODE_9803 = 9803;
    public static final int CODE_8010 = 8010;
    public static final int CODE_6100 = 6100;
    public static final int CODE_1414 = 1414;
    public static final int CODE_3034 = 3034;
    public static final int CODE_3087 = 3087;
    public static final int CODE_6009 = 6009;
    public static final int CODE_7025 = 7025;
    public static final int CODE_9804 = 9804;
    /**
     * CODE_7012_ALT, CODE_7013_ALT, CODE_7014_ALT, CODE_7016_ALT and CODE_7017_ALT further down
     * repeat this value and the 7013, 7014, 7016 and 7017 below.
     */
    public static final int CODE_7012 = 7012;
    public static final int CODE_13000 = 13000;
    public static final int CODE_1416 = 1416;
    public static final int CODE_3035 = 3035;
    public static final int CODE_3088 = 3088;
    public static final int CODE_6010 = 6010;
    public static final int CODE_7026 = 7026;
    /**
     * CODE_9100_ALT holds this same 9100, so one switch cannot list both names as case labels:
     * javac rejects duplicate case labels even under different names.
     */
    public static final int CODE_9100 = 9100;
    public static final int CODE_7013 = 7013;
    public static final int CODE_13002 = 13002;
    public static final int CODE_1417 = 1417;
    public static final int CODE_3036 = 3036;
    public static final int CODE_4000 = 4000;
    public static final int CODE_6011 = 6011;
    public static final int CODE_7027 = 7027;
    public static final int CODE_9101 = 9101;
    public static final int CODE_7014 = 7014;
    public static final int CODE_13001 = 13001;
    public static final int CODE_1418 = 1418;
    public static final int CODE_3037 = 3037;
    /**
     * This value and 4002 through 4005 below each have an _ALT twin further down with the same
     * number.
     */
    public static final int CODE_4001 = 4001;
    public static final int CODE_6012 = 6012;
    public static final int CODE_7028 = 7028;
    public static final int CODE_9102 = 9102;
    public static final int CODE_7016 = 7016;
    public static final int CODE_2007 = 2007;
    public static final int CODE_1419 = 1419;
    public static final int CODE_3038 = 3038;
    public static final int CODE_4002 = 4002;
    public static final int CODE_6013 = 6013;
    public static final int CODE_7029 = 7029;
    public static final int CODE_9103 = 9103;
    public static final int CODE_7017 = 7017;
    /**
     * CODE_3075_ALT further down repeats 3075, so either name matches the same code.
     */
    public static final int CODE_3075 = 3075;
    public static final int CODE_1210 = 1210;
    public static final int CODE_3039 = 3039;
    public static final int CODE_4003 = 4003;
    public static final int CODE_6014 = 6014;
    public static final int CODE_7040 = 7040;
    public static final int CODE_9104 = 9104;
    public static final int CODE_5900 = 5900;
    /**
     * CODE_6021_ALT holds this same 6021; only one of the two may appear as a case label in a
     * given switch.
     */
    public static final int CODE_6021 = 6021;
    public static final int CODE_1211 = 1211;
    public static final int CODE_3040 = 3040;
    public static final int CODE_4004 = 4004;
    public static final int CODE_6015 = 6015;
    public static final int CODE_7041 = 7041;
    public static final int CODE_9300 = 9300;
    public static final int CODE_5901 = 5901;
    public static final int CODE_10001 = 10001;
    public static final int CODE_1212 = 1212;
    public static final int CODE_3041 = 3041;
    public static final int CODE_4005 = 4005;
    public static final int CODE_6016 = 6016;
    public static final int CODE_7042 = 7042;
    public static final int CODE_9301 = 9301;
    /**
     * CODE_9001_ALT further down holds the same 9001.
     */
    public static final int CODE_9001 = 9001;
    public static final int CODE_10002 = 10002;
    public static final int CODE_1213 = 1213;
    public static final int CODE_3042 = 3042;
    public static final int CODE_4006 = 4006;
    public static final int CODE_6017 = 6017;
    public static final int CODE_7043 = 7043;
    public static final int CODE_9400 = 9400;
    /**
     * Same value as CODE_9100. Code that tests for one name also accepts the other, since only the
     * number is compared.
     */
    public static final int CODE_9100_ALT = 9100;
    public static final int CODE_10003 = 10003;
    public static final int CODE_1214 = 1214;
    public static final int CODE_3043 = 3043;
    public static final int CODE_4007 = 4007;
    public static final int CODE_6018 = 6018;
    public static final int CODE_7030 = 7030;
    public static final int CODE_9401 = 9401;
    public static final int CODE_9200 = 9200;
    public static final int CODE_10004 = 10004;
    public static final int CODE_1500 = 1500;
    public static final int CODE_3044 = 3044;
    public static final int CODE_4008 = 4008;
    public static final int CODE_6019 = 6019;
    public static final int CODE_7031 = 7031;
    public static final int CODE_9402 = 9402;
    public static final int CODE_8021 = 8021;
    public static final int CODE_10005 = 10005;
    public static final int CODE_2000 = 2000;
    public static final int CODE_3045 = 3045;
    public static final int CODE_4009 = 4009;
    public static final int CODE_6020 = 6020;
    public static final int CODE_7032 = 7032;
    public static final int CODE_9403 = 9403;

    /**
     * Zero as an int; CODE_0_ALT further down holds zero as a long. Both compare equal to an int 0
     * with ==, because the int is widened before the comparison.
     */
    public static final int CODE_0 = 0;


    public static final int CODE_10006 = 10006;
    public static final int CODE_2001 = 2001;
    public static final int CODE_3046 = 3046;
    public static final int CODE_4010 = 4010;
    /**
     * Repeats CODE_6021.
     */
    public static final int CODE_6021_ALT = 6021;
    public static final int CODE_7033 = 7033;
    public static final int CODE_9404 = 9404;

    /**
     * Int -1; CODE_NEG1_ALT holds -1 as a long. This int form can be a switch case label and can
     * be passed as an int argument without a cast, unlike the long form.
     */
    public static final int CODE_NEG1 = -1;
    public static final int CODE_10007 = 10007;
    public static final int CODE_2002 = 2002;
    public static final int CODE_3047 = 3047;
    public static final int CODE_4011 = 4011;
    public static final int CODE_6022 = 6022;
    public static final int CODE_7034 = 7034;
    public static final int CODE_9405 = 9405;

    /**
     * Int -7; unlike most of the small negative codes here, it has no long twin.
     */
    public static final int CODE_NEG7 = -7;
    public static final int CODE_10008 = 10008;
    public static final int CODE_2003 = 2003;
    public static final int CODE_3048 = 3048;
    public static final int CODE_4012 = 4012;
    public static final int CODE_6023 = 6023;
    public static final int CODE_7035 = 7035;
    public static final int CODE_9406 = 9406;

    public static final int CODE_NEG9999 = -9999;
    public static final int CODE_10011 = 10011;
    public static final int CODE_2004 = 2004;
    public static final int CODE_3049 = 3049;
    public static final int CODE_4013 = 4013;
    public static final int CODE_6024 = 6024;
    public static final int CODE_7036 = 7036;
    public static final int CODE_9407 = 9407;

    /**
     * Int -2; the small negative codes -2 through -6 and -8 each also have a long _ALT twin
     * further down.
     */
    public static final int CODE_NEG2 = -2;
    public static final int CODE_10013 = 10013;
    public static final int CODE_2005 = 2005;
    public static final int CODE_3050 = 3050;
    public static final int CODE_4014 = 4014;
    public static final int CODE_6028 = 6028;
    public static final int CODE_7037 = 7037;
    public static final int CODE_9408 = 9408;

    public static final int CODE_NEG3 = -3;
    public static final int CODE_10014 = 10014;
    public static final int CODE_2006 = 2006;
    public static final int CODE_3051 = 3051;
    public static final int CODE_4015 = 4015;
    public static final int CODE_6029 = 6029;
    public static final int CODE_7050 = 7050;
    public static final int CODE_9409 = 9409;

    public static final int CODE_NEG5 = -5;
    public static final int CODE_10016 = 10016;
    public static final int CODE_3000 = 3000;
    public static final int CODE_3052 = 3052;
    public static final int CODE_4016 = 4016;
    public static final int CODE_6030 = 6030;
    public static final int CODE_7051 = 7051;
    public static final int CODE_9410 = 9410;

    public static final int CODE_NEG4 = -4;
    public static final int CODE_10017 = 10017;
    public static final int CODE_3001 = 3001;
    public static final int CODE_3053 = 3053;
    public static final int CODE_4017 = 4017;
    public static final int CODE_6200 = 6200;
    public static final int CODE_7052 = 7052;
    public static final int CODE_9411 = 9411;

    public static final int CODE_NEG6 = -6;
    public static final int CODE_10019 = 10019;
    public static final int CODE_3002 = 3002;
    public static final int CODE_3054 = 3054;
    public static final int CODE_4018 = 4018;
    public static final int CODE_6201 = 6201;
    public static final int CODE_7053 = 7053;
    public static final int CODE_9412 = 9412;

    /**
     * CODE_NEG40006, CODE_NEG40007 and CODE_NEG40008 continue this negative range further down,
     * also as int.
     */
    public static final int CODE_NEG40004 = -40004;
    public static final int CODE_10020 = 10020;
    public static final int CODE_3003 = 3003;
    public static final int CODE_3055 = 3055;
    public static final int CODE_4019 = 4019;
    public static final int CODE_6202 = 6202;
    public static final int CODE_8000 = 8000;
    public static final int CODE_9413 = 9413;

    public static final int CODE_NEG40005 = -40005;
    public static final int CODE_10021 = 10021;
    public static final int CODE_1000 = 1000;
    public static final int CODE_3004 = 3004;
    public static final int CODE_3056 = 3056;
    public static final int CODE_4020 = 4020;
    public static final int CODE_6203 = 6203;
    public static final int CODE_8001 = 8001;
    public static final int CODE_9414 = 9414;
    /**
     * CODE_9999_ALT further down repeats 9999.
     */
    public static final int CODE_9999 = 9999;
    public static final int CODE_10022 = 10022;
    public static final int CODE_1100 = 1100;
    public static final int CODE_3005 = 3005;
    public static final int CODE_3057 = 3057;
    public static final int CODE_4021 = 4021;
    public static final int CODE_6204 = 6204;
    public static final int CODE_8002 = 8002;
    public static final int CODE_9415 = 9415;
    /**
     * Int -8; CODE_NEG8_ALT holds the same number as a long.
     */
    public static final int CODE_NEG8 = -8;
    public static final int CODE_10023 = 10023;
    public static final int CODE_1101 = 1101;
    public static final int CODE_3006 = 3006;
    public static final int CODE_3058 = 3058;
    public static final int CODE_4022 = 4022;
    public static final int CODE_6205 = 6205;
    public static final int CODE_8003 = 8003;
    public static final int CODE_9416 = 9416;
    public static final int CODE_NEG9 = -9;
    public static final int CODE_10024 = 10024;
    public static final int CODE_1102 = 1102;
    public static final int CODE_3007 = 3007;
    public static final int CODE_3059 = 3059;
    public static final int CODE_4023 = 4023;
    public static final int CODE_6206 = 6206;
    public static final int CODE_8004 = 8004;

    public static final int CODE_8101 = 8101;
    /**
     * Repeats CODE_4001; this and the _ALT fields for 4002 through 4005 below each duplicate an
     * earlier int constant.
     */
    public static final int CODE_4001_ALT = 4001;
    public static final int CODE_10025 = 10025;
    public static final int CODE_1103 = 1103;
    public static final int CODE_3008 = 3008;
    public static final int CODE_3060 = 3060;
    public static final int CODE_4024 = 4024;
    public static final int CODE_7000 = 7000;
    public static final int CODE_8005 = 8005;
    public static final int CODE_9500 = 9500;
    /**
     * Same value as CODE_4002.
     */
    public static final int CODE_4002_ALT = 4002;
    public static final int CODE_10026 = 10026;
    public static final int CODE_1104 = 1104;
    public static final int CODE_3009 = 3009;
    public static final int CODE_3061 = 3061;
    public static final int CODE_4025 = 4025;
    public static final int CODE_7001 = 7001;
    /**
     * Same value as CODE_8006.
     */
    public static final int CODE_8006_ALT = 8006;
    /**
     * Same value as CODE_9999, so either name matches a 9999 result.
     */
    public static final int CODE_9999_ALT = 9999;
    /**
     * Same value as CODE_4003.
     */
    public static final int CODE_4003_ALT = 4003;
    public static final int CODE_10027 = 10027;
    public static final int CODE_1105 = 1105;
    public static final int CODE_3010 = 3010;
    public static final int CODE_3062 = 3062;
    public static final int CODE_4026 = 4026;
    public static final int CODE_7002 = 7002;
    public static final int CODE_8007 = 8007;
    /**
     * Five digits, larger than the other positive codes apart from 50113 and 50114; it still fits
     * in an int.
     */
    public static final int CODE_99999 = 99999;
    /**
     * Same value as CODE_4004.
     */
    public static final int CODE_4004_ALT = 4004;
    public static final int CODE_10028 = 10028;
    public static final int CODE_4601 = 4601;
    public static final int CODE_3011 = 3011;
    public static final int CODE_3063 = 3063;
    public static final int CODE_5000 = 5000;
    public static final int CODE_7003 = 7003;
    /**
     * Same value as CODE_8008.
     */
    public static final int CODE_8008_ALT = 8008;
    public static final int CODE_9501 = 9501;
    /**
     * Same value as CODE_4005.
     */
    public static final int CODE_4005_ALT = 4005;
    public static final int CODE_1600 = 1600;
    public static final int CODE_1200 = 1200;
    public static final int CODE_3012 = 3012;
    public static final int CODE_3064 = 3064;
    public static final int CODE_5001 = 5001;
    public static final int CODE_7004 = 7004;
    public static final int CODE_8500 = 8500;
    public static final int CODE_9502 = 9502;
    public static final int CODE_4101 = 4101;
    public static final int CODE_1604 = 1604;
    public static final int CODE_1201 = 1201;
    public static final int CODE_3013 = 3013;
    public static final int CODE_3065 = 3065;
    public static final int CODE_5002 = 5002;
    public static final int CODE_7005 = 7005;
    public static final int CODE_8501 = 8501;
    public static final int CODE_9503 = 9503;
    public static final int CODE_4102 = 4102;
    public static final int CODE_1605 = 1605;
    public static final int CODE_1202 = 1202;
    public static final int CODE_3014 = 3014;
    public static final int CODE_3066 = 3066;
    public static final int CODE_5003 = 5003;
    public static final int CODE_7006 = 7006;
    public static final int CODE_8502 = 8502;
    public static final int CODE_9504 = 9504;
    public static final int CODE_4103 = 4103;
    public static final int CODE_1606 = 1606;
    public static final int CODE_1203 = 1203;
    public static final int CODE_3015 = 3015;
    public static final int CODE_3067 = 3067;
    public static final int CODE_5004 = 5004;
    public static final int CODE_7007 = 7007;
    public static final int CODE_8503 = 8503;
    public static final int CODE_9505 = 9505;
    public static final int CODE_4104 = 4104;
    public static final int CODE_1607 = 1607;
    public static final int CODE_1204 = 1204;
    public static final int CODE_3016 = 3016;
    public static final int CODE_3070 = 3070;
    public static final int CODE_5005 = 5005;
    public static final int CODE_7008 = 7008;
    public static final int CODE_8504 = 8504;
    public static final int CODE_9506 = 9506;
    public static final int CODE_4105 = 4105;
    public static final int CODE_1608 = 1608;
    public static final int CODE_1205 = 1205;
    public static final int CODE_3017 = 3017;
    public static final int CODE_3071 = 3071;
    public static final int CODE_5006 = 5006;
    public static final int CODE_7009 = 7009;
    public static final int CODE_8505 = 8505;
    public static final int CODE_9507 = 9507;
    public static final int CODE_4107 = 4107;
    public static final int CODE_9600 = 9600;
    public static final int CODE_1300 = 1300;
    public static final int CODE_3018 = 3018;
    public static final int CODE_3072 = 3072;
    public static final int CODE_5007 = 5007;
    public static final int CODE_7011 = 7011;
    public static final int CODE_8506 = 8506;
    public static final int CODE_9508 = 9508;
    public static final int CODE_4108 = 4108;
    public static final int CODE_9601 = 9601;
    public static final int CODE_1301 = 1301;
    public static final int CODE_3019 = 3019;
    public static final int CODE_3073 = 3073;
    public static final int CODE_5008 = 5008;
    public static final int CODE_7010 = 7010;
    public static final int CODE_9000 = 9000;
    public static final int CODE_9509 = 9509;
    public static final int CODE_4109 = 4109;
    public static final int CODE_9602 = 9602;
    public static final int CODE_1400 = 1400;
    public static final int CODE_3020 = 3020;
    public static final int CODE_3074 = 3074;
    public static final int CODE_5009 = 5009;
    public static final int CODE_7044 = 7044;
    /**
     * Same value as CODE_9001.
     */
    public static final int CODE_9001_ALT = 9001;
    public static final int CODE_8012 = 8012;

    /**
     * Long zero; the long constants from here down through CODE_NEG101 follow the widening rule in
     * equality checks and cannot be switch case labels.
     */
    public static final long CODE_0_ALT = 0;
    public static final int CODE_1609 = 1609;
    public static final int CODE_1401 = 1401;
    public static final int CODE_3021 = 3021;
    /**
     * Same value as CODE_3075.
     */
    public static final int CODE_3075_ALT = 3075;
    public static final int CODE_5010 = 5010;
    /**
     * Same value as CODE_7012.
     */
    public static final int CODE_7012_ALT = 7012;
    public static final int CODE_9002 = 9002;
    public static final int CODE_8013 = 8013;

    /**
     * Long -1 with an int twin CODE_NEG1. A primitive comparison such as -1 == CODE_NEG1_ALT is
     * true, but a boxed Long compared by equals with a boxed Integer of -1 is false, because
     * Long.equals also checks the type.
     */
    public static final long CODE_NEG1_ALT = -1;
    public static final int CODE_1610 = 1610;
    public static final int CODE_1402 = 1402;
    public static final int CODE_3022 = 3022;
    public static final int CODE_3076 = 3076;
    public static final int CODE_5100 = 5100;
    /**
     * Same value as CODE_7013.
     */
    public static final int CODE_7013_ALT = 7013;
    public static final int CODE_9003 = 9003;
    public static final int CODE_8100 = 8100;

    /**
     * Long form of CODE_NEG2; a narrowing cast to int keeps -2 unchanged, since the value fits in
     * an int.
     */
    public static final long CODE_NEG2_ALT = -2;
    /**
     * Five-digit int; 50114 follows on the next row.
     */
    public static final int CODE_50113 = 50113;
    public static final int CODE_1403 = 1403;
    public static final int CODE_3023 = 3023;
    public static final int CODE_3077 = 3077;
    public static final int CODE_5101 = 5101;
    /**
     * Same value as CODE_7014.
     */
    public static final int CODE_7014_ALT = 7014;
    public static final int CODE_9004 = 9004;
    /**
     * Int, unlike the long _ALT constants that begin each row in this part of the class.
     */
    public static final int CODE_NEG40006 = -40006;

    /**
     * Long form of CODE_NEG3.
     */
    public static final long CODE_NEG3_ALT = -3;
    public static final int CODE_50114 = 50114;
    public static final int CODE_1404 = 1404;
    public static final int CODE_3024 = 3024;
    public static final int CODE_3078 = 3078;
    public static final int CODE_5102 = 5102;
    public static final int CODE_7015 = 7015;
    public static final int CODE_9005 = 9005;
    public static final int CODE_NEG40007 = -40007;

    /**
     * Long form of CODE_NEG4.
     */
    public static final long CODE_NEG4_ALT = -4;
    public static final int CODE_1405 = 1405;
    public static final int CODE_3025 = 3025;
    public static final int CODE_3079 = 3079;
    public static final int CODE_6000 = 6000;
    /**
     * Same value as CODE_7016.
     */
    public static final int CODE_7016_ALT = 7016;
    public static final int CODE_9006 = 9006;
    public static final int CODE_NEG40008 = -40008;

    /**
     * Long form of CODE_NEG5.
     */
    public static final long CODE_NEG5_ALT = -5;
    public static final int CODE_1406 = 1406;
    public static final int CODE_3026 = 3026;
    public static final int CODE_3080 = 3080;
    public static final int CODE_6001 = 6001;
    /**
     * Same value as CODE_7017.
     */
    public static final int CODE_7017_ALT = 7017;
    public static final int CODE_9007 = 9007;
    public static final int CODE_8020 = 8020;

    /**
     * Long form of CODE_NEG6.
     */
    public static final long CODE_NEG6_ALT = -6;
    public static final int CODE_1407 = 1407;
    public static final int CODE_3027 = 3027;
    public static final int CODE_3081 = 3081;
    public static final int CODE_6002 = 6002;
    public static final int CODE_7018 = 7018;
    public static final int CODE_9019 = 9019;
    public static final int CODE_8030 = 8030;

    /**
     * Long form of CODE_NEG8.
     */
    public static final long CODE_NEG8_ALT = -8;
    public static final int CODE_1408 = 1408;
    public static final int CODE_3028 = 3028;
    public static final int CODE_3082 = 3082;
    public static final int CODE_6003 = 6003;
    public static final int CODE_7019 = 7019;
    public static final int CODE_9022 = 9022;
    public static final int CODE_8015 = 8015;

    /**
     * Long, and no int constant here holds -100; callers with an int result rely on widening to
     * compare against it.
     */
    public static final long CODE_NEG100 = -100;
    public static final int CODE_1409 = 1409;
    public static final int CODE_3029 = 3029;
    /**
     * Same value as CODE_3083.
     */
    public static final int CODE_3083_ALT = 3083;
    public static final int CODE_6004 = 6004;
    public static final int CODE_7020 = 7020;
    public static final int CODE_9099 = 9099;
    public static final int CODE_8016 = 8016;

    /**
     * Long with no int twin, like CODE_NEG100, CODE_NEG102 and CODE_NEG103.
     */
    public static final long CODE_NEG101 = -101;
}
