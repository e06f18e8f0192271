package ticket;

/**
 * A product of the ticket shop (or a local header entry): its number and product type (0 coupon,
 * 1 mobile coupon), brand and name, image or background icon, the points it costs, its
 * description, and the text shown in place of the points on a header entry.
 */
public class CouponItem {

    private int cpNo;
    private int prodType;
    private String brand;
    private String name;
    private String imageUrl;
    private int iconRes;
    private int minusPoint;
    private String description;
    private String pointText;

    public int getCpNo() {
        return cpNo;
    }

    public void setCpNo(int cpNo) {
        this.cpNo = cpNo;
    }

    public int getProdType() {
        return prodType;
    }

    public void setProdType(int prodType) {
        this.prodType = prodType;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public int getMinusPoint() {
        return minusPoint;
    }

    public void setMinusPoint(int minusPoint) {
        this.minusPoint = minusPoint;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPointText() {
        return pointText;
    }

    public void setPointText(String pointText) {
        this.pointText = pointText;
    }
}
