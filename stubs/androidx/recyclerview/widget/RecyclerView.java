/** Stand-in for the library's RecyclerView (shortened name): a scrolling GridView list that binds holders from an adapter. */
package androidx.recyclerview.widget;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

public class RecyclerView extends GridView {
    int to = -1;

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LinearLayoutManager manager) {
        setNumColumns(manager.spans);
    }

    public void setAdapter(final d adapter) {
        setAdapter(new BaseAdapter() {
            public int getCount() { return adapter.a(); }
            public Object getItem(int i) { return null; }
            public long getItemId(int i) { return i; }
            public void registerDataSetObserver(DataSetObserver o) { adapter.a.registerObserver(o); }
            public void unregisterDataSetObserver(DataSetObserver o) { adapter.a.unregisterObserver(o); }

            public View getView(int i, View row, ViewGroup parent) {
                int t = adapter.b(i);
                z h = row == null ? null : (z) row.getTag();
                if (h == null || h.type != t) {
                    h = adapter.d(parent, t);
                    h.type = t;
                    h.itemView.setTag(h);
                }
                h.pos = i;
                adapter.c(h, i);
                return h.itemView;
            }
        });
    }

    public void i0(int position) {
        to = position;
        setSelection(position);
    }

    @Override
    protected void handleDataChanged() {
        super.handleDataChanged();
        if (to >= 0) setSelection(to);
    }

    @Override
    protected void layoutChildren() {
        super.layoutChildren();
        to = -1;
    }

    public static class e extends DataSetObservable {
        public void a() {
            notifyChanged();
        }
    }

    public abstract static class d {
        public final e a = new e();

        public abstract int a();

        public int b(int position) {
            return 0;
        }

        public abstract void c(z holder, int position);

        public abstract z d(ViewGroup parent, int viewType);
    }

    public abstract static class z {
        public final View itemView;
        int pos = -1, type;

        public z(View itemView) {
            this.itemView = itemView;
        }

        public final int e() {
            return pos;
        }
    }
}
