package com.tool.happy.cattranslate.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import app.chat.ScaleAnimatorListener;
import app.dialog2.PathAnimatorListener;
import app.dialog2.PathPointUpdater;
import app.permission.SoundPlayer;

import com.tool.happy.cattranslate.GameMouseActivity;
import com.tool.happy.cattranslate.R;

import java.util.LinkedList;
import java.util.List;

/**
 * Runs a tap game in which a mouse drawable moves over a set of random points, turns toward its
 * heading and scores when tapped. onSizeChanged seeds ten points once and starts an endless
 * one-second animator driven by PathPointUpdater and PathAnimatorListener. computeRotation turns
 * the first two points into a path segment and eases rotation toward their heading, and onDraw
 * reads rotation and mousePosition. A touch shows a paw at the finger; a down inside the mouse's
 * square adds to GameMouseActivity's score, plays a bounce and a sound, and the paw is hidden 100
 * ms after the finger lifts.
 */
public class PathView extends View {
    public ValueAnimator animator;
    public boolean hasTouch;
    public OnClickResultListener listener;
    public Drawable mouseDrawable;
    /**
     * Created in onSizeChanged; onDraw and onTouchEvent read it without a null check, so both rely
     * on a non-zero size having been set first.
     */
    public PointF mousePosition;
    public Drawable pawDrawable;
    public Paint paint;
    public Path path;
    public PathMeasure pathMeasure;
    public float rotation;
    public PointF touchPoint;
    /**
     * computeRotation reads only the first two entries of this route.
     */
    public List<PointF> points = new LinkedList<>();
    /**
     * Hides the paw; it is posted 100 ms after up or cancel and removed on the next down so that a
     * fresh touch is not cleared.
     */
    public Runnable hideTouchRunnable = new Runnable() {
        @Override
        public void run() {
            PathView.this.touchPoint = null;
        }
    };

