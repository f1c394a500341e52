/** Stand-in for the library's PagerAdapter (shortened name): page count and page creation for a ViewPager. */
package b.s.a;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.ViewGroup;

public abstract class a_2 {
    public final DataSetObservable a = new DataSetObservable();
    public DataSetObserver b;

    public abstract int a();

    public abstract Object instantiateItem(ViewGroup container, int position);
}
