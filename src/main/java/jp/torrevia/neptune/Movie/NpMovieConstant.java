/*
 * Gathers constants for movie playback: error codes sent back to Unity, the controller fade and
 * seek bar refresh intervals in milliseconds, and path fragments that mark files inside a jar's
 * assets directory.
 */
package jp.torrevia.neptune.Movie;

/**
 * All members are compile-time String or long constants.
 */
public class NpMovieConstant {
    /**
     * ムービー再生のエラーメッセージ
     * Unityにエラーメッセージを返す
     */
    /** ファイルが存在しない時のエラー */
    public static final String NPMOVIE_ERR_FILE_NONE = "NPMOVIE_ERR_001";
    /** I/O ストリームを取得できない(assetのjar再生用) */
    public static final String NPMOVIE_ERR_IO_EXCEPTION = "NPMOVIE_ERR_003";
    /** 予期しないエラー */
    public static final String NPMOVIE_ERR_UNEXPECTED_ERROR = "NPMOVIE_ERR_999";


    /**
     * コントローラーの画面非表示までの時間
     * 2秒
     */
    public static final long CONTROLL_FADE_TIME = 2000;

    /**
     * SeekBarの更新時間
     * 0.05秒
     */
    public static final long SEEKBAR_UPDATE_TIME = 50L;

    /**
     * jar内のファイルを指すパスの接頭辞
     */
    public static final String JAR_FILE_PATH = "jar:file:";

    /**
     * jar内のassetsディレクトリを指すパス
     */
    public static final String ASSETS_PATH = "!/assets/";
}
