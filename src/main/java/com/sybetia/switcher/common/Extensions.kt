/*
 * Small helpers for API-level checks, linear interpolation and dp-to-pixel conversion.
 */
package com.sybetia.switcher.common

import android.content.Context
import android.os.Build
import android.util.TypedValue

internal fun isLollipopOrAbove() =
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP

/**
 * For example, lerp(2f, 10f, 0.25f) gives 2 + 8 × 0.25 = 4.
 */
internal fun lerp(
    a: Float,
    b: Float,
    t: Float
) = a + (b - a) * t

/**
 * toInt truncates, so 1.9 px becomes 1.
 */
internal fun Context.toPx(sizeInDP: Float): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, sizeInDP, resources.displayMetrics).toInt()
