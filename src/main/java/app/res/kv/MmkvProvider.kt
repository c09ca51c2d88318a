package app.res.kv

import com.blankj.utilcode.util.Utils
import com.tencent.mmkv.MMKV

/** The MMKV store of a signed-in user (the chat keeps which voice messages were played there). */
object MmkvProvider {
    @JvmStatic
    fun get(userId: Long): MMKV {
        MMKV.initialize(Utils.getApp())
        return MMKV.mmkvWithID("user_$userId")
    }

    @JvmStatic
    fun forUser(userId: Long): MMKV = get(userId)
}
