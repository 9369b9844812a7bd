/*
 * Holds one container node's display details, its parentId and its order.
 */
package app.container

data class ContainerData(
    val containerId: Int?,
    val displayName: String?,
    val containerType: ContainerType?,
    val description: String?,
    val imageUrl: String?,
    var parentId: Int?,
    val order: Int
) {
    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString ignore it; starts
     * null.
     */
    var children: MutableList<ContainerData>? = null
}
