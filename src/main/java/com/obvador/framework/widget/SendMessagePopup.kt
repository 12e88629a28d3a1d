/*
 * Shows a centred popup with an editable text prefilled from the constructor. On send it posts the
 * trimmed text to ApiClient as feedback and closes at once, leaving the result to a toast from the
 * callback. lifecycleOwner supplies the LifecycleOwner the post needs, taken from the hosting
 * context chain when there is one.
 */
package com.obvador.framework.widget

import android.content.Context
import android.content.ContextWrapper
import android.widget.Button
import android.widget.EditText
import androidx.lifecycle.LifecycleOwner
import com.lxj.xpopup.core.CenterPopupView
import com.obvador.framework.R
import unnamed.ApiCallback
import unnamed.ApiClient
import unnamed.AppUtilities

/** Feedback popup of the detail screen: a message prefilled with the video's details, sent to the app's server. */
class SendMessagePopup(context: Context, private val message: String) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.send_message_popup

    override fun onCreate() {
        super.onCreate()
        val edit = findViewById<EditText>(R.id.edt_message)
        edit.setText(message)
        // Puts the cursor at the end of the prefilled text.
        edit.setSelection(edit.text.length)
        findViewById<Button>(R.id.btn_cancel_message).setOnClickListener { dismiss() }
        findViewById<Button>(R.id.btn_send_message).setOnClickListener {
            val text = edit.text.toString().trim()
            // Blank or whitespace-only text closes the popup without posting.
            if (text.isEmpty()) {
                dismiss()
                return@setOnClickListener
            }
            ApiClient.postComment(text, MESSAGE_TYPE_FEEDBACK, lifecycleOwner(), object : ApiCallback<String>() {
                override fun onSuccess(data: String?) {
                    AppUtilities.showResourceToast(R.string.app_feedback_url_title_1)
                }

                override fun onFailure(code: Int, message: String?) {
                    AppUtilities.showErrorMessage(message)
                }
            })
            // The popup closes without waiting for the reply; success or failure is reported by
            // toast.
            dismiss()
        }
    }

    private fun lifecycleOwner(): LifecycleOwner {
        var ctx: Context? = context
        // Unwraps ContextWrapper layers until one is a LifecycleOwner, such as a
        // ComponentActivity; if none is, the popup itself is used.
        while (ctx is ContextWrapper) {
            if (ctx is LifecycleOwner) return ctx
            ctx = ctx.baseContext
        }
        return this
    }

    companion object {
        /** Message type of user feedback about a video. */
        const val MESSAGE_TYPE_FEEDBACK = 1
    }
}
