/*
 * Click handler that reports a sport category to a callback by its string key.
 */
package app.ui;

import com.cyratra.tv.sports.SportsEngine;

public final class CategoryClickAction implements kotlin.jvm.functions.Function0 {
  public final SportsEngine.SportCategory category;
  public final kotlin.jvm.functions.Function1 onSelect;

  public CategoryClickAction(kotlin.jvm.functions.Function1 onSelect, SportsEngine.SportCategory sportCategory) {
    this.onSelect = onSelect;
    category = sportCategory;
  }

  @Override
  public final Object invoke() {
    // Only the key leaves this object, so onSelect never receives the category itself.
    String key = category.getKey();
    onSelect.invoke(key);
    return kotlin.Unit.INSTANCE;
  }
}
