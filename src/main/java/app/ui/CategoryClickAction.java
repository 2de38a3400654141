package app.ui;

import com.cyratra.tv.sports.SportsEngine;

public final class CategoryClickAction implements l6.a_2 {
  public final SportsEngine.SportCategory category;
  public final l6.c_2 onSelect;

  public CategoryClickAction(l6.c_2 onSelect, SportsEngine.SportCategory sportCategory) {
    this.onSelect = onSelect;
    category = sportCategory;
  }

  @Override
  public final Object invoke() {
    // Passes the category's key string, not the category object.
    String key = category.getKey();
    onSelect.invoke(key);
    return w5.n_2.a;
  }
}
