/*
 * Groups a fixed table of int values under seven nested holder classes, one per category name, so
 * other code can refer to each value as R2.<category>.<field> instead of a bare literal. Nothing
 * here computes or calls anything: each field is assigned once by its class initializer, which the
 * JVM runs on first access to that nested class, and each nested class is initialized
 * independently of the others. Within every group the values rise strictly from the first field to
 * the last, and the groups occupy ranges that do not overlap, so no value appears twice in the
 * file. No field is final, so none is a compile-time constant.
 */
package payments.transport.res;

/**
 * The outer class declares no fields or methods of its own and only provides the namespace for the
 * seven nested classes. Because callers reach every value through a nested class name, renaming a
 * nested class or moving a field from one group to another breaks each referring source file at
 * compile time instead of silently changing which value it reads. The class is final and so cannot
 * be subclassed, but it still has the implicit public constructor, which yields an object with no
 * state.
 */
public final class R2 {
  /**
   * Fourteen fields, a through n, with consecutive values: 2131101210 for n minus 2131101197 for a
   * is 13, exactly one step per field, so this group has no gaps. As in every group here, the
   * fields are public static but not final, so javac treats them as ordinary variables. A read
   * compiles to a field load rather than an inlined number, and these values cannot be used as
   * switch case labels or annotation element values, since both require constant expressions.
   */
  public static final class color {
    /**
     * Each field has a single static slot shared by every caller, so an assignment to R2.color.a
     * anywhere else would change what all later reads in the same process see.
     */
    public static int a = 2131101197;

    public static int b = 2131101198;

    public static int c = 2131101199;

    public static int d = 2131101200;

    public static int e = 2131101201;

    public static int f = 2131101202;

    public static int g = 2131101203;

    public static int h = 2131101204;

    public static int i = 2131101205;

    public static int j = 2131101206;

    public static int k = 2131101207;

    public static int l = 2131101208;

    public static int m = 2131101209;

    public static int n = 2131101210;
  }

  /**
   * Same shape as the color group: fourteen fields a through n, running from 2131166688 to
   * 2131166701 with no gaps, since the difference of 13 matches the 13 steps between 14 fields.
   * The whole range lies above the color values and below the drawable values, which keeps values
   * unique across groups.
   */
  public static final class dimen {
    /**
     * The first value here is 65491 above the last color value (2131166688 − 2131101197), so the
     * two groups are well apart and no field of one can be confused with a field of the other.
     */
    public static int a = 2131166688;

    public static int b = 2131166689;

    public static int c = 2131166690;

    public static int d = 2131166691;

    public static int e = 2131166692;

    public static int f = 2131166693;

    public static int g = 2131166694;

    public static int h = 2131166695;

    public static int i = 2131166696;

    public static int j = 2131166697;

    public static int k = 2131166698;

    public static int l = 2131166699;

    public static int m = 2131166700;

    public static int n = 2131166701;
  }

  /**
   * The largest fully contiguous group: 88 fields from 2131232535 for a to 2131232622 for J0, a
   * span of 87, so each field is exactly one above the one before it. Field names follow the
   * sequence used throughout the file: a to z, then A to Z, then the same letters again with a 0
   * suffix, and this group stops at J0.
   */
  public static final class drawable {
    public static int a = 2131232535;

    public static int b = 2131232536;

    public static int c = 2131232537;

    public static int d = 2131232538;

    public static int e = 2131232539;

    public static int f = 2131232540;

    public static int g = 2131232541;

    public static int h = 2131232542;

    public static int i = 2131232543;

    public static int j = 2131232544;

    public static int k = 2131232545;

    public static int l = 2131232546;

    public static int m = 2131232547;

    public static int n = 2131232548;

    public static int o = 2131232549;

    public static int p = 2131232550;

    public static int q = 2131232551;

    public static int r = 2131232552;

    public static int s = 2131232553;