    public PathView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initResources();
    }

    public final void initResources() {
        this.paint = new Paint();
        this.paint.setDither(true);
        this.paint.setAntiAlias(true);
        // Gives a 2 dp stroke using the system display density, for example 6 px at density 3.0.
        this.paint.setStrokeWidth(Resources.getSystem().getDisplayMetrics().density * 2.0f);
        this.path = new Path();
        this.pathMeasure = new PathMeasure();
        this.mouseDrawable = getResources().getDrawable(R.mipmap.mouse);
        this.pawDrawable = getResources().getDrawable(R.mipmap.game_zhuazi);
    }

    /**
     * With fewer than two points nothing changes; otherwise path and pathMeasure are reset to the
     * segment from point 0 to point 1.
     */
    public final void computeRotation() {
        double degrees;
        if (this.points.size() < 2) {
            return;
        }
        this.path.reset();
        PointF start = this.points.get(0);
        this.path.moveTo(start.x, start.y);
        PointF end = this.points.get(1);
        this.path.lineTo(end.x, end.y);
        this.pathMeasure.setPath(this.path, false);
        // Heading from the first point to the second, in degrees clockwise from up
        if (end.x >= start.x && end.y <= start.y) {
            degrees = Math.toDegrees(Math.atan((end.x - start.x) / (start.y - end.y)));
        } else if (end.x >= start.x && end.y > start.y) {
            degrees = Math.toDegrees(Math.atan((end.y - start.y) / (end.x - start.x))) + 90.0d;
        } else if (end.x >= start.x || end.y <= start.y) {
            degrees = Math.toDegrees(Math.atan((start.y - end.y) / (start.x - end.x))) + 270.0d;
        } else {
            degrees = Math.toDegrees(Math.atan((start.x - end.x) / (end.y - start.y))) + 180.0d;
        }
        // Eases from the current rotation to the new heading over 300 ms, writing each frame into
        // rotation for onDraw to read.
        ValueAnimator rotationAnimator = ValueAnimator.ofFloat(this.rotation, (float) degrees);
        rotationAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                PathView.this.rotation = (Float) valueAnimator.getAnimatedValue();
            }
        });
        rotationAnimator.setDuration(300L);
        rotationAnimator.start();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.mouseDrawable != null) {
            canvas.save();
            // Centres the drawable on mousePosition using half its intrinsic size, rounded down by
            // integer division.
            this.mouseDrawable.setBounds(((int) this.mousePosition.x) - (this.mouseDrawable.getIntrinsicWidth() / 2), ((int) this.mousePosition.y) - (this.mouseDrawable.getIntrinsicHeight() / 2), ((int) this.mousePosition.x) + (this.mouseDrawable.getIntrinsicWidth() / 2), ((int) this.mousePosition.y) + (this.mouseDrawable.getIntrinsicHeight() / 2));
            // Rotates around the mouse's centre; the restore that follows keeps this rotation off
            // the paw.
            canvas.rotate(this.rotation, this.mousePosition.x, this.mousePosition.y);
            this.mouseDrawable.draw(canvas);
        }
        canvas.restore();
        if (this.touchPoint != null) {
            // The paw is drawn unrotated and centred on the touch point.
            this.pawDrawable.setBounds(((int) this.touchPoint.x) - (this.pawDrawable.getIntrinsicWidth() / 2), ((int) this.touchPoint.y) - (this.pawDrawable.getIntrinsicHeight() / 2), ((int) this.touchPoint.x) + (this.pawDrawable.getIntrinsicWidth() / 2), ((int) this.touchPoint.y) + (this.pawDrawable.getIntrinsicHeight() / 2));
            this.pawDrawable.draw(canvas);
        }
    }

    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // This runs only once, before the animator exists and once the width is non-zero; later
        // resizes keep the existing points and animator.
        if (this.animator == null && width != 0) {
            // Adds ten points, each placed at random within the view's current width and height.
            for (int i = 0; i < 10; i++) {
                this.points.add(new PointF((float) Math.random() * width, (float) Math.random() * height));
            }
            computeRotation();
            if (this.animator != null) {
                this.animator.cancel();
            }
            if (this.mousePosition == null) {
                this.mousePosition = new PointF();
            }
            // Runs from 0 to 1 every second with linear timing and repeats forever;
            // PathPointUpdater and PathAnimatorListener receive this view.
            this.animator = ValueAnimator.ofFloat(0.0f, 1.0f);
            this.animator.addUpdateListener(new PathPointUpdater(this));
            this.animator.addListener(new PathAnimatorListener(this));
            this.animator.setDuration(1000L);
            this.animator.setInterpolator(new LinearInterpolator());
            this.animator.setRepeatMode(ValueAnimator.RESTART);
            this.animator.setRepeatCount(ValueAnimator.INFINITE);
            this.animator.start();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            boolean hit = false;
            // Uses the larger side as a square hit box, so an 80x60 drawable accepts touches up to
            // 40 px from the centre on each axis; rotation is ignored.
            int max = Math.max(this.mouseDrawable.getIntrinsicWidth(), this.mouseDrawable.getIntrinsicHeight());
            // Hit when the touch falls inside the mouse's square bounds
            if (motionEvent.getX() >= this.mousePosition.x - (max * 0.5d) && motionEvent.getX() <= this.mousePosition.x + (max * 0.5d) && motionEvent.getY() >= this.mousePosition.y - (max * 0.5d) && motionEvent.getY() <= this.mousePosition.y + (max * 0.5d)) {
                hit = true;
            }
            // Cancels any pending hide so that an earlier lift does not clear this new paw.
            removeCallbacks(this.hideTouchRunnable);
            this.touchPoint = new PointF(motionEvent.getX(), motionEvent.getY());
            final boolean hitCopy = hit;
            // Scoring is posted to the UI queue rather than run inside the touch event; the
            // listener is cast to GameMouseActivity.MouseBounceAnimation, so it must be that type.
            post(new Runnable() {
                @Override
                public void run() {
                    OnClickResultListener onClickResultListener = PathView.this.listener;
                    if (onClickResultListener != null) {
                        GameMouseActivity.MouseBounceAnimation mouseBounceAnimation = (GameMouseActivity.MouseBounceAnimation) onClickResultListener;
                        if (hitCopy) {
                            GameMouseActivity gameActivity = mouseBounceAnimation.gameActivity;
                            gameActivity.score++;
                            // The scale goes from 1.0 to 1.2 over the default duration, with each
                            // value passed to a ScaleAnimatorListener that wraps the bounce
                            // object.
                            ValueAnimator bounce = ValueAnimator.ofFloat(1.0f, 1.2f);
                            bounce.addUpdateListener(new ScaleAnimatorListener(mouseBounceAnimation));
                            bounce.start();
                            SoundPlayer.Sound soundRequest = new SoundPlayer.Sound();
                            soundRequest.rawResId = R.raw.mouse;
                            SoundPlayer.getInstance().play(soundRequest, 500L);
                        }
                    }
                }
            });
        } else {
            // Move and other actions are consumed without changes; only up and cancel schedule the
            // paw to be hidden.
            if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
                return true;
            }
            postDelayed(this.hideTouchRunnable, 100L);
        }
        // Every event is consumed so the view keeps receiving the rest of the gesture.
        return true;
    }

    public void setOnClickResultListener(OnClickResultListener onClickResultListener) {
        this.listener = onClickResultListener;
    }

    /**
     * Has no methods; onTouchEvent reaches behaviour only by casting the stored listener to its
     * concrete type.
     */
    public interface OnClickResultListener {
    }
}
