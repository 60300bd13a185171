// Stand-in for Tink's RegistryConfig proto (h7.j0_2): the field number of config_name.
package h7;

public final class j0_2 {
    public static final int CONFIG_NAME_FIELD_NUMBER = 1;

    private j0_2() {
    }
}
