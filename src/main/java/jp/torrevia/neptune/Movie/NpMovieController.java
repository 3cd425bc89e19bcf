/*
 * Plays a movie full-screen over the Unity activity with Android MediaPlayer and reports results
 * to a Unity receiver object by message. play checks that a local file exists, then builds a black
 * FrameLayout holding a SurfaceView, a spinner and, optionally, header and footer controller
 * views, and adds it to the activity content. When the surface is created, the holder callback
 * opens the player from an asset descriptor or a path and prepares it asynchronously. onPrepared
 * sizes the surface and starts playback; with the controller on, it also wires the buttons, a
 * polling thread and an auto-hide task. stop removes the views, sends OnMovieFinish on success and
 * releases the player, and the shared mIsFinish flag ends the polling loop.
 */
package jp.torrevia.neptune.Movie;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.unity3d.player.UnityPlayer;

import java.io.IOException;

import jp.torrevia.neptune.NPCallable;
import jp.torrevia.neptune.NpLog;

public class NpMovieController {

	public static final String TAG = NpMovieController.class.getSimpleName();

	/** Unity Activity*/
	private Activity mActivity = null;

	/** MediaPlayer */
	private MediaPlayer mMediaPlayer = null;
	/** Movie Path */
	private String mFilePath = null;
	/** Movie IsSound? */
	private boolean mIsSoundEnable = false;

	/**
	 * When true, playback gets the on-screen controller, tapping the surface toggles the
	 * controller instead of finishing, and onResume does not restart the player.
	 */
	private boolean mIsControllerEnabled = false;

	/**
	 * Name of the Unity GameObject that receives OnMovieFinish and OnMovieErr; when it is empty,
	 * no message is sent.
	 */
	private String mReceiverName = "";

	/**
	 * Volatile because the polling thread started in onPreparedToController reads it while play
	 * and stop write it on another thread.
	 */
	private volatile boolean mIsFinish = false;

	/**
	 * Holds only the latest auto-hide task; cancelling it keeps the controller from being hidden
	 * when its delay ends.
	 */
	private ControllViewAsyncTask mConViewTask = null;

	/** Native Views */
	private FrameLayout mSvParentView = null;
	private SurfaceView mSurfaceView = null;
	private SurfaceHolder mSurfaceHolder = null;
	private ProgressBar mProgress = null;
	private View mVideoHeaderView = null;
	private View mVideoContView = null;
	private SeekBar mVideoSeekBar = null;
	private ImageButton mPlayButton = null;
	private ImageButton mPreviousButton = null;
	private ImageButton mNextButton = null;
	private TextView mCurrentTimeTv = null;
	private TextView mTotalTimeTv = null;
	/**
	 * Created in onPreparedToController and bound to the looper of the thread running onPrepared;
	 * it carries the playback position from the polling thread, as Message.what, to
	 * mCurrentTimeTv.
	 */
	private Handler mHandler;

	// =================================================================================================================
	// Public Methods
	// =================================================================================================================

	@NPCallable
	public void enableDebugLog(final boolean isDebug) {
		NpLog.enableNativeDebugLog(isDebug);
	}

	/**
	 * play Video
	 * 
	 * @param playPath
	 * @param isTouchFinish
	 * @param isSoundEnable
	 * @param isStreaming
	 * @param isControllerEnabled
	 * @param receiverName
	 */
	public void play(final String playPath, final boolean isTouchFinish, final boolean isSoundEnable,
			final boolean isStreaming, final boolean isControllerEnabled, final String receiverName) {
		NpLog.d(TAG, "#=#=# play");

		// Cleared before each play so that the next polling loop runs; stop sets it back to true.
		mIsFinish = false;
		mFilePath = playPath;
		mIsSoundEnable = isSoundEnable;
		mIsControllerEnabled = isControllerEnabled;

		//Set ReceiverName
		mReceiverName = receiverName;

		// UnityActivity
		mActivity = UnityPlayer.currentActivity;

		// Log
		NpLog.d(TAG, String.format("#=#=# path = %s\nIsSoundEnable = %b\nIsControllerEnabled = %b\nreceiverName = %s",
				playPath, isSoundEnable, isControllerEnabled, receiverName));

		// Streamingでない場合のみファイルの存在を確認する
		if (!isStreaming) {

			// Only local files are checked. A missing file sends NPMOVIE_ERR_FILE_NONE and returns
			// before any view is built.
			try {
				if (!NpMovieUtil.fileExistsCheck(mFilePath, mActivity)) {
					// errCodeをUnityへ送信
					NpMovieUtil.sendErrToUnity(mReceiverName, NpMovieConstant.NPMOVIE_ERR_FILE_NONE);
					return;
				}
			} catch (Exception e) {
				e.printStackTrace();
				// errCodeをUnityへ送信
				NpMovieUtil.sendErrToUnity(mReceiverName, NpMovieConstant.NPMOVIE_ERR_UNEXPECTED_ERROR);
				return;
			}
		}

		// View Build
		try {
			// An IOException maps to NPMOVIE_ERR_IO_EXCEPTION and any other exception maps to
			// NPMOVIE_ERR_UNEXPECTED_ERROR.
			createView(isTouchFinish, isStreaming, isControllerEnabled);
		} catch (IOException e) {
			e.printStackTrace();
			// errCodeをUnityへ送信
			NpMovieUtil.sendErrToUnity(mReceiverName, NpMovieConstant.NPMOVIE_ERR_IO_EXCEPTION);
		} catch (Exception e) {
			e.printStackTrace();
			// errCodeをUnityへ送信
			NpMovieUtil.sendErrToUnity(mReceiverName, NpMovieConstant.NPMOVIE_ERR_UNEXPECTED_ERROR);
		}
	}

