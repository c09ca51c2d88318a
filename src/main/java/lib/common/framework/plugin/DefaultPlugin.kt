package lib.common.framework.plugin

/** The framework's default plugin: it takes the default (empty) part in the start. */
class DefaultPlugin : Plugin
