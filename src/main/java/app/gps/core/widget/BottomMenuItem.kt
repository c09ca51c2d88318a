package app.gps.core.widget

/** A bottom-bar tab: its id, title (none for an icon-only tab), and the icons when selected and not. */
class BottomMenuItem(
    @JvmField val id: Int,
    @JvmField val title: String?,
    @JvmField val selectedIcon: Int,
    @JvmField val icon: Int,
    @JvmField val checked: Boolean = false
) {
    /** The compiler's default-arguments form: [mask] bit 16 takes [checked]'s default. */
    constructor(id: Int, title: String?, selectedIcon: Int, icon: Int, checked: Boolean, mask: Int) :
        this(id, title, selectedIcon, icon, if (mask and 16 != 0) false else checked)
}
