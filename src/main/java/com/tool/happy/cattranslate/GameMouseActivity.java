/*
 * Hosts the mouse game: onCreate wires the back and close views to finish and gives PathView a
 * MouseBounceAnimation holding this activity and the target view; onDestroy cancels PathView's
 * animator when one is set and releases the shared SoundPlayer.
 */
package com.tool.happy.cattranslate;

import android.os.Bundle;
import android.view.View;

import app.context.BaseActivity;
import app.permission.SoundPlayer;

import com.tool.happy.cattranslate.views.PathView;

public class GameMouseActivity extends BaseActivity {

    public int score;
    public PathView pathView;

    /**
     * Told by PathView of each touch; on a hit the target bounces.
     */
    public static class MouseBounceAnimation implements PathView.OnClickResultListener {
        /**
         * Kept so the listener can reach the activity and the view that bounces.
         */
        public final GameMouseActivity gameActivity;
        public final View target;

        public MouseBounceAnimation(GameMouseActivity gameActivity, View target) {
            this.gameActivity = gameActivity;
            this.target = target;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_mouse);
        // One listener object serves both the back and the close view.
        View.OnClickListener finish = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        findViewById(R.id.back).setOnClickListener(finish);
        findViewById(R.id.close).setOnClickListener(finish);
        pathView = findViewById(R.id.path_view);
        // The target view is looked up once here; the listener keeps that View for the activity's
        // life.
        pathView.setOnClickResultListener(new MouseBounceAnimation(this, findViewById(R.id.target)));
    }

    @Override
    public void onDestroy() {
        // Stops the mouse's endless run, then releases the shared sound player.
        if (pathView.animator != null) {
            pathView.animator.cancel();
        }
        SoundPlayer.getInstance().release();
        super.onDestroy();
    }
}
