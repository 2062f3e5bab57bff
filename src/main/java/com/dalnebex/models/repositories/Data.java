/*
 * A plain mutable holder: every field starts null, each setter stores its argument as given with
 * no check, and each getter returns the stored reference. A call builds one instance with the
 * no-arg or the one-argument constructor, sets the few fields it needs, and OpenNotification
 * carries it as its data. A field keeps its value until it is set again, so reusing one instance
 * for a second request also sends every key that was set for the first.
 */
package com.dalnebex.models.repositories;

/**
 * Payload of the Retrofit 1 requests, wrapped in OpenNotification or DataStoryApi. Each call sets
 * only the fields its endpoint needs; Gson leaves out the ones still null, so the JSON keys are the
 * field names below.
 */
public class Data {

    /**
     * Set by the one-argument constructor (an id, a token or ""). Only notification/details relies
     * on it alone.
     */
    private String id;

    private String user_id;

    private String username;

    private String follow;

    private String gift_id;

    /**
     * Boxed rather than boolean so it can stay null and be left out; a primitive field would
     * always be sent, as false by default.
     */
    private Boolean claim;

    private String voucher_id;

    private String user_voucher_id;

    private String user_promotion_id;

    private String promotion_id;

    private String brag_id;

    private String jelly;

    private String request_id;

    private String request_block;

    private String reason;

    private String status;

    private String state_id;

    private String country_id;

    /**
     * Coordinates are kept as text, so Gson writes them as JSON strings such as "12.5" rather than
     * as numbers; the same holds for points.
     */
    private String lat;

    private String lng;

    private String points;

    private String email_address;

    private String device_type;

    private String device_token;

    private String timestamp;

    /**
     * Boxed like claim: null leaves the key out, while Boolean.FALSE sends false.
     */
    private Boolean return_array;

    /**
     * With nothing set, Gson writes this object as an empty JSON object.
     */
    public Data() {
    }

    /**
     * Passing null gives the same object as the no-arg constructor, since id is then left out too.
     */
    public Data(String id) {
        this.id = id;
    }

    /**
     * Gson reads and writes the fields themselves, not these accessors, so renaming a getter or
     * setter leaves the JSON unchanged, while renaming a field changes its key.
     */
    public String getId() {
        return id;
    }

    /**
     * Setting null removes the id key from the next serialization.
     */
    public void setId(String id) {
        this.id = id;
    }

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

    public String getFollow() {
        return follow;
    }

    public void setFollow(String follow) {
        this.follow = follow;
    }

    public String getGift_id() {
        return gift_id;
    }

    public void setGift_id(String gift_id) {
        this.gift_id = gift_id;
    }

    public Boolean getClaim() {
        return claim;
    }

    /**
     * null, true and false are three different requests: no key, claim true, and claim false.
     */
    public void setClaim(Boolean claim) {
        this.claim = claim;
    }

    public String getVoucher_id() {
        return voucher_id;
    }

    public void setVoucher_id(String voucher_id) {
        this.voucher_id = voucher_id;
    }

    public String getUser_voucher_id() {
        return user_voucher_id;
    }

    public void setUser_voucher_id(String user_voucher_id) {
        this.user_voucher_id = user_voucher_id;
    }

    public String getUser_promotion_id() {
        return user_promotion_id;
    }

    public void setUser_promotion_id(String user_promotion_id) {
        this.user_promotion_id = user_promotion_id;
    }

    public String getPromotion_id() {
        return promotion_id;
    }

    public void setPromotion_id(String promotion_id) {
        this.promotion_id = promotion_id;
    }

    public String getBrag_id() {
        return brag_id;
    }

    public void setBrag_id(String brag_id) {
        this.brag_id = brag_id;
    }

    public String getJelly() {
        return jelly;
    }

    public void setJelly(String jelly) {
        this.jelly = jelly;
    }

    public String getRequest_id() {
        return request_id;
    }

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }

    public String getRequest_block() {
        return request_block;
    }

    public void setRequest_block(String request_block) {
        this.request_block = request_block;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getState_id() {
        return state_id;
    }

    public void setState_id(String state_id) {
        this.state_id = state_id;
    }

    public String getCountry_id() {
        return country_id;
    }

    public void setCountry_id(String country_id) {
        this.country_id = country_id;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getEmail_address() {
        return email_address;
    }

    public void setEmail_address(String email_address) {
        this.email_address = email_address;
    }

    public String getDevice_type() {
        return device_type;
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }

    public String getDevice_token() {
        return device_token;
    }

    public void setDevice_token(String device_token) {
        this.device_token = device_token;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * May return null, so unboxing the result into a boolean throws a NullPointerException.
     */
    public Boolean getReturn_array() {
        return return_array;
    }

    /**
     * null drops the key again, and any earlier value is overwritten.
     */
    public void setReturn_array(Boolean return_array) {
        this.return_array = return_array;
    }
}
