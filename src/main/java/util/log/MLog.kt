package util.log

import android.util.Log

/**
 * Writes a debug line under the tag "mlog".
 */
fun mlog(msg: String) {
    Log.d("mlog", msg)
}
