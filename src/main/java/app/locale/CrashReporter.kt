/*
 * Handles an uncaught exception by building a report from the time, app version and stack trace,
 * trying to upload it, copying the outcome to the clipboard on the main thread, and then passing
 * the crash to the previously stored handler.
 */
package app.locale

import android.content.Context
import app.config.AppInfo
import app.media.compat.ThrowableUtils
import app.utils.ClipboardUtils
import app.utils.MainThreadHandler
import app.utils.ToastUtils
import elsatia.Elsatia
import java.time.LocalDateTime

class CrashReporter : Thread.UncaughtExceptionHandler {
    var defaultHandler: Thread.UncaughtExceptionHandler? = null
    /**
     * Must be assigned before any crash arrives, because the toast reads it first and an unset
     * lateinit throws.
     */
    lateinit var context: Context

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        ToastUtils.showLongText(context, "TTS Server已崩溃 上传日志中 稍后将会复制到剪贴板")
        val time = LocalDateTime.now()
        val versionCode = AppInfo.appVersion.value.versionCode
        val versionName = AppInfo.appVersion.value.versionName
        val log = ThrowableUtils.getStackTraceString(throwable)
        var result = "\n" +
                time +
                "\n" +
                "版本代码：$versionCode，" +
                " 版本名称：$versionName" +
                "\n崩溃详情：\n" +
                log
        try {
            // On success the clipboard gets the text uploadLog returns; if it throws, the locally
            // built report is kept instead.
            result = Elsatia.uploadLog(result)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        MainThreadHandler.runOnMainThread { ClipboardUtils.text = result }
        // Runs last, after the report steps; with no stored handler nothing more happens.
        defaultHandler?.uncaughtException(thread, throwable)
    }
}
