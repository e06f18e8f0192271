package ad;

/**
 * Kind of an offer: the ad flag ("CPI", "CPC", ...), whether it is a shopping (CPS) offer, its main
 * and sub category (the sub category picks the category tab), the category label and its numeric
 * type, which picks the label colour.
 */
public class CategoryInfo {

    private String adFlag;
    private boolean cps;
    private int mainCategory;
    private int subCategory;
    private String adCategory;
    private int type;

    public String getAdFlag() {
        return adFlag;
    }

    public void setAdFlag(String adFlag) {
        this.adFlag = adFlag;
    }

    public boolean isCps() {
        return cps;
    }

    public void setCps(boolean cps) {
        this.cps = cps;
    }

    public int getMainCategory() {
        return mainCategory;
    }

    public void setMainCategory(int mainCategory) {
        this.mainCategory = mainCategory;
    }

    public int getSubCategory() {
        return subCategory;
    }

    public void setSubCategory(int subCategory) {
        this.subCategory = subCategory;
    }

    public String getAdCategory() {
        return adCategory;
    }

    public void setAdCategory(String adCategory) {
        this.adCategory = adCategory;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
