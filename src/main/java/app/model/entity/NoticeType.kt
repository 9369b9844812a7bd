/*
 * Enumerates notice kinds; StudyMessage carries one as its optional type.
 */
package app.model.entity

enum class NoticeType {
    RATE, ACCOUNT, REFERER, CONNECTION, REST
}
