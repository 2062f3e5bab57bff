/*
 * Holds two version strings, the latest and the minimum supported one, without parsing or
 * comparing them; any ordering check must be done by the caller.
 */
package com.dalnebex.responses.GetSettingResponse;

public class Android {
    private String latestVersion;

    private String minSupportVersion;

    public String getLatestVersion ()
    {
        return latestVersion;
    }

    public void setLatestVersion (String latestVersion)
    {
        this.latestVersion = latestVersion;
    }

    public String getMinSupportVersion ()
    {
        return minSupportVersion;
    }

    public void setMinSupportVersion (String minSupportVersion)
    {
        this.minSupportVersion = minSupportVersion;
    }

    /**
     * Prints both values under a ClassPojo prefix, with null shown as null.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [latestVersion = "+latestVersion+", minSupportVersion = "+minSupportVersion+"]";
    }

}
