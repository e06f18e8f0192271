/*
 * Serializable holder for ten profile fields with plain getters and setters. Nothing validates or
 * normalizes values, so any string field may be null, and gender stays 0 until set.
 */
package app.session;

import java.io.Serializable;

public class ProfileData implements Serializable {

    /**
     * Static, so it is not part of the serialized state.
     */
    public static final String TAG = "m.b";

    /**
     * All fields are private and non-transient, so each one, null values included, is written when
     * the object is serialized.
     */
    private String phone;
    private String bio;
    private String nickname;
    private String birthDate;
    private int gender;
    private String email;
    private String avatarUrl;
    private String name;
    private String address;
    private String zipCode;

    public String getPhone() {
        return phone;
    }

    public String getBio() {
        return bio;
    }

    public String getNickname() {
        return nickname;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public String getEmail() {
        return email;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the raw int; no meaning for its values is defined here.
     */
    public int getGender() {
        return gender;
    }

    public String getAddress() {
        return address;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Accepts any int with no range check.
     */
    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }


}
