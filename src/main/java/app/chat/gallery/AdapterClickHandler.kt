package app.chat.gallery

/** The owner of [AdapterClickCoroutine]: a tap on a page of [this$0]'s adapter pops the top page. */
class AdapterClickHandler(@JvmField val `this$0`: GalleryFragment)
