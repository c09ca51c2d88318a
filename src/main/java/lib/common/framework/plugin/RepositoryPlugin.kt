package lib.common.framework.plugin

import lib.common.framework.data.Repository

/** Hands the session [repository] to the framework, with the [interceptors] of its calls. */
class RepositoryPlugin(val repository: Repository, val interceptors: List<Any?>) : Plugin
