/*
 * Declares ll, a LevelPlayMediaView subclass whose three constructors pass their arguments
 * straight to the matching superclass constructors.
 */
package com.ironsource

import android.content.Context
import android.util.AttributeSet
import com.ironsource.mediationsdk.ads.nativead.LevelPlayMediaView

class ll : LevelPlayMediaView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )
}
