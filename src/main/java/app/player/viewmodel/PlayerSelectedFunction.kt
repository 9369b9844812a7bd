/*
 * Wraps the fragment's playerSelected method as a one-argument function value, so it can be passed
 * wherever a (Player) -> Any? callback is expected while still reporting its name, owning class
 * and JVM signature through Kotlin reflection.
 */
package app.player.viewmodel

import com.sellenia.edlock.component.player.PlayerListFragment
import com.sellenia.edlock.data.model.sources.network.Player
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Function reference to playerSelected, bound to the given fragment.
 */
class PlayerSelectedFunction(playerListFragment: PlayerListFragment) :
    FunctionReference(1, playerListFragment), (Player) -> Any? {

    override val name: String
        get() = "playerSelected"

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(PlayerListFragment::class.java)
    }

    override fun getSignature(): String {
        return "playerSelected(Lcom/sellenia/edlock/data/model/sources/network/Player;)V"
    }

    /**
     * Casts the bound receiver back to the fragment given to the constructor and forwards the
     * player to it.
     */
    override fun invoke(p1: Player) {
        (receiver as PlayerListFragment).playerSelected(p1)
    }
}
