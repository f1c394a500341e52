/** Stand-in for the library's FragmentTransaction: holds the op type a transaction collects. */
package androidx.fragment.app;

import android.app.Fragment;

public abstract class FragmentTransaction {
    public static final int OP_ADD = 1;
    public static final int OP_HIDE = 4;
    public static final int OP_SHOW = 5;

    /** One operation: add, hide or show a fragment. */
    public static final class Op {
        public final int cmd;
        public final Fragment fragment;
        public int containerId;
        public String tag;

        public Op(int cmd, Fragment fragment) {
            this.cmd = cmd;
            this.fragment = fragment;
        }
    }
}
