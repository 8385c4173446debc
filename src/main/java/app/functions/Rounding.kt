package app.functions

import java.math.BigDecimal
import java.math.RoundingMode

/** [value] rounded half up to [decimals] decimal places. */
fun roundToDecimals(decimals: Int, value: Float): Float =
    BigDecimal(value.toString()).setScale(decimals, RoundingMode.HALF_UP).toFloat()
