/** Stand-in for the library's FragmentTransaction (shortened name): holds the op type a transaction collects. */
package b.j.d;

import android.app.Fragment;

public abstract class y {

    /** One operation: cmd 1 add, 4 hide, 5 show. */
    public static final class a_2 {
        public final int cmd;
        public final Fragment fragment;
        public int containerId;
        public String tag;

        public a_2(int cmd, Fragment fragment) {
            this.cmd = cmd;
            this.fragment = fragment;
        }
    }
}
