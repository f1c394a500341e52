/** Stand-in for the library's FragmentActivity (shortened name): an activity with its b.j.d.q. */
package b.j.d;

import android.app.Activity;

public class d extends Activity {
    public q fragments;

    public q k() {
        if (fragments == null) {
            fragments = new q(getFragmentManager());
        }
        return fragments;
    }
}
