package app.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** A moment as the lists show it: "2020-11-11 12:41". */
fun formatTime(milliseconds: Long): String =
    SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(milliseconds))
