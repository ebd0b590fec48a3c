package cn.leo.magic.screen;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 该注解作用的Activity或Fragment不做屏幕适配，使用系统密度
 *
 * 使用注解
 * @IgnoreScreenAdapter
 * public class B1Activity extends Activity {}
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface IgnoreScreenAdapter {
}
