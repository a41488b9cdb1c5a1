/*
 * Validation helper: it shows a toast only for a failed check and passes the result through
 * unchanged.
 */
package app.util

/**
 * Returns [ok]; when it is false, [msg] is shown as a short toast first. Callers stop on false,
 * e.g. `if (checkAndToast("请输入手机号", phone.isNotEmpty()).not()) return`.
 */
fun checkAndToast(msg: String, ok: Boolean): Boolean {
    if (!ok) {
        ToastUtils.showShort(msg)
    }
    return ok
}
