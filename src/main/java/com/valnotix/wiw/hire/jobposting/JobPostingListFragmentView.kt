package com.valnotix.wiw.hire.jobposting

/**
 * The presenter calls render on each state change, only while a view is attached.
 */
interface JobPostingListFragmentView {

  /**
   * Render the given view state
   * @param state The view state to render
   */
  fun render(state: JobPostingListViewState)
}
