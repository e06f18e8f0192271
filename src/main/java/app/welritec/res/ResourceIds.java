/*
 * Holds fixed integer identifiers grouped by kind into nested classes, with each field's value
 * spelled in hex inside its own name, so callers reach a number through a field such as
 * ResourceIds.Colors.color7f0605f8 instead of writing it out. No methods run here: all state is
 * public static fields given their values when each nested class is initialised, and every reader
 * shares those same values. The Styleable class ties the others together, since its int[] fields
 * group values that also sit in Integers and its int fields give positions inside those arrays, so
 * arrays and index fields must change in step.
 */
package app.welritec.res;

/**
 * Only nested classes are declared here, so the outer class is used purely as a namespace and
 * holds no fields of its own. Each nested class is initialised separately, on its first use.
 */
public final class ResourceIds {

  /**
   * Two attribute values whose low parts are 0x40 and 0x4f, so they are not adjacent and nothing
   * here fills the values between them.
   */
  public static final class Attrs {
    /**
     * No field in the file is final, so the Java compiler cannot fold these values into calling
     * classes as compile-time constants. Each read goes through the field at run time, and an
     * assignment anywhere changes what every later reader sees.
     */
    public static int attr7f010040 = 0x7f010040;
    public static int attr7f01004f = 0x7f01004f;
  }

  /**
   * Values run from 0x7f0605f8 to 0x7f060600 and then from 0x7f060603 to 0x7f060609, all sharing
   * the upper 16 bits 0x7f06.
   */
  public static final class Colors {
    public static int color7f0605f8 = 0x7f0605f8;
    public static int color7f0605f9 = 0x7f0605f9;
    public static int color7f0605fa = 0x7f0605fa;
    public static int color7f0605fb = 0x7f0605fb;
    public static int color7f0605fc = 0x7f0605fc;
    public static int color7f0605fd = 0x7f0605fd;
    public static int color7f0605fe = 0x7f0605fe;
    public static int color7f0605ff = 0x7f0605ff;
    /**
     * The next field jumps from 0x7f060600 to 0x7f060603, so stepping through colours by adding
     * one would land on 0x7f060601 and 0x7f060602, which no field here holds.
     */
    public static int color7f060600 = 0x7f060600;
    public static int color7f060603 = 0x7f060603;
    public static int color7f060604 = 0x7f060604;
    public static int color7f060605 = 0x7f060605;
    public static int color7f060606 = 0x7f060606;
    public static int color7f060607 = 0x7f060607;
    public static int color7f060608 = 0x7f060608;
    public static int color7f060609 = 0x7f060609;
  }

  /**
   * Declaration order does not follow numeric order: the block opens with 0x7f0705f5, 0x7f0705f6,
   * 0x7f070649 and 0x7f07064a and only then drops back to 0x7f070080. Any code that expects
   * ascending values must sort them first.
   */
  public static final class Dimens {
    public static int dimen7f0705f5 = 0x7f0705f5;
    public static int dimen7f0705f6 = 0x7f0705f6;
    public static int dimen7f070649 = 0x7f070649;
    public static int dimen7f07064a = 0x7f07064a;
    /**
     * From here the values rise again, from 0x7f070080 up to 0x7f0705f4, which is just below the
     * first field of the block at 0x7f0705f5.
     */
    public static int dimen7f070080 = 0x7f070080;
    public static int dimen7f070083 = 0x7f070083;
    public static int dimen7f0700bb = 0x7f0700bb;
    public static int dimen7f0700bc = 0x7f0700bc;
    public static int dimen7f0700be = 0x7f0700be;
    public static int dimen7f0700bf = 0x7f0700bf;
    public static int dimen7f0700c7 = 0x7f0700c7;
    public static int dimen7f0700d9 = 0x7f0700d9;
    public static int dimen7f0700db = 0x7f0700db;
    public static int dimen7f070594 = 0x7f070594;
    public static int dimen7f0705c6 = 0x7f0705c6;
    public static int dimen7f0705c7 = 0x7f0705c7;
    public static int dimen7f0705c8 = 0x7f0705c8;
    public static int dimen7f0705c9 = 0x7f0705c9;
    public static int dimen7f0705ca = 0x7f0705ca;
    public static int dimen7f0705cb = 0x7f0705cb;
    public static int dimen7f0705cc = 0x7f0705cc;
    /**
     * The run breaks here, going from 0x7f0705cc to 0x7f0705de, and then again to 0x7f0705ee,
     * before it ends at 0x7f0705f4.
     */
    public static int dimen7f0705de = 0x7f0705de;
    public static int dimen7f0705df = 0x7f0705df;
    public static int dimen7f0705ee = 0x7f0705ee;
    public static int dimen7f0705ef = 0x7f0705ef;
    public static int dimen7f0705f0 = 0x7f0705f0;
    public static int dimen7f0705f1 = 0x7f0705f1;
    public static int dimen7f0705f2 = 0x7f0705f2;
    public static int dimen7f0705f3 = 0x7f0705f3;
    public static int dimen7f0705f4 = 0x7f0705f4;
  }

