package app.context;

import android.text.TextUtils;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.HashMap;

public class FragmentSwitcher {

    public HashMap<String, Class<? extends BaseFragment>> fragmentClasses;
    public BaseActivity activity;
    public FragmentManager manager;
    public String currentTag;
    public String pendingTag;
    public int containerId;

    public FragmentSwitcher(BaseActivity activity, int containerId) {
        this.activity = activity;
        this.manager = activity.getSupportFragmentManager();
        this.containerId = containerId;
    }

    public int show(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return 1;
        }
        if (TextUtils.equals(currentTag, tag)) {
            return 0;
        }
        pendingTag = null;
        Fragment target = (BaseFragment) manager.findFragmentByTag(tag);
        Fragment old = (BaseFragment) manager.findFragmentByTag(currentTag);
        BackStackRecord transaction = new BackStackRecord(manager);
        // no custom animations
        transaction.mEnterAnim = 0;
        transaction.mExitAnim = 0;
        transaction.mPopEnterAnim = 0;
        transaction.mPopExitAnim = 0;
        if (old != null) {
            FragmentManager oldManager = old.mFragmentManager;
            if (oldManager != null && oldManager != transaction.mManager) {
                throw new IllegalStateException("Cannot hide Fragment attached to a different FragmentManager. Fragment "
                        + old.toString() + " is already attached to a FragmentManager.");
            }
            // hide the current fragment
            transaction.addOp(new FragmentTransaction.Op(FragmentTransaction.OP_HIDE, old));
        }
        if (target == null) {
            Class<? extends BaseFragment> fragmentClass = fragmentClasses.get(tag);
            if (fragmentClass != null) {
                try {
                    target = (BaseFragment) fragmentClass.getConstructor().newInstance();
                    ((BaseFragment) target).host = this.activity;
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            if (target != null) {
                ((BaseFragment) target).prepare();
                transaction.doAddOp(containerId, (BaseFragment) target, tag, FragmentTransaction.OP_ADD);
            }
        } else {
            ((BaseFragment) target).prepare();
            FragmentManager targetManager = target.mFragmentManager;
            if (targetManager != null && targetManager != transaction.mManager) {
                throw new IllegalStateException("Cannot show Fragment attached to a different FragmentManager. Fragment "
                        + target.toString() + " is already attached to a FragmentManager.");
            }
            // show the existing fragment
            transaction.addOp(new FragmentTransaction.Op(FragmentTransaction.OP_SHOW, target));
        }
        transaction.commit();
        currentTag = tag;
        return 0;
    }
}
