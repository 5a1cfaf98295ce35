/*
 * Page request limited to one category, ten items by default.
 */
package hu.peltafen.onkormanyzatom.data.service

open class CategoryPaging(val categoryId:Int, offset: Int, count: Int = 10) :
    Paging(offset, count)
