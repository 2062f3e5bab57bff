// Stand-in for the Zendesk Support SDK core (not served): holds the set-up state and the current identity in process.
package zendesk.core;

import android.content.Context;

/** Set-up state and current identity. Nothing is sent to a help-desk server. */
public enum Zendesk {
    INSTANCE;

    private Context context;
    private Identity identity;

    /** Only the context is kept: with no help-desk server the account settings are never used. */
    public synchronized void init(Context context, String zendeskUrl, String applicationId, String oauthClientId) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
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
}
