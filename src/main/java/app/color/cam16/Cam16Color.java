/*
 * Holds a color's CAM16 appearance attributes and converts between packed ARGB ints and that space
 * under a viewing-conditions object. fromArgb runs the forward model in toCamUcs, fromJch derives
 * the remaining attributes from J, chroma and hue, and toRgb inverts the model back to XYZ and an
 * int. findArgb searches chroma downward and calls findCamByJ for each try; findCamByJ bisects J
 * with the default conditions. A request no probe can match ends as a gray of the requested L*.
 */
package app.color.cam16;

import androidx.annotation.RestrictTo;

import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;
import androidx.annotation.Size;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class Cam16Color {

    /**
     * L* tolerance in findCamByJ: a probe counts only if its L* is within 0.2 of the target.
     */
    public static final float THRESHOLD = 0.2f;
    public static final float MAX = 1f;
    /**
     * findArgb stops bisecting chroma once the bracket is narrower than this.
     */
    public static final float TOLERANCE = 0.4f;
    /**
     * findCamByJ stops bisecting J once the bracket is at most this wide; from the 0 to 100 range
     * that takes 14 halvings.
     */
    public static final float EPSILON = 0.01f;

    public final float hue;
    public final float chroma;
    /**
     * Receives CAM16 lightness J, as fromArgb and fromJch pass it.
     */
    public final float lightness;
    public final float brightness;
    public final float colorfulness;
    public final float saturation;
    /**
     * Receives J* through the constructor's argument order; getJ returns it.
     */
    public final float redness;
    /**
     * Receives a*; getRedness returns it.
     */
    public final float greenness;
    /**
     * Receives b*; getGreenness returns it.
     */
    public final float blueness;

    /**
     * Stores the nine values in order without checks; callers pass hue, chroma, J, Q, M, s, J*,
     * a*, b*.
     */
    public Cam16Color(float hue, float chroma, float lightness,
               float brightness, float colorfulness, float saturation,
               float redness, float greenness, float blueness) {
        this.hue = hue;
        this.chroma = chroma;
        this.lightness = lightness;
        this.brightness = brightness;
        this.colorfulness = colorfulness;
        this.saturation = saturation;
        this.redness = redness;
        this.greenness = greenness;
        this.blueness = blueness;
    }

    // Binary search over J for a color of this hue and chroma whose L* lies close to the requested one
    public static Cam16Color findCamByJ(@FloatRange(from = 0.0, to = 360.0) float hue, @FloatRange(from = 0.0, to = Double.POSITIVE_INFINITY, toInclusive = false) float chroma, @FloatRange(from = 0.0, to = 100.0) float lstar) {

        // Sentinels above any delta reached here, so the early-exit test cannot pass before a
        // candidate is accepted.
        float bestDeltaL = 1000.0f;
        float bestDeltaE = 1000.0f;
        Cam16Color bestCam = null;
        float high = 100.0f;
        float low = 0.0f;
        while (Math.abs(low - high) > EPSILON) {
            float mid = ((high - low) / 2.0f) + low;
            // Each probe goes from J to ARGB and back, so the L* measured is that of the color
            // actually produced.
            int argb = fromJchDefault(mid, chroma, hue).toRgbDefault();

            float candidateLstar = ApduCodec.lstarFromInt(argb);
            float deltaL = Math.abs(lstar - candidateLstar);
            // Only probes within 0.2 of the target L* are considered; the bisection moves on
            // either way.
            if (deltaL < THRESHOLD) {
                Cam16Color candidate = fromArgb(argb);
                // Rebuilds the candidate at the requested hue with its own J and chroma; a
                // candidate whose hue drifted in conversion scores a large distance.
                float deltaE = candidate.distanceTo(
                        fromJchDefault(candidate.getLightnessValue(), candidate.getChroma(), hue)
                );
                // Each accepted candidate replaces the previous one, so the result is the last
                // acceptable probe, not necessarily the closest.
                if (deltaE <= 1.0f) {
                    bestDeltaE = deltaE;
                    bestCam = candidate;
                    bestDeltaL = deltaL;
                }
            }
            // Exits early only on an exact match in both L* and distance.
            if (bestDeltaL == 0.0f && bestDeltaE == 0.0f) {
                break;
            } else if (candidateLstar < lstar) {
                low = mid;
            } else {
                high = mid;
            }
        }
        // Null when no probe met both tolerances.
        return bestCam;
    }

    /**
     * jch supplies hue and chroma, and out supplies the other seven attributes in constructor
     * order.
     */
    public static Cam16Color fromArgb(@ColorInt int argb) {
        float[] out = new float[7];
        float[] jch = new float[3];
        toCamUcs(argb, BuildInfo.DEFAULT, out, jch);
        return new Cam16Color(jch[0], jch[1], out[0], out[1], out[2], out[3], out[4], out[5], out[6]);
    }

    // Writes hue and chroma into jch and, when out is given, J, Q, M, s, J*, a* and b* into out
    public static void toCamUcs(@ColorInt int argb, BuildInfo conditions, @Size(7) float[] out, @Size(3) float[] jch) {
        // jch first serves as scratch for the color's XYZ; hue and chroma later overwrite its
        // first two slots, and the third keeps Z.
        ApduCodec.xyzFromInt(argb, jch);

        float rT = (ApduCodec.XYZ_TO_CAM16RGB[0][0] * jch[0]) + (ApduCodec.XYZ_TO_CAM16RGB[0][1] * jch[1]) + (ApduCodec.XYZ_TO_CAM16RGB[0][2] * jch[2]);
        float gT = (jch[0] * ApduCodec.XYZ_TO_CAM16RGB[1][0]) + (ApduCodec.XYZ_TO_CAM16RGB[1][1] * jch[1]) + (ApduCodec.XYZ_TO_CAM16RGB[1][2] * jch[2]);
        float bT = (jch[0] * ApduCodec.XYZ_TO_CAM16RGB[2][0]) + (ApduCodec.XYZ_TO_CAM16RGB[2][1] * jch[1]) + (ApduCodec.XYZ_TO_CAM16RGB[2][2] * jch[2]);
        float rD = conditions.getRgbD()[0] * rT;
        float gD = conditions.getRgbD()[1] * gT;
        float bD = conditions.getRgbD()[2] * bT;
        // Compresses magnitudes only; the sign is restored below so negative channels stay
        // negative.
        float rAF = (float) Math.pow((conditions.getFl() * Math.abs(rD)) / 100.0d, 0.42d);
        float gAF = (float) Math.pow((conditions.getFl() * Math.abs(gD)) / 100.0d, 0.42d);
        float bAF = (float) Math.pow((conditions.getFl() * Math.abs(bD)) / 100.0d, 0.42d);
        float rA = (((Math.signum(rD) * 400.0f) * rAF) / (rAF + 27.13f));
        float gA = (((Math.signum(gD) * 400.0f) * gAF) / (gAF + 27.13f));
        float bA = (((Math.signum(bD) * 400.0f) * bAF) / (bAF + 27.13f));
        double bAWide = bA;
        // Opponent signals: redGreen and yellowBlue give the hue angle and colorfulness, and
        // achromatic feeds J.
        float redGreen = ((float) (((rA * 11.0d) + (gA * -12.0d)) + bAWide)) / 11.0f;
        float yellowBlue = ((float) ((rA + gA) - (bAWide * 2.0d))) / 9.0f;
        float gATimes20 = gA * 20.0f;
        float achromatic = ((((rA * 40.0f) + gATimes20) + bA) / 20.0f);
        float denominator = (((20.0f * rA) + gATimes20) + (21.0f * bA)) / 20.0f;

        // atan2 returns -180 to 180 degrees, so negative angles wrap into 0 to 360; -30 becomes
        // 330.
        float hueDegrees = (((float) Math.atan2(yellowBlue, redGreen)) * 180.0f) / 3.1415927f;
        if (hueDegrees < 0.0f) {
            hueDegrees += 360.0f;
        } else if (hueDegrees >= 360.0f) {
            hueDegrees -= 360.0f;
        }
        float hueRadians = (3.1415927f * hueDegrees) / 180.0f;
        float camJ = ((float) Math.pow(
                (achromatic * conditions.getNbb()) / conditions.getAw(),
                conditions.getC() * conditions.getZ())
        ) * 100.0f;
        float camQ = (4.0f / conditions.getC()) * ((float) Math.sqrt(camJ / 100.0f)) * (conditions.getAw() + 4.0f) * conditions.getFlRoot();

        // Hues below 20.14 degrees are shifted by 360 before the eccentricity cosine.
        float camT = ((float) (Math.cos((hueDegrees < 20.14d ? 360.0f + hueDegrees : hueDegrees) * 3.141592653589793d / 180.0d + 2.0d) + 3.8d))
                * 0.25f * 3846.1538f * conditions.getNc() * conditions.getNcb() * ((float) Math.sqrt((redGreen * redGreen) + (yellowBlue * yellowBlue)))
                / (denominator + 0.305f);
        float alpha = ((float) Math.pow(
                1.64d - Math.pow(0.29d, conditions.getN()),
                0.73d)
        ) * ((float) Math.pow(camT, 0.9d));
        float camC = ((float) Math.sqrt(camJ / 100.0d)) * alpha;
        float camM = conditions.getFlRoot() * camC;
        float camS = ((float) Math.sqrt((alpha * conditions.getC()) / (conditions.getAw() + 4.0f))) * 50.0f;
        // J* compresses J: J 100 gives 170 / 1.7 = 100, J 50 gives 85 / 1.35 ≈ 62.96.
        float jStar = 1.7f * camJ / ((0.007f * camJ) + 1.0f);
        float mStar = ((float) Math.log((0.0228f * camM) + 1.0f)) * 43.85965f;

        float aStar = (float) Math.cos(hueRadians) * mStar;
        float bStar = mStar * (float) Math.sin(hueRadians);

        jch[0] = hueDegrees;
        jch[1] = camC;

        // out may be null when only hue and chroma are wanted, as in fillUcsOfArgb.
        if (out != null) {
            out[0] = camJ;
            out[1] = camQ;
            out[2] = camM;
            out[3] = camS;
            out[4] = jStar;
            out[5] = aStar;
            out[6] = bStar;
        }
    }

    public static Cam16Color fromJchDefault(@FloatRange(from = 0.0, to = 100.0) float j, @FloatRange(from = 0.0, to = Double.POSITIVE_INFINITY, toInclusive = false) float c, @FloatRange(from = 0.0, to = 360.0) float h) {
        return fromJch(j, c, h, BuildInfo.DEFAULT);
    }

    /**
     * Computes Q, M, s, J*, a* and b* directly from J, chroma and hue for the given conditions; no
     * RGB conversion happens.
     */
    public static Cam16Color fromJch(@FloatRange(from = 0.0, to = 100.0) float j, @FloatRange(from = 0.0, to = Double.POSITIVE_INFINITY, toInclusive = false) float c, @FloatRange(from = 0.0, to = 360.0) float h, BuildInfo vc) {
        double jRatio = j / 100.0d;
        float q = (4.0f / vc.getC()) * ((float) Math.sqrt(jRatio)) * (vc.getAw() + 4.0f) * vc.getFlRoot();
        float M = vc.getFlRoot() * c;
        // With j of 0 the division by sqrt(jRatio) makes s infinite or NaN under float rules,
        // while the other values stay finite.
        float sC = ((float) Math.sqrt(c / ((float) Math.sqrt(jRatio)) * vc.getC() / (vc.getAw() + 4.0f))) * 50.0f;
        float K = ((float) Math.log((M * 0.0228d) + 1.0d)) * 43.85965f;
        double hueRadians = 3.1415927f * h / 180.0f;
        float aStar = (float) Math.cos(hueRadians) * K;
        float bStar = K * (float) Math.sin(hueRadians);
        return new Cam16Color(h, c, j, q, M,
                sC, 1.7f * j / (0.007f * j + 1.0f), aStar, bStar
        );
    }

    /**
     * out ends as hue, chroma and CIE L*; its third slot briefly holds Z from toCamUcs before L*
     * replaces it.
     */
    public static void fillUcsOfArgb(@ColorInt int argb, @Size(3) float[] out) {
        toCamUcs(argb, BuildInfo.DEFAULT, null, out);
        out[2] = ApduCodec.lstarFromInt(argb);
    }

    public static int findArgbRelative(@FloatRange(from = 0.0, to = 360.0) float hue, @FloatRange(from = 0.0, to = Double.POSITIVE_INFINITY, toInclusive = false) float chroma, @FloatRange(from = 0.0, to = 100.0) float lightness) {
        return findArgb(hue, chroma, lightness, BuildInfo.DEFAULT);
    }

    // Binary search over chroma for the most chromatic color that still matches the requested lightness
    @ColorInt
    public static int findArgb(@FloatRange(from = 0.0, to = 360.0) float hue, @FloatRange(from = 0.0, to = Double.POSITIVE_INFINITY, toInclusive = false) float chroma, @FloatRange(from = 0.0, to = 100.0) float lightness, BuildInfo viewingConditions) {
        // Near-gray or extreme requests skip the search and return a gray of that L*. Lightness
        // 99.6 rounds to 100 and takes this path, and so does chroma 0.8.
        if (chroma < 1.0f || Math.round(lightness) <= 0.0f || Math.round(lightness) >= 100.0f) {
            return ApduCodec.intFromLstar(lightness);
        }
        // Clamps hue into 0 to 360; out-of-range values are pinned, not wrapped.
        float clampedHue = hue < 0.0f ? 0.0f : Math.min(360.0f, hue);
        float midChroma = chroma;
        float highChroma = chroma;
        float lowChroma = 0.0f;
        boolean restrict = true;
        Cam16Color bestCam = null;
        // The bracket starts as 0 to the requested chroma, which is at least 1 here, so the loop
        // runs at least once.
        while (Math.abs(lowChroma - highChroma) >= TOLERANCE) {
            Cam16Color candidate = findCamByJ(clampedHue, midChroma, lightness);
            // The first pass tries the full requested chroma and returns at once if it fits.
            if (restrict) {
                if (candidate != null) {
                    return candidate.toRgb(viewingConditions);
                }
            } else if (candidate == null) {
                highChroma = midChroma;
            } else {
                // A hit is kept and raises the lower bound, so the search ends at the highest
                // chroma that matched.
                bestCam = candidate;
                lowChroma = midChroma;
            }
            // Requested 48 with no fit at 48 tries 24 next; a hit there tries 36 and a miss tries
            // 12, halving until the bracket is under 0.4.
            midChroma = ((highChroma - lowChroma) / 2.0f) + lowChroma;
            restrict = false;
        }
        // No chroma matched, so fall back to gray.
        if (bestCam == null) {
            return ApduCodec.intFromLstar(lightness);
        }
        return bestCam.toRgb(viewingConditions);
    }

    /**
     * Euclidean distance over J*, a* and b* (via getJ, getRedness, getGreenness), reshaped as 1.41
     * · d^0.63: d of 1 gives 1.41, and identical colors give 0.
     */
    public float distanceTo(Cam16Color other) {
        float j = getJ() - other.getJ();
        float rn = getRedness() - other.getRedness();
        float gy = getGreenness() - other.getGreenness();
        return (float) (Math.pow(Math.sqrt(j * j + rn * rn + gy * gy), 0.63d) * 1.41d);
    }

    /**
     * Returns the value stored in greenness, which holds a*.
     */
    @FloatRange(from = Double.NEGATIVE_INFINITY, fromInclusive = false, to = Double.POSITIVE_INFINITY, toInclusive = false)
    public float getRedness() {
        return greenness;
    }

    /**
     * Returns the value stored in blueness, which holds b*.
     */
    @FloatRange(from = Double.NEGATIVE_INFINITY, fromInclusive = false, to = Double.POSITIVE_INFINITY, toInclusive = false)
    public float getGreenness() {
        return blueness;
    }

    @FloatRange(from = 0.0, to = Double.POSITIVE_INFINITY, toInclusive = false)
    public float getChroma() {
        return chroma;
    }

    @FloatRange(from = 0.0, to = 360.0, toInclusive = false)
    public float getHue() {
        return hue;
    }

    @FloatRange(from = 0.0, to = 100.0)
    public float getLightnessValue() {
        return lightness;
    }

    /**
     * Returns the value stored in redness, which holds J*, not the J that getLightnessValue
     * returns.
     */
    @FloatRange(from = 0.0, to = 100.0)
    public float getJ() {
        return redness;
    }

    @FloatRange(from = 0.0, to = Double.POSITIVE_INFINITY, toInclusive = false)
    public float getM() {
        return colorfulness;
    }

    @FloatRange(from = 0.0, to = Double.POSITIVE_INFINITY, toInclusive = false)
    public float getBrightnessValue() {
        return brightness;
    }

    @FloatRange(from = 0.0, to = Double.POSITIVE_INFINITY, toInclusive = false)
    public float getSaturationValue() {
        return saturation;
    }

    /**
     * Inverse of toCamUcs that reads only hue, chroma and J (lightness); the other stored
     * attributes do not affect the result.
     */
    @ColorInt
    public int toRgb(BuildInfo vc) {
        // Zero chroma or zero J makes t zero, which zeroes gamma and both opponent components and
        // yields an achromatic result.
        float c = (getChroma() == 0.0f || getLightnessValue() == 0.0f) ? 0.0f : getChroma() / ((float) Math.sqrt(getLightnessValue() / 100.0d));
        float t = (float) Math.pow(
                c / Math.pow(1.64d - Math.pow(0.29d, vc.getN()), 0.73d),
                1.0d / 0.9d
        );
        float h = (getHue() * 3.1415927f) / 180.0f;
        float eHue = ((float) (Math.cos(2.0d + h) + 3.8d)) * 0.25f;
        // Inverts the J formula to recover the achromatic response; J of 0 gives 0.
        float achromatic = vc.getAw() * ((float) Math.pow(
                getLightnessValue() / 100.0d,
                (1.0d / vc.getC()) / vc.getZ())
        );
        float p1 = eHue * 3846.1538f * vc.getNc() * vc.getNcb();
        float p2 = achromatic / vc.getNbb();
        float hSin = (float) Math.sin(h);
        float hCos = (float) Math.cos(h);
        float gamma = (0.305f + p2) * 23.0f * t / (p1 * 23.0f + 11.0f * t * hCos + t * 108.0f * hSin);
        float aComponent = hCos * gamma;
        float bComponent = gamma * hSin;
        float p2Scaled = p2 * 460.0f;
        // Linear map from the achromatic and opponent components back to the three compressed cone
        // responses.
        float rA = (451.0f * aComponent + p2Scaled + 288.0f * bComponent) / 1403.0f;
        float gA = (p2Scaled - 891.0f * aComponent - 261.0f * bComponent) / 1403.0f;
        float bA = (p2Scaled - aComponent * 220.0f - bComponent * 6300.0f) / 1403.0f;

        // Reverses the response compression; a response above 400 in magnitude gives a negative
        // base, which max clamps to 0, and the sign is then reapplied.
        float rCBase = (float) Math.max(0.0d, (Math.abs(rA) * 27.13d) / (400.0d - Math.abs(rA)));
        float rC = Math.signum(rA) * (100.0f / vc.getFl()) * ((float) Math.pow(rCBase, 1.0d / 0.42d));

        float gCBase = (float) Math.max(0.0d, (Math.abs(gA) * 27.13d) / (400.0d - Math.abs(gA)));
        float gC = Math.signum(gA) * (100.0f / vc.getFl()) * ((float) Math.pow(gCBase, 1.0d / 0.42d));

        float bCBase = (float) Math.max(0.0d, (Math.abs(bA) * 27.13d) / (400.0d - Math.abs(bA)));
        float bC = Math.signum(bA) * (100.0f / vc.getFl()) * ((float) Math.pow(bCBase, 1.0d / 0.42d));

        // Removes the per-channel adaptation factors applied in toCamUcs.
        float rF = rC / vc.getRgbD()[0];
        float gF = gC / vc.getRgbD()[1];
        float bF = bC / vc.getRgbD()[2];
        // Converts back to XYZ and passes the three values to g_2.h for the final int.
        return androidx.core.graphics.g_2.h(
                (ApduCodec.CAM16RGB_TO_XYZ[0][0] * rF) + (ApduCodec.CAM16RGB_TO_XYZ[0][1] * gF) + (ApduCodec.CAM16RGB_TO_XYZ[0][2] * bF),
                (ApduCodec.CAM16RGB_TO_XYZ[1][0] * rF) + (ApduCodec.CAM16RGB_TO_XYZ[1][1] * gF) + (ApduCodec.CAM16RGB_TO_XYZ[1][2] * bF),
                (rF * ApduCodec.CAM16RGB_TO_XYZ[2][0]) + (gF * ApduCodec.CAM16RGB_TO_XYZ[2][1]) + (bF * ApduCodec.CAM16RGB_TO_XYZ[2][2])
        );
    }

    /**
     * Default-conditions shortcut, called by findCamByJ for every probe.
     */
    @ColorInt
    public int toRgbDefault() {
        return toRgb(BuildInfo.DEFAULT);
    }
}
