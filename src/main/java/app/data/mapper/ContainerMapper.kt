/*
 * Turns network Container trees into ContainerData trees. mapAll first numbers every sibling list
 * in place, writing each container's order. It then walks the tree recursively, so each node keeps
 * its parent's id and its mapped children.
 */
package app.data.mapper

import app.container.ContainerData
import app.container.ContainerType
import app.mapping.ListMapper
import com.sellenia.edlock.data.model.sources.network.container.Container

class ContainerMapper: ListMapper<Container, ContainerData>() {

    override fun map(from: Container): ContainerData {
        // Type strings other than the two known ones give a null type.
        val containerType = when (from.containerType) {
            "course" -> ContainerType.COURSE
            "container" -> ContainerType.CONTAINER
            else -> null
        }

        // A single mapped item gets no parent id and is not given its sub-containers; only
        // mapContainers fills those in.
        return ContainerData(
            containerId = from.resolveContainerId(),
            displayName = from.displayName,
            containerType = containerType,
            description = from.description,
            imageUrl = from.imageUrl,
            parentId = null,
            order = from.order
        )
    }

    override fun mapAll(from: List<Container>): List<ContainerData> {
        // Numbering has to run first, because mapContainers copies each container's order into its
        // item.
        assignIndexes(from)
        return mapContainers(from, null)
    }

    fun mapContainers(list: List<Container>?, parentContainerId: Int?): MutableList<ContainerData> {
        val mappedItems = arrayListOf<ContainerData>()
        list?.forEach {
            val containerType = when (it.containerType) {
                "course" -> ContainerType.COURSE
                "container" -> ContainerType.CONTAINER
                else -> null
            }

            val item =
                ContainerData(it.resolveContainerId(), it.displayName, containerType, it.description, it.imageUrl, parentContainerId, it.order)
            item.children = mapContainers(it.subContainers, it.resolveContainerId())
            mappedItems.add(item)
        }

        return mappedItems
    }

    /**
     * Order is the index among siblings and restarts at zero on each level. For [A with children
     * [C, D], B], A and C get 0, and B and D get 1. The input objects themselves are changed.
     */
    fun assignIndexes(list: List<Container>?) {
        list?.forEachIndexed { index, container ->
            container.order = index
            assignIndexes(container.subContainers)
        }
    }
}
