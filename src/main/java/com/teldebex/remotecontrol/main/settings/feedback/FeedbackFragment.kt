/*
 * Full-screen dialog that collects an email address, feedback text and optional gallery photos,
 * then files them as one Zendesk request. Photos picked through the adapter's tile come back
 * through onActivityResult into photos, which the adapter shows followed by the pick tile. send
 * checks the inputs, sets an anonymous identity with the email, copies each photo into the cache
 * directory and uploads it, then creates the request with the collected upload tokens; on success
 * the listener is told and the dialog closes. setUp must have initialised Zendesk and Support
 * before send can find a provider.
 */
package com.teldebex.remotecontrol.main.settings.feedback

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.teldebex.remotecontrol.R
import com.teldebex.remotecontrol.databinding.FeedbackFragmentBinding
import com.teldebex.remotecontrol.databinding.FeedbackPhotoItemBinding
import com.teldebex.remotecontrol.databinding.PickPhotoFeedbackItemBinding
import com.teldebex.remotecontrol.utils.DispatchGroup
import com.teldebex.remotecontrol.utils.isAnEmailAddress
import com.teldebex.remotecontrol.utils.singleClick
import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback
import zendesk.core.AnonymousIdentity
import zendesk.core.Zendesk
import zendesk.support.CreateRequest
import zendesk.support.Request
import zendesk.support.Support
import zendesk.support.UploadResponse
import java.io.File

class FeedbackFragment : DialogFragment() {

    private var listener: FeedbackFragmentInterface? = null
    private lateinit var binding: FeedbackFragmentBinding
    private val photos = arrayListOf<Uri>()
    private val adapter = PhotoAdapter()

    fun setListener(listener: FeedbackFragmentInterface) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate because the style has to be in place before the dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FeedbackFragmentBinding.inflate(inflater, container, false)
        binding.listPhotos.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.listPhotos.adapter = adapter
        binding.btnClose.singleClick { dismiss() }
        binding.btnSend.singleClick { send() }
        return binding.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // Cancelled picks and results without a URI are ignored. Picking the same photo twice adds
        // it twice, since photos is a plain list.
        if (requestCode == PICK_PHOTO && resultCode == Activity.RESULT_OK && uri != null) {
            photos.add(uri)
            adapter.notifyDataSetChanged()
        }
    }

    private fun send() {
        val email = binding.lbEmail.text.toString().trim()
        val content = binding.lbContent.text.toString().trim()
        // Inputs are trimmed first and checked in order, so with both fields empty only the email
        // message appears; whitespace-only feedback counts as empty.
        if (!email.isAnEmailAddress()) return showMessage("Please enter a valid email address")
        if (content.isEmpty()) return showMessage("Please enter your feedback")
        // With no provider available, send returns without showing any message.
        val provider = Support.INSTANCE.provider() ?: return
        Zendesk.INSTANCE.setIdentity(AnonymousIdentity.Builder().withEmailIdentifier(email).build())

        // Photos are uploaded first; the request carries their upload tokens
        val tokens = arrayListOf<String>()
        val group = DispatchGroup()
        val resolver = requireContext().contentResolver
        photos.forEachIndexed { index, uri ->
            val file = File(requireContext().cacheDir, "feedback_$index")
            resolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
            // Each enter is matched by exactly one leave, in onSuccess or onError.
            group.enter()
            provider.uploadProvider().uploadAttachment(file.name, file, resolver.getType(uri) ?: "image/*",
                object : ZendeskCallback<UploadResponse>() {
                    override fun onSuccess(result: UploadResponse) {
                        tokens.add(result.token)
                        group.leave()
                    }

                    // A failed upload only leaves that photo's token out of request.attachments;
                    // it does not stop the request.
                    override fun onError(error: ErrorResponse) {
                        group.leave()
                    }
                })
        }
        group.notify {
            val request = CreateRequest()
            request.subject = "Feedback"
            request.description = content
            // With no photos the list is empty and the request carries only the text.
            request.attachments = tokens
            provider.requestProvider().createRequest(request, object : ZendeskCallback<Request>() {
                override fun onSuccess(result: Request) {
                    listener?.sentFeedbackSuccessfully()
                    dismiss()
                }

                // The dialog stays open on failure, keeping the entered text and photos for
                // another try.
                override fun onError(error: ErrorResponse) {
                    showMessage(error.reason)
                }
            })
        }
    }

    private fun showMessage(text: String) {
        Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()
    }

    class PhotoViewHolder(val binding: FeedbackPhotoItemBinding) : RecyclerView.ViewHolder(binding.root)

    class PickPhotoViewHolder(val binding: PickPhotoFeedbackItemBinding) : RecyclerView.ViewHolder(binding.root)

    // The picked photos, then a tile that opens the gallery
    inner class PhotoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * One row per photo plus the pick tile, so an empty list still shows the tile: with 2
         * photos there are 3 items, and position 2 is the tile.
         */
        override fun getItemCount(): Int = photos.size + 1

        /**
         * Type 0 marks the tile at the last position; every earlier position is a photo of type 1.
         */
        override fun getItemViewType(position: Int): Int = if (position == photos.size) 0 else 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return if (viewType == 0) PickPhotoViewHolder(PickPhotoFeedbackItemBinding.inflate(inflater, parent, false))
            else PhotoViewHolder(FeedbackPhotoItemBinding.inflate(inflater, parent, false))
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (holder) {
                is PickPhotoViewHolder -> holder.binding.cardView.singleClick {
                    // Started from the fragment, so the result arrives in this fragment's
                    // onActivityResult with PICK_PHOTO.
                    startActivityForResult(Intent(Intent.ACTION_PICK).apply { type = "image/*" }, PICK_PHOTO)
                }

                is PhotoViewHolder -> holder.binding.apply {
                    Glide.with(imvPhoto).load(photos[position]).into(imvPhoto)
                    btnRemove.singleClick {
                        // Reads adapterPosition at click time rather than the bound position, then
                        // rebinds all rows so the pick tile and later photos shift down.
                        photos.removeAt(holder.adapterPosition)
                        notifyDataSetChanged()
                    }
                }
            }
        }
    }

    companion object {
        private const val PICK_PHOTO = 1

        /**
         * Initialises Zendesk with the account values, then Support from it; this must happen
         * before send, which relies on Support for its provider.
         */
        fun setUp(activity: Activity) {
            Zendesk.INSTANCE.init(activity, "https://YOUR_SUBDOMAIN.zendesk.com", "YOUR_ZENDESK_APP_ID", "YOUR_ZENDESK_CLIENT_ID")
            Support.INSTANCE.init(Zendesk.INSTANCE)
        }
    }
}
