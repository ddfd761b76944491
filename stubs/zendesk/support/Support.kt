// Stand-in for the Zendesk Support SDK (zendesk.support): no Zendesk account here, so each request is kept in
// Support.INSTANCE.requests (requester email, description, attached files) and answered as created.
package zendesk.support

import com.zendesk.service.ZendeskCallback
import zendesk.core.AnonymousIdentity
import zendesk.core.Zendesk
import java.io.File

enum class Support {
    INSTANCE;

    val requests = mutableListOf<Request>()
    private var providers: ProviderStore? = null

    fun init(zendesk: Zendesk) {
        providers = ProviderStore(zendesk)
    }

    fun provider(): ProviderStore? = providers
}

class ProviderStore internal constructor(zendesk: Zendesk) {
    private val uploadProvider = UploadProvider()
    private val requestProvider = RequestProvider(zendesk, uploadProvider)

    fun requestProvider() = requestProvider

    fun uploadProvider() = uploadProvider
}

class CreateRequest {
    var subject: String? = null
    var description: String? = null
    var attachments: List<String> = emptyList()
}

class Request(val id: String, val email: String?, val subject: String?, val description: String?, val attachments: List<File>)

class UploadResponse(val token: String)

class UploadProvider {
    internal val uploads = mutableMapOf<String, File>()

    /**
     * The MIME type is ignored and nothing leaves the device, while the SDK uploads the file to
     * Zendesk.
     */
    fun uploadAttachment(fileName: String, file: File, mimeType: String, callback: ZendeskCallback<UploadResponse>) {
        val token = "upload-${uploads.size + 1}-$fileName"
        uploads[token] = file
        callback.onSuccess(UploadResponse(token))
    }
}

class RequestProvider internal constructor(private val zendesk: Zendesk, private val uploadProvider: UploadProvider) {
    /**
     * This stub calls back at once on the caller's thread, while the SDK answers after a network
     * round trip.
     */
    fun createRequest(request: CreateRequest, callback: ZendeskCallback<Request>?) {
        val created = Request(
            (Support.INSTANCE.requests.size + 1).toString(),
            (zendesk.identity as? AnonymousIdentity)?.email,
            request.subject,
            request.description,
            request.attachments.mapNotNull { uploadProvider.uploads[it] }
        )
        Support.INSTANCE.requests.add(created)
        callback?.onSuccess(created)
    }
}
