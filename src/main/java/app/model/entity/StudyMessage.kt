/*
 * Pairs an optional NoticeType with Int values for title, description, accept and cancel.
 */
package app.model.entity

data class StudyMessage(val type: NoticeType?,
                        val title: Int,
                        val description: Int,
                        val accept: Int,
                        val cancel: Int)
