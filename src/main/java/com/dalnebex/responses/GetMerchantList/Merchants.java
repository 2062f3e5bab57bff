/*
 * Plain holder for one merchant record: twelve string fields with accessors that only read or
 * assign a field, plus a toString that prints every field. No value is checked or converted, so
 * unset fields stay null and any string, including an empty one, is kept exactly as given.
 */
package com.dalnebex.responses.GetMerchantList;

public class Merchants {
    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getHours() {
        return hours;
    }

    public void setHours(String hours) {
        this.hours = hours;
    }

    private String city_name;

    private String hours;

    private String category_name;

    private String state_name;

    private String user_image;

    private String billing_postcode;

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getState_name() {
        return state_name;
    }

    public void setState_name(String state_name) {
        this.state_name = state_name;
    }

    public String getUser_image() {
        return user_image;
    }

    public void setUser_image(String user_image) {
        this.user_image = user_image;
    }

    public String getBilling_postcode() {
        return billing_postcode;
    }

    public void setBilling_postcode(String billing_postcode) {
        this.billing_postcode = billing_postcode;
    }

    private String company_name;

    private String state_code;

    private String billing_address1;

    private String billing_address2;

    private String phone;

    private String username;

    /**
     * Exposed as name although it reads company_name; setName writes the same field, so the two
     * always match and no separate name field exists.
     */
    public String getName() {
        return company_name;
    }

    public void setName(String company_name) {
        this.company_name = company_name;
    }

    public String getState_code() {
        return state_code;
    }

    public void setState_code(String state_code) {
        this.state_code = state_code;
    }

    public String getBilling_address1() {
        return billing_address1;
    }

    public void setBilling_address1(String billing_address1) {
        this.billing_address1 = billing_address1;
    }

    public String getBilling_address2() {
        return billing_address2;
    }

    /**
     * phone has this getter but no setter in this class, so code using only these accessors cannot
     * assign it.
     */
    public String getPhone() {
        return phone;
    }

    public void setBilling_address2(String billing_address2) {
        this.billing_address2 = billing_address2;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Labels each value with its field name under a fixed ClassPojo prefix; null fields print as
     * the word null, so the output suits logs rather than parsing.
     */
    @Override
    public String toString() {
        return "ClassPojo [city_name = " + city_name + ", hours = " + hours + ", category_name = " + category_name + ", state_name = " + state_name + ", user_image = " + user_image + ", billing_postcode = " + billing_postcode + ", company_name = " + company_name + ", state_code = " + state_code + ", billing_address1 = " + billing_address1 + ", billing_address2 = " + billing_address2 + ", phone = " + phone + ", username = " + username + "]";
    }
}
