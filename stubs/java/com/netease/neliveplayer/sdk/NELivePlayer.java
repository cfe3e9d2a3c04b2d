// Stand-in for NetEase NELivePlayer SDK internals, written for this project so the SDK files kept in src compile.
package com.netease.neliveplayer.sdk;

/**
 * The player; only named as a type (NERenderView.ISurfaceHolder.bindToMediaPlayer). The app plays
 * video with another player, so this stand-in has no members.
 */
public abstract class NELivePlayer {
}
