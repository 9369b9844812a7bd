package i.a.a.b.hint

import android.content.Context
import com.sellenia.edlock.component.widget.LockPatternView
import java.io.File
import java.security.MessageDigest

/**
 * Keeps the lock pattern as the SHA-1 hash of its cell indexes (row * 3 + column) in a file of the
 * app's files directory (written from its callers: LockSetupFragment, BaseUnlockFragment, LockUtils).
 */
class LockPatternUtils(context: Context) {

    init {
        patternFile = File(context.filesDir, PATTERN_FILE).absolutePath
    }

    /** null empties the file, which then matches no pattern. */
    fun setPattern(pattern: List<LockPatternView.Cell>?) {
        File(patternFile).writeBytes(if (pattern == null) ByteArray(0) else hash(pattern))
    }

    fun savePattern(pattern: List<LockPatternView.Cell>) = setPattern(pattern)

    companion object {
        private const val PATTERN_FILE = "gesture.key"

        lateinit var patternFile: String

        fun hash(pattern: List<LockPatternView.Cell>): ByteArray =
            MessageDigest.getInstance("SHA-1").digest(ByteArray(pattern.size) { (pattern[it].row * 3 + pattern[it].column).toByte() })

        fun serialize(pattern: List<LockPatternView.Cell>): String =
            pattern.joinToString("") { (it.row * 3 + it.column).toString() }

        fun deserialize(serializedPattern: String): List<LockPatternView.Cell> =
            serializedPattern.map { LockPatternView.Cell.of((it - '0') / 3, (it - '0') % 3) }
    }
}
