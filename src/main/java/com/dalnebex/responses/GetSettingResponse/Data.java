/*
 * Groups the parts of a settings reply: an S3 value, an Android version pair, timezone, csrf and
 * env strings, and an untyped api value. Each getter returns the stored reference itself and each
 * setter replaces it, so a caller that changes the returned Android object changes this one too;
 * nothing is defaulted, so absent parts stay null.
 */
package com.dalnebex.responses.GetSettingResponse;

public class Data
{
    private S3 s3;

    private String timezone;

    /**
     * Whatever JSON the server sends under "api", as Gson reads it into plain objects.
     */
    private Object api;

    private Android android;

    private String csrf;

    private String env;


    public S3 getS3() {
        return s3;
    }

    public void setS3(S3 s3) {
        this.s3 = s3;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public Android getAndroid ()
    {
        return android;
    }

    public void setAndroid (Android android)
    {
        this.android = android;
    }

    public String getCsrf ()
    {
        return csrf;
    }

    public void setCsrf (String csrf)
    {
        this.csrf = csrf;
    }

    public Object getApi() {
        return api;
    }

    public void setApi(Object api) {
        this.api = api;
    }

    public String getEnv() {
        return env;
    }

    public void setEnv(String env) {
        this.env = env;
    }
}
