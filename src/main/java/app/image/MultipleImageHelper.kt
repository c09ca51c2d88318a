package app.image

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/** Picks images from the system's picker and hands them on as local files. */
object MultipleImageHelper {
    const val REQUEST_PICK_IMAGE = 0x1a01

    /** Opens the system's image picker for [fragment]; the answer comes to its onActivityResult. */
    fun pick(fragment: Fragment) {
        val intent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
        fragment.startActivityForResult(Intent.createChooser(intent, null), REQUEST_PICK_IMAGE)
    }

    /**
     * Handles the picker's answer: copies the picked image into the app's cache and passes its
     * path to [success]; a failure goes to [error]. Answers to other requests are ignored.
     */
    suspend fun handleResult(
        context: Context,
        reqCode: Int,
        resultCode: Int,
        data: Intent?,
        error: (Throwable) -> Unit,
        success: (String) -> Unit
    ) {
        if (reqCode != REQUEST_PICK_IMAGE || resultCode != Activity.RESULT_OK) return
        val uri = data?.data ?: return error(IllegalStateException("no image picked"))
        val file = try {
            withContext(Dispatchers.IO) {
                val target = File(context.cacheDir, "picked_${System.currentTimeMillis()}.jpg")
                val input = context.contentResolver.openInputStream(uri) ?: throw IllegalStateException("cannot read $uri")
                input.use { source -> target.outputStream().use { source.copyTo(it) } }
                target
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return error(e)
        }
        success(file.absolutePath)
    }
}
