/*
 * Holds one string; Lombok's chained setValue returns this, so calls can be strung together.
 */
package app.data;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

@Getter
@Setter
@Accessors(chain = true)
public class StringValueBuilder {
    private String value;
}
