/*
 * Walks through the feedback dialog opened from settings row 5. It attaches a picked photo,
 * refuses a bad email and blank text, then sends one support request carrying the email, the text
 * and the photo's bytes. Requests are counted before and after, so earlier entries in
 * Support.INSTANCE.requests do not matter.
 */
package com.teldebex.remotecontrol.shell

import com.teldebex.remotecontrol.AppRun
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.teldebex.remotecontrol.R
import com.teldebex.remotecontrol.AppRun.click
import com.teldebex.remotecontrol.shell.Shell.row
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import zendesk.support.Support

@RunWith(RobolectricTestRunner::class)
class FeedbackTest {
    @Test
    fun feedbackRefusesABadEmailOrNoTextThenSendsTheRequestWithItsPhoto() {
        val photo = Uri.parse("content://com.example.gallery/photos/7")
        val bytes = byteArrayOf(1, 2, 3, 4)
        val main = Shell.main()
        // The resolver serves these four bytes for the photo URI, so the sent attachment can be
        // compared byte for byte.
        shadowOf(main.contentResolver).registerInputStreamSupplier(photo) { bytes.inputStream() }
        val sent = Support.INSTANCE.requests.size

        click(row(Shell.settings(main), 5))
        val feedback = Shell.dialog(main, "FeedbackFragment")!!
        val view = feedback.requireView()
        val photos = view.findViewById<RecyclerView>(R.id.listPhotos)!!
        // The photo list starts with one cell. Tapping it starts ACTION_PICK, and the picked photo
        // brings the list to two items.
        click(row(photos, 0).findViewById<View>(R.id.cardView)!!)
        val pick = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(photo))
        AppRun.idle()
        assertEquals(2, photos.adapter!!.itemCount)

        fun send(email: String, content: String) {
            view.findViewById<EditText>(R.id.lbEmail)!!.setText(email)
            view.findViewById<EditText>(R.id.lbContent)!!.setText(content)
            click(view.findViewById(R.id.btnSend)!!)
        }
        send("not an email", "The volume keys lag")
        assertEquals("Please enter a valid email address", ShadowToast.getTextOfLatestToast())
        // Content made of a single space counts as empty. Neither refused attempt adds a request.
        send("ann@example.com", " ")
        assertEquals("Please enter your feedback", ShadowToast.getTextOfLatestToast())
        assertEquals(sent, Support.INSTANCE.requests.size)

        send("ann@example.com", "The volume keys lag")
        val request = Support.INSTANCE.requests.last()
        assertEquals(listOf("ann@example.com", "The volume keys lag"), listOf(request.email, request.description))
        assertEquals(bytes.toList(), request.attachments.single().readBytes().toList())
        assertEquals("Your feedback has been sent !", ShadowToast.getTextOfLatestToast())
        // Sending the request also closes the dialog.
        assertFalse(feedback.isAdded)
    }
}
