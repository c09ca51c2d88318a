package lib.common.framework.config

import lib.common.framework.plugin.Plugin

/** The plugins of the app's start, in the order they were registered. */
class PluginRegistry private constructor() {
    val plugins: MutableList<Plugin> = mutableListOf()

    fun register(plugin: Plugin) {
        plugins += plugin
    }

    companion object {
        @JvmField
        val instance = PluginRegistry()
    }
}
