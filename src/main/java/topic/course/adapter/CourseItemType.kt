/*
 * Row kinds for the course list, whose ordinals serve as RecyclerView view types.
 */
package topic.course.adapter

enum class CourseItemType {
  TOPIC,
  LINKED_RESOURCE
}
