/*
 * Holds the loan form inputs as nullable strings; being Serializable, it can be put into an Intent
 * extra.
 */
package com.yk.wifi.redrabbit.ui.mortgage

class Mortgage(
    var way: String? = null,
    var busAmount: String? = null,
    var busRate: String? = null,
    var fundAmount: String? = null,
    var fundRate: String? = null,
    var year: String? = null,
) : java.io.Serializable