    public static int t = 2131232554;

    public static int u = 2131232555;

    public static int v = 2131232556;

    public static int w = 2131232557;

    public static int x = 2131232558;

    public static int y = 2131232559;

    public static int z = 2131232560;

    /**
     * Uppercase names start here and continue the same numeric run: A is 2131232561, one more than
     * z at 2131232560. Java names are case-sensitive, so a and A are separate fields holding
     * different values.
     */
    public static int A = 2131232561;

    public static int B = 2131232562;

    public static int C = 2131232563;

    public static int D = 2131232564;

    public static int E = 2131232565;

    public static int F = 2131232566;

    public static int G = 2131232567;

    public static int H = 2131232568;

    public static int I = 2131232569;

    public static int J = 2131232570;

    public static int K = 2131232571;

    public static int L = 2131232572;

    public static int M = 2131232573;

    public static int N = 2131232574;

    public static int O = 2131232575;

    public static int P = 2131232576;

    public static int Q = 2131232577;

    public static int R = 2131232578;

    public static int S = 2131232579;

    public static int T = 2131232580;

    public static int U = 2131232581;

    public static int V = 2131232582;

    public static int W = 2131232583;

    public static int X = 2131232584;

    public static int Y = 2131232585;

    public static int Z = 2131232586;

    /**
     * The 0 suffix begins after Z: a0 is 2131232587, one above Z at 2131232586. The suffix only
     * extends the name sequence past 52 fields and does not start a new numeric range.
     */
    public static int a0 = 2131232587;

    public static int b0 = 2131232588;

    public static int c0 = 2131232589;

    public static int d0 = 2131232590;

    public static int e0 = 2131232591;

    public static int f0 = 2131232592;

    public static int g0 = 2131232593;

    public static int h0 = 2131232594;

    public static int i0 = 2131232595;

    public static int j0 = 2131232596;

    public static int k0 = 2131232597;

    public static int l0 = 2131232598;

    public static int m0 = 2131232599;

    public static int n0 = 2131232600;

    public static int o0 = 2131232601;

    public static int p0 = 2131232602;

    public static int q0 = 2131232603;

    public static int r0 = 2131232604;

    public static int s0 = 2131232605;

    public static int t0 = 2131232606;

    public static int u0 = 2131232607;

    public static int v0 = 2131232608;

    public static int w0 = 2131232609;

    public static int x0 = 2131232610;

    public static int y0 = 2131232611;

    public static int z0 = 2131232612;

    public static int A0 = 2131232613;

    public static int B0 = 2131232614;

    public static int C0 = 2131232615;

    public static int D0 = 2131232616;

    public static int E0 = 2131232617;

    public static int F0 = 2131232618;

    public static int G0 = 2131232619;

    public static int H0 = 2131232620;

    public static int I0 = 2131232621;

    /**
     * J0 closes the group at 2131232622, the highest value in this category and still below the
     * first value of the id group.
     */
    public static int J0 = 2131232622;
  }

  /**
   * The biggest group, with 237 fields: four full runs of 52 names (no suffix, then suffixes 0, 1
   * and 2) followed by a3 through z3 and A3 through C3. Unlike most groups, its values are not
   * consecutive. They still rise strictly from 2131361846 for a to 2131364732 for C3, but that
   * span of 2886 is far wider than the 236 steps between fields, so one field's value cannot be
   * derived from another's by adding its position offset.
   */
  public static final class id {
    /**
     * The first gap in this group is right here: b is 2131361849, three above a, so 2131361847 and
     * 2131361848 are held by no field of this class.
     */
    public static int a = 2131361846;

    public static int b = 2131361849;

    public static int c = 2131361903;

    public static int d = 2131361917;

    public static int e = 2131361918;

    public static int f = 2131361929;

    public static int g = 2131361931;

    public static int h = 2131361932;

    public static int i = 2131361933;

    public static int j = 2131361934;

