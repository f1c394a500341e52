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

public class PathView extends View {
    public ValueAnimator animator;
    public boolean hasTouch;
    public OnClickResultListener listener;
    public Drawable mouseDrawable;
    public PointF mousePosition;
    public Drawable pawDrawable;
    public Paint paint;
    public Path path;
    public PathMeasure pathMeasure;
    public float rotation;
    public PointF touchPoint;
    public List<PointF> points = new LinkedList<>();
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
        Paint paint = new Paint();
        this.paint = paint;
        paint.setDither(true);
        this.paint.setAntiAlias(true);
        this.paint.setStrokeWidth(Resources.getSystem().getDisplayMetrics().density * 2.0f);
        this.path = new Path();
        this.pathMeasure = new PathMeasure();
        this.mouseDrawable = getResources().getDrawable(R.mipmap.mouse);
        this.pawDrawable = getResources().getDrawable(R.mipmap.game_zhuazi);
    }

    public final void computeRotation() {
        double degrees;
        if (this.points.size() < 2) {
            return;
        }
        this.path.reset();
        PointF pointF = this.points.get(0);
        this.path.moveTo(pointF.x, pointF.y);
        PointF pointF2 = this.points.get(1);
        this.path.lineTo(pointF2.x, pointF2.y);
        this.pathMeasure.setPath(this.path, false);
        float f = pointF.x;
        float f2 = pointF.y;
        float f3 = pointF2.x;
        float f4 = pointF2.y;
        // Heading from the first point to the second, in degrees clockwise from up
        if (f3 >= f && f4 <= f2) {
            degrees = Math.toDegrees(Math.atan((f3 - f) / (f2 - f4)));
        } else if (f3 >= f && f4 > f2) {
            degrees = Math.toDegrees(Math.atan((f4 - f2) / (f3 - f))) + 90.0d;
        } else if (f3 >= f || f4 <= f2) {
            degrees = Math.toDegrees(Math.atan((f2 - f4) / (f - f3))) + 270.0d;
        } else {
            degrees = Math.toDegrees(Math.atan((f - f3) / (f4 - f2))) + 180.0d;
        }
        float f5 = (float) degrees;
        ValueAnimator ofFloat = ValueAnimator.ofFloat(this.rotation, f5);
        ofFloat.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                PathView.this.rotation = ((Float) valueAnimator.getAnimatedValue()).floatValue();
            }
        });
        ofFloat.setDuration(300L);
        ofFloat.start();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.mouseDrawable != null) {
            canvas.save();
            Drawable drawable = this.mouseDrawable;
            drawable.setBounds(((int) this.mousePosition.x) - (this.mouseDrawable.getIntrinsicWidth() / 2), ((int) this.mousePosition.y) - (this.mouseDrawable.getIntrinsicHeight() / 2), ((int) this.mousePosition.x) + (this.mouseDrawable.getIntrinsicWidth() / 2), ((int) this.mousePosition.y) + (this.mouseDrawable.getIntrinsicHeight() / 2));
            canvas.rotate(this.rotation, this.mousePosition.x, this.mousePosition.y);
            this.mouseDrawable.draw(canvas);
        }
        canvas.restore();
        if (this.touchPoint != null) {
            Drawable drawable2 = this.pawDrawable;
            drawable2.setBounds(((int) this.touchPoint.x) - (this.pawDrawable.getIntrinsicWidth() / 2), ((int) this.touchPoint.y) - (this.pawDrawable.getIntrinsicHeight() / 2), ((int) this.touchPoint.x) + (this.pawDrawable.getIntrinsicWidth() / 2), ((int) this.touchPoint.y) + (this.pawDrawable.getIntrinsicHeight() / 2));
            this.pawDrawable.draw(canvas);
        }
    }

    @Override
    public void onSizeChanged(int i, int i2, int i3, int i4) {
        super.onSizeChanged(i, i2, i3, i4);
        if (this.animator == null && i != 0) {
            for (int i5 = 0; i5 < 10; i5++) {
                this.points.add(new PointF((float) Math.random() * i, (float) Math.random() * i2));
            }
            computeRotation();
            ValueAnimator valueAnimator = this.animator;
            if (valueAnimator != null) {
                valueAnimator.cancel();
            }
            if (this.mousePosition == null) {
                this.mousePosition = new PointF();
            }
            ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
            this.animator = ofFloat;
            ofFloat.addUpdateListener(new PathPointUpdater(this));
            this.animator.addListener(new PathAnimatorListener(this));
            this.animator.setDuration(1000L);
            this.animator.setInterpolator(new LinearInterpolator());
            this.animator.setRepeatMode(1);
            this.animator.setRepeatCount(-1);
            this.animator.start();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        boolean z;
        int action = motionEvent.getAction();
        if (action == 0) {
            boolean z2 = false;
            int max = Math.max(this.mouseDrawable.getIntrinsicWidth(), this.mouseDrawable.getIntrinsicHeight());
            // Hit when the touch falls inside the mouse's square bounds
            if (motionEvent.getX() >= this.mousePosition.x - (max * 0.5d) && motionEvent.getX() <= this.mousePosition.x + (max * 0.5d) && motionEvent.getY() >= this.mousePosition.y - (max * 0.5d) && motionEvent.getY() <= this.mousePosition.y + (max * 0.5d)) {
                z2 = true;
            }
            removeCallbacks(this.hideTouchRunnable);
            this.touchPoint = new PointF(motionEvent.getX(), motionEvent.getY());
            final boolean hitCopy = z2;
            post(new Runnable() {
                @Override
                public void run() {
                    OnClickResultListener onClickResultListener = PathView.this.listener;
                    if (onClickResultListener != null) {
                        boolean z3 = hitCopy;
                        GameMouseActivity.MouseBounceAnimation mouseBounceAnimation = (GameMouseActivity.MouseBounceAnimation) onClickResultListener;
                        if (z3) {
                            GameMouseActivity gameActivity = mouseBounceAnimation.gameActivity;
                            gameActivity.score++;
                            ValueAnimator ofFloat = ValueAnimator.ofFloat(1.0f, 1.2f);
                            ofFloat.addUpdateListener(new ScaleAnimatorListener(mouseBounceAnimation));
                            ofFloat.start();
                            SoundPlayer.Sound soundRequest = new SoundPlayer.Sound();
                            soundRequest.rawResId = R.raw.mouse;
                            SoundPlayer.getInstance().play(soundRequest, 500L);
                        }
                    }
                }
            });
            z = true;
        } else {
            if (action != 1 && action != 3) {
                return true;
            }
            z = true;
            postDelayed(this.hideTouchRunnable, 100L);
        }
        return z;
    }

    public void setOnClickResultListener(OnClickResultListener onClickResultListener) {
        this.listener = onClickResultListener;
    }

    public interface OnClickResultListener {
    }
}
