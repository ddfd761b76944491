// Stand-in for the Zendesk Support SDK core (zendesk.core): set up needs no account here; keeps the user's identity.
package zendesk.core

import android.content.Context

enum class Zendesk {
    INSTANCE;

    var identity: Identity? = null
        private set

    /**
     * Unlike the real SDK, sets up nothing.
     */
    fun init(context: Context, zendeskUrl: String, applicationId: String, oauthClientId: String) {}

    fun setIdentity(identity: Identity) {
        this.identity = identity
    }
}

interface Identity

class AnonymousIdentity private constructor(val email: String?) : Identity {
    class Builder {
        private var email: String? = null

        fun withEmailIdentifier(email: String) = apply { this.email = email }

        fun build(): Identity = AnonymousIdentity(email)
    }
}