    public static int k = 2131361963;

    public static int l = 2131361964;

    public static int m = 2131361965;

    public static int n = 2131361966;

    public static int o = 2131361967;

    public static int p = 2131361968;

    public static int q = 2131361983;

    public static int r = 2131361987;

    public static int s = 2131361991;

    public static int t = 2131361992;

    public static int u = 2131361997;

    public static int v = 2131362021;

    public static int w = 2131362045;

    public static int x = 2131362047;

    public static int y = 2131362048;

    public static int z = 2131362053;

    public static int A = 2131362054;

    public static int B = 2131362055;

    public static int C = 2131362056;

    public static int D = 2131362058;

    public static int E = 2131362092;

    public static int F = 2131362100;

    public static int G = 2131362103;

    public static int H = 2131362173;

    public static int I = 2131362175;

    public static int J = 2131362208;

    /**
     * K through Y form the longest unbroken run in this group: fifteen fields from 2131362282 to
     * 2131362296, each one above the last, after which Z skips a value and lands on 2131362298.
     */
    public static int K = 2131362282;

    public static int L = 2131362283;

    public static int M = 2131362284;

    public static int N = 2131362285;

    public static int O = 2131362286;

    public static int P = 2131362287;

    public static int Q = 2131362288;

    public static int R = 2131362289;

    public static int S = 2131362290;

    public static int T = 2131362291;

    public static int U = 2131362292;

    public static int V = 2131362293;

    public static int W = 2131362294;

    public static int X = 2131362295;

    public static int Y = 2131362296;

    public static int Z = 2131362298;

    public static int a0 = 2131362300;

    public static int b0 = 2131362301;

    public static int c0 = 2131362302;

    public static int d0 = 2131362304;

    public static int e0 = 2131362305;

    public static int f0 = 2131362308;

    public static int g0 = 2131362309;

    public static int h0 = 2131362316;

    public static int i0 = 2131362320;

    public static int j0 = 2131362327;

    public static int k0 = 2131362331;

    public static int l0 = 2131362332;

    public static int m0 = 2131362373;

    public static int n0 = 2131362405;

    public static int o0 = 2131362406;

    public static int p0 = 2131362407;

    public static int q0 = 2131362472;

    public static int r0 = 2131362473;

    public static int s0 = 2131362500;

    public static int t0 = 2131362506;

    public static int u0 = 2131362522;

    public static int v0 = 2131362523;

    public static int w0 = 2131362524;

    public static int x0 = 2131362553;

    public static int y0 = 2131362589;

    public static int z0 = 2131362590;

    public static int A0 = 2131362626;

    public static int B0 = 2131362627;

    public static int C0 = 2131362628;

    public static int D0 = 2131362630;

    public static int E0 = 2131362631;

    public static int F0 = 2131362636;

    public static int G0 = 2131362638;

    public static int H0 = 2131362640;

    public static int I0 = 2131362646;

    public static int J0 = 2131362648;

    public static int K0 = 2131362662;

    public static int L0 = 2131362663;

    public static int M0 = 2131362682;

    public static int N0 = 2131362683;

    public static int O0 = 2131362684;

    public static int P0 = 2131362685;

    public static int Q0 = 2131362686;

    public static int R0 = 2131362687;

    public static int S0 = 2131362688;

    public static int T0 = 2131362689;

    public static int U0 = 2131362690;

    public static int V0 = 2131362691;

    public static int W0 = 2131362692;

    public static int X0 = 2131362716;

    public static int Y0 = 2131362722;

    public static int Z0 = 2131362724;

    public static int a1 = 2131362762;

    public static int b1 = 2131362765;

    public static int c1 = 2131362776;

    public static int d1 = 2131362780;

    public static int e1 = 2131362819;

    public static int f1 = 2131362853;

    public static int g1 = 2131362854;

    public static int h1 = 2131362855;

    public static int i1 = 2131362856;

