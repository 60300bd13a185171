// Stand-in for protobuf's GeneratedMessageLite (i7.y_2) and its Builder (a_2: n = the message being
// built, n() = copyOnWrite, l() = build).
package i7;

public abstract class y_2 implements r0_2 {
    protected abstract y_2 copy();

    public static class a_2 {
        public y_2 n;
        private boolean built;

        public a_2(y_2 instance) {
            this.n = instance;
        }

        public void n() {
            if (built) {
                n = n.copy();
                built = false;
            }
        }

        public y_2 l() {
            built = true;
            return n;
        }
    }
}
