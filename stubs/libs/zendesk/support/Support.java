// Stand-in for the Zendesk Support SDK (not served): the support module and its in-process store of help-desk requests.
package zendesk.support;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zendesk.core.Identity;
import zendesk.core.Zendesk;

/** Support module. Requests are kept per identity in process; none come from a server. */
public enum Support {
    INSTANCE;

    private Zendesk zendesk;
    private final Map<String, List<String>> requestsByIdentity = new HashMap<>();

    public synchronized void init(Zendesk zendesk) {
        this.zendesk = zendesk;
    }

    public synchronized boolean isInitialized() {
        return zendesk != null && zendesk.isInitialized();
    }

    /** Subjects of the requests filed by the current identity (empty when none). */
    public synchronized List<String> getRequestSubjects() {
        Identity identity = zendesk == null ? null : zendesk.getIdentity();
        if (identity == null) {
            return new ArrayList<>();
        }
        List<String> list = requestsByIdentity.get(identity.getKey());
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    /** Files a request for the current identity; false when none is set. */
    public synchronized boolean addRequest(String subject) {
        Identity identity = zendesk == null ? null : zendesk.getIdentity();
        if (identity == null || subject == null) {
            return false;
        }
        List<String> list = requestsByIdentity.get(identity.getKey());
        if (list == null) {
            list = new ArrayList<>();
            requestsByIdentity.put(identity.getKey(), list);
        }
        list.add(subject);
        return true;
    }
}
