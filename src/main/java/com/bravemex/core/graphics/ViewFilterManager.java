package com.bravemex.core.graphics;

import com.bravemex.core.filter.FilterManager;
import com.bravemex.core.filter.Trigger;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Fires element-visible filters only for elements that were not in the previous frame.
 */
public class ViewFilterManager {
  // Track elements from the previous set to only fire
  // element visible triggers for elements that were not
  // on the previous frame.
  private Set previousViewIds = new HashSet<>();
  private Set previousTextHashes = new HashSet<>();
  private final FilterManager filterManager;

  public ViewFilterManager(FilterManager filterManager) {
    this.filterManager = filterManager;
  }

  // Test a given element's filters against an event type.
  private void collectVisibleFilters(
      Object element, Trigger.TriggerType triggerType, long time, Set collector) {
    List filters = filterManager.testElementVisibleFilters(element, triggerType, time);
    if (filters != null && !filters.isEmpty()) {
      collector.addAll(filters);
    }
  }

  /**
   * After a reset, the next frame treats every element as new.
   */
  public void reset() {
    previousViewIds = new HashSet<>();
    previousTextHashes = new HashSet<>();
  }

  // Each view selector, text selector and drawn text iterated over represents one
  // element on the screen.
  //
  // For "new" elements see if they have any filters
  // on them. If filters are matched then the event is documented.
  public void testViewFilters(
      Map viewSelectors,
      Map textViews,
      Set androidText,
      long time) {
    // A set, so a filter matched by several elements is reported once per frame.
    Set matchedFilters = new HashSet<>();
    // View ids from both maps share one set. An id in both maps is still evaluated in each loop,
    // because only the previous frame's ids are checked.
    Set currentViewIds = new HashSet<>();
    Set currentTextHashCodes = new HashSet<>();

    // Iterate through all of the currently displayed Android View selectors.
    for (Map.Entry entry : (Set<Map.Entry>) viewSelectors.entrySet()) {
      Integer viewId = (Integer) entry.getKey();
      ViewSelector selector = (ViewSelector) entry.getValue();

      currentViewIds.add(viewId);
      if (previousViewIds.contains(viewId)) {
        // Skip evaluation for any views that were already rendered
        // in the previous frame.
        continue;
      }

      collectVisibleFilters(
          selector, Trigger.TriggerType.ELEMENT_VISIBLE_VIEW, time, matchedFilters);
    }

    // Iterate through all of the currently displayed text view selectors.
    for (Map.Entry entry : (Set<Map.Entry>) textViews.entrySet()) {
      Integer viewId = (Integer) entry.getKey();
      String selector = (String) entry.getValue();

      currentViewIds.add(viewId);
      if (previousViewIds.contains(viewId)) {
        // Skip evaluation for any views that were already rendered
        // in the previous frame.
        continue;
      }

      collectVisibleFilters(selector, Trigger.TriggerType.ELEMENT_VISIBLE_TEXT, time, matchedFilters);
    }

    // Iterate through all of the drawn text hashcodes within
    // the current snapshot.
    for (String text : (Set<String>) androidText) {
      // Text is tracked by hash code only, so new text whose hash equals text from the previous
      // frame is skipped.
      currentTextHashCodes.add(text.hashCode());

      if (previousTextHashes.contains(text.hashCode())) {
        // Filter out any text that was already in the last frame state.
        // We only care about newly rendered text.
        continue;
      }

      collectVisibleFilters(text, Trigger.TriggerType.ELEMENT_VISIBLE_TEXT, time, matchedFilters);
    }
    // If any filters matched, let the filter manager document the event.
    if (!matchedFilters.isEmpty()) {
      // Every matched filter is reported with this frame's time.
      filterManager.observeEvent(new ArrayList(matchedFilters), time);
    }

    // Remember this frame's elements for the next call.
    previousViewIds = currentViewIds;
    // Only the immediately previous frame is remembered. An element that disappears for one frame
    // counts as new when it returns.
    previousTextHashes = currentTextHashCodes;
  }
}
