package hu.peltafen.onkormanyzatom.data.service

/**
 * count defaults to ten items per page.
 */
class PagingParams(val offset: Int, val count: Int = 10)
