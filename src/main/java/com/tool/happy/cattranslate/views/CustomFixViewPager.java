/*
 * Extends ViewPager so that page scrolls use a chosen duration, and re-selects the current page
 * each time the view is attached. The constructor calls setSpeed(720), which puts a FixedScroller
 * into the pager's private scroller field by reflection. onAttachedToWindow clears a private
 * first-layout flag and jumps to the next page and back. A reflection failure is printed and
 * ignored, leaving the pager's default behaviour.
 */
package com.tool.happy.cattranslate.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class CustomFixViewPager extends ViewPager {
    public FixedScroller scroller;
    public boolean refreshOnAttach = true;

    /** Scroller that always uses its own fixed duration. */
    public class FixedScroller extends Scroller {
        /**
         * The default of 300 ms is replaced through setSpeed, which the constructor calls with
         * 720.
         */
        public int duration = 300;

        public FixedScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            // Forwards to the five-argument overload so both entry points end up with the same
            // fixed duration.
            startScroll(startX, startY, dx, dy, this.duration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // The caller's duration is ignored: a scroll requested at 250 ms still takes
            // this.duration, for example 720 ms.
            super.startScroll(startX, startY, dx, dy, this.duration);
        }
    }

    public CustomFixViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setSpeed(720);
    }

    private void setSpeed(int duration) {
        // Does nothing when the requested duration is already set; the first call creates and
        // installs the scroller, and later calls only change its duration.
        if (this.scroller == null || this.scroller.duration != duration) {
            try {
                if (this.scroller == null) {
                    // Swap the pager's internal scroller for one with a custom duration
                    Field declaredField = Class.forName("androidx.viewpager.widget.ViewPager").getDeclaredField("mScroller");
                    this.scroller = new FixedScroller(getContext(), new FastOutSlowInInterpolator());
                    this.scroller.duration = duration;
                    declaredField.setAccessible(true);
                    // The field is looked up before the scroller is created, so if that lookup
                    // throws, scroller stays null and the next setSpeed call tries again.
                    declaredField.set(this, this.scroller);
                } else {
                    this.scroller.duration = duration;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        try {
            // Clear an internal pager flag, then refresh the adapter and current page
            Field declaredField = ViewPager.class.getDeclaredField("mFirstLayout");
            declaredField.setAccessible(true);
            declaredField.set(this, Boolean.FALSE);
            if (this.refreshOnAttach && getAdapter() != null) {
                getAdapter().notifyDataSetChanged();
                // Moves to the next page, wrapping to 0 at the end (3 pages, current 2, gives 0),
                // then back to the original page; with a single page both calls select item 0.
                int currentItem = getCurrentItem();
                int next = currentItem + 1;
                if (next >= getAdapter().getCount()) {
                    next = 0;
                }
                setCurrentItem(next);
                setCurrentItem(currentItem);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
