/** Stand-in for the library's ViewPager: pages side by side, swiped or scrolled into view one at a time. */
package androidx.viewpager.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import java.util.List;

public class ViewPager extends ViewGroup {
    public List<OnPageChangeListener> mOnPageChangeListeners;
    boolean mFirstLayout = true;
    private Scroller mScroller;
    private PagerAdapter adapter;
    private int cur;
    private boolean drag;
    private float downX, downY, lastX;
    private final VelocityTracker tracker = VelocityTracker.obtain();
    private final int slop, fling;
    private final Runnable tick = this::computeScroll;

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float offset, int offsetPixels);

        void onPageScrollStateChanged(int state);

        void onPageSelected(int position);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        ViewConfiguration vc = ViewConfiguration.get(context);
        slop = vc.getScaledTouchSlop();
        fling = vc.getScaledMinimumFlingVelocity();
    }

    public void setAdapter(PagerAdapter a) {
        adapter = a;
        a.mViewPagerObserver = new DataSetObserver() {
            @Override
            public void onChanged() {
                populate();
            }
        };
        cur = 0;
        populate();
    }

    void populate() {
        removeAllViews();
        int n = adapter.getCount();
        for (int i = 0; i < n; i++) adapter.instantiateItem(this, i);
        cur = Math.max(0, Math.min(cur, n - 1));
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return cur;
    }

    public void setCurrentItem(int item) {
        item = Math.max(0, Math.min(item, getChildCount() - 1));
        boolean changed = item != cur;
        cur = item;
        int x = item * getWidth();
        if (mFirstLayout) {
            mScroller.abortAnimation();
            scrollTo(x, 0);
        } else {
            mScroller.startScroll(getScrollX(), 0, x - getScrollX(), 0);
            computeScroll();
        }
        if (changed && mOnPageChangeListeners != null) for (OnPageChangeListener l : mOnPageChangeListeners) l.onPageSelected(item);
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), 0);
            removeCallbacks(tick);
            postOnAnimation(tick);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mFirstLayout = true;
    }

    @Override
    protected void onMeasure(int ws, int hs) {
        setMeasuredDimension(getDefaultSize(0, ws), getDefaultSize(0, hs));
        int w = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        int h = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).measure(w, h);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int btm) {
        int w = r - l;
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).layout(i * w, 0, i * w + w, btm - t);
        if (mScroller.isFinished() && !drag) scrollTo(cur * w, 0);
        mFirstLayout = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            tracker.clear();
            downX = lastX = e.getX();
            downY = e.getY();
            drag = false;
        }
        tracker.addMovement(e);
        return super.dispatchTouchEvent(e);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        float dx = Math.abs(e.getX() - downX);
        if (e.getActionMasked() == MotionEvent.ACTION_MOVE && !drag && dx > slop && dx > Math.abs(e.getY() - downY)) {
            drag = true;
            lastX = e.getX();
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return drag;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        int w = getWidth();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (!drag && Math.abs(e.getX() - downX) > slop) {
                    drag = true;
                    lastX = e.getX();
                }
                if (drag) {
                    scrollTo(Math.max(0, Math.min((getChildCount() - 1) * w, (int) (getScrollX() + lastX - e.getX()))), 0);
                    lastX = e.getX();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (drag) {
                    tracker.computeCurrentVelocity(1000);
                    float v = tracker.getXVelocity(), d = downX - e.getX();
                    int target = cur;
                    if (d > w / 4f || v < -fling) target++;
                    else if (d < -w / 4f || v > fling) target--;
                    drag = false;
                    setCurrentItem(target);
                }
                break;
        }
        return true;
    }
}
