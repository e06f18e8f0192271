package com.eltetec.offerwall.util.point.model;

/**
 * Points the ads of one publisher pay, per main category (finance, CPA, social, shopping, game).
 * Categories the server did not report stay 0.
 */
public class EltetecAdPointInfo {

    private int financePoint;
    private int cpaPoint;
    private int socialPoint;
    private int cpsPoint;
    private int gamePoint;

    public void setFinancePoint(int financePoint) {
        this.financePoint = financePoint;
    }

    public void setCpaPoint(int cpaPoint) {
        this.cpaPoint = cpaPoint;
    }

    public void setSocialPoint(int socialPoint) {
        this.socialPoint = socialPoint;
    }

    public void setCpsPoint(int cpsPoint) {
        this.cpsPoint = cpsPoint;
    }

    public void setGamePoint(int gamePoint) {
        this.gamePoint = gamePoint;
    }
}
