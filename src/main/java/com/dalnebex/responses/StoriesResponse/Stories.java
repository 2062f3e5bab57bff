/*
 * Serializable record of one story or brag entry with its author, location, media and counters,
 * almost all kept as strings. The stories list holds further Stories objects, so an entry can
 * carry nested ones and serializing it writes the whole tree. Java serialization also walks the
 * jelly, user, mentions and stories references, so each non-null referenced object must itself be
 * serializable or writeObject throws NotSerializableException.
 */
package com.dalnebex.responses.StoriesResponse;

import com.dalnebex.models.entities.Jelly;
import com.dalnebex.models.entities.User;
import java.io.Serializable;
import java.util.ArrayList;

public class Stories implements Serializable
{
    private String brag_image_url;

    /**
     * Dimensions, comment count and the lat and lng coordinates are strings, so callers parse them
     * and must handle null or non-numeric text themselves.
     */
    private String brag_height;

    private String total_comments;

    /**
     * isView and isJelly are strings, not booleans; this class gives no rule for which text means
     * true.
     */
    private String isView;

    private String caption;

    private String created_at;

    private String tier;

    private String brag_id;

    /**
     * Stored by reference as given and null when never set.
     */
    private ArrayList<String> mentions;

    private String brag_width;

    private String isJelly;

    private String location;

    private Jelly jelly;

    private String feed_type;

    private String brag_is_video;

    /**
     * Same type as the enclosing class, so each element may hold its own stories list; readers
     * walking it must stop at null or empty lists.
     */
    private ArrayList<Stories> stories;

    private String lat;

    private String lng;

    public String getVoucher_id() {
        return voucher_id;
    }

    public void setVoucher_id(String voucher_id) {
        this.voucher_id = voucher_id;
    }

    private String voucher_id;

    public String getCreated_username() {
        return created_username;
    }

    public void setCreated_username(String created_username) {
        this.created_username = created_username;
    }

    private String created_username;

    public String getCreated_by() {
        return created_by;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through it changes
     * this object.
     */
    public ArrayList<Stories> getStories() {
        return stories;
    }

    public void setStories(ArrayList<Stories> stories) {
        this.stories = stories;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    private String created_by;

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

    /**
     * Package-private unlike the other fields, so classes in this package can read or assign user
     * directly without the accessors.
     */
    User user;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String getBrag_image_url() {
        return brag_image_url;
    }

    public void setBrag_image_url(String brag_image_url) {
        this.brag_image_url = brag_image_url;
    }

    public String getBrag_height() {
        return brag_height;
    }

    public void setBrag_height(String brag_height) {
        this.brag_height = brag_height;
    }

    public String getTotal_comments() {
        return total_comments;
    }

    public void setTotal_comments(String total_comments) {
        this.total_comments = total_comments;
    }

    public String getIsView() {
        return isView;
    }

    public void setIsView(String isView) {
        this.isView = isView;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getTier() {
        return tier;
    }

    public void setTier(String tier) {
        this.tier = tier;
    }

    public String getBrag_id() {
        return brag_id;
    }

    public void setBrag_id(String brag_id) {
        this.brag_id = brag_id;
    }

    public ArrayList<String> getMentions() {
        return mentions;
    }

    public void setMentions(ArrayList<String> mentions) {
        this.mentions = mentions;
    }

    public String getBrag_width() {
        return brag_width;
    }

    public void setBrag_width(String brag_width) {
        this.brag_width = brag_width;
    }

    public String getIsJelly() {
        return isJelly;
    }

    public void setIsJelly(String isJelly) {
        this.isJelly = isJelly;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public Jelly getJelly() {
        return jelly;
    }

    public void setJelly(Jelly jelly) {
        this.jelly = jelly;
    }

    public String getFeed_type() {
        return feed_type;
    }

    public void setFeed_type(String feed_type) {
        this.feed_type = feed_type;
    }

    public String getBrag_is_video() {
        return brag_is_video;
    }

    public void setBrag_is_video(String brag_is_video) {
        this.brag_is_video = brag_is_video;
    }

    /**
     * Covers the brag fields, mentions and the nested jelly, which prints through its own
     * toString; stories, user, lat, lng, voucher_id, created_username and created_by are left out,
     * so two objects can print alike yet differ in those fields.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [brag_image_url = "+brag_image_url+", brag_height = "+brag_height+", total_comments = "+total_comments+", isView = "+isView+", caption = "+caption+", created_at = "+created_at+", view = "+", tier = "+tier+", brag_id = "+brag_id+", mentions = "+mentions+", brag_width = "+brag_width+", isJelly = "+isJelly+", location = "+location+", jelly = "+jelly+", feed_type = "+feed_type+", brag_is_video = "+brag_is_video+"]";
    }
}
