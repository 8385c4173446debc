/*
 * Turns raw grammar rules into ids registered with a Grammar. loadRules maps each pattern, whether
 * an include reference or an inline rule, to an id, and loadCaptures builds capture rules placed
 * by capture number. Both send compilation through resolveId, which registers a rule factory only
 * for raw rules that have no id yet. The registry argument is cast to Grammar, so it must be one.
 * Includes resolve against the given repository, or against another grammar's repository fetched
 * by scope name.
 */
package org.eclipse.tm4e.core.internal.rule;

import org.eclipse.tm4e.core.internal.grammar.Grammar;
import org.eclipse.tm4e.core.internal.grammar.dependencies.IncludeReference;
import org.eclipse.tm4e.core.internal.types.IRawCaptures;
import org.eclipse.tm4e.core.internal.types.IRawGrammar;
import org.eclipse.tm4e.core.internal.types.IRawRepository;
import org.eclipse.tm4e.core.internal.types.IRawRule;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class RuleLoader
{
  public static final System.Logger LOGGER = System.getLogger(RuleLoader.class.getName());
  
  /**
   * Builds a list indexed by capture number in two passes, because its size is known only after
   * every key is seen; keys 0, 1 and 3 give four slots with slot 2 left null. Null captures give
   * an empty list instead.
   */
  public static List<CaptureRule> loadCaptures(IRawCaptures captures, IRuleFactoryHelper registry, IRawRepository repository)
  {
    if (captures == null) {
      return Collections.emptyList();
    }
    // the highest numeric capture key decides the size of the list
    Iterator iterator = captures.getCaptureIds().iterator();
    // Starting at 0 keeps at least slot 0, even when no key parses as a number.
    int maxIndex = 0;
    while (iterator.hasNext())
    {
      String key = (String)iterator.next();
      int index = 0;
      try
      {
        index = Integer.parseInt(key, 10);
      }
      catch (NumberFormatException e)
      {
        // non-numeric keys count as index 0
      }
      if (index > maxIndex) {
        maxIndex = index;
      }
    }
    ArrayList<CaptureRule> list = new ArrayList<>();
    // Padding with nulls lets set place each capture at its index, since ArrayList.set rejects
    // indices at or past the size.
    for (int i = 0; i <= maxIndex; i++) {
      list.add(null);
    }
    for (String key : captures.getCaptureIds())
    {
      int index = 0;
      try
      {
        index = Integer.parseInt(key, 10);
      }
      catch (NumberFormatException e)
      {
        // non-numeric keys count as index 0
      }
      IRawRule capture = captures.getCapture(key);
      // A capture without patterns is not compiled and gets RuleId.NO_RULE as its retokenize id.
      RuleId retokenizeId = capture.getPatterns() == null ? RuleId.NO_RULE : resolveId(captures.getCapture(key), registry, repository);
      String name = capture.getName();
      String contentName = capture.getContentName();
      CaptureRuleFactory factory = new CaptureRuleFactory(retokenizeId, name, contentName);
      // Keys that map to the same index, such as several non-numeric keys at 0, overwrite each
      // other, so the last one iterated stays.
      list.set(index, (CaptureRule)((Grammar)registry).registerRule(factory));
    }
    return list;
  }
  
  /**
   * A null collection gives an empty CompilePatternsResult whose flag is false.
   */
  public static CompilePatternsResult loadRules(Collection<IRawRule> patterns, IRuleFactoryHelper registry, IRawRepository repository)
  {
    if (patterns == null) {
      return new CompilePatternsResult(new RuleId[0], false);
    }
    ArrayList<RuleId> list = new ArrayList<>();
    for (IRawRule pattern : patterns)
    {
      String include = pattern.getInclude();
      Rule rule = null;
      RuleId ruleId;
      if (include != null)
      {
        // Kept for comparison with the parsed kind further down, so that only that kind keeps its
        // rule name for an external lookup.
        IncludeReference.Kind repositoryKind = IncludeReference.Kind.TopLevelRepositoryReference;
        IncludeReference reference;
        if (include.equals("$base"))
        {
          reference = IncludeReference.BASE;
        }
        else if (include.equals("$self"))
        {
          reference = IncludeReference.SELF;
        }
        else
        {
          int hashIndex = include.indexOf("#");
          if (hashIndex == -1) {
            reference = IncludeReference.parseInclude(include);
          } else if (hashIndex == 0) {
            reference = IncludeReference.parseInclude(include);
          } else {
            reference = IncludeReference.parseInclude(include);
          }
        }
        IncludeReference.Kind kind = reference.kind;
        int ordinal = kind.ordinal();
        // The branch depends on the declaration order of IncludeReference.Kind: 0 resolves the
        // repository's base rule, 1 its self rule, 2 a named rule of this repository, 3 and 4 a
        // rule of another grammar, and any other ordinal gives no id.
        if (ordinal == 0)
        {
          ruleId = resolveId(repository.getBase(), registry, repository);
        }
        else if (ordinal == 1)
        {
          ruleId = resolveId(repository.getSelf(), registry, repository);
        }
        else if (ordinal == 2)
        {
          IRawRule target = repository.getRule(reference.ruleName);
          if (target != null)
          {
            ruleId = resolveId(target, registry, repository);
          }
          else
          {
            // referenced rule not found
            repository.getBase().getName();
            LOGGER.getClass();
            // A null id leaves this pattern out of the result and makes the returned flag true.
            ruleId = null;
          }
        }
        else if (ordinal == 3 || ordinal == 4)
        {
          String ruleName = reference.ruleName;
          // For the other external kind the rule name is dropped, so the external grammar's self
          // rule is used.
          if (kind != repositoryKind) {
            ruleName = null;
          }
          Grammar grammar = (Grammar)registry;
          IRawGrammar external = grammar.getExternalGrammar(reference.scopeName, repository);
          if (external != null)
          {
            IRawRepository externalRepository = external.getRepository();
            if (ruleName == null)
            {
              ruleId = resolveId(externalRepository.getSelf(), grammar, externalRepository);
            }
            else
            {
              IRawRule target = externalRepository.getRule(ruleName);
              if (target != null)
              {
                ruleId = resolveId(target, grammar, externalRepository);
              }
              else
              {
                // referenced rule not found in the external grammar
                repository.getBase().getName();
                LOGGER.getClass();
                ruleId = null;
              }
            }
          }
          else
          {
            // external grammar not found
            repository.getBase().getName();
            LOGGER.getClass();
            ruleId = null;
          }
        }
        else
        {
          ruleId = null;
        }
      }
      else
      {
        ruleId = resolveId(pattern, registry, repository);
      }
      if (ruleId != null)
      {
        // If getRule throws IndexOutOfBoundsException, the rule stays null, none of the type
        // checks below match, and the id is still added; the stack trace is printed only for
        // non-include patterns.
        try
        {
          rule = ((Grammar)registry).getRule(ruleId);
        }
        catch (IndexOutOfBoundsException e)
        {
          if (include == null) {
            e.printStackTrace();
          }
        }
        // rules whose patterns are all missing are skipped
        if (rule instanceof IncludeOnlyRule)
        {
          IncludeOnlyRule includeRule = (IncludeOnlyRule)rule;
          // A rule is dropped only when it has missing patterns and none left; one that still has
          // some patterns is kept.
          if (includeRule.hasMissingPatterns && includeRule.patterns.length == 0)
          {
            LOGGER.getClass();
            continue;
          }
        }
        else if (rule instanceof BeginEndRule)
        {
          BeginEndRule beginEndRule = (BeginEndRule)rule;
          if (beginEndRule.hasMissingPatterns && beginEndRule.patterns.length == 0)
          {
            LOGGER.getClass();
            continue;
          }
        }
        else if (rule instanceof BeginWhileRule)
        {
          BeginWhileRule beginWhileRule = (BeginWhileRule)rule;
          if (beginWhileRule.hasMissingPatterns && beginWhileRule.patterns.length == 0)
          {
            LOGGER.getClass();
            continue;
          }
        }
        list.add(ruleId);
      }
    }
    // The flag compares counts: three patterns with one unresolved include give two ids and true.
    return new CompilePatternsResult(list.toArray(new RuleId[0]), patterns.size() != list.size());
  }
  
  /**
   * Registers a compile factory only while the raw rule has no id, then returns the id read back
   * from the raw rule, so a rule that already has an id is returned without registering again.
   */
  public static RuleId resolveId(IRawRule rule, IRuleFactoryHelper registry, IRawRepository repository)
  {
    if (rule.getId() == null)
    {
      CompileRuleFactory factory = new CompileRuleFactory(rule, registry, repository);
      ((Grammar)registry).registerRule(factory);
    }
    return rule.getId();
  }
}