  /**
   * All values share the upper 16 bits 0x7f08. The block opens with a run from 0x7f0806bc to
   * 0x7f0806d7 that skips some values, for example 0x7f0806c1 and 0x7f0806c9.
   */
  public static final class Drawables {
    public static int drawable7f0806bc = 0x7f0806bc;
    public static int drawable7f0806bd = 0x7f0806bd;
    public static int drawable7f0806be = 0x7f0806be;
    public static int drawable7f0806bf = 0x7f0806bf;
    public static int drawable7f0806c0 = 0x7f0806c0;
    public static int drawable7f0806c2 = 0x7f0806c2;
    public static int drawable7f0806c3 = 0x7f0806c3;
    public static int drawable7f0806c4 = 0x7f0806c4;
    public static int drawable7f0806c5 = 0x7f0806c5;
    public static int drawable7f0806c6 = 0x7f0806c6;
    public static int drawable7f0806c7 = 0x7f0806c7;
    public static int drawable7f0806c8 = 0x7f0806c8;
    public static int drawable7f0806ca = 0x7f0806ca;
    public static int drawable7f0806cb = 0x7f0806cb;
    public static int drawable7f0806cc = 0x7f0806cc;
    public static int drawable7f0806cd = 0x7f0806cd;
    public static int drawable7f0806ce = 0x7f0806ce;
    public static int drawable7f0806cf = 0x7f0806cf;
    public static int drawable7f0806d0 = 0x7f0806d0;
    public static int drawable7f0806d2 = 0x7f0806d2;
    public static int drawable7f0806d4 = 0x7f0806d4;
    public static int drawable7f0806d5 = 0x7f0806d5;
    public static int drawable7f0806d6 = 0x7f0806d6;
    public static int drawable7f0806d7 = 0x7f0806d7;
    /**
     * Two runs are interleaved after this point, one rising from 0x7f0806a3 to 0x7f0806bb and the
     * other from 0x7f0806fd to 0x7f080716. Neighbouring lines therefore often differ by far more
     * than one.
     */
    public static int drawable7f0806fd = 0x7f0806fd;
    public static int drawable7f0806fe = 0x7f0806fe;
    /**
     * 0x7f0802ea is the only value in this class outside the 0x7f0806xx and 0x7f0807xx ranges,
     * even though it is declared between two of them.
     */
    public static int drawable7f0802ea = 0x7f0802ea;
    public static int drawable7f0806ff = 0x7f0806ff;
    /**
     * This is where the lower interleaved run begins. It reaches 0x7f0806bb at the end of the
     * class, just before 0x7f0806bc, the first field declared in the class.
     */
    public static int drawable7f0806a3 = 0x7f0806a3;
    public static int drawable7f080703 = 0x7f080703;
    public static int drawable7f0806a4 = 0x7f0806a4;
    public static int drawable7f080704 = 0x7f080704;
    public static int drawable7f0806a5 = 0x7f0806a5;
    public static int drawable7f080705 = 0x7f080705;
    public static int drawable7f0806a6 = 0x7f0806a6;
    public static int drawable7f080706 = 0x7f080706;
    public static int drawable7f0806a7 = 0x7f0806a7;
    public static int drawable7f080707 = 0x7f080707;
    public static int drawable7f0806a8 = 0x7f0806a8;
    public static int drawable7f080708 = 0x7f080708;
    public static int drawable7f0806a9 = 0x7f0806a9;
    public static int drawable7f08070a = 0x7f08070a;
    public static int drawable7f0806aa = 0x7f0806aa;
    public static int drawable7f08070b = 0x7f08070b;
    public static int drawable7f0806ab = 0x7f0806ab;
    public static int drawable7f08070c = 0x7f08070c;
    public static int drawable7f0806ac = 0x7f0806ac;
    public static int drawable7f08070d = 0x7f08070d;
    public static int drawable7f0806ad = 0x7f0806ad;
    public static int drawable7f08070e = 0x7f08070e;
    public static int drawable7f0806ae = 0x7f0806ae;
    public static int drawable7f08070f = 0x7f08070f;
    public static int drawable7f0806af = 0x7f0806af;
    public static int drawable7f080710 = 0x7f080710;
    public static int drawable7f0806b0 = 0x7f0806b0;
    public static int drawable7f080711 = 0x7f080711;
    public static int drawable7f0806b1 = 0x7f0806b1;
    public static int drawable7f080712 = 0x7f080712;
    public static int drawable7f0806b2 = 0x7f0806b2;
    public static int drawable7f080713 = 0x7f080713;
    public static int drawable7f0806b3 = 0x7f0806b3;
    public static int drawable7f080714 = 0x7f080714;
    public static int drawable7f0806b4 = 0x7f0806b4;
    public static int drawable7f080715 = 0x7f080715;
    public static int drawable7f0806b5 = 0x7f0806b5;
    public static int drawable7f080716 = 0x7f080716;
    public static int drawable7f0806b6 = 0x7f0806b6;
    public static int drawable7f0806b7 = 0x7f0806b7;
    public static int drawable7f0806b8 = 0x7f0806b8;
    public static int drawable7f0806b9 = 0x7f0806b9;
    public static int drawable7f0806ba = 0x7f0806ba;
    public static int drawable7f0806bb = 0x7f0806bb;
  }

