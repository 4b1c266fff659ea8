/*
 * Selects list items whose type is 1; the position is ignored.
 */
package com.quasatro.moyprof.moyprof

object TypeOneFilter : (AddNewsActivity.Item,Int) -> Boolean{
    override fun invoke(item: AddNewsActivity.Item, pos: Int) = item.type == 1

}
