// Stand-in for SuperBottomSheet (com.andrefrsousa.superbottomsheet): a material BottomSheetDialogFragment sized, expanded and rounded as the subclass asks.
package com.andrefrsousa.superbottomsheet

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class SuperBottomSheetFragment : BottomSheetDialogFragment() {

    open fun isSheetAlwaysExpanded(): Boolean = false

    open fun getExpandedHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    open fun getCornerRadius(): Float = 0f

    override fun onStart() {
        super.onStart()
        val sheet = view?.parent as? View ?: return
        sheet.layoutParams = sheet.layoutParams.apply { height = getExpandedHeight() }
        val radius = getCornerRadius() * resources.displayMetrics.density
        sheet.background = GradientDrawable().apply {
            setColor(Color.WHITE)
            cornerRadii = floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
        }
        if (isSheetAlwaysExpanded()) {
            (dialog as? BottomSheetDialog)?.behavior?.apply {
                skipCollapsed = true
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }
}
