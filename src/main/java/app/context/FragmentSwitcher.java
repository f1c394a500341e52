/*
 * Shows one fragment at a time in a container, keyed by tag. show hides the current fragment and
 * then either reveals an existing fragment with the new tag or creates one from fragmentClasses
 * through its no-argument constructor. Fragments are hidden rather than removed, so their views
 * and state persist between switches, and currentTag records which one is showing.
 */
package app.context;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.HashMap;

public class FragmentSwitcher {

    /**
     * The caller must fill this before show is used; it is not assigned here, and a null map
     * throws the first time a new tag has to be created.
     */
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

    /**
     * Returns 1 for a null or empty tag and 0 otherwise, including when the tag is already current
     * or no fragment could be created.
     */
    public int show(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return 1;
        }
        if (TextUtils.equals(currentTag, tag)) {
            return 0;
        }
        pendingTag = null;
        Fragment target = (BaseFragment) manager.findFragmentByTag(tag);
        // On the first call currentTag is null, so old is null and nothing is hidden.
        Fragment old = (BaseFragment) manager.findFragmentByTag(currentTag);
        FragmentTransaction transaction = manager.beginTransaction();
        // no custom animations
        transaction.setCustomAnimations(0, 0, 0, 0);
        if (old != null) {
            // hide the current fragment
            transaction.hide(old);
        }
        if (target == null) {
            Class<? extends BaseFragment> fragmentClass = fragmentClasses.get(tag);
            if (fragmentClass != null) {
                try {
                    // Reflection needs a public no-argument constructor; on failure the stack
                    // trace is printed, target stays null and nothing is added.
                    target = (BaseFragment) fragmentClass.getConstructor().newInstance();
                    ((BaseFragment) target).host = this.activity;
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            if (target != null) {
                ((BaseFragment) target).prepare();
                transaction.add(containerId, (BaseFragment) target, tag);
            }
        } else {
            ((BaseFragment) target).prepare();
            // show the existing fragment
            transaction.show(target);
        }
        // commit is asynchronous: the change is applied later on the main thread, and commit
        // throws if called after the activity's state has been saved.
        transaction.commit();
        // Set even when no fragment was added, so the old one stays hidden and a repeat call with
        // the same tag returns 0 without trying again.
        currentTag = tag;
        return 0;
    }
}
