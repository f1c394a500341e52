/** Stand-in for the library's Fragment: a framework fragment that keeps the b.j.d.q it was added through. */
package androidx.fragment.app;

public class Fragment extends android.app.Fragment {
    public b.j.d.q mFragmentManager;
}
