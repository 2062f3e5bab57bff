// Stand-in for the Zendesk Support SDK core (not served): holds the help-desk account settings and the current identity in process.
package zendesk.core;

import android.content.Context;

/** Account settings and current identity. Nothing is sent to a help-desk server. */
public enum Zendesk {
    INSTANCE;

    private Context context;
    private String zendeskUrl;
    private String applicationId;
    private String oauthClientId;
    private Identity identity;

    public synchronized void init(Context context, String zendeskUrl, String applicationId, String oauthClientId) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.zendeskUrl = zendeskUrl;
        this.applicationId = applicationId;
        this.oauthClientId = oauthClientId;
    }

    public synchronized boolean isInitialized() {
        return context != null;
    }

    public synchronized void setIdentity(Identity identity) {
        this.identity = identity;
    }

    public synchronized Identity getIdentity() {
        return identity;
    }

    public synchronized String getZendeskUrl() {
        return zendeskUrl;
    }

    public synchronized String getApplicationId() {
        return applicationId;
    }

    public synchronized String getOauthClientId() {
        return oauthClientId;
    }

    public synchronized Context getContext() {
        return context;
    }
}
