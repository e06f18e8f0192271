/*
 * Holds four benefit texts (charge, use, discharge and other) as non-null strings, with two shared
 * preset instances in the companion object.
 */
package membership3

data class MembershipBenefit(
    val chargeBenefit: String,
    val useBenefit: String,
    val dischargeBenefit: String,
    val etcBenefit: String
) {

    companion object {
        /**
         * Preset whose four fields carry fixed non-empty text, each joined from two literal
         * pieces; chargeBenefit and useBenefit contain line breaks.
         */
        val DEFAULT = MembershipBenefit(
            chargeBenefit = "\uc81c\ud734\uc0ac\ubcc4 \uad6c\ub9e4\uae08\uc561\uc758 \ucd5c\ub300 5%\uc801\ub9bd\n\uc77c \ucd5c\ub300 3\ud68c," +
                " \ud68c\ub2f9 2,000P\uae4c\uc9c0 \uc801\ub9bd \uac00\ub2a5",
            useBenefit = "10P \uc774\uc0c1, 1P \ub2e8\uc704\ub85c \uc0ac\uc6a9 \uac00\ub2a5\n" +
                "\ub2e8, L.POINT \uc0ac\uc6a9 \ub2e8\uc704\ub294 \uc81c\ud734\uc0ac(\uc628/\uc624\ud504\ub77c\uc778)\ubcc4\ub85c \uc0c1\uc774\ud568",
            dischargeBenefit = "\uc801\ub9bd\uc77c\ub85c\ubd80\ud130 5\ub144\uac04 \uc720\ud6a8 \ud3ec\uc778\ud2b8\ub294 \uc801\ub9bd \uc6d4" +
                " \uae30\uc900\uc73c\ub85c \uc120\uc785\uc120\ucd9c\ubc29\uc2dd\uc73c\ub85c \uc18c\uba85",
            etcBenefit = "\ub2f4\ubc30,\uc720\uac00\uc99d\uad8c, \uacb0\uc81c\ub300\ud589\uc11c\ube44\uc2a4(\ud0dd\ubc30, \ub85c\ub610, " +
                "\ud1a0\ud1a0 \ub4f1 ), \uc77c\ubd80 \ube44\uc2dd\ud488 \uba74\uc138\uc0c1\ud488(\uc4f0\ub808\uae30\ubd09\ud22c \ub4f1)"
        )
        /**
         * Preset with all four fields as empty strings, giving a non-null value that differs from
         * DEFAULT.
         */
        val EMPTY = MembershipBenefit("", "", "", "")
    }
}
