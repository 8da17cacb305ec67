/*
 * Lombok makes setters for both strings but a getter only for first.
 */
package app.data;

import lombok.Getter;
import lombok.Setter;

@Setter
public class StringPairBean {
    @Getter
    private String first;
    private String second;
}
