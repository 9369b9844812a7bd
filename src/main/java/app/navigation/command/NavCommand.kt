package app.navigation.command

sealed class NavCommand {

    object Close : NavCommand()

    object Finish : NavCommand()

    object NavigateUp : NavCommand()

    /**
     * Var fields with defaults make instances mutable; equality follows the current values.
     */
    data class BackTo(var destinationId: Int = 0, var inclusive: Boolean = false) : NavCommand()

    // open base so commands can be declared outside this file
    abstract class Forward : NavCommand()

    // open base so commands can be declared outside this file
    abstract class Custom : NavCommand()

}
