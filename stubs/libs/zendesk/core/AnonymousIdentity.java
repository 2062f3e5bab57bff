// Stand-in for the Zendesk Support SDK core (not served): an end user known only by an optional name.
package zendesk.core;

/** An identity without login, known by the name given to the builder, if any. */
public class AnonymousIdentity implements Identity {

    public static class Builder {
        private String name;

        public Builder withNameIdentifier(String name) {
            this.name = name;
            return this;
        }

        public Identity build() {
            return new AnonymousIdentity(name);
        }
    }

    private final String name;

    AnonymousIdentity(String name) {
        this.name = name;
    }

    /** The name given to the builder, or null. */
    public String getName() {
        return name;
    }
}
