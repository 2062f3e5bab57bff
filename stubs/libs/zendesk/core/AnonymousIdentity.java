// Stand-in for the Zendesk Support SDK core (not served): an end user known only by an optional name.
package zendesk.core;

/** An identity without login; the name, when given, tells the user's requests apart. */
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

    @Override
    public String getKey() {
        return "anonymous:" + (name == null ? "" : name);
    }

    @Override
    public String toString() {
        return "AnonymousIdentity{" + name + "}";
    }
}
