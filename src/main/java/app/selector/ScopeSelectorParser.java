/*
 * Recursive-descent parser that turns a scope selector string into ScopedMatcher entries, each an
 * AND of terms with a priority. The Tokenizer supplies tokens one at a time into the token field,
 * which every parse method reads and advances. Each method leaves token on the first token it did
 * not consume. Comma-separated top-level selectors become separate entries. Parenthesised groups
 * become AnyOfMatcher, a leading '-' becomes NotMatcher, and runs of names become ScopeMatcher.
 */
package app.selector;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import java.lang.System.Logger;

public final class ScopeSelectorParser<T> {

    public static final Logger LOG = System.getLogger(ScopeSelectorParser.class.getName());

    public static final class Tokenizer {
        public final Matcher matcher;
        /**
         * A token is an L: or R: prefix, a name made of word characters, dots, colons and inner
         * dashes, or one of , | - ( ). Any other characters, such as spaces, are skipped by find.
         */
        public static final Pattern TOKEN_PATTERN = Pattern
                .compile("([LR]:|[\\w\\.:][\\w\\.:\\-]*|[\\,\\|\\-\\(\\)])");

        public Tokenizer(CharSequence scopeSelector) {
            matcher = TOKEN_PATTERN.matcher(scopeSelector);
        }

        /**
         * Gets the next token or <code>null</code>.
         */
        public String next() {
            return matcher.find() ? matcher.group() : null;
        }
    }

    // An identifier consists of letters, digits, dots, underscores and colons
    public static boolean isIdentifier(String token) {
        // A dash is not accepted here, so a tokenized name like 'a-b' ends a name run and
        // parseTerm returns null for it.
        if (token.isEmpty()) {
            return false;
        }
        for (int i = 0; i < token.length(); i++) {
            char c = token.charAt(i);

            if (c != '.' && c != ':' && c != '_' && (c < 'a' || c > 'z') && (c < 'A' || c > 'Z') && (c < '0' || c > '9')) {
                return false;
            }
        }
        return true;
    }

    public final SelectorConstants<T> root;

    /**
     * Top-level selectors as ScopedMatcher values, in input order.
     */
    public final ArrayList entries = new ArrayList();
    public final Tokenizer tokenizer;
    /**
     * The current lookahead token, or null at the end of input.
     */
    public String token;

    /**
     * Create a parser for a scope selector (a scope name filter expression).
     */
    public ScopeSelectorParser(CharSequence scopeSelector) {
        this.root = (SelectorConstants<T>) SelectorConstants.ROOT;
        tokenizer = new Tokenizer(scopeSelector);
        // Primes the lookahead, because every parse method expects token to be set on entry.
        token = tokenizer.next();

        while (token != null) {

            // Parse priority prefix
            int priority = 0;
            // Example: 'R:source' gives priority 1 and 'L:' gives -1. A two-character name ending
            // in a colon, such as 'x:', falls to the default case with priority 0.
            if (token != null && token.length() == 2 && token.charAt(1) == ':') {
                char prioChar = token.charAt(0);
                switch (prioChar) {
                case 'L':
                    priority = -1;
                    break;
                case 'R':
                    priority = 1;
                    break;
                default:
                    priority = 0;
                    // The formatted message is not logged
                    String.format("Unknown priority %s in scope selector %s", new Object[] { token, scopeSelector });
                    break;
                }
                token = tokenizer.next(); // skip prio
            }

            var matcher = parseCompound();
            entries.add(new ScopedMatcher(matcher, priority));

            // Any token other than a comma after a compound ends parsing and the rest of the input
            // is ignored. Examples are a stray ')', a '|', or a dashed name.
            if (!",".equals(token)) {
                break;
            }
            token = tokenizer.next(); // skip ,
        }
    }

    public ListMatcher<T> parseTerm() {
        // '-' negates only the next term, so '-a b' means NOT a AND b. A trailing '-' produces
        // NotMatcher(null), which never matches.
        if ("-".equals(token)) {
            token = tokenizer.next(); // skip '-'
            final var m = parseTerm();
            return new NotMatcher(m);
        }
        if ("(".equals(token)) {
            token = tokenizer.next(); // skip '('
            final var alternativeMatchers = new ArrayList();

            while (true) {
                final var m = parseCompound();
                alternativeMatchers.add(m);
                // Inside parentheses, '|' and ',' both separate alternatives, so '(a | b)' and
                // '(a, b)' parse the same.
                if (!"|".equals(token) && !",".equals(token)) {
                    break;
                }
                // Runs of separators such as 'a || b' collapse, and no empty alternative is added
                // for them.
                do { // skip | and ,
                    token = tokenizer.next();
                } while ("|".equals(token) || ",".equals(token));
            }

            final var m = new AnyOfMatcher(alternativeMatchers);
            // A missing ')' is tolerated: the group simply ends where the alternatives run out.
            if (")".equals(token)) {
                token = tokenizer.next(); // skip ')'
            }
            return m;
        }
        // name [name]*
        if (token != null && isIdentifier(token)) {
            final var namesList = new ArrayList();
            do {
                namesList.add(token);
                token = tokenizer.next();
            } while (token != null && isIdentifier(token));
            // Consecutive names form one ScopeMatcher, so 'a b' requires a and then b in path
            // order rather than two independent tests.
            return new ScopeMatcher(this, namesList);
        }
        // Null tells parseCompound that no term starts here. The token is left unconsumed.
        return null;
    }

    public AllOfMatcher parseCompound() {
        final var matchers = new ArrayList();
        // Collects terms until parseTerm returns null. An empty list yields an AllOfMatcher that
        // matches every path.
        for (ListMatcher<T> m = parseTerm(); m != null; m = parseTerm()) {
            matchers.add(m);
        }
        return new AllOfMatcher(matchers);
    }
}
