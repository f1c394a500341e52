/** Stand-in for the library's RecyclerView: a scrolling GridView list that binds holders from an adapter. */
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

    public void setAdapter(final Adapter adapter) {
        setAdapter(new BaseAdapter() {
            public int getCount() { return adapter.getItemCount(); }
            public Object getItem(int i) { return null; }
            public long getItemId(int i) { return i; }
            public void registerDataSetObserver(DataSetObserver o) { adapter.mObservable.registerObserver(o); }
            public void unregisterDataSetObserver(DataSetObserver o) { adapter.mObservable.unregisterObserver(o); }

            public View getView(int i, View row, ViewGroup parent) {
                int t = adapter.getItemViewType(i);
                ViewHolder h = row == null ? null : (ViewHolder) row.getTag();
                if (h == null || h.type != t) {
                    h = adapter.onCreateViewHolder(parent, t);
                    h.type = t;
                    h.itemView.setTag(h);
                }
                h.pos = i;
                adapter.onBindViewHolder(h, i);
                return h.itemView;
            }
        });
    }

    public void scrollToPosition(int position) {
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

    public abstract static class Adapter {
        public final DataSetObservable mObservable = new DataSetObservable();

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        public final void notifyDataSetChanged() {
            mObservable.notifyChanged();
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int pos = -1, type;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return pos;
        }
    }
}
