package com.dalnebex.responses.GetMerchantList;

import java.util.ArrayList;

/**
 * The merchants and the category names offered as filters. Either list is null when absent.
 */
public class Data {
    private ArrayList<Merchants> merchants;

    private ArrayList<String> categories;

    public ArrayList<Merchants> getMerchants() {
        return merchants;
    }

    public void setMerchants(ArrayList<Merchants> merchants) {
        this.merchants = merchants;
    }

    public ArrayList<String> getCategories() {
        return categories;
    }

    public void setCategories(ArrayList<String> categories) {
        this.categories = categories;
    }

    @Override
    public String toString() {
        return "ClassPojo [merchants = " + merchants + ", categories = " + categories + "]";
    }
}
