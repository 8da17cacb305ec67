package faultcode;

import java.util.ArrayList;
import java.util.List;

/** A fault code (DTC) read from a module, with its descriptions (size()/get(i)). */
public class FaultCode {

    /** One description text of the code. */
    public static class Description {
        private final String description;

        public Description(String description) {
            this.description = description;
        }

        public String getDescription() { return description; }
    }

    private final long code;
    private final List<Description> descriptions = new ArrayList<>();

    public FaultCode(long code, List<Description> descriptions) {
        this.code = code;
        if (descriptions != null) {
            this.descriptions.addAll(descriptions);
        }
    }

    public long getCode() { return code; }
    public int size() { return descriptions.size(); }
    public Description get(int index) { return descriptions.get(index); }
}
