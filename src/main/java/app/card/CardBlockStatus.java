/*
 * Keeps an immutable snapshot of a card's block state: a registration code and ten flag strings,
 * all set once by the constructor. Each field has two getters, one under the abbreviated field
 * name and one under a longer name, and both return the same value, so callers using either naming
 * read identical data. Nothing checks or normalises the flags; whatever strings the constructor
 * receives, null included, are returned unchanged.
 */
package app.card;

/** The card's block flags from the card server: its status code and one "Y"/"N" per kind of use. */
public class CardBlockStatus {
    private final String blRegDvCd;
    private final String isuBlokYn;
    private final String payTrBlokYn;
    private final String chargTrBlokYn;
    private final String otsdgTrBlokYn;
    private final String loadBlockYn;
    private final String unloadBlockYn;
    private final String ppmPayBlockYn;
    private final String dpmPayBlockYn;
    private final String appCtrBlockYn;
    private final String distTxyBlockYn;

    /**
     * Arguments are positional and all Strings, so swapping two flags still compiles; the order
     * here is the order of the fields above.
     */
    public CardBlockStatus(String blRegDvCd, String isuBlokYn, String payTrBlokYn, String chargTrBlokYn, String otsdgTrBlokYn, String loadBlockYn, String unloadBlockYn, String ppmPayBlockYn, String dpmPayBlockYn, String appCtrBlockYn, String distTxyBlockYn) {
        this.blRegDvCd = blRegDvCd;
        this.isuBlokYn = isuBlokYn;
        this.payTrBlokYn = payTrBlokYn;
        this.chargTrBlokYn = chargTrBlokYn;
        this.otsdgTrBlokYn = otsdgTrBlokYn;
        this.loadBlockYn = loadBlockYn;
        this.unloadBlockYn = unloadBlockYn;
        this.ppmPayBlockYn = ppmPayBlockYn;
        this.dpmPayBlockYn = dpmPayBlockYn;
        this.appCtrBlockYn = appCtrBlockYn;
        this.distTxyBlockYn = distTxyBlockYn;
    }

    public String getBlRegDvCd() {
        return blRegDvCd;
    }

    /**
     * Same value as getBlRegDvCd; the registration code doubles as the card status.
     */
    public String getCardStatus() {
        return blRegDvCd;
    }

    public String getIsuBlokYn() {
        return isuBlokYn;
    }

    /**
     * Returns isuBlokYn like the getter above; each later getter without the Yn suffix likewise
     * returns the same field as the one just before it.
     */
    public String getIssuedBlock() {
        return isuBlokYn;
    }

    public String getPayTrBlokYn() {
        return payTrBlokYn;
    }

    public String getPayTrBlock() {
        return payTrBlokYn;
    }

    public String getChargTrBlokYn() {
        return chargTrBlokYn;
    }

    public String getChargeTrBlock() {
        return chargTrBlokYn;
    }

    public String getOtsdgTrBlokYn() {
        return otsdgTrBlokYn;
    }

    public String getOtsDgTrBlock() {
        return otsdgTrBlokYn;
    }

    public String getLoadBlockYn() {
        return loadBlockYn;
    }

    public String getLoadBlock() {
        return loadBlockYn;
    }

    public String getUnloadBlockYn() {
        return unloadBlockYn;
    }

    public String getUnloadBlock() {
        return unloadBlockYn;
    }

    public String getPpmPayBlockYn() {
        return ppmPayBlockYn;
    }

    public String getPpmPayBlock() {
        return ppmPayBlockYn;
    }

    public String getDpmPayBlockYn() {
        return dpmPayBlockYn;
    }

    public String getDpmPayBlock() {
        return dpmPayBlockYn;
    }

    public String getAppCtrBlockYn() {
        return appCtrBlockYn;
    }

    public String getAppCtrBlock() {
        return appCtrBlockYn;
    }

    public String getDistTxyBlockYn() {
        return distTxyBlockYn;
    }

    /**
     * Same field as getDistTxyBlockYn; note the shorter spelling when searching for callers.
     */
    public String getDisTxyBlock() {
        return distTxyBlockYn;
    }
}
