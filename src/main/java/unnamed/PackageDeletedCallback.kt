/*
 * Shows a dialog on the host's context when a request reports that the package no longer exists.
 */
package unnamed

import android.content.Context

class PackageDeletedCallback(private val host: PackageHost, context: Context) : RequestCallbackBase<Boolean>(context) {

    override fun onSuccess(resultCode: Int, msg: String, vararg objs: Any?) {
        val packageExists = objs[0] as Boolean
        if (!packageExists) {
            DialogUtil.show(host.context, "安装包已被删除，请重新下载。")
        }
    }
}
