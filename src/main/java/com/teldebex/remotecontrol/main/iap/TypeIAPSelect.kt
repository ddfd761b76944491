/*
 * Lists the three purchase options that can be selected: week, month and one-time.
 */
package com.teldebex.remotecontrol.main.iap

enum class TypeIAPSelect {
    WEEK,
    MONTH,
    ONETIME
}