    public static int j1 = 2131362869;

    public static int k1 = 2131362879;

    public static int l1 = 2131362974;

    public static int m1 = 2131362983;

    public static int n1 = 2131363000;

    public static int o1 = 2131363016;

    public static int p1 = 2131363017;

    public static int q1 = 2131363018;

    public static int r1 = 2131363019;

    public static int s1 = 2131363021;

    public static int t1 = 2131363025;

    public static int u1 = 2131363026;

    public static int v1 = 2131363027;

    public static int w1 = 2131363028;

    public static int x1 = 2131363029;

    public static int y1 = 2131363030;

    public static int z1 = 2131363031;

    public static int A1 = 2131363034;

    public static int B1 = 2131363149;

    public static int C1 = 2131363150;

    public static int D1 = 2131363151;

    public static int E1 = 2131363152;

    public static int F1 = 2131363153;

    public static int G1 = 2131363154;

    public static int H1 = 2131363155;

    public static int I1 = 2131363156;

    public static int J1 = 2131363157;

    public static int K1 = 2131363158;

    public static int L1 = 2131363159;

    public static int M1 = 2131363257;

    /**
     * N1 sits 212 above M1 (2131363469 − 2131363257), the widest step between neighbouring fields
     * in this group. The next largest, 205, comes soon after, between W1 at 2131363588 and X1 at
     * 2131363793.
     */
    public static int N1 = 2131363469;

    public static int O1 = 2131363470;

    public static int P1 = 2131363497;

    public static int Q1 = 2131363511;

    public static int R1 = 2131363521;

    public static int S1 = 2131363575;

    public static int T1 = 2131363584;

    public static int U1 = 2131363585;

    public static int V1 = 2131363586;

    public static int W1 = 2131363588;

    public static int X1 = 2131363793;

    public static int Y1 = 2131363981;

    public static int Z1 = 2131363982;

    public static int a2 = 2131363983;

    public static int b2 = 2131364023;

    public static int c2 = 2131364024;

    public static int d2 = 2131364030;

    public static int e2 = 2131364041;

    public static int f2 = 2131364043;

    public static int g2 = 2131364046;

    public static int h2 = 2131364087;

    public static int i2 = 2131364088;

    public static int j2 = 2131364089;

    public static int k2 = 2131364090;

    public static int l2 = 2131364091;

    public static int m2 = 2131364092;

    public static int n2 = 2131364093;

    public static int o2 = 2131364094;

    public static int p2 = 2131364095;

    public static int q2 = 2131364096;

    public static int r2 = 2131364097;

    public static int s2 = 2131364098;

    public static int t2 = 2131364100;

    public static int u2 = 2131364101;

    public static int v2 = 2131364110;

    public static int w2 = 2131364132;

    public static int x2 = 2131364144;

    public static int y2 = 2131364145;

    public static int z2 = 2131364158;

    public static int A2 = 2131364277;

    public static int B2 = 2131364278;

    public static int C2 = 2131364279;

    public static int D2 = 2131364280;

    public static int E2 = 2131364281;

    public static int F2 = 2131364282;

    public static int G2 = 2131364283;

    public static int H2 = 2131364284;

    public static int I2 = 2131364285;

    public static int J2 = 2131364286;

    public static int K2 = 2131364287;

    public static int L2 = 2131364289;

    public static int M2 = 2131364290;

    public static int N2 = 2131364315;

    public static int O2 = 2131364316;

    public static int P2 = 2131364318;

    public static int Q2 = 2131364324;

    public static int R2 = 2131364355;

    public static int S2 = 2131364379;

    public static int T2 = 2131364474;

    public static int U2 = 2131364475;

    public static int V2 = 2131364476;

    public static int W2 = 2131364477;

    public static int X2 = 2131364485;

    public static int Y2 = 2131364486;

    public static int Z2 = 2131364487;

    public static int a3 = 2131364488;

