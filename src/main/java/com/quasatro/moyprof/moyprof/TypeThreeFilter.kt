/*
 * Selects list items whose type is 3; the position is ignored.
 */
package com.quasatro.moyprof.moyprof

object TypeThreeFilter : (AddNewsActivity.Item,Int) -> Boolean{
    override fun invoke(item: AddNewsActivity.Item, pos: Int) = item.type == 3
}
