/** Stand-in for the library's ConstraintLayout a FrameLayout whose children may have a max width. */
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
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(super.generateDefaultLayoutParams());
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams((FrameLayout.LayoutParams) super.generateLayoutParams(p));
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected void measureChildWithMargins(View v, int ws, int wUsed, int hs, int hUsed) {
        LayoutParams p = (LayoutParams) v.getLayoutParams();
        int w = getChildMeasureSpec(ws, getPaddingLeft() + getPaddingRight() + p.leftMargin + p.rightMargin + wUsed, p.width);
        int mode = MeasureSpec.getMode(w);
        if (p.matchConstraintMaxWidth >= 0 && (mode == MeasureSpec.UNSPECIFIED || MeasureSpec.getSize(w) > p.matchConstraintMaxWidth)) {
            w = MeasureSpec.makeMeasureSpec(p.matchConstraintMaxWidth, mode == MeasureSpec.EXACTLY ? mode : MeasureSpec.AT_MOST);
        }
        v.measure(w, getChildMeasureSpec(hs, getPaddingTop() + getPaddingBottom() + p.topMargin + p.bottomMargin + hUsed, p.height));
    }

    public static class LayoutParams extends FrameLayout.LayoutParams {
        public int matchConstraintMaxWidth = -1;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(FrameLayout.LayoutParams source) {
            super(source);
        }
    }
}
