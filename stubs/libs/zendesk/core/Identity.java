// Stand-in for the Zendesk Support SDK core (not served): who the help-desk requests belong to.
package zendesk.core;

/** The end user the help desk files requests for. */
public interface Identity {
}
