/* Stand-in for the R8-renamed com.blankj.utilcode.util.SizeUtils (x.c.a.a.c): hands on to the real one. */
package x.c.a.a;

import com.blankj.utilcode.util.SizeUtils;

public final class c {
    private c() {
    }

    /** SizeUtils.dp2px */
    public static int a(float dp) {
        return SizeUtils.dp2px(dp);
    }
}
