// Stand-in for the Zendesk Support SDK (not served): the support module the request list reads.
package zendesk.support;

import java.util.ArrayList;
import java.util.List;

import zendesk.core.Zendesk;

/** Support module. There is no help-desk server and the app files no request, so none is listed. */
public enum Support {
    INSTANCE;

    private Zendesk zendesk;

    public synchronized void init(Zendesk zendesk) {
        this.zendesk = zendesk;
    }

    public synchronized boolean isInitialized() {
        return zendesk != null && zendesk.isInitialized();
    }

    /** Subjects of the requests filed by the current identity: none can be filed here. */
    public synchronized List<String> getRequestSubjects() {
        return new ArrayList<>();
    }
}
