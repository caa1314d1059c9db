/*
 * Plays one audio source through a MediaPlayer and keeps a SeekBar in step with it. The required
 * order is: construct with the bar, call initPlayer to create the player and start a one-second
 * timer, call prepare with a path (playback starts on its own once ready), then call release to
 * stop the timer and free the player. The timer thread posts messages that progressHandler turns
 * into bar updates. A drag on the bar computes a target in milliseconds and seeks only once the
 * touch ends. Prepared, completion and error events are passed on to the optional OnPlayListener.
 */
package com.hw.cbread.lib.utils;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.SeekBar;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 类描述：录音播放器
 */
public class VoicePlayer implements MediaPlayer.OnCompletionListener,
		MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {

	private MediaPlayer mediaPlayer; // 播放器
	private OnPlayListener playListener; // 播放监听

	/**
	 * 下面是拖动进度条的几个变量
	 */
	private SeekBar seekBar;
	/**
	 * A Timer cannot be rescheduled once cancelled. After release, a later initPlayer on the same
	 * instance throws IllegalStateException, so each instance supports one init/release cycle.
	 */
	private Timer progressTimer = new Timer(); // 用来作定时任务
	private final int updateMessageWhat = 0x01;
	/**
	 * Holds a 0–100 percentage from the buffering listener. It is compared directly with seek bar
	 * progress, so the two share a scale only when the bar's max is 100.
	 */
	private int bufferedPercent;
	private int lastProgress;// 记录上一次进度
	private int seekTarget;// 拖动后要跳转到的播放位置
	/**
	 * getCurrentPosition and getDuration both overwrite this one field, so it holds whichever was
	 * read last.
	 */
	private int cachedValue;// 保存最近一次取到的播放位置或总时长

	public VoicePlayer(SeekBar seekBar) {
		this.seekBar = seekBar;
		// initPlayer must still be called before prepare. Otherwise reset hits a null player, and
		// the exception is caught and only printed.
		initSeekBarListener();
	}

	public interface OnPlayListener {

		void onPrepared2();

		void onComplete();

		void onError2(String s);
	}

	/**
	 * 初始化拖动条监听器
	 */
	private void initSeekBarListener() {
		seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(SeekBar arg0) {
				// The seek runs only when buffering has passed the dragged-to progress. Otherwise
				// the drag is dropped, and the next timer tick moves the bar back to the real
				// position.
				if (bufferedPercent > lastProgress) {
					//有硬缓存才seekTo
					mediaPlayer.seekTo(seekTarget);
				}
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				if (fromUser) {
					//用户设置进度了，以下代码执行
                    if (getDuration()>0) {
                        // For example, with a duration of 200000 ms, progress 30 and max 100, the
                        // target is 60000 ms. With no known duration the target stays at its
                        // previous value.
                        seekTarget = getDuration() * progress / seekBar.getMax();
                        lastProgress = progress;
                    }
				}
			}
		});
	}

	public void prepare(String dataPath) {
		try {
			// reset returns a previously used player to the idle state, so the same instance can
			// load a new path.
			mediaPlayer.reset();
			mediaPlayer.setDataSource(dataPath);
			mediaPlayer.prepareAsync();
			// 设置监听
			mediaPlayer.setOnPreparedListener(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void play() {
		if (mediaPlayer != null) {
			mediaPlayer.start();
		}
	}

	public void pause() {
		if (mediaPlayer != null) {
			if (mediaPlayer.isPlaying()) {
				mediaPlayer.pause();
			}
		}
	}


	/**
	 * Converts a stored bar progress back to milliseconds, for use with seekTo. It returns 0 while
	 * the duration is unknown.
	 */
	public int progressToPosition(int historySeekbarProgress) {
		int voiceprogress = 0;
		if (getDuration()>0) {
			voiceprogress = getDuration() * historySeekbarProgress/ seekBar.getMax();
		}
		return voiceprogress;
	}

	/**
	 * 拖动进度
	 */
	public void seekTo(int progress) {
		// The argument is a position in milliseconds, as produced by progressToPosition, not a
		// seek bar progress.
		mediaPlayer.seekTo(progress);
	}

	/**
	 * 播放器停止播放
	 */
	public void release() {
		// The player is stopped if it is playing, then released in any state.
		progressTimer.cancel();//任务取消
		if (mediaPlayer != null) {
			if (mediaPlayer.isPlaying()) {
				mediaPlayer.stop();
			}
			mediaPlayer.release();
			mediaPlayer = null;
			Log.d("PlayUtils", "release: ");
		}
	}

	/**
	 * 获取当前播放时间
	 * 
	 * @return
	 */
	public int getCurrentPosition() {
		try {
			// Any failure here, such as a null player after release, reads as 0.
			cachedValue = mediaPlayer.getCurrentPosition();
		} catch (Exception e) {
			cachedValue = 0;
		}
		return cachedValue;
	}

	/**
	 * 获取音频总时间
	 * 
	 * @return
	 */
	public int getDuration() {
		try {
			// Before preparation, or after release, this yields 0 or the exception fallback. Every
			// caller guards on a value above 0.
			cachedValue = mediaPlayer.getDuration();
		} catch (Exception e) {
			cachedValue = 0;
		}
		return cachedValue;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		if (playListener != null) {
			playListener.onComplete();
		}
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		// Playback begins as soon as preparation finishes, before the listener is told.
		mediaPlayer.start();
		if (playListener != null) {
			playListener.onPrepared2();
		}
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		if (playListener != null) {
			playListener.onError2("");
		}
		// Returning false makes MediaPlayer also call onCompletion, so the listener gets onError2
		// followed by onComplete.
		return false;
	}

	public void setOnPlayListener(OnPlayListener onPlayListener) {
		this.playListener = onPlayListener;
	}

	public void initPlayer() {
		// 1.创建媒体播放器对象
		mediaPlayer = new MediaPlayer();
		// 设置音频流的类型
		mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
		mediaPlayer.setOnCompletionListener(this);
		mediaPlayer.setOnErrorListener(this);
		// 设置一个定时任务
		progressTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				if (mediaPlayer != null && mediaPlayer.isPlaying()) {
					// Updates are skipped while the bar is pressed, so the thumb does not jump
					// under the user's finger during a drag.
					if (!seekBar.isPressed()) {
						//用户没有占用进度条,即这里应该是更新了进度
						Message message = new Message();
						message.what = updateMessageWhat;
						progressHandler.sendMessage(message);
					}
				}
			}
		}, 0, 1000);// 立即开始,每1秒执行一次

		mediaPlayer
				.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
					@Override
					public void onBufferingUpdate(MediaPlayer mp, int progress) {
						bufferedPercent = progress;// 记录缓冲百分比
					}
				});
	}

	/**
	 * The no-argument Handler binds to the looper of the thread that constructs VoicePlayer. That
	 * must be the UI thread for the seek bar updates to be allowed.
	 */
	private Handler progressHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case updateMessageWhat:
                if (seekBar != null) {

                    int position = getCurrentPosition();
                    int duration = getDuration();
                    if (duration > 0) {
                        // The position is scaled to the bar's range. For example, with max 100,
                        // position 30000 and duration 120000, the progress is 25.
                        long pos = seekBar.getMax() * position / duration;
                        seekBar.setProgress((int) pos);
                        Log.d("VoicePlayActivity", "run: pos" + (int) pos);
                        Log.d("VoicePlayActivity", "run: position" + position);
                        Log.d("VoicePlayActivity", "run: duration" + duration);
                    }
                    // The buffered percentage is used as the secondary progress without scaling.
                    if (bufferedPercent > 0) {
                        //设置拖动条的缓冲
                        seekBar.setSecondaryProgress(bufferedPercent);
                    }
                }
				break;
			}
		}
	};
}
