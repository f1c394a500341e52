/** Stand-in for the library's FragmentManager (shortened name): hands on to the framework's FragmentManager. */
package b.j.d;

import android.app.Fragment;
import android.app.FragmentManager;

public class q {
    public final FragmentManager manager;

    public q(FragmentManager manager) {
        this.manager = manager;
    }

    public Fragment H(String tag) {
        return manager.findFragmentByTag(tag);
    }
}
