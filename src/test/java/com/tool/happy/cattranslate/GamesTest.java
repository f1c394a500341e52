/*
 * Robolectric tests for the hypnosis screen and for two games opened from MainActivity's funny
 * tab. openGame starts the main activity and finishes the paywall that start opens. It then taps
 * the funny tab and the given button inside the fragment tagged "funny", and closes the upsell.
 * Each game test then takes the game activity with startNext. soundPlayed tells which raw resource
 * the SoundPlayer singleton's player was made from, so every check pairs a miss with silence and a
 * hit with R.raw.mouse.
 */
package com.tool.happy.cattranslate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import app.chat.HypnosisFragment;
import app.permission.SoundPlayer;

import com.tool.happy.cattranslate.s.PaymentActivity;
import com.tool.happy.cattranslate.views.PathView;

import org.junit.Test;

public class GamesTest extends AppHost {

    /** Opens the funny tab, taps a game's button and closes the upsell. */
    public void openGame(int buttonId) {
        MainActivity main = startMain(null);
        // With nothing owned, start opens PaymentActivity, as StartTest asserts; it is finished
        // here before the funny tab is tapped.
        startNext(PaymentActivity.class).finish();
        main.funnyButton.performClick();
        idle();
        main.getSupportFragmentManager().findFragmentByTag("funny").getView().findViewById(buttonId).performClick();
        idle();
        closeUpsell();
    }

    public int soundPlayed() {
        SoundPlayer sounds = SoundPlayer.getInstance();
        // The shadow reports the raw resource the MediaPlayer was created from; with no player yet
        // this gives 0, which the tests read as no sound played.
        return sounds.player == null ? 0 : shadowOf(sounds.player).getSourceResId();
    }

    @Test
    public void hypnosisShowsThePickedImageAndTheTitleTogglesTheAnimation() {
        MainActivity main = startMain(null);
        main.hypnosisButton.performClick();
        idle();
        HypnosisFragment hypnosis = (HypnosisFragment) main.getSupportFragmentManager().findFragmentByTag("hypnosis");
        // Child 3 is the fourth image, which is why the background is expected from
        // R.mipmap.timg_4 and child 0 is not selected.
        hypnosis.imagesViewGroup.getChildAt(3).performClick();
        assertTrue(hypnosis.imagesViewGroup.getChildAt(3).isSelected());
        assertFalse(hypnosis.imagesViewGroup.getChildAt(0).isSelected());
        assertEquals(R.mipmap.timg_4, shadowOf(hypnosis.bg.getDrawable()).getCreatedFromResId());
        hypnosis.title.performClick();
        idle();
        closeUpsell();
        assertEquals(app.getString(R.string.home_11), hypnosis.title.getText().toString());
        assertEquals(R.mipmap.timg_4, shadowOf(hypnosis.bg.getDrawable()).getCreatedFromResId());
        hypnosis.title.performClick();
        assertEquals(app.getString(R.string.home_10), hypnosis.title.getText().toString());
    }

    @Test
    public void hamsterGameSoundsOnlyOnTheSquirrelsCell() {
        openGame(R.id.button_funny_hamster);
        GameSquirrelsActivity game = startNext(GameSquirrelsActivity.class);
        assertEquals(12, game.holePoints.size());
        FrameLayout content = game.findViewById(R.id.content);
        View hit = null;
        View miss = null;
        // Only tagged children of the content frame count as cells: the one tagged with lastTarget
        // is the hit, and miss ends as the last other tagged cell found.
        for (int i = 0; i < content.getChildCount(); i++) {
            Object tag = content.getChildAt(i).getTag();
            if (tag != null && tag.equals(game.lastTarget)) {
                hit = content.getChildAt(i);
            } else if (tag != null) {
                miss = content.getChildAt(i);
            }
        }
        // A miss plays nothing but still shows the paw image.
        miss.performClick();
        assertEquals(0, soundPlayed());
        assertEquals(View.VISIBLE, game.pawImage.getVisibility());
        hit.performClick();
        assertEquals(R.raw.mouse, soundPlayed());
        // A hit plays R.raw.mouse and clears lastTarget.
        assertNull(game.lastTarget);
        game.findViewById(R.id.close).performClick();
        assertTrue(game.isFinishing());
    }

    @Test
    public void mouseGameScoresATouchOnTheMouseAndNotAMiss() {
        openGame(R.id.button_funny_mouse);
        GameMouseActivity game = startNext(GameMouseActivity.class);
        PathView path = game.pathView;
        assertNotNull(path.animator);
        float x = path.mousePosition.x;
        float y = path.mousePosition.y;
        // A press 500 pixels right of the mouse must score nothing and stay silent.
        path.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x + 500, y, 0));
        idle();
        assertEquals(0, game.score);
        assertEquals(0, soundPlayed());
        path.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // The touch point is stored at once, while score and sound are checked only after idle().
        assertEquals(x, path.touchPoint.x, 0);
        idle();
        assertEquals(1, game.score);
        assertEquals(R.raw.mouse, soundPlayed());
        game.findViewById(R.id.back).performClick();
        assertTrue(game.isFinishing());
    }
}
