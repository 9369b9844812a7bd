/*
 * Lazily creates one account request mapper and one account response mapper, then reuses them.
 */
package app.data.mapper

class Mappers {

    val requestMapper by lazy { AccountRequestMapper() }
    val responseMapper by lazy { AccountResponseMapper() }
}
