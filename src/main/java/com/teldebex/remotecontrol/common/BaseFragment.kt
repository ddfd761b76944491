/*
 * Base fragment that runs setUpView and then bind once its view exists, for subclasses to
 * override. It forwards toast, alert, keyboard, IAP and showFull requests to the host when the
 * host is a BaseActivity. With any other host every request is dropped except showFull, which
 * still calls its callback.
 */
package com.teldebex.remotecontrol.common

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.teldebex.remotecontrol.BaseActivity

open class BaseFragment : Fragment() {
    open var SCREEN_NAME: String = this::class.java.name
    val TAG: String = this::class.java.simpleName

    val REQ_CODE_STORAGE_PERMMISION = 2
    val REQ_CODE_SHARE_RESULT = 1

    private val baseActivity: BaseActivity?
        get() = activity as? BaseActivity

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpView()
        bind()
    }

    open fun setUpView() {}

    open fun bind() {}

    fun showToast(text: String) {
        baseActivity?.showToast(text)
    }

    fun showIap() {
        baseActivity?.showIap()
    }

    fun showAlert(message: String, positiveButton: String, negativeButton: String, callBack: () -> Unit) {
        baseActivity?.showAlert(message, positiveButton, negativeButton, callBack)
    }

    fun showSoftKeyboard(context: Context, editText: EditText) {
        baseActivity?.showSoftKeyboard(context, editText)
    }

    fun showFull(start: Int, loop: Int, name: String, callback: () -> Unit) {
        // The Elvis branch runs callback itself when no BaseActivity hosts this fragment, so the
        // caller's flow continues; SCREEN_NAME travels along with the request.
        baseActivity?.showFull(start, loop, name, SCREEN_NAME, callback) ?: callback()
    }
}
