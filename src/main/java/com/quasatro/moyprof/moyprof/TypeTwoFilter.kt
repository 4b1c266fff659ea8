/*
 * Selects list items whose type is 2; the position is ignored.
 */
package com.quasatro.moyprof.moyprof

object TypeTwoFilter : (AddNewsActivity.Item,Int) -> Boolean{
    override fun invoke(item: AddNewsActivity.Item, pos: Int) = item.type == 2
}
