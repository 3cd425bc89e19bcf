package jp.torrevia.neptune;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * アノテーションインターフェース : UnityPlayerに向けたブリッジ関数に付加
 */
@Target(ElementType.METHOD)
public @interface NPCallable {}
