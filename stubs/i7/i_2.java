// Stand-in for protobuf's ByteString (i7.i_2), handing on to the served protobuf ByteString: h = copyFrom,
// s = toByteArray.
package i7;

import com.google.protobuf.ByteString;

public final class i_2 {
    public final ByteString a;

    public i_2(ByteString bytes) {
        this.a = bytes;
    }

    public static i_2 h(byte[] bytes, int offset, int length) {
        return new i_2(ByteString.copyFrom(bytes, offset, length));
    }

    public int size() {
        return a.size();
    }

    public byte[] s() {
        return a.toByteArray();
    }
}
