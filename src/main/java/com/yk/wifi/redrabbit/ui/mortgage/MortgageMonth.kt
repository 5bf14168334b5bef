/*
 * One repayment period: the payment, its principal and interest parts, and the balance left after
 * it.
 */
package com.yk.wifi.redrabbit.ui.mortgage

class MortgageMonth(
    var monthlyPayment: Double,
    var principal: Double,
    var interest: Double,
    var remainingLoan: Double
)
