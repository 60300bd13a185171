// Stand-in for protobuf's InvalidProtocolBufferException (i7.b0_2).
package i7;

import java.io.IOException;

public class b0_2 extends IOException {
    public b0_2(String message) {
        super(message);
    }
}
