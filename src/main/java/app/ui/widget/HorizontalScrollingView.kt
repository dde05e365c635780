package app.ui.widget

/**
 * A view that scrolls sideways by itself, so a pager around it lets it take horizontal drags.
 */
interface HorizontalScrollingView
