package com.dalnebex.responses.GetLoginResponse;

/**
 * The data object of a successful users/sign-in reply, parsed with Gson. Every value is kept as
 * text (Gson also accepts numbers here); is_vip is converted to a number by the caller.
 */
public class Data {
    private String user_id;

    private String username;

    private String api_token;

    private String user_image;

    private String is_vip;

    private String autoplay;

    private String user_qrcode;

    private String country_selected;

    private String age;

    private String gender;

    /**
     * "1" when the account belongs to a merchant.
     */
    private String merchant;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getApi_token() {
        return api_token;
    }

    public void setApi_token(String api_token) {
        this.api_token = api_token;
    }

    public String getUser_image() {
        return user_image;
    }

    public void setUser_image(String user_image) {
        this.user_image = user_image;
    }

    public String getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(String is_vip) {
        this.is_vip = is_vip;
    }

    public String getAutoplay() {
        return autoplay;
    }

    public void setAutoplay(String autoplay) {
        this.autoplay = autoplay;
    }

    public String getUser_qrcode() {
        return user_qrcode;
    }

    public void setUser_qrcode(String user_qrcode) {
        this.user_qrcode = user_qrcode;
    }

    public String getCountry_selected() {
        return country_selected;
    }

    public void setCountry_selected(String country_selected) {
        this.country_selected = country_selected;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getMerchant() {
        return merchant;
    }

    public void setMerchant(String merchant) {
        this.merchant = merchant;
    }

    @Override
    public String toString() {
        // api_token is left out so the session token does not reach the logs.
        return "ClassPojo [user_id = " + user_id + ", username = " + username + ", is_vip = "
                + is_vip + ", merchant = " + merchant + "]";
    }
}
