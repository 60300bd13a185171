// Stand-in for Tink's KeyData proto (h7.y_2) and its KeyMaterialType enum (c_2).
package h7;

public final class y_2 {
    private y_2() {
    }

    public enum c_2 { UNKNOWN_KEYMATERIAL, SYMMETRIC, ASYMMETRIC_PRIVATE, ASYMMETRIC_PUBLIC, REMOTE }
}
