/** Stand-in for the library's back stack record (shortened name): a transaction committed through the framework's FragmentManager. */
package b.j.d;

import android.app.Fragment;
import android.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class a_2 extends y {
    public final q q_2;
    public final List<y.a_2> ops = new ArrayList<>();
    // custom animations: enter, exit, pop enter, pop exit
    public int b_4, c_4, d, e_3;

    public a_2(q manager) {
        q_2 = manager;
    }

    public void b(y.a_2 op) {
        ops.add(op);
    }

    /** Adds fragment under tag; container 0 means a dialog. */
    public void d(int containerId, Fragment fragment, String tag, int cmd) {
        if (fragment instanceof androidx.fragment.app.Fragment) {
            ((androidx.fragment.app.Fragment) fragment).mFragmentManager = q_2;
        }
        y.a_2 op = new y.a_2(cmd, fragment);
        op.containerId = containerId;
        op.tag = tag;
        b(op);
    }

    public int c() {
        return g(false);
    }

    public int g(boolean allowStateLoss) {
        FragmentTransaction transaction = q_2.manager.beginTransaction();
        transaction.setCustomAnimations(b_4, c_4, d, e_3);
        for (y.a_2 op : ops) {
            if (op.cmd == 1) {
                transaction.add(op.containerId, op.fragment, op.tag);
            } else if (op.cmd == 4) {
                transaction.hide(op.fragment);
            } else if (op.cmd == 5) {
                transaction.show(op.fragment);
            }
        }
        return allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
    }
}