  /**
   * All values share the upper 16 bits 0x7f0a. They are laid out as three interleaved ascending
   * sequences, so value order differs from line order and no single slice of lines forms a
   * contiguous range.
   */
  public static final class Ids {
    /**
     * This starts the first of the three sequences. Taking every third field gives 0x7f0a0187,
     * 0x7f0a0188, 0x7f0a0189 and so on, while the second and third sequences start at 0x7f0a05d9
     * and 0x7f0a0af9.
     */
    public static int id7f0a0187 = 0x7f0a0187;
    public static int id7f0a05d9 = 0x7f0a05d9;
    public static int id7f0a0af9 = 0x7f0a0af9;
    public static int id7f0a0188 = 0x7f0a0188;
    public static int id7f0a05f8 = 0x7f0a05f8;
    public static int id7f0a0afa = 0x7f0a0afa;
    public static int id7f0a0189 = 0x7f0a0189;
    public static int id7f0a0692 = 0x7f0a0692;
    public static int id7f0a0afb = 0x7f0a0afb;
    public static int id7f0a018b = 0x7f0a018b;
    public static int id7f0a0697 = 0x7f0a0697;
    public static int id7f0a0afd = 0x7f0a0afd;
    public static int id7f0a018c = 0x7f0a018c;
    public static int id7f0a06b7 = 0x7f0a06b7;
    public static int id7f0a0b5c = 0x7f0a0b5c;
    public static int id7f0a018d = 0x7f0a018d;
    public static int id7f0a06b8 = 0x7f0a06b8;
    public static int id7f0a0b5d = 0x7f0a0b5d;
    public static int id7f0a018e = 0x7f0a018e;
    public static int id7f0a06b9 = 0x7f0a06b9;
    public static int id7f0a0b5e = 0x7f0a0b5e;
    public static int id7f0a0191 = 0x7f0a0191;
    public static int id7f0a06bf = 0x7f0a06bf;
    public static int id7f0a0b5f = 0x7f0a0b5f;
    public static int id7f0a0192 = 0x7f0a0192;
    public static int id7f0a06e9 = 0x7f0a06e9;
    public static int id7f0a0b60 = 0x7f0a0b60;
    public static int id7f0a0193 = 0x7f0a0193;
    public static int id7f0a070b = 0x7f0a070b;
    public static int id7f0a0b61 = 0x7f0a0b61;
    public static int id7f0a0194 = 0x7f0a0194;
    public static int id7f0a072e = 0x7f0a072e;
    public static int id7f0a0b6f = 0x7f0a0b6f;
    public static int id7f0a0195 = 0x7f0a0195;
    public static int id7f0a07a4 = 0x7f0a07a4;
    /**
     * The third sequence ends at 0x7f0a0b6f on the line above, so from here on the fields
     * alternate between just two sequences.
     */
    public static int id7f0a0196 = 0x7f0a0196;
    public static int id7f0a07a6 = 0x7f0a07a6;
    public static int id7f0a0197 = 0x7f0a0197;
    public static int id7f0a07a7 = 0x7f0a07a7;
    public static int id7f0a0198 = 0x7f0a0198;
    public static int id7f0a07a8 = 0x7f0a07a8;
    public static int id7f0a01a6 = 0x7f0a01a6;
    public static int id7f0a07ab = 0x7f0a07ab;
    public static int id7f0a0213 = 0x7f0a0213;
    public static int id7f0a07ad = 0x7f0a07ad;
    public static int id7f0a021a = 0x7f0a021a;
    public static int id7f0a07ae = 0x7f0a07ae;
    public static int id7f0a0244 = 0x7f0a0244;
    public static int id7f0a07af = 0x7f0a07af;
    public static int id7f0a02b0 = 0x7f0a02b0;
    public static int id7f0a07b0 = 0x7f0a07b0;
    public static int id7f0a02ba = 0x7f0a02ba;
    public static int id7f0a07b4 = 0x7f0a07b4;
    public static int id7f0a02bb = 0x7f0a02bb;
    public static int id7f0a07b5 = 0x7f0a07b5;
    public static int id7f0a02bd = 0x7f0a02bd;
    public static int id7f0a0893 = 0x7f0a0893;
    public static int id7f0a02e2 = 0x7f0a02e2;
    public static int id7f0a0894 = 0x7f0a0894;
    public static int id7f0a02e3 = 0x7f0a02e3;
    public static int id7f0a08ac = 0x7f0a08ac;
    public static int id7f0a02e4 = 0x7f0a02e4;
    public static int id7f0a08ad = 0x7f0a08ad;
    /**
     * Values as low as 0x7f0a005d first appear here, well into the class. The smallest value in
     * the class therefore sits in the middle of the block, not at its start.
     */
    public static int id7f0a005d = 0x7f0a005d;
    public static int id7f0a0303 = 0x7f0a0303;
    public static int id7f0a08ae = 0x7f0a08ae;
    public static int id7f0a005e = 0x7f0a005e;
    public static int id7f0a0307 = 0x7f0a0307;
    public static int id7f0a08b0 = 0x7f0a08b0;
    public static int id7f0a005f = 0x7f0a005f;
    public static int id7f0a0324 = 0x7f0a0324;
    public static int id7f0a08b7 = 0x7f0a08b7;
    public static int id7f0a0096 = 0x7f0a0096;
    public static int id7f0a0325 = 0x7f0a0325;
    public static int id7f0a08b8 = 0x7f0a08b8;
    public static int id7f0a00b1 = 0x7f0a00b1;
    public static int id7f0a0329 = 0x7f0a0329;
    public static int id7f0a090b = 0x7f0a090b;
    public static int id7f0a00c1 = 0x7f0a00c1;
    public static int id7f0a032a = 0x7f0a032a;
    public static int id7f0a0923 = 0x7f0a0923;
    public static int id7f0a00d0 = 0x7f0a00d0;
    public static int id7f0a0376 = 0x7f0a0376;
    public static int id7f0a0926 = 0x7f0a0926;
    public static int id7f0a00d2 = 0x7f0a00d2;
    public static int id7f0a03d9 = 0x7f0a03d9;
    public static int id7f0a092f = 0x7f0a092f;
    public static int id7f0a00d4 = 0x7f0a00d4;
    public static int id7f0a03dd = 0x7f0a03dd;
    public static int id7f0a093d = 0x7f0a093d;
    public static int id7f0a00d5 = 0x7f0a00d5;
    public static int id7f0a0403 = 0x7f0a0403;
    public static int id7f0a0940 = 0x7f0a0940;
    public static int id7f0a00d6 = 0x7f0a00d6;
    public static int id7f0a042b = 0x7f0a042b;
    public static int id7f0a095a = 0x7f0a095a;
    public static int id7f0a00d7 = 0x7f0a00d7;
    public static int id7f0a0485 = 0x7f0a0485;
    public static int id7f0a098d = 0x7f0a098d;
    public static int id7f0a00d8 = 0x7f0a00d8;
    public static int id7f0a048a = 0x7f0a048a;
    public static int id7f0a099a = 0x7f0a099a;
    public static int id7f0a00dd = 0x7f0a00dd;
    public static int id7f0a048b = 0x7f0a048b;
    public static int id7f0a09b3 = 0x7f0a09b3;
    public static int id7f0a00de = 0x7f0a00de;
    public static int id7f0a04a6 = 0x7f0a04a6;
    public static int id7f0a09b4 = 0x7f0a09b4;
    public static int id7f0a00df = 0x7f0a00df;
    public static int id7f0a04bc = 0x7f0a04bc;
    public static int id7f0a09c0 = 0x7f0a09c0;
    public static int id7f0a00f5 = 0x7f0a00f5;
    public static int id7f0a04c1 = 0x7f0a04c1;
    public static int id7f0a09c3 = 0x7f0a09c3;
    public static int id7f0a011f = 0x7f0a011f;
    public static int id7f0a04c2 = 0x7f0a04c2;
    public static int id7f0a09c4 = 0x7f0a09c4;
    public static int id7f0a0126 = 0x7f0a0126;
    public static int id7f0a04dc = 0x7f0a04dc;
    public static int id7f0a09c6 = 0x7f0a09c6;
    public static int id7f0a0129 = 0x7f0a0129;
    public static int id7f0a0534 = 0x7f0a0534;
    public static int id7f0a09c9 = 0x7f0a09c9;
    public static int id7f0a012c = 0x7f0a012c;
    public static int id7f0a057e = 0x7f0a057e;
    public static int id7f0a09e9 = 0x7f0a09e9;
    public static int id7f0a015d = 0x7f0a015d;
    public static int id7f0a0581 = 0x7f0a0581;
    public static int id7f0a0a42 = 0x7f0a0a42;
    public static int id7f0a015e = 0x7f0a015e;
    public static int id7f0a058e = 0x7f0a058e;
    public static int id7f0a0a43 = 0x7f0a0a43;
    public static int id7f0a016e = 0x7f0a016e;
    public static int id7f0a05b1 = 0x7f0a05b1;
    public static int id7f0a0a46 = 0x7f0a0a46;
    public static int id7f0a0185 = 0x7f0a0185;
    public static int id7f0a05b6 = 0x7f0a05b6;
    public static int id7f0a0a60 = 0x7f0a0a60;
    public static int id7f0a0186 = 0x7f0a0186;
    public static int id7f0a05b9 = 0x7f0a05b9;
    public static int id7f0a0a97 = 0x7f0a0a97;
  }

