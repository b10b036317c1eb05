/*
 * Holds two fixed arrays of attribute ids, with two and seven entries, for styled-attribute
 * lookups.
 */
package app.theme;

public abstract class ThemeAttrs {
  public static final int[] dividerAttrs = {2130903666, 2130904099};
  public static final int[] carouselAttrs = {16842931, 2130903679, 2130903680, 2130903681, 2130903730, 2130903743, 2130903744};
}
