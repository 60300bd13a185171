// Stand-in for protobuf's ExtensionRegistryLite (i7.q_2): a() = getEmptyRegistry, handing on to protobuf.
package i7;

import com.google.protobuf.ExtensionRegistryLite;

public final class q_2 {
    private static final q_2 EMPTY = new q_2(ExtensionRegistryLite.getEmptyRegistry());
    public final ExtensionRegistryLite a;

    private q_2(ExtensionRegistryLite registry) {
        this.a = registry;
    }

    public static q_2 a() {
        return EMPTY;
    }
}