  /**
   * Every value here also appears as an element of at least one Styleable array, and every element
   * of those arrays appears here. Adding or removing a value in one place without the other breaks
   * that one-to-one match.
   */
  public static final class Integers {
    /**
     * 0x7f030094 through 0x7f03009a are seven consecutive values, and together they are exactly
     * the contents of styleable7f030094.
     */
    public static int integer7f030094 = 0x7f030094;
    public static int integer7f030095 = 0x7f030095;
    public static int integer7f030096 = 0x7f030096;
    public static int integer7f030097 = 0x7f030097;
    public static int integer7f030098 = 0x7f030098;
    public static int integer7f030099 = 0x7f030099;
    public static int integer7f03009a = 0x7f03009a;
    public static int integer7f0300a5 = 0x7f0300a5;
    public static int integer7f0300a6 = 0x7f0300a6;
    public static int integer7f0300a7 = 0x7f0300a7;
    public static int integer7f0300ae = 0x7f0300ae;
    /**
     * 0x7f0300ba is the one value that belongs to two Styleable arrays: position 1 of
     * styleable7f0300ae and position 0 of styleable7f0300ba.
     */
    public static int integer7f0300ba = 0x7f0300ba;
    public static int integer7f030109 = 0x7f030109;
    public static int integer7f030209 = 0x7f030209;
    public static int integer7f03022f = 0x7f03022f;
    public static int integer7f030333 = 0x7f030333;
    public static int integer7f030334 = 0x7f030334;
    public static int integer7f0305d4 = 0x7f0305d4;
    public static int integer7f03066d = 0x7f03066d;
    public static int integer7f03067e = 0x7f03067e;
    public static int integer7f030681 = 0x7f030681;
    public static int integer7f030683 = 0x7f030683;
    public static int integer7f0306ea = 0x7f0306ea;
  }

