/*
 * Sets the video player screen's volume from an incoming message and replies with success true. It
 * acts only when the screen accepts the message and volume control is enabled; otherwise it
 * returns without replying.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

public class VolumeCommandHandler implements MessageListener {
    public final VideoPlayerScreen host;

    public VolumeCommandHandler(VideoPlayerScreen host) {
        this.host = host;
    }

    @Override
    public void handleVolumeCommand(EventMessage eventMessage) {
        if (!VideoPlayerScreen.accepts(host, eventMessage)) {
            return;
        }

        if (!host.volumeControlEnabled) {
            return;
        }

        double volume = ParseHelper.instance.getDouble(eventMessage.data, "volume");

        // The same value goes to both arguments, so a volume of 0.5 sets both to 0.5f.
        host.player.setVolume((float) volume, (float) volume);

        MessageData data = new MessageData();
        ParseHelper.instance.putBoolean(data, "success", true);
        eventMessage.reply(data).send();
    }
}
