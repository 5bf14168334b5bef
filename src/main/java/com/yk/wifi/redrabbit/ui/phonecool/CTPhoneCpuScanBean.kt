/*
 * Holds one scan step's display text and whether that step has finished.
 */
package com.yk.wifi.redrabbit.ui.phonecool

data class CTPhoneCpuScanBean(var content:String,var isComplate:Boolean)
