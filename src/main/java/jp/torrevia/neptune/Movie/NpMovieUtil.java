/*
 * Static helpers for movie playback: recognising asset paths and extracting their asset-relative
 * part, checking that a movie exists, sending error codes to Unity, and formatting milliseconds as
 * minutes and seconds.
 */
package jp.torrevia.neptune.Movie;

import android.app.Activity;
import android.text.TextUtils;

import com.unity3d.player.UnityPlayer;

import java.io.File;
import java.io.IOException;

public class NpMovieUtil {

  // 動画ファイルがAssets内のパスかチェック
  public static boolean assetsPathCheck(final String filePath) {

    return (filePath.indexOf(NpMovieConstant.JAR_FILE_PATH) != -1);
  }

  // 動画ファイルのAssetsパスを抽出
  public static String getMovieFilePath(final String filePath) {

    // split treats ASSETS_PATH as a regular expression; the piece after its first match is the
    // asset path, and with no match there is one piece, so "" is returned.
    final String[] splitArray = filePath.split(NpMovieConstant.ASSETS_PATH);
    return (splitArray.length > 1 ? splitArray[1] : "");
  }

  /** ファイルの存在チェック */
  public static boolean fileExistsCheck(final String filePath, final Activity activity) {

    boolean isExists = true;

    if (NpMovieUtil.assetsPathCheck(filePath)) {

      final String movieFilePath = NpMovieUtil.getMovieFilePath(filePath);

      try {

        // Opening and closing a descriptor is the existence test; any IOException counts as
        // absent.
        activity.getAssets().openFd(movieFilePath).close();

      } catch (final IOException e) {

        isExists = false;
      }

    } else {

      final File movie = new File(filePath);
      isExists = movie.exists();
    }
    return isExists;
  }

  /** Unityへのメッセージ送信 */
  public static void sendErrToUnity(final String receiverName, final String errCode) {

    if (!TextUtils.isEmpty(receiverName)) {

      UnityPlayer.UnitySendMessage(receiverName, "OnMovieErr", errCode);
    }
  }

  /**
   * Minutes are not wrapped into hours, and both parts are padded to two digits; 3725000 ms gives
   * 3725 s, 62 minutes and 5 seconds, so the result is "62:05".
   */
  public static String msToTimeString(final int ms) {
    final int seconds = ms / 1000;
    final String movieMtime;
    if (seconds / 60 < 10) {
      movieMtime = "0" + String.valueOf(seconds / 60);
    } else {
      movieMtime = String.valueOf(seconds / 60);
    }
    final int tempS = seconds - ((seconds / 60) * 60);
    final String movieStime;
    if (tempS < 10) {
      movieStime = "0" + String.valueOf(tempS);
    } else {
      movieStime = String.valueOf(tempS);
    }
    return String.format("%s:%s", movieMtime, movieStime);
  }
}
