package taskchain

import privacy.PrivacyListener

/** What the start-up dialog chain asks of the main tab, one call per step, then onStartCompleted. */
interface TaskChainListener {
    fun onPrivacy(callback: PrivacyListener)

    fun onPermission(callback: PermissionTask.Callback)

    fun onSignIn(callback: SignInTask.Callback)

    fun onRedPacket(callback: RedPacketTask.Callback)

    fun onDoubleReward(callback: DoubleRewardTask.Callback)

    fun onStartCompleted()
}
