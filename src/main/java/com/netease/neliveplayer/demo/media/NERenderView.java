/*
 * Defines the contract between the live player and a view that renders its video. Callers register
 * IRenderCallback listeners to learn when the drawing surface is created, resized or destroyed.
 * Each event carries an ISurfaceHolder that exposes the surface and can bind it to an
 * NELivePlayer.
 */
package com.netease.neliveplayer.demo.media;

import android.graphics.SurfaceTexture;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;

import com.netease.neliveplayer.sdk.NELivePlayer;

public interface NERenderView {
    void addRenderCallback(@NonNull final IRenderCallback callback);
    void removeRenderCallback(@NonNull final IRenderCallback callback);

    boolean shouldWaitForResize();

    void setAspectRatio(int aspectRatio);

    /**
     * The sample aspect ratio arrives as a numerator and denominator pair rather than as one
     * value.
     */
    void setVideoSampleAspectRatio(int videoSarNum, int videoSarDen);

    void setVideoSize(int videoWidth, int videoHeight);


    View getView();

    //----------------------------------------
    // interface IRenderCallback
    //----------------------------------------

    interface IRenderCallback {
        void onSurfaceCreated(@NonNull ISurfaceHolder holder, int width, int height);

        void onSurfaceChanged(@NonNull ISurfaceHolder holder, int format, int width, int height);

        void onSurfaceDestroyed(@NonNull ISurfaceHolder holder);
    }

    //----------------------------------------
    // interface ISurfaceHolder
    //----------------------------------------

    interface ISurfaceHolder {
        @NonNull
        NERenderView getRenderView();

        @Nullable
        SurfaceHolder getSurfaceHolder();

        @Nullable
        SurfaceTexture getSurfaceTexture();

        @Nullable
        Surface openSurface();

        void bindToMediaPlayer(NELivePlayer mp);
    }
}
