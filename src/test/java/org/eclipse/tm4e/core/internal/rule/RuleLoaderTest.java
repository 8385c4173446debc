/*
 * Compiles the top-level patterns of a small grammar, source.demo, whose includes are a repository
 * rule, an undefined repository name, a rule in a second grammar and $self. It then reads the
 * resulting ids back through grammar.getRule to check names, nesting, order and the
 * missing-pattern flag. source.other is reachable only through the anonymous IGrammarRepository
 * given to Grammar.
 */
package org.eclipse.tm4e.core.internal.rule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.eclipse.tm4e.core.internal.grammar.Grammar;
import org.eclipse.tm4e.core.internal.grammar.GrammarReader;
import org.eclipse.tm4e.core.internal.registry.IGrammarRepository;
import org.eclipse.tm4e.core.internal.types.IRawGrammar;
import org.eclipse.tm4e.core.internal.types.IRawRepository;
import org.eclipse.tm4e.core.registry.IGrammarSource;
import org.junit.Test;

/** RuleLoader compiles a grammar's top-level patterns into the grammar's rule registry. */
public class RuleLoaderTest {
    private static IRawGrammar read(String json) throws Exception {
        return GrammarReader.readGrammar(IGrammarSource.fromString(IGrammarSource.ContentType.JSON, json));
    }

    @Test
    public void includeRulesCompile() throws Exception {
        // Eight backslashes in the Java source become four in the string and two after JSON
        // decoding, so the escape rule's regex is a backslash followed by any character.
        IRawGrammar demo = read("{\"scopeName\": \"source.demo\", \"patterns\": ["
                + "{\"include\": \"#strings\"}, {\"include\": \"#missing\"}, {\"include\": \"source.other#word\"},"
                + "{\"include\": \"$self\"}],"
                + "\"repository\": {"
                + "\"strings\": {\"name\": \"string.demo\", \"begin\": \"'\", \"end\": \"'\", \"patterns\": [{\"include\": \"#escape\"}]},"
                + "\"escape\": {\"name\": \"constant.escape.demo\", \"match\": \"\\\\\\\\.\"}}}");
        // Likewise, the four backslashes before w end up as the regex \w+ after both levels of
        // unescaping.
        IRawGrammar other = read("{\"scopeName\": \"source.other\", \"patterns\": [],"
                + "\"repository\": {\"word\": {\"name\": \"word.other\", \"match\": \"\\\\w+\"}}}");
        IGrammarRepository grammars = new IGrammarRepository() {
            public IRawGrammar lookup(String scopeName) {
                return scopeName.equals("source.other") ? other : null;
            }

            public Collection<String> injections(String scopeName) {
                return List.of();
            }
        };
        Grammar grammar = new Grammar("source.demo", demo, 0, Map.of(), Map.of(), null, grammars, null);
        IRawRepository repository = demo.getRepository();
        // The self and base entries are filled with the grammar's own raw rule before loading;
        // $self is checked below to compile to a rule holding the top-level ids.
        repository.setSelf(demo.toRawRule());
        repository.setBase(repository.getSelf());

        // loadRules gives ids of rules registered in grammar, not the rules themselves, so each
        // check reads its rule back with getRule.
        CompilePatternsResult result = RuleLoader.loadRules(demo.getPatterns(), grammar, repository);

        // "#missing" is dropped, which the flag reports; the others keep their order.
        assertTrue(result.hasMissingPatterns);
        // Four includes minus the unresolved #missing leave three ids, in source order: strings,
        // source.other#word, $self.
        assertEquals(3, result.patterns.length);
        BeginEndRule strings = (BeginEndRule) grammar.getRule(result.patterns[0]);
        assertEquals("string.demo", strings.getName(null, null));
        MatchRule escape = (MatchRule) grammar.getRule(strings.patterns[0]);
        assertEquals("constant.escape.demo", escape.getName(null, null));
        assertEquals("word.other", grammar.getRule(result.patterns[1]).getName(null, null));
        // $self compiles to the include-only rule of the grammar, holding the same three ids.
        IncludeOnlyRule self = (IncludeOnlyRule) grammar.getRule(result.patterns[2]);
        assertEquals(result.patterns[0], self.patterns[0]);
        assertFalse(strings.hasMissingPatterns);
    }
}
