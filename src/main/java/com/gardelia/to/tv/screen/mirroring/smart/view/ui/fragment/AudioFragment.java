/*
 * Lists local audio files and plays the chosen one on the phone through a single MediaPlayer, or
 * hands it to a cast device. initView creates the empty list that the adapter wraps, and initData
 * builds the player, the adapter and the seek bar listener. Each onResume then runs an
 * AudioLoadTask on a pool thread with this fragment. togglePlay uses selectedIndex and
 * playingIndex to decide between pausing or resuming the current track and switching to a new one,
 * and it schedules a SeekBarUpdater every 200 ms from the start of each track. releasePlayer stops
 * that timer and frees the player; castSelectedAudio and onDestroy both call it.
 */
package com.gardelia.to.tv.screen.mirroring.smart.view.ui.fragment;

import android.media.MediaPlayer;
import android.os.Build;
import android.text.TextPaint;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gardelia.to.tv.screen.mirroring.smart.view.R;
import com.gardelia.to.tv.screen.mirroring.smart.view.adapter.MediaRvAdapter;
import com.gardelia.to.tv.screen.mirroring.smart.view.common.BaseFragment;
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.aty.LocalMediaResourcesActivity;
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.dialog.SearchDeviceDialog;
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.view.MarqueeTextView;
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.view.nativeAD.LocalMediaNativeADView;
import com.connectsdk.etc.helper.ThreadPoolHelper;
import com.tv.cast.screen.mirroring.remote.control.ui.view.AdUnits;
import com.tv.cast.screen.mirroring.remote.control.ui.view.AudioAdLoadListener;
import com.tv.cast.screen.mirroring.remote.control.ui.view.AppUtils;
import com.tv.cast.screen.mirroring.remote.control.ui.view.AudioDialogListener;
import com.tv.cast.screen.mirroring.remote.control.ui.view.AudioItemClickListener;
import com.tv.cast.screen.mirroring.remote.control.ui.view.AudioLoadTask;
import com.tv.cast.screen.mirroring.remote.control.ui.view.Analytics;
import com.tv.cast.screen.mirroring.remote.control.ui.view.MediaItem;
import com.tv.cast.screen.mirroring.remote.control.ui.view.NativeAdManager;
import com.tv.cast.screen.mirroring.remote.control.ui.view.SeekBarUpdater;
import com.tv.cast.screen.mirroring.remote.control.ui.view.StatusBarHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Registers itself in initData as both the player's completion listener and the seek bar's change
 * listener.
 */
public class AudioFragment extends BaseFragment implements MediaPlayer.OnCompletionListener, SeekBar.OnSeekBarChangeListener {

    @BindView(R.id.rv_audio)
    public RecyclerView mRvAudio;
    @BindView(R.id.group_audio_empty_loading)
    public Group mGroupAudioEmpty;
    @BindView(R.id.seek_bar)
    public SeekBar mSeekBar;
    @BindView(R.id.cl_play)
    public ConstraintLayout mClPlay;
    @BindView(R.id.mt_play_name)
    public MarqueeTextView mTvPlayName;
    @BindView(R.id.iv_play)
    public ImageView mIvPlay;
    @BindView(R.id.cl_top)
    public ConstraintLayout mClTop;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;

    @BindView(R.id.ad_audio)
    public LocalMediaNativeADView mAdAudio;

    /**
     * The cast in initView throws ClassCastException unless the host activity is a
     * LocalMediaResourcesActivity.
     */
    public LocalMediaResourcesActivity activity;
    /**
     * The same index is used for this list and for adapter.notifyItemChanged, so the list order
     * must match the rows the adapter shows.
     */
    public List<MediaItem> mediaList;
    public MediaRvAdapter adapter;
    /**
     * Created only in initData and set to null by releasePlayer; after that, nothing here creates
     * a new player.
     */
    public MediaPlayer player;
    public Timer progressTimer;
    public TimerTask progressTask;

