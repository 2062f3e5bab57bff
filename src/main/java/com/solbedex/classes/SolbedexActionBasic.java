package com.solbedex.classes;

import java.io.Serializable;

/**
 * The message of a fence event (title, body and an optional image URL), broadcast to the app.
 */
public class SolbedexActionBasic implements Serializable {
    private final String title;
    private final String body;
    private final String image;

    public SolbedexActionBasic(String title, String body, String image) {
        this.title = title;
        this.body = body;
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getImage() {
        return image;
    }

    @Override
    public String toString() {
        return "SolbedexActionBasic{title=" + title + ", body=" + body + ", image=" + image + "}";
    }
}
