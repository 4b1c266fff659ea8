/*
 * Lets list items report an integer view type used for adapter delegation.
 */
package com.quasatro.moyprof.moyprof.utils

interface ViewType {
    fun getViewType(): Int
}
