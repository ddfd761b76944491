/*
 * Declares one no-argument callback, sentFeedbackSuccessfully, for an implementer to receive.
 */
package com.teldebex.remotecontrol.main.settings.feedback

interface FeedbackFragmentInterface {
    fun sentFeedbackSuccessfully()
}
