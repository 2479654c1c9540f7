package W1;

import java.nio.ByteBuffer;

public class c_2 {
    public int a;
    public ByteBuffer b;
    public int c;
    public int d;

    public c_2() {
        if (A3.b_2.t == null) {
            // A3.b_2.t is created only when it is still null; later constructions reuse it.
            A3.b_2.t = new A3.b_2(3);
        }
    }

    // Returns the short stored at the given offset, or 0 when the offset lies beyond the size.
    public final int a(int offset) {
        // Offsets are relative to c and bounded by d. With c=100 and d=8, a(4) reads at 104 and
        // a(8) returns 0. getShort sign-extends, so results can be negative.
        return offset < d ? (int) b.getShort(c + offset) : 0;
    }
}
