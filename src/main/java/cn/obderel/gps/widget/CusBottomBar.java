/*
 * Renders a bottom navigation bar that inflates one equal-weight view per menu item into a
 * container and tracks the selected item. setMenus validates the items and rebuilds the views,
 * defaults the selection to the first item if none exists, then highlights it. setSelectItem
 * highlights an item, reports it with its index to onItemClick, then stores it. Each item view's
 * clicks go to its own conflated actor on the main dispatcher. Highlighting swaps icons between
 * normal and selected images and recolors titles, and it relies on container children matching
 * menus position for position.
 */
package cn.obderel.gps.widget;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.channels.ActorKt;
import kotlinx.coroutines.channels.Channel;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.gps.core.widget.BottomMenuItem;
import app.gps.core.widget.MenuItemAction;
import app.feature.trace.ThrottleClickListener;

import cn.obderel.gps.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.channels.SendChannel;

public final class CusBottomBar extends FrameLayout {
    /**
     * Optional listener that receives the chosen item and its position in menus.
     */
    public Function2<? super BottomMenuItem, ? super Integer, Unit> onItemClick;
    /**
     * highlightItem reads this as the previous selection, so it is assigned only after
     * highlighting.
     */
    public BottomMenuItem selectItem;
    public final int selectedColor = Color.parseColor("#007AFF");
    public final int normalColor = Color.parseColor("#9393A6");
    public final LinearLayout itemContainer;
    public List<BottomMenuItem> menus;

    public final List<BottomMenuItem> getMenus() {
        return this.menus;
    }
    
