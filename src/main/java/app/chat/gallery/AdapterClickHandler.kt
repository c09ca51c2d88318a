package app.chat.gallery

/** The owner of [AdapterClickCoroutine]: a tap on a page of [fragment]'s adapter pops the top page. */
class AdapterClickHandler(@JvmField val fragment: GalleryFragment)
