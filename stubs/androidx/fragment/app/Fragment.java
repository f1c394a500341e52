/** Stand-in for the library's Fragment: a framework fragment that keeps the FragmentManager it was added through. */
package androidx.fragment.app;

public class Fragment extends android.app.Fragment {
    public FragmentManager mFragmentManager;
}
