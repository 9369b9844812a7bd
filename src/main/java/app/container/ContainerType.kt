/*
 * Tells a plain container from a course, as ContainerData.containerType.
 */
package app.container

enum class ContainerType {
    CONTAINER,
    COURSE
}
