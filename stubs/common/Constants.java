// Stand-in for the library constants holder read by ActionTask mode 2: DEFAULT, the default value.
package common;

import values.Value;

public final class Constants {
    public static final Value DEFAULT = new Value();

    private Constants() {
    }
}
