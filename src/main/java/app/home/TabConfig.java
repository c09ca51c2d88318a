/*
 * Holds one fixed, shared list of five bottom menu items. Each item gets a leading number from 2
 * through 6, a label, and selected and unselected icons; the middle item has an empty label and
 * the same icon for both states.
 */
package app.home;

import kotlin.collections.ArraysKt;
import java.util.List;

import cn.obderel.gps.R;
import app.gps.core.widget.BottomMenuItem;

public final class TabConfig {
    /**
     * Four items pass a trailing 16 through the six-argument constructor, while the middle one
     * uses the five-argument form. asList wraps the array, so the list cannot grow or shrink.
     */
    public static final List<BottomMenuItem> tabs = ArraysKt.asList(new BottomMenuItem[]{new BottomMenuItem(2, "定位", R.drawable.bottom_menu_location, R.drawable.bottom_menu_location_unselected, false, 16), new BottomMenuItem(3, "地点", R.drawable.bottom_menu_address, R.drawable.bottom_menu_address_unselected, false, 16), new BottomMenuItem(4, "", R.drawable.bottom_menu_add, R.drawable.bottom_menu_add, false), new BottomMenuItem(5, "历史", R.drawable.bottom_menu_history, R.drawable.bottom_menu_history_unselected, false, 16), new BottomMenuItem(6, "我的", R.drawable.ic_account_circle_24px, R.drawable.ic_account_circle_24px_unselected, false, 16)});
}
