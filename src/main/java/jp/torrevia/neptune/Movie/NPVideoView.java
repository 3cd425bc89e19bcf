package jp.torrevia.neptune.Movie;

import com.unity3d.player.UnityPlayer;

/**
 * ムービー再生の共通クラス
 */
public class NPVideoView {

    /** ムービーコントローラー */
    public static NpMovieController mVideoViewController = new NpMovieController();

    /**
     * public ログに書くかの設定
     * @param isDebug
     */
    public static void enableDebugLog(boolean isDebug) {
        // Applies to the single static controller that every playVideo call shares.
        mVideoViewController.enableDebugLog(isDebug);
    }

    /**
     * ムービーを再生する<br>
     * 再生後に、callbackで再生成功・失敗を返す<br>
     * <br>
     *
     * <dt>ムービーの再生を行う
     * <dd>playPath 再生するファイルのパス
     * <dd>isTouchFinish 途中でタッチした場合にムービーを終了させる
     * <dd>isSoundEnable サウンドを有効にする
     * <dd>isStreaming ネット経由で再生する
     * <dd>isControllerEnabled コントローラーを表示する
     * <dd>callback 再生・終了をUnity側に返す
     * @param playPath 再生するファイルのパス
     * @param isTouchFinish 途中でタッチした場合にムービーを終了させる
     * @param isSoundEnable サウンドを有効にする
     * @param isStreaming ネット経由で再生する
     * @param isControllerEnabled コントローラーを表示する
     * @param callback 再生・終了をUnity側に返す
     */
    public static void playVideo(final String playPath
        , final boolean isTouchFinish
        , final boolean isSoundEnable
        , final boolean isStreaming
        , final boolean isControllerEnabled
        , final String callback) {

        // ムービーの再生を行う
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Posted to the UI thread, so playVideo returns before playback starts; success or
                // failure reaches Unity only through callback.
                mVideoViewController.play(playPath, isTouchFinish,  isSoundEnable, isStreaming, isControllerEnabled, callback);
            }
        });
    }
}
