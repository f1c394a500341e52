/*
 * A tap game on a 4×3 grid. Once the content frame is laid out, it draws divider strips between
 * the cells, adds one clickable view per cell, and records each cell's center in holePoints. It
 * then starts a SquirrelMover, given this activity, on the main-thread handler. A tap centers the
 * paw image on the tapped cell and fades it out. When the cell's center equals lastTarget,
 * lastTarget is cleared and a sound plays. onDestroy stops the mover and releases the sound
 * player.
 */
package com.tool.happy.cattranslate;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.chat.SquirrelMover;
import app.context.BaseActivity;
import app.permission.SoundPlayer;

import java.util.ArrayList;
import java.util.List;

public class GameSquirrelsActivity extends BaseActivity {

    public List<Point> holePoints = new ArrayList<>();
    public ImageView squirrelImage;
    public ImageView pawImage;
    /**
     * Compared by value against the tapped cell's center. It is cleared on a hit, so a second tap
     * on the same cell plays no sound; nothing in this class sets it.
     */
    public Point lastTarget;
    public Handler handler = new Handler(Looper.getMainLooper());
    public Runnable moveTask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_squirrels);
        squirrelImage = findViewById(R.id.dishu);
        pawImage = findViewById(R.id.zhuazi);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        final FrameLayout content = findViewById(R.id.content);
        // Posting defers the grid setup until the frame has been measured, because its width and
        // height are 0 before layout.
        content.post(new Runnable() {
            @Override
            public void run() {
                final float width = content.getWidth();
                final float height = content.getHeight();
                final int rows = 4;
                final int cols = 3;
                // Integer division truncates, so a 1080×1600 frame gives 360×400 cells. Any
                // leftover pixels end up at the right and bottom edges.
                int cellWidth = (int) (width / cols);
                int cellHeight = (int) (height / rows);
                // 设置三个横条
                float density = Resources.getSystem().getDisplayMetrics().density;
                // The strip thickness is 10 dp in pixels, for example 30 px at density 3.
                // Subtracting line / 2 below centers each strip on its grid line.
                final int line = (int) (density * 10);
                final int[] rowResIds = new int[]{R.mipmap.row_1, R.mipmap.row_2,R.mipmap.row_3};
                final int[] colResIds = new int[]{R.mipmap.ver_1, R.mipmap.ver_2};
                for (int row = 1; row < rows; row++) {
                    View view = new View(content.getContext());
                    // Rows 1, 2 and 3 use indexes 1, 2 and 0, so all three row images are used
                    // once. Row 1 with 400-pixel cells and a 30-pixel strip gets topMargin 385.
                    view.setBackgroundResource(rowResIds[row % 3]);
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, line);
                    layoutParams.topMargin = (row * cellHeight) - line / 2;
                    view.setLayoutParams(layoutParams);
                    content.addView(view);
                }
                for (int col = 1; col < cols; col++) {
                    View view = new View(content.getContext());
                    // Columns 1 and 2 use indexes 1 and 0. Column 1 with 360-pixel cells gets
                    // leftMargin 345.
                    view.setBackgroundResource(colResIds[col % 2]);
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(line, FrameLayout.LayoutParams.MATCH_PARENT);
                    layoutParams.leftMargin = (col * cellWidth) - line / 2;
                    view.setLayoutParams(layoutParams);
                    content.addView(view);
                }
                // 设置每个格子的点击区域
                for (int row = 0; row < rows; row++) {
                    for (int col = 0; col < cols; col++) {
                        // Cells are visited row by row, so holePoints[row * 3 + col] is that
                        // cell's center. With 360×400 cells, cell (0,0) is centered at (180, 200).
                        // The cell views are added after the strips, so they sit above them and
                        // receive the taps.
                        final Point point = new Point();
                        point.x = col * cellWidth + cellWidth / 2;
                        point.y = row * cellHeight + cellHeight / 2;
                        holePoints.add(point);
                        View view = new View(content.getContext());
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(cellWidth, cellHeight);
                        layoutParams.leftMargin = point.x - cellWidth / 2;
                        layoutParams.topMargin = point.y - cellHeight / 2;
                        view.setLayoutParams(layoutParams);
                        content.addView(view);
                        view.setTag(point);
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Point.equals compares x and y, and it is false while lastTarget
                                // is null, so taps then only show the paw.
                                if (((Point) v.getTag()).equals(lastTarget)) {
                                    lastTarget = null;
                                    SoundPlayer.Sound sound = new SoundPlayer.Sound();
                                    sound.rawResId = R.raw.mouse;
                                    SoundPlayer.getInstance().play(sound, 500);
                                }
                                pawImage.setVisibility(View.VISIBLE);
                                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) pawImage.getLayoutParams();
                                layoutParams.leftMargin = point.x - pawImage.getWidth() / 2;
                                layoutParams.topMargin = point.y - pawImage.getHeight() / 2;
                                pawImage.setLayoutParams(layoutParams);
                                // The fade leaves the paw VISIBLE but fully transparent. Each tap
                                // moves it and fades it again from opaque.
                                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(pawImage, "alpha", 1, 0);
                                objectAnimator.setDuration(500);
                                objectAnimator.addListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        super.onAnimationEnd(animation);
                                    }
                                });
                                objectAnimator.start();
                            }
                        });
                    }
                }
                // 开始遛老鼠
                squirrelImage.setVisibility(View.VISIBLE);
                // Removing any earlier mover first keeps a single mover posted on the handler.
                if (moveTask != null) {
                    handler.removeCallbacks(moveTask);
                }
                moveTask = new SquirrelMover(GameSquirrelsActivity.this);
                handler.post(moveTask);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Removing the callbacks stops the mover from running against a destroyed activity.
        if (moveTask != null) {
            handler.removeCallbacks(moveTask);
        }
        SoundPlayer.getInstance().release();
        super.onDestroy();
    }
}
