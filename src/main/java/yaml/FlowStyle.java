package yaml;

/** Block or Flow styling used during object representation. */
public enum FlowStyle {
  /**
   * Flow style.
   */
  FLOW(Boolean.TRUE),
  /**
   * Block style.
   */
  BLOCK(Boolean.FALSE),
  /**
   * Automatic.
   */
  AUTO(null);

  /**
   * Null for AUTO, so unboxing it without a check throws.
   */
  public final Boolean value;

  private FlowStyle(Boolean flowStyle) {
    this.value = flowStyle;
  }

  /**
   * AUTO prints as "Flow style: 'null'".
   */
  @Override
  public String toString() {
    return "Flow style: '" + value + "'";
  }
}
