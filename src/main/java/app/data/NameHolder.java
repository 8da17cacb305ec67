package app.data;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Name is set only through the all-args constructor. No setter is generated.
 */
@AllArgsConstructor
public class NameHolder {
    @Getter
    private String name;
}
