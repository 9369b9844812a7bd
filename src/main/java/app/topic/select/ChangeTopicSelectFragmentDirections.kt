/*
 * Holds no navigation actions; the private constructor allows no instances.
 */
package app.topic.select

class ChangeTopicSelectFragmentDirections private constructor() {

    companion object
}