  /**
   * All values share the upper 16 bits 0x7f0d. They rise from 0x7f0d01a8 to 0x7f0d01fb, with gaps.
   */
  public static final class Layouts {
    public static int layout7f0d01a8 = 0x7f0d01a8;
    public static int layout7f0d01a9 = 0x7f0d01a9;
    public static int layout7f0d01aa = 0x7f0d01aa;
    public static int layout7f0d01ab = 0x7f0d01ab;
    public static int layout7f0d01ac = 0x7f0d01ac;
    public static int layout7f0d01ad = 0x7f0d01ad;
    /**
     * The line above holds 0x7f0d01ad and this one holds 0x7f0d01af, so 0x7f0d01ae is not
     * declared. Later gaps follow at 0x7f0d01c9 and 0x7f0d01fa.
     */
    public static int layout7f0d01af = 0x7f0d01af;
    public static int layout7f0d01b0 = 0x7f0d01b0;
    public static int layout7f0d01b1 = 0x7f0d01b1;
    public static int layout7f0d01b2 = 0x7f0d01b2;
    public static int layout7f0d01b3 = 0x7f0d01b3;
    public static int layout7f0d01c9 = 0x7f0d01c9;
    public static int layout7f0d01ca = 0x7f0d01ca;
    public static int layout7f0d01cb = 0x7f0d01cb;
    public static int layout7f0d01cf = 0x7f0d01cf;
    public static int layout7f0d01d1 = 0x7f0d01d1;
    public static int layout7f0d01d2 = 0x7f0d01d2;
    public static int layout7f0d01d3 = 0x7f0d01d3;
    public static int layout7f0d01d4 = 0x7f0d01d4;
    public static int layout7f0d01d6 = 0x7f0d01d6;
    public static int layout7f0d01fa = 0x7f0d01fa;
    public static int layout7f0d01fb = 0x7f0d01fb;
  }

