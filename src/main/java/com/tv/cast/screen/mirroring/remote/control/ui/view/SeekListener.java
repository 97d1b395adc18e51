/*
 * Message listener that applies a seek request to a VideoPlayerScreen's media player and records
 * whether the seek lands on the last whole second.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

public class SeekListener implements MessageListener {
    public final VideoPlayerScreen target;

    public SeekListener(VideoPlayerScreen videoPlayerScreen) {
        this.target = videoPlayerScreen;
    }

    @Override // com.tv.cast.screen.mirroring.remote.control.ui.view.MessageListener
    public void onSeekResult(EventMessage eventMessage) {
        if (VideoPlayerScreen.shouldHandle(this.target, eventMessage) && this.target.isPrepared) {
            if (this.target.seekedToEnd) {
                // The end flag is cleared first so it stays true only when this seek reaches the
                // end.
                this.target.seekedToEnd = false;
            }
            this.target.lastSeekMessage = eventMessage;
            int position = ParseHelper.INSTANCE.getInt(eventMessage.data, "time");
            // Both values are in whole seconds: a duration of 125400 ms truncates to 125, so a
            // time of 125 seeks to 125000 ms and sets seekedToEnd.
            int duration = this.target.mediaPlayer.getDuration() / 1000;
            // Registered before seekTo so the target receives the seek-complete callback.
            this.target.mediaPlayer.setOnSeekCompleteListener(this.target);
            this.target.mediaPlayer.seekTo(position * 1000);
            if (duration == position) {
                this.target.seekedToEnd = true;
            }
        }
    }
}
