/*
 * Maps a percentage to a level inside a brightness range, and a level back to an integer system
 * value. It uses a curve that is a square law up to LookupConstants.half and exponential above it,
 * stretched over a 0-to-12 span. Any exception in either direction returns a fallback supplied by
 * the caller.
 */
package app.util

import kotlin.math.exp
import kotlin.math.pow

/**
 * 디바이스 밝기 커브 계산
 */
object BrightnessCurve {
    @Suppress("UNCHECKED_CAST")
    val lookupTable: Map<Int, Int>
        get() = LookupConstants.lookupTable as Map<Int, Int>

    fun percentToLevel(percent: Int, minLevel: Float, maxLevel: Float, maxLevelCeiling: Float): Float {
        return try {
            val normalizedPercent = when {
                // Values of 0 and below give 0, and 100 and above give maxValue, so 50 gives the
                // integer part of half of maxValue.
                percent >= 100 -> LookupConstants.maxValue.toInt(); percent <= 0 -> 0; else -> (percent / 100.0 * LookupConstants.maxValue).toInt()
            }
            val t = normalizedPercent / LookupConstants.maxValue
            val effectiveMax = 12f
            val degrees = (if (t <= LookupConstants.half) {
                (t / LookupConstants.half).pow(2)
            } else {
                exp(((t - LookupConstants.coefficientC) / LookupConstants.coefficientA).toDouble()).toFloat() + LookupConstants.coefficientB
            }).coerceIn(0f, effectiveMax)
            // A degrees of 0 yields maxLevel and 12 yields maxLevelCeiling, while minLevel is
            // returned only when an exception is caught.
            maxLevel + (maxLevelCeiling - maxLevel) * (degrees / effectiveMax)
        } catch (e: Exception) { minLevel }
    }

    fun toSystemBrightness(brightnessInfo: Any, degree: Float, defaultSystemMaxValue: Int): Int {
        return try {
            // A missing field or a non-Float value throws and yields defaultSystemMaxValue.
            val minLevel = (brightnessInfo.javaClass.getField("brightnessMinimum")).get(brightnessInfo) as Float
            val maxLevel = (brightnessInfo.javaClass.getField("brightnessMaximum")).get(brightnessInfo) as Float

            val divider = maxLevel - minLevel
            val t = (degree - minLevel) / divider * 12.0f
            // Square root and logarithm invert the two branches of percentToLevel, so a degree at
            // minLevel gives t 0 and a result of 0.
            val lookupA = if (t <= 1f) {
                kotlin.math.sqrt(t.toDouble()).toFloat() * LookupConstants.half
            } else {
                LookupConstants.coefficientA * kotlin.math.ln((t - LookupConstants.coefficientB).toDouble()).toFloat() + LookupConstants.coefficientC
            }
            val systemValue = LookupConstants.maxValue * lookupA
            Math.round(systemValue)
        } catch (e: Exception) { defaultSystemMaxValue }
    }
}