  /**
   * This class declares a single field.
   */
  public static final class Raws {
    public static int raw7f120001 = 0x7f120001;
  }

  /**
   * All values share the upper 16 bits 0x7f13, but declaration order is not numeric. The block
   * opens in the 0x7f1306ea range, runs up to 0x7f130892, and ends with 0x7f1306e5 to 0x7f1306e9,
   * just below its first value.
   */
  public static final class Strings {
    public static int string7f1306ea = 0x7f1306ea;
    public static int string7f1306eb = 0x7f1306eb;
    public static int string7f1306ec = 0x7f1306ec;
    public static int string7f1306ed = 0x7f1306ed;
    public static int string7f1306ee = 0x7f1306ee;
    public static int string7f1306ef = 0x7f1306ef;
    public static int string7f1306f0 = 0x7f1306f0;
    public static int string7f1306f1 = 0x7f1306f1;
    public static int string7f1306f2 = 0x7f1306f2;
    public static int string7f1306f3 = 0x7f1306f3;
    public static int string7f1306f4 = 0x7f1306f4;
    public static int string7f130700 = 0x7f130700;
    public static int string7f130701 = 0x7f130701;
    public static int string7f130702 = 0x7f130702;
    public static int string7f130703 = 0x7f130703;
    public static int string7f1307b0 = 0x7f1307b0;
    public static int string7f1307b1 = 0x7f1307b1;
    public static int string7f1307b2 = 0x7f1307b2;
    public static int string7f130886 = 0x7f130886;
    public static int string7f13088a = 0x7f13088a;
    public static int string7f13088b = 0x7f13088b;
    public static int string7f13088c = 0x7f13088c;
    public static int string7f13088d = 0x7f13088d;
    public static int string7f13088e = 0x7f13088e;
    public static int string7f13088f = 0x7f13088f;
    public static int string7f130890 = 0x7f130890;
    /**
     * The low run from 0x7f130070 to 0x7f130076 is interleaved here with 0x7f130890 to 0x7f130892,
     * so consecutive lines alternate between two distant ranges.
     */
    public static int string7f130070 = 0x7f130070;
    public static int string7f130891 = 0x7f130891;
    public static int string7f130071 = 0x7f130071;
    public static int string7f130892 = 0x7f130892;
    public static int string7f130072 = 0x7f130072;
    public static int string7f130073 = 0x7f130073;
    public static int string7f130074 = 0x7f130074;
    public static int string7f130075 = 0x7f130075;
    public static int string7f130076 = 0x7f130076;
    /**
     * From here the values rise again from 0x7f130557 to 0x7f130594, with gaps such as 0x7f13057c
     * and 0x7f13057e.
     */
    public static int string7f130557 = 0x7f130557;
    public static int string7f130574 = 0x7f130574;
    public static int string7f130575 = 0x7f130575;
    public static int string7f130576 = 0x7f130576;
    public static int string7f130577 = 0x7f130577;
    public static int string7f130578 = 0x7f130578;
    public static int string7f130579 = 0x7f130579;
    public static int string7f13057a = 0x7f13057a;
    public static int string7f13057b = 0x7f13057b;
    public static int string7f13057d = 0x7f13057d;
    public static int string7f13057f = 0x7f13057f;
    public static int string7f130585 = 0x7f130585;
    public static int string7f130593 = 0x7f130593;
    public static int string7f130594 = 0x7f130594;
    /**
     * These five values, 0x7f1306e5 to 0x7f1306e9, are immediately followed numerically by
     * 0x7f1306ea, the first field in the class.
     */
    public static int string7f1306e5 = 0x7f1306e5;
    public static int string7f1306e6 = 0x7f1306e6;
    public static int string7f1306e7 = 0x7f1306e7;
    public static int string7f1306e8 = 0x7f1306e8;
    public static int string7f1306e9 = 0x7f1306e9;
  }

