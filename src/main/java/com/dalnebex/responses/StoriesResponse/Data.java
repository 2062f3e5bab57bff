package com.dalnebex.responses.StoriesResponse;

import java.util.ArrayList;

/**
 * One Stories entry per user: its user is the author and its stories are that user's items.
 */
public class Data {
    private ArrayList<Stories> stories;

    public ArrayList<Stories> getStories() {
        return stories;
    }

    public void setStories(ArrayList<Stories> stories) {
        this.stories = stories;
    }

    @Override
    public String toString() {
        return "ClassPojo [stories = " + stories + "]";
    }
}