    public final void setMenus(@org.jetbrains.annotations.NotNull()
    List<BottomMenuItem> value) {
        // At most five items are accepted; a sixth throws before any state changes.
        if (value.size() > 5) {
            throw new IllegalArgumentException("menu item size is too large!");
        }
        Collection<Object> ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(value, 10));
        for (BottomMenuItem item : value) {
            ids.add(item.id);
        }
        // every menu item must have its own id
        if (new java.util.HashSet<>(ids).size() < value.size()) {
            // For example, ids 1, 2, 2 collapse to a set of two, fewer than three items, so this
            // throws before menus or views are touched.
            throw new IllegalArgumentException("menu item id is repetitive\uff01");
        }
        this.menus = value;
        // Old views are removed so container children again match menus index for index.
        itemContainer.removeAllViews();
        int i = 0;
        for (BottomMenuItem item : this.menus) {
            int index = i++;
            String title = item.title;
            View itemView;
            if (title == null || title.length() == 0) {
                itemView = LayoutInflater.from(getContext()).inflate(R.layout.layout_bottom_bar_icon, null);
                ((ImageView) itemView.findViewById(R.id.icon)).setImageResource(item.icon);
            } else {
                itemView = LayoutInflater.from(getContext()).inflate(R.layout.layout_bottom_bar_item, null);
                TextView titleView = (TextView) itemView.findViewById(R.id.title);
                ((ImageView) itemView.findViewById(R.id.icon)).setImageResource(item.icon);
                titleView.setText(item.title);
                String shownTitle = item.title;
                titleView.setVisibility(shownTitle != null && shownTitle.length() != 0 ? View.VISIBLE : View.GONE);
            }
            // Weight 1 gives each item an equal share of the container along its orientation.
            itemContainer.addView(itemView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0F));
            // Each item gets its own actor with a conflated channel, so clicks arriving while one
            // is handled collapse to the latest. The actor is launched in GlobalScope, not tied to
            // this view, and MenuItemAction is given the item, its index and this bar.
            SendChannel clickChannel = ActorKt.actor(GlobalScope.INSTANCE, Dispatchers.getMain(), Channel.CONFLATED, CoroutineStart.DEFAULT, null, new MenuItemAction(itemView, true, null, item, index, this));
            itemView.setOnClickListener(new ThrottleClickListener(itemView, true, clickChannel, itemView));
        }
        // An existing selection survives a menu change; only a missing one defaults to the first
        // item. With an empty list, setSelectItem(null) returns early and the highlightItem call
        // below throws.
        if (selectItem == null) {
            setSelectItem(CollectionsKt.getOrNull(this.menus, 0));
        }
        highlightItem(selectItem);
    }
    
    @org.jetbrains.annotations.Nullable()
    public final BottomMenuItem getSelectItem() {
        return selectItem;
    }
    
    public final void setSelectItem(@org.jetbrains.annotations.Nullable()
    BottomMenuItem value) {
        // Null is ignored without touching the selection or calling the listener.
        if (value == null) {
            return;
        }
        // Highlighting runs while selectItem still holds the old item so that item can be reset,
        // which is why the assignment stays last. An unknown id throws inside highlightItem before
        // the listener runs.
        highlightItem(value);
        Iterator<BottomMenuItem> iterator = menus.iterator();
        int index = 0;
        while (true) {
            if (!iterator.hasNext()) {
                index = -1;
                break;
            }
            // Items are matched by id, so an item with id 3 at position 2 reports index 2 to the
            // listener.
            if (iterator.next().id == value.id) {
                break;
            }
            index++;
        }
        if (index == -1) {
            throw new IllegalArgumentException("can not find this item id -> " + value.id);
        }
        // The listener fires on every call, including when the current item is reselected.
        Function2<? super BottomMenuItem, ? super Integer, Unit> listener = this.onItemClick;
        if (listener != null) {
            listener.invoke(value, index);
        }
        this.selectItem = value;
    }
    
    public final void setSelectItemIndex(int index) {
        // getOrNull returns null for any out-of-range index, negative ones included, which throws
        // here.
        BottomMenuItem item = CollectionsKt.getOrNull(menus, index);
        if (item == null) {
            throw new IllegalArgumentException("can not find this item for this index -> " + index);
        }
        setSelectItem(item);
    }
    
    @org.jetbrains.annotations.Nullable()
    public final Function2<BottomMenuItem, Integer, Unit> getOnItemClick() {
        return (Function2<BottomMenuItem, Integer, Unit>) onItemClick;
    }
    
    public final void setOnItemClick(@org.jetbrains.annotations.Nullable()
    Function2<? super BottomMenuItem, ? super Integer, Unit> onItemClick) {
        this.onItemClick = onItemClick;
    }
    
    public CusBottomBar(@org.jetbrains.annotations.NotNull()
    android.content.Context context, @org.jetbrains.annotations.Nullable()
    android.util.AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }
    
    /**
     * Requires a non-null item whose id is present in menus, otherwise throws
     * IllegalArgumentException. It restores the previous item's normal icon and title color, then
     * gives the new item selectedIcon and selectedColor.
     */
    public final void highlightItem(BottomMenuItem item) {
        if (item == null) {
            throw new IllegalArgumentException("nothing to select");
        }
        Iterator<BottomMenuItem> iterator = menus.iterator();
        int index = 0;
        while (true) {
            if (!iterator.hasNext()) {
                index = -1;
                break;
            }
            if (iterator.next().id == item.id) {
                break;
            }
            index++;
        }
        if (index == -1) {
            throw new IllegalArgumentException("can not find this item id -> " + item.id);
        }
        BottomMenuItem previous = this.selectItem;
        if (previous != null) {
            int previousIndex = menus.indexOf(previous);
            ImageView previousIcon = (ImageView) itemContainer.getChildAt(previousIndex).findViewById(R.id.icon);
            TextView previousTitle = (TextView) itemContainer.getChildAt(previousIndex).findViewById(R.id.title);
            // Either view may be absent from an item layout, so each is null-checked before use.
            if (previousIcon != null) {
                previousIcon.setImageResource(previous.icon);
            }
            if (previousTitle != null) {
                previousTitle.setTextColor(normalColor);
            }
        }
        ImageView icon = (ImageView) itemContainer.getChildAt(index).findViewById(R.id.icon);
        TextView titleView = (TextView) itemContainer.getChildAt(index).findViewById(R.id.title);
        icon.setImageResource(item.selectedIcon);
        if (titleView != null) {
            titleView.setTextColor(selectedColor);
        }
    }
    
    public CusBottomBar(@org.jetbrains.annotations.NotNull()
    android.content.Context context, @org.jetbrains.annotations.Nullable()
    android.util.AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_bottom_bar, this);
        itemContainer = (LinearLayout) findViewById(R.id.itemContainer);
        // Starts empty rather than null, so a selection call before setMenus ends in
        // IllegalArgumentException from the id search.
        menus = EmptyList.INSTANCE;
    }
}