    /**
     * -1 until togglePlay starts a track; after that it holds the row whose file was last handed
     * to the player.
     */
    public int playingIndex = -1;
    /**
     * -1 means nothing is selected; castSelectedAudio resets it to -1 after sending the item.
     */
    public int selectedIndex = -1;
    /**
     * True only between onStartTrackingTouch and onStopTrackingTouch; onProgressChanged uses it to
     * decide whether to show the thumb.
     */
    public boolean isTrackingTouch;
    /**
     * The item togglePlay last started; onCompletion reads its duration to fill the bar.
     */
    public MediaItem currentItem;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_audio;
    }

    @Override
    public void initView() {
        activity = (LocalMediaResourcesActivity) getActivity();
        mediaList = new ArrayList<>();
    }

    @Override
    public void initData() {
        StatusBarHelper.fitStatusBar(activity, mClTop);
        // The native ad loads only when AppUtils.isAdEnabled allows it; otherwise its view is
        // removed from the layout with GONE.
        if (AppUtils.isAdEnabled(activity)) {
            mAdAudio.loadAd(activity, AdUnits.localMediaNative, "NavSmall_LocalMedia", new AudioAdLoadListener(this));
        } else {
            mAdAudio.setVisibility(View.GONE);
        }
        mTvTitle.setText(activity.getText(R.string.local_music_text));
        player = new MediaPlayer();
        mSeekBar.setOnSeekBarChangeListener(this);
        adapter = new MediaRvAdapter(mediaList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRvAudio.setLayoutManager(layoutManager);
        mRvAudio.setAdapter(adapter);
        adapter.setOnItemClickListener(new AudioItemClickListener(this));

        player.setOnCompletionListener(this);
    }

    /**
     * Needs a valid selectedIndex, because mediaList.get throws otherwise. It hides the local
     * controls and frees the phone player before AppUtils.castMedia sends the item, so audio does
     * not play on both devices.
     */
    public final void castSelectedAudio() {
        mSeekBar.setVisibility(View.GONE);
        mClPlay.setVisibility(View.GONE);
        releasePlayer();
        Analytics.logEvent("cast_audio");
        AppUtils.castMedia(activity, mediaList.get(selectedIndex), true);

        selectedIndex = -1;
    }

    /**
     * Two paths. Suppose playingIndex is 2: if selectedIndex is also 2, the player only pauses or
     * resumes. If selectedIndex is 5, row 2 loses its flags, row 5 gains them, and the player
     * loads the new file.
     */
    public final void togglePlay() {
        // 判断动作是否是播放和暂停
        if (playingIndex != -1 && playingIndex == selectedIndex && player != null) {
            if (player.isPlaying()) {
                player.pause();
                mediaList.get(selectedIndex).playing = false;
                adapter.notifyItemChanged(selectedIndex);
                mIvPlay.setImageResource(R.drawable.ic_player_pause);
            } else {
                player.start();
                mediaList.get(selectedIndex).playing = true;
                adapter.notifyItemChanged(selectedIndex);
                mIvPlay.setImageResource(R.drawable.ic_player_play);
            }
            return;
        }
        Analytics.logEvent("phone_audio");
        currentItem = mediaList.get(selectedIndex);
        // Clears the previous row's flags so that only one row shows as playing or selected.
        if (playingIndex != -1) {
            mediaList.get(playingIndex).playing = false;
            mediaList.get(playingIndex).selected = false;
            adapter.notifyItemChanged(playingIndex);
        }
        playingIndex = selectedIndex;
        currentItem.playing = true;
        currentItem.selected = true;
        adapter.notifyItemChanged(playingIndex);
        mIvPlay.setImageResource(R.drawable.ic_player_play);
        String text = currentItem.name;
        mTvPlayName.setText(text);
        TextPaint paint = mTvPlayName.getPaint();
        // Converts 14sp to pixels and rounds with +0.5. For example, with scaledDensity 3.0 this
        // gives 14 × 3 + 0.5 = 42.5, which becomes 42 px.
        int size = (int) (14 * activity.getResources().getDisplayMetrics().scaledDensity + 0.5f);
        paint.setTextSize(size);
        float width = paint.measureText(text);
        // The name is measured at 14sp. If it is wider than the view, the marquee gets focus and
        // the text drops to 12sp; otherwise it stays at 14sp with no scrolling.
        boolean isFocused = (int) width > mTvPlayName.getWidth();
        mTvPlayName.setFocused(isFocused);
        mTvPlayName.setTextSize(isFocused ? 12 : 14);
        // The bar's progress is later passed straight to player.seekTo, so the duration must be in
        // the player's millisecond units.
        mSeekBar.setMax((int) currentItem.duration);
        mSeekBar.setEnabled(true);
        // Cancels the old timer and task before creating new ones, so only one updater runs. A
        // cancelled TimerTask cannot be scheduled again, which is why a fresh one is created.
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
        if (progressTask != null) {
            progressTask.cancel();
            progressTask = null;
        }
        if (progressTimer == null) {
            progressTimer = new Timer();
        }
        if (progressTask == null) {
            progressTask = new SeekBarUpdater(this);
        }

        // No delay and a 200 ms period; scheduling happens before prepare, so the first runs can
        // overlap loading.
        progressTimer.schedule(progressTask, 0, 200);
        try {
            if (player != null) {
                // reset returns the player to idle so a new data source can be set. prepare blocks
                // until the file is ready. If an IOException occurs, the row, icon and bar show
                // the track stopped, as at its end.
                player.reset();
                player.setDataSource(currentItem.path);
                player.prepare();
                player.start();
            }
        } catch (IOException e) {
            e.printStackTrace();
            onCompletion(player);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the audio list on a pool thread every time the fragment resumes, not just once.
        ThreadPoolHelper.generateExecutor().execute(new AudioLoadTask(this));
        NativeAdManager.INSTANCE.onViewVisible(mAdAudio);
    }

    @Override
    public void onPause() {
        super.onPause();
        NativeAdManager.INSTANCE.onViewHidden(mAdAudio);
    }

    /**
     * The early return makes repeated calls harmless, for example a cast followed by onDestroy.
     */
    public final void releasePlayer() {
        if (player == null)
            return;
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
        if (progressTask != null) {
            progressTask.cancel();
            progressTask = null;
        }
        // Stop is called only on a playing player; release runs either way, and the null marks the
        // player as gone for later calls.
        if (player.isPlaying()) {
            player.stop();
        }
        player.release();
        player = null;
    }

    /**
     * Does nothing unless a track is playing, so the 15-second skip buttons have no effect while
     * paused.
     */
    public void seekTo(int position) {
        if (!player.isPlaying()) {
            return;
        }
        if (player != null) {

            // From API 26, SEEK_CLOSEST moves to the frame nearest the position rather than to a
            // sync frame; older versions use the one-argument seekTo.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                player.seekTo(position, MediaPlayer.SEEK_CLOSEST);
            } else {
                player.seekTo(position);
            }
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mSeekBar.setProgress((int) currentItem.duration);
        mSeekBar.setEnabled(false);
        mediaList.get(selectedIndex).playing = false;
        adapter.notifyItemChanged(selectedIndex);
        mIvPlay.setImageResource(R.drawable.ic_player_pause);
    }

    @Override
    public void onDestroy() {
        // The ad is destroyed and the player released before super.onDestroy runs.
        NativeAdManager.INSTANCE.destroyAd(mAdAudio);
        releasePlayer();
        super.onDestroy();
    }

    @OnClick({R.id.iv_back_ward, R.id.iv_connect, R.id.iv_back, R.id.iv_for_ward, R.id.iv_play})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_ward:
                // Moves back 15 × 1000 = 15000 ms from the current position; iv_for_ward adds the
                // same amount.
                seekTo(player.getCurrentPosition() - 15 * 1000);
                break;
            case R.id.iv_connect:
                Analytics.logEvent("cast_page_audio");
                // With no selection the device dialog opens with no callback. With a selection,
                // the item is first stored in AppUtils.currentCastItem.
                if (selectedIndex == -1) {
                    SearchDeviceDialog.launch(activity, null);
                } else {
                    AppUtils.currentCastItem = mediaList.get(selectedIndex);
                    SearchDeviceDialog.launch(activity, new AudioDialogListener(this));
                }
                break;
            case R.id.iv_back:
                if (activity != null) {
                    activity.finish();
                }
                break;
            case R.id.iv_for_ward:
                seekTo(player.getCurrentPosition() + 15 * 1000);
                break;
            case R.id.iv_play:
                // togglePlay needs a selected song (see iv_connect); before the first tap there is none.
                if (selectedIndex != -1) {
                    togglePlay();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (isTrackingTouch) {
            mSeekBar.setThumb(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.layer_seek_thumb, null));
        } else {
            mSeekBar.setThumb(null);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        isTrackingTouch = true;
        mSeekBar.setThumb(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.layer_seek_thumb, null));

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        isTrackingTouch = false;
        player.seekTo(seekBar.getProgress());
        mSeekBar.setThumb(null);
    }

}
