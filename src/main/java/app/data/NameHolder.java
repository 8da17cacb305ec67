package app.data;

import lombok.AllArgsConstructor;

/**
 * Name is set only through the all-args constructor. No setter is generated. The getter is
 * written out (not Lombok's @Getter) so that Kotlin callers, compiled before javac runs, see it.
 */
@AllArgsConstructor
public class NameHolder {
    private String name;

    public String getName() {
        return name;
    }
}
