package jp.torrevia.neptune;

public class StringUtils {
    /**
     * StringUtils<br>
     * Stringのユーティリティークラスです。
     *
     */

    /**
     * 文字列の空かどうかの判定<br>
     *
     * @param aStr 空かどうか調べる文字列
     * @return true 空 false 空ではない
     */
    public static boolean isEmpty(String aStr) {
        boolean ret = false;

        // Only null or zero length counts as empty; " " returns false.
        if (aStr == null) {
            ret = true;
        } else if (aStr.length() < 1) {
            ret = true;
        }

        return ret;
    }

    /**
     * 改行を削除して文字列を返す。
     *
     * @param str
     *            改行を除去した文字列を取得したい文字列
     * @return 改行を除去した文字列
     */
    public static String delLineSeparator(String str) {
        // The separator is used as a regex and only the platform one is removed, so with "\n" a
        // lone "\r" stays. A null str throws.
        String kaigyo = System.getProperty("line.separator");
        String res = str.replaceAll(kaigyo, "");
        return res;
    }

}
