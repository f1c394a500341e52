/** Stand-in for the library's ConstraintLayout (shortened name): a FrameLayout whose children may have a max width. */
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class ConstraintLayout extends FrameLayout {
    public ConstraintLayout(Context context) {
        super(context);
    }

    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public a_2 generateLayoutParams(AttributeSet attrs) {
        return new a_2(getContext(), attrs);
    }

    @Override
    protected a_2 generateDefaultLayoutParams() {
        return new a_2(super.generateDefaultLayoutParams());
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new a_2((FrameLayout.LayoutParams) super.generateLayoutParams(p));
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof a_2;
    }

    @Override
    protected void measureChildWithMargins(View v, int ws, int wUsed, int hs, int hUsed) {
        a_2 p = (a_2) v.getLayoutParams();
        int w = getChildMeasureSpec(ws, getPaddingLeft() + getPaddingRight() + p.leftMargin + p.rightMargin + wUsed, p.width);
        int mode = MeasureSpec.getMode(w);
        if (p.L >= 0 && (mode == MeasureSpec.UNSPECIFIED || MeasureSpec.getSize(w) > p.L)) {
            w = MeasureSpec.makeMeasureSpec(p.L, mode == MeasureSpec.EXACTLY ? mode : MeasureSpec.AT_MOST);
        }
        v.measure(w, getChildMeasureSpec(hs, getPaddingTop() + getPaddingBottom() + p.topMargin + p.bottomMargin + hUsed, p.height));
    }

    public static class a_2 extends FrameLayout.LayoutParams {
        public int L = -1;

        public a_2(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public a_2(FrameLayout.LayoutParams source) {
            super(source);
        }
    }
}
