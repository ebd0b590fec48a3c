package cn.leo.magic.screen;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 该注解作用的配置自定义适配的宽度(dp)
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ScreenAdapterDesignWidthInDp {
    /**
     * 自定义适配的宽度 默认360dp
     *
     * 使用注解
     * @ScreenAdapterDesignWidthInDp(designWidth = 480)
     * public class B2Activity extends Activity {}
     *
     * or
     * @ScreenAdapterDesignWidthInDp(designWidth = 480)
     * public class TestFragment2 extends android.app.Fragment {}
     * or
     * @ScreenAdapterDesignWidthInDp(designWidth = 480)
     * public class TestFragment2 extends android.support.v4.app.Fragment {}
     *
     * or
     * @ScreenAdapterDesignWidthInDp(designWidth = 480)
     * public class TestFragment2 extends android.app.ListFragment {}
     * or
     * @ScreenAdapterDesignWidthInDp(designWidth = 480)
     * public class TestFragment2 extends android.support.v4.app.ListFragment {}
     */
    int designWidth() default 360;
}
