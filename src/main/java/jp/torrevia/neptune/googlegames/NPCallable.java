package jp.torrevia.neptune.googlegames;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/** Unity側から呼び出されるメソッドを示す */
@Target(ElementType.METHOD)
public @interface NPCallable
{
}
