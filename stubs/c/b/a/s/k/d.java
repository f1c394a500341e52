/** Stand-in for the image library's StateVerifier (shortened name); b_2 keeps the released flag. */
package c.b.a.s.k;

public abstract class d {

    public static class b_2 extends d {
        public volatile boolean a;
    }
}
