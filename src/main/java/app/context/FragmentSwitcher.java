package app.context;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import b.j.d.q;
import b.j.d.y;

import java.util.HashMap;

public class FragmentSwitcher {

    public HashMap<String, Class<? extends BaseFragment>> fragmentClasses;
    public BaseActivity activity;
    public q manager;
    public String currentTag;
    public String pendingTag;
    public int containerId;

    public FragmentSwitcher(BaseActivity activity, int containerId) {
        this.activity = activity;
        this.manager = activity.k();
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
        Fragment target = (BaseFragment) manager.H(tag);
        Fragment old = (BaseFragment) manager.H(currentTag);
        b.j.d.a_2 transaction = new b.j.d.a_2(manager);
        // no custom animations
        transaction.b_4 = 0;
        transaction.c_4 = 0;
        transaction.d = 0;
        transaction.e_3 = 0;
        if (old != null) {
            q oldManager = old.mFragmentManager;
            if (oldManager != null && oldManager != transaction.q_2) {
                throw new IllegalStateException("Cannot hide Fragment attached to a different FragmentManager. Fragment "
                        + old.toString() + " is already attached to a FragmentManager.");
            }
            // hide the current fragment
            transaction.b(new y.a_2(4, old));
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
                transaction.d(containerId, (BaseFragment) target, tag, 1);
            }
        } else {
            ((BaseFragment) target).prepare();
            q targetManager = target.mFragmentManager;
            if (targetManager != null && targetManager != transaction.q_2) {
                throw new IllegalStateException("Cannot show Fragment attached to a different FragmentManager. Fragment "
                        + target.toString() + " is already attached to a FragmentManager.");
            }
            // show the existing fragment
            transaction.b(new y.a_2(5, target));
        }
        transaction.c();
        currentTag = tag;
        return 0;
    }
}
