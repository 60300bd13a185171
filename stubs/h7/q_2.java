// Stand-in for Tink's AesSivKeyFormat proto (h7.q_2), holding the served
// com.google.crypto.tink.proto.AesSivKeyFormat: z = parseFrom, x = key size.
package h7;

import com.google.crypto.tink.proto.AesSivKeyFormat;
import com.google.protobuf.InvalidProtocolBufferException;

import i7.b0_2;
import i7.i_2;
import i7.r0_2;

public final class q_2 implements r0_2 {
    private final AesSivKeyFormat proto;

    private q_2(AesSivKeyFormat proto) {
        this.proto = proto;
    }

    public static q_2 z(i_2 bytes, i7.q_2 registry) throws b0_2 {
        try {
            return new q_2(AesSivKeyFormat.parseFrom(bytes.a, registry.a));
        } catch (InvalidProtocolBufferException e) {
            throw new b0_2(e.getMessage());
        }
    }

    public int x() {
        return proto.getKeySize();
    }
}
