/*
 * Turns one raw grammar rule into a compiled MatchRule, IncludeOnlyRule, BeginWhileRule or
 * BeginEndRule, picked by which fields the raw rule sets. The registry calls apply with a fresh
 * id. Nested patterns and captures are then built through RuleLoader with the same registry, so
 * building them can call back into it. The three fields are fixed at construction.
 */
package org.eclipse.tm4e.core.internal.rule;

import java.util.Collection;
import java.util.List;
import java.util.function.Function;

import org.eclipse.tm4e.core.internal.grammar.RawRule;
import org.eclipse.tm4e.core.internal.types.IRawCaptures;
import org.eclipse.tm4e.core.internal.types.IRawRepository;
import org.eclipse.tm4e.core.internal.types.IRawRule;

/**
 * Compiles one raw rule under the id the registry hands out, storing the id on the raw rule first
 * so that a rule including itself resolves to that id.
 */
public final class CompileRuleFactory implements Function<RuleId, Rule>
{
  public final IRawRule rule;
  public final IRuleFactoryHelper registry;
  public final IRawRepository repository;

  public CompileRuleFactory(IRawRule rule, IRuleFactoryHelper registry, IRawRepository repository)
  {
    this.rule = rule;
    this.registry = registry;
    this.repository = repository;
  }

  @Override
  public Rule apply(RuleId id)
  {
    rule.setId(id);
    // A match rule, else an include-only rule without begin, else a begin/while or begin/end
    // rule; begin and end captures fall back to the rule's captures.
    if (rule.getMatch() != null)
    {
      // A match rule reads only its own captures; the begin, while and end fallback does not apply
      // here.
      return new MatchRule(id, rule.getName(), rule.getMatch(), RuleLoader.loadCaptures(rule.getCaptures(), registry, repository));
    }
    if (rule.getBegin() == null)
    {
      // the rule's own repository is merged over the enclosing one for its patterns
      IRawRepository merged = rule.getRepository() == null ? repository : IRawRepository.merge(repository, rule.getRepository());
      Collection<IRawRule> patterns = rule.getPatterns();
      // With no patterns but an include, a one-element list becomes the pattern list; it holds a
      // fresh raw rule that carries just that include.
      if (patterns == null && rule.getInclude() != null)
      {
        RawRule include = new RawRule();
        include.setInclude(rule.getInclude());
        patterns = List.of(include);
      }
      // Only this branch resolves its patterns against the merged repository; the begin branches
      // pass repository as given.
      return new IncludeOnlyRule(id, rule.getName(), rule.getContentName(), RuleLoader.loadRules(patterns, registry, merged));
    }
    // Built once and shared by both begin branches.
    List<CaptureRule> beginCaptures = RuleLoader.loadCaptures(orCaptures(rule.getBeginCaptures()), registry, repository);
    // A while takes precedence: a rule with begin, while and end becomes a BeginWhileRule, and its
    // end is not read.
    if (rule.getWhile() != null)
    {
      return new BeginWhileRule(id, rule.getName(), rule.getContentName(), rule.getBegin(), beginCaptures,
          rule.getWhile(), RuleLoader.loadCaptures(orCaptures(rule.getWhileCaptures()), registry, repository),
          RuleLoader.loadRules(rule.getPatterns(), registry, repository));
    }
    return new BeginEndRule(id, rule.getName(), rule.getContentName(), rule.getBegin(), beginCaptures,
        rule.getEnd(), RuleLoader.loadCaptures(orCaptures(rule.getEndCaptures()), registry, repository),
        rule.isApplyEndPatternLast(), RuleLoader.loadRules(rule.getPatterns(), registry, repository));
  }

  private IRawCaptures orCaptures(IRawCaptures captures)
  {
    return captures != null ? captures : rule.getCaptures();
  }
}
