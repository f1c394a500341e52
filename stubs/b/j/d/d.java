package b.j.d;

import android.app.Activity;

/** Stand-in for the library's FragmentActivity (shortened name): an activity with its b.j.d.q. */
public class d extends Activity {
    public q fragments;

    public q k() {
        if (fragments == null) {
            fragments = new q(getFragmentManager());
        }
        return fragments;
    }
}
