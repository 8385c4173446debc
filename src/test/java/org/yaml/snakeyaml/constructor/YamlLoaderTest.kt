/*
 * Wires the LoaderOptions, BaseConstructor and Resolver held by a new YamlCallbackAdapter into a
 * StreamReader, ParserImpl and Composer chain, then checks the map getSingleData builds. YAML 1.1
 * scalars become Int, Boolean, Double and null, the flow sequence becomes a list, and the second
 * voice key replaces the first.
 */
package org.yaml.snakeyaml.constructor

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.yaml.snakeyaml.LoaderOptions
import org.yaml.snakeyaml.composer.Composer
import org.yaml.snakeyaml.parser.ParserImpl
import org.yaml.snakeyaml.reader.StreamReader
import org.yaml.snakeyaml.resolver.Resolver

/** A YAML document loaded through the loader that YamlCallbackAdapter's kind 0 sets up. */
class YamlLoaderTest {
    @Test
    fun loadsDocumentWithResolvedScalarsAndLaterDuplicateKeyWins() {
        val loader = YamlCallbackAdapter()
        val options = loader.pushHandler as LoaderOptions
        val constructor = loader.pullHandler as BaseConstructor
        val doc = "voice: a\nrate: 12\nloud: yes\ngain: 1.5\nmute: ~\ntags: [x, y]\nvoice: b\n"
        // getSingleData pulls its node from this composer, so the composer has to be set first.
        constructor.setComposer(Composer(ParserImpl(StreamReader(doc), options), loader.logHandler as Resolver, options))

        val data = constructor.getSingleData(Any::class.java)

        assertEquals(mapOf("voice" to "b", "rate" to 12, "loud" to true, "gain" to 1.5, "mute" to null, "tags" to listOf("x", "y")), data)
        assertTrue(loader.toString().matches(Regex("Yaml:\\d+")))
    }
}