    public static int b3 = 2131364490;

    public static int c3 = 2131364492;

    public static int d3 = 2131364493;

    public static int e3 = 2131364539;

    public static int f3 = 2131364556;

    public static int g3 = 2131364560;

    public static int h3 = 2131364572;

    public static int i3 = 2131364594;

    public static int j3 = 2131364604;

    public static int k3 = 2131364606;

    public static int l3 = 2131364607;

    public static int m3 = 2131364641;

    public static int n3 = 2131364643;

    public static int o3 = 2131364644;

    public static int p3 = 2131364646;

    public static int q3 = 2131364647;

    public static int r3 = 2131364648;

    public static int s3 = 2131364649;

    public static int t3 = 2131364663;

    public static int u3 = 2131364709;

    public static int v3 = 2131364710;

    public static int w3 = 2131364712;

    public static int x3 = 2131364727;

    public static int y3 = 2131364728;

    public static int z3 = 2131364729;

    public static int A3 = 2131364730;

    public static int B3 = 2131364731;

    /**
     * C3 ends the group at 2131364732. x3 through C3 are six consecutive values from 2131364727,
     * so the group finishes on a short gap-free run.
     */
    public static int C3 = 2131364732;
  }

  public static final class layout {
    public static int a = 2131558864;

    public static int b = 2131558872;

    public static int c = 2131558873;

    public static int d = 2131558874;

    public static int e = 2131558875;

    public static int f = 2131558876;

    public static int g = 2131558877;

    public static int h = 2131558878;

    public static int i = 2131558879;

    public static int j = 2131558880;

    public static int k = 2131558881;

    public static int l = 2131558882;

    public static int m = 2131558883;

    public static int n = 2131558884;

    public static int o = 2131558885;

    public static int p = 2131558886;

    public static int q = 2131558887;

    public static int r = 2131558888;

    public static int s = 2131558889;

    public static int t = 2131558890;

    public static int u = 2131558891;

    public static int v = 2131558892;

    public static int w = 2131558893;

    public static int x = 2131558894;

    public static int y = 2131558895;

    public static int z = 2131558896;

    public static int A = 2131558897;

    public static int B = 2131558898;

    public static int C = 2131558899;

    public static int D = 2131558900;

    public static int E = 2131558901;

    public static int F = 2131558902;

    public static int G = 2131558903;

    public static int H = 2131558904;

    public static int I = 2131558905;
  }

  /**
   * 221 fields in three stretches. Fields a through i are consecutive from 2131953399 to
   * 2131953407. Field j restarts 180 higher at 2131953587, and the run then climbs one step per
   * field through l3 at 2131953797. The last field, m3, stands alone 438 above that at 2131954235.
   */
  public static final class string {
    public static int a = 2131953399;

    public static int b = 2131953400;

    public static int c = 2131953401;

    public static int d = 2131953402;

    public static int e = 2131953403;

    public static int f = 2131953404;

    public static int g = 2131953405;

    public static int h = 2131953406;

    public static int i = 2131953407;

    /**
     * This is the jump inside the group: 2131953587 − 2131953407 = 180, so i and j are neighbours
     * by name but not by value, while every field from here through l3 is exactly one above its
     * predecessor.
     */
    public static int j = 2131953587;

    public static int k = 2131953588;

    public static int l = 2131953589;

    public static int m = 2131953590;

    public static int n = 2131953591;

    public static int o = 2131953592;

    public static int p = 2131953593;

    public static int q = 2131953594;

    public static int r = 2131953595;

    public static int s = 2131953596;

    public static int t = 2131953597;

    public static int u = 2131953598;

    public static int v = 2131953599;

    public static int w = 2131953600;

    public static int x = 2131953601;

    public static int y = 2131953602;

    public static int z = 2131953603;

    public static int A = 2131953604;

    public static int B = 2131953605;

    public static int C = 2131953606;

    public static int D = 2131953607;

