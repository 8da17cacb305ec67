package dns;

/** A host name to resolve. */
public class Domain {
    public final String domain;

    public Domain(String domain) {
        this.domain = domain;
    }
}