	/** 再生終了 */
	public void stop(final boolean isSuccess) {
		NpLog.d(TAG, "#=#=# stop");
		// Set first so the polling thread leaves its loop at its next check.
		mIsFinish = true;
		removeView();
		// 成功
		if (isSuccess && !TextUtils.isEmpty(mReceiverName)) {
			UnityPlayer.UnitySendMessage(mReceiverName, "OnMovieFinish", "");
		}
		// Also called from surfaceDestroyed; since stopPlayback nulls the player field, whichever
		// call runs second does nothing.
		stopPlayback();
	}

	private void createView(final boolean isTouchFinish, final boolean isStreaming, final boolean isControllerEnabled)
			throws Exception {
		
		// A non-null surface means a movie view is already showing, so a second play only updates
		// the fields and builds nothing; removeView clears this field so a later play can build
		// again.
		if (mSurfaceView != null) {
			return;
		}
		NpLog.d(TAG, "#=#=# createView");

		mActivity.getWindow().setFormat(PixelFormat.TRANSPARENT);

		mSurfaceView = new SurfaceView(mActivity.getApplicationContext());
		mSurfaceView.setClickable(true);
		// Places the surface above the window, including the Unity view beneath it.
		mSurfaceView.setZOrderOnTop(true);

		// With the controller on, touches go to the listener set in createControllView, so
		// tap-to-finish is wired only when the controller is off.
		if (isTouchFinish && !isControllerEnabled) {
			mSurfaceView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(final View v) {
					NpMovieController.this.stop(true);
				}
			});
		}

		mSurfaceHolder = mSurfaceView.getHolder();
		// The player is created only once this callback reports the surface; nothing plays before
		// then.
		mSurfaceHolder.addCallback(mCallBack);

		mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

		mSvParentView = new FrameLayout(mActivity.getApplicationContext());
		mSvParentView.setBackgroundColor(Color.BLACK);
		// A clickable container consumes the touches that land on it, so they do not reach the
		// views below.
		mSvParentView.setClickable(true);

		final FrameLayout.LayoutParams surfaceLp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		surfaceLp.gravity = Gravity.CENTER;

		mSvParentView.addView(mSurfaceView, surfaceLp);

		// The spinner stays visible until onPrepared hides it.
		mProgress = new ProgressBar(mActivity, null, android.R.attr.progressBarStyleLarge);

		mSvParentView.addView(mProgress, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT, Gravity.CENTER));

		mProgress.setMax(100);
		mProgress.setVisibility(View.VISIBLE);

		if (isControllerEnabled) {
			createControllView();
		}

		final FrameLayout.LayoutParams rootLp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		rootLp.gravity = Gravity.CENTER;
		// addContentView puts the container above the existing content in android.R.id.content,
		// which is where removeView later looks for it.
		mActivity.addContentView(mSvParentView, rootLp);
	}

	@SuppressLint("ClickableViewAccessibility")
	private void createControllView() {

		NpLog.d(TAG, "#=#=# createControllView");

		// Returning true consumes every touch, so the surface's click listener never fires. Each
		// ACTION_DOWN toggles both bars together and cancels the pending auto-hide.
		mSurfaceView.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(final View view, final MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					if ((mVideoContView != null) && (mVideoHeaderView != null)) {
						if (mVideoContView.getVisibility() == View.INVISIBLE) {
							mVideoContView.setVisibility(View.VISIBLE);
							mVideoHeaderView.setVisibility(View.VISIBLE);
						} else if (mVideoContView.getVisibility() == View.VISIBLE) {
							mVideoContView.setVisibility(View.INVISIBLE);
							mVideoHeaderView.setVisibility(View.INVISIBLE);
						}
					}
					NpMovieController.this.conViewTaskCancel();
					break;
				default:
					break;
				}
				return true;
			}
		});

		// Layouts and ids are resolved by name at runtime; getIdentifier returns 0 when a name is
		// not defined.
		final int videoHeaderId = mActivity.getResources().getIdentifier("video_header", "layout",
				mActivity.getPackageName());

		mVideoHeaderView = mActivity.getLayoutInflater().inflate(videoHeaderId, null);

		final FrameLayout.LayoutParams headerLp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		headerLp.gravity = Gravity.TOP;

		mSvParentView.addView(mVideoHeaderView, headerLp);

		final int closeButtonId = mActivity.getResources().getIdentifier("closeButton", "id",
				mActivity.getPackageName());

		// An id that resolves to 0 is skipped and its field stays null. onPreparedToController
		// uses the seek bar, the buttons and the time views without null checks, so the controller
		// layouts must define them all.
		if (closeButtonId != 0) {
			final ImageButton closeButton = mVideoHeaderView.findViewById(closeButtonId);

			closeButton.setOnClickListener(new View.OnClickListener() {
				public void onClick(final View v) {
					NpMovieController.this.stop(true);
				}
			});
		}

		final int layoutId = mActivity.getResources().getIdentifier("video_cont", "layout", mActivity.getPackageName());

		mVideoContView = mActivity.getLayoutInflater().inflate(layoutId, null);

		final int videoSeekBarId = mActivity.getResources().getIdentifier("videoSeekBar", "id", mActivity.getPackageName());

		if (videoSeekBarId != 0) {

			mVideoSeekBar = mVideoContView.findViewById(videoSeekBarId);
		}

		final int buttonPlayId = mActivity.getResources().getIdentifier("buttonPlay", "id", mActivity.getPackageName());

		if (buttonPlayId != 0) {

			mPlayButton = mVideoContView.findViewById(buttonPlayId);
		}

		final int buttonPreviousId = mActivity.getResources().getIdentifier("buttonPrevious", "id",
				mActivity.getPackageName());

		if (buttonPreviousId != 0) {

			mPreviousButton = mVideoContView.findViewById(buttonPreviousId);
		}

		final int buttonNextId = mActivity.getResources().getIdentifier("buttonNext", "id", mActivity.getPackageName());

		if (buttonNextId != 0) {

			mNextButton = mVideoContView.findViewById(buttonNextId);
		}

		final int currentTimeTvId = mActivity.getResources().getIdentifier("currentTimeTv", "id", mActivity.getPackageName());

		if (currentTimeTvId != 0) {

			mCurrentTimeTv = mVideoContView.findViewById(currentTimeTvId);
		}

		final int totalTimeTvId = mActivity.getResources().getIdentifier("totalTimeTv", "id", mActivity.getPackageName());

		if (totalTimeTvId != 0) {

			mTotalTimeTv = mVideoContView.findViewById(totalTimeTvId);
		}

		final FrameLayout.LayoutParams footerLp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		footerLp.gravity = Gravity.BOTTOM;

		mSvParentView.addView(mVideoContView, footerLp);
	}

	/** Remove View */
	private void removeView() {

		NpLog.d(TAG, "#=#=# removeView");

		// get the root container
		final FrameLayout rootContainer = mActivity.findViewById(android.R.id.content);
		// The fields are nulled after removal, which lets createView build the views again on the
		// next play.
		rootContainer.removeView(mSvParentView);
		mSvParentView = null;
		mSurfaceView = null;
		mVideoHeaderView = null;
		mVideoContView = null;
		mVideoSeekBar = null;
		mProgress = null;
		if (mSurfaceHolder != null) {
			mSurfaceHolder.removeCallback(mCallBack);
			mSurfaceHolder = null;
		}
		// Nulled here, so play must fetch the activity again before any view work.
		mActivity = null;
	}

	public void stopPlayback() {
		NpLog.d(TAG, "#=#=# stopPlayback");
		try {
			// The order is stop, reset, release. Any exception is only printed, the player is
			// still released, and the field is always nulled, so a repeated call does nothing.
			if (mMediaPlayer != null) {
				mMediaPlayer.stop();
				mMediaPlayer.reset();
				mMediaPlayer.release();
				mMediaPlayer = null;
			}
		} catch (final Exception e) {
			e.printStackTrace();
		} finally {
			// Reached with a non-null player only when an exception was thrown before the field
			// was cleared.
			if (mMediaPlayer != null) {
				mMediaPlayer.release();
			}
			mMediaPlayer = null;
		}
	}

	// =================================================================================================================
	// Override Methods
	// =================================================================================================================

	/** SurfaceHolderのCallback */
	private SurfaceHolder.Callback mCallBack = new SurfaceHolder.Callback() {

		// SurfaceViewの生成時
		@Override
		public void surfaceCreated(final SurfaceHolder holder) {

			NpLog.d(TAG, "#=#=# surfaceCreated");

			// MediaPlayerの設定
			mMediaPlayer = new MediaPlayer();

			try {

				// Paths that contain NpMovieConstant.JAR_FILE_PATH are read from the app's assets
				// through a descriptor with offset and length; any other path goes to
				// setDataSource as it is.
				if (NpMovieUtil.assetsPathCheck(mFilePath)) {

					final String movieFilePath = NpMovieUtil.getMovieFilePath(mFilePath);

					final AssetFileDescriptor afd = mActivity.getAssets().openFd(movieFilePath);

					mMediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
					afd.close();

				} else {

					mMediaPlayer.setDataSource(mFilePath);
				}

				mMediaPlayer.setDisplay(holder);
				mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
				// prepareAsync returns at once, and mPreparedListener runs later when the player
				// is ready.
				mMediaPlayer.prepareAsync();
				mMediaPlayer.setOnPreparedListener(mPreparedListener);
				mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(final MediaPlayer mp) {
						// Reaching the end counts as success, so OnMovieFinish is sent.
						stop(true);
					}
				});

			} catch (final IOException e) {
				e.printStackTrace();
				// errCodeをUnityへ送信
				NpMovieUtil.sendErrToUnity(mReceiverName, NpMovieConstant.NPMOVIE_ERR_IO_EXCEPTION);

			} catch (final Exception e) {
				e.printStackTrace();
				// errCodeをUnityへ送信
				NpMovieUtil.sendErrToUnity(mReceiverName, NpMovieConstant.NPMOVIE_ERR_UNEXPECTED_ERROR);
			}
		}

		// 解像度変更
		@Override
		public void surfaceChanged(final SurfaceHolder holder, final int format, final int width, final int height) {
		}

		// SurfaceViewの破棄
		@Override
		public void surfaceDestroyed(final SurfaceHolder holder) {

			// このタイミングでもstopさせるようにする surfaceDestroyed
			stopPlayback();
		}
	};

	/** MediaPlayerのOnPreparedListener */
	private MediaPlayer.OnPreparedListener mPreparedListener = new MediaPlayer.OnPreparedListener() {

		@Override
		public void onPrepared(final MediaPlayer mp) {

			NpLog.d(TAG, "#=#=# onPrepared");

			// If the player was already released, the view is removed without sending
			// OnMovieFinish.
			if (mMediaPlayer == null) {
				stop(false);
			} else {
				// ProgressBarを消す
				mProgress.setVisibility(View.GONE);

				// サウンド設定(再生したいサウンドのみに設定)
				if (!mIsSoundEnable) {
					mMediaPlayer.setVolume(0.0f, 0.0f);
				}

				final DisplayMetrics displayMetrics = new DisplayMetrics();

				mActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

				final int maxWidth = displayMetrics.widthPixels;
				final int maxHeight = displayMetrics.heightPixels;
				// The smaller of the two scale factors fits the video inside the display. For
				// example, a 1080x1920 display and a 1280x720 video give 0.84375 and 2.667, so the
				// surface becomes 1080x608 (607.5 rounded).
				final float width = maxWidth / (float) mMediaPlayer.getVideoWidth();
				final float height = maxHeight / (float) mMediaPlayer.getVideoHeight();
				final float ratio = width > height ? height : width;
				final int videoWidth = Math.round(mMediaPlayer.getVideoWidth() * ratio);
				final int videoHeight = Math.round(mMediaPlayer.getVideoHeight() * ratio);

				// Sets the surface buffer size; the WRAP_CONTENT, centred surface leaves black
				// bars from the parent around it.
				mSurfaceHolder.setFixedSize(videoWidth, videoHeight);

				// 先頭からスタートする
				mMediaPlayer.seekTo(0);

				mMediaPlayer.start();

				if (mIsControllerEnabled) {

					onPreparedToController();
				}
			}
		}
	};

	public void onResume() {
		// With the controller on, play and pause belong to the user, so resume restarts playback
		// only when there is no controller.
		if (!mIsControllerEnabled && mMediaPlayer != null) {
			mMediaPlayer.start();
		}
	}

	public void onPause() {
		try {
			if (mMediaPlayer != null) {
				mMediaPlayer.pause();
			}
			// Shows the play icon so that it matches the paused player.
			if (mPlayButton != null) {
				mPlayButton.setImageResource(android.R.drawable.ic_media_play);
			}
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	private void onPreparedToController() {

		mVideoSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(final SeekBar seekBar) {
				NpMovieController.this.conViewTaskCancel();
			}

			@Override
			public void onStartTrackingTouch(final SeekBar seekBar) {
				NpMovieController.this.conViewTaskCancel();
			}

			@Override
			public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
				// Only user drags seek; the setProgress calls from the polling thread also reach
				// here and must not seek.
				if (fromUser) {
					mMediaPlayer.seekTo(progress);
				}
			}
		});

		mPlayButton.setOnClickListener(new OnClickListener() {

			public void onClick(final View v) {

				if (mMediaPlayer != null) {

					if (mMediaPlayer.isPlaying()) {

						mMediaPlayer.pause();
						mPlayButton.setImageResource(android.R.drawable.ic_media_play);

					} else {

						mMediaPlayer.start();
						mPlayButton.setImageResource(android.R.drawable.ic_media_pause);

					}
				}
				NpMovieController.this.conViewTaskCancel();
			}
		});

		mPreviousButton.setOnClickListener(new OnClickListener() {

			public void onClick(final View v) {

				if (mMediaPlayer != null) {

					mMediaPlayer.seekTo(0);
				}
				NpMovieController.this.conViewTaskCancel();
			}
		});

		mNextButton.setOnClickListener(new OnClickListener() {

			public void onClick(final View v) {

				if (mMediaPlayer != null) {
					// Moves playback to the movie's full duration, that is, to its end.
					mMediaPlayer.seekTo(mMediaPlayer.getDuration());
					NpMovieController.this.conViewTaskCancel();
				}
			}
		});

		// The seek bar range is the duration in milliseconds, so progress values feed seekTo
		// directly.
		mVideoSeekBar.setMax(mMediaPlayer.getDuration());
		mTotalTimeTv.setText(NpMovieUtil.msToTimeString(mMediaPlayer.getDuration()));

		mHandler = new Handler() {
			@Override
			public void handleMessage(final Message msg) {
				mCurrentTimeTv.setText(NpMovieUtil.msToTimeString(msg.what));
			}
		};

		// 再生位置をシークバーと現在時間表示へ反映する
		final Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				// Runs until stop sets mIsFinish. The second check after each sleep avoids
				// touching the player or views that were torn down during the wait.
				while (!mIsFinish) {
					try {
						Thread.sleep(NpMovieConstant.SEEKBAR_UPDATE_TIME);
						if (mIsFinish) {
							return;
						}
						if ((mVideoSeekBar != null) && (mMediaPlayer != null)) {
							mVideoSeekBar.setProgress(mMediaPlayer.getCurrentPosition());
							// Sends the position as Message.what; 83500 ms, for example, shows as
							// "01:23" in handleMessage.
							mHandler.sendMessage(Message.obtain(mHandler, mMediaPlayer.getCurrentPosition()));
						}
					} catch (final InterruptedException e) {
						e.printStackTrace();
					} catch (final IllegalStateException e) {
						e.printStackTrace();
					} catch (final NullPointerException e) {
						e.printStackTrace();
					}
				}
			}
		});
		thread.start();

		// The first auto-hide starts with playback; touches and buttons only cancel it and create
		// no new one, so once cancelled the controller stays until it is tapped away.
		mConViewTask = new ControllViewAsyncTask();
		mConViewTask.execute();
	}

	private void conViewTaskCancel() {
		if (mConViewTask != null) {
			// cancel(true) interrupts the sleep, and the framework then calls onCancelled instead
			// of onPostExecute.
			mConViewTask.cancel(true);
		}
	}

	/** 一定時間後にコントローラーを非表示にする */
	class ControllViewAsyncTask extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(final Void... params) {
			try {
				// An interrupt from cancel(true) ends the wait early; the exception is swallowed
				// on purpose.
				Thread.sleep(NpMovieConstant.CONTROLL_FADE_TIME);
			} catch (final InterruptedException e) {
			}
			return null;
		}

		@Override
		protected void onPostExecute(final Void result) {
			// Hides both bars only if the task was not cancelled and the footer is still visible.
			if (!isCancelled()) {

				if ((mVideoContView != null) && (mVideoContView.getVisibility() == View.VISIBLE)) {
					mVideoContView.setVisibility(View.INVISIBLE);
					mVideoHeaderView.setVisibility(View.INVISIBLE);
				}
			}
		}

		@Override
		protected void onCancelled() {
		}
	}
}