  /**
   * Three consecutive values, 0x7f140193 to 0x7f140195.
   */
  public static final class Styles {
    public static int style7f140193 = 0x7f140193;
    public static int style7f140194 = 0x7f140194;
    public static int style7f140195 = 0x7f140195;
  }

  /**
   * Each group is an int[] field followed by one int field per element. The int field holds the
   * element's zero-based position, and its name joins the array's name with that element's value.
   * A lookup reads array[index field], and the value returned should equal the suffix in the index
   * field's name.
   */
  public static final class Styleable {
    /**
     * Each array is named after its first element. The elements of this array are seven
     * consecutive values in ascending order, as in every array of this class. The int[] contents
     * are shared, so a write to any element is seen by every user of the array.
     */
    public static int[] styleable7f030094 = {0x7f030094,0x7f030095,0x7f030096,0x7f030097,
        0x7f030098,0x7f030099,0x7f03009a};
    /**
     * Written in hex, 0x0 to 0x6 are just the positions 0 to 6. For example,
     * styleable7f030094_7f030097 is 3, and styleable7f030094[3] is 0x7f030097.
     */
    public static int styleable7f030094_7f030094 = 0x0;
    public static int styleable7f030094_7f030095 = 0x1;
    public static int styleable7f030094_7f030096 = 0x2;
    public static int styleable7f030094_7f030097 = 0x3;
    public static int styleable7f030094_7f030098 = 0x4;
    public static int styleable7f030094_7f030099 = 0x5;
    public static int styleable7f030094_7f03009a = 0x6;
    /**
     * A three-element group whose values are consecutive, with matching index fields 0, 1 and 2
     * below.
     */
    public static int[] styleable7f0300a5 = {0x7f0300a5,0x7f0300a6,0x7f0300a7};
    public static int styleable7f0300a5_7f0300a5 = 0x0;
    public static int styleable7f0300a5_7f0300a6 = 0x1;
    public static int styleable7f0300a5_7f0300a7 = 0x2;
    /**
     * Unlike the earlier groups, these elements are not consecutive: 0x7f0300ae, 0x7f0300ba and
     * 0x7f030334. Positions still follow array order, not value size.
     */
    public static int[] styleable7f0300ae = {0x7f0300ae,0x7f0300ba,0x7f030334};
    public static int styleable7f0300ae_7f0300ae = 0x0;
    /**
     * This index is 1 for 0x7f0300ba in this array. The same value sits at index 0 of
     * styleable7f0300ba, so each index field is valid only for the array named in its prefix.
     */
    public static int styleable7f0300ae_7f0300ba = 0x1;
    public static int styleable7f0300ae_7f030334 = 0x2;
    /**
     * A two-element group, 0x7f030109 at index 0 and 0x7f0306ea at index 1.
     */
    public static int[] styleable7f030109 = {0x7f030109,0x7f0306ea};
    public static int styleable7f030109_7f030109 = 0x0;
    public static int styleable7f030109_7f0306ea = 0x1;
    /**
     * A one-element array. Its only index field is 0, which reads back 0x7f0300ba.
     */
    public static int[] styleable7f0300ba = {0x7f0300ba};
    public static int styleable7f0300ba_7f0300ba = 0x0;
    /**
     * The largest group, with eight elements at indices 0 to 7. Inserting a value anywhere but the
     * end shifts the position of each later element, so every index field after it would have to
     * be renumbered.
     */
    public static int[] styleable7f030209 = {0x7f030209,0x7f03022f,0x7f030333,0x7f0305d4,
        0x7f03066d,0x7f03067e,0x7f030681,0x7f030683};
    public static int styleable7f030209_7f030209 = 0x0;
    public static int styleable7f030209_7f03022f = 0x1;
    public static int styleable7f030209_7f030333 = 0x2;
    /**
     * 0x7f0305d4 sits at position 3. A lookup with styleable7f030209_7f0305d4 reads
     * styleable7f030209[3], which returns 0x7f0305d4.
     */
    public static int styleable7f030209_7f0305d4 = 0x3;
    public static int styleable7f030209_7f03066d = 0x4;
    public static int styleable7f030209_7f03067e = 0x5;
    public static int styleable7f030209_7f030681 = 0x6;
    /**
     * This is the last index, 7, one less than the array's length of 8. Any index field greater
     * than 7 for this array would fall outside it.
     */
    public static int styleable7f030209_7f030683 = 0x7;
  }
}
