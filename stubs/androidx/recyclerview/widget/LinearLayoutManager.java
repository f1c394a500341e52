/** Stand-in for the library's LinearLayoutManager asks a RecyclerView for one column. */
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager {
    int spans = 1;

    public LinearLayoutManager(Context context) {
    }
}
