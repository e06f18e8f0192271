/*
 * A plain mutable holder that crosses screens by Java serialization: the sender fills it through
 * the setters, and the receiver reads it back from the extra. Every field except minusPoint is a
 * String, so an unset text field reads as null and an unset point count reads as 0. No
 * serialVersionUID is declared, so the JVM derives one from the class shape, and adding or
 * removing a field changes it.
 */
package coupon;

import java.io.Serializable;

/**
 * A bought coupon: its pin number, purchase and expiry dates, brand, name and image, the points
 * paid, its description, and the shop link where it is used. Passed between the ticket screens as
 * an intent extra under EXTRA_PROFILE_DATA.
 */
public class CouponInfo implements Serializable {

    /**
     * The intent extra key for the whole object. The sending and receiving screens must both use
     * this constant, or the receiver finds no coupon.
     */
    public static final String EXTRA_PROFILE_DATA = "ELTETEC_OFFERWALL_TICKET_COUPON";

    private String pinNo;
    private String payDate;
    private String expireDate;
    private String brand;
    private String name;
    private String imageUrl;
    private int minusPoint;
    private String description;
    private String shopText;
    private String shopUrl;

    public String getPinNo() {
        return pinNo;
    }

    public void setPinNo(String pinNo) {
        this.pinNo = pinNo;
    }

    public String getPayDate() {
        return payDate;
    }

    public void setPayDate(String payDate) {
        this.payDate = payDate;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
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

    public String getShopText() {
        return shopText;
    }

    public void setShopText(String shopText) {
        this.shopText = shopText;
    }

    public String getShopUrl() {
        return shopUrl;
    }

    public void setShopUrl(String shopUrl) {
        this.shopUrl = shopUrl;
    }
}
