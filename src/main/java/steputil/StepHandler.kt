package steputil

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.RemoteException
import app.dialog.AppContextHolder
import storage.GoldStorage

/**
 * The step service's message handler: a message 0 with a replyTo is answered with a message 1
 * whose data holds today's steps under "steps".
 */
class StepHandler : Handler(Looper.getMainLooper()) {
    override fun handleMessage(msg: Message) {
        if (msg.what == 0) {
            val reply = Message.obtain(null, 1)
            reply.data = Bundle().apply { putInt("steps", GoldStorage.getTodaySteps(AppContextHolder.getContext())) }
            try {
                msg.replyTo?.send(reply)
            } catch (e: RemoteException) {
            }
        }
    }
}
