// Stand-in for Tink's AesSivKey proto (h7.p_2), holding the served com.google.crypto.tink.proto.AesSivKey:
// B = parseFrom, A = newBuilder, x = set key value, w = set version, y = key value, z = version.
package h7;

import com.google.crypto.tink.proto.AesSivKey;
import com.google.protobuf.InvalidProtocolBufferException;

import i7.b0_2;
import i7.i_2;
import i7.q_2;
import i7.y_2;

public final class p_2 extends y_2 {
    private AesSivKey proto;

    private p_2(AesSivKey proto) {
        this.proto = proto;
    }

    public static p_2 B(i_2 bytes, q_2 registry) throws b0_2 {
        try {
            return new p_2(AesSivKey.parseFrom(bytes.a, registry.a));
        } catch (InvalidProtocolBufferException e) {
            throw new b0_2(e.getMessage());
        }
    }

    public static y_2.a_2 A() {
        return new y_2.a_2(new p_2(AesSivKey.getDefaultInstance()));
    }

    public static void x(p_2 key, i_2 keyValue) {
        key.proto = key.proto.toBuilder().setKeyValue(keyValue.a).build();
    }

    public static void w(p_2 key, int version) {
        key.proto = key.proto.toBuilder().setVersion(version).build();
    }

    public i_2 y() {
        return new i_2(proto.getKeyValue());
    }

    public int z() {
        return proto.getVersion();
    }

    @Override
    protected y_2 copy() {
        return new p_2(proto);
    }
}
