// Stand-in for ComplexView (com.blure.complexview): a plain RelativeLayout for layouts that use it.
package com.blure.complexview

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

class ComplexView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs)
