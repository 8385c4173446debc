package grammar.resolve;

import grammar.Grammar;
import grammar.raw.RawCaptures;
import grammar.raw.RawGrammar;
import grammar.raw.RawRepository;
import grammar.raw.RawRule;
import grammar.reference.IncludeReference;
import logging.Logger2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class RuleLoader
{
  public static final Logger2 LOGGER = Logger2.getLogger(RuleLoader.class.getName());
  
  /**
   * Builds one CaptureRule slot per capture index up to the highest numeric key. A null captures
   * object gives an empty list.
   */
  public static List<CaptureRule> loadChildren(RawCaptures captures, RuleRegistry registry, RawRepository repository)
  {
    if (captures == null) {
      return Collections.emptyList();
    }
    // the highest numeric capture key decides the size of the list
    Iterator iterator = captures.getCaptureKeys().iterator();
    int maxIndex = 0;
    while (iterator.hasNext())
    {
      String key = (String)iterator.next();
      int index = 0;
      try
      {
        // Keys are parsed as decimal. "1" and "01" both land on index 1, so the later of the two
        // overwrites the earlier.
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
    // Indices without a key stay null. For example, keys "1" and "3" give a list of size 4 with
    // nulls at 0 and 2.
    ArrayList<CaptureRule> list = new ArrayList<>();
    for (int i = 0; i <= maxIndex; i++) {
      list.add(null);
    }
    for (String key : (Set<String>)captures.getCaptureKeys())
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
      RawRule capture = captures.getCapture(key);
      // A capture without patterns is not compiled and gets RuleId.ZERO as its retokenize id.
      RuleId retokenizeId = capture.getPatterns() == null ? RuleId.ZERO : resolveId(captures.getCapture(key), registry, repository);
      String name = capture.getName();
      String contentName = capture.getContentName();
      CaptureRuleFactory factory = new CaptureRuleFactory(retokenizeId, name, contentName);
      list.set(index, (CaptureRule)((Grammar)registry).registerRule(factory));
    }
    return list;
  }
  
  /**
   * A null collection gives an empty CompiledPatterns whose flag is false.
   */
  public static CompiledPatterns loadRules(Collection<RawRule> patterns, RuleRegistry registry, RawRepository repository)
  {
    if (patterns == null) {
      return new CompiledPatterns(new RuleId[0], false);
    }
    ArrayList<RuleId> list = new ArrayList<>();
    for (RawRule pattern : patterns)
    {
      String include = pattern.getInclude();
      Rule rule = null;
      RuleId ruleId;
      if (include != null)
      {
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
          // "#name" is a relative reference and "scope" is a whole-grammar reference. For
          // "source.js#expr", the scope is "source.js" and the rule is "expr".
          int hashIndex = include.indexOf("#");
          if (hashIndex == -1) {
            reference = new IncludeReference(IncludeReference.Kind.TopLevelReference, include, "");
          } else if (hashIndex == 0) {
            reference = new IncludeReference(IncludeReference.Kind.RelativeReference, "", include.substring(1));
          } else {
            reference = new IncludeReference(repositoryKind, include.substring(0, hashIndex), include.substring(hashIndex + 1));
          }
        }
        IncludeReference.Kind kind = reference.kind;
        // The branches depend on the declaration order of IncludeReference.Kind, so reordering
        // that enum changes which branch runs.
        int ordinal = kind.ordinal();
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
          RawRule target = repository.getRule(reference.ruleName);
          if (target != null)
          {
            ruleId = resolveId(target, registry, repository);
          }
          else
          {
            // referenced rule not found
            repository.getBase().getName();
            LOGGER.getClass();
            // An unresolved include leaves ruleId null. The pattern is then dropped, and that
            // makes the returned flag true.
            ruleId = null;
          }
        }
        else if (ordinal == 3 || ordinal == 4)
        {
          String ruleName = reference.ruleName;
          // Only a repository reference keeps its rule name. Any other external reference includes
          // the external grammar's self rule.
          if (kind != repositoryKind) {
            ruleName = null;
          }
          Grammar grammar = (Grammar)registry;
          // Rules of an external grammar are resolved against that grammar's own repository, not
          // the including one.
          RawGrammar external = grammar.getExternalGrammar(reference.scopeName, repository);
          if (external != null)
          {
            RawRepository externalRepository = external.getRepository();
            if (ruleName == null)
            {
              ruleId = resolveId(externalRepository.getSelf(), grammar, externalRepository);
            }
            else
            {
              RawRule target = externalRepository.getRule(ruleName);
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
        try
        {
          // If the id has no rule yet, the exception is swallowed and rule stays null. The id is
          // still added below, because null matches none of the instanceof checks.
          rule = ((Grammar)registry).getRule(ruleId);
        }
        catch (IndexOutOfBoundsException e)
        {
          if (include == null) {
            e.printStackTrace();
          }
        }
        // rules whose patterns are all missing are skipped
        if (rule instanceof IncludeRule)
        {
          IncludeRule includeRule = (IncludeRule)rule;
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
        // Patterns are kept in source order, except those skipped above.
        list.add(ruleId);
      }
    }
    // The flag is true whenever any pattern was dropped, either because it was unresolved or
    // because it was skipped for missing patterns.
    return new CompiledPatterns(list.toArray(new RuleId[0]), patterns.size() != list.size());
  }
  
  /**
   * A rule is compiled and registered only while it has no id. After that, the stored id is
   * returned.
   */
  public static RuleId resolveId(RawRule rule, RuleRegistry registry, RawRepository repository)
  {
    if (rule.getId() == null)
    {
      CompileRuleFactory factory = new CompileRuleFactory(rule, registry, repository);
      ((Grammar)registry).registerRule(factory);
    }
    return rule.getId();
  }
}
