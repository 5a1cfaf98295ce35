/*
 * Animator evaluator that interpolates both members of an Int pair linearly and separately.
 */
package hu.peltafen.onkormanyzatom.util

import android.animation.TypeEvaluator

class IntPairEvaluator : TypeEvaluator<Pair<Int, Int>> {
    /**
     * Each step is truncated toward zero; e.g. from (0, 100) to (10, 0) at 0.25 gives (2, 75), as
     * 2.5 becomes 2 and -25 stays -25.
     */
    override fun evaluate(fraction: Float, startValue: Pair<Int, Int>, endValue: Pair<Int, Int>) =
        (startValue.first + ((endValue.first - startValue.first) * fraction).toInt()) to
                (startValue.second + ((endValue.second - startValue.second) * fraction).toInt())
}
