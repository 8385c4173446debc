/*
 * Wraps a byte array in a Binder for passing through Binder-typed interfaces.
 */
package tts.service

import android.os.Binder

class ByteArrayBinder(val data: ByteArray) : Binder()
