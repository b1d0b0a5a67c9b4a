/*
 * Robolectric tests check that Player exposes its queue as a live list and that its blink
 * animations start and stop. JUnit builds a new instance per test, so the player and view fields
 * start fresh each time. assertBlinks holds the shared expectations: alpha fade, duration, endless
 * reversing repeat.
 */
package com.welnobex.infinitetictactoe.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;

import com.mikhaellopez.circularimageview.CircularImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.LinkedList;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    private final Player player = new Player("Anna");
    private final ImageView view = new ImageView(RuntimeEnvironment.getApplication());

    /** Asserts that the view blinks: a fade from 1 to 0 over the duration, reversing, without end. */
    private static void assertBlinks(View view, long duration) {
        Animation animation = view.getAnimation();
        assertTrue(animation instanceof AlphaAnimation);
        assertEquals(duration, animation.getDuration());
        assertEquals(Animation.INFINITE, animation.getRepeatCount());
        assertEquals(Animation.REVERSE, animation.getRepeatMode());
        Transformation transformation = new Transformation();
        // The first call at time 0 fixes the start time, so a later call at time duration is a
        // full fraction. With 1500 ms, alpha goes from 1 at 0 ms to 0 at 1500 ms.
        animation.getTransformation(0, transformation);
        assertEquals(1f, transformation.getAlpha(), 0f);
        animation.getTransformation(duration, transformation);
        assertEquals(0f, transformation.getAlpha(), 0f);
    }

    @Test
    public void queueIsLiveAndClearingItDropsTheAnimatedView() {
        // Adding through the getter shows that the returned list is the player's own queue, not a
        // copy.
        player.getQueue().add(4);
        assertEquals(Arrays.asList(4), player.getQueue());
        player.setQueue(new LinkedList<>(Arrays.asList(1, 2)));
        assertEquals(Arrays.asList(1, 2), player.getQueue());

        player.setAniImageView(view);
        player.alphaAnimation(false);
        player.clearQueue();
        assertTrue(player.getQueue().isEmpty());
        assertNull(player.getAniImageView());
        assertNull(view.getAnimation());
        // clearQueue dropped the animated view, so this call has no view to animate.
        player.alphaAnimation(false);
        assertNull(view.getAnimation());
    }

    @Test
    public void alphaAnimationBlinksTheAnimatedViewUntilCleared() {
        // With no animated view set yet, this call must not throw.
        player.alphaAnimation(false);
        player.setAniImageView(view);
        // A true argument leaves the view without any animation.
        player.alphaAnimation(true);
        assertNull(view.getAnimation());

        player.alphaAnimation(false);
        assertBlinks(view, 1500);
        player.clearAnimation();
        assertNull(view.getAnimation());
        // Unlike clearQueue, clearAnimation keeps the view, so blinking can start again.
        assertSame(view, player.getAniImageView());
        player.alphaAnimation(false);
        assertBlinks(view, 1500);
    }

    @Test
    public void imageViewAlphaAnimationBlinksTheAvatar() {
        CircularImageView avatar = new CircularImageView(RuntimeEnvironment.getApplication());
        player.setImageView(avatar);
        player.imageViewAlphaAnimation();
        // The avatar blinks with a shorter 600 ms period.
        assertBlinks(avatar, 600);
    }
}