    public static int E = 2131953608;

    public static int F = 2131953609;

    public static int G = 2131953610;

    public static int H = 2131953611;

    public static int I = 2131953612;

    public static int J = 2131953613;

    public static int K = 2131953614;

    public static int L = 2131953615;

    public static int M = 2131953616;

    public static int N = 2131953617;

    public static int O = 2131953618;

    public static int P = 2131953619;

    public static int Q = 2131953620;

    public static int R = 2131953621;

    public static int S = 2131953622;

    public static int T = 2131953623;

    public static int U = 2131953624;

    public static int V = 2131953625;

    public static int W = 2131953626;

    public static int X = 2131953627;

    public static int Y = 2131953628;

    public static int Z = 2131953629;

    public static int a0 = 2131953630;

    public static int b0 = 2131953631;

    public static int c0 = 2131953632;

    public static int d0 = 2131953633;

    public static int e0 = 2131953634;

    public static int f0 = 2131953635;

    public static int g0 = 2131953636;

    public static int h0 = 2131953637;

    public static int i0 = 2131953638;

    public static int j0 = 2131953639;

    public static int k0 = 2131953640;

    public static int l0 = 2131953641;

    public static int m0 = 2131953642;

    public static int n0 = 2131953643;

    public static int o0 = 2131953644;

    public static int p0 = 2131953645;

    public static int q0 = 2131953646;

    public static int r0 = 2131953647;

    public static int s0 = 2131953648;

    public static int t0 = 2131953649;

    public static int u0 = 2131953650;

    public static int v0 = 2131953651;

    public static int w0 = 2131953652;

    public static int x0 = 2131953653;

    public static int y0 = 2131953654;

    public static int z0 = 2131953655;

    public static int A0 = 2131953656;

    public static int B0 = 2131953657;

    public static int C0 = 2131953658;

    public static int D0 = 2131953659;

    public static int E0 = 2131953660;

    public static int F0 = 2131953661;

    public static int G0 = 2131953662;

    public static int H0 = 2131953663;

    public static int I0 = 2131953664;

    public static int J0 = 2131953665;

    public static int K0 = 2131953666;

    public static int L0 = 2131953667;

    public static int M0 = 2131953668;

    public static int N0 = 2131953669;

    public static int O0 = 2131953670;

    public static int P0 = 2131953671;

    public static int Q0 = 2131953672;

    public static int R0 = 2131953673;

    public static int S0 = 2131953674;

    public static int T0 = 2131953675;

    public static int U0 = 2131953676;

    public static int V0 = 2131953677;

    public static int W0 = 2131953678;

    public static int X0 = 2131953679;

    public static int Y0 = 2131953680;

    public static int Z0 = 2131953681;

    public static int a1 = 2131953682;

    public static int b1 = 2131953683;

    public static int c1 = 2131953684;

    public static int d1 = 2131953685;

    public static int e1 = 2131953686;

    public static int f1 = 2131953687;

    public static int g1 = 2131953688;

    public static int h1 = 2131953689;

    public static int i1 = 2131953690;

    public static int j1 = 2131953691;

    public static int k1 = 2131953692;

    public static int l1 = 2131953693;

    public static int m1 = 2131953694;

    public static int n1 = 2131953695;

    public static int o1 = 2131953696;

    public static int p1 = 2131953697;

    public static int q1 = 2131953698;

    public static int r1 = 2131953699;

    public static int s1 = 2131953700;

    public static int t1 = 2131953701;

    public static int u1 = 2131953702;

    public static int v1 = 2131953703;

    public static int w1 = 2131953704;

    public static int x1 = 2131953705;

    public static int y1 = 2131953706;

    public static int z1 = 2131953707;

    public static int A1 = 2131953708;

    public static int B1 = 2131953709;

    public static int C1 = 2131953710;

    public static int D1 = 2131953711;

    public static int E1 = 2131953712;

