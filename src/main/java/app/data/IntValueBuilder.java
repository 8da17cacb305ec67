/*
 * Lombok gives getValue plus a chained setValue that returns this.
 */
package app.data;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

@Getter
@Setter
@Accessors(chain = true)
public class IntValueBuilder {
    private int value;
}
