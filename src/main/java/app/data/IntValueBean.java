/*
 * Lombok generates getValue and a setValue that returns this for chaining.
 */
package app.data;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

@Getter
@Setter
@Accessors(chain = true)
public class IntValueBean {
    private int value;
}