    public static int F1 = 2131953713;

    public static int G1 = 2131953714;

    public static int H1 = 2131953715;

    public static int I1 = 2131953716;

    public static int J1 = 2131953717;

    public static int K1 = 2131953718;

    public static int L1 = 2131953719;

    public static int M1 = 2131953720;

    public static int N1 = 2131953721;

    public static int O1 = 2131953722;

    public static int P1 = 2131953723;

    public static int Q1 = 2131953724;

    public static int R1 = 2131953725;

    public static int S1 = 2131953726;

    public static int T1 = 2131953727;

    public static int U1 = 2131953728;

    public static int V1 = 2131953729;

    public static int W1 = 2131953730;

    public static int X1 = 2131953731;

    public static int Y1 = 2131953732;

    public static int Z1 = 2131953733;

    public static int a2 = 2131953734;

    public static int b2 = 2131953735;

    public static int c2 = 2131953736;

    public static int d2 = 2131953737;

    public static int e2 = 2131953738;

    public static int f2 = 2131953739;

    public static int g2 = 2131953740;

    public static int h2 = 2131953741;

    public static int i2 = 2131953742;

    public static int j2 = 2131953743;

    public static int k2 = 2131953744;

    public static int l2 = 2131953745;

    public static int m2 = 2131953746;

    public static int n2 = 2131953747;

    public static int o2 = 2131953748;

    public static int p2 = 2131953749;

    public static int q2 = 2131953750;

    public static int r2 = 2131953751;

    public static int s2 = 2131953752;

    public static int t2 = 2131953753;

    public static int u2 = 2131953754;

    public static int v2 = 2131953755;

    public static int w2 = 2131953756;

    public static int x2 = 2131953757;

    public static int y2 = 2131953758;

    public static int z2 = 2131953759;

    public static int A2 = 2131953760;

    public static int B2 = 2131953761;

    public static int C2 = 2131953762;

    public static int D2 = 2131953763;

    public static int E2 = 2131953764;

    public static int F2 = 2131953765;

    public static int G2 = 2131953766;

    public static int H2 = 2131953767;

    public static int I2 = 2131953768;

    public static int J2 = 2131953769;

    public static int K2 = 2131953770;

    public static int L2 = 2131953771;

    public static int M2 = 2131953772;

    public static int N2 = 2131953773;

    public static int O2 = 2131953774;

    public static int P2 = 2131953775;

    public static int Q2 = 2131953776;

    public static int R2 = 2131953777;

    public static int S2 = 2131953778;

    public static int T2 = 2131953779;

    public static int U2 = 2131953780;

    public static int V2 = 2131953781;

    public static int W2 = 2131953782;

    public static int X2 = 2131953783;

    public static int Y2 = 2131953784;

    public static int Z2 = 2131953785;

    public static int a3 = 2131953786;

    public static int b3 = 2131953787;

    public static int c3 = 2131953788;

    public static int d3 = 2131953789;

    public static int e3 = 2131953790;

    public static int f3 = 2131953791;

    public static int g3 = 2131953792;

    public static int h3 = 2131953793;

    public static int i3 = 2131953794;

    public static int j3 = 2131953795;

    public static int k3 = 2131953796;

    public static int l3 = 2131953797;

    /**
     * m3 is the group's maximum and the only field outside the long consecutive run. Any walk over
     * this group that stops at the first missing value after j would end at l3 and never reach it.
     */
    public static int m3 = 2131954235;
  }

  /**
   * The smallest group, four fields a through d with consecutive values 2132018136 to 2132018139.
   * It holds the highest values in the file, above every string value, so the groups ordered by
   * value appear in the same order as in the source: color, dimen, drawable, id, layout, string,
   * style.
   */
  public static final class style {
    public static int a = 2132018136;

    public static int b = 2132018137;

    public static int c = 2132018138;

    public static int d = 2132018139;
  }
}
