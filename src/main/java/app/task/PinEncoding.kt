package app.task

import java.security.MessageDigest

/** The stored form of a PIN: its SHA-256 digest in hex (written from LockSetupFragment, which stores `pin.encode()`). */
fun String.encode(): String =
    MessageDigest.getInstance("SHA-256").digest(toByteArray()).joinToString("") { "%02x".format(it) }
