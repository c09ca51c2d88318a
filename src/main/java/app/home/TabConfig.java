package app.home;

import kotlin.collections.ArraysKt;
import java.util.List;

import cn.obderel.gps.R;
import app.gps.core.widget.MenuItem2;

public final class TabConfig {
    public static final List<MenuItem2> tabs = ArraysKt.asList(new MenuItem2[]{new MenuItem2(2, "定位", R.drawable.bottom_menu_location, R.drawable.bottom_menu_location_unselected, false, 16), new MenuItem2(3, "地点", R.drawable.bottom_menu_address, R.drawable.bottom_menu_address_unselected, false, 16), new MenuItem2(4, "", R.drawable.bottom_menu_add, R.drawable.bottom_menu_add, false), new MenuItem2(5, "历史", R.drawable.bottom_menu_history, R.drawable.bottom_menu_history_unselected, false, 16), new MenuItem2(6, "我的", R.drawable.ic_account_circle_24px, R.drawable.ic_account_circle_24px_unselected, false, 16)});
}
