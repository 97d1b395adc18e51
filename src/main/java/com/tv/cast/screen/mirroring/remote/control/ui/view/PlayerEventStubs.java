/*
 * Static player event hooks whose bodies are all empty. Each call accepts its arguments and
 * returns at once; it keeps no state, forwards nothing and returns no value. The class is final
 * and has only static methods, so it is used without an instance. Every method takes an an.b value
 * first, followed by the data of one kind of event.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.an;

public final class PlayerEventStubs {

    public static void notifyTimelineChange(an.b eventTime, com.applovin.exoplayer2.ab timeline, int reason) {
    }

    public static void notifyPlaybackParameters(an.b eventTime, com.applovin.exoplayer2.ac playbackParameters) {
    }

    public static void notifyPlayerError(an.b eventTime, ak error) {
    }

    public static void notifyMetadata(an.b eventTime, am metadata) {
    }

    public static void notifyAvailableCommands(an.b eventTime, an.a availableCommands) {
    }

    public static void notifyPositionDiscontinuity(an.b eventTime, an.e oldPosition, an.e newPosition, int reason) {
    }

    public static void notifyEventsReady(an.b eventTime, an player, an.c events) {
    }

    public static void notifyMediaItem(an.b eventTime, com.applovin.exoplayer2.ba mediaItem, int reason) {
    }

    public static void notifyTracksChanged(an.b eventTime, com.applovin.exoplayer2.h.ad trackGroups, com.applovin.exoplayer2.j.h trackSelections) {
    }

    @Deprecated
    public static void notifyPlayWhenReadyChange(an.b eventTime, boolean playWhenReady, int reason) {
    }

    @Deprecated
    public static void notifySeekProcessed(an.b eventTime) {
    }

    public static void notifyPlaybackState(an.b eventTime, int state) {
    }

    public static void notifyPlayerErrorChanged(an.b eventTime, ak error) {
    }

    /**
     * Takes the same flag as the deprecated play-when-ready hook, with an int playback suppression
     * reason in place of the change reason; its body is also empty.
     */
    public static void notifyPlayWhenReady(an.b eventTime, boolean playWhenReady, int playbackSuppressionReason) {
    }

    public static void notifyLoadingChanged(an.b eventTime, boolean isLoading) {
    }

    public static void notifyRepeatMode(an.b eventTime, int repeatMode) {
    }

    @Deprecated
    public static void notifyLoading(an.b eventTime, boolean isLoading) {
    }

    public static void notifyShuffleMode(an.b eventTime, int shuffleMode) {
    }

    /**
     * One of three hooks taking an isLoading flag, alongside notifyLoadingChanged and the
     * deprecated notifyLoading; all three are empty.
     */
    public static void notifyIsLoading(an.b eventTime, boolean isLoading) {
    }

    @Deprecated
    public static void notifyPositionChanged(an.b eventTime, int type) {
    }

    public static void notifySkipSilenceChanged(an.b eventTime, boolean skipSilenceEnabled) {
    }
}
