/*
 * A one-argument callback that runs one of six actions chosen by kind: dismiss a dialog, finish
 * the personal screen, open the withdraw or feedback screen, cancel a Retrofit call on error, or
 * color a shape. Only kind 4 and the last branch read the argument; the others ignore it.
 */
package app.teltarix.handlers

import android.app.Dialog
import android.content.Intent
import com.jallenia.teltarix.ui.activity.FeedBackActivity
import com.jallenia.teltarix.ui.activity.PersonalActivity
import com.jallenia.teltarix.ui.activity.WithDrawActivity
import com.jallenia.teltarix.ui.fragment.MainFragment
import com.jallenia.teltarix.ui.fragment.MyFragment
import com.ralterix.android.ad.repository.model.InsertBean
import app.shape.ShapeAttrs
import util.parseColorOrNull as parseColor

class MultiActionLambda(
    private val kind: Int,
    private val target: Any,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (this.kind) {
            0 -> (target as Dialog).let { dialog ->
        dialog.dismiss()
        }
            1 -> (target as PersonalActivity).let { activity ->
        activity.finish()
        }
            // This branch builds its intent from the fragment's context, while kind 3 uses the
            // fragment's activity.
            2 -> (target as MainFragment).let { fragment ->
        fragment.startActivity(Intent(fragment.context, WithDrawActivity::class.java))
        }
            3 -> (target as MyFragment).let { fragment ->
        fragment.startActivity(Intent(fragment.activity, FeedBackActivity::class.java))
        }
            4 -> (p1 as Throwable).let { _ ->
        (target as retrofit2.Call<*>).cancel()
        }
            else -> (p1 as ShapeAttrs).let { drawable ->
        (target as InsertBean).let { bean ->
    bean.buttonColor.parseColor()?.let { drawable.fillColor = it }
    // Each color is applied only when parsing gives a non-null value, so an unparsable string
    // keeps the shape's current fill or stroke.
    bean.buttonBorderColor.parseColor()?.let { drawable.strokeColor = it }
    }
        }
        }
        // Every branch returns Unit, whatever the kind.
        return Unit
    }
}
