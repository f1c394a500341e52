/** Stand-in for the library's BackStackRecord: a transaction committed through the framework's FragmentManager. */
package androidx.fragment.app;

import android.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class BackStackRecord extends FragmentTransaction {
    public final FragmentManager mManager;
    public final List<Op> mOps = new ArrayList<>();
    public int mEnterAnim, mExitAnim, mPopEnterAnim, mPopExitAnim;

    public BackStackRecord(FragmentManager manager) {
        mManager = manager;
    }

    public void addOp(Op op) {
        mOps.add(op);
    }

    /** Adds fragment under tag; container 0 means a dialog. */
    public void doAddOp(int containerId, Fragment fragment, String tag, int cmd) {
        if (fragment instanceof androidx.fragment.app.Fragment) {
            ((androidx.fragment.app.Fragment) fragment).mFragmentManager = mManager;
        }
        Op op = new Op(cmd, fragment);
        op.containerId = containerId;
        op.tag = tag;
        addOp(op);
    }

    public int commit() {
        return commitInternal(false);
    }

    public int commitInternal(boolean allowStateLoss) {
        android.app.FragmentTransaction transaction = mManager.manager.beginTransaction();
        transaction.setCustomAnimations(mEnterAnim, mExitAnim, mPopEnterAnim, mPopExitAnim);
        for (Op op : mOps) {
            if (op.cmd == OP_ADD) {
                transaction.add(op.containerId, op.fragment, op.tag);
            } else if (op.cmd == OP_HIDE) {
                transaction.hide(op.fragment);
            } else if (op.cmd == OP_SHOW) {
                transaction.show(op.fragment);
            }
        }
        return allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
    }
}
