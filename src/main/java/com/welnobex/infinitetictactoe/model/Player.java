/*
 * Holds one player's game state (name, symbol ids and drawables, win count, an integer queue, a
 * media player) and the two image views whose fade animations it drives. clearQueue empties the
 * queue and detaches the animated view. alphaAnimation then does nothing until setAniImageView
 * supplies a view again. clearAnimation stops the fade but keeps the view.
 */
package com.welnobex.infinitetictactoe.model;

import android.media.MediaPlayer;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.LinkedList;

public class Player {
    private String name;
    private int symbolId;
    private int symbolResource;
    private int symbolBackgroundResource;
    private int winCount = 0;


    /**
     * Starts empty, not null. getQueue hands out this same list, so caller edits change the
     * player's queue directly; clearQueue needs it non-null.
     */
    private LinkedList<Integer> queue = new LinkedList<>();
    private MediaPlayer mediaPlayer;

    /**
     * Boxed, so it stays null until setLastDismiss is called.
     */
    private Integer lastDismiss;

    private CircularImageView imageView;
    private ImageView aniImageView;

    public Player(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public CircularImageView getImageView() {
        return imageView;
    }

    public void setImageView(CircularImageView imageView) {
        this.imageView = imageView;
    }

    public int getSymbolBackgroundResource() {
        return symbolBackgroundResource;
    }

    public void setSymbolBackgroundResource(int symbolBackgroundResource) {
        this.symbolBackgroundResource = symbolBackgroundResource;
    }

    public int getSymbolId() {
        return symbolId;
    }

    public void setSymbolId(int symbolId) {
        this.symbolId = symbolId;
    }

    public LinkedList<Integer> getQueue() {
        return queue;
    }

    public void setQueue(LinkedList<Integer> queue) {
        this.queue = queue;
    }

    public ImageView getAniImageView() {
        return aniImageView;
    }

    public void setAniImageView(ImageView aniImageView) {
        this.aniImageView = aniImageView;
    }

    public Integer getLastDismiss() {
        return lastDismiss;
    }

    public void setLastDismiss(Integer lastDismiss) {
        this.lastDismiss = lastDismiss;
    }

    public int getWinCount() {
        return winCount;
    }

    public void setWinCount(int winCount) {
        this.winCount = winCount;
    }

    public int getSymbolResource() {
        return symbolResource;
    }

    public void setSymbolResource(int symbolResource) {
        this.symbolResource = symbolResource;
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public void setMediaPlayer(MediaPlayer mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
    }

    /**
     * Drops the aniImageView reference after stopping it, so later alphaAnimation calls return
     * early until a new view is set.
     */
    public void clearQueue() {
        queue.clear();
        if(this.aniImageView != null) {
            this.aniImageView.clearAnimation();
            this.aniImageView = null;
        }
    }

    /**
     * Unlike clearQueue, the view reference is kept, so alphaAnimation can restart the fade on it.
     */
    public void clearAnimation() {
        if(this.aniImageView != null) {
            this.aniImageView.clearAnimation();
        }
    }

    public void alphaAnimation(boolean noAni) {
        if (this.aniImageView == null || noAni)
            return;
        // Fades from opaque to invisible in 1500 ms, and REVERSE fades it back, so one blink lasts
        // 3000 ms. It repeats until clearAnimation or clearQueue runs.
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(1500);
        alphaAnimation.setRepeatMode(Animation.REVERSE);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        this.aniImageView.startAnimation(alphaAnimation);
    }

    /**
     * No null check here, so imageView must be set first. Each 600 ms half gives a 1200 ms blink,
     * faster than the aniImageView fade.
     */
    public void imageViewAlphaAnimation() {
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(600);
        alphaAnimation.setRepeatMode(Animation.REVERSE);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        this.imageView.startAnimation(alphaAnimation);
    }
}
