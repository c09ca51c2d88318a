package app.chat

import app.chat.gallery.ChatFeatureImpl

/** The chat's [AppDependency]: the app's [ChatFeatureImpl]. */
object AppDependencies {
    @JvmStatic
    var dependency: AppDependency = ChatFeatureImpl()
}
