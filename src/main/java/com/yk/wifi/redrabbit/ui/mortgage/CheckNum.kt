/*
 * Tells whether a string parses as a Java int, or as a double that is written with a decimal
 * point.
 */
package com.yk.wifi.redrabbit.ui.mortgage

//判断是否为数字
object CheckNum {
    private fun isInteger(str: String): Boolean {
        var bool = false
        try {
            Integer.parseInt(str)
            bool = true
        } catch (ignored: NumberFormatException) {
        }
        return bool
    }

    private fun isDouble(str: String): Boolean {
        var bool = false
        try {
            java.lang.Double.parseDouble(str)
            // Parsing alone is not enough: "1e3" parses as a double but has no dot, so isNumber
            // returns false for it.
            bool = str.contains(".")
        } catch (ignored: NumberFormatException) {
        }
        return bool
    }

    fun isNumber(str: String?): Boolean {
        return isInteger(str!!) || isDouble(str)
    }
}
