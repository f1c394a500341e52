/** Stand-in for the library's FastOutSlowInInterpolator (shortened name). */
package b.k.a.a;

import android.view.animation.PathInterpolator;

public class c_2 extends PathInterpolator {
    public c_2() {
        super(0.4f, 0f, 0.2f, 1f);
    }
}
