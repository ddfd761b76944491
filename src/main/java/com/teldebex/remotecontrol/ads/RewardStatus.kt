/*
 * Four outcome values a reward-ad flow can report.
 */
package com.teldebex.remotecontrol.ads

enum class RewardStatus {
    EARNED,
    NOADS,
    DISMISS,
    FAILED
}
