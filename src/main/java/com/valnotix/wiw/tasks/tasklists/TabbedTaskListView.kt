/*
 * Contract for the tabbed task screen: rendering states, swipe refresh and removal banners.
 */
package com.valnotix.wiw.tasks.tasklists

interface TabbedTaskListView {
  fun render(state: TabbedTaskListViewState)
  fun onSwipe()
  fun showTaskListsRemovedBanner(message: String)
}
