/*
 * Defers building a capture rule until the registry supplies its id; apply passes that id along
 * with the name, content name and retokenize id kept from construction.
 */
package org.eclipse.tm4e.core.internal.rule;

import java.util.function.Function;

/**
 * Builds the CaptureRule for one capture under the id the registry hands out.
 */
public final class CaptureRuleFactory implements Function<RuleId, CaptureRule>
{
  public final RuleId retokenizeId;
  public final String name;
  public final String contentName;

  public CaptureRuleFactory(RuleId retokenizeId, String name, String contentName)
  {
    this.retokenizeId = retokenizeId;
    this.name = name;
    this.contentName = contentName;
  }

  @Override
  public CaptureRule apply(RuleId id)
  {
    return new CaptureRule(id, name, contentName, retokenizeId);
  }
}
